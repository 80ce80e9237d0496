package welratec.trakzee.adapter

import com.welratec.report.overview.FixTableLayout
import com.welratec.report.overview.adapter.BaseTableAdapter
import welratec.trakzee.models.TemporaryTrackingItem

/** The temporary trackings of the schools. */
class TemporaryTrackingTableAdapter(fixTableLayout: FixTableLayout, titleItems: ArrayList<*>, bottomTextItems: ArrayList<*>, cornerText: String) :
    BaseTableAdapter<TemporaryTrackingItem>(fixTableLayout, titleItems, bottomTextItems, cornerText)
