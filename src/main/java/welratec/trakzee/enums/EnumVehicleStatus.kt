package welratec.trakzee.enums

/** A vehicle's status as the reports filter by it; ALL for every status. */
enum class EnumVehicleStatus(val statusId: Int) {
    ALL(0),
    RUNNING(1),
    IDLE(2),
    STOP(3),
    INACTIVE(4)
}
