package com.welratec.report.overview.model

import android.view.Gravity
import com.welratec.report.overview.FieldDataType

/** A column title: its text, width in dp (0: fit the text), sortable, key, cell type and gravity. */
open class TitleItem(
    val text: String,
    val width: Int = 0,
    val isSortable: Boolean = true,
    val key: String = "",
    val fieldDataType: FieldDataType = FieldDataType.STRING,
    val isFixed: Boolean = false,
    val gravity: Int = Gravity.START
)
