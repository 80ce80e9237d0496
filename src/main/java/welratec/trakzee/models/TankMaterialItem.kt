/*
 * Declares an empty class with no fields, members or supertypes.
 */
package welratec.trakzee.models

/**
 * Nothing is declared in the body, so instances carry no data.
 */
class TankMaterialItem
