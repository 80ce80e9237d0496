/*
 * Calls two endpoints of the service that MyRetrofit provides: a suspend call inside runBlocking,
 * and an Rx call read with blockingFirst. Both a normal answer and a refused one are checked.
 */
package welratec.trakzee.remote

import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import welratec.trakzee.ServerTest

class VtsServiceTest : ServerTest() {

    @Test
    fun suspendEndpointGetsTheRowsOfItsRequest() = runBlocking {
        // The body is a JSON object holding only UserId; user 1 has two vehicles and user 2 has
        // one.
        fun body(userId: Int) = JsonObject().apply { addProperty("UserId", userId) }
        val service = MyRetrofit.getService()
        assertEquals(2, service.fetchUserVehicles(body(1)).data.size)
        assertEquals(1, service.fetchUserVehicles(body(2)).data.size)
    }

    @Test
    fun rxEndpointGetsTheRowOfItsKeyOrTheServersRefusal() {
        val service = MyRetrofit.getService()
        val demo = service.fetchToConnectStatus("DEMO").blockingFirst()
        assertEquals("Demo", demo.data[0].asJsonObject["SERVERNAME"].asString)
        // The activation answer gives back the test server's own URL.
        assertEquals(server.url(), demo.data[0].asJsonObject["SERVERURL"].asString)
        // A refusal arrives as a normal response with isSuccess false, not as an Rx error.
        val unknown = service.fetchToConnectStatus("NOPE").blockingFirst()
        assertFalse(unknown.isSuccess)
        assertEquals("Invalid activation key", unknown.message)
    }
}
