package welratec.trakzee.reports.school.addschool

import welratec.trakzee.R
import welratec.trakzee.reports.addcompany.AddCompanyDetailActivity

/**
 * Adds a school (the company of the school bus service), or edits the one of the id handed
 * ("companyId"), which comes from the school's own detail: the company's form and save.
 */
class AddSchoolDetailSmartBusActivity : AddCompanyDetailActivity() {
    override fun screenTitle(editing: Boolean): String = getString(R.string.school)

    override fun loadDetail(companyId: Int) = model.loadSchool(companyId)
}
