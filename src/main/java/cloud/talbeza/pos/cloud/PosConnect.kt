/*
 * Registers itself as a device on construction; start() then runs a background thread that sleeps
 * for poll milliseconds and refreshes deviceStatus through status(). When ip is empty, status()
 * finds the server by UDP broadcast; otherwise it posts a status request to that address. The
 * suspend, recall, tickets and purge calls all use the same ip, so they depend on discovery having
 * set it.
 */
package cloud.talbeza.pos.cloud

import cloud.talbeza.pos.Pos
import cloud.talbeza.pos.R
import cloud.talbeza.pos.devices.Device
import cloud.talbeza.pos.devices.DeviceCallback
import cloud.talbeza.pos.devices.DeviceClass
import cloud.talbeza.pos.devices.DeviceManager
import cloud.talbeza.pos.devices.DeviceStatus
import cloud.talbeza.pos.util.Config
import cloud.talbeza.pos.util.Logger
import cloud.talbeza.pos.util.PosObj

import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.charset.Charset

/**
 *  API for connectivity with POS Connect
 */

class PosConnect: Device, DeviceCallback {
    /**
     * Set only by start(); findServer reads discovery_ip from it, so status() must not run before
     * start().
     */
    lateinit var params: PosObj
    var deviceStatus : DeviceStatus = DeviceStatus.Unknown
    /**
     * Sleep between polls in ms: FAST_POLL while no server answers, SLOW_POLL once it reports
     * status 0.
     */
    @Volatile var poll = FAST_POLL
    /**
     * Empty means no server is known, so status() runs discovery instead of an HTTP request.
     */
    @Volatile var ip = ""
    /**
     * The poll loop checks this only after each sleep, so it can exit up to one poll interval
     * after stop().
     */
    @Volatile var running = true

    init {
        deviceStatus = DeviceStatus.OffLine
        // Each new instance is added to the device list and replaces DeviceManager.posConnect.
        Pos.app.devices.add(this)
        DeviceManager.posConnect = this
    }

    override fun stop() {
        super.stop()
        running = false

    }

    override fun deviceStatus(): DeviceStatus {
        return deviceStatus
    }

    override fun deviceClass(): DeviceClass {
        return DeviceClass.PosConnect
    }

    override fun deviceName(): String {
        return "POS Connect"
    }

    override fun deviceIcon(): Int {
        return R.string.fa_pos_connect
    }

    override fun success(device: Device) {


    }

    override fun fail() {

    }

    override fun start(params: PosObj) {
        this.params = params
        Thread {
            while(running) {
                // The first check comes one FAST_POLL (1000 ms) after start().
                Thread.sleep(poll)
                deviceStatus = status()
            }
        }.start()
    }	// initialize a Device

    /**
     * Returns the companion status as it stands when the method ends; a discovery pass does not
     * change it.
     */
    fun status() : DeviceStatus {
        if(ip.length == 0)
            findServer()
        else
            Post().url("http://$ip/?action=status").add(Config["device_data"]).exec {
                // For example, a reply with status 0 sets OnLine and stretches the next sleep to
                // 60000 ms.
                if(it.getInt("status") == 0) {
                    status = DeviceStatus.OnLine
                    poll = SLOW_POLL
                } else {
                    status = DeviceStatus.OffLine
                    poll = FAST_POLL
                    // Clearing ip makes the next poll rediscover the server.
                    ip = ""
                }
            }

        return status
    }

    fun suspend(ticket: PosObj) {
        Post().url("http://$ip/?action=suspend").add(PosObj().put("ticket", ticket.toString())).exec {
        }
    }

    /**
     * The listener gets onSuccess only for status 0 and onFail otherwise; tickets() follows the
     * same rule.
     */
    fun recall(uuid: String, listener: NetworkListener) {
        Post().url("http://$ip/?action=recall").add(PosObj().put("uuid", uuid)).exec {
            if (it.getInt("status") == 0) listener.onSuccess(it) else listener.onFail(it)
        }
    }

    fun tickets(listener: NetworkListener) {
        Post().url("http://$ip/?action=tickets").add(PosObj()).exec {
            if (it.getInt("status") == 0) listener.onSuccess(it) else listener.onFail(it)
        }
    }

    fun purge(uuid: String) {
        Post().url("http://$ip/?action=purge").add(PosObj().put("uuid", uuid)).exec {
        }
    }


    private fun findServer() {

        val port = 12000
        val recvBuf = ByteArray(1024)
        val datagramSocket = DatagramSocket()
        datagramSocket.broadcast = true
        // Bounds how long receive() blocks the poll thread.
        datagramSocket.soTimeout = 3000

        try {
            // the discovery address is a setting (pos_connect_params.discovery_ip), on this machine here
            val broadcastIP = InetAddress.getByName(params.getString("discovery_ip"))
            val sendData = PosObj().put("business_unit_id", Pos.app.buID()).put("pos_no", Pos.app.posNo()).put("config_id", Pos.app.posConfigID()).json()
            // The char count equals the byte count because ISO-8859-1 encodes one byte per char.
            val sendPacket = DatagramPacket(sendData.toByteArray(Charset.forName("ISO-8859-1")), sendData.length, broadcastIP, port)
            datagramSocket.send(sendPacket)
            val packet = DatagramPacket(recvBuf, 0, recvBuf.size, broadcastIP, port)
            datagramSocket.receive(packet)
            // The reply payload is used as the server address text, unchanged.
            ip = String(packet.data, 0, packet.length)
        } catch (e: Exception) {
            Logger.d("receive exception... $e")
        }
        datagramSocket.close()
        Logger.d("recv find server... $ip")
    }

    companion object{
        val FAST_POLL = 1000L
        val SLOW_POLL = 60000L
        @Volatile var status : DeviceStatus = DeviceStatus.OffLine
    }
}
