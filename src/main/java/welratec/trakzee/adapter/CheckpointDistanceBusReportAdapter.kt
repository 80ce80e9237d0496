package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.CheckpointDistanceReportItem

/** The check-point distance table: a row's location cell and its direction cell open the check-point in the maps app. */
class CheckpointDistanceBusReportAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, cornerText: String) :
    BaseTableAdapter<CheckpointDistanceReportItem>(fixTableLayout, titleItems, ArrayList<Any>(), cornerText) {

    /** Told the check-point's latitude, longitude and name. */
    fun setOnLocationClickListener(listener: (Double, Double, String) -> Unit) =
        setOnCellClickListener(CheckpointDistanceReportItem.LOCATION) { _, _, item ->
            listener(item.checkpointLatitude, item.checkpointLongitude, item.checkpointName)
        }

    fun setOnDirectionClickListener(listener: (CheckpointDistanceReportItem) -> Unit) =
        setOnCellClickListener(CheckpointDistanceReportItem.DIRECTION) { _, _, item -> listener(item) }
}
