/*
 * Declares TripScheduleItem, a class with no fields or members.
 */
package welratec.trakzee.reports.school.tripschedule.model

class TripScheduleItem
