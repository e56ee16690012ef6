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

    private fun open(host: String, port: Int): Socket =
        Socket().apply { connect(InetSocketAddress(host, port), 3000); soTimeout = 5000 }

    /** Sends one request line; the host fingerprint comes back from an "OK <fp>" reply, else null. */
    private fun exchange(socket: Socket, line: String): Pair<Writer, String?> {
        val out = OutputStreamWriter(socket.getOutputStream(), Charsets.UTF_8)
        out.write(line + "\n")
        out.flush()
        val reply = BufferedReader(InputStreamReader(socket.getInputStream(), Charsets.UTF_8)).readLine()
        val fp = if (reply != null && reply.startsWith("OK ")) reply.substring(3).trim() else null
        return out to fp
    }

    fun nativeConnect(host: String, port: Int, width: Int, height: Int, fps: Int, clientFingerprint: String,
                      pin: String?, profile: Int, hdrHevc: Boolean): Long {
        var socket: Socket? = null
        try {
            socket = open(host, port)
            val line = "CONNECT ${enc(clientFingerprint)} $width $height $fps $profile $hdrHevc" +
                (if (pin != null) " " + enc(pin) else "")
            val (out, hostFp) = exchange(socket, line)
            if (hostFp == null) { socket.close(); return 0 }
            // Nothing more is read from the host, so the timeout only guarded the handshake.
            socket.soTimeout = 0
            val handle = nextHandle.getAndIncrement()
            sessions[handle] = Session(out, hostFp)
            return handle
        } catch (e: Exception) {
            runCatching { socket?.close() }
            return 0
        }
    }

    fun nativePair(host: String, port: Int, clientFingerprint: String, pin: String, deviceName: String): String =
        try {
            open(host, port).use { exchange(it, "PAIR ${enc(clientFingerprint)} ${enc(pin)} ${enc(deviceName)}").second ?: "" }
        } catch (e: Exception) {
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

    fun nativeSendKey(handle: Long, keyCode: Int, down: Boolean, flags: Int) =
        send(handle, "KEY $keyCode ${if (down) 1 else 0} $flags")

    fun nativeSendGamepadButton(handle: Long, button: Int, down: Boolean) =
        send(handle, "BUTTON $button ${if (down) 1 else 0}")

    fun nativeSendGamepadAxis(handle: Long, axis: Int, value: Int) = send(handle, "AXIS $axis $value")
}
