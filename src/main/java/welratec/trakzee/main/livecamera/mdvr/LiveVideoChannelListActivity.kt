/*
 * Lists the channels passed in the "liveVideoList" extra and lets the user pick some to return to
 * the caller. The options menu only toggles the confirmed flag: the confirm item sets it and home
 * clears it. The back-press callback registered in onCreate reads that flag. When it is set and at
 * least one channel is selected, the callback returns the selection with result code 1001 before
 * finishing. In every other case it finishes with no result, or stays open when nothing is
 * selected.
 */
package welratec.trakzee.main.livecamera.mdvr

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.recyclerview.widget.LinearLayoutManager
import welratec.trakzee.R
import welratec.trakzee.adapter.LiveVideoChannelListAdapter
import welratec.trakzee.databinding.ActivityLiveStreamingChannelBinding
import welratec.trakzee.widget.BaseActivity

class LiveVideoChannelListActivity :
    BaseActivity<ActivityLiveStreamingChannelBinding>(ActivityLiveStreamingChannelBinding::inflate) {

    /**
     * Star-projected because the element type is not fixed here; the adapter receives the list as
     * is.
     */
    private var liveVideoList: ArrayList<*> = ArrayList<Any?>()
    /**
     * Initialised only in setupRecyclerView, which runs only for a non-empty list, so any code
     * that uses it must first check that the list has items.
     */
    private lateinit var channelListAdapter: LiveVideoChannelListAdapter
    private var confirmed: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()
        getUiUtils().setStatusBarColor(this, R.color.colorPrimaryDark)
        setNavigationIcon(R.drawable.ic_back)

        val title = getString(R.string.channels)
        setToolbarTitle(title)

        if (intent.extras != null) {
            // A missing or mistyped extra becomes an empty list, which shows the no-data layout.
            liveVideoList =
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    intent.getSerializableExtra("liveVideoList", ArrayList::class.java)
                else @Suppress("DEPRECATION") intent.getSerializableExtra(
                    "liveVideoList"
                ) as? ArrayList<*>)
                    ?: ArrayList<Any?>()
        }

        // The default visibilities are set first and then swapped when the list is empty.
        getBinding().lytNoData.llNoData.setVisibility(View.GONE)
        getBinding().rvChannelList.setVisibility(View.VISIBLE)
        if (liveVideoList.isEmpty()) {
            getBinding().lytNoData.llNoData.setVisibility(View.VISIBLE)
            getBinding().rvChannelList.setVisibility(View.GONE)
        } else {
            setupRecyclerView()
        }
        // Registered with this activity as the lifecycle owner, so the callback is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }


    /**
     * When the user has [confirmed], returns the selected channels as the result; otherwise just closes.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (confirmed) {
                    // Checked before the adapter is touched, because with an empty list the
                    // lateinit adapter was never set.
                    if (liveVideoList.size <= 0) {
                        confirmed = false
                        finish()
                        return
                    }
                    // The first element of the selection pair gives the count. With none selected,
                    // confirmed is cleared so the user must confirm again, and the screen stays
                    // open.
                    if (channelListAdapter?.getSelectedChannels()?.first?.size!! == 0) {
                        confirmed = false
                        showMessage(getString(R.string.select_at_least_one_channel))
                        return
                    }
                    val intent = Intent()
                    intent.putExtra("channelList", channelListAdapter?.getSelectedChannels()?.second)
                    // The code 1001 is the one a caller must test for; it is not RESULT_OK.
                    setResult(1001, intent)
                } else {
                    confirmed = false
                }
                finish()
            }
        }

    private fun setupRecyclerView() {
        getBinding().rvChannelList.setLayoutManager(
            LinearLayoutManager(this)
        )
        channelListAdapter =
            LiveVideoChannelListAdapter(this@LiveVideoChannelListActivity)
        getBinding().rvChannelList.setAdapter(
            channelListAdapter
        )
        channelListAdapter?.addAll(liveVideoList)
    }

    enum class VideoType {
        HLS,
        RTMP
    }

    /* Menu */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_confirm, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     *  menu click handler
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Both items are still passed to super, so any handling in the base class also runs.
        if (item.getItemId() == android.R.id.home) confirmed = false
        else if (item.getItemId() == R.id.action_confirm)
            confirmed = true
        return super.onOptionsItemSelected(item)
    }
}
