/*
 * Shows a detail screen for one trailer tooltip passed in the launching intent: a header with the
 * trailer's name and image, and two tabs that switch one RecyclerView between widget rows and the
 * trailer's documents. onCreate reads the data, fills the header and loads the widget list first.
 * After that, tab selection only swaps which adapter the list uses. Both adapters are built once,
 * and a tap on a document comes back through onDownloadDocument.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout

import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipTrailerDocumentDetailAdapter
import welratec.trakzee.adapter.tooltip.TooltipTrailerWidgetDetailAdapter
import welratec.trakzee.databinding.ActivityTrailerTooltipWidgetDetailBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.WidgetTooltipData
import welratec.trakzee.models.Widgets
import welratec.trakzee.widget.BaseActivity

class TooltipTrailerWidgetDetailActivity : BaseActivity<ActivityTrailerTooltipWidgetDetailBinding>(ActivityTrailerTooltipWidgetDetailBinding::inflate),
    TooltipTrailerDocumentDetailAdapter.DownloadDocumentListener {

    /**
     * Attached to the shared RecyclerView at start and again whenever any tab other than the
     * documents tab is selected.
     */
    private lateinit var mTooltipTrailerWidgetDetailAdapter: TooltipTrailerWidgetDetailAdapter
    private lateinit var mTooltipTrailerDocumentDetailAdapter: TooltipTrailerDocumentDetailAdapter
    private var widgetData: WidgetTooltipData = WidgetTooltipData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mTooltipTrailerWidgetDetailAdapter =
            TooltipTrailerWidgetDetailAdapter(this)
        mTooltipTrailerDocumentDetailAdapter = TooltipTrailerDocumentDetailAdapter(this, this)

        // Precondition: the intent must carry a WidgetTooltipData under "tooltipWidgetData". If it
        // is missing, the outer non-null cast throws and the screen fails to open. API 33 and
        // later use the typed lookup.
        widgetData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(
                "tooltipWidgetData",
                WidgetTooltipData::class.java
            )
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipData
        }) as WidgetTooltipData

        // The label is only a fallback: a "trailer_name" widget, if present, overwrites it in the
        // loop below.
        binding.tvTitle.text = widgetData.label
        binding.recyclerView.adapter = mTooltipTrailerWidgetDetailAdapter

        // The first tab is selected before the listener is attached, so no callback fires here;
        // the widget adapter set just above is what shows at start.
        setupTabs()

        populateWidgetList(widgetData)

        widgetData.widgets?.forEach { widget ->
            when (widget.keyItem) {
                "trailer_name" -> {
                    val name = widget.value
                    binding.tvTitle.text = name
                }

                "trailer_image_full_path" -> {
                    val imagePath = widget.value
                    Glide.with(this).load(imagePath).placeholder(R.drawable.M1)
                        .into(binding.ivTrailerImage)
                }
            }
        }

        binding.btnBack.setOnClickListener { onBackPressed() }
    }

    private fun populateWidgetList(data: WidgetTooltipData) {
        // Keys shown in the header or the documents tab are left out of the widget list
        val filteredWidgets = data.widgets
            ?.filter { it.keyItem !in listOf("trailer_id", "trailer_document", "trailer_name", "trailer_image_full_path", "trailer_image_name", "trailer_image_path") }

        // If widgets is null, the adapter keeps whatever items it already had.
        filteredWidgets?.let {
            mTooltipTrailerWidgetDetailAdapter.setItems(it)
        }

    }

    private fun setupTabs() {
        binding.tabLayout.apply {
            addTab(newTab().setText(getString(R.string.md)),true)
            addTab(newTab().setText(getString(R.string.je)),false)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab gives a null position, which falls into the widget branch.
                    updateTabContent(tab?.position)
                }
                override fun onTabReselected(tab: TabLayout.Tab?) {}
                override fun onTabUnselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    private fun updateTabContent(position: Int?) {
        when (position) {
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val filteredWidget = widgetData.widgets?.filter { it.keyItem == "trailer_document" } as? ArrayList<Widgets>
                val documents = filteredWidget?.firstOrNull()
                mTooltipTrailerDocumentDetailAdapter.setItems(documents?.documents ?: ArrayList())
                binding.recyclerView.adapter = mTooltipTrailerDocumentDetailAdapter
                binding.tvNoData.visibility = if (mTooltipTrailerDocumentDetailAdapter.itemCount == 0) View.VISIBLE else View.GONE
            }

            else -> {
                binding.recyclerView.adapter = mTooltipTrailerWidgetDetailAdapter
                // This count comes from the list loaded in onCreate, because populateWidgetList
                // only runs after this line.
                binding.tvNoData.visibility = if (mTooltipTrailerWidgetDetailAdapter.itemCount == 0) View.VISIBLE else View.GONE
                populateWidgetList(widgetData)
            }
        }
    }

    /**
     * Called by the document adapter, which received this activity as its listener in onCreate.
     */
    override fun onDownloadDocument(filePath: String) {
        Utility.openFile(this, filePath)
    }

}
