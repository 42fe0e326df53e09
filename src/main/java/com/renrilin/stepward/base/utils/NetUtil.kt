/*
 * Requests the base URL on a background thread and reports success or failure on the main thread.
 * A single shared instance owns one worker thread and a main-thread handler. A 2xx response code
 * counts as success; any other code or an IOException counts as failure.
 */
package com.renrilin.stepward.base.utils

import android.os.Handler
import android.os.Looper
import com.blizzard.tool.network.UrlBuilder
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Executors

/**
 * 开屏接口请求：向服务端发起请求，按应答在主线程回调成功或失败
 */
class NetUtil private constructor() {

    /**
     * One worker thread, so requests run one after another in the order they were made.
     */
    private val executor = Executors.newSingleThreadExecutor()
    private val mainHandler = Handler(Looper.getMainLooper())

    fun request(onSuccess: () -> Unit, onFailure: () -> Unit) {
        // The URL is read on the calling thread, before the request is queued.
        val url = UrlBuilder.getBaseUrl()
        executor.execute {
            val ok = try {
                val connection = URL(url).openConnection() as HttpURLConnection
                // Connect and read each get up to 5 seconds, so a slow server can take about 10
                // seconds before failing.
                connection.connectTimeout = TIMEOUT_MILLIS
                connection.readTimeout = TIMEOUT_MILLIS
                try {
                    // Examples: 200 or 204 gives success, 301 or 500 gives failure.
                    connection.responseCode in 200..299
                } finally {
                    // In finally, so the connection is released whether reading the code succeeds
                    // or throws.
                    connection.disconnect()
                }
            } catch (e: IOException) {
                // Timeouts and connection errors are IOExceptions and turn into a failure callback
                // instead of crashing the worker.
                false
            }
            // Exactly one of the two callbacks runs, always on the main thread, so they may touch
            // views.
            mainHandler.post { if (ok) onSuccess() else onFailure() }
        }
    }

    companion object {
        private const val TIMEOUT_MILLIS = 5000

        @JvmField
        val instance = NetUtil()
    }
}
