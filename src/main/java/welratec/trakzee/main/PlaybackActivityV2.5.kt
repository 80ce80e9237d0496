package welratec.trakzee.main

import android.content.res.Configuration
import android.os.CountDownTimer
import android.view.View
import android.widget.SeekBar
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.util.ArrayList
import java.util.Locale
import kotlin.Pair
import welratec.trakzee.adapter.PlaybackMoreAlertAdapter
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV2Binding
import welratec.trakzee.extension.loadMarkerBitmap
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.DialogPlaybackSettingsV2
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

class PlaybackActivityV2 : BaseMapActivity<ActivityPlaybackV2Binding>(), View.OnClickListener,
    DialogPlaybackSettingsV2.ClickIntegration, PlaybackTripStickyHeaderV2.SectionCallback,
    SeekBar.OnSeekBarChangeListener, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener,
    PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {

    private var playbackIndex = 0
    private var timer: CountDownTimer? = null
    private var isAnimating = false
    private var lastLatLng: LatLng? = null
    private var idleIndexCount = 0
    private var loadIndexCount = 0
    private var primaryMarker: Any? = null
    private var vehicleMarker: Any? = null
    private var cachedSelectionIndex = 0
    private var idleValue = 0
    private var speedThreshold = 0
    private var pendingPair: Pair<TripWisePlaybackItem, ArrayList<Int>>? = null
    private var alertList = ArrayList<Int>()
    private var pathList = ArrayList<Any>()
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()
    private var dataPointMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var allMarkerDetails = ArrayList<PlayBackMarkerDetail>()
    private var alertMarkers = ArrayList<Any>()
    private var animationDelay = 250L
    private var speedUnit = "km/h"

    private fun handleConfigurationChange(newConfig: Configuration) {}

    companion object {
        /**
         * Reading this before it is assigned throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PlaybackActivityV2
    }

    /**
     * Start playback from current progress
     */
    private fun startPlayback() {
        if (pathList.size > 0) {
            showRoutes(false)
            val startKm = (pathList[0] as TripWisePlaybackItem.Trip.Path).km
            // Forget the previous position when playing from the beginning
            if (playbackIndex == 0) {
                lastLatLng = null
            }

            try {
                // The duration is the current epoch time in milliseconds, so the timer effectively
                // never finishes and ticks every animationDelay ms. Playback ends only when
                // stopTimer() cancels it.
                timer = object : CountDownTimer(System.currentTimeMillis(), animationDelay) {
                    override fun onFinish() {}

                    override fun onTick(millisUntilFinished: Long) {
                        try {
                            // An index equal to the size means every point has been drawn, and the
                            // else branch resets the state for a new run.
                            if (playbackIndex != pathList.size) {
                                val path = pathList[playbackIndex] as TripWisePlaybackItem.Trip.Path
                                // Detach the listener so the programmatic update is not handled as a user seek
                                binding.seekBar.setOnSeekBarChangeListener(null)
                                binding.seekBar.progress = playbackIndex
                                binding.seekBar.setOnSeekBarChangeListener(this@PlaybackActivityV2)
                                val position = LatLng(path.lat, path.lon)
                                // Without a selected date, the factor stays 0 and no bearing is
                                // computed.
                                if (Utility.isEmptyDate(selectedDate)) {
                                    playbackSpeedFactor = 0f
                                } else {
                                    bearingAngle = 0.5f
                                    playbackSpeedFactor = path.angle.toFloat()
                                    // When the point carries no angle, the bearing from the
                                    // previously drawn point is used instead.
                                    if (playbackSpeedFactor == 0f && lastLatLng != null && lastLatLng !== position) {
                                        playbackSpeedFactor = Utility.bearingBetween(lastLatLng, position)
                                    }
                                }
                                val time = DateUtility.formatMillis(
                                    if (Utility.is24HourFormat()) "HH:mm" else "h:mm a",
                                    path.millis
                                )
                                // Lowercasing turns "PM" into "pm" in the 12-hour format.
                                binding.tvTime.text = time.lowercase(Locale.getDefault())
                                binding.tvSpeed.text = path.speed
                                binding.tvSpeedUnit.text = speedUnit
                                binding.tvDate.text = DateUtility.formatMillis("dd-MM-yyyy", path.millis)
                                // Distance covered since the first point, e.g. km 12.30 - 10.05
                                // gives "2.25". It uses the default locale, so the decimal
                                // separator may be a comma.
                                val distance = String.format("%.2f", path.km - startKm)
                                // Takes the part before "/" of the speed unit, e.g. "km" from
                                // "km/h".
                                binding.labelSix.text = "$distance ${speedUnit.split("/")[0]}"
                                cameraPosition = position
                                // Clearing the camera position on the last point stops the camera
                                // from following after the end.
                                if (pathList.size - 1 == playbackIndex) {
                                    cameraPosition = null
                                }
                                val activity: BaseActivity = this@PlaybackActivityV2
                                val bitmap = activity.loadMarkerBitmap(
                                    activity.getVehicleIconProvider().getStatusIcon(selectedDate, path.status)
                                )
                                if (vehicleMarker == null) {
                                    // The start position and last status always come from the
                                    // first point, not from the point being drawn.
                                    startLatLng = (pathList[0] as TripWisePlaybackItem.Trip.Path).position()
                                    lastStatus = (pathList[0] as TripWisePlaybackItem.Trip.Path).status
                                    vehicleMarker = addMarker(path.position(), bitmap, bearingAngle, bearingAngle)
                                } else {
                                    startLatLng = (pathList[0] as TripWisePlaybackItem.Trip.Path).position()
                                    lastStatus = (pathList[0] as TripWisePlaybackItem.Trip.Path).status
                                    updateMarker(vehicleMarker!!, path.position(), bitmap, playbackSpeedFactor)
                                }
                                lastLatLng = position
                                // The index is advanced after drawing, so the seek bar shows the
                                // point just drawn and the next tick takes the following one.
                                playbackIndex++
                                moveCameraTo(position)
                            } else {
                                playbackIndex = 0
                                isAnimating = false
                                binding.checkBox.isChecked = false
                                onPlaybackCompleted()
                                removeMarker(primaryMarker)
                                removeMarker(secondaryMarker)
                                primaryMarker = null
                                secondaryMarker = null
                                binding.seekBar.progress = 0
                            }
                        } catch (e: Exception) {
                            // A failure on one tick is only logged, and the timer carries on with
                            // the next tick.
                            e.printStackTrace()
                        }
                    }
                }.start()
            } catch (e: Exception) {
                showToast("error in play ")
                e.printStackTrace()
            }
        } else {
            // With no points, the controls are reset to zero and any running timer is cancelled
            // before the user is told no data was found.
            playbackIndex = 0
            isAnimating = false
            seekToProgress(0)
            binding.checkBox.isChecked = false
            binding.labelSix.text = "0.0 ${speedUnit.split("/")[0]}"
            stopTimer()
            showToast(getString(welratec.trakzee.R.string.no_data_found))
        }
    }

    private fun addIdleMarkers(trip: TripWisePlaybackItem.Trip) {
        // Idles are sorted by time so that their numbers follow chronological order. The counter
        // is a field, so numbering carries on across trips.
        trip.idle.sortWith(compareBy { it.idleMillis })
        for (i in trip.idle.indices) {
            idleIndexCount++
            trip.idle[i].idleNo = idleIndexCount.toString()
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.idle[i].idleMillis,
                    "typeIdle",
                    markerDetails.size,
                    trip.idle[i],
                    trip.idle[i].idleNo
                )
            )
        }
    }

    private fun stopTimer() {
        // Does nothing when no timer was created. The reference is kept after cancelling.
        timer?.let {
            it.cancel()
        }
    }

    private fun addLoadMarkers(trip: TripWisePlaybackItem.Trip) {
        // Loads are sorted by start time before numbering, and the counter carries on across trips
        // as with idles.
        trip.loadEvent.sortWith(compareBy { it.startTimeMillis })
        for (i in trip.loadEvent.indices) {
            loadIndexCount++
            trip.loadEvent[i].loadNo = loadIndexCount.toString()
            markerDetails.add(
                PlayBackMarkerDetail(
                    trip.loadEvent[i].startTimeMillis,
                    "typeLoad",
                    markerDetails.size,
                    trip.loadEvent[i],
                    trip.loadEvent[i].loadNo
                )
            )
        }
    }

    private fun filterMarkers(
        showAlert: Boolean,
        showIdle: Boolean,
        showInactive: Boolean,
        showDataPoint: Boolean,
        showToll: Boolean,
        showLoad: Boolean,
        iStoppageGreaterThen: Int
    ) {
        markerDetails.clear()
        var dataPointIndex = 1
        var loadIndex = 1
        var tollIndex = 1
        var idleIndex = 1
        var filterIndex = 0
        for (detail in allMarkerDetails) {
            // Details without a type are skipped and take no filterIndex.
            val type = detail.type ?: continue
            when (type) {
                "typeDataPoint" -> {
                    val dataPointItem = detail.dataPointItem
                    // Data point numbers are given before the visibility check, so hidden data
                    // points still use up a number. If the first of two is hidden, the shown one
                    // is numbered "2".
                    dataPointItem.marker = (dataPointIndex++).toString()
                    if (showDataPoint) {
                        dataPointMarkerDetails.add(detail)
                        detail.index = filterIndex
                        // Visible data points go to dataPointMarkerDetails rather than
                        // markerDetails, yet they still take a slot in the shared filterIndex
                        // sequence.
                        filterIndex++
                    }
                }
                "typeFlag" -> {
                    // Flags are kept regardless of the filter switches.
                    markerDetails.add(detail)
                    detail.index = filterIndex
                    filterIndex++
                }
                "typeIdle" -> {
                    // An idle entry is shown only when its parsed duration is at least idleValue,
                    // and it is then renumbered from 1.
                    if (showIdle && Utility.parseNumber(detail.idleItem.duration) >= idleValue) {
                        detail.idleItem.idleNo = idleIndex.toString()
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                        idleIndex++
                    }
                }
                "typeLoad" -> {
                    val loadEvent = detail.loadEvent
                    // Load numbers also count hidden loads, unlike idle numbers, which only
                    // advance for idle markers that are shown.
                    loadEvent.loadNo = (loadIndex++).toString()
                    if (showLoad) {
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    }
                }
                "typeStop" -> {
                    val stopItem = detail.stopItem
                    // Start, Continue and End stops are always kept, whatever their halt. Other
                    // stops need a halt of at least iStoppageGreaterThen.
                    if (stopItem.stopNo.equals("start", ignoreCase = true) ||
                        stopItem.stopNo.equals("Continue", ignoreCase = true) ||
                        stopItem.stopNo.equals("End", ignoreCase = true)
                    ) {
                        stopItem.stopNo = stopItem.stopNo
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    } else if (Utility.parseNumber(stopItem.halt) >= iStoppageGreaterThen) {
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    }
                }
                "typeToll" -> {
                    val tollItem = detail.tollItem
                    tollItem.tollNo = (tollIndex++).toString()
                    if (showToll) {
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    }
                }
                "typeAlert" -> {
                    if (showAlert) {
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    }
                }
                "typeInactive" -> {
                    if (showInactive) {
                        markerDetails.add(detail)
                        detail.index = filterIndex
                        filterIndex++
                    }
                }
            }
        }
        // Move the start flag to the front and the end flag to the back
        for (i in markerDetails.size - 1 downTo 0) {
            val temp = markerDetails[i]
            if (temp.flagName.equals("start", ignoreCase = true)) {
                markerDetails.removeAt(i)
                markerDetails.add(0, temp)
            } else if (temp.flagName.equals("end", ignoreCase = true)) {
                markerDetails.removeAt(i)
                markerDetails.add(markerDetails.size, temp)
            }
        }
        addTripMarkers()
    }
}
