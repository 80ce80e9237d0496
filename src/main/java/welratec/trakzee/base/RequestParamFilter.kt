package welratec.trakzee.base

/** The filter part of a report request. */
class RequestParamFilter(
    val vehicleIds: String? = null,
    val vehicleId: String? = null,
    val vehicles: String? = null,
    val statusIds: String? = null,
    val maintenanceIds: String? = null,
    val company: String? = null,
    val reseller: String? = null,
    val admin: String? = null,
    val invoiceFor: String? = null
)
