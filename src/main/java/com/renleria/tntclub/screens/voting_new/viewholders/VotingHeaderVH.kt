/*
 * Builds the header row of a voting screen from a VotingHeaderModel: background color, a logo
 * sized to the screen width, title, HTML description, text colors, a rules button and an optional
 * additional button. Styling is applied in layers, so later steps override earlier ones. The
 * default rounded drawable for the rules button is replaced when the Android config gives a corner
 * radius, and replaced again when the config supplies a header button. The two callbacks passed in
 * handle the rules URL and the additional button. The three lateinit helpers must be set before
 * bind.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.common.image_loader.ImageGroup
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.AndroidConfigData
import com.renleria.tntclub.domain.voting.models.ButtonModel
import com.renleria.tntclub.screens.voting_new.VotingHeaderModel
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.systemdata.ViewUtilsKt
import com.renleria.tntclub.utils.ImageUtils
import kotlinx.android.synthetic.main.vh_header.view.*

class VotingHeaderVH(
    parent: ViewGroup,
    private val showRulesFunc: (invitationUrl: String) -> Unit,
    private val additionalButtonFunc: () -> Unit
) : BaseViewHolder<PostType>(parent, R.layout.vh_header) {

    lateinit var imageLoader: ImageLoader
    lateinit var viewUtilsKt: ViewUtilsKt
    lateinit var resourceUtils: ResourceUtils

    // Read from resources on first use only, so resourceUtils must already be set by then; the
    // value is then cached for this holder.
    private val defaultButtonColor by lazy {
        resourceUtils.getColor(R.color.accent_color)
    }

    // Styles one button from config. The fill, a 2-pixel border and the corner radius go into a
    // new GradientDrawable, each only when present. Then the title, text color and click action
    // are set, and the button is made visible.
    private fun applyButtonConfigData(
        androidConfig: AndroidConfigData,
        buttonConfig: ButtonModel,
        button: Button,
        click: () -> Unit
    ) {
        val buttonShape = GradientDrawable()
        buttonConfig.backgroundColor?.let {
            buttonShape.setColor(Color.parseColor(it))
        }
        buttonConfig.borderColor?.let {
            buttonShape.setStroke(2, Color.parseColor(it))
        }
        androidConfig.votingCornerRadius?.let {
            // Drops the fraction, e.g. 12.7 becomes 12.0.
            buttonShape.cornerRadius = it.toInt().toFloat()
        }

        button.background = buttonShape
        buttonConfig.title?.let { button.text = it }
        buttonConfig.textColor?.let { button.setTextColor(Color.parseColor(it)) }
        button.setOnClickListener { click() }
        button.visibility = View.VISIBLE
    }

    override fun bind(item: PostType) {
        item as VotingHeaderModel
        with(itemView) {
            item.voting?.let { voting ->

                voting.backgroundColor?.let { color -> rootVhHeader.setBackgroundColor(Color.parseColor(color)) }

                val image = voting.image
                // Without an image the logo collapses to zero height instead of leaving an empty
                // gap.
                if (image.isNullOrEmpty()) {
                    ivVhHeaderLogo.layoutParams.height = 0
                    ivVhHeaderLogo.requestLayout()
                } else {
                    val currentScreenWidth = viewUtilsKt.getScreenWidth()
                    val ratio = voting.imageAspectRatio
                    // Keeps the image's aspect ratio at full screen width, e.g. a 1080 px screen
                    // with ratio 2 gives a height of 540.
                    val calculatedHeight = (currentScreenWidth / ratio).toInt()

                    ivVhHeaderLogo.layoutParams.height = calculatedHeight
                    ivVhHeaderLogo.requestLayout()

                    // Pick the predefined width closest to the screen width that the GPU can still render
                    val matchParentSize = currentScreenWidth
                    val sizeArray = listOf(2560, 1440, 1280, 1080, 720, 540, 480, 360, 270, 240, 180, 160)
                    val glideMaxTextureSize = ImageUtils.getMaxTextureSize()
                    var selectWidth = sizeArray[0]
                    var currentDelta = Int.MAX_VALUE
                    // The closest width wins, but widths at or above a positive max texture size
                    // are skipped; a size of 0 or less means no limit. E.g. a 1000 px screen with
                    // no limit picks 1080 (delta 80). A 1080 px screen with a 1080 limit skips
                    // 2560 through 1080 and picks 720.
                    for (requiredWidth in sizeArray) {
                        val delta = Math.abs(requiredWidth - matchParentSize)
                        if (delta < currentDelta) {
                            if (!(glideMaxTextureSize > 0 && requiredWidth >= glideMaxTextureSize)) {
                                currentDelta = delta
                                selectWidth = requiredWidth
                            }
                        }
                    }

                    imageLoader
                        .byImageId(
                            image,
                            ImageGroup.VOTING,
                            selectWidth
                        )
                        .into(ivVhHeaderLogo)
                }

                // For these two final-title values the title view is hidden and voting.title is
                // not shown.
                if (voting.configData?.androidConfigData?.votingFinalTitle == "eonpesni"
                    || voting.configData?.androidConfigData?.votingFinalTitle == "ekstrasensi"
                ) {
                    tvVhHeaderTitle.visibility = View.GONE
                } else {
                    voting.title?.let { tvVhHeaderTitle.text = it }
                }
                voting.text?.let { tvVhHeaderDescription.text = Html.fromHtml(it) ?: return@let }

                // A string that fails to parse, or that parses to 0, leaves both text colors
                // unchanged.
                voting.textColor?.let { textColor ->
                    val parsedColor = try {
                        Color.parseColor(textColor)
                    } catch (e: Exception) {
                        0
                    }

                    if (parsedColor != 0) {
                        tvVhHeaderTitle.setTextColor(parsedColor)
                        tvVhHeaderDescription.setTextColor(parsedColor)
                    }
                }

                btnVhHeaderRules.visibility = View.VISIBLE

                // Default rounded background for the rules button, kept in a variable so the
                // button color step below can fill it.
                val drawable = GradientDrawable().also {
                    it.cornerRadius = resourceUtils.getDimension(R.dimen.button_round_radius)
                }

                btnVhHeaderRules.background = drawable

                val votingRulesUrl = voting.rulesUrl

                // The listener is attached only for a non-empty URL.
                votingRulesUrl?.let { url ->
                    if (url.isNotEmpty()) {
                        btnVhHeaderRules.setOnClickListener { showRulesFunc(url) }
                    }
                }

                // A color that fails to parse, or that parses to 0, falls back to the accent
                // color.
                voting.buttonColor?.let {
                    var intButtonColor = 0
                    try {
                        intButtonColor = Color.parseColor(it)
                    } catch (e: Exception) {
                    }

                    if (intButtonColor == 0) {
                        intButtonColor = defaultButtonColor
                    }

                    drawable.setColor(intButtonColor)
                }

                // An empty text uses the default rules title; a null one leaves the text
                // unchanged.
                voting.buttonText?.let { buttonText ->
                    btnVhHeaderRules.text = if (buttonText.isNotEmpty()) buttonText
                    else resourceUtils.getString(R.string.voting_rules_default_title)
                }

                voting.configData?.let { configData ->
                    configData.androidConfigData?.let { androidConfigData ->

                        androidConfigData.votingCornerRadius?.let { cornerRadius ->

                            GradientDrawable().also {

                                // When a corner radius is set, this new drawable replaces the
                                // default one, so the buttonColor fill above no longer shows;
                                // headerButtonColor fills it instead when present.
                                androidConfigData.headerButtonColor?.let { color ->
                                    it.setColor(Color.parseColor(color))
                                }

                                it.cornerRadius = cornerRadius.toInt().toFloat()
                                btnVhHeaderRules.background = it
                            }
                        }


                        (androidConfigData.headerButton)?.let { headerButtonConfig ->
                            applyButtonConfigData(
                                androidConfig = androidConfigData,
                                buttonConfig = headerButtonConfig,
                                button = btnVhHeaderRules,
                                click = {
                                    voting.rulesUrl?.takeIf { it.isNotEmpty() }?.let {
                                        // The header button config replaces the rules button's
                                        // background and listener once more; its click still opens
                                        // the rules URL, and only when that URL is non-empty.
                                        showRulesFunc(it)
                                    }
                                }
                            )
                        }

                        (androidConfigData.additionalButton)?.let { additionalConfig ->
                            applyButtonConfigData(
                                androidConfig = androidConfigData,
                                buttonConfig = additionalConfig,
                                button = btnVhHeaderAdditional,
                                click = additionalButtonFunc
                            )
                        }

                        // Runs last, so it hides the title even when an earlier step set its text.
                        val toHideTitle = androidConfigData.toHideTitle

                        if (toHideTitle != null && toHideTitle) {
                            tvVhHeaderTitle.visibility = View.GONE
                        }

                    }
                }

            }
        }
    }

    // Clears the logo so a recycled header row does not show the previous image.
    override fun unbind() {
        itemView.apply {
            imageLoader.clearView(ivVhHeaderLogo)
        }
    }
}
