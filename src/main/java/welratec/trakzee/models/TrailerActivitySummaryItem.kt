package welratec.trakzee.models

class TrailerActivitySummaryItem
