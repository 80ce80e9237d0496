package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.android.material.tabs.TabLayout
import java.util.Hashtable
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV3Binding
import welratec.trakzee.extension.getCurrencySymbol
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettings
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

/**
 * Playback screen. This section fills the stoppage detail panel for one clicked map marker and
 * moves the camera to it.
 */
class PlaybackActivityV3 : BaseMapActivity<ActivityPlaybackV3Binding>(), View.OnClickListener,
    DialogPlaybackSettings.ClickIntegration, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick,
    PlaybackTripStickyHeaderV2.SectionCallback, SeekBar.OnSeekBarChangeListener,
    PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener {

    // ── Speed ───────────────────────────────────────────────────────────────
    private var speedUnit = "km/h"

    // ── Playback data ───────────────────────────────────────────────────────
    private var tripWisePlaybackItem = TripWisePlaybackItem()
    /**
     * The first path point is the baseline for the distance shown on data point markers, so this
     * list must be non-empty before such a marker is shown.
     */
    private var pathItems = arrayListOf<TripWisePlaybackItem.Trip.Path>()

    /**
     * Acts only as a gate here: while this list is empty, a marker click changes nothing on
     * screen.
     */
    private var markerDetails = arrayListOf<PlayBackMarkerDetail>()
    private var loadedItems = arrayListOf<Any>()
    private val cachedItems = arrayListOf<Any>()

    private lateinit var markerCache: Hashtable<Any, Any>

    // ── Settings ─────────────────────────────────────────────────────────────
    private lateinit var playbackSettingItem: PlaybackSettingItem

    private var pageIndex = 0
    private var accentColor = 0

    // ─────────────────────────────────────────────────────────────────────────
    // MARKER CLICK HANDLING
    // ─────────────────────────────────────────────────────────────────────────

    private fun showMarkerDetails(item: PlayBackMarkerDetail) {
        // Nothing happens for an empty list, even when the clicked item itself is complete.
        if (markerDetails.size > 0) {
            hideMapControls()

            // One drawable serves the count badge for every type. Each branch tints it with its
            // own marker color before assigning it.
            val drawable = ContextCompat.getDrawable(this, R.drawable.bg_marker_count)

            binding.layPlaybackStoppage.layStoppageDetail.visibility = View.VISIBLE
            setToolbarTitle(getString(R.string.route_preview))
            binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE

            // Listeners are re-bound on every call so they capture the item just clicked, not an
            // earlier one.
            binding.layPlaybackStoppage.btnMarkerAction.setOnClickListener { onMarkerActionClick(item, it) }
            binding.layPlaybackStoppage.btnClearRoute.setOnClickListener { onClearRouteClick(it) }

            // default hide video layout
            binding.layPlaybackStoppage.btnAlertVideo.visibility = View.GONE
            binding.layPlaybackStoppage.btnAlertImage.visibility = View.GONE
            binding.layPlaybackStoppage.btnAlertDetail.visibility = View.GONE
            // isInvisible keeps the view's space in the layout, unlike GONE, so the rows around it
            // do not shift.
            binding.layPlaybackStoppage.ivLoadEvent.isInvisible = true

            binding.layPlaybackStoppage.tvCount.isInvisible = true
            binding.layPlaybackStoppage.groupDriverInfo.isVisible = false

            try {
                // Each branch returns the marker position. An unknown type yields null, which
                // makes the camera step below throw; the panel is then left filled but the camera
                // stays where it was.
                val latlng = when (item.type) {

                    "typeAlert" -> {
                        binding.layPlaybackStoppage.ivLoadEvent.isVisible = true

                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = true
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        val details = item.alertDetail
                        binding.layPlaybackStoppage.ivLoadEvent.setImageBitmap(
                            alertIconHelper().createAlertIcon(
                                details.alertNo, 0, details.type, false
                            )
                        )
                        binding.layPlaybackStoppage.tvLocation.text = details.location
                        binding.layPlaybackStoppage.tvDriverInfo.text = details.driverInfo
                        // Alerts have no duration. This clears any text left from an earlier
                        // marker.
                        binding.layPlaybackStoppage.tvDuration.text = ""
                        // Private-mode alerts (case-insensitive match) and categories 85 and 86
                        // show their information text as the title. All others show the alert
                        // type.
                        binding.layPlaybackStoppage.tvTitle.text = if (details.type.contains(
                                "Private_mode", ignoreCase = true
                            )
                        ) details.information
                        else if (details.category in listOf(85, 86)) details.information
                        else details.type

                        // An alert has one timestamp. It goes in the end slot, and the start slot
                        // shows a placeholder.
                        binding.layPlaybackStoppage.tvStartTime.text = "--"
                        binding.layPlaybackStoppage.tvEndTime.text = details.alertDateTime

                        val latLng = details.position()

                        // Media is offered when either a non-blank video URL or a non-empty image
                        // link exists. The buttons' visibility is left as set above; only their
                        // listeners are bound here.
                        if (details.videoUrl.isNotBlank() || details.imageLink.isNotEmpty()) {
                            binding.layPlaybackStoppage.groupAlertMedia.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.btnAlertVideo.setOnClickListener { onAlertVideoClick(details, it) }
                            binding.layPlaybackStoppage.btnAlertImage.setOnClickListener { onAlertImageClick(details, it) }
                            binding.layPlaybackStoppage.btnAlertDetail.setOnClickListener { onAlertDetailClick(details, it) }
                        }
                        latLng
                    }

                    "typeFlag" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = false
                        item.flagItem.let { flagItem ->
                            binding.layPlaybackStoppage.tvLocation.text = flagItem.location
                            drawable?.let {
                                it.setTint(
                                    ContextCompat.getColor(
                                        this@PlaybackActivityV3, R.color.flag_marker
                                    )
                                )
                                // For flags this tinted background is replaced just below by the
                                // start or end flag icon.
                                binding.layPlaybackStoppage.tvCount.background = it
                            }
                            binding.layPlaybackStoppage.tvStartTime.text = flagItem.time
                            binding.layPlaybackStoppage.tvEndTime.text = ""

                            // A null flagName throws here and lands in the catch below, leaving
                            // the panel partly filled. Any name containing "start" counts as the
                            // start flag; every other name counts as the end flag.
                            if (item.flagName!!.lowercase(Locale.getDefault()).contains("start", true)) {
                                binding.layPlaybackStoppage.tvStartTime.text = flagItem.time
                                binding.layPlaybackStoppage.tvEndTime.text = ""
                                binding.layPlaybackStoppage.tvTitle.text = getString(R.string.start) + " "
                                binding.layPlaybackStoppage.tvDuration.text = ""

                                binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_flag_start)
                            } else {
                                binding.layPlaybackStoppage.tvStartTime.text = ""
                                binding.layPlaybackStoppage.tvTitle.text = getString(R.string.end) + " "
                                binding.layPlaybackStoppage.tvEndTime.text = flagItem.time
                                binding.layPlaybackStoppage.tvDuration.text = ""
                                binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_flag_end)
                            }

                            binding.layPlaybackStoppage.tvCount.text = ""
                            flagItem.position()
                        }
                    }

                    "typeIdle" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = true
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        item.idleItem.let { idleItem ->
                            binding.layPlaybackStoppage.tvLocation.text = idleItem.location
                            drawable?.let {
                                it.setTint(
                                    ContextCompat.getColor(
                                        this@PlaybackActivityV3, R.color.idle_marker
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = it
                            }
                            binding.layPlaybackStoppage.tvCount.text = idleItem.idleNo
                            binding.layPlaybackStoppage.tvTitle.text = getString(R.string.idle) + " - "
                            binding.layPlaybackStoppage.tvDuration.text = idleItem.duration
                            binding.layPlaybackStoppage.tvStartTime.text = idleItem.startDateTime
                            binding.layPlaybackStoppage.tvEndTime.text = idleItem.endDateTime
                            binding.layPlaybackStoppage.tvDriverInfo.text = idleItem.driverInfo
                            idleItem.position()
                        }
                    }

                    "typeInactive" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.VISIBLE

                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = true
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        item.inactiveItem.let { inactiveItem ->
                            drawable?.let {
                                it.setTint(
                                    ContextCompat.getColor(
                                        this@PlaybackActivityV3, R.color.inactive_marker
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = it
                            }
                            binding.layPlaybackStoppage.tvCount.text = inactiveItem.inactiveNo
                            binding.layPlaybackStoppage.tvStartTime.text = inactiveItem.inactiveDateTime
                            binding.layPlaybackStoppage.tvEndTime.text = inactiveItem.activeDateTime
                            binding.layPlaybackStoppage.tvLocation.text = inactiveItem.inactiveLocation
                            binding.layPlaybackStoppage.tvTitle.text = getString(R.string.inactive) + " - "
                            binding.layPlaybackStoppage.tvDuration.text = inactiveItem.duration
                            binding.layPlaybackStoppage.tvDriverInfo.text = inactiveItem.driverInfo
                            inactiveItem.position()
                        }
                    }

                    "typeToll" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.GONE
                        binding.layPlaybackStoppage.groupExtraInfo.visibility = View.GONE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = false
                        item.tollItem.let { tollItem ->
                            drawable?.let {
                                it.setTint(
                                    ContextCompat.getColor(
                                        this@PlaybackActivityV3, R.color.toll_marker
                                    )
                                )
                                binding.layPlaybackStoppage.tvTollCount.background = it
                            }
                            binding.layPlaybackStoppage.tvTollCount.text = tollItem.tollNo
                            binding.layPlaybackStoppage.tvTollName.text = tollItem.tollName
                            binding.layPlaybackStoppage.tvTollArrival.text = DateUtility
                                .getFormattedDateTime(this@PlaybackActivityV3, tollItem.arrivalMillis)
                            binding.layPlaybackStoppage.tvTollLocation.text = tollItem.location
                            // The symbol is prefixed with no space, e.g. symbol "€" and cost
                            // "3.40" give "€3.40".
                            binding.layPlaybackStoppage.tvTollCost.text =
                                getCurrencySymbol(tollItem.currencyUnit) + tollItem.tollCost
                            tollItem.position()
                        }
                    }

                    "typeStop" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = true
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = true
                        item.stopItem.let { stopItem ->
                            binding.layPlaybackStoppage.tvLocation.text = stopItem.location
                            binding.layPlaybackStoppage.tvStartTime.text = stopItem.arrival
                            binding.layPlaybackStoppage.tvEndTime.text = stopItem.departure
                            binding.layPlaybackStoppage.tvDriverInfo.text = stopItem.driverInfo
                            binding.layPlaybackStoppage.tvCount.text = item.stopItem.stopNo
                            drawable?.let {
                                it.setTint(
                                    ContextCompat.getColor(
                                        this@PlaybackActivityV3, R.color.stop_marker
                                    )
                                )
                                binding.layPlaybackStoppage.tvCount.background = it
                            }
                            binding.layPlaybackStoppage.tvTitle.text = getString(R.string.stop) + " - "
                            binding.layPlaybackStoppage.tvDuration.text = stopItem.halt
                            binding.layPlaybackStoppage.tvAvgSpeed.text =
                                "${stopItem.avgSpeed} ${tripWisePlaybackItem.vehicleInfo?.speedUnit}"
                            binding.layPlaybackStoppage.tvMaxSpeed.text =
                                "${stopItem.maxSpeed} ${tripWisePlaybackItem.vehicleInfo?.speedUnit}"
                            binding.layPlaybackStoppage.tvAlertCount.text = stopItem.noOfAlert.toString()
                            binding.layPlaybackStoppage.tvTotalDistance.text =
                                "${stopItem.distance.totalDistance} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}"
                            binding.layPlaybackStoppage.tvDistanceFromLastStop.text =
                                "${stopItem.distance.fromLastStop} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}"
                            binding.layPlaybackStoppage.tvDifferenceDistance.text =
                                "${stopItem.distance.differenceDistance} ${tripWisePlaybackItem.vehicleInfo?.distanceUnit}"
                            // Stop durations always carry a literal "hrs" suffix, whatever format
                            // the values use.
                            binding.layPlaybackStoppage.tvDurationFromLastStop.text =
                                "${stopItem.duration.fromLastStop} hrs"
                            binding.layPlaybackStoppage.tvTotalDuration.text = "${stopItem.duration.totalDuration} hrs"
                            binding.layPlaybackStoppage.tvDifferenceDuration.text =
                                "${stopItem.duration.differenceDuration} hrs"

                            binding.layPlaybackStoppage.btnStoppageDetail.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.btnStoppageDetail.setOnClickListener { onStoppageDetailClick(stopItem, it) }
                            stopItem.position()
                        }
                    }

                    "typeLoad" -> {
                        binding.layPlaybackStoppage.ivLoadEvent.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupStoppage.visibility = View.VISIBLE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = true
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        item.loadEvent.let { loadEvent ->
                            binding.layPlaybackStoppage.tvLocation.text = loadEvent.location
                            binding.layPlaybackStoppage.tvDriverInfo.text = loadEvent.driverInfo
                            binding.layPlaybackStoppage.tvStartTime.text =
                                "${loadEvent.startDate} ${loadEvent.startTime} - (${loadEvent.startWeight} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            binding.layPlaybackStoppage.tvEndTime.text =
                                "${loadEvent.endDate} ${loadEvent.endTime} - (${loadEvent.endWeight} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            // Compared in lowercase with the English locale so device locale rules
                            // cannot change the match. "Loading" in any case gets the loading
                            // icon; every other event gets the unloading icon.
                            binding.layPlaybackStoppage.tvCount.background =
                                if (loadEvent.event.lowercase(Locale.ENGLISH) == "loading") ContextCompat.getDrawable(
                                    this@PlaybackActivityV3, R.drawable.ic_loading
                                )
                                else ContextCompat.getDrawable(
                                    this@PlaybackActivityV3, R.drawable.ic_unloading
                                )
                            binding.layPlaybackStoppage.tvTitle.text = "${item.loadEvent.event} - "
                            // Example: duration "00:20", weightDifference 150 and load unit "kg"
                            // give "00:20(150 kg)".
                            binding.layPlaybackStoppage.tvDuration.text = "${loadEvent.duration}(${loadEvent.weightDifference} ${tripWisePlaybackItem.vehicleInfo?.loadUnit})"
                            loadEvent.position()
                        }
                    }

                    "typeDataPoint" -> {
                        binding.layPlaybackStoppage.tvCount.isVisible = true
                        binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                        binding.layPlaybackStoppage.groupTripDetail.visibility = View.GONE
                        binding.layPlaybackStoppage.layPlaybackControl.visibility = View.GONE
                        binding.layPlaybackStoppage.groupDriverInfo.isVisible = false
                        binding.layPlaybackStoppage.groupMoreDetail.isVisible = false
                        item.dataPointItem.let { dataPointItem ->
                            binding.layPlaybackStoppage.tvDataPointTime.text = DateUtility.formatMillis(
                                "dd-MM-yyyy ${if (Utility.is24HourFormat()) "hh:mm" else "h:mm a"}",
                                dataPointItem.millis
                            )
                            binding.layPlaybackStoppage.tvStatus.text = dataPointItem.status
                            binding.layPlaybackStoppage.odometerView.value = dataPointItem.odometer
                            binding.layPlaybackStoppage.tvSpeed.text = dataPointItem.speed
                            binding.layPlaybackStoppage.tvSpeedUnit.text = speedUnit
                            binding.layPlaybackStoppage.tvDistance.text =
                                "%.2f".format(dataPointItem.km - pathItems[0].km)
                            // The distance unit is the part of speedUnit before "/", so "km/h"
                            // gives "km". A unit with no "/" is used whole.
                            binding.layPlaybackStoppage.tvDistanceUnit.text = speedUnit.split("/")[0]

                            // "--" is treated the same as a blank value: no fuel reading.
                            if (dataPointItem.fuel.isNotBlank() && dataPointItem.fuel != "--") {
                                binding.layPlaybackStoppage.groupFuel.visibility = View.VISIBLE
                                binding.layPlaybackStoppage.tvFuel.text = dataPointItem.fuel
                                binding.layPlaybackStoppage.tvFuelUnit.visibility = View.GONE

                                // A single token such as "12.5" has no unit of its own, so the
                                // separate unit label is shown. A value like "12.5 L" already
                                // carries its unit.
                                if (dataPointItem.fuel.split(" ").size == 1) binding.layPlaybackStoppage.tvFuelUnit.visibility = View.VISIBLE
                            } else binding.layPlaybackStoppage.groupFuel.visibility = View.GONE

                            binding.layPlaybackStoppage.tvDataPointLocation.text = dataPointItem.location
                            binding.layPlaybackStoppage.tvDataPointDriver.text = dataPointItem.driverInfo
                            // The driver row is shown only when there is driver text.
                            binding.layPlaybackStoppage.groupDriver.isVisible = dataPointItem.driverInfo.isNotEmpty()
                            dataPointItem.position()
                        }
                    }

                    else -> null
                }

                // Past zoom 15.6 the camera jumps to the marker; at or below it, it animates.
                if (getZoomLevel() > 15.6) moveCameraTo(latlng!!)
                else animateCameraTo(latlng!!)
            } catch (ex: Exception) {
                // Any failure inside the branches is only logged. Views updated before the failure
                // keep their new content.
                ex.printStackTrace()
            }
        }
    }


}
