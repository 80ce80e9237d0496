package welratec.trakzee.adapter.card

import welratec.trakzee.R
import welratec.trakzee.adapter.CanFuelConsumptionDetailAdapter
import welratec.trakzee.models.CanFuelConsumptionDetailItem

/** The CAN fuel consumption detail's cards: a span's consumption, with its graph. */
class CanFuelConsumptionDetailCardAdapter(listener: CanFuelConsumptionDetailAdapter.OnIconClickListener) :
    FuelCardAdapter<CanFuelConsumptionDetailItem>(R.drawable.ic_fuel_graph, listener::openGraph)
