package welratec.trakzee.models

class BranchItem
