package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** One maintenance in a vehicle's history: its type, when it is due and its status. */
class MaintenanceHistoryDetailItem {
    @SerializedName("maintenance_type")
    var maintenanceType = ""

    @SerializedName("due_date")
    var dueDate = ""

    @SerializedName("status")
    var status = ""
}
