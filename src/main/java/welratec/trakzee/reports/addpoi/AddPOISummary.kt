/*
 * Shows a table report of POIs that the user can filter, and lets them add a POI, edit one, or
 * find places near one. initViews asks MainViewModel for POI types. When that result arrives,
 * handleResult gives the list to the filter dialog and opens it. applyFilter then stores the
 * chosen ids and calls reloadData, which sends them to the report view model. Row menus and the
 * options menu start AddPOIActivity through resultLauncher, and an OK result reloads the table;
 * row menus can also start FindNearByActivity.
 */
package welratec.trakzee.reports.addpoi

import android.app.Activity
import android.content.Intent
import android.view.ContextThemeWrapper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.adapter.AddPoiSummaryAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.main.findnearby.FindNearByActivity
import welratec.trakzee.models.POIItem
import welratec.trakzee.models.POITypeBean
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.viewmodel.MainViewModel
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialogPoi
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AddPOISummary : BaseReportFragment<POIItem>(), AddPoiSummaryAdapter.OnAddressClick,
    FilterDialogPoi.FilterClickIntegration {
    private lateinit var mainViewModel: MainViewModel
    /**
     * Filter selections as stored by applyFilter; until a filter is applied, the request sends
     * empty company and type values and a branch value of "0".
     */
    private var companyIds: String = ""
    private var branchIds: String = "0"
    private var typeIds: String = ""

    /**
     * Read by reloadData to choose between sending the trailing request arguments and sending
     * nulls; it starts true and applyFilter sets it to true again.
     */
    private var filterActive = true
    private var actionLabel = FILTER_OPEN
    override fun usesDefaultFilter(): Boolean {
        return false
    }

    override fun initViews() {
        // The view model is scoped to this fragment, and POI types are fetched again on every
        // initViews call.
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        mainViewModel.fetchPoiTypes()
        reloadData()
        // Observed with the fragment as lifecycle owner; each POI-type result goes to
        // handleResult, so the filter dialog opens when the types arrive rather than from a tap
        // here.
        mainViewModel.getPoiTypeResult().observe(this) {
            handleResult(it)
        }
    }

    override fun getReportId(): String {
        return REPORT_ID
    }

    override fun getReportType(): String? {
        return REPORT_TYPE
    }

    override fun getReportKey(): String? {
        return "address_summary"
    }

    override fun getTitle(): String {
        return requireActivity().getString(R.string.poi_summary)
    }

    override fun getSubtitle(): String {
        return requireActivity().getString(R.string.drawer_3193)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogPoi(requireActivity(), this)
    }

    override fun onItemOptionsClick(item: POIItem, view: View) {
        showPopupMenu(item, view)
    }


    /**
     * No recycler adapter is supplied; rows come from the AddPoiSummaryAdapter built in
     * createTableAdapter, and a plain row click does nothing.
     */
    override fun createAdapter(): BaseRecyclerAdapter<*, *>? = null
    override fun onItemClick(item: POIItem) {
    }

    private fun handleResult(result: Result<*>) {
        // The loading indicator is hidden for every result, before checking whether it succeeded.
        hideLoading()
        if (result is Result.Success<*>) {
            // A null filter dialog, or one that is not FilterDialogPoi, makes the cast throw; the
            // exception is caught and printed, so the type list is not set and no dialog is shown.
            try {
                (getFilterDialog() as FilterDialogPoi).setPoiTypeList(result.data as ArrayList<POITypeBean?>?)
                getFilterDialog()?.show()
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }
        else if (result is Result.Error) {
            showToast(result.message)
        }
    }

    /**
     * Called back by the filter dialog: stores the three id strings, invalidates the options menu
     * so it is rebuilt, reloads with the new ids and logs a report_filter event with the key
     * "address_summary".
     */
    override fun applyFilter(companyIds: String, branchIds: String, typeIds: String) {
        this.companyIds = companyIds
        this.branchIds = branchIds
        this.typeIds = typeIds
        filterActive = true
        requireActivity().invalidateOptionsMenu()
        actionLabel = FILTER_FILTER
        reloadData()
        logFirebaseAnalyticsEvent("report_filter", getReportKey())
    }

    override fun getTabName(): String? {
        return FILTER_TAB_NAME
    }

    override fun onItemMenuClick(pos: Int, item: POIItem?) {
        // PopupMenu needs an anchor view, so no menu is shown when the adapter is null or has no
        // view for row pos.
        getAdapter().let {
            val view: View? = it?.getRowView(pos)
            if (view != null) {
                showPopupMenu(item, view)
            }
        }
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return POIItem.getTitleItems(headers)
    }

    override fun getHeaderName(): String {
        return requireActivity().getString(R.string.master_name)
    }

    /**
     * Registered as a property initializer so that registration happens while the fragment is
     * being created, as the Activity Result API requires. RESULT_OK from AddPOIActivity, after
     * either an insert or an update, reloads the table; any other result leaves it as it is.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                reloadData()
            }
        }

    override fun reloadData() {
        // The base reload runs first, then the summary request. branchIds is passed before
        // companyIds. With filterActive true, the last five arguments are "Open", "3193",
        // "Overview", the device time zone and "0".
        super.reloadData()
        getReportViewModel()
            .loadPoiSummary(
                branchIds,
                companyIds,
                typeIds,
                if (filterActive) FILTER_OPEN else null,
                if (!filterActive) null else REPORT_PARAM,
                if (filterActive) "Overview" else null,
                if (filterActive) getSessionHelper().getDeviceTimeZone() else null,
                if (filterActive) "0" else null,
            )
    }


    private fun showPopupMenu(item: POIItem?, view: View) {
        val contextThemeWrapper =
            ContextThemeWrapper(
                requireActivity(),
                R.style.PopupMenuStyle
            )
        val popupMenu = PopupMenu(contextThemeWrapper, view, GravityCompat.END)
        popupMenu.inflate(R.menu.menu_poi_options)
        popupMenu.setOnMenuItemClickListener { menuItem: MenuItem ->
            when {
                menuItem.itemId == R.id.menu_edit_poi -> {
                    val intent =
                        Intent(
                            requireActivity(),
                            AddPOIActivity::class.java
                        )
                    // item is nullable, so a null row item still launches the editor in update
                    // mode, with a null poiNumber extra.
                    intent.putExtra(EXTRA_POI_NUMBER, item?.poiId)
                    intent.putExtra(EXTRA_DATA_IU, POI_UPDATE)
                    resultLauncher.launch(intent)
                    // The session's selected address is reset to an empty string right after the
                    // editor is launched.
                    getSessionHelper().setSelectedAddress("")
                    true
                }
                menuItem.itemId == R.id.menu_find_nearby -> {
                    // For a null item nothing is started, but the click still counts as handled.
                    // Coordinates are parsed from strings, so a null or unparsable lat or lng,
                    // such as "abc", is sent as 0.0.
                    if (item != null) {
                        startActivity(
                            Intent(
                                requireActivity(),
                                FindNearByActivity::class.java
                            )
                                .putExtra(EXTRA_POI_ID, item.poiId)
                                .putExtra(EXTRA_POI_LAT, item.lat?.toDoubleOrNull() ?: 0.0)
                                .putExtra(EXTRA_POI_LNG, item.lng?.toDoubleOrNull() ?: 0.0)
                                .putExtra(EXTRA_POI_PLACE_NAME, item.placeName)
                                .putExtra(EXTRA_POI_FROM_ADDRESS, true)
                                .putExtra(EXTRA_POI_RESELLER_ID, item.resellerId)
                                .putExtra(EXTRA_POI_COMPANY_ID, item.companyId)
                        )
                    }
                    true
                }
                else -> false
            }

        }
        popupMenu.show()
    }


    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<POIItem> {
        return AddPoiSummaryAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the launcher when the fragment is destroyed, so no later result reaches it.
        resultLauncher.unregister()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The add item is appended after whatever items the base menu created.
        menu.add(Menu.NONE, R.id.menu_add_poi, Menu.NONE, R.string.add_poi)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_add_poi -> {
                // Adding a POI is started only while developer mode is off; otherwise a message
                // dialog is shown instead.
                if (isDeveloperModeOFF()) {
                    val intent =
                        Intent(
                            requireActivity(),
                            AddPOIActivity::class.java
                        )
                    intent.putExtra(EXTRA_DATA_IU, POI_INSERT)
                    resultLauncher.launch(intent)
                } else
                    showMessageDialog()
            }
        }
        // Every selection, handled here or not, is also passed to the base class, and its return
        // value is returned.
        return super.onOptionsItemSelected(item)
    }

    companion object {
        private const val REPORT_ID = "3193"
        private const val REPORT_TYPE = "1199"
        private const val EXTRA_POI_NUMBER = "poiNumber"
        private const val EXTRA_DATA_IU = "poiDataIU"
        private const val POI_UPDATE = "update"
        private const val POI_INSERT = "insert"
        private const val EXTRA_POI_ID = "poiId"
        private const val EXTRA_POI_LAT = "poiLat"
        private const val EXTRA_POI_LNG = "poiLng"
        private const val EXTRA_POI_PLACE_NAME = "PlaceName"
        private const val EXTRA_POI_FROM_ADDRESS = "isFromAddress"
        private const val EXTRA_POI_RESELLER_ID = "resellerId"
        private const val EXTRA_POI_COMPANY_ID = "companyId"
        private const val FILTER_TAB_NAME = "Overview"
        private const val REPORT_PARAM = "3193"
        private const val FILTER_OPEN = "Open"
        private const val FILTER_FILTER = "Filter"
    }
}
