/*
 * Streams one vehicle's live positions over MQTT with a blocking Paho client. connect starts a new
 * thread that sets the callback, connects and subscribes, and disconnect also runs off the calling
 * thread. The disconnectByUser flag, set by both, lets the lost-connection callback tell a user's
 * disconnect from a dropped link. Lost-connection events are posted to the main looper, while live
 * data reaches the callback on the client's own thread.
 */
package welratec.trakzee.util

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import welratec.trakzee.models.MqttLiveData

/**
 * Live positions of one vehicle from the MQTT broker: subscribes to "vehicle/<id>/live" and hands
 * each message to the callback; keepAliveCallback asks the broker's publisher to go on sending.
 */
class MqttHelper(
    context: Context,
    private val server: String,
    private val username: String,
    private val password: String,
    private val vehicleId: Int,
    private val callback: OnConnectionCallback,
) {
    interface OnConnectionCallback {
        fun onMqttLiveData(response: MqttLiveData)
        fun onConnectionLost(disconnectByUser: Boolean)
    }

    private val client = MqttClient("tcp://$server", "trakzee-${context.packageName}-$vehicleId-${System.nanoTime()}", MemoryPersistence())
    private var disconnectByUser = false
    private val worker = Handler(Looper.getMainLooper())

    /**
     * Publishes "1" on the vehicle's keepalive topic from a new thread, and only while connected;
     * runCatching swallows any publish failure.
     */
    val keepAliveCallback: (() -> Unit)? = {
        if (client.isConnected) Thread { runCatching { client.publish("vehicle/$vehicleId/keepalive", MqttMessage("1".toByteArray())) } }.start()
    }

    fun connect() {
        disconnectByUser = false
        Thread {
            try {
                client.setCallback(object : MqttCallback {
                    override fun connectionLost(cause: Throwable?) {
                        worker.post { callback.onConnectionLost(disconnectByUser) }
                    }

                    override fun messageArrived(topic: String, message: MqttMessage) {
                        callback.onMqttLiveData(Gson().fromJson(String(message.payload), MqttLiveData::class.java))
                    }

                    override fun deliveryComplete(token: IMqttDeliveryToken?) {}
                })
                // A clean session keeps nothing from earlier sessions, and an empty username or
                // password is left unset.
                client.connect(MqttConnectOptions().apply {
                    isCleanSession = true
                    if (username.isNotEmpty()) userName = username
                    if (password.isNotEmpty()) password = this@MqttHelper.password.toCharArray()
                })
                client.subscribe("vehicle/$vehicleId/live")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    fun isConnected(): Boolean = client.isConnected

    fun disconnect() {
        disconnectByUser = true
        Thread { runCatching { if (client.isConnected) client.disconnect() } }.start()
    }
}
