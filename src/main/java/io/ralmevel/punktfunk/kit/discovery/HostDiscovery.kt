package io.ralmevel.punktfunk.kit.discovery

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo

/** A host found on the LAN, from its DNS-SD service and TXT record. */
data class DiscoveredHost(val name: String, val host: String, val port: Int, val fingerprint: String?, val pairingRequired: Boolean)

/** Browses the LAN for streaming hosts and hands the current list to [listener]. */
class HostDiscovery(context: Context) {
    private val nsd = context.getSystemService(Context.NSD_SERVICE) as NsdManager
    private val found = LinkedHashMap<String, DiscoveredHost>()
    private var browsing: NsdManager.DiscoveryListener? = null
    var listener: ((List<DiscoveredHost>) -> Unit)? = null

    private fun publish() {
        val list = synchronized(found) { found.values.toList() }
        listener?.invoke(list)
    }

    fun start() {
        if (browsing != null) return
        val l = object : NsdManager.DiscoveryListener {
            override fun onServiceFound(info: NsdServiceInfo) {
                nsd.resolveService(info, object : NsdManager.ResolveListener {
                    override fun onResolveFailed(info: NsdServiceInfo, errorCode: Int) {}
                    override fun onServiceResolved(info: NsdServiceInfo) {
                        val txt = info.attributes
                        val fp = txt["fp"]?.toString(Charsets.UTF_8)
                        val pair = txt["pair"]?.toString(Charsets.UTF_8) in setOf("1", "true")
                        val address = info.host?.hostAddress ?: return
                        synchronized(found) { found[info.serviceName] = DiscoveredHost(info.serviceName, address, info.port, fp, pair) }
                        publish()
                    }
                })
            }

            override fun onServiceLost(info: NsdServiceInfo) {
                synchronized(found) { found.remove(info.serviceName) }
                publish()
            }

            override fun onDiscoveryStarted(serviceType: String) {}
            override fun onDiscoveryStopped(serviceType: String) {}
            override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) { browsing = null }
            override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {}
        }
        browsing = l
        nsd.discoverServices(SERVICE_TYPE, NsdManager.PROTOCOL_DNS_SD, l)
    }

    fun stop() {
        val l = browsing ?: return
        browsing = null
        nsd.stopServiceDiscovery(l)
    }

    companion object {
        const val SERVICE_TYPE = "_streamhost._tcp."
    }
}
