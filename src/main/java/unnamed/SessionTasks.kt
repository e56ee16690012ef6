package unnamed

import android.content.Context
import android.net.wifi.WifiManager
import android.view.InputDevice
import io.ralmevel.punktfunk.kit.NativeBridge
import io.ralmevel.punktfunk.kit.discovery.HostDiscovery
import io.ralmevel.punktfunk.kit.security.ClientIdentity
import io.ralmevel.punktfunk.kit.security.IdentityStore
import io.ralmevel.punktfunk.kit.security.KnownHost
import io.ralmevel.punktfunk.kit.security.KnownHostStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Gets the started session's handle. */
fun interface HandleCallback {
    fun accept(handle: Long)
}

@Suppress("UNCHECKED_CAST")
private fun start(continuation: Any?, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(continuation as Continuation<Any?>)

/** The background connect: the session's handle, 0 on failure. */
class ConnectTask(
    val host: String, val port: Int, val width: Int, val height: Int, val fps: Int, val identity: ClientIdentity,
    val pin: String?, val config: ConnectionConfig, val profile: Int, val hdrHevc: Boolean, continuation: Continuation<*>?,
) : Function2<CoroutineScope, Continuation<Any?>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Any?>): Any? =
        NativeBridge.nativeConnect(host, port, width, height, fps, identity.fingerprint, pin, profile, hdrHevc)
}

/** The first connected gamepad, and the product ids with a profile of their own. */
object ControllerDetector {
    val sonyPrimaryProducts = setOf(0x0CE6, 0x0DF2)
    val sonySecondaryProducts = setOf(0x05C4, 0x09CC, 0x0BA0)
    val microsoftProducts = setOf(0x028E, 0x02D1, 0x02DD, 0x02E0, 0x02EA, 0x02FD, 0x0B12, 0x0B13)

    fun detect(): InputDevice? = InputDevice.getDeviceIds().asSequence().mapNotNull { InputDevice.getDevice(it) }
        .firstOrNull { it.sources and InputDevice.SOURCE_GAMEPAD == InputDevice.SOURCE_GAMEPAD }
}

/** Launched by connectToHost. */
class ConnectAttempt(
    val context: Context, val config: ConnectionConfig, val fpHex: String, val knownHosts: KnownHostStore, val address: String, val port: Int,
    val name: String, val onSessionStart: d60, val discovery: HostDiscovery, val width: Int, val height: Int, val fps: Int,
    val identity: ClientIdentity, val connecting: mr0, val statusText: mr0, continuation: Continuation<*>?,
) : h60 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = start(continuation) { connect(null) }

    suspend fun connect(pin: String?) = ConnectHostCoroutine.performConnectHost(context, config, address, port, name, pin, knownHosts,
        discovery, width, height, fps, identity, connecting, statusText) { onSessionStart.invoke(it) }
}

/** Pairs with the PIN and device name; on success saves the host as paired and connects. */
class PairTask(
    val trustConnect: ConnectAttempt, val pin: String, val deviceName: String, val pairing: mr0, val pairError: mr0, val knownList: mr0, val pendingTrust: mr0,
) : h60 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = start(continuation) {
        val t = trustConnect
        pairing.value = true
        val hostFp = withContext(Dispatchers.IO) { NativeBridge.nativePair(t.address, t.port, t.identity.fingerprint, pin, deviceName) }
        pairing.value = false
        if (hostFp.isEmpty()) {
            pairError.value = "Pairing failed — check the PIN"
        } else {
            t.knownHosts.save(KnownHost(t.address, t.port, t.name, hostFp, true))
            knownList.value = t.knownHosts.all()
            pendingTrust.value = null
            t.connecting.value = true
            t.statusText.value = "Connecting to ${t.address}:${t.port}…"
            t.discovery.stop()
            t.connect(pin)
        }
    }
}

/** Holds a Wi-Fi multicast lock, kept in lockState, while the screen shows. */
class MulticastLockEffect(val context: Context, val lockState: um0, continuation: Continuation<*>?) : h60 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = start(continuation) {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val lock = wifi.createMulticastLock("host-discovery").apply { setReferenceCounted(false); acquire() }
        lockState.value = lock
        try {
            awaitCancellation()
        } finally {
            lock.release()
            lockState.value = null
        }
    }
}

/** 3: loads or creates it off the main thread; a failure goes to statusText. */
class IdentityEffect(val store: IdentityStore, val identity: mr0, val statusText: mr0, continuation: Continuation<*>?, selector: Int) : h60 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = start(continuation) {
        try {
            identity.value = withContext(Dispatchers.IO) { store.loadOrCreate() }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            statusText.value = "Identity failed: ${e.message}"
        }
    }
}
