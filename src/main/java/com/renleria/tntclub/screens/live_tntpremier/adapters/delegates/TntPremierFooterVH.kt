/*
 * Renders the footer disclaimer from socialSectionData.data, a pair holding the text and a list of
 * links. The first link's text inside that text is wrapped in an HTML anchor to the link's url.
 * The result is then parsed with Html.fromHtml and shown. Null data shows an empty disclaimer.
 */
package com.renleria.tntclub.screens.live_tntpremier.adapters.delegates

import android.os.Build
import android.text.Html
import android.view.ViewGroup

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.entity.PostType

import kotlinx.android.synthetic.main.tntpremier_footer_view.view.*

class TntPremierFooterVH(parent: ViewGroup) : BaseViewHolder<PostType>(parent, R.layout.tntpremier_footer_view) {

    override fun bind(item: PostType) {
        with(item as PostTntPremierFooterItem) {
            with(itemView) {

                val parsedText = socialSectionData.data?.let {
                    var text = it.first
                    // first() throws NoSuchElementException on an empty link list. A null link
                    // text becomes "", which contains() always matches, so the output starts with
                    // an empty anchor followed by the whole text.
                    val linkText = it.second.first().text ?: ""
                    if (text.contains(linkText)) {
                        val firstPart = text.substringBefore(linkText).trim()
                        // Only the first occurrence is linked. For example, text "Read our rules
                        // here", link text "rules" and url u give "Read <a href="u">rules</a>
                        // here", because both parts are trimmed and rejoined with single spaces.
                        val lastPart = text.substringAfter(linkText, text).trim()

                        val url = it.second.first().url

                        text = "$firstPart <a href=\"${url ?: ""}\">$linkText</a> $lastPart".trim()
                    }
                    text
                } ?: ""

                // VERSION_CODES.N is API 24, where the flag-taking overload exists. Older devices
                // use the one-argument form.
                val text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(parsedText, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(parsedText)
                }


                tvTntpremierFooterDisclaimer.text = text
            }
        }
    }

}
