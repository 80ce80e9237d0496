/*
 * Declares an empty class with no fields, arguments or members.
 */
package welratec.trakzee.models

class WorkHourDetailItem
