/*
 * Holds a vehicle's live-view options, its configuration JSON and its video data. Custom Java
 * serialization writes configData as JSON text and parses it back on read.
 */
package welratec.trakzee.models

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/** The live view's options for one vehicle: the menu, its configuration and its camera. */
class SingleVehicleOptionItem : Serializable {
    @SerializedName("options")
    var options: ArrayList<Option> = ArrayList()

    @SerializedName("configData")
    var configData: JsonElement? = null

    @SerializedName("videoData")
    var videoData: VideoData? = null

    /**
     * The write order must match readObject: options, then configData's JSON text (null when there
     * is none), then videoData.
     */
    @Throws(IOException::class)
    private fun writeObject(out: ObjectOutputStream) {
        out.writeObject(options)
        out.writeObject(configData?.toString())
        out.writeObject(videoData)
    }

    @Throws(IOException::class, ClassNotFoundException::class)
    private fun readObject(input: ObjectInputStream) {
        @Suppress("UNCHECKED_CAST")
        options = input.readObject() as ArrayList<Option>
        // A null string restores a null configData; otherwise Gson rebuilds the tree from the text
        // written above.
        configData = (input.readObject() as String?)?.let { Gson().fromJson(it, JsonElement::class.java) }
        videoData = input.readObject() as VideoData?
    }

    /**
     * Option must stay Serializable because writeObject writes the options list.
     */
    class Option(
        @SerializedName("id") val id: Int = 0,
        @SerializedName("name") val name: String = "",
    ) : Serializable
}
