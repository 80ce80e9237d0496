/*
 * Declares an empty class with no fields, members or supertypes.
 */
package welratec.trakzee.models

class TodaysJobSummaryItem
