package com.app.dictionary.api

import android.os.Handler
import android.os.Looper
import com.google.gson.JsonElement
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The translation web service. It answers a nested array whose first segment starts with the
 * translated text, e.g. [[["привет","hello"]],null,"en"].
 */
interface TranslateService {
    @GET("translate_a/single?client=gtx&dt=t")
    fun translate(@Query("sl") sourceLang: String, @Query("tl") targetLang: String, @Query("q") text: String): Call<JsonElement>
}

class ServiceFactory {
    companion object {
        /**
         * The base URL is the system property "translate.url" when it is set, otherwise the public
         * endpoint. Callbacks arrive on the main thread, as they do on a device.
         */
        fun getService(): TranslateService {
            val mainThread = Handler(Looper.getMainLooper())
            return Retrofit.Builder()
                .baseUrl(System.getProperty("translate.url", "https://translate.googleapis.com/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor { mainThread.post(it) }
                .build()
                .create(TranslateService::class.java)
        }
    }
}
