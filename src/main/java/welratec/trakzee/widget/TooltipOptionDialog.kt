package welratec.trakzee.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.dialog.ImmobilizeAuthenticationBottomSheet
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.BLEAccessoriesItem
import welratec.trakzee.models.SingleVehicleOptionItem

/**
 * The live view's option menu: the vehicle's options from the server, then parking; where the
 * vehicle allows immobilize, its BLE accessories follow, a tap switching one through the
 * immobilizer's password sheet.
 */
class TooltipOptionDialog(
    private val context: Context,
    private val optionItem: SingleVehicleOptionItem,
    private val isAllowImmobilize: Boolean,
    private val vehicleId: Int,
    private val imeiNo: String,
) : ListBottomSheet() {
    /** The system rebuilds a shown sheet through this after a rotation or restore; it then closes. */
    constructor() : this(VTSApplication.context, SingleVehicleOptionItem(), false, 0, "")

    override fun heading(): String = context.getString(R.string.options)

    private var onOptionClick: (Int) -> Unit = {}
    private var onParkingClick: (Int) -> Unit = {}
    private val tooltipViewModel by viewModels<TooltipViewModel>()

    fun setOnOptionClick(listener: (Int) -> Unit) {
        onOptionClick = listener
    }

    fun setOnParkingClick(listener: (Int) -> Unit) {
        onParkingClick = listener
    }

    override fun rows() = optionItem.options.map { option -> option.name to { onOptionClick(option.id) } } +
            (context.getString(R.string.parking) to { onParkingClick(vehicleId) })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAllowImmobilize) return
        tooltipViewModel.bleAccessoriesData.observe(viewLifecycleOwner) { result ->
            if (result !is Result.Success) return@observe
            val accessoryRows = ArrayList<TextView>()
            result.data.forEachIndexed { position, item ->
                accessoryRows += addRow(label(item)) {
                    // The sheet flips the item's lock once the command is taken and hands it back.
                    ImmobilizeAuthenticationBottomSheet(position, vehicleId, imeiNo, item) { adapterPos, updated ->
                        accessoryRows[adapterPos].text = label(updated)
                    }.show(parentFragmentManager, "")
                }
            }
        }
        tooltipViewModel.fetchBleAccessories(vehicleId)
    }

    private fun label(item: BLEAccessoriesItem) =
        "${item.name}: ${context.getString(if (item.isImmobilizeLock()) R.string.on else R.string.off)}"
}
