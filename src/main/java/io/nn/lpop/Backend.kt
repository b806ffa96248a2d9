package io.nn.lpop

import android.content.Context
import com.drake.net.exception.NetConnectException
import com.drake.net.exception.NetUnknownHostException
import com.drake.net.exception.NetworkingException
import com.lansanex.pro.R
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException

/**
 * The app's HTTP client for its backend. Paths are resolved against the backend_url setting;
 * failures to reach the server become the networking exceptions the screens tell apart, and an
 * answer other than 200 is a plain IOException. Calls block: run them off the main thread.
 */
object Backend {
    @JvmStatic
    fun url(context: Context, path: String): String =
        if (path.startsWith("http")) path
        else context.getString(R.string.backend_url).trimEnd('/') + "/" + path.trimStart('/')

    @JvmStatic
    fun get(context: Context, path: String): String =
        open(url(context, path), null) { input, _ -> input.readBytes().toString(Charsets.UTF_8) }

    /** Copies the answer into target, telling progress as (bytes read, total or -1). */
    @JvmStatic
    fun download(context: Context, path: String, target: File, progress: (Long, Long) -> Unit) {
        open(url(context, path), null) { input, total ->
            target.outputStream().use { out ->
                val buffer = ByteArray(8192)
                var read = 0L
                while (true) {
                    val n = input.read(buffer)
                    if (n < 0) break
                    out.write(buffer, 0, n)
                    read += n
                    progress(read, total)
                }
            }
        }
    }

    @JvmStatic
    fun <T> open(address: String, headers: Map<String, String>?, body: (InputStream, Long) -> T): T {
        try {
            val connection = URL(address).openConnection() as HttpURLConnection
            connection.connectTimeout = 10000
            connection.readTimeout = 20000
            headers?.forEach { (name, value) -> connection.setRequestProperty(name, value) }
            try {
                val code = connection.responseCode
                if (code != HttpURLConnection.HTTP_OK) throw IOException("HTTP $code for $address")
                return connection.inputStream.use { body(it, connection.contentLengthLong) }
            } finally {
                connection.disconnect()
            }
        } catch (e: ConnectException) {
            throw NetConnectException(address, e)
        } catch (e: UnknownHostException) {
            throw NetUnknownHostException(address, e)
        } catch (e: NetworkingException) {
            throw e
        } catch (e: IOException) {
            if (e.message?.startsWith("HTTP ") == true) throw e
            throw NetworkingException(address, e)
        }
    }
}
