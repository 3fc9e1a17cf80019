/*
 * Builds one lazily created Retrofit client over OkHttp with Gson date parsing, and hands out
 * IServices proxies from it. Callers reach it only through the companion, since the constructor is
 * private.
 */
package org.selleza.mobapp.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RetrofitConn private constructor() {

    companion object Factory {

        // using setDateFormat makes the res.data to have date not string
        var gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()

        /**
         * This is built on first API access under the lazy lock. gson is read then, so reassigning
         * it afterwards has no effect.
         */
        private val retConn by lazy {

            // only request and response lines are logged, bodies may carry credentials
            val interceptor = HttpLoggingInterceptor().apply {
                this.level = HttpLoggingInterceptor.Level.BASIC
            }
            var client = OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .callTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(20, TimeUnit.SECONDS)
                .build()

            // The base URL comes from the mobapp.backend.url system property, and Retrofit rejects
            // a URL without a trailing slash.
            Retrofit.Builder()
                .baseUrl(System.getProperty("mobapp.backend.url", "https://travel-app.example/"))
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(client)
                .build()
        }

        /**
         * JvmName keeps this getter from clashing with the getAPI function on the JVM.
         */
        @get:JvmName("apiAlias") val API: IServices get() = getAPI()
        val api: IServices get() = getAPI()

        fun getAPI(): IServices {
            return retConn.create(IServices::class.java)
        }

    }
}
