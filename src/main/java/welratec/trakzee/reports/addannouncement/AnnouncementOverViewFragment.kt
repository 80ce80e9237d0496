/*
 * Shows the announcement overview report as a fixed table inside the shared report-fragment
 * framework, and lets the user add announcements, filter by priority, open an announcement and
 * list its receivers. Loading runs through refreshData, which asks
 * reportViewModel.manageAnnouncement for the rows, but only when isGeneralSetting() holds.
 * refreshData is reached from retry, from a priority choice and from the add screen returning
 * RESULT_OK. The table adapter gets this fragment as its icon listener, so taps on a row come back
 * to openAnnouncement and showReceiverNames.
 */
package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter


import welratec.trakzee.R
import welratec.trakzee.adapter.AnnouncementOverViewAdapter
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.main.AnnouncementWebViewActivity
import welratec.trakzee.models.AnnouncementOverViewItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.FilterDialogAnnouncementPriority
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AnnouncementOverViewFragment : BaseReportFragment<AnnouncementOverViewItem>(), FilterDialogAnnouncementPriority.FilterClickIntegration, AnnouncementOverViewAdapter.OnIconClickListener {

    /* Reloads the overview when AddAnnouncementActivity returns RESULT_OK */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                refreshData()
            }
        }

    /**
     * The same key is what onPrioritySelected logs the filter event under.
     */
    override fun getReportKey() = "announcement_overview"
    override fun getReportId() = "2910"
    override fun getMenuOptions() = intArrayOf(R.id.MenuAdd)
    /**
     * requireActivity() throws IllegalStateException if the fragment is not attached, so the title
     * can only be read while it is.
     */
    override fun getTitle(): String {
        return requireActivity().getString(R.string.drawer_2910)
    }

    override fun getSubtitle(): String {
        return ""
    }

    override fun getTabTitle(): String {
        return "Overview"
    }

    override fun getSubjectTitle(): String {
        return requireActivity().getString(R.string.subject)
    }

    override fun getSearchHint() = ""
    /**
     * Search is off, so the empty hint is never shown.
     */
    override fun isSearchEnabled() = false

    /**
     * Turning raw headers into column titles is left to AnnouncementOverViewItem.
     */
    override fun buildTitleItems(headers: List<*>): ArrayList<*> {
        return AnnouncementOverViewItem.getTitleItems(headers)
    }

    /**
     * There is no recycler adapter; rows go through the table adapter from createTableAdapter.
     */
    override fun getRecyclerAdapter() = null

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterDialogAnnouncementPriority(requireActivity())
    }

    override fun onPrioritySelected(selectedPriority: String) {
        // Invalidating the menu makes the activity rebuild its options menu, so it reflects the
        // new filter state before the reload starts.
        requireActivity().invalidateOptionsMenu()
        refreshData()
        logEventAnalytics("report_filter", reportKey)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        // Passing this as the last argument routes the adapter's icon clicks to openAnnouncement
        // and showReceiverNames.
        return AnnouncementOverViewAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun refreshData() {
        // super runs first; the request is then sent only under the general-setting check,
        // otherwise the restriction alert is shown on every refresh, retries included.
        super.refreshData()
        if (isGeneralSetting()) {
            reportViewModel.manageAnnouncement(
                SaveAnnouncementItem()
                    .apply {
                        userLevelId = sessionHelper.getUserLevelId()
                        // The request carries only the user level id and mode; the chosen priority
                        // is not set on it here.
                        mode = 3
                    })
        } else
            showGeneralSettingRestrictionAlert()
    }

    override fun onRetry() {
        refreshData()
    }

    override fun onDestroy() {
        // The launcher is released before super.onDestroy() runs.
        resultLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Adding uses the same general-setting gate as loading, so a user who cannot load the
            // report cannot open the add screen either.
            R.id.MenuAdd -> if (isGeneralSetting()) {
                resultLauncher.launch(
                    Intent(requireActivity(), AddAnnouncementActivity::class.java))
            } else {
                showGeneralSettingRestrictionAlert()
            }
        }
        // super's result is returned even when MenuAdd was handled above.
        return super.onOptionsItemSelected(item)
    }

    /**
     * A null item puts a null extra under "announcementData".
     */
    override fun openAnnouncement(item: AnnouncementOverViewItem?) {
        startActivity(
            Intent(
                requireActivity(),
                AnnouncementWebViewActivity::class.java
            ).putExtra("announcementData", item?.messageUrl))
    }

    override fun showReceiverNames(item: AnnouncementOverViewItem) {
        // An empty receiver list shows no dialog at all.
        if (item.receiverNames.size > 0) {
            val alertDialog =
                CustomAlertDialogBuilder(requireActivity(), R.style.CustomAlertDialogTheme)
            val inflater = LayoutInflater.from(
                requireActivity()
            )
            val dialogView: View = inflater.inflate(R.layout.dialog_receiver_names, null)
            alertDialog.setView(dialogView)
            // With three receivers the title is the receivers string followed by " : 3".
            alertDialog.setTitle(getString(R.string.receivers) + " : " + item.receiverNames.size)
            // The dialog cannot be dismissed by back or an outside tap, only by the OK button.
            alertDialog.setCancelable(false)

            val rvReceiverNameList: RecyclerView = dialogView.findViewById(R.id.rvReceiverNameList)
            val receiverNameAdapter = MissingContactDetailAdapter()
            rvReceiverNameList.layoutManager = LinearLayoutManager(requireActivity())
            rvReceiverNameList.adapter = receiverNameAdapter
            // The names are handed over after the adapter is attached, and the list is filled
            // before the dialog is shown.
            receiverNameAdapter.setData(item.receiverNames)

            alertDialog.setPositiveButton(
                getString(R.string.ok)
            ) { dialog, id -> dialog.dismiss() }
            val alert: Dialog = alertDialog.create()
            alert.show()
        }
    }
}
