package welratec.trakzee.main.tooltip

import android.os.Bundle
import androidx.activity.viewModels
import com.google.gson.Gson
import welratec.trakzee.adapter.TextRowAdapter
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityInformativeWidgetBinding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.main.singlevehicle.TooltipViewModel
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.widget.BaseActivity

/**
 * The vehicle's informative widgets in full (the live view's option, with "vehicleId" and
 * "vehicleNo"): each tooltip widget that the user holds for the vehicle ("widgets" of the rights and
 * config), with the value the server gives it.
 */
class InformativeWidgetActivity :
    BaseActivity<ActivityInformativeWidgetBinding>(ActivityInformativeWidgetBinding::inflate) {
    private val tooltipViewModel by viewModels<TooltipViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton()
        setToolbarTitle(intent.getStringExtra("vehicleNo").orEmpty())
        val adapter = TextRowAdapter<WidgetTooltipDataV2> { "${it.label}: ${it.description}" }
        binding.rvWidgets.adapter = adapter
        tooltipViewModel.widgetRightsAndConfig.observe(this) { result ->
            hideProgress()
            when (result) {
                is Result.Success -> adapter.setItems(
                    Gson().fromJson(result.data.get("widgets"), Array<WidgetTooltipDataV2>::class.java)?.toList().orEmpty())
                is Result.Error -> result.handleApiError(this)
            }
        }
        showProgress()
        tooltipViewModel.fetchWidgetRightsAndConfig(intent.getIntExtra("vehicleId", 0))
    }
}
