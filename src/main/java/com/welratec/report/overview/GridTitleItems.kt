package com.welratec.report.overview

/** The column title, under the name some reports import it by. */
typealias GridTitleItems = com.welratec.report.overview.model.TitleItem
