package welratec.trakzee.models

/** A line of an object's info sheet: label, value and icon. */
class VehicleInfoItem(val label: String, val value: String, val icon: Int)
