/*
 * Declares UtilizationSummaryItem as an empty class with no properties or functions.
 */
package welratec.trakzee.models

class UtilizationSummaryItem
