package com.welratec.report.detail.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's alert dialog builder. */
class CustomAlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
