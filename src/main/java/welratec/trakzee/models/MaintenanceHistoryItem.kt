/*
 * Declares an empty class with no members and no body.
 */
package welratec.trakzee.models

class MaintenanceHistoryItem
