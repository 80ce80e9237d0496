package welratec.trakzee.main.tooltip

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.ArrayList
import java.util.Hashtable
import welratec.trakzee.R
import welratec.trakzee.adapter.tooltip.TooltipDigitalPortAdapter
import welratec.trakzee.adapter.tooltip.TooltipLocationOptionAdapter
import welratec.trakzee.base.BaseMapActivity
import welratec.trakzee.databinding.ActivitySingleVehicleV2Binding
import welratec.trakzee.dialog.TooltipAddressBottomSheet
import welratec.trakzee.dialog.TooltipWidgetOptionBottomSheet
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication
import welratec.trakzee.main.BatteryUsageActivity
import welratec.trakzee.main.TooltipElockWidgetDetailActivity
import welratec.trakzee.main.TooltipVehicleTripDetailActivity
import welratec.trakzee.main.singlevehicle.TooltipViewModelV2
import welratec.trakzee.models.LiveTrackingModel
import welratec.trakzee.models.TooltipAddressItem
import welratec.trakzee.models.TooltipBeanV2
import welratec.trakzee.models.TooltipWidgetOptionItem
import welratec.trakzee.util.DialogUtil
import welratec.trakzee.util.MqttHelper
import welratec.trakzee.widget.CustomizeTooltipV2
import welratec.trakzee.widget.PopUpWindowV2

