package welratec.trakzee.widget.filter.reportfilter.base

import android.app.Activity
import android.app.Dialog

/** A report's filter: a dialog over the report's screen. */
open class BaseFilterDialog(val activity: Activity) : Dialog(activity)
