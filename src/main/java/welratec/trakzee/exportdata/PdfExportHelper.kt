package welratec.trakzee.exportdata

import android.app.Activity
import java.io.File

/**
 * Writes a report's table to a PDF file: the title, the subtitle, the column titles, then one line
 * a report row, in landscape A4 pages of 40 lines. The PDF is written directly (Helvetica text),
 * as Android's PdfDocument draws natively and has no renderer off a device.
 */
class PdfExportHelper(private val activity: Activity) {

    fun export(title: String, subtitle: String, fileName: String, titles: List<*>, rows: List<*>?) =
        exportReport(title, subtitle, fileName, titles, rows)

    fun exportReport(title: String, subtitle: String, fileName: String, titles: List<*>, rows: List<*>?): File {
        val lines = listOf(listOf(title), listOf(subtitle)) + exportLines(titles, rows)
        val columnWidth = 800 / (titles.size.coerceAtLeast(1))
        val pages = lines.chunked(40)
        val pdf = StringBuilder("%PDF-1.4\n")
        val offsets = ArrayList<Int>()
        fun add(body: String) {
            offsets.add(pdf.length)
            pdf.append("${offsets.size} 0 obj\n$body\nendobj\n")
        }
        add("<< /Type /Catalog /Pages 2 0 R >>")
        add("<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }}] /Count ${pages.size} >>")
        add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>")
        pages.forEachIndexed { index, page ->
            val text = page.flatMapIndexed { line, cells ->
                cells.mapIndexed { column, cell ->
                    "1 0 0 1 ${20 + column * columnWidth} ${570 - line * 13} Tm (${escape(cell)}) Tj"
                }
            }.joinToString("\n", "BT /F1 9 Tf\n", "\nET")
            add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 842 595] " +
                "/Resources << /Font << /F1 3 0 R >> >> /Contents ${5 + 2 * index} 0 R >>")
            add("<< /Length ${text.length} >>\nstream\n$text\nendstream")
        }
        val xref = pdf.length
        pdf.append("xref\n0 ${offsets.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { pdf.append(String.format(java.util.Locale.ROOT, "%010d 00000 n \n", it)) }
        pdf.append("trailer\n<< /Size ${offsets.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        val file = exportFile(activity, "$fileName.pdf")
        file.writeBytes(pdf.toString().toByteArray(Charsets.ISO_8859_1))
        return file
    }

    /** Latin-1 text with PDF string escapes; other characters become '?'. */
    private fun escape(text: String) = text.map { if (it.code > 255) '?' else it }.joinToString("")
        .replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
}
