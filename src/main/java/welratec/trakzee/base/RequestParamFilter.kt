package welratec.trakzee.base

/** The filter part of a report request. */
class RequestParamFilter(val vehicleIds: String? = null, val filterValue: String? = null, val override: String? = null)
