/*
 * Shows a support-ticket form with email, ticket name, description and at most one attached file,
 * and sends it through HubspotTicketViewModel once it passes validation. The "HubSpotTicket"
 * intent extra picks the path: a TicketRequest linked to the stored HubSpot contact id, or a plain
 * title/content ticket. Each path has its own LiveData, but both are handled the same way. Success
 * returns RESULT_OK and closes the screen. An error hides the spinner and hands off to
 * handleApiError.
 */
package welratec.trakzee.main.hubspot

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.isVisible
import com.google.gson.JsonObject
import java.io.File
import welratec.trakzee.R
import welratec.trakzee.adapter.card.EmailAttachmentAdapter
import welratec.trakzee.base.BaseFilePickerActivity
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivityAddTicketBinding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.TrailerDocument
import welratec.trakzee.models.hubspotTicket.Association
import welratec.trakzee.models.hubspotTicket.AssociationType
import welratec.trakzee.models.hubspotTicket.FileDetails
import welratec.trakzee.models.hubspotTicket.TicketRequest
import welratec.trakzee.models.hubspotTicket.To
import welratec.trakzee.viewmodel.HubspotTicketViewModel
import welratec.trakzee.widget.FullScreenTrailerDocumentActivity

class AddTicketActivity : BaseFilePickerActivity<ActivityAddTicketBinding>(ActivityAddTicketBinding::inflate) {

    /**
     * The single pending attachment; null means the ticket is sent without a file.
     */
    private var selectedFile: File? = null
    private val viewModel by viewModels<HubspotTicketViewModel>()
    private val attachmentAdapter = EmailAttachmentAdapter()
    /**
     * Chooses which view-model call onSubmitClick makes.
     */
    private var hubSpotTicket: Boolean = true

    /**
     * Receives results of the plain addTicket path; see handleTicketResult for the identical
     * handling.
     */
    private fun handleTicketUploadResult(result: Result<JsonObject>?) {
        hideLoading()
        when (result) {
            is Result.Success -> {
                showToast("Ticket Added Successfully.")
                setResult(Activity.RESULT_OK)
                finish()
            }

            is Result.Error -> {
                hideLoading()
                handleApiError(result, this)
            }

            else -> {}
        }
    }

    /**
     * Receives results of the addHubSpotTicket path; only Success and Error are acted on, and any
     * other Result value only hides the spinner.
     */
    private fun handleTicketResult(result: Result<JsonObject>?) {
        hideLoading()
        when (result) {
            is Result.Success -> {
                showToast("Ticket Added Successfully.")
                setResult(Activity.RESULT_OK)
                finish()
            }

            is Result.Error -> {
                hideLoading()
                handleApiError(result, this)
            }

            else -> {}
        }
    }

    private fun initView() {
        initToolbar()
        setToolbarTitle(getString(R.string.add_ticket))
        // A missing extra defaults to the HubSpot path.
        hubSpotTicket = intent.getBooleanExtra("HubSpotTicket", true)

        binding.rvAttachment.adapter = attachmentAdapter
        attachmentAdapter.setDeletable(true)
        // Deleting the item also drops selectedFile, so a later submit sends no attachment.
        attachmentAdapter.setOnDeleteListener { _, _ ->
            setSelectedFile(null)
            attachmentAdapter.clearItems()
            binding.rvAttachment.isVisible = false
        }
        attachmentAdapter.setOnItemClickListener { _, data ->
            val intent =
                Intent(applicationContext, FullScreenTrailerDocumentActivity::class.java)
            val trailerDocument = TrailerDocument()
            trailerDocument.path = data.url

            // A file named ".pdf" splits into an empty name, so documentType stays unset for it.
            if (data.name.isNotEmpty()) {
                trailerDocument.documentType = data.name + "." + data.extension
            }

            intent.putExtra("attachmentItem", trailerDocument)
            startActivity(intent)
        }

        // Observers are registered here, before any submit, so results posted by the view model
        // reach the handlers below.
        viewModel.getTicketResponse().observe(this, ::handleTicketResult)
        viewModel.getTicketUploadResponse().observe(this, ::handleTicketUploadResult)

        binding.btnSubmit.setOnClickListener(::onSubmitClick)
        binding.btnAttachment.setOnClickListener(::onAttachClick)
    }

    private fun onSubmitClick(view: View) {

        if (validateInput()) {
            if (isInternetAvailable()) {
                // The HubSpot path puts description into content and ticket name into subject, and
                // sends the email separately.
                if (hubSpotTicket) {
                    val request = TicketRequest()
                    request.properties.apply {
                        content = binding.etDescription.valueText.toString()
                        subject = binding.etTicketName.valueText.toString()
                    }

                    // Creates exactly one association, from the ticket to the contact id saved in
                    // preferences, with a default AssociationType.
                    request.associations = arrayListOf(
                        Association(
                            to = To(id = getPreferenceHelper().getHubSpotContactId()),
                            types = arrayListOf(
                                AssociationType()
                            )
                        )
                    )
                    viewModel.addHubSpotTicket(
                        ticketRequest = request,
                        emailAddress = binding.etEmail.valueText.toString(),
                        file = selectedFile
                    )
                } else {
                    viewModel.addTicket(
                        title = binding.etTicketName.valueText.toString(),
                        content = binding.etDescription.valueText.toString(),
                        emailAddress = binding.etEmail.valueText.toString(),
                        file = selectedFile
                    )
                }
                // The spinner starts only after the request is sent; the result handlers hide it.
                showLoading()
            } else {
                // When offline, nothing is sent and no spinner is shown.
                showNoInternetMessage()
            }
        }


    }

    private fun onAttachClick(view: View) {
        openFilePicker(Utility.getMimeTypes("file"))
    }

    fun setSelectedFile(file: File?) {
        selectedFile = file
    }

    /**
     * Picking a new file replaces the previous one, both in selectedFile and in the one-item list.
     */
    override fun onFilePicked(file: File, isDocument: Boolean) {
        selectedFile = file
        attachmentAdapter.clearItems()
        binding.rvAttachment.isVisible = true
        attachmentAdapter.addItem(
            data = FileDetails().apply {
                // The name is the text before the first dot: "report.pdf" gives name "report" and
                // extension "pdf".
                name = file.name.split(".").get(0)
                url = file.absolutePath
                extension = file.extension
            }
        )
    }

    /**
     * Checks run in order and stop at the first failure with a toast. An empty email and a
     * malformed email show the same message.
     */
    fun validateInput(): Boolean {
        if (binding.etEmail.valueText.toString().isEmpty()) {
            showToast(getString(R.string.please_enter_valid_email))
            return false
        }
        if (!Utility.isValidEmail(binding.etEmail.valueText.toString())) {
            showToast(getString(R.string.please_enter_valid_email))
            return false
        }

        if (binding.etTicketName.valueText.isNullOrEmpty()) {
            showToast("Please Enter Ticket Name.")
            return false
        }

        if (binding.etDescription.valueText.isNullOrEmpty()) {
            showToast("Please Enter Ticket Description.")
            return false
        }
        return true

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }
}
