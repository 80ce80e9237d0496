/*
 * Declares SearchedPlaceCoordinatesBean as a class with no properties or members.
 */
package welratec.trakzee.models

class SearchedPlaceCoordinatesBean
