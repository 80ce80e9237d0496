package welratec.trakzee.extra

/** A date range choice of the report filters, by its name. */
class DateFilters(val filterValue: String = "")
