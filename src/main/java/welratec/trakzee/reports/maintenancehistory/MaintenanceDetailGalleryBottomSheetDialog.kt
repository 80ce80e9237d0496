/*
 * Builds the sheet's content once, in the constructor: a vertical LinearLayout with one padded
 * TextView per ImagePathItem, in list order. Tapping a row opens its fileLink through
 * Utility.openUrl. An empty list gives an empty sheet.
 */
package welratec.trakzee.reports.maintenancehistory

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.ImagePathItem

/** A sheet listing images by name; a tap opens the image's link. */
class MaintenanceDetailGalleryBottomSheetDialog(context: Context, images: ArrayList<ImagePathItem>) :
    BottomSheetDialog(context) {
    init {
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            images.forEach { image ->
                addView(TextView(context).apply {
                    setPadding(32, 24, 32, 24)
                    text = image.fileName
                    setOnClickListener { Utility.openUrl(context, image.fileLink) }
                })
            }
        })
    }
}
