/*
 * Declares an empty class in the models package, with no fields or members.
 */
package welratec.trakzee.models

class DriverFilterItem
