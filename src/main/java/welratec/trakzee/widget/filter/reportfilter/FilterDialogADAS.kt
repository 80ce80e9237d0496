package welratec.trakzee.widget.filter.reportfilter

import android.app.Activity

/** The ADAS report's filter: the report filter's companies, branches and vehicles. */
class FilterDialogADAS @JvmOverloads constructor(activity: Activity, listener: FilterClickIntegration? = null) :
    FilterDialog(activity, listener)
