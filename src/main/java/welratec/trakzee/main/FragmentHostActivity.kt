package welratec.trakzee.main

import android.os.Bundle
import welratec.trakzee.databinding.ActivityFragmentHostBinding
import welratec.trakzee.widget.BaseActivity

/** Shows one fragment screen (the drawer's pages): its class name comes in the extra "fragment". */
class FragmentHostActivity : BaseActivity<ActivityFragmentHostBinding>(ActivityFragmentHostBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showBackButton()
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(
            binding.fragmentContainer.id,
            supportFragmentManager.fragmentFactory.instantiate(classLoader, intent.getStringExtra("fragment")!!)
        ).commit()
    }
}
