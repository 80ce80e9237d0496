package welratec.trakzee.base

/** The filter part of a report request. */
class RequestParamFilter(
    val vehicleIds: String? = null,
    val vehicleId: String? = null,
    val limitType: String? = null,
    val duration: String? = null,
    val companyIds: String? = null,
    val branchIds: String? = null,
    val objectIds: String? = null
)
