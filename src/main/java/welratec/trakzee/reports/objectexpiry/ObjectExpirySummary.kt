/*
 * Shows a table of expired objects read from the app's local database, sorted by expiry date, with
 * the date filter turned off. initViews sets the column text colour, observes the DAO's list,
 * drops hidden items, sorts them, reapplies the saved column sort and hides the loading indicator,
 * then asks the view model to fetch expired objects. The filter dialog calls onFilterApply, which
 * rebuilds the list from Constants.objectExpiredHashMap rather than from the observed database
 * list. Both paths write into expiryItems, so whichever ran last decides what the table shows.
 */
package welratec.trakzee.reports.objectexpiry

import androidx.core.content.ContextCompat

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter

import welratec.trakzee.R
import welratec.trakzee.extra.Constants
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem
import welratec.trakzee.widget.filter.reportfilter.FilterDialogObjectExpiry

class ObjectExpirySummary : BaseReportFragment<ObjectExpiryItem>(),
    FilterDialogObjectExpiry.FilterClickIntegration {

    /**
     * Replaced on every database emission, and cleared and refilled in place by onFilterApply.
     */
    private var expiryItems = arrayListOf<ObjectExpiryItem>()
    override fun loadData() {
    }

    override fun onFilterApply(selectedPosition: Int) {
        expiryItems.clear()
        getTableAdapter()?.clearItems()
        // -1 means no filter: show every expired object
        if (selectedPosition == -1) {
            expiryItems.addAll(Constants.objectExpiredHashMap.values)
            // sortBy is stable, so items with equal expiry dates keep the map's iteration order.
            if (expiryItems.size > 1) expiryItems.sortBy { it.expiryDate }
        } else Constants.objectExpiredHashMap.values.forEach {
            // Only items whose expiryStatus equals the chosen position are kept, in map order and
            // unsorted; for example, position 2 keeps only items with status 2.
            if (it.expiryStatus == selectedPosition) {
                this.expiryItems.add(it)
            }
        }
        getTableAdapter()?.setItems(expiryItems)
        // The filter event is logged under this screen's name.
        logEvent("report_filter", getScreenName())
    }

    /**
     * This report has no card view, so no card adapter is created.
     */
    override fun createCardAdapter() = null

    override fun getReportId() = "0000"

    override fun onItemClick(item: ObjectExpiryItem) {

    }

    override fun initViews() {
        getTableAdapter()?.setOnColumnBindListener { _, textView, _, _ ->
            textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.table_text_color))
        }
        setDateFilterEnabled(false)
        startLoading()
        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once the
        // fragment's view is destroyed.
        getAppDatabase().objectExpiryDao().getAllItems().observe(viewLifecycleOwner) {
            expiryItems = it?.filter { !it.isHidden } as ArrayList<ObjectExpiryItem>
            if (expiryItems.size > 1) expiryItems.sortBy { it.expiryDate }
            getTableAdapter()?.setItems(expiryItems)
            // The saved sort column and order are applied again after each new item list, so a
            // user's column sort survives data refreshes.
            getTableAdapter()?.sortByColumn(
                getTableAdapter()?.getColumnIndex(getSortInfo().columnName) ?: -1,
                getSortInfo().sortOrder
            )
            // This ends the loading state that startLoading began before the observer was
            // attached.
            setLoadingVisible(false)
        }
        // Nothing else fetches the expired objects that the store holds
        getViewModel().fetchExpiredObjects()
    }

    override fun createFilterDialog() = FilterDialogObjectExpiry(requireActivity(), this)

    override fun getCategoryName() = "Overview"

    override fun createTitleItems(headers: List<*>): ArrayList<*> {
        return ObjectExpiryItem.getTitleItems(requireActivity())
    }

    override fun getScreenName() = "object_expiry_summary"

    override fun getTitle() = requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY)

    override fun getSubtitle() = requireActivity().getString(R.string.OBJECT_EXPIRY_SUMMARY)

    override fun getMasterName() = requireActivity().getString(R.string.master_object)

    override fun getReportType() = "0000"

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): BaseTableAdapter<ObjectExpiryItem> {
        return BaseTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText)
    }
}
