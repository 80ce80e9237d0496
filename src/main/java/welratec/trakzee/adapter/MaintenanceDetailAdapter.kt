package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.MaintenanceDetailItem

/** The maintenance table. */
class MaintenanceDetailAdapter(
    fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String
) : BaseTableAdapter<MaintenanceDetailItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
