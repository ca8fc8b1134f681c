package com.renleria.tntclub.common

import java.security.MessageDigest

/** Hashes that stand for the user's id in requests to partner services. */
class SecurityUtils {

    /** The SHA-256 digest of the text, in lower-case hex. */
    fun convertToSha(text: String): String =
        MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
            .joinToString("") { "%02x".format(it) }
}
