/*
 * Reports ad errors by filling the stored error URLs with the error's code via AdvertErrorTemplate
 * and handing the filled links to the repository on an IO coroutine. setUrls must be called first,
 * or the error has no URLs to fill.
 */
package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import tech.galvatix.player.internal.feature.ads.core.data.repository.VastErrorRepository
import tech.galvatix.player.internal.feature.ads.core.domain.error.AdvertErrorTemplate
import tech.galvatix.player.internal.feature.ads.core.domain.model.AdvertError

internal class VastErrorInteractorImpl(private val errorRepository: VastErrorRepository) : VastErrorInteractor {

    private val job = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * URLs accumulate across setUrls calls, and duplicates are kept.
     */
    private val urls: MutableList<String> = mutableListOf()

    override fun sendError(error: AdvertError) {
        ioScope.launch {
            // A null result means no request is made.
            val filledLinksWithErrorCode = AdvertErrorTemplate.getFilledLinksWithErrorCode(urls, error)
            filledLinksWithErrorCode?.let { errorRepository.callUrls(it) }
        }
    }

    override fun setUrls(urls: List<String>) {
        this.urls.addAll(urls)
    }
}
