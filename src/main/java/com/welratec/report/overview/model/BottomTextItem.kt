package com.welratec.report.overview.model

/** A text of the table's bottom row (a total), under the column of the same position. */
class BottomTextItem(val text: String) {
    override fun toString() = text
}
