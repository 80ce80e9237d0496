package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.SMSEmailDetailModel

/** A vehicle's alert SMS and e-mails. */
class SMSEmailDetailAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String) :
    BaseTableAdapter<SMSEmailDetailModel>(fixTableLayout, titleItems, bottomTextItems, cornerText)
