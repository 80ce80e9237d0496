package welratec.trakzee.models

class CommandHistory
