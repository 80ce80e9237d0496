package welratec.trakzee.adapter.card

import welratec.trakzee.models.FuelEconomySummaryItem

/** The fuel economy summary's cards: a vehicle and its chosen columns. */
class FuelEconomySummaryCardAdapter : FuelCardAdapter<FuelEconomySummaryItem>()
