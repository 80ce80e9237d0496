/*
 * The form's flow runs through the view model's LiveData. onCreate asks for the receivers, and
 * showReceivers fills a multiple-choice list. save checks the fields, fills the shared item, then
 * either asks for an OTP or sends at once. The OTP dialog hands its code to authenticateOtp, a
 * checked OTP sends that same item, and the saved event closes the screen. Subclasses change only
 * send.
 */
package welratec.trakzee.reports.addannouncement

import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityAddAnnouncementBinding
import welratec.trakzee.extension.observeData
import welratec.trakzee.models.AddAnnouncementItemNew
import welratec.trakzee.models.SaveAnnouncementItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.viewmodel.ReportViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * A new announcement: its subject, priority, receivers (those the server offers) and message. Where
 * the user's account asks for it, a save first checks the OTP that the server sends; a saved one
 * returns RESULT_OK to the overview, which lists it.
 */
open class AddAnnouncementActivity : BaseActivity<ActivityAddAnnouncementBinding>(ActivityAddAnnouncementBinding::inflate) {
    protected val viewModel: ReportViewModel by viewModels()
    /**
     * Kept in the order of the list's rows, so a checked row's index picks its receiver in save.
     */
    private val receivers = ArrayList<AddAnnouncementItemNew>()
    /**
     * One object reused by every save and read again by the otpChecked observer.
     */
    private val item = SaveAnnouncementItem()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(getString(R.string.add_announcement))
        binding.btnSave.setOnClickListener { save() }
        viewModel.announcementReceivers.observeData(this) { showReceivers(it) }
        // The dialog passes the code typed to authenticateOtp; cancelling only hides the loader
        // and leaves the form open.
        viewModel.otpSent.observeData(this) { DialogUtil.showOtpDialog(this, viewModel::authenticateOtp) { hideLoader() } }
        // Sends the item as the last save filled it; the fields are not read again.
        viewModel.otpChecked.observeData(this) { send(item) }
        viewModel.saved.observeData(this) {
            hideLoader()
            setResult(RESULT_OK)
            finish()
        }
        viewModel.loadAnnouncementReceivers()
    }

    private fun showReceivers(found: List<AddAnnouncementItemNew>) {
        receivers.addAll(found)
        binding.lvReceivers.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_multiple_choice, found.map { it.name })
    }

    private fun save() {
        // Pairs each receiver with the list row of the same index; for example, with rows 0 and 2
        // of three checked, the first and third receivers are chosen.
        val chosen = receivers.filterIndexed { index, _ -> binding.lvReceivers.isItemChecked(index) }
        // Checks the subject, then the receivers, then the message; only the first that fails is
        // shown.
        val message = when {
            binding.etSubject.text.isBlank() -> R.string.please_enter_subject
            chosen.isEmpty() -> R.string.please_select_receivers
            binding.etMessage.text.isBlank() -> R.string.please_enter_message
            else -> null
        }
        if (message != null) return showMessage(getString(message))
        item.apply {
            userLevelId = sessionHelper.getUserLevelId()
            mode = 1
            subject = binding.etSubject.text.toString().trim()
            priority = binding.spPriority.selectedItem?.toString()
            receiverIds = chosen.map { it.id }
            receiverNames = chosen.map { it.name }
            this.message = binding.etMessage.text.toString().trim()
        }
        showLoader(true)
        // With the session's flag set, sending waits for the OTP. The loader stays up until the
        // save ends or the OTP dialog is cancelled.
        if (sessionHelper.isVerifyAnnouncementOtp) viewModel.sendAnnouncementOtp() else send(item)
    }

    /** Saves the announcement through the endpoint of the overview that opened the form. */
    protected open fun send(item: SaveAnnouncementItem) = viewModel.manageAnnouncement(item, viewModel.saved)
}
