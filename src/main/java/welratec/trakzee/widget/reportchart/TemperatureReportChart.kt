package welratec.trakzee.widget.reportchart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import welratec.trakzee.base.BaseReportChart
import welratec.trakzee.models.TemperatureGraphModel

/**
 * The temperature chart: a bar for each reading of one port, by its date, under the port's name.
 * It shows the first port; a tap selects the next, telling the listener (once a port for each data) before showing it.
 */
class TemperatureReportChart(context: Context, attrs: AttributeSet?) : BaseReportChart(context, attrs) {
    private var ports = listOf<TemperatureGraphModel.PortDetail>()
    private var selected = 0
    private val told = HashSet<Int>()
    private var onPortSelection: ((TemperatureGraphModel.PortDetail) -> Unit)? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = 28f }

    fun setData(model: TemperatureGraphModel) {
        ports = model.portDetail
        told.clear()
        show(0)
    }

    fun setOnPortSelection(listener: (TemperatureGraphModel.PortDetail) -> Unit) {
        onPortSelection = listener
    }

    /** The port shown. */
    fun getSelectedPort() = ports.getOrNull(selected)

    fun selectPort(index: Int) {
        if (told.add(index)) onPortSelection?.invoke(ports[index])
        show(index)
    }

    private fun show(index: Int) {
        selected = index
        bars = ports.getOrNull(index)?.temperatureData?.map { it.date to it.temperature }.orEmpty()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP && ports.isNotEmpty()) selectPort((selected + 1) % ports.size)
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        getSelectedPort()?.let { canvas.drawText(it.portName, 0f, paint.textSize, paint) }
    }
}
