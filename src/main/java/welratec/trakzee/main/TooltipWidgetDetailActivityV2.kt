/*
 * Shows the detail screen for one tooltip widget. onCreate reads the widget data and the optional
 * vehicle info from the intent extras, and then setupViews fills the labels, loads the category
 * image with Coil and feeds the widget rows into a section card list. A header row switches
 * between that list and a one-text summary of the same rows. Depending on the widget's categoryId,
 * setupActionButton wires one action button that opens job sharing, reminders or the ADAS/DMS
 * event detail, each built from the stored vehicle info. Both fields must be read before
 * setupViews runs, because the views and the click handlers use them.
 */
package welratec.trakzee.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import coil.Coil
import coil.request.ImageRequest

import welratec.trakzee.R
import welratec.trakzee.adapter.card.SectionItemCardAdapter
import welratec.trakzee.databinding.ActivityTooltipWidgetDetailV2Binding
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.AdasDmsObjectSummaryItem
import welratec.trakzee.models.ReminderOverviewItem
import welratec.trakzee.models.VehicleInfo
import welratec.trakzee.models.WidgetTooltipDataV2
import welratec.trakzee.reports.adas.AdasDmsObjectDetail
import welratec.trakzee.reports.reminder.ReminderActivity
import welratec.trakzee.widget.BaseActivity

import androidx.core.content.ContextCompat

import java.util.Calendar

