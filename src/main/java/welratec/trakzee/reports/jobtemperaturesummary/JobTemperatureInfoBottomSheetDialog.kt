/*
 * Lists the fields of one job temperature summary row in a bottom sheet that binds and shows
 * itself on construction, with a close icon that hides it. Values are copied as given, except that
 * the alert count gets a space and the localized alerts string appended.
 */
package welratec.trakzee.reports.jobtemperaturesummary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobTemperatureInfoBottomSheetBinding
import welratec.trakzee.models.JobTemperatureSummaryItem

class JobTemperatureInfoBottomSheetDialog(
    mContext: Context,
    item: JobTemperatureSummaryItem
) : BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme) {
    private var binding: LayJobTemperatureInfoBottomSheetBinding =
        LayJobTemperatureInfoBottomSheetBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)

        binding.ivClose.setOnClickListener { onCloseClicked(it) }

        binding.tvJobName.text = item.jobName
        binding.tvPlannedStartTime.text = item.plannedStartTime
        binding.tvPlannedEndTime.text = item.plannedEndTime
        binding.tvDifference.text = item.difference
        binding.tvDifferenceEndTime.text = item.differenceEndTime
        binding.tvActualStartTime.text = item.actualStartTime
        binding.tvWorkStartTime.text = item.actualStartTime
        binding.tvWorkEndTime.text = item.workEndTime
        binding.tvVehicle.text = item.vehicle
        binding.tvObjectType.text = item.objectType
        binding.tvDriver.text = item.driver
        // For an alerts value of "3", the text is "3 " followed by the localized alerts string.
        binding.tvAlerts.text = item.alerts + " "+mContext.getString(R.string.alerts)
        binding.tvJobNo.text = item.jobNo
        // Because the dialog shows itself here, callers only need to construct it.
        show()
    }

    private fun onCloseClicked(view: View) {
        hide()
    }
}
