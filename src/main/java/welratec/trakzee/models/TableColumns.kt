package welratec.trakzee.models

import com.welratec.report.overview.model.TableRowData
import com.welratec.report.overview.model.TitleItem

/** The cells of the chosen titles, in the titles' order. */
fun List<TableRowData>.forTitles(titles: List<TitleItem>): ArrayList<TableRowData> =
    titles.mapNotNullTo(ArrayList()) { title -> find { it.key == title.key } }

/** The titles that the headers name (Header.name is a key), in the headers' order. */
fun List<TitleItem>.chosenBy(headers: List<*>): ArrayList<TitleItem> =
    headers.mapNotNullTo(ArrayList()) { header -> find { it.key == (header as Header).name } }
