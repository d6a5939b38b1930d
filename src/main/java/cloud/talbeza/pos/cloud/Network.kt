/*
 * Checks the point-of-sale server's status, reports the current Wi-Fi name and address, and reads
 * raw text from a TCP peer. ping first refreshes the shared name field through wifiName, then
 * queues a Volley status request, so a successful result carries the network name as it was at
 * call time. ip reads the Wi-Fi address synchronously. recv connects and reads on a new background
 * thread and reports through the NetworkListener callbacks from that thread.
 */
package cloud.talbeza.pos.cloud

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiManager
import android.os.Build
import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.Pos.Companion.app
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj
import com.android.volley.DefaultRetryPolicy
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import java.io.BufferedReader
import java.io.InputStreamReader
import java.io.PrintWriter
import java.net.Socket

object Network 
{
    // Last SSID set by wifiName, without quotes; it becomes empty when the device isn't on Wi-Fi
    // or runs API level M or lower.
    var name:String = "unknown"

    fun ping( listener:NetworkListener)
    {
        wifiName()
        val queue = Post.queue
        val url = app.getString("posapi") + "pos/status"
        Logger.d("net status url... " + url)
        val statusRequest = JsonObjectRequest(url,
            { response ->
                  Logger.d("net status result... " + response)
                  listener.onSuccess(PosObj(response).put("wifi_name", name))
            },
            { t ->
                  Logger.w("net status err... " + t)
                  listener.onFail(PosObj())
            })
        // 20-second timeout, zero retries and a backoff multiplier of 1, so a single failed
        // attempt goes straight to onFail.
        statusRequest.retryPolicy =  DefaultRetryPolicy(20 * 1000, 0, 1f)
        queue.add(statusRequest)
    }

    fun wifiName()
    {
        if ( Build.VERSION.SDK_INT > Build.VERSION_CODES.M)
        {
            val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // With no active network or no capabilities, this returns early and leaves name at its
            // previous value.
            val network = manager.activeNetwork ?: return
            val capabilities = manager.getNetworkCapabilities(network) ?: return

            if ( capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) )
            {
                val wifiManager = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
                val wifiInfo = wifiManager.connectionInfo
                // The platform reports SSIDs wrapped in double quotes, so they are stripped to
                // keep the plain name.
                name = wifiInfo.ssid.removeSurrounding("\"")
            }
            else
                name = ""
        }
        else
            name = ""
    }

    fun ip() : String
    {
        val wifiMan = app.getSystemService(Context.WIFI_SERVICE) as WifiManager;
        val wifiInf = wifiMan.connectionInfo;
        val ipAddress = wifiInf.ipAddress;
        // No Wi-Fi address (as under Robolectric): this machine's loopback address.
        if (ipAddress == 0) return "127.0.0.1"
        // The int holds the first octet in its lowest byte, so bytes are printed from least to
        // most significant.
        return String.format("%d.%d.%d.%d",
            (ipAddress and 0xff), (ipAddress shr 8 and 0xff),
            (ipAddress shr 16 and 0xff), (ipAddress shr 24 and 0xff))
    }

    fun recv(ip:String, port:Int, listener:NetworkListener)
    {
        var socket: Socket? = null
        var out: PrintWriter? = null
        var inB: BufferedReader? = null
        var isConnected = false

        // Socket work runs off the calling thread, so every listener callback below also fires on
        // this new thread.
        Thread {
            try {
                socket = Socket(ip, port)
                out = PrintWriter(socket?.getOutputStream(), true);
                inB = BufferedReader(InputStreamReader(socket?.getInputStream()));
                isConnected = true
            }
            catch (e : Exception)
            {
                Logger.w("connect failed... " + e)
                isConnected = false
            }

            try {
                // read lines until the peer closes the connection, then deliver them joined
                var input = ""
                while (isConnected && inB?.readLine().also { if (it != null) input += it } != null);
                // Lines are joined with no separator; if the connect failed, the loop never runs
                // and onReceive gets an empty string.
                listener.onReceive(input)
            } catch (e: Exception) {
                Logger.w("recv failed... " + e)
                listener.onFail(PosObj())
            } finally {
                // Runs whether reading ended normally or threw, so the streams and socket are
                // always closed.
                isConnected = false
                out?.close()
                inB?.close()
                socket?.close()
            }
        }.start()
    }
}
