package welratec.trakzee.base

/** The filter part of a report request. */
class RequestParamFilter(
    val vehicleIds: String? = null,
    val vehiclesIDs: String? = null,
    val driver_ids: String? = null,
    val alert_type: String? = null
)
