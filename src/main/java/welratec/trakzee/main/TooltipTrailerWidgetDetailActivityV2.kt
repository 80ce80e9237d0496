/*
 * Shows a trailer tooltip detail screen with a header (label, description, subtitle, image) and
 * two collapsible sections: widget cards and the trailer's documents. onCreate reads the data from
 * the intent and splits its widgets by the "trailer_document" key. It fills each section's adapter
 * once. After that, the header taps only flip visibility and toggle icons, and document taps
 * return through onDownloadDocument to open the file.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import coil.load

import welratec.trakzee.R
import welratec.trakzee.adapter.card.SectionItemCardAdapter
import welratec.trakzee.adapter.tooltip.TooltipTrailerDocumentDetailAdapter
import welratec.trakzee.databinding.ActivityTrailerTooltipWidgetDetailV2Binding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseActivity

class TooltipTrailerWidgetDetailActivityV2 :
    BaseActivity<ActivityTrailerTooltipWidgetDetailV2Binding>(ActivityTrailerTooltipWidgetDetailV2Binding::inflate),
    TooltipTrailerDocumentDetailAdapter.DownloadDocumentListener {

    private lateinit var mTooltipTrailerWidgetDetailAdapter: SectionItemCardAdapter
    private lateinit var mTooltipTrailerDocumentDetailAdapter: TooltipTrailerDocumentDetailAdapter
    private var widgetData: WidgetTooltipDataV2 = WidgetTooltipDataV2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The click callback is empty, so tapping a widget card does nothing here.
        mTooltipTrailerWidgetDetailAdapter =
            SectionItemCardAdapter(this) { }
        mTooltipTrailerDocumentDetailAdapter = TooltipTrailerDocumentDetailAdapter(this, this)

        statusBarHelper().setColor(this, R.color.E3)

        // The intent must hold a WidgetTooltipDataV2 under "tooltipWidgetData"; otherwise the
        // non-null cast throws.
        widgetData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "tooltipWidgetData",
                WidgetTooltipDataV2::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2
        }) as WidgetTooltipDataV2

        binding.tvLabel.text = widgetData.label
        binding.tvDescription.text = widgetData.description
        // If the image fails to load, Coil shows the drawable Utility.getCategoryImage returns for
        // this category id.
        binding.ivImage.load(widgetData.image) { error(Utility.getCategoryImage(widgetData.categoryId)) }

        binding.tvSubTitle.text = widgetData.subTitle

        binding.widgetHeader.setOnClickListener { toggleWidgetSection(it) }
        binding.documentHeader.setOnClickListener { toggleDocumentSection(it) }

        binding.rvSubWidgetData.adapter = mTooltipTrailerWidgetDetailAdapter
        binding.rvDocument.adapter = mTooltipTrailerDocumentDetailAdapter


        // Every widget except the document one goes to the card list, and the same list builds the
        // summary text shown while the section is collapsed. If widgets is null, neither block
        // runs and both lists stay empty.
        widgetData.widgets?.filter { it.keyItem != "trailer_document" }
            ?.let {
                mTooltipTrailerWidgetDetailAdapter.setItems(it)

                binding.tvItemDescription.text = Utility.getItemDescription("2032", it)
            }

        widgetData.widgets?.filter { it.keyItem == "trailer_document" }?.let { filteredWidgets ->
            val documentList = filteredWidgets.firstOrNull()?.documents
            if (documentList.isNullOrEmpty()){
                binding.tvDocumentNoData.text =  getString(R.string.Nx)
            }

            mTooltipTrailerDocumentDetailAdapter.setItems(documentList ?: arrayListOf())
        }

        binding.btnBack.setOnClickListener { onBackButtonClicked(it) }
    }

    private fun onBackButtonClicked(view: View) {
        onBackPressed()
    }

    /**
     * Collapsing hides the card list and shows the summary text; expanding does the reverse. The
     * current state is read from the list's own visibility.
     */
    private fun toggleWidgetSection(view: View) {
        if (binding.rvSubWidgetData.visibility == View.VISIBLE) {
            binding.ivWidgetToggle.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TooltipTrailerWidgetDetailActivityV2,
                    R.drawable.P5
                )
            )
            binding.rvSubWidgetData.visibility = View.GONE
            binding.tvItemDescription.visibility = View.VISIBLE
        } else {
            binding.ivWidgetToggle.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TooltipTrailerWidgetDetailActivityV2,
                    R.drawable.O5
                )
            )
            binding.rvSubWidgetData.visibility = View.VISIBLE
            binding.tvItemDescription.visibility = View.GONE
        }
    }

    /**
     * Unlike the widget section, the list and the no-data label are shown and hidden together, so
     * the label's current text appears whenever the section is open.
     */
    private fun toggleDocumentSection(view: View) {
        if (binding.rvDocument.visibility == View.VISIBLE) {
            binding.ivDocumentToggle.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TooltipTrailerWidgetDetailActivityV2,
                    R.drawable.P5
                )
            )
            binding.rvDocument.visibility = View.GONE
            binding.tvDocumentNoData.visibility = View.GONE
        } else {
            binding.ivDocumentToggle.setImageDrawable(
                ContextCompat.getDrawable(
                    this@TooltipTrailerWidgetDetailActivityV2,
                    R.drawable.O5
                )
            )
            binding.rvDocument.visibility = View.VISIBLE
            binding.tvDocumentNoData.visibility = View.VISIBLE
        }
    }

    /**
     * Called by the document adapter, which got this activity as its listener in onCreate.
     */
    override fun onDownloadDocument(filePath: String) {
        Utility.openFile(this, filePath)
    }
}
