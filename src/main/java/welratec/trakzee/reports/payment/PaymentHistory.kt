/*
 * Shows a payment report in a table and an overview list, and opens a dialog that lists a row's
 * objects when its total is tapped. The fragment hands itself to both adapters and implements
 * TotalClickIntegration to receive that tap. Its four filter fields are set in one of two ways:
 * from the session user id when the filter is skipped, or from the payment filter dialog's
 * onFilterApplied. Both loadData and the reload listener read the same fields, so a reload repeats
 * the last filter. Admin, reseller and company stay at their initial values until a filter is
 * applied.
 */
package welratec.trakzee.reports.payment

import android.content.DialogInterface
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.welratec.report.detail.widget.CustomAlertDialogBuilder
import com.welratec.report.overview.FixTableLayout

import welratec.trakzee.R
import welratec.trakzee.adapter.MissingContactDetailAdapter
import welratec.trakzee.adapter.PaymentHistoryAdapter
import welratec.trakzee.adapter.PaymentOverviewAdapter
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.extra.Utility
import welratec.trakzee.models.PaymentHistoryItem
import welratec.trakzee.reports.BaseReportFragment
import welratec.trakzee.widget.BaseActivity
import welratec.trakzee.widget.filter.reportfilter.FilterDialogPayment

class PaymentHistory : BaseReportFragment<PaymentHistoryItem>(),
    FilterDialogPayment.FilterClickIntegration, TotalClickIntegration
{
    // Shared filter state; invoiceForIds stays empty until initViews or onFilterApplied assigns
    // it.
    private var invoiceForIds = ""
    private var adminFilter = "0"
    private var resellerFilter = "0"
    private var companyFilter = "0"

    override fun getReportId(): String = "2818"

    override fun getReportCode(): String = "2818"

    override fun getReportName(): String = "payment_overview"

    override fun getSubtitle(): String = requireActivity().getString(R.string.payment)

    override fun getTitle(): String = requireActivity().getString(R.string.payment)

    override fun getEntityName(): String = requireActivity().getString(R.string.entity_name)

    override fun getLayoutInfo(): Pair<Int, Int> = Pair(R.layout.layout_payment_history, 5)

    override fun getTabTitle(): String = "Overview"

    override fun createFilterDialog(): FilterDialogPayment {
        // The cast throws ClassCastException if the host activity is not a BaseActivity.
        val activity = requireActivity() as BaseActivity<*>
        return FilterDialogPayment(activity, this)
    }

    override fun createTableAdapter(
        fixTableLayout: FixTableLayout,
        titleItems: ArrayList<*>,
        bottomTextItems: ArrayList<*>,
        cornerText: String
    ): PaymentHistoryAdapter {
        // The fragment itself is the last argument, so the table can call back into this class.
        return PaymentHistoryAdapter(
            fixTableLayout,
            titleItems,
            bottomTextItems,
            cornerText,
            this
        )
    }

    override fun createOverviewAdapter(): PaymentOverviewAdapter {
        return PaymentOverviewAdapter(this)
    }

    override fun createTitleItems(headers: List<*>) =
        PaymentHistoryItem.getTitleItems(requireActivity(), headers)

    override fun onItemClick(item: PaymentHistoryItem) {

    }

    override fun onTotalClick(item: PaymentHistoryItem) {
        showObjectListDialog(item)
    }

    // Nothing is shown when the row's objectList is empty. The dialog is not cancelable, so it can
    // only be closed with the OK button.
    private fun showObjectListDialog(data: PaymentHistoryItem) {
        if (data.objectList.size > 0) {
            val alertDialog =
                CustomAlertDialogBuilder(requireActivity(), R.style.alert_dialog_theme)
            val view =
                LayoutInflater.from(requireActivity())
                    .inflate(R.layout.dialog_object_list, null)
            alertDialog.setView(view)
            alertDialog.setTitle(getString(R.string.object_list))
            alertDialog.apply {
                setCancelable(false)
                // The RecyclerView is looked up in the view inflated above, before the dialog is
                // created.
                val recyclerviewObject: RecyclerView = view.findViewById(R.id.rv_object_list)
                val objectAdapter = MissingContactDetailAdapter()
                recyclerviewObject.apply {
                    layoutManager = LinearLayoutManager(requireActivity())
                    adapter = objectAdapter
                    objectAdapter.setData(data.objectList)
                }
                setPositiveButton(getString(R.string.ok)) { dialog, which ->
                    dismissDialog(
                        dialog,
                        which
                    )
                }
            }
            val dialog = alertDialog.create()
            dialog.show()
        }
    }

    private fun dismissDialog(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    override fun initViews() {
        if (Utility.shouldSkipReportFilter()) {
            // Without a filter dialog, the report is limited to the logged-in user's id. The
            // filter menu item is hidden, so the filter cannot be changed later.
            invoiceForIds = getSessionHelper().userId.toString()
            getFilterMenuItem()?.isVisible = false
            loadData()
        } else {
            getFilterDialog()?.show()
        }
        // Requests the report again for the given date type
        setOnReloadListener {
            getReportViewModel().requestReport(
                startDate = getFromDate(),
                endDate = getToDate(),
                calendarType = it,
                reportselection = getReportId(),
                filter = RequestParamFilter(
                    company = companyFilter,
                    reseller = resellerFilter,
                    admin = adminFilter,
                    invoiceFor = invoiceForIds
                )
            )
            onReportRequested()
        }

        // The colour callback is set only if the table adapter already exists. It gives every body
        // cell the same text colour, whatever its position.
        getTableAdapter()?.apply {

            setBodyCellTextColorCallback { position, textView, imageView, cellLayout ->
                textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.table_cell_text))
            }
        }
    }


    override fun onFilterApplied(
        invoiceForIds: String,
        mAdmin: String,
        mReseller: String,
        mCompany: String
    ) {
        this.invoiceForIds = invoiceForIds
        this.adminFilter = mAdmin
        this.resellerFilter = mReseller
        this.companyFilter = mCompany
        // Rebuilds the options menu before the label is changed and the new data is loaded.
        requireActivity().invalidateOptionsMenu()
        setActionLabel("Filter")
        loadData()
        // The analytics event is logged after the load has been started, tagged with the report
        // name.
        logEvent("report_filter", getReportName())
    }

    override fun loadData() {
        super.loadData()
        // Dates go out as epoch milliseconds, and the company filter is sent as dealerId.
        getReportViewModel().loadPaymentHistory(
            invoiceFor = invoiceForIds,
            adminId = adminFilter,
            resellerId = resellerFilter,
            dealerId = companyFilter,
            startDate = getFromDate().timeInMillis,
            endDate = getToDate().timeInMillis
        )
    }
}
