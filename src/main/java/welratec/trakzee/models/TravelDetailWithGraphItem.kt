package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A vehicle's travel detail: its days, which both the chart and the table show. */
class TravelDetailWithGraphItem {
    @SerializedName("report_data") var reportData = ArrayList<TravelDetailItem>()
}
