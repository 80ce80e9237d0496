/*
 * Inserts all the given port records through the ports detail DAO.
 */
package welratec.trakzee.reports

internal suspend fun BaseReportFragment<*>.savePortsData(it: ArrayList<Any>) {
    appDatabase.portsDetailDao().insertAll(it)
}
