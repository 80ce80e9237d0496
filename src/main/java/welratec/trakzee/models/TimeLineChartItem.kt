/*
 * Declares an empty class that has no fields, members or supertypes.
 */
package welratec.trakzee.models

class TimeLineChartItem
