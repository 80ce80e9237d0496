package welratec.trakzee.adapter.card

import welratec.trakzee.models.SMSEmailSummayModel

/** The SMS/e-mail summary's cards: a vehicle's alert messages. */
class SmsEmailSummaryCardAdapter : ReportCardAdapter<SMSEmailSummayModel>(SMSEmailSummayModel.columns)
