/*
 * An empty class that declares no fields, methods or supertypes.
 */
package welratec.trakzee.models

class FilterItems
