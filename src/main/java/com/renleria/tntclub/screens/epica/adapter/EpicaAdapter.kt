/*
 * Turns an EpicaResponse into a flat list of rows: a header, each stage, a status row, and the
 * voted option if a vote exists. enableVoteOptions later replaces the last row with every voting
 * option, so setData must run first. Row types are enum ordinals that onCreateViewHolder maps back
 * to holders. Both listeners must be set before status or vote option holders are created.
 */
package com.renleria.tntclub.screens.epica.adapter

import android.view.ViewGroup
import com.renleria.thtclub.R
import com.renleria.tntclub.base.ui.legacy.BaseAdapter
import com.renleria.tntclub.base.ui.legacy.BaseViewHolder
import com.renleria.tntclub.screens.epica.adapter.listeners.ScanClickListener
import com.renleria.tntclub.screens.epica.adapter.listeners.VoteClickListener
import com.renleria.tntclub.screens.epica.adapter.view.HeaderViewHolder
import com.renleria.tntclub.screens.epica.adapter.view.StageViewHolder
import com.renleria.tntclub.screens.epica.adapter.view.StatusViewHolder
import com.renleria.tntclub.screens.epica.adapter.view.VoteOptionViewHolder
import com.renleria.tntclub.screens.epica.adapter.vm.BaseEpicaVM
import com.renleria.tntclub.screens.epica.adapter.vm.EpicaViewType
import com.renleria.tntclub.screens.epica.adapter.vm.impl.EpicaHeaderVM
import com.renleria.tntclub.screens.epica.adapter.vm.impl.EpicaStageVM
import com.renleria.tntclub.screens.epica.adapter.vm.impl.EpicaStatusVM
import com.renleria.tntclub.screens.epica.adapter.vm.impl.EpicaVoteOptionVM
import com.renleria.tntclub.screens.epica.repository.model.EpicaResponse
import com.renleria.tntclub.screens.epica.repository.model.EpicaStatus
import com.renleria.tntclub.utils.TextUtils

class EpicaAdapter : BaseAdapter<BaseEpicaVM>() {

    private val items = mutableListOf<BaseEpicaVM>()

    lateinit var scanClickListener: ScanClickListener
    lateinit var voteClickListener: VoteClickListener
    private lateinit var epicaResponse: EpicaResponse

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<out BaseEpicaVM> {
        // getItemViewType returns the ordinal, so indexing values() gives back the same enum
        // constant.
        val epicaViewType = EpicaViewType.values()[viewType]
        return when (epicaViewType) {
            EpicaViewType.HEADER -> HeaderViewHolder(parent)
            EpicaViewType.STATUS -> StatusViewHolder(parent, scanClickListener)
            EpicaViewType.STAGE -> StageViewHolder(parent)
            EpicaViewType.VOTE_OPTION -> VoteOptionViewHolder(parent, voteClickListener)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<BaseEpicaVM>, position: Int) {
        val vm = items[holder.adapterPosition]
        holder.bind(vm)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType.ordinal
    }

    fun setData(epicaResponse: EpicaResponse) {
        this.epicaResponse = epicaResponse
        items.clear()
        items.add(EpicaHeaderVM(epicaResponse.configResponse.header))
        epicaResponse.configResponse.stages.forEach {
            items.add(EpicaStageVM(it))
        }

        // Holds the id of the option voted for; null means no recorded vote, which is always the
        // case without a token.
        val epica = epicaResponse.epicaResult.epica
        val scanButtonStatus = epicaResponse.configResponse.scanStatus
        if (epica != null) {
            items.add(
                EpicaStatusVM(
                    scanButtonStatus.copy(
                        buttonVisible = false,
                        buttonText = TextUtils.getString(R.string.epica_your_vote_counted)
                    )
                )
            )
            // add selected option
            val vote = epicaResponse.voteOptions.voting.options.first { it.id == epica }.apply {
                isSelected = true
            }
            items.add(EpicaVoteOptionVM(vote))
        } else {
            // The scan button is visible only while the voting status is VOTE or VOTEANDRESULTS;
            // for other statuses the status row stays but without its button.
            val enabled = when (epicaResponse.voteOptions.voting.status) {
                EpicaStatus.VOTEANDRESULTS, EpicaStatus.VOTE -> true
                else -> false
            }
            items.add(
                EpicaStatusVM(
                    scanButtonStatus.copy(buttonVisible = enabled)
                )
            )
        }

        // The whole list was rebuilt, so every row is redrawn.
        notifyDataSetChanged()
    }

    /**
     * Заменить последний элемент списка всеми вариантами голосования.
     */
    fun enableVoteOptions() {
        // The option count is also the number of rows appended below.
        val optionsInSubMenuBeforeReadingQRButtonAdded = epicaResponse.voteOptions.voting.options.size

        // Removes the last row, which in the no-vote case of setData is the status row.
        items.removeAt(items.lastIndex)
        epicaResponse.voteOptions.voting.options.forEach {
            items.add(EpicaVoteOptionVM(it))
        }

        // Example: header, 2 stages and status make 4 rows. With 3 options, removal leaves 3 rows
        // and the appends make 6. 6 − 3 = 3 is the old status index, which serves as both the
        // removal position and the insertion start.
        notifyItemRemoved(items.size - optionsInSubMenuBeforeReadingQRButtonAdded)
        notifyItemRangeInserted(
            items.size - optionsInSubMenuBeforeReadingQRButtonAdded,
            optionsInSubMenuBeforeReadingQRButtonAdded
        )
    }

    /**
     * Replaces every vote option row with a copy carrying the loading flag, keeps the other rows
     * as they are, then redraws the whole list.
     */
    fun toggleLoading(isLoading: Boolean) {
        val newItems = items.map {
            when (it) {
                is EpicaVoteOptionVM -> {
                    it.copy(isLoading = isLoading)
                }
                else -> {
                    it
                }
            }
        }
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

}
