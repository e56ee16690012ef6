/*
 * Connects to a streaming host and reports the outcome through Compose state. It first checks
 * whether the context's display reports HDR type 2 or 4, then resolves a controller profile. It
 * passes both, with the video size, frame rate, identity and optional PIN, to a ConnectTask run on
 * the IO dispatcher. A non-zero handle is a success: for connections made without a PIN the host's
 * fingerprint is saved, and then onConnected receives the handle. A zero handle sets an error
 * message and restarts host discovery.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import io.ralmevel.punktfunk.kit.NativeBridge
import io.ralmevel.punktfunk.kit.discovery.HostDiscovery
import io.ralmevel.punktfunk.kit.security.ClientIdentity
import io.ralmevel.punktfunk.kit.security.KnownHost
import io.ralmevel.punktfunk.kit.security.KnownHostStore
import kotlinx.coroutines.Dispatchers

object ConnectHostCoroutine {
    suspend fun performConnectHost(
            context: Context,
            config: ConnectionConfig,
            host: String,
            port: Int,
            name: String,
            pin: String?,
            knownHostStore: KnownHostStore,
            discovery: HostDiscovery,
            videoWidth: Int,
            videoHeight: Int,
            videoFps: Int,
            clientIdentity: ClientIdentity,
            connecting: MutableState<Any?>,
            errorMessage: MutableState<Any?>,
            onConnected: HandleCallback,
        ) {
        // runCatching turns a failure to read the display into null, so hdrHEVC becomes false and
        // the connect still goes ahead.
        val display1 = runCatching {
            context.display
        }.getOrNull()
        val hdrHEVC = display1?.hdrCapabilities?.let { capabilities ->
            capabilities.supportedHdrTypes.any { it == 2 || it == 4 }
        } ?: false
        // 0 means the controller profile is detected from the connected gamepad
        val profile =
            if (config.controllerProfile == 0) {
                // Profile 1 is used when no controller is detected or when one matches none of the
                // lists below; for example, vendor 0x045E with a product in microsoftProducts
                // gives 3.
                ControllerDetector.detect()?.let {
                    when {
                        it.vendorId == 0x054C && it.productId in ControllerDetector.sonyPrimaryProducts -> 2
                        it.vendorId == 0x054C && it.productId in ControllerDetector.sonySecondaryProducts -> 4
                        it.vendorId == 0x045E && it.productId in ControllerDetector.microsoftProducts -> 3
                        else -> 1
                    }
                } ?: 1
            } else {
                config.controllerProfile
            }
        // The task result is cast to Number and widened to Long, and 0 is treated as a failed
        // connection.
        val connHandle = (CoroutineSupport.runWithContext(Dispatchers.IO,  ConnectTask(
            host,
            port,
            videoWidth,
            videoHeight,
            videoFps,
            clientIdentity,
            pin,
            config,
            profile,
            hdrHEVC,
            null)) as Number).toLong()
        // This is cleared before either branch, so the connecting state ends on success and on
        // failure alike.
        connecting.value = false
        if (connHandle != 0L) {
            if (pin == null) {
                // The host is saved only when the fingerprint is not empty, so no KnownHost entry
                // is stored without one.
                val hostFp = NativeBridge.nativeHostFingerprint (connHandle)
                if (hostFp.isNotEmpty ()) knownHostStore.save (KnownHost (host, port, name, hostFp, false))
            }
            onConnected.accept (connHandle)
        } else {
            errorMessage.value = "Connection failed — check host/port, PIN, and logcat"
            discovery.start ()
        }
    }
}
