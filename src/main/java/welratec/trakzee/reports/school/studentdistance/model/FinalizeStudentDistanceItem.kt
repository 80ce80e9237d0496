package welratec.trakzee.reports.school.studentdistance.model

class FinalizeStudentDistanceItem
