package welratec.trakzee.models

import com.google.android.gms.maps.GoogleMap

/** A map type (a GoogleMap.MAP_TYPE_ value). The session keeps its position in [TYPES]. */
data class MapTypeBean(val mapType: Int) {
    val position get() = TYPES.indexOf(mapType)

    companion object {
        val TYPES = listOf(GoogleMap.MAP_TYPE_NORMAL, GoogleMap.MAP_TYPE_SATELLITE, GoogleMap.MAP_TYPE_TERRAIN,
            GoogleMap.MAP_TYPE_HYBRID)

        fun at(position: Int) = MapTypeBean(TYPES.getOrElse(position) { TYPES[0] })
    }
}
