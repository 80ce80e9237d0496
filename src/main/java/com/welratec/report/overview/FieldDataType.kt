package com.welratec.report.overview

/** How a column's cells compare when the table sorts by it. */
enum class FieldDataType {
    STRING,
    INT,
    DOUBLE
}
