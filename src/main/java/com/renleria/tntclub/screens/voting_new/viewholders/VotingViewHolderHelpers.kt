/*
 * Helpers for voting view holders: extension lambdas that round a float or format it as a
 * Russian-locale percentage, a lambda that builds a RecyclerView item decoration from a Sizes
 * value, and an ImageView extension that loads an image as a circle and draws a colored ring
 * around it. The image work runs later, inside the Glide target callback.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.renleria.thtclub.R
import com.renleria.tntclub.common.image_loader.ImageGroup
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.image_loader.Transform
import java.util.Locale

/**
 * Math.round on a Float rounds half up to Int, so 49.5f becomes 50.
 */
val roundPercents: Float.() -> Int = { Math.round(this) }

/**
 * The Russian locale uses a comma as decimal separator, so 12.5f becomes "12,50%".
 */
val formatToPercentsString: Float.() -> String = { String.format(Locale("ru"), "%.2f%%", this) }

/**
 * Sizes is destructured through its component functions in left, top, right, bottom order, and
 * each call builds a new decoration.
 */
private val rvItemDecoration: (sizes: Sizes) -> RecyclerView.ItemDecoration = { (left, top, right, bottom) ->

    object: RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemPosition = parent.getChildAdapterPosition(view)
            // Shifts the item at adapter position 1 up by 5 pixels, whatever its view type.
            if (itemPosition == 1) {
                view.translationY = -5f
            }

            // Banner views get no side insets and are always lifted 5 pixels.
            if (view.id == R.id.flVhBannerView) {
                if (itemPosition == 2)
                    // Integer halving, so a bottom of 9 gives 4.
                    outRect.bottom = if (bottom != 0) bottom / 2 else 0
                view.translationY = -5f
            } else {
                // Halving top and bottom makes two neighbouring items add up to one full gap, for
                // example 5 + 5 for a size of 10.
                if (itemPosition >= 2) {
                    outRect.left = left
                    outRect.right = right
                    outRect.bottom = if (bottom != 0) bottom / 2 else 0
                    outRect.top = if (top != 0) top / 2 else 0
                }
                // The first spaced item gets the full top gap instead of half.
                if (itemPosition == 2) {
                    outRect.top = top
                }
            }
        }
    }
}

fun ImageView.setCircledImageViewWithBorder(
        imageLoader: ImageLoader,
        imageId: String?,
        borderColor: String?,
        applyBorderFunc: (RoundedBitmapDrawable) -> Unit
) {
    // Converts 2dp to pixels, which is 6 at density 3; this is both the ring width and the margin
    // around the image.
    val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            2f,
            resources.displayMetrics
    )

    imageLoader
            .byImageId(imageId.orEmpty(), ImageGroup.VOTING, 480)
            .setTransformStrategy(Transform.Circle)
            .into(object : BitmapImageViewTarget(this){
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // Color.parseColor throws on a string it cannot parse; a null color falls back
                    // to white for the ring.
                    val integer: Int? = if (borderColor != null) Color.parseColor(borderColor) else null
                    val res = this@setCircledImageViewWithBorder.resources
                    // The bitmap grows by two margins so the ring fits, and the radius is half the
                    // shorter side, so 480x400 gives 200.
                    val offset = (px * 2).toInt()
                    val radius = Math.min(
                            resource.height / 2,
                            resource.width / 2
                    ).toFloat()
                    val output = Bitmap.createBitmap(
                            resource.width + offset,
                            resource.height + offset,
                            Bitmap.Config.ARGB_8888
                    )

                    val paint = Paint()
                    val cx = resource.width / 2 + px
                    val cy = resource.height / 2 + px

                    Canvas(output).apply {
                        paint.isAntiAlias = true
                        drawARGB(0, 0, 0, 0)
                        paint.style = Paint.Style.FILL
                        drawCircle(cx, cy, radius, paint)
                        // SRC_IN keeps image pixels only where the filled circle was drawn.
                        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
                        drawBitmap(resource, px, px, paint)
                        paint.xfermode = null
                        paint.style = Paint.Style.STROKE
                        paint.color = integer ?: Color.WHITE
                        paint.strokeWidth = px
                        // The stroke is centered on the radius, so half of it covers the image
                        // edge and half lies in the margin.
                        drawCircle(cx, cy, radius, paint)
                    }

                    // The drawable goes only to the callback; nothing here puts it on the
                    // ImageView.
                    val rounded = RoundedBitmapDrawableFactory.create(res, output)
                    rounded.isCircular = true
                    applyBorderFunc(rounded)
                }
            })
}
