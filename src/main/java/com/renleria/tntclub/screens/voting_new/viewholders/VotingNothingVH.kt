/*
 * Binds a voting option card: an icon, a title, optional text, a dimmed state and colours taken
 * from the voting's Android config. The config's votingFinalTitle decides which of three icon
 * paths is used: a resized media-hosting url, a circled image with a team border colour, or an
 * image loaded by id. Dependencies are field-injected and must be set before bind. unbind clears
 * the icon load and restores full opacity so a recycled card does not stay dimmed.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageGroup
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.withResizeParametersAdded
import com.renleria.tntclub.domain.config.ConfigRepository
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.voting_new.VotingNothingModel
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt
import com.renleria.thtclub.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.vh_nothing.view.*

class VotingNothingVH(parent: ViewGroup, private val iconOnClickFunc: (Long, String) -> Unit) :
    BaseViewHolder<PostType>(parent, R.layout.vh_nothing) {

    @Inject
    lateinit var resourceUtils: ResourceUtils
    @Inject
    lateinit var imageLoader: ImageLoader
    @Inject
    lateinit var viewUtilsKt: ViewUtilsKt
    @Inject
    lateinit var configRepository: ConfigRepository

    // Lazy, so the config is read once per holder, and only when the "eonpesni" path first needs
    // it.
    private val mediahostingUrl by lazy {
        configRepository.getConfig().mediahosting
    }

    override fun bind(item: PostType) {
        with(itemView) {
            item as VotingNothingModel
            val voting = item.voting
            val votingOption = item.votingOption

            // configData is null when voting is null, so both values travel on as a pair with a
            // possibly null config.
            voting?.configData.let { configData ->
                Pair(votingOption, configData)
            }.let { (votingOption, configData) ->
                val imageId = votingOption.image
                // Any missing level gives an empty string, which matches neither substring and
                // falls to the id-based load.
                val uniqueId = configData?.androidConfigData?.votingFinalTitle ?: ""
                when {
                    // Branches are checked in order, so a title containing both substrings takes
                    // this path.
                    uniqueId.contains("eonpesni") -> {
                        mediahostingUrl.withResizeParametersAdded(
                            url = imageId,
                            category = ImageGroup.VOTING.toString()
                        ).let { resizedUrl ->
                            ivVhNothingIcon.visibility = View.VISIBLE
                            imageLoader.byUrl(resizedUrl).withTransition().into(ivVhNothingIcon)
                            // The click passes the option id together with the config title that
                            // chose this path.
                            ivVhNothingIcon.setOnClickListener { iconOnClickFunc(votingOption.id, uniqueId) }
                        }
                    }
                    uniqueId.contains("ekstrasensi") -> {
                        val teamsData = configData?.ekstrasensiTeamsData
                        // The team is found by name matching the option text. No match, or no team
                        // data, gives a null border colour.
                        teamsData?.filterNotNull()?.find { it.name == votingOption.text }.let {
                            it?.borderColor
                        }.let { borderColor ->
                            ivVhNothingIcon.setCircledImageViewWithBorder(
                                imageLoader, imageId,
                                borderColor
                            ) { drawable ->
                                val margins = viewUtilsKt.dpToPx(8)
                                // Start, top and bottom margins become 8dp converted to pixels,
                                // and the end keeps its current value. The cast throws if the
                                // container's parent does not use FrameLayout params.
                                clVhNothingContainer.layoutParams =
                                    (clVhNothingContainer.layoutParams as FrameLayout.LayoutParams).apply {
                                        setMargins(margins, margins, marginEnd, margins)
                                    }
                                ivVhNothingIcon.setImageDrawable(drawable)
                                val transition = TransitionSet().apply {
                                    addTransition(Fade())
                                }
                                // Starting the delayed transition before the visibility change
                                // makes the icon fade in instead of popping in.
                                TransitionManager.beginDelayedTransition(clVhNothingContainer, transition)
                                ivVhNothingIcon.visibility = View.VISIBLE
                            }
                        }
                    }
                    else -> {
                        // In this path the icon loads by image id in the VOTING group and is
                        // overridden to the shared voting avatar size.
                        imageLoader.byImageId(imageId, group = ImageGroup.VOTING, 480)
                            .withSize(viewUtilsKt.votingAvatarOverrideSize)
                            .into(ivVhNothingIcon)
                        ivVhNothingIcon.visibility = View.VISIBLE
                    }
                }

                votingOption.title?.let {
                    tvVhNothingTitle.text = it
                }

                // Blank or null text leaves the text view as the layout defines it.
                votingOption.text?.let { text ->
                    if (text.isNotBlank()) {
                        tvVhNothingText.text = text
                        tvVhNothingText.visibility = View.VISIBLE
                    }
                }

                // A null status keeps full opacity. Any other status than "ACTIVE" dims the card
                // to half.
                if (votingOption.status != null && votingOption.status != "ACTIVE") {
                    cardviewVhNothing.alpha = 0.5f
                }

                voting?.configData?.androidConfigData?.run {
                    cardViewBackgroundColor?.let {
                        // Color.parseColor throws IllegalArgumentException on a string it cannot
                        // parse. The same holds for the other colour fields below.
                        val color = Color.parseColor(it)
                        cardviewVhNothing.setCardBackgroundColor(color)
                    }
                    cardViewTextColor?.let {
                        val color = Color.parseColor(it)
                        tvVhNothingTitle.setTextColor(color)
                    }
                    cardViewElevation?.let {
                        // The value passes through an Int, so the elevation is always a whole
                        // number of pixels.
                        val elevation = it.toInt().toFloat()
                        cardviewVhNothing.cardElevation = elevation
                    }
                    voteOptionTextTextColor?.let {
                        val text = Color.parseColor(it)
                        tvVhNothingText.setTextColor(text)
                    }
                    cardViewDividerType?.let {
                        when {
                            it == "line" -> {
                                // The "line" type shows the divider under every option except the
                                // last, so the list has no trailing divider.
                                vVhOptionNothingDivider.visibility = if (item.isLast) View.GONE else View.VISIBLE
                            }
                            else -> vVhOptionNothingDivider.visibility = View.GONE
                        }
                        // Returning here skips the hide below, so it runs only when no divider
                        // type is set. If androidConfigData is null, the divider's visibility is
                        // left as it is.
                        return@run
                    }

                    vVhOptionNothingDivider.visibility = View.GONE
                }
            }
        }
    }

    override fun unbind() {
        with(itemView) {
            // The alpha reset undoes the dimming from bind. Other fields bind changes are not
            // reset here.
            imageLoader.clearView(ivVhNothingIcon)
            cardviewVhNothing.alpha = 1f
        }
    }
}
