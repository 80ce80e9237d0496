package welratec.trakzee.reports.addgeofence

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import welratec.trakzee.databinding.LayoutPlainTextBinding
import welratec.trakzee.models.GeofenceSummaryItem

/** The geofence it is handed ("geofenceItem"): its name, address, centre and radius. */
class GeofenceStatusFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LayoutPlainTextBinding.inflate(inflater, container, false)
        (arguments?.getSerializable("geofenceItem") as? GeofenceSummaryItem)?.let {
            binding.tvText.text = listOf(it.name, it.address, it.point, it.radius).joinToString("\n")
        }
        return binding.root
    }
}
