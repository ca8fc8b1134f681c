/*
 * Loads one native Yandex Mobile Ads image ad into a feed cell. bind builds a NativeAdLoader from
 * the model's block id and starts a request with the model's parameters. The listener later fills
 * nativeImageAdView and shows the shadow image. unbind undoes this: it hides the shadow, clears
 * the media background, cancels the pending load and drops both references, so every bind needs a
 * matching unbind before the holder is reused.
 */
package com.renleria.tntclub.screens.feed.adapter.view_holders.ad

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat

import com.renleria.thtclub.R
import com.renleria.tntclub.R.id
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.screens.feed.view_models.BaseFeedViewModel
import com.renleria.tntclub.screens.feed.view_models.imp.ad.FeedPostAdfoxModel
import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.AdView
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd
import com.yandex.mobile.ads.nativeads.NativeContentAd
import com.yandex.mobile.ads.nativeads.NativeImageAd
import com.yandex.mobile.ads.nativeads.NativeImageAdView

import timber.log.Timber

class FeedAdfoxBannerViewHolder(parent: ViewGroup) : BaseViewHolder<BaseFeedViewModel>(parent, R.layout.feed_adfox_banner_holder) {

    private var adView: AdView? = null
    private var container: RelativeLayout? = null

    var nativeImageAdView: NativeImageAdView? = null
    private var nativeAdLoader: NativeAdLoader? = null

    override fun bind(model : BaseFeedViewModel) {
        super.bind(model)
        // Smart cast: any model other than FeedPostAdfoxModel throws ClassCastException here,
        // before a loader is created.
        model as FeedPostAdfoxModel

        val context = itemView.context

        val adLoaderConfiguration: NativeAdLoaderConfiguration = NativeAdLoaderConfiguration.Builder(
            model.blockId,
            true
        ).setImageSizes("medium")
            .build()

        nativeAdLoader = NativeAdLoader(context, adLoaderConfiguration).apply {
            setOnLoadListener(object : NativeAdLoader.OnImageAdLoadListener {

                // Reads nativeImageAdView when the callback fires, not when the listener is built.
                // After unbind nulls it, a late result binds nothing.
                override fun onImageAdLoaded(nativeImageAd: NativeImageAd) {
                    nativeImageAdView?.let {
                        nativeImageAd.bindImageAd(it)
                    }

                    // The shadow stays GONE until an image ad actually arrives, and unbind sets it
                    // back to GONE.
                    itemView?.findViewById<ImageView>(id.shadowAdFoxBannerVH)?.visibility = View.VISIBLE
                }

                override fun onAdFailedToLoad(error: AdRequestError) {
                    Timber.e(error.description ?: "")
                }

                // App-install and content ads are ignored, so only image ads ever appear in this
                // cell.
                override fun onAppInstallAdLoaded(nativeAppInstallAd: NativeAppInstallAd) {}

                override fun onContentAdLoaded(nativeContentAd: NativeContentAd) {}
            })
        }


        // Assigned after the loader is built but before loadAd, so the view is in place by the
        // time the callback can run.
        nativeImageAdView = itemView.findViewById(id.nativeAdViewFeed)

        itemView.findViewById<NativeImageAdView>(id.nativeAdViewFeed).setMediaView(itemView.findViewById(id.ivFeedAdfoxViewHolderImage))

        nativeAdLoader?.loadAd(
            AdRequest.builder().withParameters(model.params).build()
        )

    }


    /**
     * Reverses bind on recycle. Cancelling and nulling the loader keeps a request started for an
     * old model from landing in this reused view.
     */
    override fun unbind() {

        itemView.findViewById<MediaView>(id.ivFeedAdfoxViewHolderImage).setBackgroundColor(
            ContextCompat.getColor(itemView.context, android.R.color.transparent)
        )
        itemView.findViewById<ImageView>(id.shadowAdFoxBannerVH).visibility = View.GONE
        nativeAdLoader?.cancelLoading()

        nativeImageAdView = null
        nativeAdLoader = null
    }
}
