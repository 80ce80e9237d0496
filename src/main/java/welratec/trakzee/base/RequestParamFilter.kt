package welratec.trakzee.base

/** The filter part of a report request. */
class RequestParamFilter(
    val vehicleIds: String? = null,
    val vehicleIdList: String? = null,
    val fenceId: String? = null,
    val selectedBasedOnId: String? = null
)
