/*
 * Lets the user pick any file through the system content chooser and keeps its Uri. On Save it
 * checks the name, then the file, then reads the whole file into memory. It hands the bytes, with
 * the form's fields, to the view model's upload. The loader shown then stays up until saveResult
 * delivers. That observer hides the loader, shows the message and closes the screen with
 * RESULT_OK.
 */
package welratec.trakzee.reports.addobject

import android.net.Uri
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import welratec.trakzee.R
import welratec.trakzee.databinding.ActivityObjectDocumentDialogBinding
import welratec.trakzee.extension.observeData
import welratec.trakzee.viewmodel.TooltipWidgetViewModel
import welratec.trakzee.widget.BaseActivity

/**
 * Adds a document to an object (the vehicle it is handed, "vehicle_id"): its type (of the types the
 * opener kept in the session), name, issue and expiry dates and file. A save returns RESULT_OK.
 */
class ObjectDocumentDialogActivity :
    BaseActivity<ActivityObjectDocumentDialogBinding>(ActivityObjectDocumentDialogBinding::inflate) {

    private val viewModel: TooltipWidgetViewModel by viewModels()
    private var file: Uri? = null
    /**
     * A null uri, as when the chooser is dismissed, keeps the earlier file and button label.
     */
    private val pickFile = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri != null) {
            file = uri
            binding.btnChooseFile.text = uri.lastPathSegment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Spinner positions match this list's indices, which is how Save maps the selection back
        // to a type id.
        val types = sessionHelper.documentTypes
        binding.spDocumentType.adapter = ArrayAdapter(this, android.R.layout.simple_list_item_1, types.map { it.name })
        binding.btnChooseFile.setOnClickListener { pickFile.launch("*/*") }
        binding.btnSave.setOnClickListener {
            val name = binding.etDocumentName.text.toString().trim()
            val uri = file
            // The name check runs first, so an empty name with no file reports only the name.
            when {
                name.isEmpty() -> showToast(getString(R.string.please_enter_document_name))
                uri == null -> showToast(getString(R.string.please_choose_file))
                else -> {
                    showLoader(true)
                    // Dates are sent as typed, without checks. A missing vehicle_id extra sends 0,
                    // and no selected type sends type 0.
                    viewModel.uploadDocument(
                        intent.getIntExtra("vehicle_id", 0), types.getOrNull(binding.spDocumentType.selectedItemPosition)?.id ?: 0, name,
                        binding.etIssueDate.text.toString(), binding.etExpiryDate.text.toString(),
                        uri.lastPathSegment.orEmpty(), contentResolver.openInputStream(uri)!!.use { it.readBytes() }
                    )
                }
            }
        }
        viewModel.saveResult.observeData(this) {
            hideLoader()
            showMessage(it)
            setResult(RESULT_OK)
            finish()
        }
    }
}
