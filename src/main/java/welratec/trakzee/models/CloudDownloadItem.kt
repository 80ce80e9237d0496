package welratec.trakzee.models

class CloudDownloadItem
