/*
 * Declares an empty class; it holds no properties or methods.
 */
package welratec.trakzee.models

class MaintenanceModeItem
