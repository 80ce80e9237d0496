package welratec.trakzee.base

/** The screen that a report request comes from: its id and tab ("Overview" / "Detail"), and the entity. */
class ReportScreen(val screenId: String, val screenType: String, val entityId: Int)
