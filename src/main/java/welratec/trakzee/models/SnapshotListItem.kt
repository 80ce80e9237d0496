package welratec.trakzee.models

class SnapshotListItem
