/*
 * Serves one string to a single TCP client: construction starts a thread that listens on the port,
 * accepts one connection, writes data as a line, closes it and reports status 0 to the listener.
 */
package cloud.talbeza.pos.cloud

import cloud.talbeza.pos.controls.ControlListener
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

import java.io.PrintWriter
import java.net.ServerSocket

class PosNetworkServer(port: Int, control: ControlListener, data: String) {
    /**
     * Assigned on the background thread, so calling close() before then throws.
     */
    lateinit var server : ServerSocket

    init {
        Thread {
            Logger.d("server start... $data")
            server = ServerSocket(port)

            try {
                Logger.d("accept...")
                // Blocks until one client connects; after serving it, the thread ends.
                val client = server.accept()
                val out = PrintWriter(client.getOutputStream(), true)
                out.println(data)
                out.close()
                client.close()

                control.accept(PosObj().put("status", 0))

            } catch (e: Exception) {
                Logger.d("Error accepting client connection: ${e.message}")
            }
        }.start()
    }

    fun close() {
        server.close()
    }
}
