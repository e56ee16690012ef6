// Stand-in for the app's native streaming core: no video, only the handshake and the input events,
// sent as text lines to StandInHost over TCP (protocol in StandInHost's header comment).
package io.ralmevel.punktfunk.kit

import java.io.*
import java.net.*
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

object NativeBridge {
    private class Session(val out: Writer, val hostFp: String)

    private val sessions = ConcurrentHashMap<Long, Session>()
    private val nextHandle = AtomicLong(1)

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")

    /** Sends one request; an "OK <fp>" reply gives the host's fingerprint, else null. */
    private fun request(host: String, port: Int, line: String): Pair<Socket, String?> {
        val socket = Socket()
        socket.connect(InetSocketAddress(host, port), 3000)
        socket.soTimeout = 5000
        socket.getOutputStream().write("$line\n".toByteArray())
        val reply = BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.UTF_8)).readLine()
        return socket to reply?.takeIf { it.startsWith("OK ") }?.substring(3)?.trim()
    }

    fun nativeConnect(host: String, port: Int, width: Int, height: Int, fps: Int, clientFingerprint: String,
                      pin: String?, profile: Int, hdrHevc: Boolean): Long = try {
        val (socket, hostFp) = request(host, port, "CONNECT ${enc(clientFingerprint)} $width $height $fps $profile $hdrHevc ${enc(pin ?: "")}")
        if (hostFp == null) {
            socket.close()
            0
        } else {
            socket.soTimeout = 0
            nextHandle.getAndIncrement().also { sessions[it] = Session(OutputStreamWriter(socket.getOutputStream(), Charsets.UTF_8), hostFp) }
        }
    } catch (e: IOException) {
        0
    }

    fun nativePair(host: String, port: Int, clientFingerprint: String, pin: String, deviceName: String): String = try {
        request(host, port, "PAIR ${enc(clientFingerprint)} ${enc(pin)} ${enc(deviceName)}").let { (socket, fp) -> socket.close(); fp ?: "" }
    } catch (e: IOException) {
        ""
    }

    fun nativeHostFingerprint(handle: Long): String = sessions[handle]?.hostFp ?: ""

    private fun send(handle: Long, line: String) {
        val session = sessions[handle] ?: return
        try {
            synchronized(session) { session.out.write(line + "\n"); session.out.flush() }
        } catch (e: IOException) {
        }
    }

    fun nativeSendKey(handle: Long, keyCode: Int, down: Boolean, flags: Int) = send(handle, "KEY $keyCode ${if (down) 1 else 0} $flags")

    fun nativeSendGamepadButton(handle: Long, button: Int, down: Boolean) = send(handle, "BUTTON $button ${if (down) 1 else 0}")

    fun nativeSendGamepadAxis(handle: Long, axis: Int, value: Int) = send(handle, "AXIS $axis $value")
}
