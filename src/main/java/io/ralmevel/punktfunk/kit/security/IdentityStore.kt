package io.ralmevel.punktfunk.kit.security

import android.content.Context
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest

/** The client's key pair; hosts know it by [fingerprint], its public key's SHA-256. */
class ClientIdentity(val keyPair: KeyPair) {
    val fingerprint: String = MessageDigest.getInstance("SHA-256").digest(keyPair.public.encoded).joinToString("") { "%02x".format(it) }
}

/** Makes the client's key pair on first use and keeps it in the app's files. */
class IdentityStore(context: Context) {
    private val file = File(context.filesDir, "identity")

    fun loadOrCreate(): ClientIdentity {
        if (file.exists()) return ClientIdentity(ObjectInputStream(file.inputStream()).use { it.readObject() as KeyPair })
        val pair = KeyPairGenerator.getInstance("EC").apply { initialize(256) }.generateKeyPair()
        ObjectOutputStream(file.outputStream()).use { it.writeObject(pair) }
        return ClientIdentity(pair)
    }
}
