package welratec.trakzee.roomdatabase

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import welratec.trakzee.models.Header
import welratec.trakzee.models.PortDataBean
import welratec.trakzee.roomdatabase.reportsort.ReportSort
import welratec.trakzee.roomdatabase.reportview.ReportViewMode

/**
 * The app's local store of report settings: each report's view mode, sort order and columns, and
 * the sensor ports. The
 * first commit kept them with Room, whose generated code it lacks: here they are JSON in the
 * app's preferences.
 */
class AppDatabase(context: Context) {
    private val prefs = context.getSharedPreferences("app_database", 0)
    private val gson = Gson()

    private fun <T> read(key: String, type: Type): T? = prefs.getString(key, null)?.let { gson.fromJson(it, type) }

    private fun write(key: String, value: Any) = prefs.edit().putString(key, gson.toJson(value)).apply()

    inner class ReportViewModeDao {
        fun getViewMode(key: String): ReportViewMode? = read("view_mode_$key", ReportViewMode::class.java)
        fun insert(mode: ReportViewMode) = write("view_mode_${mode.key}", mode)
    }

    inner class ReportSortDao {
        fun getSortMode(key: String): ReportSort? = read("sort_$key", ReportSort::class.java)
        fun insert(sort: ReportSort) = write("sort_${sort.key}", sort)
    }

    /** The columns chosen for each report, by report id. */
    inner class ReportCustomizationDao {
        fun getHeaders(reportId: Int): ArrayList<Header> =
            read("headers_$reportId", object : TypeToken<ArrayList<Header>>() {}.type) ?: ArrayList()

        fun insertAll(reportId: Int, headers: List<Header>) = write("headers_$reportId", headers)
    }

    /** The sensor ports fetched last. */
    inner class PortsDetailDao {
        fun getAll(): ArrayList<PortDataBean> = read("ports", object : TypeToken<ArrayList<PortDataBean>>() {}.type) ?: ArrayList()

        fun insertAll(ports: ArrayList<Any>) = write("ports", ports)
    }

    fun reportViewModeDao() = ReportViewModeDao()

    fun reportSortDao() = ReportSortDao()

    fun reportCustomizationDao() = ReportCustomizationDao()

    fun portsDetailDao() = PortsDetailDao()
}
