/*
 * Turns a rendered share-card bitmap into a content Uri that other apps can open, and runs as an
 * RxJava map step from Bitmap to Uri. The image goes into one fixed PNG file in the app cache and
 * is exposed through FileProvider.
 */
package com.renleria.repository.tvprogram

import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_approved.CagozelShareView
import io.reactivex.functions.Function
import java.io.File
import java.io.FileOutputStream

class CagozelShareCardUriMapper(
    private val view: CagozelShareView
) : Function<Bitmap, Uri> {

    override fun apply(bitmap: Bitmap): Uri {
        // The file name is fixed, so each call overwrites the previous card.
        val cagozelShareCard = File(view.context.cacheDir, "cagozelsharecard.png")

        FileOutputStream(cagozelShareCard).use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }

        cagozelShareCard.setReadable(true, false)

        val authority = "${view.context.applicationContext.packageName}.provider"

        return FileProvider.getUriForFile(
            view.context,
            authority,
            cagozelShareCard
        )
    }
}
