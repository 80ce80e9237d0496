package welratec.trakzee.models

/** The live vehicle list: the user's vehicles with their last state. */
class LiveTrackingItems : ArrayList<LiveTrackingModel>()
