/*
 * Shows a read-only table of announcements and lets the user add new ones. getDataFromServer sends
 * a request through getReportViewModel().manageAnnouncementWaste, built from the session's user
 * level and mode 3. Adding goes through an activity-result launcher, and a RESULT_OK result
 * reloads the table. The table adapter calls back into this fragment in two ways: tapping a
 * message opens a bottom sheet with the text and clickable web links, and tapping the icon opens a
 * dialog listing the receivers. The bottom sheet and its binding live in fields that
 * showAnnouncementDialog replaces on each call and that onDestroyView clears.
 */
package welratec.trakzee.reports.addannouncement

import android.app.Activity
import android.content.Intent
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import java.util.ArrayList

import welratec.trakzee.R
import welratec.trakzee.adapter.AnnouncementOverViewWasteAdapter
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.databinding.BottomDialogAnnouncementBinding
import welratec.trakzee.models.AnnouncementOverViewWasteItem
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseRecyclerAdapter
import welratec.trakzee.widget.FilterDialogAnnouncementPriority
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class AnnouncementOverViewWasteFragment : BaseReportFragment<AnnouncementOverViewWasteItem>(),
    FilterDialogAnnouncementPriority.FilterClickIntegration,AnnouncementOverViewWasteAdapter.OnIconClickListener,AnnouncementOverViewWasteAdapter.OnMessageClickListener{
    override fun getRuleId(): String {
        return "2910"
    }

    /**
     * Only the add action is shown, and onOptionsItemSelected handles it.
     */
    override fun getMenuOptions() = intArrayOf(R.id.action_add)

    override fun findTableView(): String {
        return "Overview"
    }

    override fun getFilter(): String {
        return ""
    }

    override fun onClickAdd(): String {
        return ""
    }

    override fun getSubReportID(): String {
        return requireActivity().getString(R.string.drawer_2910)
    }

    override fun getCornerText(): String {
        return requireActivity().getString(R.string.announcement_time)
    }

    override fun getTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<*> {
        // This fragment is passed once as the icon listener and once as the message listener, so
        // adapter taps reach onCrossClick and onMessageClick here.
        return AnnouncementOverViewWasteAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this,this
        )
    }

    override fun getTitleItems(headers: List<*>): ArrayList<*> {
        return AnnouncementOverViewWasteItem.getTitleItems(headers)
    }

    override fun getScreenName(): String {
        return "announcement_overview"
    }

    /**
     * Calls the base load first, then only starts the request, and shows loading only when a
     * request was actually sent. When offline, no request is made and only the no-internet message
     * appears.
     */
    override fun getDataFromServer() {
        super.getDataFromServer()
        if (isInternetAvailable()) {
            val addList = SaveAnnouncementItem()
            addList.userLevelId = getSessionHelper().getUserLevelId()
            addList.mode = 3
            getReportViewModel().manageAnnouncementWaste(addList)
            showLoading()
        } else {
            showNoInternetMessage()
        }
    }

    /**
     * Assigned in showAnnouncementDialog, so it must not be read before a message has been tapped.
     */
    private lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Nullable because the view can be destroyed while the fragment lives on; onDestroyView sets
     * it back to null.
     */
    private var binding: BottomDialogAnnouncementBinding? = null
    /**
     * Registered as a field initializer because activity-result launchers must exist before the
     * fragment is created. Cancelling the add screen leaves the table as it was.
     */
    private val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            getDataFromServer()
        }
    }
    override fun getRecyclerAdapter(): BaseRecyclerAdapter<*, *>? {
        return null
    }
    /**
     * The add screen opens only when online. The super call runs for every item, including
     * action_add.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId: Int = item.getItemId()
        if (itemId == R.id.action_add) {
            if (isInternetAvailable()) {
                launcher.launch(
                    Intent(
                        requireActivity(),
                        AddAnnouncementWasteActivity::class.java
                    )
                )
            } else {
                showNoInternetMessage()
            }

        }
        return super.onOptionsItemSelected(item)
    }
    /**
     * Refresh reruns the same load, including its internet check.
     */
    override fun onRefresh() {
        getDataFromServer()
    }

    /**
     * Row taps do nothing, so messages and receivers are reached only through the adapter's icon
     * and message callbacks.
     */
    override fun onItemClick(item: AnnouncementOverViewWasteItem?) {
    }

    override fun getFilterDialog(): BaseFilterDialog {
        return FilterDialogAnnouncementPriority(requireActivity())
    }

    /**
     * The menu is invalidated so it is rebuilt after the filter changes, then the table reloads
     * and the filter event is logged under this screen's name.
     */
    override fun onFilterApply(selectedPriority: String) {
        requireActivity().invalidateOptionsMenu()
        getDataFromServer()
        logEvent("report_filter", getScreenName())
    }
    override fun onMessageClick(item: AnnouncementOverViewWasteItem) {
        showAnnouncementDialog(item)
    }

    /**
     * A new sheet and a new binding are built on every call. A peek height of Int.MAX_VALUE makes
     * the sheet open at its full content height.
     */
    private fun showAnnouncementDialog(data: AnnouncementOverViewWasteItem?) {
        context?.let {
            bottomSheetDialog = BottomSheetDialog(it, R.style.BottomSheetDialogTheme)
        }

        binding = BottomDialogAnnouncementBinding.inflate(layoutInflater)
        bottomSheetDialog.setContentView(binding!!.getRoot())
        bottomSheetDialog.behavior.setPeekHeight(Int.MAX_VALUE)
        bottomSheetDialog.show()
        bottomSheetDialog.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Drop the peek height so the sheet can collapse fully while dragged
                    BottomSheetBehavior.STATE_DRAGGING -> bottomSheetDialog.behavior.setPeekHeight(0)

                    BottomSheetBehavior.STATE_EXPANDED -> {}

                    // Because a drag first drops the peek height to 0, dragging down ends in the
                    // collapsed state and closes the sheet rather than leaving it partly open.
                    BottomSheetBehavior.STATE_COLLAPSED -> bottomSheetDialog.dismiss()
                    BottomSheetBehavior.STATE_HIDDEN -> {}
                    BottomSheetBehavior.STATE_SETTLING -> {}
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {}
                }

            }
        });

        // A null item or message leaves the text empty. Linkify marks web URLs, and
        // LinkMovementMethod makes those links respond to taps.
        binding?.tvMessage?.apply {
            text = data?.message
            movementMethod = LinkMovementMethod.getInstance()
            Linkify.addLinks(binding!!.tvMessage, Linkify.WEB_URLS)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * An empty receivers list makes the tap do nothing. For three names, the title is the
     * receivers label followed by " : 3". The dialog cannot be cancelled, so only OK closes it.
     */
    override fun onCrossClick(item: AnnouncementOverViewWasteItem) {
        if (item.receiverNames.isNotEmpty()){
            val builder = CustomAlertDialogBuilder(requireActivity(), R.style.AlertDialogTheme)
            val inflate = LayoutInflater.from(requireActivity()).inflate(R.layout.dialog_missing_contact_detail , null)
            builder.apply {
                setView(inflate)
                setTitle("${getString(R.string.receivers)} : ${item.receiverNames.size}")
                setCancelable(false)
            }
            val rv = inflate.findViewById<RecyclerView>(R.id.rvMissingContactDetail)
            val missingContactDetailAdapter = MissingContactDetailAdapter()
            rv.layoutManager =  LinearLayoutManager(requireActivity())
            rv.adapter = missingContactDetailAdapter
            missingContactDetailAdapter.setData(item.receiverNames)
            builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                dialog.dismiss()
            }
            builder.create().show()
        }

    }

    /**
     * The launcher is unregistered before the base teardown runs.
     */
    override fun onDestroy() {
        launcher.unregister()
        super.onDestroy()
    }


}
