package welratec.trakzee.reports.devicedata

import welratec.trakzee.widget.ExtrasActivity

/** The data graph of an object (its model, brand, entity id and dates handed): shows them. */
class DeviceDataGraphActivity : ExtrasActivity()
