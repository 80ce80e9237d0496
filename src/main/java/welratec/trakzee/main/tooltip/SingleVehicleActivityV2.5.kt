package welratec.trakzee.main.tooltip

import android.Manifest
import android.content.Intent
import android.os.CountDownTimer
import android.view.View
import android.widget.RadioGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputEditText
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.maps.android.SphericalUtil
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.DateUtility
import welratec.trakzee.extra.Utility
import welratec.trakzee.extra.apilog.TimerViewModel
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.SingleVehicleOptionItem
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltipV2
import welratec.trakzee.widget.PopUpWindowV2
import welratec.trakzee.widget.filter.datefilter.ReportDateDialogFilter

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration,
    MqttHelper.OnConnectionCallback,
    View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {
    private lateinit var tooltipViewModel: TooltipViewModelV2

    private var vehicleId: Int = 0
    private lateinit var alDummyLatLng: ArrayList<TripWisePlaybackItem.Trip.Path>
    private lateinit var lastLatLngByVehicle: Hashtable<Any, Any>
    private var lastLatLng: LatLng? = null
    private var lastLatLng3: LatLng? = null
    private var datePosition: Int = -1


    private var isLiveMode = false
    private var distanceUnit: String = ""

    companion object {
        /**
         * Kept in the companion object, so one timer is shared by every instance of this activity.
         */
        private var countDownTimer: CountDownTimer? = null
    }


    private var followCamera = true

    private lateinit var bsTooltip: BottomSheetBehavior<*>
    private lateinit var customizeTooltip: CustomizeTooltipV2
    private lateinit var permissionLauncher: ActivityResultLauncher<String>
    private lateinit var activityLauncher: ActivityResultLauncher<Intent>
    private lateinit var activityLauncher2: ActivityResultLauncher<Intent>

    private fun checkLocationPermission() {
        if (!Utility.hasPermissions(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
            DialogUtil.showAlertButtonDialog(
                this,
                getString(R.string.gps_location_permission),
                getString(R.string.location_permission_required),
                getString(R.string.allow),
                true,
                object : DialogUtil.AlertButtonDialogInterface {
                    // Permission is requested only from the dialog's positive button.
                    override fun onPositiveClick() {
                        requestLocationPermission()
                    }
                }
            )
        } else {
            // Reached only with fine location granted. On mobile this also turns on live mode and
            // shows loading.
            setupMapMode(mapMode)
            if (isMobile) {
                showLoading()
                isLiveMode = true
            }
        }
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private fun onTripTypeChanged(group: RadioGroup, checkedId: Int) {
        // Only the two trip-type buttons change lastPosition (0 or 1). Any other checked id
        // returns and leaves the previous value in place.
        lastPosition = when (checkedId) {
            R.id.rbFirstTripType -> 0
            R.id.rbSecondTripType -> 1
            else -> return
        }
    }

    private fun dismissTripNameDialog(view: View) {
        alertDialog?.dismiss()
    }

    // Converts metres to the selected unit; any other unit is treated as nautical miles.
    private fun distanceInSelectedUnit(
        sourceLatLng: LatLng,
        destinationLatLng: LatLng
    ): Double {
        val distanceMeters = SphericalUtil.c(
            sourceLatLng,
            destinationLatLng
        )

        return when {
            // Km and miles are rounded to float precision, the nautical branch is not. For 5000 m:
            // km 5.0, miles about 3.107, otherwise 5000 * 0.000539957 ≈ 2.70.
            distanceUnit.equals("km", ignoreCase = true) ->
                (distanceMeters / 1000).toFloat().toDouble()

            distanceUnit.equals("miles", ignoreCase = true) ->
                (distanceMeters / 1609.34).toFloat().toDouble()

            else ->
                distanceMeters * 0.000539957
        }
    }

    private fun saveTripName(etTripName: TextInputEditText, tooltipBean: TooltipBeanV2?, view: View) {
        // A name of only whitespace is rejected. The trimmed name must be stored before the
        // request, because requestTripFromVehicle sends lastTitle. With no tooltipBean or
        // vehicleInfo, the name is kept but nothing is sent.
        if (etTripName.text.toString().trim().isNotEmpty()) {
            lastTitle = etTripName.text.toString().trim()
            tooltipBean?.vehicleInfo?.let { requestTripFromVehicle(it) }
        } else {
            showToast(getString(R.string.please_enter_trip_name))
        }
    }

    private fun parseHelperJson(): JsonObject {
        return try {
            // An empty setting or any parse failure, including JSON that is not an object, yields
            // an empty JsonObject, so callers never receive null.
            if (helper.customizeTooltipJson.isNotEmpty()) {
                JsonParser.parseString(helper.customizeTooltipJson)
                    .asJsonObject
            } else {
                JsonObject()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            JsonObject()
        }
    }

    private fun showTripDetailDialog(item: TripClasiificationDetailItem) {
        val builder = CustomAlertDialogBuilder(this)
        val dialogView = View.inflate(this, R.layout.lay_trip_detail_dialog, null)
        builder.setView(dialogView)
        // Not cancelable, so only the close button dismisses the dialog.
        builder.setCancelable(false)

        val dialog = builder.create()
        val tripName = dialogView.findViewById<AppCompatTextView>(R.id.tvTripName)
        val distance = dialogView.findViewById<AppCompatTextView>(R.id.tvDistance)
        val startTime = dialogView.findViewById<AppCompatTextView>(R.id.tvStartTime)
        val endTime = dialogView.findViewById<AppCompatTextView>(R.id.tvEndTime)
        val tripType = dialogView.findViewById<AppCompatTextView>(R.id.tvTripType)
        val startLocation = dialogView.findViewById<AppCompatTextView>(R.id.tvStartLocation)
        val endLocation = dialogView.findViewById<AppCompatTextView>(R.id.tvEndLocation)
        val closeButton = dialogView.findViewById<AppCompatButton>(R.id.btnCloseTripDetail)

        tripName.text = item.tripName
        distance.text = item.distance.toString()
        startTime.text = item.tripStartTime
        endTime.text = item.tripEndTime
        tripType.text = item.tripStatus
        startLocation.text = item.tripStartLocation
        endLocation.text = item.tripEndLocation

        closeButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    private var alertDialog: AlertDialog? = null

    private fun fetchTripPlayback() {
        // Only calTo is truncated to the whole minute. The request range below comes from
        // DateUtility, not from calFrom or calTo.
        calTo.set(Calendar.SECOND, 0)
        showLoading()

        service.getReplay(
            helper.userId,
            vehicleId,
            helper.projectId,
            DateUtility.getPlaybackStartDate().timeInMillis,
            DateUtility.getPlaybackEndDate().timeInMillis,
            "NO"
        )
            .K(Schedulers.c())
            .x(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<ApiResponse<TripWisePlaybackItem>>(this) {
                override fun onResponse(t: ApiResponse<TripWisePlaybackItem>) {
                    try {
                        if (t.data != null) {
                            val item: TripWisePlaybackItem? = t.data

                            if (item != null) {
                                tripPlaybackItem = item
                            }

                            // Cleared before refilling so that a second fetch does not append its
                            // paths to those of the first.
                            digitalPortList.clear()
                            val tripPlaybackItem = tripPlaybackItem
                            if (tripPlaybackItem != null) {
                                val trips = tripPlaybackItem.trips
                                if (trips != null) {
                                    for (trip in trips) {
                                        for (path in trip.path) {
                                            digitalPortList.add(path)
                                        }
                                    }
                                }
                            }

                            // The first and the last stoppage are left out.
                            val stoppage = this@SingleVehicleActivityV2.tripPlaybackItem
                            if (stoppage != null) {
                                val stoppages = stoppage.stoppages
                                if (stoppages != null && stoppages.size > 1) {
                                    // With exactly two stoppages both are removed and the list
                                    // ends up empty, while a single stoppage is kept. The list in
                                    // tripPlaybackItem is changed in place, so the numbering below
                                    // starts at 1 with what was the second stoppage.
                                    stoppages.removeAt(0)
                                    stoppages.removeAt(stoppages.size - 1)
                                }
                            }

                            // Markers and the trip sort are skipped when no trip has any path
                            // point. The stoppage list has still been trimmed above.
                            if (digitalPortList.size > 0) {

                                val tripPlaybackItem1 = this@SingleVehicleActivityV2.tripPlaybackItem
                                if (tripPlaybackItem1 != null) {
                                    val trips = tripPlaybackItem1.trips
                                    if (trips != null) {
                                        for (trip in trips) {
                                            // Idle numbering restarts at 1 for every trip, whereas
                                            // stoppages and inactive items are numbered across the
                                            // whole response.
                                            for ((i, idleItem) in trip.idle.withIndex()) {
                                                addIdleItem(idleItem, (i + 1))
                                            }
                                        }
                                    }
                                }

                                val trips = this@SingleVehicleActivityV2.tripPlaybackItem
                                if (trips != null) {
                                    val stoppages1 = trips.stoppages
                                    if (stoppages1 != null) {
                                        for ((i, stoppageItem) in stoppages1.withIndex()) {
                                            stoppageItem.stopNo = (i + 1).toString()
                                            addStoppageItem(stoppageItem, (i + 1))
                                        }
                                    }
                                }

                                val trips1 = this@SingleVehicleActivityV2.tripPlaybackItem
                                if (trips1 != null) {
                                    val inactive = trips1.inactive
                                    if (inactive != null) {
                                        for ((i, inactiveItem) in inactive.withIndex()) {
                                            inactiveItem.inactiveNo = (i + 1).toString()
                                            addInactiveItem(inactiveItem, (i + 1))
                                        }
                                    }
                                }

                                // Trips are sorted by startMillis only after the idle markers are
                                // added, so idle numbers follow the trip order of the response,
                                // not time order.
                                Collections.sort(
                                    this@SingleVehicleActivityV2.tripPlaybackItem!!.trips
                                ) { o1, o2 -> o1.startMillis.compareTo(o2.startMillis) }

                                updateTripViews()
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            })
    }

    private fun openPlaybackDateFilter(view: View) {
        logEvent("tooltip", "tooltip_playback")
        // The filter gets the current range as epoch milliseconds, together with the last
        // datePosition.
        activityLauncher.launch(
            Intent(this, ReportDateDialogFilter::class.java)
                .putExtra("from", calFrom.time.time)
                .putExtra("to", calTo.time.time)
                .putExtra("playbackDateRange", true)
                .putExtra("isFromSingleVehicle", true)
                .putExtra("showTime", true)
                .putExtra("showInterval", true)
                .putExtra("datePosition", datePosition)
        )
    }

    private var lastPosition = 0
    private var lastTitle = ""
    private fun requestTripFromVehicle(vehicleInfo: VehicleInfo) {
        // When offline no request is made and only the no-internet dialog is shown.
        if (isInternetAvailable()) {
            showLoading()
            service.getClassifyTripStatus(
                vehicleInfo.imeiNo,
                lastPosition,
                vehicleInfo.location,
                lastTitle,
                helper.userId,
                Constants.getTimeZone()
            )
                .K(Schedulers.b())
                .x(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<JsonObject>>(this) {
                    override fun onResponse(t: ApiResponse<JsonObject>) {
                        // selectedIndex and the overlay dialog are touched only on success. A
                        // failure shows the server message and leaves them as they were.
                        if (t.isSuccess) {
                            selectedIndex = 0
                            val overlayPermissionDialog = overlayPermissionDialog
                            overlayPermissionDialog?.dismiss()
                            val jsonObject = t.data as JsonObject?
                            if (jsonObject != null) {
                                markerIndex = jsonObject.v("trip_id").f()
                            }
                            showToast(getString(R.string.trip_saved_successfully))
                        } else {
                            showToast(t.message)
                        }
                    }

                })
        } else {
            showNoInternetDialog()
        }
    }

    private fun initTooltipPanel() {
        customizeTooltip = CustomizeTooltipV2(this, binding.panelCustomizeTooltip)
        bsTooltip = BottomSheetBehavior.from(
            binding.panelCustomizeTooltip.panelTrackingTooltip
        )
        bsTooltip.e0(MyBottomSetTooltipBehavior())
        showShimmerPanel()
        ViewCompat.D0(
            binding.panelCustomizeTooltip.panelTooltipDetail.rvTooltipDetail,
            false
        )
    }

    private fun observeKeepAliveTimer() {

        ViewModelProvider(this).get(TimerViewModel::class.java).apply {

            // The callback runs only for non-null timer values and only while an MQTT helper with
            // a keep-alive callback exists. The observer follows this activity's lifecycle.
            getTimerData().observe(this@SingleVehicleActivityV2) { time ->
                if (time != null) {
                    mqttHelper?.keepAliveCallback?.invoke()
                }
            }

            startTimer(
                0L,
                10_000L
            )
        }
    }


    private fun observeTooltipOptions() {

        // The observer is registered before the fetch below. The more-option button is re-enabled
        // only on success, so after an error it stays disabled.
        tooltipViewModel.getMoreOptionResult().observe(this) {
            hideLoading()
            when (it) {
                is Result.Success -> {

                    binding.panelCustomizeTooltip.panelTooltipDetail.ivMoreOption.isEnabled = true
                    tooltipViewModel.setMoreOptionItem(it.data as SingleVehicleOptionItem)
                }

                is Result.Error -> showToast(it.message)

                else -> {}
            }
        }

        tooltipViewModel.fetchMoreOptions(vehicleId)
        showLoading()
        // Disabled until options arrive, so the menu cannot open without data.
        binding.panelCustomizeTooltip.panelTooltipDetail.ivMoreOption.isEnabled = false
    }


    /**
     * The shimmer replaces the detail panel until data is shown.
     */
    private fun showShimmerPanel() {
        binding.panelCustomizeTooltip.panelTooltipDetail.root.setVisibility(View.GONE)
        binding.panelCustomizeTooltip.panelShimmer.setVisibility(View.VISIBLE)
        binding
            .panelCustomizeTooltip.panelShimmer
            .post {
                relayoutTooltipPanels(
                    resources.configuration,
                    binding.panelCustomizeTooltip.panelShimmer
                )
            }
    }

}