class TooltipWidgetDetailActivityV2 :
    BaseActivity<ActivityTooltipWidgetDetailV2Binding>(ActivityTooltipWidgetDetailV2Binding::inflate) {

    /**
     * Falls back to an empty instance when the extra is absent or of another type, so later reads
     * never meet null here, though the widgets list inside may still be null.
     */
    private var widgetData: WidgetTooltipDataV2 = WidgetTooltipDataV2()
    private lateinit var adapter: SectionItemCardAdapter
    /**
     * Null when the caller passed no vehicle, in which case each launcher below sends vehicle id 0
     * and an empty name instead.
     */
    private var vehicleInfo: VehicleInfo? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        statusBarHelper.setStatusBarColor(this, R.color.status_bar_color)

        val intent = getIntent()
        // API 33 adds the typed getSerializableExtra, while older versions use the deprecated
        // untyped call with a safe cast, and both paths end in the same fallback.
        widgetData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("tooltipWidgetData", WidgetTooltipDataV2::class.java) ?: WidgetTooltipDataV2()
        } else {
            @Suppress("DEPRECATION")
            (intent.getSerializableExtra("tooltipWidgetData") as? WidgetTooltipDataV2) ?: WidgetTooltipDataV2()
        }

        vehicleInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra("vehicle_info", VehicleInfo::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("vehicle_info") as? VehicleInfo
        }

        setupViews()
    }

    private fun setupViews() {
        // The click callback is empty, so tapping a card does nothing.
        adapter = SectionItemCardAdapter(this) {}

        binding.tvLabel.text = widgetData.label
        binding.tvDescription.text = widgetData.description
        binding.tvSubTitle.text = widgetData.subTitle
        widgetData.widgets?.let {
            binding.tvItemDescription.text = Utility.getWidgetDescription("2032", it)
        }
        binding.rvSection.adapter = adapter

        binding.ivBack.setOnClickListener(this::onBackClick)
        val imageView = binding.ivSecurity
        val imageLoader = Coil.imageLoader(imageView.context)
        // If the image data fails to load, Coil shows the local icon picked for the category
        // instead.
        val request = ImageRequest.Builder(imageView.context)
            .data(widgetData.image)
            .target(imageView)
            .error(Utility.getCategoryIcon(widgetData.categoryId))
            .build()
        imageLoader.enqueue(request)

        setupActionButton(widgetData)

        binding.llExpand.setOnClickListener(this::toggleDescription)
        widgetData.widgets?.let { adapter.addData(it) }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    /**
     * Swaps between the full row list and the text summary, and the arrow points up while the list
     * is shown.
     */
    private fun toggleDescription(view: View) {
        if (binding.rvSection.visibility == View.VISIBLE) {
            binding.ivExpand.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_down))
            binding.rvSection.visibility = View.GONE
            binding.tvItemDescription.visibility = View.VISIBLE
        } else {
            binding.ivExpand.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_arrow_up))
            binding.rvSection.visibility = View.VISIBLE
            binding.tvItemDescription.visibility = View.GONE
        }
    }

    private fun setupActionButton(widgetData: WidgetTooltipDataV2) {
        // Categories outside these cases leave the action button as inflated, with no icon or
        // click handler set here.
        when (widgetData.categoryId) {
            69 -> {
                binding.ivActionButton.visibility =
                    if (widgetData.isActionButton) View.VISIBLE else View.GONE
                binding.ivActionButton.setImageResource(R.drawable.ic_job_share)

                // Looks up the row keyed job_id. If there is none, the button is hidden even when
                // isActionButton is true, and an empty id is captured for the listener.
                val jobID = widgetData.widgets
                    ?.firstOrNull { it.keyItem == "job_id" }
                    ?.value ?: run {
                    binding.ivActionButton.visibility = View.GONE
                    ""
                }
                binding.ivActionButton.setOnClickListener {
                    openJobShare(jobID, it)
                }
            }

            151 -> {
                binding.ivActionButton.visibility =
                    if (widgetData.isActionButton) View.VISIBLE else View.GONE
                binding.ivActionButton.setImageResource(R.drawable.ic_reminder)
                binding.ivActionButton.setOnClickListener {
                    openReminder(it)
                }
            }

            96, 97 -> {
                binding.ivActionButton.visibility =
                    if (widgetData.isActionButton) View.VISIBLE else View.GONE
                binding.ivActionButton.setImageResource(R.drawable.ic_adas_dms)
                binding.ivActionButton.setOnClickListener {
                    openAdasDmsDetail(widgetData, it)
                }
            }
        }
    }

    private fun openAdasDmsDetail(widgetData: WidgetTooltipDataV2, view: View) {
        // Category 96 maps to ADAS, and 97, the only other category routed here, maps to DMS.
        val eventType = if (widgetData.categoryId == 96)
            "ADAS"
        else
            "DMS"
        val data = AdasDmsObjectSummaryItem()
        // Missing vehicle info yields id 0, an empty vehicle number and an empty entity id rather
        // than blocking the launch.
        data.vehicleID = vehicleInfo?.vehicleId ?: 0
        data.vehicleNo = vehicleInfo?.vehicleName ?: ""
        data.entityId = vehicleInfo?.imeiNo?.toString() ?: ""
        // The range is sent as millisecond values read from fromCalendar and toCalendar, together
        // with datePosition 1.
        startActivity(Intent(this@TooltipWidgetDetailActivityV2, AdasDmsObjectDetail::class.java)
            .putExtra("adas_dms_object_summary_data", data)
            .putExtra("from_tooltip", true)
            .putExtra("event_type", eventType)
            .putExtra("from", fromCalendar.time.time)
            .putExtra("to", toCalendar.time.time)
            .putExtra("datePosition", 1))
    }

    private fun openReminder(view: View) {
        // Wraps the current vehicle as the single allocated vehicle, stamped with the current
        // time, so that the reminder screen gets one vehicle and isFromSingleVehicle set.
        val data = ReminderOverviewItem.AllocatedVehicle().apply {
            vehicleId = vehicleInfo?.vehicleId ?: 0
            vehicleNo = vehicleInfo?.vehicleName ?: ""
            lastReminderDate = Calendar.getInstance().timeInMillis
            isAdded = true
        }
        val info = ReminderOverviewItem().apply {
            allocatedVehicles.add(data)
            totalVehicle = 1
            adminId = vehicleInfo?.adminId ?: 0
            resellerId = vehicleInfo?.resellerId ?: 0
            companyId = vehicleInfo?.companyId ?: 0
        }

        val intent = Intent(this@TooltipWidgetDetailActivityV2, ReminderActivity::class.java)
        intent.putExtra("reminderData", info)
        intent.putExtra("isFromSingleVehicle", true)
        startActivity(intent)
    }

    private fun openJobShare(jobId: String, view: View) {
        // An empty id, from a missing or empty job_id row, shows a message instead of opening the
        // share screen.
        if (jobId.isNotEmpty()) {
            // The vehicle id travels as a String, for example "0" when no vehicle info was passed.
            startActivity(
                Intent(
                    this@TooltipWidgetDetailActivityV2,
                    JobShareActivity::class.java
                ).putExtra("vehicleId", (vehicleInfo?.vehicleId ?: 0).toString())
                    .putExtra("job_id", jobId)
            )
        } else showMessage(getString(R.string.job_not_available))
    }
}
