package com.welratec.report.detail.widget

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** The app's alert dialog builder, in the given theme (0: the default one). */
class CustomAlertDialogBuilder(context: Context, theme: Int = 0) : AlertDialog.Builder(context, theme)
