package welratec.trakzee.reports.vehicledeactivation

import welratec.trakzee.widget.ExtrasActivity

/** A vehicle to deactivate: the plain screen. */
class VehicleDeActivationDetailActivity : ExtrasActivity()
