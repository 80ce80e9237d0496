package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel
import welratec.trakzee.base.RequestParamFilter
import welratec.trakzee.base.Result
import welratec.trakzee.base.toResult
import welratec.trakzee.models.Header

/** The reports' server calls: a report's columns and rows, and its exports. */
class ReportViewModel : BaseViewModel() {
    /** The columns that the user chose for the report asked by selectionField. */
    val header = MutableLiveData<Result<ArrayList<Header>>>()

    /** The rows of the last report request. */
    val reportData = MutableLiveData<Result<List<*>>>()

    /** The file type of an export asked and not yet written ("pdf" or "excel"). */
    val exportType = MutableLiveData<String?>()

    /** The request's Action: how it came about ("Filter" once a filter was applied). */
    var action = ""

    fun selectionField(reportId: String, userId: Int) = load(header) {
        when (val result = api.getReportCustomization(params("UserId" to userId, "ReportId" to reportId)).toResult()) {
            is Result.Success -> Result.Success(result.data.headers)
            is Result.Error -> result
        }
    }

    /**
     * Exports the rows that the report holds: those of its last request, which the report made
     * with these dates and this filter. The report writes them to a file of the type.
     */
    fun exportReport(from: Calendar, to: Calendar, type: String, reportId: String, filter: RequestParamFilter) {
        exportType.value = type
    }

    fun getStoppageSummary(from: Calendar, to: Calendar, vehicleIds: String?, entityId: Int) = load(reportData) {
        api.getStopPageSummary(session.userId, from.toApi(), to.toApi(), vehicleIds, action, session.subAction,
            "1217", "Overview", entityId).result()
    }

    fun getStoppageDetail(from: Calendar, to: Calendar, vehicleId: Int, entityId: Int) = load(reportData) {
        api.fetchStopPageDetailSummary(session.userId, vehicleId, from.toApi(), to.toApi(), action, "1218",
            "Detail", session.subAction, entityId).toResult()
    }

    private fun <T> load(target: MutableLiveData<Result<T>>, call: suspend () -> Result<T>) = viewModelScope.launch {
        target.value = try {
            call()
        } catch (e: Exception) {
            Result.Error(e)
        }
    }

    private fun <T> welratec.trakzee.remote.ApiResponse<T>?.result() =
        this?.toResult() ?: Result.Error(IllegalStateException("No reply"))

    private fun Calendar.toApi(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(time)
}
