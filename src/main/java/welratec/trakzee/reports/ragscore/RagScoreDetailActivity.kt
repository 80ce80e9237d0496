/*
 * Shows the breakdown of one driver's RAG score, read from the intent that started this screen, as
 * a list of label and value rows, with the driver's name as the toolbar title. onCreate sets up
 * the toolbar and then calls populateSummary. populateSummary copies each metric into a string
 * field and adds one row per metric to the adapter. setToolbarTitle runs last because driverName
 * is only filled in by populateSummary; before that it is still the empty default. If the extra is
 * missing or is not a RagScoreItem, no rows are added, the adapter is never attached and the title
 * stays empty.
 */
package welratec.trakzee.reports.ragscore

import android.os.Build
import android.os.Bundle
import welratec.trakzee.R
import welratec.trakzee.adapter.RagScoreDetailAdapter
import welratec.trakzee.databinding.ActivityRagscoreDetailBinding
import welratec.trakzee.models.RagScoreItem
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.filter.reportfilter.model.FilterItems

class RagScoreDetailActivity :
    BaseActivity<ActivityRagscoreDetailBinding>(ActivityRagscoreDetailBinding::inflate) {

    /**
     * Every field below keeps its default (0 or an empty string) until populateSummary finds a
     * valid extra.
     */
    private var fromTime: Long = 0
    private var toTime: Long = 0
    private var driverName = ""
    private var totalScore = ""
    private var harshAccelOccurrences = ""
    private var harshAccelViolationScore = ""
    private var harshBrakeOccurrences = ""
    private var decelerationViolationScore = ""
    private var harshCorneringOccurrences = ""
    private var harshCorneringViolationScore = ""
    private var highestSpeed = ""
    private var overSpeedingTime = ""
    private var overspeed = ""
    private var overSpeedingViolationScore = ""
    private var ragScoreItem = RagScoreItem()

    private var detailAdapter = RagScoreDetailAdapter()

    private fun populateSummary() {
        // From API 33 the typed overload returns the value already cast. Older releases use the
        // untyped call with a safe cast, so a value of the wrong type becomes null instead of
        // throwing.
        val extraData: RagScoreItem? = if ((Build.VERSION.SDK_INT >= 33)) {
            intent.getSerializableExtra("ragSummaryData", RagScoreItem::class.java)
        } else {
            @Suppress("DEPRECATION") intent.getSerializableExtra("ragSummaryData") as? RagScoreItem
        }
        if (extraData != null) {
            ragScoreItem = extraData
            driverName = ragScoreItem.driverName
            // Each metric is turned into text because a row carries its value as a string in
            // totalScore. overSpeedingTime is the one field assigned directly, with no conversion.
            totalScore = ragScoreItem.totalScore.toString()
            harshAccelOccurrences = ragScoreItem.harshAccelOccurrences.toString()
            harshAccelViolationScore = ragScoreItem.harshAccelViolationScore.toString()
            // The source property is spelled harshBreakOccurrences on the model, unlike the field
            // it fills here.
            harshBrakeOccurrences = ragScoreItem.harshBreakOccurrences.toString()
            decelerationViolationScore = ragScoreItem.decelerationViolationScore.toString()
            harshCorneringOccurrences = ragScoreItem.harshCorneringOccurrences.toString()
            harshCorneringViolationScore = ragScoreItem.harshCorneringViolationScore.toString()
            highestSpeed = ragScoreItem.highestSpeed.toString()
            overSpeedingTime = ragScoreItem.overSpeedingTime
            overspeed = ragScoreItem.overspeed.toString()
            overSpeedingViolationScore = ragScoreItem.overSpeedingViolationScore.toString()

            // The range is read only when a summary is present. A missing "from" or "to" falls
            // back to the inherited calendars' current times.
            fromTime = intent.getLongExtra("from", getFromCalendar().timeInMillis)
            toTime = intent.getLongExtra("to", getToCalendar().timeInMillis)

            // The adapter is attached before any row is added. Rows show in the order of the
            // addItem calls, so eleven rows run from the overall RAG score to the overspeed
            // violation score.
            getBinding().rvRagScoreDetail.adapter = detailAdapter
            // The first argument is the localized label and totalScore is the displayed value.
            // Every row below follows this same pattern.
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.RAG_SCORE), totalScore = totalScore
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.harsh_accel_occur)
                    , totalScore = harshAccelOccurrences
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.harsh_violation_score)
                    , totalScore = harshAccelViolationScore
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.harsh_brake_occurences)
                    , totalScore = harshBrakeOccurrences
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.decel_violation_score)
                    , totalScore = decelerationViolationScore
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.harsh_cornering_occurence)
                    , totalScore = harshCorneringOccurrences
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.harsh_cornering_vialotion)
                    , totalScore = harshCorneringViolationScore
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.highest_speed)
                    , totalScore = highestSpeed
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.over_speed_time)
                    , totalScore = overSpeedingTime
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.overspeed)
                    , totalScore = overspeed
                )
            )
            detailAdapter.addItem(
                FilterItems(
                    getString(R.string.over_speed_violation)
                    , totalScore = overSpeedingViolationScore
                )
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar()
        showBackButton()

        populateSummary()
        // This depends on populateSummary having already run, since driverName is assigned there.
        setToolbarTitle(driverName)
    }
}
