package welratec.trakzee.models

/**
 * Declares an empty class with no fields, constructor parameters or methods.
 */
class FuelSensorDropDownItem
