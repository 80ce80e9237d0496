/*
 * Shows the document detail for a tooltip widget: a header from the tooltip data and a collapsible
 * list of the documents held by its first widget. onCreate reads the tooltip data and vehicle info
 * from the launching intent, and setupViews then binds the header, the document adapter and the
 * click handlers. Refresh asks the view model for document types, and the observer stores them in
 * the session and opens ObjectDocumentDialogActivity. A RESULT_OK from that screen is passed back
 * to this activity's caller and closes this activity.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.activity.viewModels
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipTrailerDocumentDetailAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityTooltipDocumentDetailBinding
import welratec.trakzee.extension.showError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.DefaultItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.reports.addobject.ObjectDocumentDialogActivity
import welratec.trakzee.viewmodel.AddObjectViewModel
import welratec.trakzee.widget.BaseActivity

class TooltipDocumentDetailActivity :
    BaseActivity<ActivityTooltipDocumentDetailBinding>(ActivityTooltipDocumentDetailBinding::inflate),
    TooltipTrailerDocumentDetailAdapter.DownloadDocumentListener {

    private var vehicleInfo: VehicleInfo? = null
    private lateinit var adapter: TooltipTrailerDocumentDetailAdapter
    private var tooltipData: WidgetTooltipDataV2 = WidgetTooltipDataV2()
    private val viewModel: AddObjectViewModel by viewModels()

    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the activity reaches STARTED, which lets the observer launch it later.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                setResult(RESULT_OK)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBar().setStatusBarColor(this, R.color.tooltip_status_bar)

        // Get data from intent - safely retrieve tooltip data
        tooltipData = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 and up use the typed overload, while older versions cast the untyped result,
            // so a missing or mistyped extra becomes null and then an empty object.
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipDataV2::class.java)
        } else {
            intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2
        }) ?: WidgetTooltipDataV2()

        // Update vehicle info from the intent
        vehicleInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("vehicle_info", VehicleInfo::class.java)
        } else {
            intent.getSerializableExtra("vehicle_info") as? VehicleInfo
        }
        setupViews()
    }

    private fun setupViews() = with(binding) {
        // Initialize the document adapter
        adapter =
            TooltipTrailerDocumentDetailAdapter(this@TooltipDocumentDetailActivity, this@TooltipDocumentDetailActivity)

        // Set the category data directly from tooltipData
        binding.txtCategoryName.text = tooltipData.label
        binding.txtCategoryValue.text = tooltipData.description
        binding.txtUnitCode.text = tooltipData.subTitle

        binding.ivCategoryIcon.setImageResource(Utility.getCategoryIcon(tooltipData.categoryId))

        // Initialize the section adapter
        rvSection.adapter = adapter

        btnBack.setOnClickListener { onBackClick(it) }
        btnRefresh.setOnClickListener { onRefreshClick(it) }

        // Each emission hides the loading indicator first, whatever the result type, and only a
        // success opens the document dialog.
        viewModel.getDocumentTypes().observe(this@TooltipDocumentDetailActivity) { result ->
            hideLoading()
            when (result) {
                is Result.Success<*> -> {
                    // Because of type erasure the cast checks only for ArrayList at runtime, and
                    // the element type is assumed to be DefaultItem.
                    sessionHelper.setDocumentTypes(result.data as ArrayList<DefaultItem>)
                    resultLauncher.launch(
                        Intent(
                            this@TooltipDocumentDetailActivity,
                            ObjectDocumentDialogActivity::class.java
                        ).putExtra("from_tooltip", true)
                            .putExtra("vehicle_id", vehicleInfo?.vehicleId ?: 0)
                    )
                }

                is Result.Error -> {
                    result.showError(this@TooltipDocumentDetailActivity)
                }

                else -> {}
            }
        }

        // Click listener for toggling the document section visibility
        tooltipCardDocumentContainer.setOnClickListener { toggleSection(it) }

        // Get the document list from the first widget
        val documentList = tooltipData.widgets?.firstOrNull()?.documents

        // Show "No document" message if list is empty or null
        if (documentList.isNullOrEmpty()) {
            // Only the text is set here; its visibility is switched by toggleSection together with
            // the list.
            binding.tvDocumentNoData.text = getString(R.string.no_documents_found)
        }

        // Set the document list in the adapter
        adapter.setDocuments(documentList ?: arrayListOf())
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Starts the document type fetch, whose result reaches the observer registered in setupViews.
     */
    private fun onRefreshClick(view: View) {
        viewModel.fetchDocumentTypes()
        refreshDocuments()
    }

    /**
     * Collapses or expands the document section based on the list's current visibility, swapping
     * the arrow icon and showing or hiding the no-data text in step with the list.
     */
    private fun toggleSection(view: View) {
        if (binding.rvSection.visibility == View.VISIBLE) {
            binding.imgArrowDocument.setImageDrawable(
                ContextCompat.getDrawable(this@TooltipDocumentDetailActivity, R.drawable.ic_arrow_down)
            )
            binding.tvDocumentNoData.visibility = View.GONE
            binding.rvSection.visibility = View.GONE
        } else {
            binding.imgArrowDocument.setImageDrawable(
                ContextCompat.getDrawable(this@TooltipDocumentDetailActivity, R.drawable.ic_arrow_up)
            )
            binding.rvSection.visibility = View.VISIBLE
            binding.tvDocumentNoData.visibility = View.VISIBLE
        }
    }

    /**
     * Called by TooltipTrailerDocumentDetailAdapter, which receives this activity as its listener,
     * with the path of the document to open.
     */
    override fun onDownloadDocument(filePath: String) {
        Utility.openFile(this@TooltipDocumentDetailActivity, filePath)
    }
}
