/*
 * Keeps one shared OkHttp WebSocket tied to the signed-in user's id and passes each incoming text
 * frame to every registered listener. registerMessReceiver and refreshConnection rebuild the
 * socket whenever it is not open or SessionMng.userDBId differs from the id it was opened with,
 * and initiateWebSocket closes any earlier socket first. The callbacks change isConnected only for
 * the socket whose request is the current one, so late events from a replaced socket cannot flip
 * the flag. sendMessage and closeSocket expect initiateWebSocket to have run, since webSocket is
 * lateinit.
 */
package org.selleza.mobapp.ui.messaging

import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.selleza.mobapp.network.NotifMessage
import org.selleza.mobapp.usermanager.SessionMng
import java.util.concurrent.CopyOnWriteArrayList

object SocketHandler2 {

    private const val SOCKET_CLOSE: Int = 1001
    private val SERVER_PATH: String = System.getProperty("mobapp.socket.url", "http://www.server.example:3000")
    private const val LOGOUT: String = "SocketHandler.LOGOUT"
    private lateinit var webSocket: WebSocket
    private lateinit var request: Request
    /**
     * Written from OkHttp's callback threads and read by register and refresh callers, so it is
     * volatile.
     */
    @Volatile
    private var isConnected: Boolean = false
    /**
     * Stays -1 until the first connection; compared with SessionMng.userDBId to detect that
     * another user signed in.
     */
    private var connectedAs: Int = -1

    /**
     * Copy-on-write lets onMessage iterate while listeners are added or removed from other
     * threads.
     */
    private val messListeners = CopyOnWriteArrayList<MessListeners>()

    private val listener = object: WebSocketListener(){
            override fun onMessage(webSocket: WebSocket, text: String) {
            super.onMessage(webSocket, text)
                val listeners = messListeners
                for(listener in listeners){
                    // A throwing listener is caught here so the remaining listeners still get the
                    // text.
                    try {
                        listener.onMessReceived(text)
                    }catch (e : Exception){
                        println("***100020003003***")
                    }
                }

        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            super.onOpen(webSocket, response)
            println("***Openned***")
            // Identity check against the current request ignores events from a socket that
            // initiateWebSocket has already replaced.
            if (webSocket.request() === request) isConnected = true
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            super.onFailure(webSocket, t, response)
            println("***FAILED***")
            if (webSocket.request() === request) isConnected = false
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            println("*****************onClosed........")
            super.onClosed(webSocket, code, reason)
            if (webSocket.request() === request) isConnected = false
        }
    }

    private fun initiateWebSocket(){
        // The listener object is shared, so an old socket left open would keep delivering into the
        // same listener list.
        if (this::webSocket.isInitialized) webSocket.close(SOCKET_CLOSE, LOGOUT)
        connectedAs = SessionMng.userDBId
        // The user id travels as a query parameter, e.g. id 42 gives "SERVER_PATH?userDBId=42".
        request = Request.Builder().url("$SERVER_PATH?userDBId=${connectedAs}").build()
        // Opening is asynchronous: isConnected stays false until onOpen fires for this request.
        webSocket = OkHttpClient().newWebSocket(request,listener )
    }
    fun sendMessage(msg : NotifMessage){
        webSocket.send(Gson().toJson(msg))
        println("***sendMessage: ${Gson().toJson(msg)}")
    }
    fun closeSocket(){
        webSocket.close(SOCKET_CLOSE, LOGOUT)
    }
    fun registerMessReceiver(messListener : MessListeners){
        if(!isConnected || connectedAs != SessionMng.userDBId)
            initiateWebSocket()
        // Skipping a listener that is already present means each listener gets each message once.
        if(messListeners.indexOf(messListener) == -1)
            messListeners.add(messListener)
    }
    fun unregisterMessReceiver(messListener : MessListeners){
        messListeners.remove(messListener)
    }
    fun refreshConnection(){
        if(!isConnected || connectedAs != SessionMng.userDBId)
            initiateWebSocket()

    }
    interface MessListeners{
        fun onMessReceived(text : String)
    }
}
