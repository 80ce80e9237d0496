/*
 * Shows a tooltip widget's detail as one card section per sub widget. onCreate reads the tooltip
 * data and vehicle info from the launching intent, then setupViews fills the header, attaches a
 * SectionCardAdapter to the RecyclerView and calls populateSections, which groups the widgets and
 * passes the sections to the adapter.
 */
package welratec.trakzee.main

import android.os.Build
import android.os.Bundle
import android.view.View
import java.util.ArrayList
import welratec.trakzee.adapter.card.SectionCardAdapter
import welratec.trakzee.databinding.ActivityTooltipDetailMultipleWidgetBinding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseActivity

class TooltipDetailMultipleWidgetActivity : BaseActivity<ActivityTooltipDetailMultipleWidgetBinding>(ActivityTooltipDetailMultipleWidgetBinding::inflate) {
    private var vehicleInfo: VehicleInfo? = null
    private lateinit var mSectionAdapter: SectionCardAdapter
    private var tooltipData: WidgetTooltipDataV2 = WidgetTooltipDataV2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Get data from intent - safely retrieve tooltip data
        tooltipData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up use the typed getSerializableExtra overload, while older versions cast
            // the untyped result, so a missing or mistyped extra becomes null and then an empty
            // object.
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipDataV2::class.java)
        } else {
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2
        }) ?: WidgetTooltipDataV2()
        vehicleInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("vehicle_info", VehicleInfo::class.java)
        } else {
            intent.getSerializableExtra("vehicle_info") as? VehicleInfo
        }

        setupViews()
    }

    private fun setupViews() = with(binding) {
        // Initialize the adapter
        mSectionAdapter =
            SectionCardAdapter(this@TooltipDetailMultipleWidgetActivity) { }

        binding.txtLabel.text = tooltipData.label
        binding.txtDescription.text = tooltipData.description

        // Initialize the section adapter
        mSectionAdapter = SectionCardAdapter(this@TooltipDetailMultipleWidgetActivity) { }

        rvDetailCard.adapter = mSectionAdapter

        imgCategoryIcon.setImageResource(Utility.getCategoryIcon(tooltipData.categoryId))

        // Must run after mSectionAdapter is assigned above, since populateSections calls setItems
        // on that lateinit field.
        populateSections()

        btnClose.setOnClickListener { onCloseClick(it) }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    /**
     * A null subWidget list produces no sections, and the adapter receives an empty list.
     */
    private fun populateSections() {
        val sections = ArrayList<WidgetTooltipDataV2>()

        // Create one section per sub widget, holding the widgets that belong to it
        tooltipData.subWidget?.forEach { subWidget ->
            val section = WidgetTooltipDataV2()
            // Keeps only widgets whose subWidgetId equals this sub widget's id: widgets with ids
            // 1, 1, 2 and sub widgets 1, 2, 3 give sections of 2, 1 and 0 widgets, and a widget
            // matching no sub widget appears nowhere.
            section.widgets = tooltipData.widgets.orEmpty().filterTo(ArrayList()) { widget ->
                widget.subWidgetId == subWidget.subWidgetId
            }
            section.subTitle = subWidget.label
            section.description = Utility.formatDescription("2032", section.widgets ?: ArrayList())
            sections.add(section)
        }

        // Update data in adapter
        mSectionAdapter.setItems(sections)
    }
}
