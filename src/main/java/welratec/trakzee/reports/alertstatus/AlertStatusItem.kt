/*
 * Declares an empty class with no members, fields or behaviour.
 */
package welratec.trakzee.reports.alertstatus

class AlertStatusItem
