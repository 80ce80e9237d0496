/*
 * Shows the lock and unlock detail report for a single vehicle, opened from the lock and unlock
 * summary. handleFilter takes the LockUnlockSummaryItem passed under "lockUnlockData" and stores
 * its vehicle name and entity id. The subtitle and title then read that name back, and the detail
 * fetch is built from getDetailRequest(). Tapping a card opens LockUnlockMapActivity for that row.
 */
package welratec.trakzee.reports.lockunlock

import android.content.Intent
import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import java.util.ArrayList
import welratec.trakzee.R
import welratec.trakzee.adapter.card.LockUnlockDetailAdapter
import welratec.trakzee.models.LockUnlockDetailItem
import welratec.trakzee.models.LockUnlockSummaryItem
import welratec.trakzee.reports.BaseReportDetailActivity

class LockUnlockDetailActivity : BaseReportDetailActivity<LockUnlockDetailItem>() {
    override fun getCardLayout(): Pair<Int, Int> {
        // The layout is paired with the count 5, which the base activity reads.
        return Pair(R.layout.item_lock_unlock_detail, 5)
    }

    override fun getReportId(): String {
        return "3233"
    }

    override fun getSubtitle(): String {
        return getVehicleName()
    }

    override fun getScreenType(): String {
        return "Detail"
    }

    override fun getScreenTitle(): String {
        return getVehicleName()
    }

    override fun getMenuId(): String {
        // Matches the report id of LockUnlockSummary, not this screen's own report id.
        return "3232"
    }

    override fun handleFilter() {
        (intent.getSerializableExtra("lockUnlockData") as LockUnlockSummaryItem?)?.let {
            setVehicleName(it.vehicle)
            setEntityId(it.entityId)
        }
    }

    override fun loadDetailData() {
        // The base implementation runs first and the lock and unlock fetch is queued after it.
        super.loadDetailData()
        getDetailViewModel().fetchLockUnlockDetail(getDetailRequest())
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ) = BaseTableAdapter<LockUnlockDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)

    override fun getTitleItems(headers: List<*>) = LockUnlockDetailItem.getTitleItems(this, headers)

    override fun getScreenName() = "lock_unlock_summary"

    override fun createCardAdapter() = LockUnlockDetailAdapter(this)

    override fun onCardItemClick(item: LockUnlockDetailItem) {
        // The tapped row goes under "lockUnlockDetailItem", which LockUnlockMapActivity casts back
        // in onMapLoaded.
        startActivity(
            Intent(this, LockUnlockMapActivity::class.java)
                .putExtra("vehicleNo", getVehicleNumber())
                .putExtra("lockUnlockDetailItem", item)
        )
    }

    override fun getCornerText(): String {
        return getString(R.string.master_date_time)
    }

    override fun getReportTitle(): String {
        return getString(R.string.lock_unlock_detail)
    }

    override fun onBackPressed() {
        // Ends this activity directly rather than running the default back handling.
        finish()
    }

}
