package welratec.trakzee.main.tooltip

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.graphics.Color
import android.os.Build
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.textfield.TextInputEditText
import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.base.BaseObserver
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.dialog.VideoDurationBottomSheet
import welratec.trakzee.extra.Constants
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.GeofenceDataBean
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TripClasiificationDetailItem
import welratec.trakzee.models.TripWisePlaybackItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.remote.ApiResponse
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.viewmodel.GeofenceViewModel
import welratec.trakzee.widget.PopUpWindowV2
import welratec.trakzee.widget.TooltipOptionDialog

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration,
    MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {
    private lateinit var mTooltipViewModel: TooltipViewModelV2
    private var tooltipBean: TooltipBeanV2? = null
    private var isAutoRefresh = true
    private var mqttHelper: MqttHelper? = null
    private var currentSlot: Int = 0
    private lateinit var mNetworkChangeReceiver: BroadcastReceiver
    private var isFirstTooltip: Boolean = true
    private val pathPoints: ArrayList<LatLng> = ArrayList()
    private var pendingMarkers: ArrayList<Any> = ArrayList()
    private var currentPosition: LatLng? = null
    private var vehicleId: Int = 0
    private var playbackPath: TripWisePlaybackItem.Trip.Path? = null
    private var currentMarker: Any? = null
    private var playbackItem: TripWisePlaybackItem? = null
    private var distanceUnit: String = ""
    private var videoDurationSheet: VideoDurationBottomSheet? = null
    private lateinit var alTooltipData: ArrayList<TooltipBeanV2>
    private var currentIndex = 0
    private var isMqttConnected = false
    private var isMapReady = true
    private var alertDialog: AlertDialog? = null
    private var alertDialog2: AlertDialog? = null
    private var selectedPair: Pair<Any?, Any?>? = null

    companion object {
        lateinit var instance: SingleVehicleActivityV2
    }

    private var vehicleMarker: Any? = null
    private lateinit var alDummyLatLng: ArrayList<LatLng>
    private var startLatLng: LatLng? = null
    private var endLatLng: LatLng? = null
    private var animationStep: Int = 0

    private fun registerNetworkReceiver() {
        // The MQTT connection is started before the connectivity receiver is registered.
        mqttHelper?.connect()
        val filter = IntentFilter().apply {
            addAction("android.net.conn.CONNECTIVITY_CHANGE")
        }
        // The three-argument registerReceiver exists from API 26; older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mNetworkChangeReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(mNetworkChangeReceiver, filter)
        }
    }

    private var lastTimestamp: Long? = null
    private var lastLatLng2: LatLng? = null

    private fun updateTooltipData(response: TooltipBeanV2) {
        val ts = lastTimestamp
        // An older packet keeps the last known position
        val handled = ts?.let {
            response.vehicleInfo?.let { info ->
                if (info.dataReceivedMillisUtc <= it) {
                    lastTimestamp = info.dataReceivedMillisUtc
                    lastLatLng2?.let { pos ->
                        info.lat = pos.latitude
                        info.lng = pos.longitude
                    }
                }
            }
        }

        // The let chain yields null when there is no earlier timestamp or the packet has no
        // vehicleInfo; only then is the timestamp taken as is.
        if (handled == null) {
            lastTimestamp = response.vehicleInfo?.dataReceivedMillisUtc
        }


        // The result is built on tooltipBean2, not on the response; only sensorData and the
        // vehicleInfo fields set below come from the packet. With no tooltipBean2, nothing is
        // updated or redrawn.
        val updatedTooltipBean = tooltipBean2?.copy(
            sensorData = response.sensorData,
            vehicleInfo = tooltipBean2?.vehicleInfo?.copy()
        )

        updatedTooltipBean?.vehicleInfo?.let { vehicleInfo ->
            vehicleInfo.angle = response.vehicleInfo?.angle ?: 0f
            vehicleInfo.lat = response.vehicleInfo?.lat ?: 0.0
            vehicleInfo.lng = response.vehicleInfo?.lng ?: 0.0
            vehicleInfo.speed = response.vehicleInfo?.speed ?: 0
            vehicleInfo.vehicleStatus = response.vehicleInfo?.vehicleStatus ?: ""
            vehicleInfo.dataReceivedMillis = response.vehicleInfo?.dataReceivedMillis ?: 0L
            vehicleInfo.dataReceivedMillisUtc = response.vehicleInfo?.dataReceivedMillisUtc ?: 0L
            vehicleInfo.dataReceivedTime = response.vehicleInfo?.dataReceivedTime ?: ""
            vehicleInfo.msgStatus = response.vehicleInfo?.msgStatus ?: ""
            vehicleInfo.location=response.vehicleInfo?.location ?: ""
            // This also runs for an older packet, where lat/lng were already swapped for the last
            // known position above.
            lastLatLng2 = LatLng(response.vehicleInfo?.lat ?: 0.0, response.vehicleInfo?.lng ?: 0.0)
            lastTimestamp = response.vehicleInfo?.dataReceivedMillisUtc ?: 0L
            // "Stopped" in any letter case is stored as "stop"; other status strings pass through
            // unchanged.
            if(vehicleInfo.vehicleStatus.equals("Stopped",true))
            vehicleInfo.vehicleStatus="stop"
        }


        if (updatedTooltipBean != null) {
            // tooltipBean is assigned inside the UI block, so it changes in the same step as the
            // redraw that reads it.
            runOnUiThread {
                tooltipBean = updatedTooltipBean
                updateTooltip(updatedTooltipBean, isFromTooltipApi = false, isFromMqtt = false)
            }
        }
    }

    private var lastSpeed: Double = 0.0
    private var lastLatLng3: LatLng? = null

    private var previousLatLng: LatLng? = null

    /**
     * Collects playback points and draws the private-mode segment when both this
     * and the previous path item are in private mode.
     */
    private fun drawPathSegment(pathItem: TripWisePlaybackItem.Trip.Path) {
        try {
            val point = LatLng(pathItem.lat, pathItem.lon)

            // With no currentPosition, every point is only collected and nothing is drawn.
            if (currentPosition == null) {
                pathPoints.add(point)
            }

            currentPosition?.let {
                // A null playbackPath throws here; the catch below skips this point without
                // drawing.
                if (pathItem.isPrivateMode && playbackPath!!.isPrivateMode) {
                    val privateModeMarker = drawLine(
                        it,
                        point,
                        welratec.trakzee.R.color.private_mode_line,
                        20
                    )
                    pendingMarkers.add(privateModeMarker)

                    val privateModePath =
                        drawPolyline(Color.BLUE, 8, pathPoints)
                    pendingMarkers.add(privateModePath)

                    // The buffer is emptied after the polyline is drawn, then the current point is
                    // added, so the next polyline starts where this one ended.
                    pathPoints.clear()
                }
                pathPoints.add(point)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showActivityBottomSheet() {
        val allowImmobilize = tooltipBean?.vehicleInfo?.isAllowImmobilize ?: false
        val tooltipOptionDialog = TooltipOptionDialog(
            this,
            mTooltipViewModel.getSingleVehicleOption(),
            allowImmobilize,
            vehicleId
        )
        tooltipOptionDialog.show(supportFragmentManager, "")
        tooltipOptionDialog.setOnOptionClick { position ->
            applyTripIndex(position)
        }
        tooltipOptionDialog.setOnParkingClick { _ ->
            logEvent("tooltip", "tooltip_parking")
            tooltipBean?.vehicleInfo?.let { vehicleInfo ->
                if (vehicleInfo.isAllowImmobilize) {
                    val isParked = SessionHelper.getInstance(this).getParkingVehicleIds()
                        .contains(vehicleInfo.vehicleId.toString())
                    val parkingIds = SessionHelper.getInstance(this).getParkingVehicleIds()
                    // The first argument is true when the vehicle is not yet parked; the last is
                    // true only when immobilize is allowed and the vehicle is not parked.
                    if (!isParked) {
                        updateVehicleStatus(
                            !parkingIds.contains(vehicleInfo.vehicleId.toString()),
                            vehicleInfo,
                            true
                        )
                    } else {
                        updateVehicleStatus(
                            !parkingIds.contains(vehicleInfo.vehicleId.toString()),
                            vehicleInfo,
                            false
                        )
                    }
                } else {
                    val parkingIds = SessionHelper.getInstance(this).getParkingVehicleIds()
                    updateVehicleStatus(
                        !parkingIds.contains(vehicleInfo.vehicleId.toString()),
                        vehicleInfo,
                        false
                    )
                }
                // The dialog is dismissed only when vehicleInfo exists; otherwise the tap does
                // nothing.
                tooltipOptionDialog.dismiss()
            }
        }
    }

    private fun drawSelectedGeofence() {
        ViewModelProvider(this)[GeofenceViewModel::class.java].getSelectedGeofences()
            .observe(this) { it: ArrayList<GeofenceDataBean> ->
                clearGeofences()
                if (it.size > 0 && getRightStatus("3194").second) {
                    updateTooltipList(it)
                }
            }
        // Loading starts after the observer is attached, so the first result reaches it.
        loadGeofences()
    }


    private var markerList: ArrayList<Any?> = ArrayList()
    private var cachedLatLng: LatLng? = null

    private var pendingObject: Any? = null
    private var idleCount = 0
    private var tooltipBean2: TooltipBeanV2? = null
    private var lastTitle: String = ""

    private fun showLocationConfirmDialog() {
        // No dialog is shown without vehicleInfo.
        val info = tooltipBean?.vehicleInfo ?: return

        val builder = CustomAlertDialogBuilder(this).apply {
            setTitle(getString(welratec.trakzee.R.string.confirm_location))
            setMessage("${getString(welratec.trakzee.R.string.location)} : ${info.location}")
            setCancelable(false)
            setNegativeButton(getString(welratec.trakzee.R.string.cancel)) { dialog, _ ->
                dialog.dismiss()
            }
            setPositiveButton(getString(welratec.trakzee.R.string.confirm)) { _, _ ->
                fetchTripClassification(info)
            }
        }

        // Kept so fetchTripClassification can dismiss it after a successful response.
        alertDialog2 = builder.create().apply { show() }
    }

    private fun fetchTripClassification(info: VehicleInfo) {
        if (isInternetAvailable()) {
            showLoading()
            val location = info.location
            val request = getApiService().getTripClassificationDetail(
                info.imeiNo,
                currentSlot,
                location,
                getSessionHelper().getUserId(),
                Constants.getProjectId()
            )

            // The result arrives on the Android main thread, so dialogs and the map can be touched
            // in onSuccess.
            request.K(Schedulers.b())
                .x(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<ApiResponse<TripClasiificationDetailItem>>(this) {
                    override fun onSuccess(response: ApiResponse<TripClasiificationDetailItem>) {
                        if (response.isSuccess()) {
                            // alertDialog2 is closed only on a successful response; on failure the
                            // confirm dialog stays open.
                            val secondDialog = alertDialog2
                            secondDialog?.dismiss()
                            response.getData()?.let { tripItem ->
                                applyTripItem(tripItem)
                            }
                        }
                    }
                })
        } else {
            showNoInternet()
        }
    }

    private fun resetTripState() {
        isFirstTooltip = false
        isAutoRefresh = true
        previousLatLng = null

        clearOverlays()

        // Remove drawn overlays
        pendingObject?.let { removePolyline(it) }
        pendingObject = null
        pendingMarkers.forEach { removePolyline(it) }

        currentMarker?.let { removePolyline(it) }
        currentMarker = null

        // Clear all data buffers
        pendingMarkers.clear()
        markerList.clear()
        // alTooltipData and alDummyLatLng are lateinit and must be set before this runs, or access
        // throws.
        alTooltipData.clear()
        alDummyLatLng.clear()

        // Reset path/location references
        lastLatLng3 = null
        cachedLatLng = null
        startLatLng = null
        endLatLng = null
        animationStep = 0
        currentIndex = 0

        // Remove vehicle marker if exists
        vehicleMarker?.let {
            removeMarker(it)
            vehicleMarker = null
            clearGeofences()
            loadGeofences()
            drawInitialVehicle()
        }
    }

    private fun updateToolbarVisibility(isShowToolbar: Boolean) {
        // The curved panel is shown when the toolbar is hidden, and the reverse.
        updateCurveView(!isShowToolbar)

    }

    private fun updateCurveView(isShowCurve: Boolean) {
        binding.bsShadow.visibility = if (isShowCurve) View.VISIBLE else View.GONE
        if (isShowCurve) {
            binding.panelCustomizeTooltip.root.setBackground(
                ContextCompat.getDrawable(
                    this,
                    welratec.trakzee.R.drawable.bg_curve_panel
                )
            )
            // The curve view is 20 tall when shown and 0 when hidden, so the panel's height
            // follows its background.
            setViewHeight(binding.panelCustomizeTooltip.viewCurve, 20)
        } else {
            setViewHeight(binding.panelCustomizeTooltip.viewCurve, 0)
            binding.panelCustomizeTooltip.root.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    welratec.trakzee.R.color.panel_background
                )
            )
        }
    }

    private fun setMarkersVisible(markers: ArrayList<Any?>, visible: Boolean) {
        for (marker in markers) {
            setOverlayVisible(marker, visible)
        }
    }

    private fun showTripStartDialog(tooltipSubmit: TooltipBeanV2?) {
        val builder = CustomAlertDialogBuilder(this)
        val dialogView = View.inflate(this, welratec.trakzee.R.layout.dialog_start_trip, null)
        builder.setView(dialogView)
        builder.setCancelable(false)
        val radioGroup = dialogView.findViewById<RadioGroup>(welratec.trakzee.R.id.rgTripType)
        val edtTripNameTv = dialogView.findViewById<TextInputEditText>(welratec.trakzee.R.id.etTripName)
        val txtLocation = dialogView.findViewById<AppCompatTextView>(welratec.trakzee.R.id.tvStartLocation)
        val btnCancel = dialogView.findViewById<AppCompatButton>(welratec.trakzee.R.id.btnCancelTrip)
        val btnSave = dialogView.findViewById<AppCompatButton>(welratec.trakzee.R.id.btnStartTrip)

        radioGroup.setOnCheckedChangeListener { _, checkedId ->
            onTripTypeChanged(radioGroup, checkedId)
        }
        // A null tooltipSubmit leaves the start location empty.
        tooltipSubmit?.vehicleInfo?.let { vehicleInfo ->
            txtLocation.text = vehicleInfo.location
        }
        val dialog = builder.create()

        btnCancel.setOnClickListener { v -> onCancelTripClick(v) }
        btnSave.setOnClickListener { v ->
            onSaveTripNameClick(
                edtTripNameTv,
                tooltipSubmit,
                v
            )
        }
        // Kept in alertDialog so the cancel and save handlers can dismiss it; setCancelable(false)
        // leaves those buttons as the only way out.
        alertDialog = dialog
        alertDialog?.show()

    }


}