class SingleVehicleActivityV2 : BaseMapActivity<ActivitySingleVehicleV2Binding>(),
    PopUpWindowV2.ClickIntegration,
    MqttHelper.OnConnectionCallback, View.OnClickListener,
    TooltipLocationOptionAdapter.OnLocationOptionClickListener {
    private var baseMapReady = false
    private var isFirstTooltip = true
    private var isAutoRefresh: Boolean = true
    private var isAnimationRunning = false
    private var isLiveMode: Boolean = false
    private lateinit var tooltipViewModel: TooltipViewModelV2
    private var currentSlot = 0
    private var gpsEnabled = false
    private var latitude = 0.0
    private var longitude = 0.0
    private var bearing = 0.0
    private var vehicleId = 0
    private var tooltipBean2: TooltipBeanV2? = null
    private var vehicleType: String? = null
    private var vehicleNo: String? = null
    private var alertDialog: AlertDialog? = null
    private var alertDialog2: AlertDialog? = null
    private lateinit var digitalPortAdapter: TooltipDigitalPortAdapter
    private val digitalPortList = ArrayList<Any>()
    private var hasPreviousData = false
    private lateinit var customizeTooltip: CustomizeTooltipV2
    private var lastLatLngByVehicle: Hashtable<Any, Any>? = null
    private var cache: Hashtable<Any, Any>? = null
    private var tooltipDataList: ArrayList<Any>? = null
    private var alDummyLatLng: ArrayList<LatLng>? = null
    private var lastLatLng: LatLng? = null
    private var markerObject: Any? = null
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    // Location permission request; on refusal the user is offered the app settings
    private val activityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                // Updates start only when the device location service is on. Otherwise gpsEnabled
                // stays false even though permission was granted.
                if (isLocationServiceEnabled()) {
                    startLocationUpdates()
                    gpsEnabled = true
                }
                // This runs whether or not the location service is on, and is passed the current
                // permission state rather than the callback's result.
                showMyLocation(isLocationPermissionGranted())
                if (isLocationPermissionGranted()) {
                    isLiveMode = true
                }
            } else {
                DialogUtil.showAlertDialog(
                    this,
                    getString(R.string.gps_location_permission),
                    getString(R.string.you_must_allow_current_location_permission),
                    getString(R.string.go_to_settings),
                    getString(R.string.cancel),
                    false,
                    object : DialogUtil.AlertButtonsDialogInterface {
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                            startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)
                                )
                            )
                        }
                    })
            }
        }

    private fun initViews() {
        tooltipViewModel = ViewModelProvider(this).get(TooltipViewModelV2::class.java)
        // The edit-widget control is shown only when the user's settings allow tooltip
        // customisation.
        binding.tvEditWidget.visibility =
            if (viewModel().getUserSettings().isShowObjectTooltipSettings) View.VISIBLE else View.GONE
        showBackArrow(true)
        digitalPortAdapter = TooltipDigitalPortAdapter(this)
        binding.panelCustomizeTooltip.panelVehicleInfo.rvDigitalPort.adapter = digitalPortAdapter

        // This defaults to false when the intent is null or carries no such extra.
        isAnimationRunning =
            intent?.getBooleanExtra("openFromWindow", false) ?: false
        // This reads vehicleId as it stands at this point; the intent's id is only assigned
        // further down.
        val isPm = SessionHelper.getInstance(this).parkingObjectIds.contains(vehicleId.toString())
        setParkingIconVisible(isPm)
        intent?.let { intent ->
            val data = if (Build.VERSION.SDK_INT >= 33) {
                intent.getSerializableExtra("openTooltipModel", LiveTrackingModel::class.java)
            } else {
                intent.getSerializableExtra("openTooltipModel") as? LiveTrackingModel
            }
            data?.let {
                setVehicleNumber(it.vehicleNumber)
                updateVehicleStatusLabel(it.vehicleStatus)
                baseMapReady = it.isExpire
                vehicleId = it.vehicleId
                title = it.vehicleNumber
                vehicleType = it.vehicleType
                vehicleNo = it.vehicleNumber
                viewModel().onTooltipOpened()
                hasPreviousData = true
                latitude = it.lat
                longitude = it.lon
                // True only for a nonzero id that differs from the popup window's vehicle. With no
                // popup window the right side is null, which never equals an Int, so any nonzero
                // id counts as a first tooltip.
                isFirstTooltip = vehicleId != 0 && vehicleId != VTSApplication.getInstance()
                    .getPopUpWindow()?.getVehicleId()
            }
        }
        // Each call replaces these containers with empty ones, dropping anything stored in them
        // earlier.
        lastLatLngByVehicle = Hashtable()
        cache = Hashtable()
        tooltipDataList = ArrayList()
        alDummyLatLng = ArrayList()
        // This activity becomes the popup window's click handler. The call is skipped when no
        // popup window exists.
        VTSApplication.getInstance().getPopUpWindow()?.setClickIntegration(this)
        binding.ivPlayback.setOnClickListener { openPlaybackDateFilter(it) }
        customizeTooltip.setOnWidgetClick {
            onWidgetTooltipData(it)
        }
        customizeTooltip.setOnAddressClick {
            val addressBottomSheet = TooltipAddressBottomSheet(it)
            addressBottomSheet.show(supportFragmentManager, "")
            addressBottomSheet.setOnAddressChangedListener(object :
                TooltipAddressBottomSheet.OnAddressSelectedListener {
                override fun onAddressSelected(item: TooltipAddressItem) {
                }

            })
        }
        customizeTooltip.setOnWidgetOptionClick { position, title ->
            val bottomSheetFragment = TooltipWidgetOptionBottomSheet(title)
            bottomSheetFragment.show(supportFragmentManager, "")
            bottomSheetFragment.setOnWidgetOptionSelectedListener(object :
                TooltipWidgetOptionBottomSheet.OnWidgetOptionSelectedListener {
                override fun onItemSelected(item: TooltipWidgetOptionItem) {
                    val vehicleInfo = getTooltipData()?.vehicleInfo

                    // Only option 1 is handled. Any other selected id is ignored without feedback.
                    when (item.id) {
                        //Last Running Address
                        1 -> {
                            // Without vehicle info in the current tooltip data, selecting the
                            // option has no effect.
                            vehicleInfo?.run {
                                customizeTooltip.initLastRunningAddress(this)
                            }
                        }
                    }
                }
            })
        }
        customizeTooltip.setOnElockWidgetClick { tooltipBeanV2, tooltipWidgetDataV2 ->
            startActivity(Intent(this, TooltipElockWidgetDetailActivity::class.java).apply {
                putExtra("tooltipWidgetData", tooltipWidgetDataV2)
                putExtra("tooltip_data", tooltipBeanV2)
            })
        }
        customizeTooltip.setOnBatteryWidgetClick {
            val intent = Intent(this, BatteryUsageActivity::class.java)
            intent.putExtra("tooltipWidgetData", it)
            intent.putExtra("vehicle_id", trackIndex)
            intent.putExtra("vehicle_number", vehicleName)
            // The IMEI extra is added only when vehicle info is present, so the receiving screen
            // must cope with its absence.
            tooltipData?.vehicleInfo?.let { vehicleInfo ->
                intent.putExtra("imeiNo", vehicleInfo.imeiNo)
            }
            startActivity(intent)
        }
        customizeTooltip.setOnTripWidgetClick { currentWidgetBean ->
            val intent = Intent(this, TooltipVehicleTripDetailActivity::class.java).apply {
                putExtra("vehicleId", trackIndex)
                putExtra("tooltipWidgetData", currentWidgetBean)
            }
            startActivity(intent)
        }
    }

    private fun setParkingIconVisible(isCheck: Boolean) {
        // The icon image is set only on the visible branch; the hidden branch just collapses the
        // view.
        if (isCheck) {
            binding.panelCustomizeTooltip.panelVehicleInfo.ivParking.visibility = View.VISIBLE
            binding.panelCustomizeTooltip.panelVehicleInfo.ivParking.setImageResource(R.drawable.ic_parking)
        } else {
            binding.panelCustomizeTooltip.panelVehicleInfo.ivParking.visibility = View.GONE
        }
    }

    private fun requestOverlayPermission() {
        // Any exception while building or showing the dialog is printed and swallowed, so the
        // caller never sees a failure.
        try {
            DialogUtil.showAlertDialog(
                this@SingleVehicleActivityV2,
                getString(R.string.permission_draw_over_application),
                getString(R.string.permission_draw_over_application_messege),
                getString(R.string.grant_permission),
                getString(R.string.cancel),
                false,
                object : DialogUtil.AlertButtonsDialogInterface {
                    override fun onCancel() {
                    }

                    override fun onConfirm() {
                        // The settings screen opens only if overlay drawing is not yet allowed.
                        // Confirming when it is already allowed does nothing.
                        if (!Settings.canDrawOverlays(this@SingleVehicleActivityV2)) {
                            val intent = Intent(
                                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:${packageName}")
                            )
                            activityLauncher2.launch(intent)
                        }
                    }
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
