/*
 * Declares ParentAccessItem, a class with no fields or members.
 */
package welratec.trakzee.reports.school.parentaccess

class ParentAccessItem
