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
    val invoiceFor: String? = null,
    val limitType: String? = null,
    val duration: String? = null,
    val companyIds: String? = null,
    val branchIds: String? = null,
    val distanceType: String? = null,
    val distanceValue: String? = null,
    val companyId: String? = null,
    val branchId: String? = null,
    val vehicleGroupId: String? = null,
    val filterType: String? = null,
    val objectIds: String? = null,
    val ragConfigId: String? = null,
    val speedLimitIds: String? = null,
    val kilometers: String? = null,
    val hours: String? = null,
    val speedLimitValue: String? = null,
    val vehiclesIDs: String? = null,
    val driver_ids: String? = null,
    val alert_type: String? = null
)
