package welratec.trakzee.models

/** A choice of a list: its id and its name. */
class SpinnerItem(val id: String, val name: String)
