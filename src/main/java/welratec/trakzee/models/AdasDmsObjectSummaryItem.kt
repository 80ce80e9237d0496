package welratec.trakzee.models

import java.io.Serializable

/** A vehicle's row of the ADAS / DMS object summary. */
class AdasDmsObjectSummaryItem : Serializable {
    var vehicleID: Int = 0
    var vehicleNo: String = ""
    var entityId: String = ""
}
