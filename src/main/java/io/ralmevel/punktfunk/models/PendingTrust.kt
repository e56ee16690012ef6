package io.ralmevel.punktfunk.models

/** A host waiting for the user's decision before it is connected. */
data class PendingTrust(val address: String, val port: Int, val name: String, val fp: String?, val kind: Kind) {
    enum class Kind { TRUST_NEW, FP_CHANGED, PAIR }
}
