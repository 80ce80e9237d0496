package welratec.trakzee.enums

import welratec.trakzee.R

/** A school bus trip's status: its id and name (as the server gives them), colour and icon. */
enum class EnumTripStatus(val statusId: Int, val statusName: String, val statusColor: Int, val statusIcon: Int) {
    NOT_STARTED(0, "Not Started", R.color.trip_not_started, R.drawable.ic_trip_not_started),
    RUNNING(1, "Running", R.color.trip_running, R.drawable.ic_trip_running),
    COMPLETED(2, "Completed", R.color.trip_completed, R.drawable.ic_trip_completed);

    companion object {
        /** The status of the id; an unknown one is not started. */
        fun fromId(id: Int) = values().find { it.statusId == id } ?: NOT_STARTED

        /** The status of the name (any case); an unknown one is not started. */
        fun fromName(name: String) = values().find { it.statusName.equals(name, true) } ?: NOT_STARTED
    }
}
