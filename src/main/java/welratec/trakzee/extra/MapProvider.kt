/*
 * Names the two map providers; isGoogle is true only for MAP_PROVIDER_GOOGLE.
 */
package welratec.trakzee.extra

import android.content.Context

enum class MapProvider {
    MAP_PROVIDER_GOOGLE,
    MAP_PROVIDER_OSM;

    fun isGoogle(context: Context) = this == MAP_PROVIDER_GOOGLE
}
