/*
 * Declares LiveVehicleResponse as an empty class with no members or behaviour.
 */
package welratec.trakzee.masteradapter

class LiveVehicleResponse
