package welratec.trakzee.reports.school.addschool

import welratec.trakzee.widget.ExtrasActivity

/** A school to add, or the one of the id handed ("companyId"): shows it. */
class AddSchoolDetailSmartBusActivity : ExtrasActivity()
