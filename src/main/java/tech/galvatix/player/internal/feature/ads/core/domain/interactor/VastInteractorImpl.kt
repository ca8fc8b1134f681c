/*
 * Fetches a VAST document for an advert and follows its wrapper chain. getVast starts
 * getVastRecursive at depth 0. Each level calls getVastInternal, which resolves the URL template,
 * downloads the XML through the repository, and parses and validates it into a VastResult. For
 * each wrapper ad, the wrapper's URL is fetched one level deeper. A successful result is stored in
 * that wrapper's resolvedVast, so the returned Vast carries the whole resolved tree.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.data.raw_model.RawVast
import tech.galvatix.player.internal.feature.ads.core.data.repository.AdvertRepository
import tech.galvatix.player.internal.feature.ads.core.domain.model.EmptyVast
import tech.galvatix.player.internal.feature.ads.core.domain.model.LinearDisplayError
import tech.galvatix.player.internal.feature.ads.core.domain.model.Wrapper
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperLimitReached
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperNoAd
import tech.galvatix.player.internal.feature.ads.core.domain.model.WrapperTimeout
import tech.galvatix.player.internal.feature.ads.core.domain.parser.VastParserV3
import tech.galvatix.player.internal.feature.ads.core.domain.validator.UmaValidator
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder
import tech.galvatix.player.pub.component.advert.Advert

internal class VastInteractorImpl(
    private val repository: AdvertRepository,
    private val templateParamsHolder: TemplateParamsHolder
) : VastInteractor {

    companion object {
        const val MAX_WRAPPER_VAST_DEPTH = 5
    }

    override fun getVast(advert: Advert): VastResult = getVastRecursive(advert)

    private fun getVastInternal(advert: Advert, isWrapper: Boolean): VastResult {
        // Template params are refreshed on every call, including each wrapper level, before the
        // URL template is resolved.
        templateParamsHolder.templateParams.updateParamMap()
        val urlResolved = templateParamsHolder.templateParams.getResolvedString(advert.urlTemplate, true)
        // Timeout is given in seconds, the repository expects milliseconds
        val response = repository.callAdXml(
            urlResolved,
            ((advert.xmlTimeout ?: 2.5) * 1000L).toLong(),
        )

        // A null response maps to WrapperTimeout when following a wrapper and to
        // LinearDisplayError at the top level. A missing body or a null parse result gives
        // EmptyVast.
        return response?.let {
            val inputStream = it.body?.byteStream()
            val rawVast = inputStream?.let { VastParserV3().parse(inputStream) }
            getVastResult(rawVast)
        } ?: run {
            if (isWrapper) {
                VastResult.Error(WrapperTimeout, null)
            } else {
                VastResult.Error(LinearDisplayError, null)
            }
        }
    }

    private fun getVastRecursive(
        advert: Advert,
        recursionDepth: Int = 0,
        errorUrls: List<String>? = null
    ): VastResult {
        val result = getVastInternal(advert, recursionDepth > 0)

        return if (result is VastResult.Success) {
            // An empty document reports WrapperNoAd with the error URLs of the wrapper that
            // pointed here, or null at the top level.
            if (result.vast.ads.isEmpty()) {
                VastResult.Error(WrapperNoAd, errorUrls)
            } else {
                val wrapperResultErrors = mutableListOf<VastResult.Error>()
                // Every wrapper is fetched even after one fails. Successes are written into
                // wrapper.resolvedVast in place, and only the first collected error is returned.
                result.vast.ads.forEach { ad ->
                    ad.wrapper?.let { wrapper ->
                        val wrapperResult = getWrapperVast(wrapper, recursionDepth)
                        when (wrapperResult) {
                            is VastResult.Success -> wrapper.resolvedVast = wrapperResult.vast
                            is VastResult.Error -> wrapperResultErrors.add(wrapperResult)
                        }
                    }
                }

                return if (wrapperResultErrors.isNotEmpty()) {
                    wrapperResultErrors.first()
                } else {
                    result
                }
            }
        } else {
            result
        }
    }

    private fun getVastResult(rawVast: RawVast?): VastResult {
        return if (rawVast == null) {
            VastResult.Error(error = EmptyVast, urls = null)
        } else {
            UmaValidator().validateVast(rawVast)
        }
    }

    private fun getWrapperVast(wrapper: Wrapper, recursionDepth: Int): VastResult {
        // Depth 0 is the top document. A wrapper found in the depth-4 document hits 4 == 5 - 1 and
        // stops, so at most five documents are fetched along one chain.
        return if (recursionDepth == MAX_WRAPPER_VAST_DEPTH - 1) {
            VastResult.Error(WrapperLimitReached, wrapper.errors)
        } else {
            getVastRecursive(
                advert = getWrapperAdvert(wrapper),
                recursionDepth = recursionDepth + 1,
                errorUrls = wrapper.errors
            )
        }
    }

    /**
     * Synthetic advert for a wrapper URL. Its xmlTimeout of 2.5 becomes a 2500 ms request timeout
     * in getVastInternal.
     */
    private fun getWrapperAdvert(wrapper: Wrapper): Advert = object : Advert {
        override val name = "wrapper"
        override val urlTemplate: String = wrapper.url
        override val adTimeout: Double? = 3.0
        override val xmlTimeout: Double? = 2.5
    }
}
