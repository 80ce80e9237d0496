/*
 * Shows a detail screen for one fuel-sensor tooltip widget. The launching intent supplies a
 * vehicle id and a serialized WidgetTooltipDataV2, which fills the header texts, and the id starts
 * a sub-widget request through TooltipViewModelV2. When the response arrives, the progress
 * indicator is hidden, successful sub-widget info fills the detail list, and the summary list is
 * filled from the passed-in widgets. A toggle button swaps the summary list for a single
 * description text.
 */
package welratec.trakzee.main

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import welratec.trakzee.R
import welratec.trakzee.adapter.card.SectionItemCardAdapter
import welratec.trakzee.adapter.card.SecurityCardAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipWidgetFuelSensorV2Binding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extra.Utility
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseActivity

class TooltipWidgetFuelSensorDetailActivityV2 :
    BaseActivity<ActivityTooltipWidgetFuelSensorV2Binding>(
        ActivityTooltipWidgetFuelSensorV2Binding::inflate
    ) {

    /**
     * Obtained through the viewModels delegate, so it is created lazily on first access in
     * onCreate and scoped to this activity.
     */
    private val tooltipViewModel by viewModels<TooltipViewModelV2>()
    private lateinit var mTooltipFuelSensorDetailAdapter: SecurityCardAdapter
    private lateinit var mSummaryItemAdapter: SectionItemCardAdapter

    /**
     * Falls back to 0 when the intent has no "vehicleId" extra, and that 0 is then what
     * fetchSubWidgetData receives.
     */
    private var vehicleId = 0
    var tooltipWidgetData = WidgetTooltipDataV2()
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vehicleId = intent.getIntExtra("vehicleId", 0)
        // The launching intent must carry a "tooltipWidgetData" extra of this type, because a
        // missing extra makes this cast throw inside onCreate.
        tooltipWidgetData =
            intent.getSerializableExtra("tooltipWidgetData") as WidgetTooltipDataV2
        helper.setStatusBarColor(this, R.color.status_bar)
        // The request starts before the adapters exist. The observer registered next only writes
        // to them once a result is delivered, so this relies on no delivery happening until
        // setupAdapters below has run.
        tooltipViewModel.fetchSubWidgetData(vehicleId)
        showProgress()
        observeApiData()
        setClickListeners()
        initializeViews()
        setupAdapters()
    }

    private fun initializeViews() {
        binding.tvTitle.text = tooltipWidgetData.label
        binding.tvDescription.text = tooltipWidgetData.description
        binding.tvSubTitle.text = tooltipWidgetData.subTitle
        tooltipWidgetData.widgets?.let {
            // Only set when widgets is non-null; otherwise the description keeps whatever text the
            // layout gives it.
            binding.tvItemDescription.text = Utility.getWidgetValue("2032", it)
        }
    }

    private fun setupAdapters() {
        // Both adapters get empty item-click handlers, so tapping an item in either list does
        // nothing on this screen.
        mTooltipFuelSensorDetailAdapter = SecurityCardAdapter(this) { }
        mSummaryItemAdapter = SectionItemCardAdapter(this) { }
        binding.rvDetail.adapter = mTooltipFuelSensorDetailAdapter
        binding.rvSummary.adapter = mSummaryItemAdapter
    }

    private fun observeApiData() {
        tooltipViewModel.subWidgetResponse.observe(this) { result ->
            hideProgress()
            // A null result skips everything, including the summary list.
            result?.let {
                when (it) {
                    is Result.Success -> {
                        // Only the Success branch fills the detail list. An Error or any other
                        // emitted value leaves it as it was.
                        mTooltipFuelSensorDetailAdapter.addAll(it.data.subWidgetInfo)
                    }
                    is Result.Error -> {
                        it.handleApiError(this)
                    }
                    else -> {

                    }
                }
                // The summary list is refreshed whatever the outcome of the request
                mSummaryItemAdapter.addAll(tooltipWidgetData.widgets.orEmpty())
            }
        }
    }

    private fun setClickListeners() {
        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Switches between the summary list and the item description
        binding.btnToggle.setOnClickListener {
            // The current state is read from the summary list's visibility rather than kept in a
            // field, so what the first tap does depends on the layout's initial visibility.
            if (binding.rvSummary.isVisible) {
                binding.ivExpandCollapse.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_expand))
                binding.rvSummary.isVisible = false
                binding.tvItemDescription.isVisible = true
            } else {
                binding.ivExpandCollapse.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_collapse))
                binding.rvSummary.isVisible = true
                binding.tvItemDescription.isVisible = false
            }
        }
    }
}
