package com.welratec.report.detail.widget

import android.app.AlertDialog
import android.content.Context

/** The reports' alert dialog builder, in the given theme. */
class CustomAlertDialogBuilder(context: Context, theme: Int) : AlertDialog.Builder(context, theme)
