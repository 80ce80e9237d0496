package welratec.trakzee.extra

object Utility {
    object c {
        /** Whether a location cell can be opened on the map: it has a name and a position. */
        fun v(location: String, lat: Double, lng: Double): Boolean =
            location.isNotBlank() && location != "--" && (lat != 0.0 || lng != 0.0)
    }
}
