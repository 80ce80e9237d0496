package welratec.trakzee.reports.addpoi

import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.databinding.LayoutPlainTextBinding
import welratec.trakzee.widget.BaseActivity

/** Adds a POI ("poiDataIU" insert), or edits the one it is handed ("update", "poiNumber"): shows which. */
class AddPOIActivity : BaseActivity<LayoutPlainTextBinding>(LayoutPlainTextBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        val update = intent.getStringExtra("poiDataIU") == "update"
        setToolbarTitle(getString(if (update) R.string.edit_poi else R.string.add_poi))
        if (update) binding.tvText.text = intent.getIntExtra("poiNumber", 0).toString()
    }
}
