/*
 * Sets up a cloud-download report screen on top of BaseReportFragment by supplying its report id,
 * name, titles, header layout and adapters. The filter dialog hands back a download request type,
 * which is kept in downloadType and reapplied to the table after each refresh asks the view model
 * for the summary. The card adapter's download callback and the table's icon callback check an
 * item's video link in the same way. A usable link goes to Utility.download; otherwise a message
 * explains why nothing was downloaded.
 */
package welratec.trakzee.reports.clouddownload

import android.view.Menu
import android.view.MenuInflater

import com.welratec.report.overview.FixTableLayout

import java.util.ArrayList

import kotlin.Pair

import welratec.trakzee.R
import welratec.trakzee.adapter.CloudDownloadTableAdapter
import welratec.trakzee.adapter.card.CloudDownloadAdapter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.CloudDownloadItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.filter.reportfilter.FilterCloudDownloadDialog
import welratec.trakzee.widget.filter.reportfilter.base.BaseFilterDialog

class CloudDownloadSummary : BaseReportFragment<CloudDownloadItem>(),
    CloudDownloadAdapter.OnDownloadClickListener,
    FilterCloudDownloadDialog.FilterClickIntegration,
    CloudDownloadTableAdapter.OnIconClickListener {
    /**
     * Request type used to filter the table rows; it starts as "all" and changes only in
     * onFilterClick, so it stays in force across later refreshes.
     */
    private var downloadType = "all"
    override fun getReportId(): String {
        return "4165"
    }

    override fun getReportName(): String {
        return "cloud_download"
    }

    override fun getToolbarTitle(): String {
        return requireActivity().getString(R.string.cloud_download)
    }

    override fun getSubtitle(): String {
        return requireActivity().getString(R.string.cloud_download)
    }

    override fun getTabName(): String {
        return "Overview"
    }

    override fun getPlateHeader(): String {
        return requireActivity().getString(R.string.plate_no)
    }

    override fun getEmptyText(): String {
        return ""
    }

    override fun getHeaderLayout(): Pair<Int, Int> {
        return Pair(R.layout.layout_cloud_download_header, 3)
    }

    override fun createFilterDialog(): BaseFilterDialog {
        return FilterCloudDownloadDialog(requireActivity(), this)
    }

    /**
     * Runs the base refresh, asks the view model for the cloud-download summary, then reapplies
     * downloadType to the table; the cast relies on tableAdapter being the
     * CloudDownloadTableAdapter built in createTableAdapter.
     */
    override fun refreshReport() {
        super.refreshReport()
        viewModel.getCloudDownloadSummary()
        (tableAdapter as CloudDownloadTableAdapter).filterByRequestType(downloadType)
    }

    override fun isTableScrollable(): Boolean {
        return false
    }

    /**
     * The type is stored before refreshReport so that this refresh already filters by it; status
     * becomes "Filter", the menu is rebuilt and the filter event is logged.
     */
    override fun onFilterClick(downloadRequestType: String) {
        downloadType = downloadRequestType
        requireActivity().invalidateOptionsMenu()
        status = "Filter"
        refreshReport()
        logEvent("report_filter", getReportName())
    }

    override fun createAdapter(): CloudDownloadAdapter {
        return CloudDownloadAdapter(this)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): CloudDownloadTableAdapter {
        return CloudDownloadTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this)
    }

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return CloudDownloadItem.getTitleItems(requireActivity(), headers)
    }

    /**
     * A link of "--" or an empty link means there is no video, and an expired link shows the
     * expiry message instead of downloading; for example, videoDownload "--" gives
     * video_not_available.
     */
    override fun downloadVideo(item: CloudDownloadItem) {
        if (item.videoDownload != "--" && item.videoDownload != "") {
            if (!item.isDownloadLinkExpired) Utility.download(
                requireActivity(),
                item.videoDownload
            )
            else showMessage(getString(R.string.download_link_expired))
        } else showMessage(getString(R.string.video_not_available))
    }

    override fun onRefresh() {
        refreshReport()
    }

    /**
     * Row clicks have no effect on this report.
     */
    override fun onRowClick(item: CloudDownloadItem) {

    }

    /**
     * Same link checks as downloadVideo, triggered from the table's icon instead of the card.
     */
    override fun onIconClick(item: CloudDownloadItem) {
        if (item.videoDownload != "--" && item.videoDownload != "") {
            if (!item.isDownloadLinkExpired) Utility.download(
                requireActivity(),
                item.videoDownload
            )
            else showMessage(getString(R.string.download_link_expired))
        } else showMessage(getString(R.string.video_not_available))
    }

    /**
     * Hides the date action in the menu the base class builds, so no date picker is offered on
     * this report.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.findItem(R.id.action_date).isVisible = false
    }

}
