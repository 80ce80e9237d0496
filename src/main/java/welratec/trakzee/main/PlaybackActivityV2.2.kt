package welratec.trakzee.main

import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.tabs.TabLayout
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.adapter.PlaybackMoreAlertAdapter
import welratec.trakzee.adapter.PlaybackMoreAlertAdapterV2
import welratec.trakzee.adapter.PlaybackTripAdapterV2
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivityPlaybackV2Binding
import welratec.trakzee.extension.currencySymbol
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PlayBackMarkerDetail
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.widget.DialogPlaybackSettingsV2
import welratec.trakzee.widget.PlaybackTripStickyHeaderV2

/**
 * Playback screen on a map that receives the settings dialog, sticky trip header, seek bar, tab
 * and list adapter callbacks itself.
 */
class PlaybackActivityV2 : BaseMapActivity<ActivityPlaybackV2Binding>(), View.OnClickListener,
    DialogPlaybackSettingsV2.ClickIntegration, PlaybackTripStickyHeaderV2.SectionCallback
    , SeekBar.OnSeekBarChangeListener, PlaybackMoreAlertAdapterV2.OnMoreAlertRecycleItemClick
    , PlaybackTripAdapterV2.PlaybackTripClickListenerV2, TabLayout.OnTabSelectedListener,
    PlaybackMoreAlertAdapter.OnMoreAlertRecycleItemClick {
    //region Variable..
    private var tripPaths = ArrayList<TripWisePlaybackItem.Trip.Path>()
    // bindMarkerDetail changes nothing while this list is empty.
    private var markerDetails = ArrayList<PlayBackMarkerDetail>()

    private var isDataLoaded = false
    private var cachedSelectionIndex = 0

    // Defaults to "km/h" and labels data point speed; the part before "/" also labels data point
    // distance.
    private var speedUnit = "km/h"
    private var showInactive = true

    private var playbackItem = TripWisePlaybackItem()

    private var currentMarker: Any? = null
    private var lastSelection: Any? = null

    /**
     * Shows the details of the selected playback marker in the stoppage sheet
     * and moves the camera to its position.
     */
    private fun bindMarkerDetail(it: PlayBackMarkerDetail) {
                // The whole sheet update, camera move included, is skipped when there are no
                // marker details.
                if (markerDetails.size > 0) {
                    // Fetched once and tinted by whichever branch runs; when it is null, the tint
                    // steps are skipped and the count keeps its previous background.
                    val flagBackground =  ContextCompat.getDrawable(this, R.drawable.bg_count)

                    // The sheet is reused for every marker, so these views go back to a common
                    // default first and each branch below shows only what its type needs.
                    binding.layPlaybackStoppage.viewTimeSeparator.visibility = View.VISIBLE
                    setToolbarTitle(getString(R.string.route_preview))
                    binding.layPlaybackStoppage.groupOverview.visibility = View.VISIBLE
                    binding.layPlaybackStoppage.ivAlertEvent.visibility = View.GONE
                    binding.layPlaybackStoppage.ivAlertVideo.visibility = View.GONE
                    binding.layPlaybackStoppage.ivAlertImage.visibility = View.GONE
                    binding.layPlaybackStoppage.ivLoadEvent.visibility = View.INVISIBLE
                    binding.layPlaybackStoppage.tvCount.visibility = View.INVISIBLE
                    binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE
            // Any exception in a branch or in the camera move is only printed, so the sheet can
            // stay half filled and the camera stays where it was.
            try {
                    // Stays null when the type matches no branch; the non-null assertions below
                    // then throw, and the catch leaves the camera in place.
                    var lastPosition: LatLng? = null
                    when(it.type){
                        "typeToll"->{
                            val toll = it.tollItem
                            // The count badge is made visible, but the toll number goes into
                            // tvTollCount.
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupToll.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupEventDetails.visibility = View.GONE
                            binding.layPlaybackStoppage.groupAdditionalInfo.visibility = View.GONE
                            binding.layPlaybackStoppage.groupStopDetails.visibility = View.GONE
                            binding.layPlaybackStoppage.groupOverview.visibility = View.GONE
                            binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE

                            flagBackground?.let { bit->
                                bit.setTint(ContextCompat.getColor(this,R.color.playback_toll))
                                binding.layPlaybackStoppage.tvTollCount.background = bit
                            }

                            binding.layPlaybackStoppage.tvTollCount.text = toll.tollNo
                            binding.layPlaybackStoppage.tvTollName.text = toll.tollName
                            binding.layPlaybackStoppage.tvTollArrival.text = DateUtility.formatArrival(this,toll.arrivalMillis)
                            binding.layPlaybackStoppage.tvTollLocation.text = toll.location
                            // The currency symbol comes from currencyUnit and is placed directly
                            // before the cost with no space.
                            binding.layPlaybackStoppage.tvTollCost.text = "${toll.currencyUnit.currencySymbol()}${toll.tollCost}"

                            lastPosition = toll.position()
                        }
                        "typeStop"->{
                            val stop = it.stopItem
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                            binding.layPlaybackStoppage.groupEventDetails.visibility = View.VISIBLE

                            binding.layPlaybackStoppage.groupStopDetails.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.tvLocation.text = stop.location
                            binding.layPlaybackStoppage.tvStartTime.text = stop.arrival
                            binding.layPlaybackStoppage.tvEndTime.text = stop.departure
                            binding.layPlaybackStoppage.tvDriverInfo.text = stop.driverInfo
                            binding.layPlaybackStoppage.tvCount.text = it.stopItem.stopNo

                            flagBackground?.let { bit->
                                bit.setTint(ContextCompat.getColor(this,R.color.playback_stop))
                                binding.layPlaybackStoppage.tvCount.background = bit
                            }

                            binding.layPlaybackStoppage.tvEventTitle.text = "${getString(R.string.stoppage)} - "
                            binding.layPlaybackStoppage.tvDuration.text = stop.halt
                            binding.layPlaybackStoppage.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_stop))

                            // Speed and distance units come from the playback vehicle info, not
                            // from the speedUnit field used for data points; with no vehicle info
                            // the template prints "null" as the unit.
                            binding.layPlaybackStoppage.tvAvgSpeed.text = "${stop.avgSpeed} ${playbackItem.vehicleInfo?.speedUnit}"
                            binding.layPlaybackStoppage.tvMaxSpeed.text = "${stop.maxSpeed} ${playbackItem.vehicleInfo?.speedUnit}"

                            binding.layPlaybackStoppage.tvAlertCount.text = "${stop.noOfAlert}"

                            binding.layPlaybackStoppage.tvTotalDistance.text = "${stop.distance.totalDistance} ${playbackItem.vehicleInfo?.distanceUnit}"
                            binding.layPlaybackStoppage.tvDistanceFromLastStop.text = "${stop.distance.fromLastStop} ${playbackItem.vehicleInfo?.distanceUnit}"
                            binding.layPlaybackStoppage.tvDifferenceDistance.text = "${stop.distance.differenceDistance} ${playbackItem.vehicleInfo?.distanceUnit}"
                            // Durations always get a fixed "hrs" suffix, whatever format the
                            // values arrive in.
                            binding.layPlaybackStoppage.tvDurationFromLastStop.text = "${stop.duration.fromLastStop} hrs"
                            binding.layPlaybackStoppage.tvTotalDuration.text = "${stop.duration.totalDuration} hrs"
                            binding.layPlaybackStoppage.tvDifferenceDuration.text = "${stop.duration.differenceDuration} hrs"
                            binding.layPlaybackStoppage.ivStoppageAction.visibility = View.VISIBLE
                            // Reassigned on every stop, so a tap always opens the stop shown now.
                            binding.layPlaybackStoppage.ivStoppageAction.setOnClickListener { imageView->
                                openStoppageInMaps(stop,this,imageView )
                            }
                            lastPosition = stop.position()
                        }
                        "typeFlag"->{
                            val flag = it.flagItem
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                            binding.layPlaybackStoppage.groupEventDetails.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupStopDetails.visibility = View.GONE
                            binding.layPlaybackStoppage.groupOverview.visibility = View.GONE
                            binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE
                            binding.layPlaybackStoppage.tvLocation.text = flag.location

                            flagBackground?.let { bit->
                                bit.setTint(ContextCompat.getColor(this,R.color.playback_flag))
                                binding.layPlaybackStoppage.tvCount.background = bit
                            }

                            binding.layPlaybackStoppage.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_flag))
                            // A flag has a single time, so the separator between start and end is
                            // hidden.
                            binding.layPlaybackStoppage.viewTimeSeparator.visibility = View.INVISIBLE
                            binding.layPlaybackStoppage.tvStartTime.text = flag.time
                            binding.layPlaybackStoppage.tvEndTime.text = "--"
                            // Only a name containing "start", ignoring case, counts as a start
                            // flag; every other name is treated as an end flag. A null name throws
                            // and is caught below.
                            if(it.flagName!!.lowercase(Locale.getDefault()).contains("start",true)){
                                binding.layPlaybackStoppage.tvStartTime.text = flag.time
                                binding.layPlaybackStoppage.tvEndTime.text = "--"
                                // Replaces the tinted badge set above with the flag icon.
                                binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_flag_start)
                            }else{
                                binding.layPlaybackStoppage.tvStartTime.text = "--"
                                binding.layPlaybackStoppage.tvEndTime.text = flag.time
                                binding.layPlaybackStoppage.tvCount.setBackgroundResource(R.drawable.ic_flag_end)
                            }

                            // Cleared so only the flag icon shows in the badge.
                            binding.layPlaybackStoppage.tvCount.text = ""
                            lastPosition = flag.position()

                        }
                        "typeDataPoint"->{
                            val dataPoint = it.dataPointItem
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                            binding.layPlaybackStoppage.groupStopDetails.visibility = View.GONE
                            binding.layPlaybackStoppage.groupOverview.visibility = View.GONE

                            binding.layPlaybackStoppage.groupDriverInfo.visibility = View.GONE
                            // The date part is always dd-MM-yyyy; only the time pattern depends on
                            // Utility.is12HourFormat().
                            binding.layPlaybackStoppage.tvDataPointTime.text = DateUtility.formatDateTime(
                                "dd-MM-yyyy " + if (Utility.is12HourFormat()) "hh:mm" else "h:mm a",
                                dataPoint.millis
                            )
                            binding.layPlaybackStoppage.tvStatus.text = dataPoint.status
                            binding.layPlaybackStoppage.viewOdometer.value = dataPoint.odometer
                            binding.layPlaybackStoppage.tvSpeed.text = dataPoint.speed
                            binding.layPlaybackStoppage.tvSpeedUnit.text = speedUnit
                            // Distance is measured from the first path point, e.g. 152.40 - 120.15
                            // gives "32.25". Formatting uses the default locale, so the separator
                            // may be a comma, and an empty tripPaths throws, ending the update in
                            // the catch.
                            binding.layPlaybackStoppage.tvDistance.text = "%.2f".format(dataPoint.km - tripPaths[0].km)
                            // Takes the text before "/", so "km/h" gives "km"; without a slash the
                            // whole unit is used.
                            binding.layPlaybackStoppage.tvDistanceUnit.text = speedUnit.split("/")[0]
                            // Fuel is shown only for a non-blank value other than "--".
                            if (dataPoint.fuel.isNotEmpty() && !dataPoint.fuel.isBlank() && dataPoint.fuel != "--") {
                                binding.layPlaybackStoppage.groupFuel.visibility = View.VISIBLE
                                binding.layPlaybackStoppage.tvFuel.text = dataPoint.fuel
                                binding.layPlaybackStoppage.tvFuelUnit.visibility = View.GONE
                                // The separate unit label is shown only when the value has no
                                // space, e.g. "12.5"; a value like "12.5 L" already carries its
                                // unit.
                                if (dataPoint.fuel.split(" ").size == 1) {
                                    binding.layPlaybackStoppage.tvFuelUnit.visibility = View.VISIBLE
                                }
                            } else {
                                binding.layPlaybackStoppage.groupFuel.visibility = View.GONE
                            }
                            binding.layPlaybackStoppage.tvDataPointLocation.text = dataPoint.location
                            lastPosition = dataPoint.position()
                        }
                        "typeIdle"->{
                            val idleItem = it.idleItem
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                            binding.layPlaybackStoppage.groupStopDetails.visibility = View.GONE
                            binding.layPlaybackStoppage.groupOverview.visibility = View.GONE
                            binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE

                            flagBackground?.let { bit->
                                bit.setTint(ContextCompat.getColor(this,R.color.playback_idle))
                                binding.layPlaybackStoppage.tvCount.background = bit
                            }

                            binding.layPlaybackStoppage.tvCount.text = idleItem.idleNo
                            binding.layPlaybackStoppage.tvLocation.text = idleItem.location
                            binding.layPlaybackStoppage.tvEventTitle.text = getString(R.string.idle) + " - "
                            binding.layPlaybackStoppage.tvDuration.text = idleItem.duration
                            binding.layPlaybackStoppage.tvStartTime.text = idleItem.startDateTime
                            binding.layPlaybackStoppage.tvEndTime.text = idleItem.endDateTime
                            binding.layPlaybackStoppage.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_idle))
                            binding.layPlaybackStoppage.tvDriverInfo.text = idleItem.driverInfo

                            lastPosition = idleItem.position()
                        }
                        "typeLoad"->{
                            val load = it.loadEvent
                            binding.layPlaybackStoppage.ivLoadEvent.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                            binding.layPlaybackStoppage.groupEventDetails.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupStopDetails.visibility = View.GONE
                            binding.layPlaybackStoppage.groupOverview.visibility = View.GONE
                            binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.tvLocation.text = load.location
                            binding.layPlaybackStoppage.tvDriverInfo.text = load.driverInfo

                            // Each line reads date, time, then the weight with the load unit in
                            // brackets; a null vehicle info puts "null" in place of the unit.
                            val s1 = load.startDate + " " + load.startTime + " - (" + load.startWeight +" "+ playbackItem.vehicleInfo?.loadUnit + ")"
                            val s2 = load.endDate + " " + load.endTime + " - (" + load.endWeight +" "+ playbackItem.vehicleInfo?.loadUnit + ")"
                            binding.layPlaybackStoppage.tvStartTime.text = s1
                            binding.layPlaybackStoppage.tvEndTime.text = s2
                            // The event is lower-cased with the English locale, so only "loading"
                            // in any case gets the loading icon; every other event gets the
                            // unloading icon.
                            binding.layPlaybackStoppage.tvCount.background = if (load.event.lowercase(Locale.ENGLISH) == "loading") {
                                ContextCompat.getDrawable(this, R.drawable.ic_loading)
                            } else {
                                ContextCompat.getDrawable(this, R.drawable.ic_unloading)
                            }
                            binding.layPlaybackStoppage.tvEventTitle.text = it.loadEvent.event + " - "
                            // Duration is followed by the weight difference and load unit in
                            // brackets, with no space before the bracket.
                            binding.layPlaybackStoppage.tvDuration.text = load.duration + "(" + load.weightDifference +" "+ playbackItem.vehicleInfo?.loadUnit + ")"
                            binding.layPlaybackStoppage.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_load))

                            lastPosition = load.position()
                        }
                        "typeAlert"->{
                            val alert = it.alertDetail
                            binding.layPlaybackStoppage.ivLoadEvent.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                            binding.layPlaybackStoppage.groupEventDetails.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupStopDetails.visibility = View.GONE
                            binding.layPlaybackStoppage.groupOverview.visibility = View.GONE
                            binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE
                            // Icon is built from the alert number and type so it matches the alert
                            // marker.
                            val originalBitmap = alertIconProvider().createAlertIcon(alert.alertNo, 0, alert.type,false)
                            binding.layPlaybackStoppage.ivLoadEvent.setImageBitmap(originalBitmap)
                            binding.layPlaybackStoppage.tvLocation.text = alert.location
                            binding.layPlaybackStoppage.tvDriverInfo.text = alert.driverInfo
                            // Alerts have no duration, so the previous marker's text is cleared.
                            binding.layPlaybackStoppage.tvDuration.text = ""
                            // Private mode alerts, matched ignoring case, use the information text
                            // as the title.
                            if (alert.type.contains("Private_mode", true)) {
                                binding.layPlaybackStoppage.tvEventTitle.text = alert.information
                            } else {
                                // For categories 85 and 86 the title is the information text;
                                // other alerts show their type.
                                val alertInfo = if (alert.category in listOf(85, 86)) {
                                    alert.information
                                } else {
                                    alert.type
                                }
                                binding.layPlaybackStoppage.tvEventTitle.text = alertInfo
                            }
                            // An alert has a single time, shown as the end time.
                            binding.layPlaybackStoppage.tvStartTime.text = "--"
                            binding.layPlaybackStoppage.tvEndTime.text = alert.alertDateTime
                            binding.layPlaybackStoppage.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_alert))

                            lastPosition = alert.position()

                            // Media group and its tap handlers are set only when a video URL or
                            // image link exists.
                            if (alert.videoUrl.isNotBlank() || alert.imageLink.isNotEmpty()) {
                                binding.layPlaybackStoppage.groupAlertMedia.visibility = View.VISIBLE
                                binding.layPlaybackStoppage.ivAlertEvent.setOnClickListener { imageView->
                                    onAlertEventClick(this,alert,imageView)
                                }
                                binding.layPlaybackStoppage.ivAlertVideo.setOnClickListener { imageView->
                                    openAlertVideo(this ,alert,imageView)
                                }
                                binding.layPlaybackStoppage.ivAlertImage.setOnClickListener { imageView->
                                    onAlertImageClick(alert,this,imageView )
                                }
                            }
                        }
                        "typeInactive"->{
                            val inactive = it.inactiveItem
                            // Count badge carries the inactive number, tinted with the inactive
                            // color.
                            binding.layPlaybackStoppage.tvCount.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupToll.visibility = View.GONE
                            binding.layPlaybackStoppage.groupEventDetails.visibility = View.VISIBLE
                            binding.layPlaybackStoppage.groupDriverInfo.visibility = View.VISIBLE

                            flagBackground?.let { bit->
                                bit.setTint(ContextCompat.getColor(this,R.color.playback_inactive))
                                binding.layPlaybackStoppage.tvCount.background = bit
                            }

                            binding.layPlaybackStoppage.tvCount.text = inactive.inactiveNo
                            binding.layPlaybackStoppage.tvStartTime.text = inactive.inactiveDateTime
                            binding.layPlaybackStoppage.tvEndTime.text = inactive.activeDateTime
                            binding.layPlaybackStoppage.tvLocation.text = inactive.inactiveLocation
                            binding.layPlaybackStoppage.tvEventTitle.text =  getString(R.string.inactive) + " - "
                            binding.layPlaybackStoppage.tvDuration.text = inactive.duration
                            binding.layPlaybackStoppage.tvEventTitle.setTextColor(ContextCompat.getColor(this,R.color.playback_inactive))
                            binding.layPlaybackStoppage.tvDriverInfo.text = inactive.driverInfo
                            lastPosition = inactive.position()
                        }
                    }

                    // The camera call depends on whether the current zoom is already above 15.6.
                    if(getZoomLevel() > 15.6){
                        zoomToLatLng(lastPosition!!)
                    }else{
                        animateToLatLng(lastPosition!!)
                    }
            }catch (e:Exception){
                // Errors are only printed; the sheet keeps whatever was set before the failure.
                e.printStackTrace()
            }
                }
    }
}
