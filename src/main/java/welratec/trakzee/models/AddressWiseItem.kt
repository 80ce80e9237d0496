/*
 * Declares AddressWiseItem as an empty class with no fields or methods.
 */
package welratec.trakzee.models

class AddressWiseItem
