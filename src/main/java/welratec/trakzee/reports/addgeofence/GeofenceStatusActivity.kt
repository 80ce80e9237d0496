/*
 * Reads the serialized geofence item from the launching intent and uses its name as the toolbar
 * title. It then passes the item on in an argument bundle to a GeofenceStatusFragment placed in
 * fragment_container.
 */
package welratec.trakzee.reports.addgeofence

import android.os.Build
import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityGeofenceStatusBinding
import welratec.trakzee.models.GeofenceSummaryItem
import welratec.trakzee.widget.BaseActivity

class GeofenceStatusActivity : BaseActivity<ActivityGeofenceStatusBinding>(ActivityGeofenceStatusBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 33+ the typed getSerializableExtra is used. Older versions use the deprecated
        // call with a safe cast, so a wrong type gives null.
        val geofenceItem: GeofenceSummaryItem? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("geofenceItem", GeofenceSummaryItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("geofenceItem") as? GeofenceSummaryItem
        }

        initToolbar()
        // When the item or its name is null, toString() makes the title the text "null".
        setToolbarTitle(geofenceItem?.name.toString())

        val bundle = Bundle().apply {
            putSerializable("geofenceItem", geofenceItem)
        }

        val fragment = GeofenceStatusFragment().apply { arguments = bundle }

        // replace() removes any fragment already in the container before adding the new one.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }
}
