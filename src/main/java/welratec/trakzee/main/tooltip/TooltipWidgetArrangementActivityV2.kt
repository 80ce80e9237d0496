/*
 * Lets the user reorder the widgets of one tooltip type, taken from the "static" extra. The view
 * model's fetch fills widgets from the reply's "config_json". Taps move an item up one place and
 * redraw the list. Save sends the whole array in its current order, and the save result closes the
 * screen.
 */
package welratec.trakzee.main.tooltip

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityDashboardWidgetEditBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.extension.observeData
import welratec.trakzee.viewmodel.TooltipWidgetViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * The tooltip's widgets ("static": which tooltip) in the user's arrangement: tap one to move it up,
 * then save; the live view reloads its tooltip in the new order. The dashboard's widget editor is
 * its sibling, whose layout it shares.
 */
class TooltipWidgetArrangementActivityV2 :
    BaseActivity<ActivityDashboardWidgetEditBinding>(ActivityDashboardWidgetEditBinding::inflate) {

    private val viewModel: TooltipWidgetViewModel by viewModels()
    /**
     * The working order; each element must be a JSON object with a "label", since showWidgets
     * reads it.
     */
    private val widgets = ArrayList<JsonElement>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getStringExtra("static")
        // The top row (position 0) ignores taps.
        binding.listWidgets.setOnItemClickListener { _, _, position, _ ->
            if (position > 0) {
                // Swaps the tapped widget with the one above it, so tapping position 2 of [A, B,
                // C] gives [A, C, B].
                widgets.add(position - 1, widgets.removeAt(position))
                showWidgets()
            }
        }
        binding.btnSave.setOnClickListener {
            showLoader(true)
            // The array is built from widgets at tap time, so it holds the order shown.
            viewModel.saveTooltipConfig(type, JsonArray().apply { widgets.forEach { add(it) } })
        }
        viewModel.tooltipConfig.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    widgets.clear()
                    // A reply without "config_json" leaves the list empty.
                    result.data.getAsJsonArray("config_json")?.let { widgets.addAll(it) }
                    showWidgets()
                }
                is Result.Error -> result.handleError(this)
            }
        }
        viewModel.saveResult.observeData(this) {
            hideLoader()
            showMessage(it)
            // Set before finish so the caller receives RESULT_OK.
            setResult(RESULT_OK)
            finish()
        }
        viewModel.fetchTooltipConfig(type)
    }

    private fun showWidgets() {
        // A new adapter is built on every redraw, showing labels only.
        binding.listWidgets.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
            widgets.map { it.asJsonObject.get("label").asString })
    }
}
