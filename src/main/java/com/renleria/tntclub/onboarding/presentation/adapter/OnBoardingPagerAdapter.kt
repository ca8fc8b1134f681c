/*
 * Supplies ViewPager pages built from an OnBoardingItem list, using each inflated view as its own
 * page key. instantiateItem sets the title, offsets the sticker label, loads the portrait with
 * Glide and places it with an image matrix once it has loaded, then applies the gradient and a
 * cached background. destroyItem cancels the portrait load before removing the view.
 */
package com.renleria.tntclub.onboarding.presentation.adapter

import android.annotation.SuppressLint
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestListener
import com.esotericsoftware.kryo.util.IntMap
import com.renleria.tntclub.onboarding.R

class OnBoardingPagerAdapter(private val items: List<OnBoardingItem>) : PagerAdapter() {

    /**
     * Backgrounds by resource id, filled lazily and kept for the adapter's lifetime, so pages with
     * the same id share one Drawable instance.
     */
    private val backgrounds = IntMap<Drawable>()

    override fun isViewFromObject(view: View, obj: Any) = view == obj

    override fun getCount() = items.size

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        val view = obj as View
        // Cancels any portrait load still in flight so it does not land on a view that is leaving
        // the pager.
        Glide.with(view).clear(view.findViewById<ImageView>(R.id.ivImage))
        container.removeView(view)
    }

    @SuppressLint("CheckResult")
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view: View = LayoutInflater.from(container.context).inflate(R.layout.onboarding_pager_item_layout, container, false)
        val item = items[position]

        view.findViewById<AppCompatTextView>(R.id.tvTitle).text = item.title

        view.findViewById<View>(R.id.vLabel).setBackgroundResource(item.stickerRes)
        // The offset needs the label's size, which a freshly inflated view usually lacks, so
        // otherwise it is applied after the first layout.
        if (view.findViewById<View>(R.id.vLabel).isLaidOut && !view.findViewById<View>(R.id.vLabel).isLayoutRequested) {
            // Moves the label left by 17% of its width and up by 20% of its height, e.g. by 17 and
            // 10 px for a 100×50 label.
            view.findViewById<View>(R.id.vLabel).translationX = -view.findViewById<View>(R.id.vLabel).width * LABEL_OFFSET_X_PERCENT
            view.findViewById<View>(R.id.vLabel).translationY = -view.findViewById<View>(R.id.vLabel).height * LABEL_OFFSET_Y_PERCENT
        } else {
            view.findViewById<View>(R.id.vLabel).addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int,
                                            bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int,
                                            oldBottom: Int) {
                    // Removed first so the offset is applied once, not on every later layout.
                    v.removeOnLayoutChangeListener(this)
                    v.translationX = -view.findViewById<View>(R.id.vLabel).width * LABEL_OFFSET_X_PERCENT
                    v.translationY = -view.findViewById<View>(R.id.vLabel).height * LABEL_OFFSET_Y_PERCENT
                }
            })
        }


        val ivImage = view.findViewById<ImageView>(R.id.ivImage)
        ivImage.scaleType = ImageView.ScaleType.MATRIX
        Glide.with(ivImage)
            .load(item.portrait.resId)
            .addListener(object : RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                    // scale the image to fill the view and shift it horizontally by the portrait's offset
                    val drawable = resource as Drawable
                    ivImage.imageMatrix = Matrix().apply {
                        val postXOffsetPercent = item.portrait.horizontalOffsetPercent

                        val scale: Float
                        val dx: Float
                        val dy: Float

                        val dw = drawable.intrinsicWidth.toFloat()
                        val dh = drawable.intrinsicHeight.toFloat()
                        val vw = ivImage.width.toFloat()
                        val vh = ivImage.height.toFloat()

                        // Cross-multiplied aspect check: a relatively wider drawable is scaled to
                        // the view height and centered, e.g. 200×100 in a 100×100 view gives scale
                        // 1 and dx -50; otherwise it fits the view width at the top-left.
                        if (dw * vh > vw * dh) {
                            scale = vh / dh
                            dx = (vw - dw * scale) * 0.5f
                            dy = 0f
                        } else {
                            scale = vw / dw
                            dx = 0f
                            dy = 0f
                        }

                        // Adds a share of the scaled width: an offset of 0.1 on that 200 px image
                        // adds 20, giving a final x shift of -30.
                        val wOffset = scale * dw * postXOffsetPercent

                        setScale(scale, scale)
                        postTranslate(dx + wOffset, dy)
                    }
                    // false lets Glide go on to set the drawable on the ImageView.
                    return false
                }

                // true marks the failure as handled, so Glide skips the target's own failure
                // handling.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean = true

            })
            .into(ivImage)

        view.findViewById<View>(R.id.vGradient).setBackgroundResource(item.style.gradientRes)
        // backgrounds are cached per resource id
        val backgroundRes = item.style.backgroundRes
        val background: Drawable = if (backgrounds.containsKey(backgroundRes)) {
            backgrounds.get(backgroundRes)
        } else {
            // !! throws if the id does not resolve to a drawable.
            val drawable = ContextCompat.getDrawable(view.context, item.style.backgroundRes)!!
            backgrounds.put(backgroundRes, drawable)
            drawable
        }
        view.background = background

        container.addView(view)
        return view
    }

    companion object {
        const val LABEL_OFFSET_X_PERCENT = 0.17f
        const val LABEL_OFFSET_Y_PERCENT = 0.2f
    }
}
