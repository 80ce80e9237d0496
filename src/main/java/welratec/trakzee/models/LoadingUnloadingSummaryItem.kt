/*
 * Declares an empty class: it has no properties or methods.
 */
package welratec.trakzee.models

class LoadingUnloadingSummaryItem
