/*
 * Appends the given url to the repository's embed page with no separator; a null url becomes the
 * text null.
 */
package com.renleria.tntclub.domain.liveshow

class GetUrlFromMenuItemUseCase(private val liveShowRepository: LiveShowRepository) {

    fun execute(url: String?): String = "${liveShowRepository.getEmbedPage()}$url"

}
