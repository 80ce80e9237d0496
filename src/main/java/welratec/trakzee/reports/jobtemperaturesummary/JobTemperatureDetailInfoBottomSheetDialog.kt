/*
 * Shows a checkpoint detail row's arrival, departure and halt values in a bottom sheet that binds
 * and shows itself as soon as it is constructed. The four arrival and departure timestamps are
 * reflowed over two lines unless they hold the "--" placeholder. Differences and halt values are
 * shown as given, and the close icon hides the sheet.
 */
package welratec.trakzee.reports.jobtemperaturesummary

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import welratec.trakzee.R
import welratec.trakzee.databinding.LayJobTemperatureDetailInfoBottomSheetBinding
import welratec.trakzee.models.JobTemperatureDetailItem

class JobTemperatureDetailInfoBottomSheetDialog(
    mContext: Context,
    item: JobTemperatureDetailItem
) : BottomSheetDialog(mContext, R.style.BottomSheetDialogTheme) {
    private var binding: LayJobTemperatureDetailInfoBottomSheetBinding =
        LayJobTemperatureDetailInfoBottomSheetBinding.inflate(LayoutInflater.from(mContext))

    init {
        setContentView(binding.root)

        binding.ivClose.setOnClickListener { onCloseClicked(it) }

        binding.tvCheckPoint.text = item.checkPoint
        // Date on the first line, time on the second
        binding.tvEstimatedArrival.text = if(item.estimatedArrival == "--") item.estimatedArrival else item.estimatedArrival.split(" ")[0] + "\n" + item.estimatedArrival.split(" ")[1] + " " + item.estimatedArrival.split(" ")[2]
        // The "--" check comes first because the placeholder has no spaces, so splitting it yields
        // one part and indexing [1] would throw.
        binding.tvActualArrival.text = if(item.actualArrival == "--") item.actualArrival else item.actualArrival.split(" ")[0] + "\n" + item.actualArrival.split(" ")[1] + " " + item.actualArrival.split(" ")[2]
        binding.tvDifference.text = item.difference
        binding.tvEstimatedDeparture.text = if(item.estimatedDeparture == "--") item.estimatedDeparture else item.estimatedDeparture.split(" ")[0] + "\n" + item.estimatedDeparture.split(" ")[1] + " " + item.estimatedDeparture.split(" ")[2]
        binding.tvActualDeparture.text = if(item.actualDeparture == "--") item.actualDeparture else item.actualDeparture.split(" ")[0] + "\n" + item.actualDeparture.split(" ")[1] + " " + item.actualDeparture.split(" ")[2]
        binding.tvDifferenceDeparture.text = item.differenceDeparture
        binding.tvPermissibleHalt.text = item.permissibleHalt
        binding.tvActualHalt.text = item.actualHalt
        binding.tvHaltDifference.text = item.haltDifference
        // Because the dialog shows itself here, callers only need to construct it.
        show()
    }

    private fun onCloseClicked(view: View) {
        hide()
    }
}
