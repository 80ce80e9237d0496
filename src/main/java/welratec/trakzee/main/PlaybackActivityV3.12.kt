package welratec.trakzee.main

import android.annotation.SuppressLint
import android.content.Intent
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.updateLayoutParams
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.dpToPx
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(),
    View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration,
    PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2,
    TabLayout.OnTabSelectedListener
{
    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV3
    }

    private var isPlaying = false
    private var markerCache: Hashtable<*, *>? = null
    private var extraData: Any? = null

    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.x, menu)
        menu?.findItem(R.id.rr)?.let {
            // This item starts hidden.
            it.isVisible = false
        }

        binding.panelPlaybackBottomSheet.appBarLayout.addOnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            onAppBarOffsetChanged(
                this@PlaybackActivityV3,
                menu,
                appBarLayout,
                verticalOffset
            )
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        // The launcher is unregistered before the activity is torn down.
        activityLauncher.unregister()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.rr -> {
                // The menu item reuses the More button's click handling.
                binding.panelPlaybackBottomSheet.btnMore.performClick()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Runs for user drags and code-driven changes alike, since fromUser is not checked.
        updatePlaybackPosition(progress)
    }

    override fun onResume() {
        super.onResume()

        // Reload the screen when the map provider was changed in the settings
        if (currentMapProvider() != VTSApplication.config().mapProvider()) {
            // The activity is relaunched with its own intent, so the same extras reach the new
            // instance; this instance only records the new provider.
            finish()
            startActivity(intent)
            setMapProvider(VTSApplication.config().mapProvider())
        }

        // Re-create the map when the map type was changed in the settings
        if (currentMapType() != viewModel.getMapType()) {
            // The old map is released before a new one is created, so two map instances never
            // exist at once.
            releaseMap()
            initMap()
            setMapType(viewModel.getMapType())
        }
    }

    // The timer stops while the thumb is dragged, so playback does not move the bar under the
    // finger.
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        cancelTimer()
    }

    // Playback resumes after a seek only if it was playing before; a seek while paused leaves it
    // paused.
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        if (isPlaying) {
            startPlayback()
        }
    }

    inner class BottomSheetCallback : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheetView: View, newState: Float) {
        }

        @SuppressLint("SwitchIntDef")
        override fun onStateChanged(bottomSheetView: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_DRAGGING -> {
                    // The toolbar is hidden while the sheet is being dragged.
                    binding.panelPlaybackBottomSheet.toolbar.updateLayoutParams { height = 0 }
                }

                BottomSheetBehavior.STATE_COLLAPSED -> {
                    if (this@PlaybackActivityV3.isShowDataPoints) {
                        WindowInsetsControllerCompat(window, binding.root).a(
                            WindowInsetsCompat.Type.e()
                        )
                    }

                    // Disable app bar scrolling
                    setAppBarScrollingEnabled(false)
                    binding.panelPlaybackBottomSheet.toolbar.updateLayoutParams { height = 0 }

                    val layoutParams = binding.panelPlaybackBottomSheet.headerView.layoutParams as CollapsingToolbarLayout.LayoutParams
                    // 35dp sits the header below the collapsed sheet's top; at density 2.0 that is
                    // 70 px.
                    layoutParams.topMargin = 35.0.dpToPx().toInt()
                    binding.panelPlaybackBottomSheet.headerView.layoutParams = layoutParams


                    binding.panelPlaybackBottomSheet.appBarLayout.setExpanded(true)

                }

                BottomSheetBehavior.STATE_EXPANDED -> {
                    WindowInsetsControllerCompat(window, binding.root).f(
                        WindowInsetsCompat.Type.e()
                    )



                    // Give the toolbar the action bar height and move the header below it
                    binding.panelPlaybackBottomSheet.toolbar.updateLayoutParams {
                        val typedValue = TypedValue()
                        // If actionBarSize cannot be resolved, the toolbar height and header
                        // margin stay as they were.
                        if (theme.resolveAttribute(
                                android.R.attr.actionBarSize,
                                typedValue,
                                true
                            )
                        ) {
                            // For example, an action bar size of 56dp at density 3.0 gives 168 px.
                            height = TypedValue.complexToDimensionPixelSize(
                                typedValue.data, resources.displayMetrics
                            )


                            // The header's top margin matches the toolbar height so the header
                            // starts just below the toolbar.
                            val margin = height
                            val layoutParams = binding.panelPlaybackBottomSheet.headerView.layoutParams as CollapsingToolbarLayout.LayoutParams
                            layoutParams.topMargin = margin
                            binding.panelPlaybackBottomSheet.headerView.layoutParams = layoutParams



                        }
                    }


                    // Disable app bar scrolling
                    setAppBarScrollingEnabled(false)
                }

                else -> {
                    // Do nothing
                }
            }
        }
    }

}
