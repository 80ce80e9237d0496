/*
 * The arrangement arrives in EXTRA_WIDGETS and is kept untouched in saved, while the working copy
 * lives in the view model's widgetArrangement. Each tap swaps a widget with the one above it, and
 * saving sends the whole list as JSON with the stored rights mode. On success the screen closes,
 * and the dashboard reloads when it resumes. Leaving with changes goes through the discard dialog.
 */
package welratec.trakzee.main

import android.app.AlertDialog
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import com.google.gson.Gson
import java.util.Collections
import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityDashboardWidgetEditBinding
import welratec.trakzee.extension.handleError
import welratec.trakzee.models.DashboardWidgetItem
import welratec.trakzee.viewmodel.DashboardWidgetEditViewModel
import welratec.trakzee.widget.BaseActivity

/** The dashboard's widgets in their arrangement: tap one to move it up, then save. */
class DashboardWidgetEditActivity :
    BaseActivity<ActivityDashboardWidgetEditBinding>(ActivityDashboardWidgetEditBinding::inflate) {

    private val viewModel: DashboardWidgetEditViewModel by viewModels()
    /**
     * The arrangement as it arrived; back presses compare against it.
     */
    private lateinit var saved: ArrayList<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        saved = intent.getSerializableExtra(EXTRA_WIDGETS) as ArrayList<*>
        // Only seeded while the view model is empty, so a recreated screen keeps the order being
        // edited.
        if (viewModel.widgetArrangement.value == null) viewModel.setWidgetArrangement(saved)
        viewModel.widgetArrangement.observe(this) { widgets ->
            binding.listWidgets.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1,
                widgets.map { (it as DashboardWidgetItem).widgetName })
        }
        // A tap on position 2 swaps it with position 1; a tap on the top item does nothing. The
        // swap is made on a copy, so that the LiveData gets a new list and saved, which may be the
        // same list object, stays unchanged.
        binding.listWidgets.setOnItemClickListener { _, _, position, _ ->
            if (position > 0) viewModel.setWidgetArrangement(ArrayList(viewModel.widgetArrangement.value!!)
                .also { Collections.swap(it, position, position - 1) })
        }
        binding.btnSave.setOnClickListener {
            showLoader(true)
            viewModel.saveDashboardWidgetRights(sessionHelper.dashboardWidgetRightsMode,
                Gson().toJsonTree(viewModel.widgetArrangement.value))
        }
        viewModel.rightsSaveStatus.observe(this) { result ->
            hideLoader()
            when (result) {
                is Result.Success -> {
                    showMessage(result.data)
                    finish()
                }
                is Result.Error -> result.handleError(this)
            }
        }
        // The dialog's state lives in the view model, so a recreated screen shows it again. Cancel
        // sets it back to false.
        viewModel.discardDialogStatus.observe(this) { show ->
            if (show) AlertDialog.Builder(this).setMessage(R.string.discard_changes)
                .setPositiveButton(R.string.discard) { _, _ -> finish() }
                .setNegativeButton(R.string.cancel) { _, _ -> viewModel.setDiscardDialogStatus(false) }
                .show()
        }
    }

    override fun onBackPressed() {
        // ArrayList equality compares element by element, so moving widgets back into their first
        // order counts as unchanged and closes without asking.
        if (viewModel.widgetArrangement.value != saved) viewModel.setDiscardDialogStatus(true)
        else super.onBackPressed()
    }

    companion object {
        /** The widgets (an ArrayList of DashboardWidgetItem) in their current arrangement. */
        const val EXTRA_WIDGETS = "widgets"
    }
}
