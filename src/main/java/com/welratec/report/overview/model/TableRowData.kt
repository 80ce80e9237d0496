package com.welratec.report.overview.model

/** One cell: its text, whether a tap on it opens something (a location), and its column key. */
class TableRowData(
    val value: String,
    val isClickable: Boolean = false,
    val key: String = ""
)
