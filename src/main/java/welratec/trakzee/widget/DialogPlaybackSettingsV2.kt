/*
 * Edits playback display settings in a dialog and saves them only when they change. The settings
 * come as a PlaybackSettingItem from a PlaybackViewModel shared with the host activity. Its
 * observer fills every switch and the stoppage, idle and speed choices, and keeps a baseline item.
 * Switch changes, sub-dialog picks and the color picker write into the current item and, where a
 * ClickIntegration is set, most of them report to it at once. On back, an unchanged item just
 * closes the dialog, while a changed one goes to savePlaybackSetting and the dialog closes when
 * the save succeeds; each close reports the final speed and sensor choices, and idle once it has a
 * value.
 */
package welratec.trakzee.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.lifecycle.ViewModelProvider

import com.flask.colorpicker.ColorPickerView
import com.flask.colorpicker.builder.ColorPickerDialogBuilder

import welratec.trakzee.R
import welratec.trakzee.base.Result
import welratec.trakzee.databinding.DialogPlaybackSettingBinding
import welratec.trakzee.extension.handleApiError
import welratec.trakzee.extension.parseColorOrDefault
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.interfaces.DialogSelectionIntegration
import welratec.trakzee.main.PlaybackActivityV2
import welratec.trakzee.main.PlaybackJobActivity
import welratec.trakzee.main.PlaybackJobActivityV2
import welratec.trakzee.models.PlaybackSettingItem
import welratec.trakzee.models.SpinnerItem
import welratec.trakzee.viewmodel.PlaybackViewModel

/**
 * speedUnit is appended to the speed label and passed to the speed picker; fromJobPlayback decides
 * whether loading and changed-flag calls go to the job playback activities or to
 * PlaybackActivityV2.
 */
