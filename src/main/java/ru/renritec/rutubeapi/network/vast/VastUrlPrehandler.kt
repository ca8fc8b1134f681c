/*
 * Turns a VastRequest whose URL belongs to a separate ad SDK into a ready VastResponse built
 * locally from a fixed XML template. getVastByRequestUrl reads the request URL and checks it for
 * the Yandex marker first and then the Google marker. It then picks the value to insert (a partner
 * id or the whole URL) and the matching template, swaps the placeholder for that value, and parses
 * the result with Simple XML into VastRoot. URLs matching neither marker give null, and parse
 * failures come out as RtParseException.
 */
package ru.renritec.rutubeapi.network.vast

import org.simpleframework.xml.core.Persister
import ru.renritec.rutubeapi.network.endpoint.Endpoint
import ru.renritec.rutubeapi.network.executor.exception.RtParseException
import ru.renritec.rutubeapi.network.vast.model.VastRoot

/**
 * Для `VastRequest`, юрл которого обслуживается отдельным SDK (Yandex или Google IMA),
 * собирает локальный `VastResponse` из шаблона с подставленным идентификатором.
 */
class VastUrlPrehandler {

    companion object {

        private const val YNDX_PARTIAL_URL = "yandexsdk"
        /**
         * Template with one MediaFile of type yandexsdk whose CDATA body is the placeholder; the
         * CDATA lets the inserted value hold characters such as & unescaped.
         */
        private const val YNDX_FAKE_VAST = """<VAST><Ad><InLine><Creatives><Creative><Linear><MediaFiles><MediaFile type="yandexsdk" apiFramework="yandexsdk"><![CDATA[#PAGEID_REPLACE#]]></MediaFile></MediaFiles></Linear></Creative></Creatives><Extensions><Extension type="controls"><![CDATA[0]]></Extension></Extensions></InLine></Ad></VAST>"""
        private const val YNDX_PAGE_ID_REPLACE = "#PAGEID_REPLACE#"

        private const val GOOGLE_PARTIAL_URL = "doubleclick"
        /**
         * Same shape as the Yandex template, but the MediaFile type is googleima.
         */
        private const val GOOGLE_FAKE_VAST = """<VAST><Ad><InLine><Creatives><Creative><Linear><MediaFiles><MediaFile type="googleima" apiFramework="googleima"><![CDATA[#URL_REPLACE#]]></MediaFile></MediaFiles></Linear></Creative></Creatives><Extensions><Extension type="controls"><![CDATA[0]]></Extension></Extensions></InLine></Ad></VAST>"""
        private const val GOOGLE_URL_REPLACE = "#URL_REPLACE#"

        /**
         * Used as the partner id when the URL carries no partnerid parameter.
         */
        private const val YNDX_PAGE_ID_DEFAULT = "716764"

        private fun parseYandexPartnerId(url: String): String? {
            // The lazy group stops at the first & or at the end, so "...?partnerid=123&x=1" yields
            // "123"; when nothing matches, the default is returned instead of null.
            val (partnerId, _) = "partnerid=(.*?)($|&)".toRegex().find(url)?.destructured
                    ?: return YNDX_PAGE_ID_DEFAULT
            return partnerId
        }

        /**
         * Returns null for URLs with neither marker or when partner-id parsing throws; because
         * Yandex is checked first, a URL holding both markers is treated as Yandex.
         */
        fun getVastByRequestUrl(request: VastRequest): VastResponse? {
            val url = request.getUrl(Endpoint(""))

            val googleUrl: String?
            val testXml: String?
            val replacementString: String?

            if (isYandexUrl(url)) {
                // The partner id from the URL, or the default; this is null only if parsing threw.
                googleUrl = getYandexPartnerIdByUrl(url)
                testXml = YNDX_FAKE_VAST
                replacementString = YNDX_PAGE_ID_REPLACE
            } else if (isGoogleUrl(url)) {
                // For Google, the whole request URL becomes the MediaFile value.
                googleUrl = getGooglePlacementByUrl(url)
                testXml = GOOGLE_FAKE_VAST
                replacementString = GOOGLE_URL_REPLACE
            } else {
                googleUrl = null
                testXml = null
                replacementString = null
            }

            // Only the fallthrough branch or a failed Yandex parse leaves a null here.
            if  (googleUrl == null || replacementString == null || testXml == null) return null

            return try {
                // With ignoreCase false, replace swaps every exact occurrence of the placeholder;
                // Persister maps the XML onto VastRoot's annotated fields.
                Persister().read(VastRoot::class.java, testXml.replace(replacementString, googleUrl, false))
            } catch (ex: Exception) {
                // Any parse error is rethrown wrapped, so callers see a single exception type.
                throw RtParseException(ex)
            }.let { VastResponse(it) }
        }

        private fun isYandexUrl(vastUrl: String?): Boolean {
            // A null URL counts as no match.
            return vastUrl?.contains(YNDX_PARTIAL_URL) ?: false
        }

        private fun isGoogleUrl(vastUrl: String?): Boolean {
            return vastUrl?.contains(GOOGLE_PARTIAL_URL) ?: false
        }

        /**
         * Turns any exception from parsing into null, which the caller treats as no match.
         */
        private fun getYandexPartnerIdByUrl(vastUrl: String): String? = try {
            parseYandexPartnerId(vastUrl)
        } catch (e: Exception) {
            null
        }

        private fun getGooglePlacementByUrl(vastUrl: String?): String? {
            if (vastUrl == null || !vastUrl.contains(GOOGLE_PARTIAL_URL)) return null

            return vastUrl
        }
    }
}
