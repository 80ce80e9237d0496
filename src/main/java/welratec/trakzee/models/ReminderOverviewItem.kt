package welratec.trakzee.models

import java.io.Serializable

/** The vehicles a reminder is set for, and whose account they are in. */
class ReminderOverviewItem : Serializable {
    val allocatedVehicles = ArrayList<AllocatedVehicle>()
    var totalVehicle: Int = 0
    var adminId: Int = 0
    var resellerId: Int = 0
    var companyId: Int = 0

    class AllocatedVehicle : Serializable {
        var vehicleId: Int = 0
        var vehicleNo: String = ""
        var lastReminderDate: Long = 0
        var isAdded: Boolean = false
    }
}
