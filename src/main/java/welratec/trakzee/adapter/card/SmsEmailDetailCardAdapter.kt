package welratec.trakzee.adapter.card

import android.content.Context
import welratec.trakzee.models.SMSEmailDetailModel

/** The SMS/e-mail detail's cards: an alert message. */
class SmsEmailDetailCardAdapter(context: Context) : ReportCardAdapter<SMSEmailDetailModel>(SMSEmailDetailModel.columns)
