/*
 * Binds a voting button row by drawing a rounded background in the configured colour and setting
 * the title text. A click opens OnlyOptionsActivity for the button's voting and then sends an
 * analytics event built from the analytic name.
 */
package com.renleria.tntclub.screens.voting_new.viewholders

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.domain.analytics.Analytics
import com.renleria.tntclub.domain.analytics.Event
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.screens.voting_new.VotingButtonViewModel
import com.renleria.tntclub.screens.voting_new.only_options_screen.OnlyOptionsActivity
import com.renleria.tntclub.systemdata.ResourceUtils
import javax.inject.Inject
import kotlinx.android.synthetic.main.vh_button.view.*

class VotingButtonVH(
        parent: ViewGroup
) : BaseViewHolder<PostType>(parent, R.layout.vh_button) {

    // Fill colour used whenever the configured colour string cannot be parsed.
    private val defaultButtonColor = -8670753

    @Inject
    lateinit var resourceUtils: ResourceUtils

    @Inject
    lateinit var analytics: Analytics

    override fun bind(item: PostType) {
        with(itemView) {
            (item as VotingButtonViewModel).let { votingButton ->
                btnVhButton?.let { button ->
                    val shape = GradientDrawable()
                    shape.cornerRadius = votingButton.cornerRadius.toFloat()

                    val color = votingButton.color

                    // Color.parseColor throws on malformed or unknown colour strings, such as a
                    // blank one, so any exception falls back to the default fill.
                    shape.setColor(try {
                        Color.parseColor(color)
                    }
                    catch (e: Exception) {
                        defaultButtonColor
                    })

                    button.background = shape

                    button.setOnClickListener {
                        // extra keys read by OnlyOptionsActivity: voting name, analytic name, title
                        button.context.apply {
                            startActivity(Intent(this, OnlyOptionsActivity::class.java)
                                    .putExtra("vnk", votingButton.info.name)
                                    .putExtra("ank", "")
                                    .putExtra("tk", votingButton.info.screenTitle)
                            )
                        }

                        // The first argument is the part of the analytic name before the first
                        // underscore, so "vote_final" gives "vote". A name without an underscore
                        // gives an empty string.
                        analytics.sendEvent(Event(votingButton.info.analytic.let {
                            if (it.contains("_"))
                                it.split("_")[0]
                            else
                                ""
                        }, votingButton.info.analytic, null))
                    }

                    button.text = votingButton.info.title
                }
            }
        }
    }
}
