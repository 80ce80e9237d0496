/*
 * Declares an empty class with no properties, methods or body.
 */
package welratec.trakzee.models

class PoiFindNearByItem
