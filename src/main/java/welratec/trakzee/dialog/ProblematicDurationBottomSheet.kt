package welratec.trakzee.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import welratec.trakzee.models.SpinnerItem

/** A sheet listing an object's durations without data, under its title. */
class ProblematicDurationBottomSheet(private val title: String = "", private val list: ArrayList<SpinnerItem> = ArrayList()) :
    BottomSheetDialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or restore, it has lost its durations: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(24, 24, 24, 24)
            (listOf(title) + list.map { it.spinnerText }).forEach { addView(TextView(context).apply { text = it }) }
        }
}
