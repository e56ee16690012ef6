package io.ralmevel.punktfunk.kit.security

import android.content.Context
import org.json.JSONArray
import org.json.JSONObject

/** A saved host: its name, the fingerprint it is trusted with, and whether it was paired. */
data class KnownHost(val address: String, val port: Int, val name: String, val fpHex: String, val paired: Boolean)

/** Saved hosts, one per address and port, kept in SharedPreferences. */
class KnownHostStore(context: Context) {
    private val prefs = context.getSharedPreferences("known_hosts", Context.MODE_PRIVATE)

    fun all(): List<KnownHost> {
        val array = JSONArray(prefs.getString("hosts", "[]"))
        return (0 until array.length()).map {
            val o = array.getJSONObject(it)
            KnownHost(o.getString("address"), o.getInt("port"), o.getString("name"), o.getString("fp"), o.getBoolean("paired"))
        }
    }

    fun get(address: String, port: Int): KnownHost? = all().firstOrNull { it.address == address && it.port == port }

    /** Replaces a saved host with the same address and port. */
    fun save(host: KnownHost) {
        val array = JSONArray()
        (all().filterNot { it.address == host.address && it.port == host.port } + host).forEach {
            array.put(JSONObject().put("address", it.address).put("port", it.port).put("name", it.name).put("fp", it.fpHex).put("paired", it.paired))
        }
        prefs.edit().putString("hosts", array.toString()).apply()
    }
}
