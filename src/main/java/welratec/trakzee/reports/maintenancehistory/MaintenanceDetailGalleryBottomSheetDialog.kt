package welratec.trakzee.reports.maintenancehistory

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.models.ImagePathItem

/** A sheet of images, each under its name; it shows itself once made. */
class MaintenanceDetailGalleryBottomSheetDialog(context: Context, images: ArrayList<ImagePathItem>) :
    BottomSheetDialog(context) {

    init {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        images.forEach { image ->
            list.addView(TextView(context).apply { text = image.fileName })
            list.addView(ImageView(context).also { Glide.with(context).load(image.fileLink).into(it) },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 600))
        }
        setContentView(ScrollView(context).apply { addView(list) })
        show()
    }
}
