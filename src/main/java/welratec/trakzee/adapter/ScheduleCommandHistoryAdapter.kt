package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.ScheduleCommandHistoryItem

/** The sendings of a scheduled command. */
class ScheduleCommandHistoryAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String) :
    BaseTableAdapter<ScheduleCommandHistoryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
