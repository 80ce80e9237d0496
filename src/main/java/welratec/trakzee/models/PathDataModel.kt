/*
 * Declares an empty class; it has no members and no body.
 */
package welratec.trakzee.models

class PathDataModel
