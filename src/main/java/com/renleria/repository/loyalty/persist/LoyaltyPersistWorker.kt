/*
 * Stores a Signature together with its save time in milliseconds. readSignature checks that time
 * before returning the signature, so saveSignature must have run first.
 */
package com.renleria.repository.loyalty.persist

import android.database.StaleDataException
import com.renleria.tntclub.base.repository.BasePersistWorker
import com.renleria.tntclub.domain.loyalty.models.signatures.Signature

class LoyaltyPersistWorker : BasePersistWorker() {

    // The cached signature is dropped once it is older than a day
    fun readSignature(): Signature {
        // checkNotNull throws IllegalStateException when no timestamp comes back.
        val savedOn = checkNotNull(get<Long>(KEY_SIGNATURE_STALE))
        // A signature saved 25 hours ago is 90,000,000 ms old, which is over DAY's 86,400,000. It
        // is therefore deleted and the call throws.
        if (System.currentTimeMillis() - savedOn > DAY) {
            delete(KEY_SIGNATURE)
            throw StaleDataException("Signature cache is stale")
        }
        return get(KEY_SIGNATURE)
    }

    fun saveSignature(signature: Signature) {
        put(KEY_SIGNATURE, signature)
        put(KEY_SIGNATURE_STALE, System.currentTimeMillis())
    }

    companion object {

        private const val DAY = 60 * 60 * 24 * 1000

        private const val KEY_SIGNATURE_STALE = "signature_stale"
        private const val KEY_SIGNATURE = "signature"
    }
}
