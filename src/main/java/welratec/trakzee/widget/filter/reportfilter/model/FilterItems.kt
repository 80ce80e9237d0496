package welratec.trakzee.widget.filter.reportfilter.model

/** A choice of a report filter (a company, branch or vehicle): its name, id and owners; or a named score. */
class FilterItems(
    val name: String, val id: Int = 0, val companyId: Int = 0, val branchId: Int = 0, val totalScore: String = ""
)
