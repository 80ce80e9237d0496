/*
 * Declares an empty class; it has no fields, members or supertypes.
 */
package welratec.trakzee.models

class TemperatureDailyDetailItem