open class DialogPlaybackSettingsV2(
    context: Context,
    theme: Int,
    private val speedUnit: String,
    private val fromJobPlayback: Boolean = false
) : AppCompatDialog(context, theme),
    DialogPlaybackStoppage.OnStoppageCheckIntegration,
    DialogPlaybackIdle.OnIdleCheckIntegration,
    DialogPlaybackSpeed.OnSpeedClickIntegration,
    CompoundButton.OnCheckedChangeListener {
    /**
     * Mirrors the apply-speed switch; while false the speed label stays empty and the speed
     * reported on dismiss is flagged as not applied.
     */
    private var applySpeed = false
    private var showLoad = false
    /**
     * True means a >= filter and is stored as speedType 1; false means <= and speedType 0.
     */
    private var speedGreater = true
    /**
     * Holds the idle minutes as text, set by onIdleCheck; while empty, dismiss skips onIdleChange
     * because the text could not be turned into an Int.
     */
    private var stoppageValue: String = ""
    private var speedValue: String = ""
    /**
     * Starts at "1", is replaced by the loaded setting, and goes back to "1" whenever the sensor
     * switch is toggled.
     */
    private var sensorId: String = "1"
    private var sensorColor: String = "#24BF5A"

    /**
     * Null when the host is not a PlaybackActivityV2, and then the loading calls made through it
     * do nothing.
     */
    private var playbackActivity: PlaybackActivityV2? = context as? PlaybackActivityV2

    /**
     * Set from outside through setClickListener; until then changes stay in currentItem and the
     * local fields, and no callbacks fire.
     */
    private var clickListener: ClickIntegration? = null

    private var currentItem: PlaybackSettingItem? = null
    /**
     * Baseline from the last settings delivery; onBackPressed compares it with currentItem using
     * == to choose between closing and saving.
     */
    private var originalItem: PlaybackSettingItem? = null

    fun getPlaybackActivity() = playbackActivity

    private var sensorList: ArrayList<SpinnerItem>? = null
    private var showSensor = false
    private val binding = DialogPlaybackSettingBinding.inflate(LayoutInflater.from(context))
    private val dialogContext: Context = context
    /**
     * The host must be an AppCompatActivity, otherwise this cast throws while the dialog is being
     * built.
     */
    private val activity: AppCompatActivity = context as AppCompatActivity
    private lateinit var viewModel: PlaybackViewModel

    private lateinit var stoppageDialog: DialogPlaybackStoppage
    private lateinit var idleDialog: DialogPlaybackIdle

    // Still null while the sensor list is requested, so the observer may run before it exists
    private var sensorDialog: SingleSelectionDialog? = null
    private lateinit var speedDialog: DialogPlaybackSpeed

    init {
        setContentView(binding.root)
        // Scoped to the activity, so the dialog reads and saves through the same view model
        // instance the activity uses.
        viewModel = ViewModelProvider(activity).get(PlaybackViewModel::class.java)

        stoppageDialog = DialogPlaybackStoppage(context, R.style.DialogTheme, 0)
        idleDialog = DialogPlaybackIdle(context, R.style.DialogTheme, 0)
        fetchSensorList()

        sensorDialog = SingleSelectionDialog(context, R.style.DialogTheme)
        sensorDialog?.setTitleText(context.getString(R.string.sensor))
        sensorDialog?.setSelectionIntegration(object : DialogSelectionIntegration {
            override fun onItemSelected(checkId: String, checkName: String) {
                sensorId = checkId
                currentItem?.sensorId = checkId
                binding.tvSensorName.text = checkName

                // Looks up the picked sensor in the loaded list to bring its color along; when it
                // is missing, the item's color is cleared and the icon keeps its old tint.
                val sensorItem = sensorList?.firstOrNull { it.spinnerId == sensorId }
                currentItem?.sensorColor = sensorItem?.color.orEmpty()
                sensorItem?.let {
                    sensorColor = it.color.ifEmpty { "#24BF5A" }
                    binding.ivSensorColor.setColorFilter(
                        sensorColor.parseColorOrDefault(
                            "#24BF5A"
                        )
                    )
                }
            }
        })

        stoppageDialog.setStoppageCheckIntegration(this)
        idleDialog.setIdleCheckIntegration(this)

        speedDialog = DialogPlaybackSpeed(context, R.style.DialogTheme, speedUnit)
        speedDialog.setSpeedClickIntegration(this)

        binding.toolbarLayout.toolbar.setTitle(context.getString(R.string.playback_settings))
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            dismiss()
            if (speedValue == "") binding.switchApplySpeed.isChecked = false
        }

        binding.groupPlanRoute.visibility =
            if ("trakzee".contains("Waste", true)) View.VISIBLE else View.GONE
        // The toll row appears only when the session's screen rights contain this code.
        binding.groupTollEvent.visibility =
            if (SessionHelper.getInstance(context).screenRights.contains("3465")) {
                View.VISIBLE
            } else View.GONE

        // Runs on every new settings value while the activity is alive and resets the whole form
        // from it, replacing any unsaved edits.
        viewModel.getPlaybackSettingData().observe(activity) {
            currentItem = it
            originalItem = currentItem?.copy()

            binding.switchStoppage.isChecked = it.showStoppage
            binding.switchApplySpeed.isChecked = it.applySpeed
            applySpeed = it.applySpeed
            binding.switchIdle.isChecked = it.showIdle
            binding.switchAlert.isChecked = it.showAlert
            binding.switchInactive.isChecked = it.showInactive
            binding.switchRoute.isChecked = it.showRoute
            binding.switchDataPoints.isChecked = it.showdatapoints
            binding.switchToll.isChecked = it.showToll
            binding.switchLoad.isChecked = it.showLoad
            binding.switchPlanRoute.isChecked = it.showPlanRoute
            binding.switchSensor.isChecked = it.showSensor
            showSensor = it.showSensor

            // Stored minutes become a picker index by dividing by 5, so 15 becomes index 3;
            // onStoppageCheck then reads the minutes back from the stoppage array at that index.
            stoppageDialog.setSelection(it.stoppage / 5)
            onStoppageCheck(it.stoppage / 5)

            idleDialog.setSelection(it.idle / 5)
            onIdleCheck(it.idle / 5)

            speedDialog.setSelection(it.speed)
            speedDialog.setSpeedType(it.speedType)
            // speedType 0 means <= and any other value means >=, matching the 1 or 0 that
            // onSpeedClick writes back.
            onSpeedClick(it.speedType != 0, it.speed.toString())
            // The loaded sensor values replace the local ones, but the name label and icon tint
            // are not redrawn here.
            sensorId = it.sensorId
            sensorColor = it.sensorColor
        }

        // Listeners are attached after the settings observer is registered, so a value delivered
        // during observe fills the switches without sending callbacks.
        binding.switchStoppage.setOnCheckedChangeListener(this)
        binding.switchAlert.setOnCheckedChangeListener(this)
        binding.switchIdle.setOnCheckedChangeListener(this)
        binding.switchInactive.setOnCheckedChangeListener(this)
        binding.switchRoute.setOnCheckedChangeListener(this)
        binding.switchApplySpeed.setOnCheckedChangeListener(this)
        binding.switchDataPoints.setOnCheckedChangeListener(this)
        binding.switchToll.setOnCheckedChangeListener(this)
        binding.switchLoad.setOnCheckedChangeListener(this)
        binding.switchPlanRoute.setOnCheckedChangeListener(this)
        binding.switchSensor.setOnCheckedChangeListener(this)


        binding.viewStoppage.setOnClickListener {
            onOptionClicked(it)
        }
        binding.viewIdle.setOnClickListener {
            onOptionClicked(it)
        }
        binding.viewSpeed.setOnClickListener {
            onOptionClicked(it)
        }

        binding.viewSelectSensor.setOnClickListener {
            onOptionClicked(it)
        }

        binding.ivSensorColor.setOnClickListener {
            onOptionClicked(it)
        }

        // Result of the save started in onBackPressed: the loading indicator is hidden, success
        // closes the dialog, and an error goes to handleApiError with the dialog left open.
        viewModel.getSaveSettingData().observe(activity) {
            if (fromJobPlayback) {
                (activity as? PlaybackJobActivity)?.hideLoading()
            } else {
                (activity as? PlaybackActivityV2)?.hideLoading()
            }
            when (it) {
                is Result.Success<*> -> dismissAndExit()
                is Result.Error -> it.handleApiError(activity)
            }
        }

        // Set last, so the toolbar back arrow runs the save check in onBackPressed.
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Requests the sensors and fills the sensor picker, name label and color icon when the result
     * arrives; the loading indicator shows only when the host is a PlaybackActivityV2.
     */
    private fun fetchSensorList() {
        viewModel.fetchSensorList()
        playbackActivity?.showLoading()
        viewModel.getSensorListData().observe(activity) { result ->
            getPlaybackActivity()?.hideLoading()
            when (result) {
                is Result.Success<*> -> {
                    sensorList = viewModel.getSensorSpinnerList()
                    sensorList?.let {
                        // With no sensor chosen yet, the first sensor in the list becomes the
                        // selection; an empty list leaves sensorId empty.
                        if (sensorId.isEmpty() && it.isNotEmpty()) sensorId = it[0].spinnerId
                        sensorDialog?.setItemList(it, sensorId)
                        // The label shows nothing when no sensor in the list has this id.
                        binding.tvSensorName.text = it.find { item -> item.spinnerId == sensorId }?.spinnerText
                        // A stored color wins; only when it is empty does the matching sensor's
                        // color apply, and only when that is empty too does the fixed default, so
                        // "" and "" give "#24BF5A".
                        sensorColor =
                            sensorColor.ifEmpty {
                                it.find { item -> item.spinnerId == sensorId }?.color.orEmpty()
                            }
                        sensorColor = sensorColor.ifEmpty { "#24BF5A" }
                        binding.ivSensorColor.setColorFilter(
                            sensorColor.parseColorOrDefault(
                                "#24BF5A"
                            )
                        )
                    }
                }
                is Result.Error -> {
                    result.handleApiError(activity)
                }
            }
        }
    }

    private fun dismissAndExit() {
        if (speedValue == "") {
            binding.switchApplySpeed.isChecked = false
        }
        dismiss()
    }

    private fun applySpeedValue(speed: Int) {
        val speedList =
            context.resources.getStringArray(R.array.speed)
        // The picker works on positions in the speed array, so the number is matched as text; a
        // speed not in the array, e.g. 65 when only 60 and 70 are listed, selects position 0 while
        // speedValue and the item still get 65.
        var speedIndex = speedList.indexOf(speed.toString())
        if (speedIndex < 0) speedIndex = 0

        speedDialog.setSelection(speedIndex)
        speedValue = speed.toString()
        currentItem?.speed = speed
        binding.tvSpeedValue.text = if (applySpeed) {
            val prefix = if (speedGreater) ">= " else "<= "
            "$prefix$speed $speedUnit"
        } else ""
    }


    /**
     * Called by the speed picker and by the settings observer; stores value and direction in the
     * local fields and in currentItem, and shows the label only while apply-speed is on.
     */
    override fun onSpeedClick(isSpeedGreater: Boolean, checkValue: String) {
        speedGreater = isSpeedGreater
        speedValue = checkValue
        // checkValue must hold digits, since toInt throws otherwise.
        currentItem?.speed = checkValue.toInt()
        currentItem?.speedType = if (isSpeedGreater) 1 else 0
        binding.tvSpeedValue.text = if (applySpeed) {
            "${if (isSpeedGreater) ">= " else "<= "}$checkValue $speedUnit"
        } else {
            ""
        }
    }

    /**
     * Routes a tap on an option row or on the color icon to its picker; any other view id does
     * nothing.
     */
    fun onOptionClicked(view: View) {
        when (view.id) {
            R.id.viewStoppage -> stoppageDialog.show()
            R.id.viewIdle -> idleDialog.show()
            R.id.viewSpeed -> speedDialog.show()
            R.id.viewSelectSensor -> sensorDialog?.show()
            R.id.ivSensorColor -> {
                ColorPickerDialogBuilder
                    .with(context)
                    .setTitle("Choose color")
                    .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                    .density(12)
                    .showLightnessSlider(false)
                    .showAlphaSlider(false)
                    .setOnColorSelectedListener {

                    }
                    .setPositiveButton(
                        "ok"
                    ) { dialog, selectedColor, allColors ->
                        // Drops the alpha part of the ARGB hex string
                        var colourCode = Integer.toHexString(selectedColor)
                        // For example, an opaque pick of 0xFF24BF5A gives "ff24bf5a", and dropping
                        // the first two characters yields "#24bf5a".
                        colourCode = "#${colourCode.substring(2, colourCode.length)}"
                        sensorColor = colourCode
                        // Written into currentItem too, so a new color alone makes onBackPressed
                        // save.
                        currentItem?.sensorColor = colourCode
                        binding.ivSensorColor.setColorFilter(
                            sensorColor.parseColorOrDefault(
                                "#24BF5A"
                            )
                        )
                    }
                    .setNegativeButton(
                        "cancel"
                    ) { dialog, which ->
                    }
                    .build()
                    .show()
            }

        }
    }

    /**
     * Turns the picker position into minutes through the stoppage array, which both pickers use,
     * and keeps the text in stoppageValue for the idle callback sent on dismiss.
     */
    override fun onIdleCheck(checkValue: Int) {
        stoppageValue =
            context.resources.getStringArray(R.array.stoppage)[checkValue]
        currentItem?.idle = stoppageValue.toInt()
        binding.tvIdleValue.text =
            " >= $stoppageValue ${context.getString(R.string.minutes)}"
    }

    /**
     * Can be set after construction because every call site checks the listener for null.
     */
    fun setClickListener(clickIntegration: ClickIntegration) {
        clickListener = clickIntegration
    }

    /**
     * Stores the minutes from the stoppage array and, with a listener and a loaded item, reports
     * them with the current show-stoppage state right away.
     */
    override fun onStoppageCheck(checkValue: Int) {
        val stoppage =
            context.resources.getStringArray(R.array.stoppage)[checkValue]
        currentItem?.stoppage = stoppage.toInt()
        binding.tvStoppageValue.text =
            " >= $stoppage ${context.getString(R.string.minutes)}"

        if (clickListener != null) {
            currentItem?.let { playbackSettingItem ->
                clickListener?.onStoppageChange(
                    context.resources.getStringArray(R.array.stoppage)[checkValue].toInt(),
                    playbackSettingItem.showStoppage
                )
            }
        }
    }

    /**
     * Shows or hides the load row; the flag is also passed to savePlaybackSetting when saving.
     */
    fun setLoadVisible(isShowLoad: Boolean) {
        binding.groupLoadEvent.visibility = if (isShowLoad) View.VISIBLE else View.GONE
        showLoad = isShowLoad
    }

    /**
     * Every close path comes through here, including the close after a successful save, and pushes
     * the final speed, idle and sensor state to the listener after the window is gone.
     */
    override fun dismiss() {
        super.dismiss()
        clickListener?.onSpeedChange(
            applySpeed,
            speedGreater,
            speedValue
        )
        // Skipped until an idle value exists, because toInt on an empty string would throw.
        if (clickListener != null && stoppageValue != "") {
            clickListener?.onIdleChange(
                binding.switchIdle.isChecked,
                stoppageValue.toInt()
            )
        }
        // The sensor flag falls back to false when no settings have loaded.
        clickListener?.onSensorChange(currentItem?.showSensor ?: false, sensorId, sensorColor)

    }

    // Settings are saved only when they differ from the ones first loaded
    override fun onBackPressed() {
        // Unchanged settings close the dialog and tell the host that nothing needs reloading.
        if (originalItem == currentItem) {
            dismissAndExit()
            if (fromJobPlayback) {
                (activity as? PlaybackJobActivityV2)?.setSettingChanged(false)
            } else {
                (activity as? PlaybackActivityV2)?.setPlaybackReady(false)
            }
        } else {
            // Changed settings are flagged to the host and saved; the dialog stays open under a
            // loading indicator until the save observer in init sees the result.
            if (fromJobPlayback) {
                (activity as? PlaybackJobActivityV2)?.setSettingChanged(true)
            } else {
                (activity as? PlaybackActivityV2)?.setPlaybackReady(true)
            }
            viewModel.savePlaybackSetting(showLoad)
            if (fromJobPlayback) {
                (activity as? PlaybackJobActivity)?.showLoading()
            } else {
                (activity as? PlaybackActivityV2)?.showLoading()
            }
        }
    }

    /**
     * Each switch stores its state in currentItem and most report it to the listener at once; the
     * idle and sensor switches report nothing here and reach the listener only through dismiss.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.switchStoppage -> {
                currentItem?.showStoppage = isChecked
                binding.groupStoppage.visibility = if (isChecked) View.VISIBLE else View.GONE
                // Reports the stored minutes with the new show flag, so turning stoppage on uses
                // the last picked value.
                if (clickListener != null) {
                    currentItem?.let { playbackSettingItem ->
                        clickListener?.onStoppageChange(
                            playbackSettingItem.stoppage,
                            playbackSettingItem.showStoppage
                        )
                    }
                }
            }

            R.id.switchAlert -> {
                currentItem?.showAlert = isChecked
                clickListener?.onShowAlert(
                    binding.switchAlert.isChecked
                )
            }

            R.id.switchRoute -> {
                currentItem?.showRoute = isChecked
                clickListener?.onShowRoute(
                    binding.switchRoute.isChecked
                )
            }

            R.id.switchIdle -> {
                currentItem?.showIdle = isChecked
                // The idle row's visibility follows the switch only when a listener is set.
                if (clickListener != null) {
                    if (binding.switchIdle.isChecked) {
                        binding.groupIdle.visibility = View.VISIBLE
                    } else {
                        binding.groupIdle.visibility = View.GONE
                    }

                    // Gives stoppageValue a number so the idle state can be reported on dismiss
                    // even when no idle value was picked.
                    if (stoppageValue == "") stoppageValue = "0"
                }
            }

            R.id.switchSensor -> {
                currentItem?.showSensor = isChecked
                binding.groupSelectSensor.visibility = if (binding.switchSensor.isChecked) View.VISIBLE else View.GONE
                // Either direction of the toggle resets the choice to sensor "1" and takes its
                // color and name from the list; if that id is missing, the item's color is cleared
                // and the label and icon keep their old values.
                sensorId = "1"
                currentItem?.sensorId = sensorId
                val sensorItem = sensorList?.firstOrNull { it.spinnerId == sensorId }
                currentItem?.sensorColor = sensorItem?.color.orEmpty()
                sensorItem?.let {
                    sensorColor = it.color.ifEmpty { "#24BF5A" }
                    binding.tvSensorName.text = it.spinnerText
                    binding.ivSensorColor.setColorFilter(
                        sensorColor.parseColorOrDefault(
                            "#24BF5A"
                        )
                    )
                }

            }

            R.id.switchInactive -> {
                currentItem?.showInactive = isChecked
                clickListener?.onShowInactive(
                    binding.switchInactive.isChecked
                )
            }

            R.id.switchApplySpeed -> {
                currentItem?.applySpeed = isChecked
                applySpeed = isChecked
                // Off clears the picker selection and label; on loads the host activity's speed
                // limit, and applySpeed is already true by then so applySpeedValue fills the
                // label.
                if (!isChecked) {
                    speedDialog.setSelection(-1)
                    binding.tvSpeedValue.text = ""
                } else {
                    if (fromJobPlayback) {
                        (activity as? PlaybackJobActivityV2)?.let { applySpeedValue(it.getSpeedLimit()) }
                    } else {
                        (activity as? PlaybackActivityV2)?.let { applySpeedValue(it.getDefaultSpeedLimit()) }
                    }
                }

                binding.groupSpeed.visibility = if (applySpeed) View.VISIBLE else View.GONE
                // Turning speed off is reported immediately, while turning it on reaches the
                // listener only through dismiss.
                if (!applySpeed) {
                    clickListener?.onSpeedChange(
                        false,
                        speedGreater,
                        speedValue
                    )
                }
            }

            R.id.switchDataPoints -> {
                currentItem?.showdatapoints = isChecked
                clickListener?.onShowDataPoints(
                    binding.switchDataPoints.isChecked
                )
            }

            R.id.switchToll -> {
                currentItem?.showToll = isChecked
                clickListener?.onShowToll(
                    binding.switchToll.isChecked
                )
            }

            R.id.switchLoad -> {
                currentItem?.showLoad = isChecked
                clickListener?.onShowLoad(
                    binding.switchLoad.isChecked
                )
            }

            R.id.switchPlanRoute -> {
                currentItem?.showPlanRoute = isChecked
                clickListener?.onShowPlanRoute(
                    binding.switchPlanRoute.isChecked
                )
            }
        }
    }

    /**
     * Callbacks the host implements to apply each setting as it changes; onIdleChange,
     * onSpeedChange and onSensorChange also fire from dismiss.
     */
    interface ClickIntegration {
        fun onStoppageChange(stoppageValue: Int, isShowStoppage: Boolean)

        fun onShowAlert(isShowAlert: Boolean)
        fun onShowRoute(isShowRoute: Boolean)
        fun onIdleChange(isShowIdle: Boolean, idleValue: Int)
        fun onShowInactive(isShowInactive: Boolean)
        fun onSpeedChange(isApplySpeed: Boolean, isSpeedGreater: Boolean, checkValue: String)
        fun onShowDataPoints(isShowDataPoints: Boolean)
        fun onShowToll(isShowToll: Boolean)
        fun onShowLoad(isShowLoad: Boolean)
        fun onShowPlanRoute(isShowPlan: Boolean)
        fun onSensorChange(isShowSensor: Boolean, sensorId: String, sensorColor: String)
    }
}
