package welratec.trakzee.widget

import android.content.Context
import welratec.trakzee.R
import welratec.trakzee.models.SingleVehicleOptionItem

/** The live view's option menu: the vehicle's options from the server, then parking. */
class TooltipOptionDialog(
    private val context: Context,
    private val optionItem: SingleVehicleOptionItem,
    private val isAllowImmobilize: Boolean,
    private val vehicleId: Int,
) : ListBottomSheet() {
    override fun heading(): String = context.getString(R.string.options)

    private var onOptionClick: (Int) -> Unit = {}
    private var onParkingClick: (Int) -> Unit = {}

    fun setOnOptionClick(listener: (Int) -> Unit) {
        onOptionClick = listener
    }

    fun setOnParkingClick(listener: (Int) -> Unit) {
        onParkingClick = listener
    }

    override fun rows() = optionItem.options.map { option -> option.name to { onOptionClick(option.id) } } +
            (context.getString(R.string.parking) to { onParkingClick(vehicleId) })
}
