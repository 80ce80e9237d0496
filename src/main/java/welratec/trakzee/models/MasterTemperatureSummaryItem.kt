/*
 * Declares an empty class: no properties, no methods, no body.
 */
package welratec.trakzee.models

class MasterTemperatureSummaryItem
