/*
 * Report screen that lists schedule commands in a fixed table. loadReport sends the base filter's
 * company and user ids to the schedule view model, together with this fragment's company, device
 * type and status values. The filter dialog's apply callback stores new company and device type
 * ids and reloads. The add menu item opens the detail activity through a result launcher, which
 * reloads only when that activity returns RESULT_OK. Row history clicks open the history activity
 * with the row's schedule id and clear the search query, but only when canSendCommand allows it.
 */
package welratec.trakzee.reports.schedulecommand

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.R
import welratec.trakzee.adapter.ScheduleCommandAdapter
import welratec.trakzee.models.ScheduleCommandItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.filter.reportfilter.FilterDialogScheduleCommand
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class ScheduleCommandFragment : BaseReportFragment<ScheduleCommandItem>(),
    ScheduleCommandAdapter.OnHistoryClickListener {

    /**
     * These defaults hold until the filter dialog's apply listener replaces them, and they are
     * sent unchanged with every load.
     */
    private var deviceTypeIds: String = "-1"
    private var companyIds: String = "0"
    /**
     * Nothing here changes this value, so every request asks for this status.
     */
    private var status: String = "Open"

    /**
     * Registered while the field is initialised, since the Activity Result API needs launchers
     * registered before the fragment is created; the launcher is unregistered in onDestroy.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                loadReport()
            }
        }

    override fun loadReport() {
        super.loadReport()
        getScheduleViewModel().loadScheduleCommands(
            reportFilter.companyId,
            companyIds,
            deviceTypeIds,
            status,
            reportFilter.userId
        )
    }

    override fun createRecyclerAdapter(): BaseRecyclerAdapter<*, *>? {
        // No recycler adapter is built here; the rows come from the table adapter returned by
        // createTableAdapter.
        return null
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogScheduleCommand(requireActivity())
    }

    override fun getModuleId(): String {
        return "2745"
    }

    override fun onItemClick(item: ScheduleCommandItem?) {
        val intent = Intent(requireActivity(), ScheduleCommandHistoryActivity::class.java)
        // scheduleId is read through a safe call, so a null item puts a null extra into the
        // intent.
        intent.putExtra("scheduleCommandId", item?.scheduleId)
        startActivity(intent)
        reportFilter.searchQuery = ""
    }

    override fun initViews() {
        loadReport()
        (filterDialog as FilterDialogScheduleCommand).setOnApplyListener { companyIds, deviceTypeIds ->
            this.companyIds = companyIds
            // The lambda parameters shadow the fields of the same name, which is why this is
            // written out explicitly.
            this.deviceTypeIds = deviceTypeIds
            loadReport()
        }
    }

    override fun getScreenName(): String = "Overview"

    override fun getHeaderTitle(): String {
        return requireActivity().getString(R.string.send_command)
    }

    override fun getSubtitle(): String {
        return requireActivity().getString(R.string.send_command)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<ScheduleCommandItem.Title> {
        return ScheduleCommandItem.getTitleItems(headers)
    }

    override fun getMenuOptions() = intArrayOf(R.id.action_add)

    override fun hasDateFilter(): Boolean {
        return false
    }

    override fun getExportName(): String {
        return "send_command"
    }

    override fun getFirstColumnTitle(): String {
        return requireActivity().getString(R.string.company)
    }

    override fun getSubModuleId(): String {
        return "2746"
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: java.util.ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        return ScheduleCommandAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_add) {
            // The launcher's callback, not this method, triggers the reload after the detail
            // screen finishes.
            resultLauncher.launch(Intent(requireActivity(), ScheduleCommandDetailActivity::class.java))
        }
        // Runs for the add item as well, so the base handling still happens after the launch.
        return super.onOptionsItemSelected(item)
    }

    override fun onHistoryClick(item: ScheduleCommandItem) {
        // Unlike onItemClick, which opens the same screen without any check, this path requires
        // canSendCommand and otherwise shows a permission-denied message.
        if (canSendCommand()) {
            val intent = Intent(requireActivity(), ScheduleCommandHistoryActivity::class.java)
            intent.putExtra("scheduleCommandId", item.scheduleId)
            startActivity(intent)
            reportFilter.searchQuery = ""
        } else {
            showPermissionDenied()
        }
    }

    override fun onDestroy() {
        // Drops the launcher registration before the base teardown runs.
        resultLauncher.unregister()
        super.onDestroy()
    }

}
