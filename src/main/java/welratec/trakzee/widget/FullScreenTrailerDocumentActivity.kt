package welratec.trakzee.widget

import android.net.Uri
import android.os.Bundle
import welratec.trakzee.databinding.ActivityFullScreenDocumentBinding
import welratec.trakzee.models.TrailerDocument

/** Shows the document it is handed ("attachmentItem"): its name, and the image at its path. */
class FullScreenTrailerDocumentActivity :
    BaseActivity<ActivityFullScreenDocumentBinding>(ActivityFullScreenDocumentBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton()
        val document = intent.getSerializableExtra("attachmentItem") as TrailerDocument
        binding.tvName.text = document.documentType ?: document.path
        document.path?.let { binding.ivDocument.setImageURI(Uri.parse(it)) }
    }
}
