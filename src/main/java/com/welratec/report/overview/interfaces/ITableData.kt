package com.welratec.report.overview.interfaces

import com.welratec.report.overview.model.TableRowData

/** A report row: its cells, in the order of the table's columns. */
interface ITableData {
    fun getTableRowData(): ArrayList<TableRowData>
}
