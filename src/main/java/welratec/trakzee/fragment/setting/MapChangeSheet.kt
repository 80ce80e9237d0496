package welratec.trakzee.fragment.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welratec.trakzee.R
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.MapTypeBean

/** The map type sheet: the type picked is saved in the session and handed to [onMapTypeChanged]. */
class MapChangeSheet(private val onMapTypeChanged: (MapTypeBean) -> Unit = {}) : BottomSheetDialogFragment() {
    private val names = intArrayOf(R.string.map_type_normal, R.string.map_type_satellite, R.string.map_type_terrain,
        R.string.map_type_hybrid)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or restore, it has lost its map: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val session = SessionHelper(requireContext())
        return RadioGroup(requireContext()).apply {
            names.forEachIndexed { position, name ->
                addView(RadioButton(context).apply { id = position + 1; setText(name) })
            }
            check(session.mapTypePosition + 1)
            setOnCheckedChangeListener { _, id ->
                session.setMapTypePosition(id - 1)
                onMapTypeChanged(MapTypeBean.at(id - 1))
                dismiss()
            }
        }
    }
}
