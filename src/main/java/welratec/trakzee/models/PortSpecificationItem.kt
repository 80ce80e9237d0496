/*
 * Declares an empty class; it holds no members and no body.
 */
package welratec.trakzee.models

class PortSpecificationItem
