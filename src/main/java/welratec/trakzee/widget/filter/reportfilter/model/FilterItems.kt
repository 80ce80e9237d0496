package welratec.trakzee.widget.filter.reportfilter.model

class FilterItems
