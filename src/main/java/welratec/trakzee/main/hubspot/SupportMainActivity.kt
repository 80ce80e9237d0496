/*
 * Builds the support screen's tabs from stored preferences, then connects a ViewPager2 to a
 * TabLayout. setupTabs fills tabItems, and that list must be filled before SupportPagerAdapter is
 * created. After that, the same list index serves the adapter, configureTab and the page callback.
 * Changing pages updates the toolbar title and elevation.
 */
package welratec.trakzee.main.hubspot

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import welratec.trakzee.R
import welratec.trakzee.adapter.SupportPagerAdapter
import welratec.trakzee.databinding.LaySupportActivityBinding
import welratec.trakzee.fragment.setting.ChatFragment
import welratec.trakzee.fragment.setting.SupportFragment
import welratec.trakzee.widget.BaseActivity

class SupportMainActivity : BaseActivity<LaySupportActivityBinding>(LaySupportActivityBinding::inflate) {

    /**
     * Each entry is a tab title, an icon resource and the page fragment. List order is tab order.
     */
    private var tabItems = ArrayList<Triple<String, Int, Fragment>>()

    /**
     * Called by TabLayoutMediator for each page to set that tab's text and icon from tabItems.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(tabItems[position].first)
        ContextCompat.getDrawable(this, tabItems[position].second)
            .let { tab.setIcon(it) }
    }

    private fun setupTabs() {
        if (getPreferenceHelper().isChatEnabled()) {
            tabItems.add(
                Triple(
                    getString(R.string.chat), R.drawable.ic_chat, ChatFragment()
                )
            )
        }
        if (getPreferenceHelper().isTicketEnabled()) {
            // User type 2 and sub-users see Ticket only with a contact id above 0. A type-2 user
            // with chat enabled and id 0 gets just Chat. A type-3 user with both flags gets Chat,
            // Ticket, Support.
            if (getPreferenceHelper().getUserType() == 2 || getPreferenceHelper().isSubUser()) {
                if (getPreferenceHelper().getHubSpotContactId() > 0L) { //HubSpotContactId
                    tabItems.add(
                        Triple(
                            getString(R.string.ticket), R.drawable.ic_ticket, TicketFragment()
                        )
                    )
                }
            } else if (getPreferenceHelper().getUserType() > 2) {
                tabItems.add(
                    Triple(
                        getString(R.string.ticket), R.drawable.ic_ticket, TicketFragment()
                    )
                )
            }
        }
        // Support is shown only for user types above 2, whatever the chat or ticket flags.
        if (getPreferenceHelper().getUserType() > 2) {
            tabItems.add(
                Triple(
                    getString(R.string.support), R.drawable.ic_support, SupportFragment()
                )
            )
        }
        binding.tabLayout.apply {
            for (item in tabItems) {
                this.addTab(this.newTab().setIcon(item.second).setText(item.first))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar()
        setToolbarTitle(getString(R.string.drawer_00002))
        setupTabs()
        val supportPagerAdapter = SupportPagerAdapter(this, tabItems)
        binding.viewPager.adapter = supportPagerAdapter
        // attach() fills the TabLayout from the adapter's pages through configureTab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                val title = tabItems[position].first
                val fragmentInstance = tabItems[position].third
                setToolbarTitle(title)
                // Elevation is 0 on the Ticket page and 10 on every other page.
                setToolbarElevation(
                    if (fragmentInstance is TicketFragment) {
                        0f
                    } else {
                        10.0f
                    }
                )
            }
        })
    }

}
