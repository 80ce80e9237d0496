package welratec.trakzee.remote

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import welratec.trakzee.extra.SessionHelper
import welratec.trakzee.extra.VTSApplication

/**
 * The one VtsService of the app, built against the server URL that SessionHelper saves. reset()
 * drops it, so the next call builds it again for a changed server.
 */
object MyRetrofit {
    private var service: VtsService? = null

    @JvmStatic
    fun getService(): VtsService = service ?: Retrofit.Builder()
        .baseUrl(SessionHelper(VTSApplication.context).baseUrl)
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(VtsService::class.java)
        .also { service = it }

    @JvmStatic
    fun reset() {
        service = null
    }

    object Builder {
        fun reset() = MyRetrofit.reset()
    }
}
