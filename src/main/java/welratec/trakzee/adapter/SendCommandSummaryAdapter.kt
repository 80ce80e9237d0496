package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.SendCommandSummaryItem

/** The commands sent to the vehicles. */
class SendCommandSummaryAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String) :
    BaseTableAdapter<SendCommandSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
