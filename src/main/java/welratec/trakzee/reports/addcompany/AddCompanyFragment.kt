package welratec.trakzee.reports.addcompany

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback

import welratec.trakzee.R
import welratec.trakzee.databinding.FragmentAddCompanyHomeBinding
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.widget.BaseFragment

class AddCompanyFragment : BaseFragment<FragmentAddCompanyHomeBinding>(FragmentAddCompanyHomeBinding::inflate) {
    override fun getScreenName(): String {
        return ""
    }


    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        // Tied to this fragment's lifecycle, so the interception is removed when the fragment is
        // destroyed. It is created enabled, so every back press goes to the discard dialog.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onDiscardRequested()
                }
            })

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                showDiscardDialog()
                // The Up button shows the same discard dialog as back instead of navigating.
                return false
            }

        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Hide unwanted menu items for this fragment
        menu.findItem(R.id.action_visibility)?.isVisible = false
        menu.findItem(R.id.action_add)?.isVisible = false
        // Items are hidden before super runs, so the base class sees the adjusted menu.
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Called when the back button is pressed.
     * Instead of leaving immediately, show a discard changes dialog.
     */
    private fun onDiscardRequested() {

        showDiscardDialog()
    }

    /**
     * Shows a confirmation dialog asking whether to discard unsaved data.
     */
    private fun showDiscardDialog() {
        // Only a positive answer finishes the activity. A negative answer leaves everything as it
        // was.
        DialogUtil.showConfirmationDialog(
            requireActivity(),
            getString(R.string.discard_changes),
            getString(R.string.add_object_discard_changes_label),
            getString(R.string.yes), getString(R.string.no),
            true,
            object : DialogUtil.AlertButtonsDialogInterface {
                override fun onNegativeButtonClick() {
                    // User chose to stay; ignore.
                }

                override fun onPositiveButtonClick() {
                    // User chose to discard; close the activity.
                    requireActivity().finish()
                }
            }
        )
    }
}
