/*
 * Shows a native image ad on a featured page. bind takes an AdVideoPagerPostBanner, builds a
 * loader from its block id and parameters, finds the ad view in the layout and starts loading.
 * When an image ad arrives, the listener binds it to that view; on failure it reports the bound
 * model to onLoadingFailListener. unbind cancels loading and drops the loader and the view, so a
 * reused holder starts fresh on its next bind.
 */
package com.renleria.tntclub.screens.video.presentation.adapter.banners.delegate

import android.content.Context
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.renleria.thtclub.R
import com.renleria.tntclub.R as TntR
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.video.presentation.adapter.banners.models.AdVideoPagerPostBanner
import com.yandex.mobile.ads.AdRequest
import com.yandex.mobile.ads.AdRequestError
import com.yandex.mobile.ads.nativeads.MediaView
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdLoaderConfiguration
import com.yandex.mobile.ads.nativeads.NativeAppInstallAd
import com.yandex.mobile.ads.nativeads.NativeContentAd
import com.yandex.mobile.ads.nativeads.NativeImageAd
import com.yandex.mobile.ads.nativeads.NativeImageAdView

/**
 * The layout is inflated with no parent, so the view has no layout params until the pager adds it.
 */
class AdVideoNativeImagePagerVH(context: Context) : BasePagerVH<PostType>(LayoutInflater.from(context).inflate(R.layout.video_adbanner_header, null)) {

    override val viewType: Int
        get() = Type.AD

    private var imageAdView: NativeImageAdView? = null
    private var nativeAdLoader: NativeAdLoader? = null
    /**
     * One listener per holder, created on first use and reused across binds.
     */
    private val mNativeAdLoadListener: NativeAdLoadListener by lazy { NativeAdLoadListener() }

    override fun bind(post: PostType) {
        // This throws ClassCastException if the post is not an AdVideoPagerPostBanner, before the
        // model is set.
        post as AdVideoPagerPostBanner
        super.bind(post)

        val config = NativeAdLoaderConfiguration.Builder(
                post.adBanner.blockId, true)
                .setImageSizes("medium")
                .build()

        // Each bind builds a new loader, since unbind cancelled and cleared the previous one.
        nativeAdLoader = NativeAdLoader(view.context, config).apply {
            setOnLoadListener(mNativeAdLoadListener)
        }

        // This is null if the layout lacks the view, and then loaded ads are not shown.
        imageAdView = view.findViewById<NativeImageAdView?>(TntR.id.nivVideoAdfoxViewHolderContent)?.apply {
            setMediaView(view.findViewById(TntR.id.ivVideoAdfoxViewHolderImage))
        }

        nativeAdLoader?.loadAd(AdRequest.builder()
                .withParameters(post.adBanner.parameters).build())
    }

    override fun unbind() {
        // Resets the media view background to transparent before the holder can be reused.
        view.findViewById<MediaView>(TntR.id.ivVideoAdfoxViewHolderImage).setBackgroundColor(ContextCompat.getColor(view.context, android.R.color.transparent))
        super.unbind()
        // Cancelling stops a pending load from finishing after the page is gone.
        nativeAdLoader?.cancelLoading()
        imageAdView = null
        nativeAdLoader = null
    }

    private inner class NativeAdLoadListener : NativeAdLoader.OnImageAdLoadListener {

        /**
         * Only image ads are shown; app-install and content ads are ignored.
         */
        override fun onAppInstallAdLoaded(nativeAppInstallAd: NativeAppInstallAd) {
        }

        override fun onImageAdLoaded(ad: NativeImageAd) {
            // imageAdView is null after unbind, so an ad that arrives late is dropped.
            imageAdView?.let {
                ad.bindImageAd(it)
            }
        }

        override fun onContentAdLoaded(nativeContentAd: NativeContentAd) {
        }

        override fun onAdFailedToLoad(error: AdRequestError) {
            // A failure is reported only while both a listener and a model are set; unbind clears
            // both.
            onLoadingFailListener?.let { listener ->
                model?.let { listener.invoke(it) }
            }
        }
    }

}
