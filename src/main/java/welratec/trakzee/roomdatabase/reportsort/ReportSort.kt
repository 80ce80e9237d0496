package welratec.trakzee.roomdatabase.reportsort

/** A report's stored sort: the key of the column sorted and its order (0 ascending, 1 descending). */
class ReportSort(val key: String, val columnName: String, val sortOrder: Int)
