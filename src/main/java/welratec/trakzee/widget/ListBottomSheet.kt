package welratec.trakzee.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** A bottom sheet that lists rows under a title; a row's tap runs its action. */
abstract class ListBottomSheet : BottomSheetDialogFragment() {
    lateinit var list: LinearLayout

    abstract fun heading(): String

    /** Each row's text and what a tap does. */
    abstract fun rows(): List<Pair<String, () -> Unit>>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation or restore, it has lost its rows' actions: it closes.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL; setPadding(32, 32, 32, 32) }
        list.addView(TextView(requireContext()).apply { text = heading() })
        rows().forEach { (text, action) -> addRow(text, action) }
        return list
    }

    /** Adds a row below the others, for rows that come later (a server's answer). */
    fun addRow(text: String, action: () -> Unit) = TextView(requireContext()).apply {
        this.text = text
        setPadding(0, 24, 0, 24)
        setOnClickListener { action() }
        list.addView(this)
    }
}
