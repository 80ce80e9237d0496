package welratec.trakzee.util

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.UUID
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.models.MqttInfo
import welratec.trakzee.models.SnapShotResponse
import welratec.trakzee.remote.ApiResponse

/**
 * Talks to the camera service over MQTT, on the broker that the session's MQTT info names (its URI,
 * e.g. tcp://host:1883). Each message on a subscribed topic is a camera's answer. The callback runs
 * on the activity's UI thread.
 */
class MqttCameraHelper(private val activity: Activity, private val callback: OnConnectionCallback) {

    interface OnConnectionCallback {
        fun onConnected()
        fun onConnectionError(exception: Throwable)
        fun onDisconnected(disconnectByUser: Boolean)
        fun onSnapshotResponse(response: ApiResponse<SnapShotResponse>)
    }

    /** This connection's id (the MQTT client id), part of the topics that answers come back on. */
    val mSessionId: String = UUID.randomUUID().toString().replace("-", "")
    private var client: MqttAsyncClient? = null

    fun connect() {
        try {
            // the session's broker, as the live view reads it (MqttInfo JSON)
            val broker = Gson().fromJson(SessionHelper(activity).rabbitMqttInfo, MqttInfo::class.java)
            val client = MqttAsyncClient("tcp://${broker.serverIp}:${broker.serverPort}", mSessionId, MemoryPersistence())
            this.client = client
            client.setCallback(object : MqttCallback {
                override fun connectionLost(cause: Throwable?) = onUi { callback.onDisconnected(false) }

                override fun messageArrived(topic: String, message: MqttMessage) {
                    val type = object : TypeToken<ApiResponse<SnapShotResponse>>() {}.type
                    val response: ApiResponse<SnapShotResponse> = Gson().fromJson(String(message.payload), type)
                    onUi { callback.onSnapshotResponse(response) }
                }

                override fun deliveryComplete(token: IMqttDeliveryToken?) {}
            })
            val options = MqttConnectOptions().apply {
                broker.username?.takeIf { it.isNotEmpty() }?.let { userName = it; password = broker.password.orEmpty().toCharArray() }
            }
            client.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(token: IMqttToken?) = onUi { callback.onConnected() }
                override fun onFailure(token: IMqttToken?, exception: Throwable) =
                    onUi { callback.onConnectionError(exception) }
            })
        } catch (e: Exception) { // a malformed broker URI, or the client refusing to start
            callback.onConnectionError(e)
        }
    }

    fun isConnected(): Boolean = client?.isConnected == true

    fun subscribe(topic: String) {
        client?.subscribe(topic, 1)
    }

    fun publish(topic: String, payload: String) {
        client?.publish(topic, payload.toByteArray(), 1, false)
    }

    fun disconnect() {
        client?.takeIf { it.isConnected }?.disconnect(null, object : IMqttActionListener {
            override fun onSuccess(token: IMqttToken?) = onUi { callback.onDisconnected(true) }
            override fun onFailure(token: IMqttToken?, exception: Throwable) =
                onUi { callback.onConnectionError(exception) }
        })
    }

    private fun onUi(block: () -> Unit) = activity.runOnUiThread(block)
}
