package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.adapter.CanFuelConsumptionAdapter
import welratec.trakzee.models.CanFuelConsumptionSummaryItem

/** The CAN fuel consumption summary's cards: a vehicle's consumption, with its graph. */
class CanFuelConsumptionSummaryCardAdapter(listener: CanFuelConsumptionAdapter.OnIconClickListener) :
    FuelCardAdapter<CanFuelConsumptionSummaryItem>(R.drawable.ic_fuel_graph, listener::openGraph)
