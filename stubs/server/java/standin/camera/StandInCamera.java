// StandInCamera: stands in for the MDVR camera service, which answers a snapshot request published on
// /SnapshotCameraServices with a link to the picture, on the topic that the request names.
package standin.camera;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.nio.charset.StandardCharsets;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public final class StandInCamera {
    private final MqttClient client;

    /**
     * Connects to the broker at brokerUri (tcp://host:port) and answers each request with the link
     * to the stand-in server's files/snapshot.png (serverUrl ends with "/").
     */
    public StandInCamera(String brokerUri, String serverUrl) throws MqttException {
        client = new MqttClient(brokerUri, "stand-in-camera", new MemoryPersistence());
        client.connect();
        client.subscribe("/SnapshotCameraServices", 1, (topic, message) -> {
            JsonObject request = JsonParser.parseString(
                    new String(message.getPayload(), StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject data = new JsonObject();
            data.addProperty("link", serverUrl + "files/snapshot.png");
            JsonObject reply = new JsonObject();
            reply.addProperty("success", true);
            reply.addProperty("message", "");
            reply.add("data", data);
            client.publish(request.get("topicName").getAsString(),
                    reply.toString().getBytes(StandardCharsets.UTF_8), 1, false);
        });
    }

    public void stop() throws MqttException {
        client.disconnect();
        client.close();
    }
}
