package welratec.trakzee.main.findnearby

import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.databinding.LayoutPlainTextBinding
import welratec.trakzee.widget.BaseActivity

/** The place it is handed to find things near: its name ("PlaceName") and position ("poiLat", "poiLng"). */
class FindNearByActivity : BaseActivity<LayoutPlainTextBinding>(LayoutPlainTextBinding::inflate) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(getString(R.string.find_nearby))
        binding.tvText.text = "${intent.getStringExtra("PlaceName")}\n" +
            "${intent.getDoubleExtra("poiLat", 0.0)}, ${intent.getDoubleExtra("poiLng", 0.0)}"
    }
}
