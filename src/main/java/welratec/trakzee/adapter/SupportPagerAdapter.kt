package welratec.trakzee.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The support centre's pages: the fragment of each (title, icon, fragment) item, in list order. */
class SupportPagerAdapter(
    activity: FragmentActivity,
    private val items: ArrayList<Triple<String, Int, Fragment>>
) : FragmentStateAdapter(activity) {

    override fun getItemCount() = items.size

    override fun createFragment(position: Int) = items[position].third
}
