package welratec.trakzee.models

class HistoryBean
