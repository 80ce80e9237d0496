/*
 * Holds one cloud video request that Gson parses, and renders it as a table row whose five titles
 * are built from resource-and-key pairs.
 */
package welratec.trakzee.models

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.welratec.report.overview.interfaces.ITableData
import welratec.trakzee.R

/** A video requested from a vehicle's camera to the cloud: its type, time, status and download link. */
class CloudDownloadItem : ITableData {
    @SerializedName("plate_no")
    var plateNo = ""

    @SerializedName("request_type")
    var requestType = ""

    @SerializedName("request_date")
    var requestDate = ""

    @SerializedName("status")
    var status = ""

    @SerializedName("video_download")
    var videoDownload = ""

    /**
     * isDownloadLinkExpired has no title pair below, unlike the five text fields.
     */
    @SerializedName("is_download_link_expired")
    var isDownloadLinkExpired = false

    override fun getTableRowData() = columns.cells(this)

    companion object {
        // This is the public key of the download column, whose cell holds the videoDownload text.
        const val DOWNLOAD = "video_download"
        private val columns = ReportColumns()

        fun getTitleItems(context: Context, headers: List<*>) = columns.titles(
            context, headers, R.string.plate_no to "plate_no", R.string.request_type to "request_type",
            R.string.request_date to "request_date", R.string.status to "status", R.string.download to DOWNLOAD
        )
    }
}
