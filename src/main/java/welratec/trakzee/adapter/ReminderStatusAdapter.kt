package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.ReminderStatusItem

/** The reminder status table. */
class ReminderStatusAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String
) : BaseTableAdapter<ReminderStatusItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
