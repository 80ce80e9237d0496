/*
 * Shows the event list for one tire as a sortable table and can export it to PDF or Excel.
 * onCreate reads a TireEventsModel from the "dataItem" extra and puts its serial number in the
 * toolbar. It then hides the header and summary areas, builds the table adapter and loads events.
 * loadEvents clears the table and requests getObjectTireEventReport with project, user, tire and
 * vehicle ids. The request runs on the IO scheduler, and rows are added on the main thread. Both
 * exports pass the adapter's current rows with the same title items the table uses.
 */
package welratec.trakzee.reports.vehicletireallocation

import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import com.welratec.report.overview.adapter.BaseTableAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.R
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.BaseParameter
import welratec.trakzee.databinding.ActivityMasterReportDetailBinding
import welratec.trakzee.exportdata.ExcelExportHelper
import welratec.trakzee.exportdata.PdfExportHelper
import welratec.trakzee.models.EventModel
import welratec.trakzee.models.TireEventsModel
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.widget.BaseActivity

class TireEvent : BaseActivity<ActivityMasterReportDetailBinding>(
    ActivityMasterReportDetailBinding::inflate
) {

    /**
     * This stays null only if the activity has no intent. Otherwise the cast in setupContent
     * either sets it or throws.
     */
    private var tireModel: TireEventsModel? = null
    /**
     * The adapter is created in setupContent, which runs from onCreate before loadEvents and
     * before the options menu can be used.
     */
    private lateinit var adapter: BaseTableAdapter<EventModel>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupContent()
    }

    private fun setupContent() {
        setupToolbar()
        setupBackNavigation()

        // From API 33 the typed getSerializableExtra overload is used. Older versions use the
        // untyped call with a safe cast.
        intent?.let { intent ->
            // The extra is required; a missing one fails the cast
            tireModel =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getSerializableExtra("dataItem", TireEventsModel::class.java)
                else
                    intent.getSerializableExtra("dataItem") as? TireEventsModel) as TireEventsModel

            tireModel?.tireSerialNo?.let { serialNo ->
                setToolbarTitle(serialNo)
            }
        }

        // Only the table panel of the shared detail layout is used here.
        getBinding().headerLayout.visibility = View.GONE
        getBinding().summaryLayout.visibility = View.GONE

        val fixTableLayout = getBinding().panelTableView.fixTableLayout
        val titleItems = EventModel.getTitleItems(this)
        // The bottom text list is empty, so the table has no total row, and the corner cell shows
        // the event label.
        adapter =
            BaseTableAdapter(
                fixTableLayout,
                titleItems,
                arrayListOf<Any>(),
                getString(R.string.event)
            )

        // Clicking a column header sorts the table by that column
        adapter.setOnHeaderClickListener { column, _, _ ->
            adapter.sortByColumn(column) { event -> event.getColumnValue(column) }
        }


        // The load must come after the adapter is assigned, because loadEvents clears the adapter
        // and later fills it.
        loadEvents()

    }

    private fun loadEvents() {
        if (isInternetAvailable()) {
            // The table is cleared before each request, so a reload replaces the old rows instead
            // of appending to them.
            adapter.clearData()
            showLoading()

            tireModel?.let { model ->

                val params = BaseParameter.buildParameters(
                    Pair("project_id", getSessionHelper().getProjectId()),
                    Pair("user_id", getSessionHelper().userId),
                    Pair("tire_id", model.tireId),
                    Pair("vehicle_id", model.vehicleId)
                )

                // The request runs on the IO scheduler and results are observed on the main
                // thread, because addData updates table views.
                getApiService().getObjectTireEventReport(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : BaseObserver<ApiResponse<ArrayList<EventModel>>>(this) {
                        override fun onSuccess(response: ApiResponse<ArrayList<EventModel>>) {

                            // A response with null data leaves the cleared table empty.
                            // BaseObserver handles failures.
                            response.getData()?.let {
                                adapter.addData(it)
                            }

                        }
                    })
            }

        } else showNoInternetDialog()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_export, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_export_pdf -> {
                // The export takes whatever the adapter holds at that moment, so exporting before
                // the response arrives produces no rows.
                PdfExportHelper(this).apply {
                    exportReport(
                        getString(R.string.event_detail),
                        "",
                        "vehicle_tire_event_detail",
                        EventModel.getTitleItems(this@TireEvent),
                        adapter.getAllItems()
                    )
                }
            }

            // The Excel export uses the same title, name, columns and rows as the PDF branch.
            R.id.action_export_excel -> {
                ExcelExportHelper(this).apply {
                    exportReport(
                        getString(R.string.event_detail),
                        "",
                        "vehicle_tire_event_detail",
                        EventModel.getTitleItems(this@TireEvent),
                        adapter.getAllItems()
                    )
                }
            }

        }
        return super.onOptionsItemSelected(item)
    }

}
