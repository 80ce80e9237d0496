package welratec.trakzee.adapter.card

import welratec.trakzee.models.VehicleTireAllocationTireSummaryModel

/** The vehicle tire allocation's cards: a vehicle's tires. */
class VehicleTireAllocationSummaryCardAdapter : ReportCardAdapter<VehicleTireAllocationTireSummaryModel>(VehicleTireAllocationTireSummaryModel.columns)
