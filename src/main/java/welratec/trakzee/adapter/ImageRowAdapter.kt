/*
 * Extends TextRowAdapter so that each row stacks an image over its text. onCreateViewHolder turns
 * the parent's row vertical and puts an ImageView first. onBindViewHolder lets the parent bind the
 * text, then loads the item's link into that image with Coil.
 */
package welratec.trakzee.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import coil.load

/** Rows of an image, loaded from the item's link, above the item's text. */
class ImageRowAdapter<T>(text: (T) -> CharSequence, private val link: (T) -> String) : TextRowAdapter<T>(text) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = super.onCreateViewHolder(parent, viewType).apply {
        row.orientation = LinearLayout.VERTICAL
        row.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        // Index 0 puts the image above the text view the parent added, and onBindViewHolder reads
        // the image back from that index. The height is a fixed 480 pixels.
        row.addView(ImageView(parent.context), 0, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 480))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        (holder.row.getChildAt(0) as ImageView).load(link(items[position]))
    }
}
