package welratec.trakzee.adapter.card

import welratec.trakzee.models.FuelExpenseSummaryItem

/** The fuel expense summary's cards: a vehicle's expenses. */
class FuelExpenseSummaryCardAdapter : FuelCardAdapter<FuelExpenseSummaryItem>()
