package io.ralmevel.punktfunk.kit.security

import android.content.Context
import android.util.Base64
import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec

/** The client's key pair; hosts know the client by [fingerprint], the SHA-256 of its public key. */
class ClientIdentity(val keyPair: KeyPair) {
    val fingerprint: String = MessageDigest.getInstance("SHA-256").digest(keyPair.public.encoded).joinToString("") { "%02x".format(it) }
}

/** Makes the client's key pair on first use and keeps it in SharedPreferences. */
class IdentityStore(context: Context) {
    private val prefs = context.getSharedPreferences("identity", Context.MODE_PRIVATE)

    fun loadOrCreate(): ClientIdentity {
        val public = prefs.getString("public", null)
        val private = prefs.getString("private", null)
        if (public != null && private != null) {
            val keys = KeyFactory.getInstance("EC")
            return ClientIdentity(KeyPair(
                keys.generatePublic(X509EncodedKeySpec(Base64.decode(public, Base64.NO_WRAP))),
                keys.generatePrivate(PKCS8EncodedKeySpec(Base64.decode(private, Base64.NO_WRAP)))))
        }
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        prefs.edit()
            .putString("public", Base64.encodeToString(pair.public.encoded, Base64.NO_WRAP))
            .putString("private", Base64.encodeToString(pair.private.encoded, Base64.NO_WRAP))
            .commit()
        return ClientIdentity(pair)
    }
}
