/*
 * Builds the sheet's view in code at construction: a vertical list with the title first, then one
 * text row per item in list order. Each row shows "label: value" with the item's icon at its
 * start.
 */
package welratec.trakzee.extra

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.models.VehicleInfoItem

/** A sheet of an object's info: its title, then each line's icon, label and value. */
class ReportBottomSheetDialog(context: Context, title: String, items: ArrayList<VehicleInfoItem>) : BottomSheetDialog(context) {
    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // The padding is in raw pixels and is not scaled by density.
            setPadding(24, 24, 24, 24)
            addView(TextView(context).apply { text = title })
            items.forEach { item ->
                addView(TextView(context).apply {
                    text = "${item.label}: ${item.value}"
                    // The icon is a drawable resource id; 0 leaves the row without an icon.
                    setCompoundDrawablesWithIntrinsicBounds(item.icon, 0, 0, 0)
                })
            }
        })
    }
}
