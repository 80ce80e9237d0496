/*
 * Builds a padded TextView in code instead of inflating a layout, and fills it from the arguments.
 * If no GeofenceSummaryItem is found under "geofenceItem", the view shows only its padding.
 */
package welratec.trakzee.reports.addgeofence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import welratec.trakzee.models.GeofenceSummaryItem

/** The geofence it is handed ("geofenceItem"): its name, address, centre and radius. */
class GeofenceStatusFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            setPadding(32, 32, 32, 32)
            (arguments?.getSerializable("geofenceItem") as? GeofenceSummaryItem)?.let {
                // Each field goes on its own line in the order name, address, point, radius, each
                // through its toString.
                text = listOf(it.name, it.address, it.point, it.radius).joinToString("\n")
            }
        }
}
