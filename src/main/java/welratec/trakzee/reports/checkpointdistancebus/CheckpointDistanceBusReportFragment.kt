/*
 * Shows the checkpoint distance report, filtered by company, branch and trip, with map actions on
 * each row. initViews starts fetching the trip list, observes it and feeds the results into the
 * filter dialog as FilterItems. It then either loads at once from a saved filter or shows the
 * dialog. onFilterApplied stores the three id strings and calls loadReport, which passes them to
 * the view model. The adapter's location and direction clicks build map URIs for openInMaps, which
 * targets the lite maps app when installed and the standard one otherwise.
 */
package welratec.trakzee.reports.checkpointdistancebus

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import androidx.lifecycle.Observer
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.CheckpointDistanceBusReportAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.CheckpointDistanceReportItem
import welratec.trakzee.models.TripJobData
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.FilterDialogCheckpointDistanceBus
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class CheckpointDistanceBusReportFragment : BaseReportFragment<CheckpointDistanceReportItem>(), FilterDialogCheckpointDistanceBus.FilterClickIntegration {
    /**
     * These id strings come from the last applied filter. Each starts as "0" and is passed
     * unchanged to the view model.
     */
    private var companyIds : String = "0"
    private var branchIds : String = "0"
    private var tripIds : String = "0"
    private val defaultMapsPackage = "com.google.android.apps.maps"
    private val mapsLitePackage = "com.google.android.apps.mapslite"

    /**
     * The exception from getApplicationInfo is used as the not-installed signal; flag 0 asks for
     * no extra info.
     */
    private fun isLiteAppInstalled(): Boolean {
        return try {
            requireActivity().packageManager.getApplicationInfo(mapsLitePackage, 0)
            true  // Lite app is installed
        } catch (e: PackageManager.NameNotFoundException) {
            false  // Lite app is not installed
        }
    }

    /**
     * Returning false leaves the first load decision to initViews.
     */
    override fun shouldLoadOnStart(): Boolean = false

    override fun createFilterDialog(): BaseFilterDialog = FilterDialogCheckpointDistanceBus(requireActivity(), this)

    override fun loadReport() {
        super.loadReport()
        getViewModel().getCheckpointDistanceReport(companyIds, branchIds, tripIds)
    }

    override fun initViews() {
        getViewModel().fetchTripList()
        getViewModel().getTripList().observe(this, Observer { data ->
            handleTripResult(data)
        })
        // A saved filter triggers a load with the current id fields, which are still "0" unless
        // onFilterApplied has already run.
        if (Utility.hasSavedFilter()) {
            loadReport()
        } else {
            getFilterDialog()?.show()
        }
    }

    private fun handleTripResult(data: Result<*>?) {
        // Results other than Success or Error, including null, are ignored.
        when (data) {
            is Result.Success<*> -> {
                try {
                    // This cast is unchecked. A non-list payload or a failing id conversion throws
                    // and is caught below, so setFilterItems is skipped and the dialog keeps its
                    // previous items.
                    val list =(data.data as ArrayList<TripJobData>)
                    val items = ArrayList<FilterItems>()
                    list.forEach {
                        val filter = FilterItems(
                            it.name,
                            it.id.toInt(),
                            it.companyId,
                            it.branchId
                        )
                        items.add(filter)
                    }
                    getFilterDialog()?.setFilterItems(items)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            is Result.Error -> {
                showError(data.error)
            }
            else -> {}
        }
    }

    override fun getChartTitle(): String = requireActivity().getString(R.string.checkpoint_distance)

    override fun getReportId(): String  ="4383"

    override fun getReportTitle(): String = requireActivity().getString(R.string.checkpoint_distance)

    override fun getViewType(): String = "Overview"

    override fun getReportKey(): String = "setting_checkpoint_distance"

    override fun getReportCode(): String = "4383"

    override fun getMasterLabel(): String = requireActivity().getString(R.string.school)

    override fun getAdapter(): Nothing? = null

    override fun onItemClick(item: CheckpointDistanceReportItem) {
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return CheckpointDistanceReportItem.getTitleItems(requireContext(), headers)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        val baseTableAdapter = CheckpointDistanceBusReportAdapter(fixTableLayout, titleItems, cornerText)
        // The title goes in parentheses after the coordinates as the pin label; for example, lat
        // 12.5, lng 77.1 and title X give q=loc:12.5,77.1 (X).
        baseTableAdapter.setOnLocationClickListener { lat, lng, title ->
            val gmmIntentUri =
                Uri.parse("http://maps.google.com/maps?q=loc:$lat,$lng ($title)")
            openInMaps(gmmIntentUri)
        }
       // Builds a driving route from the row's school coordinates to its checkpoint coordinates.
       baseTableAdapter.setOnDirectionClickListener { it ->
           val gmmIntentUri =
               Uri.parse("https://www.google.com/maps/dir/?api=1&origin=${it.schoolLatitude},${it.schoolLongitude}&destination=${it.checkpointLatitude},${it.checkpointLongitude}&travelmode=driving")
           openInMaps(gmmIntentUri)
        }
        return baseTableAdapter
    }

    override fun onFilterApplied(companyIds: String, branchIds: String, tripIds: String) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.tripIds = tripIds
        requireActivity().invalidateOptionsMenu()
        trackScreen("Filter")
        loadReport()
        logEvent("report_filter", getReportKey())
    }

    private fun openInMaps(gmmIntentUri: Uri) {
        try {
            val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
            mapIntent.setPackage(if (isLiteAppInstalled()) mapsLitePackage else defaultMapsPackage)
            // If the chosen package cannot handle the intent, startActivity throws; the catch
            // below shows a message and logs it.
            startActivity(mapIntent)
        } catch (e: Exception) {
            showMessage(getString(R.string.maps_app_not_found))
            e.printStackTrace()
        }
    }
}
