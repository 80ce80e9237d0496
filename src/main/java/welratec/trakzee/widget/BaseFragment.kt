package welratec.trakzee.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.google.firebase.analytics.FirebaseAnalytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import welratec.trakzee.R
import welratec.trakzee.dialog.ScheduleReportDialog
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.remote.MyRetrofit
import welratec.trakzee.remote.VtsService

/**
 * Base of the app's fragment screens: inflates the binding that the subclass names and gives it
 * the session, the server API, a date range, messages, the title and the loader of its screen.
 * Subclasses override onViewReady or initUi, and getReportName or getScreenName.
 */
abstract class BaseFragment<VB : ViewBinding>(
    private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : Fragment() {
    private var _binding: VB? = null
    val binding: VB
        get() = _binding!!

    val sessionManager: SessionHelper by lazy { SessionHelper(requireContext()) }

    /** The selected range: from the start of today until now. */
    private val from = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0)
    }
    private val to = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { _binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logEvent("screen_view", getReportName())
        onViewReady(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun getReportName(): String = getScreenName()

    open fun getScreenName(): String = javaClass.simpleName

    open fun onViewReady(rootView: View, savedInstanceState: Bundle?) = initUi(rootView, savedInstanceState)

    open fun initUi(rootView: View, savedInstanceState: Bundle?) = initViews(rootView, savedInstanceState)

    open fun initViews(rootView: View, savedInstanceState: Bundle?) = initView(rootView, savedInstanceState)

    open fun initView(rootView: View, savedInstanceState: Bundle?) {}

    fun setToolbarTitle(title: String) {
        requireActivity().title = title
    }

    fun setTitle(title: String) = setToolbarTitle(title)

    fun getService(): VtsService = MyRetrofit.getService()

    fun getVtsService() = getService()

    fun getAppPreference() = sessionManager

    fun isNetworkAvailable() = BaseActivity.isNetworkAvailable(requireContext())

    fun isInternetAvailable() = isNetworkAvailable()

    fun showLoading(show: Boolean) {
        (activity as? BaseActivity<*>)?.showLoader(show)
    }

    fun showLoading() = showLoading(true)

    fun hideProgress() = showLoading(false)

    fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    fun showNoInternet() = showToast(getString(R.string.no_internet_connection))

    fun showNetworkError() = showNoInternet()

    fun logEvent(event: String, name: String) {
        FirebaseAnalytics.getInstance(requireContext()).logEvent(event, bundleOf("screen_name" to name))
    }

    fun startCalendar(): Calendar = from

    fun endCalendar(): Calendar = to

    fun getCalendarFrom() = startCalendar()

    fun getCalendarTo() = endCalendar()

    open fun getDateRangeText(datePosition: Int, from: Calendar, to: Calendar): String {
        val format = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
        return format.format(from.time) + " - " + format.format(to.time)
    }

    /**
     * The report menu of a fragment screen: search in the toolbar, export by type, schedule only
     * for a screen that the user may schedule; no date, view mode or export sheet items (the
     * report summaries' own).
     */
    open fun setupMenuFilter(menu: Menu, screenId: String) {
        listOf(R.id.action_date, R.id.action_report_option, R.id.action_export).forEach { menu.findItem(it)?.isVisible = false }
        listOf(R.id.action_export_pdf, R.id.action_export_excel).forEach { menu.findItem(it)?.isVisible = true }
        menu.findItem(R.id.action_search)?.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM or MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW)
        menu.findItem(R.id.action_schedule)?.isVisible = screenId in sessionManager.scheduleScreen
    }

    /** Opens the schedule dialog of a report (its add and list screens). */
    open fun openDialog(addScreenId: String, listScreenId: String) =
        ScheduleReportDialog(requireActivity(), addScreenId, listScreenId).show()

    /** Empties the report's table; reports with a table override it. */
    open fun clearTableData() {}
}
