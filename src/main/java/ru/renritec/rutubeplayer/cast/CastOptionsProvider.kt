/*
 * Gives the Cast framework options that name the receiver application by a fixed id string, and
 * declares no extra session providers.
 */
package ru.renritec.rutubeplayer.cast

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

class CastOptionsProvider : OptionsProvider {
    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
            .setReceiverApplicationId("YOUR_CAST_RECEIVER_APP_ID")
            .build()
    }

    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider?>? {
        // Null means no additional session providers are registered.
        return null
    }
}
