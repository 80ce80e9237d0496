package welratec.trakzee.roomdatabase

import android.content.Context
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import welratec.trakzee.models.Header
import welratec.trakzee.roomdatabase.expiredobjects.ObjectExpiryItem
import welratec.trakzee.models.PortDataBean
import welratec.trakzee.roomdatabase.reportsort.ReportSort
import welratec.trakzee.roomdatabase.reportview.ReportViewMode

/**
 * The app's local store of report settings: each report's view mode, sort order and columns, and
 * the sensor ports, the objects whose plan expires. The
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

    /** The objects whose plan expires, as the server last told them; its readers see each change. */
    inner class ObjectExpiryDao {
        fun getAllItems(): LiveData<List<ObjectExpiryItem>> = expiredObjects.apply {
            value = read("expired_objects", object : TypeToken<ArrayList<ObjectExpiryItem>>() {}.type) ?: arrayListOf()
        }

        fun insertAll(items: List<ObjectExpiryItem>) {
            write("expired_objects", items)
            expiredObjects.postValue(items)
        }
    }

    fun objectExpiryDao() = ObjectExpiryDao()

    /** The sensor ports fetched last. */
    inner class PortsDetailDao {
        fun getAll(): ArrayList<PortDataBean> = read("ports", object : TypeToken<ArrayList<PortDataBean>>() {}.type) ?: ArrayList()

        fun insertAll(ports: ArrayList<Any>) = write("ports", ports)
    }

    fun reportViewModeDao() = ReportViewModeDao()

    fun reportSortDao() = ReportSortDao()

    fun reportCustomizationDao() = ReportCustomizationDao()

    fun portsDetailDao() = PortsDetailDao()

    companion object {
        private val expiredObjects = MutableLiveData<List<ObjectExpiryItem>>()
    }
}
