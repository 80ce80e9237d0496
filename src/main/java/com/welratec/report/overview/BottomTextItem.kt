package com.welratec.report.overview

/** The bottom-row text, under the name some reports import it by. */
typealias BottomTextItem = com.welratec.report.overview.model.BottomTextItem
