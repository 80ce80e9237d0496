/*
 * A class with no fields or members; it holds no data.
 */
package welratec.trakzee.vor.model

class VehicleUtilizationDetailItem
