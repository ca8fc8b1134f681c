/*
 * Turns a VotingResponse into the flat list of PostType models that a voting RecyclerView shows,
 * and maps each view type number back to a view holder. setVotingResponse clears tempList and
 * fills it through addHeader, addOptions and addBanner as params selects, then passes it to the
 * base adapter with add on the first fill or replaceWithPayloads later. addOptions chooses the
 * layout from the config's final title: a sorted option list with dividers, team rows, or
 * two-column option pairs. onCreateViewHolder, triggerItemRefresh and isEonVoting read the stored
 * voting, so their answers follow the last non-null response.
 */
package com.renleria.tntclub.screens.voting_new

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renleria.tntclub.base.view.adapter.BaseViewHolder
import com.renleria.tntclub.base.view.adapter.PostAdapter
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.voting.models.Banner
import com.renleria.tntclub.domain.voting.models.ConfigData
import com.renleria.tntclub.domain.voting.models.Voting
import com.renleria.tntclub.domain.voting.models.VotingOption
import com.renleria.tntclub.domain.voting.models.VotingResponse
import com.renleria.tntclub.screens.voting_new.viewholders.VotingBannerVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingButtonVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingEmptyVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingEonTeamsVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingGifImageVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingHeaderVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingImageVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingNothingVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingOptionVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingOptionsHolderVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingResultVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingShadowVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingTeamVotingOptionVH
import com.renleria.tntclub.screens.voting_new.viewholders.VotingTitleVH

/**
 * адаптер для всех экранов голосований:
 * - голосование обычное: баннер, заголовок, кнопки, опции
 * - голосование ИКСЕОН: командное голосование или опции в две колонки
 * - голосование экстрасенсов: заголовок для финального голосования
 */
class VotingAdapterKt(
    private val openRulesFunc: (String) -> Unit,
    private val additionalButtonFunc: () -> Unit,
    private val bannerOnClickFunc: (String) -> Unit,
    private val voteFunc: (VotingOption) -> Unit,
    private val iconOnClickFunc: (Long, String) -> Unit,
    private val params: AdapterOptionsParameters
): PostAdapter() {

    /**
     * Both fields are replaced on each non-null response and kept when the response is null; the
     * builder helpers read them instead of taking them as parameters.
     */
    private var voting: Voting? = null
    private var banner: Banner? = null

    // сюда накапливаются модели, которые затем разом отдаются адаптеру
    private val tempList = mutableListOf<PostType>()
    /**
     * Index at which the banner was last inserted into tempList; -1 until a banner is added, and a
     * later response without a banner does not reset it.
     */
    private var bannerPosition = -1

    /**
     * пул заранее созданных VotingOptionVH: precreateViewHolders создает 10 штук,
     * onCreateViewHolder берет их из пула прежде чем создавать новые
     */

    private val viewHolders = mutableListOf<VotingOptionVH>()

    /**
     * The pool is filled only while empty, so calls while holders remain add nothing; once
     * onCreateViewHolder has used them all, another call adds ten more, built against this
     * recyclerView rather than the parent passed later.
     */
    fun precreateViewHolders(recyclerView: RecyclerView) {
        if (viewHolders.isEmpty()) {
            repeat(10) {
                viewHolders.add(VotingOptionVH(recyclerView, voteFunc, iconOnClickFunc))
            }
        }
    }

    /**
     * A null response changes nothing, not even the displayed items; votingButtons is read only in
     * BUTTONS mode.
     */
    fun setVotingResponse(votingResponse: VotingResponse?, votingButtons: Array<VotingButtonViewModel>) {
        // сначала берем по кусочкам все необходимые данные и строим новый лист
        votingResponse?.let {
            voting = it.voting
            banner = it.banner

            // Empty when any link of the chain is null, so neither "eonpesni" nor "ekstrasensi"
            // matches and addOptions builds the plain list.
            val votingFinalTitle = voting?.configData?.androidConfigData?.votingFinalTitle ?: ""
            val configData = voting?.configData

            // tempList is reused across calls, so without clearing it the models of the previous
            // response would stay in front of the new ones.
            tempList.clear()
            when (params) {
                AdapterOptionsParameters.FULL -> {
                    addHeader()
                    addOptions(votingFinalTitle, configData)
                    // The banner goes in last, so its index 2 or its size-based position refers to
                    // the finished list.
                    addBanner()
                }
                AdapterOptionsParameters.BUTTONS -> {
                    addHeader()
                    tempList.addAll(votingButtons.toList())
                    addBanner()
                }
                AdapterOptionsParameters.OPTIONS -> {
                    addOptions(votingFinalTitle, configData)
                }
            }

            // Whether the base adapter already holds items decides the path: empty means a first
            // fill through add, otherwise replaceWithPayloads gets the rebuilt list.
            if (items.isNotEmpty()) {
                replaceWithPayloads(tempList)
            } else {
                add(tempList)
            }
        }
    }

    /**
     * A null status counts as inactive, as does every value other than "ACTIVE".
     */
    private val isActiveOption = { votingOption: VotingOption ->
        (votingOption.status ?: "") == "ACTIVE"
    }

    /**
     * The pair carries the voting's overall status, not each option's own status; that status
     * later selects the row model.
     */
    private val sortByStatusThenAdd = { group: Pair<String, List<VotingOption>> ->
        val sortedByStatus = sortOptionsByStatus(group)
        addVotingOptionsToAdapterItems(sortedByStatus)
    }

    private fun addVotingOptionsToAdapterItems(
        status: String,
        list: List<VotingOption>
    ) {
        list.forEach {
            // Each option is compared with list.last() using ==; with three distinct options only
            // the third is marked last.
            val isLast = (it == list.last())
            // "RESULTS" gives result rows, "NOTHING" or "FINISH" give nothing rows, and any other
            // status, including "VOTEANDRESULTS" or an empty one, gives ordinary option rows.
            val votingOptionModel = when (status) {
                "RESULTS" -> VotingResultModel(voting, it, isLast)
                "NOTHING", "FINISH" -> VotingNothingModel(voting, it, isLast = isLast)
                else -> VotingOptionModel(voting, it, isLast = isLast)
            }

            tempList.add(votingOptionModel)
        }
    }

    private fun addVotingOptionsToAdapterItems(pair: Pair<String, List<VotingOption>>) {
        addVotingOptionsToAdapterItems(pair.first, pair.second)
    }

    private fun sortOptionsByStatus(group: Pair<String, List<VotingOption>>): Pair<String, List<VotingOption>> {
        val status = group.first
        val list = group.second

        // Results states sort by descending percent, all others shuffle, so each rebuild reorders
        // options; active options then move ahead. Example: A 10% active, B 50% inactive, C 30%
        // active sorts to B, C, A and ends as C, A, B.
        val sorted =
            if (status == "VOTEANDRESULTS" || status == "RESULTS") {
                putInactiveAtTheEnd(
                    list.filterNotNull()
                        .sortedByDescending { it.percent }
                )
            } else {
                putInactiveAtTheEnd(
                    list.filterNotNull()
                        .shuffled()
                )
            }

        return Pair(status, sorted)
    }

    /**
     * Everything before the first option (types 20, 21, 22) stays unchanged. From there on only
     * options remain, each followed by a "space" border. Example: [header, A, image, B] becomes
     * [header, A, space, B, space]. With no option at all, tempList ends up empty.
     */
    private fun addDividers() {
        // Works on a copy because tempList is cleared and refilled at the end.
        val list = tempList.toList()
        val predicate = { postType: PostType ->
            when (postType.postType) {
                20, 21, 22 -> true
                else -> false
            }
        }

        val newList = mutableListOf<PostType>()
        // все элементы до первой опции остаются как есть, после каждой опции добавляется разделитель
        val index = list.indexOfFirst(predicate)

        // With no option found the index is -1, the prefix is subList(0, 0), and nothing ahead is
        // kept.
        newList.addAll(list.subList(0, if (index != -1) index else 0))

        // Anything equal to an element already in the prefix is skipped here too, and non-option
        // elements after the first option are dropped.
        list.filterNot { newList.contains(it) }.forEach {
            if (predicate(it)) {
                newList.add(it)
                newList.add(VotingBorderModel("space"))
            }
        }

        tempList.clear()
        tempList.addAll(newList)
    }

    /**
     * filter and filterNot keep the incoming order, so the sort order survives within each of the
     * two groups.
     */
    private fun putInactiveAtTheEnd(votingOptions: List<VotingOption>): List<VotingOption> {
        val activeOptions = votingOptions.filter(isActiveOption)
        val inactiveOptions = votingOptions.filterNot(isActiveOption)

        return activeOptions + inactiveOptions
    }

    private fun addBanner() {
        if (banner != null) {
            // Index 2 needs at least two elements already present, otherwise add throws
            // IndexOutOfBoundsException; any other position inserts just before the current last
            // element, for example at index 4 in a five-element list.
            val position = if (banner!!.position == "top") 2 else tempList.size - 1
            tempList.add(position, VotingBannerModel(banner!!))
            bannerPosition = position
        }
    }

    private fun addHeader() {
        // The header is always added, even when voting and banner are both null.
        tempList.add(VotingHeaderModel(voting, banner))

        // Null and empty image strings are dropped; each remaining one becomes an image row
        // directly after the header, in list order.
        voting?.configData?.androidConfigData?.additionalImages?.let { additionalImages ->
            additionalImages
                .filterNotNull()
                .filter { it.isNotEmpty() }
                .map { VotingImageModel(it) }
                .forEach { tempList.add(it) }
        }
    }

    private fun addOptions(votingFinalTitle: String, configData: ConfigData?) {
        val votingStatus = voting?.status ?: ""
        val options = voting?.options?.filterNotNull() ?: emptyList()

        // "eonpesni" is checked before "ekstrasensi", so a title containing both takes the first
        // branch.
        when {
            votingFinalTitle.contains("eonpesni") -> {
                val isFinalOne = voting?.isFinalOne ?: false
                when {
                    // The title row precedes the first option, so addDividers keeps it along with
                    // the header and images ahead of it.
                    isFinalOne -> {
                        tempList.add(VotingTitleModel())
                        sortByStatusThenAdd(Pair(votingStatus, options))
                        addDividers()
                    }
                    // ИКСЕОН: голосование за команды
                    configData?.androidConfigData?.isTeamVoting == true -> {
                        // Teams are paired with options by title equal to teamName; a team with no
                        // matching option is left out, and with no teams every option becomes a
                        // team row with no team options.
                        val teams = configData.teams?.filterNotNull() ?: emptyList()

                        val unsortedList = when {
                            teams.isNotEmpty() -> teams.mapNotNull { team ->
                                val option = options.firstOrNull { option -> option.title == team.teamName }
                                option?.let {
                                    VotingTeamVotingModel(voting, option, team.options.shuffled())
                                }
                            }
                            else -> options.map { option -> VotingTeamVotingModel(voting, option, emptyList()) }
                        }

                        // Same status rule as for plain options, but inactive team rows are not
                        // moved to the end.
                        val list = if (votingStatus == "VOTEANDRESULTS" || votingStatus == "RESULTS") {
                            unsortedList.sortedByDescending { it.votingOption.percent }
                        } else {
                            unsortedList.shuffled()
                        }

                        val convertedList = mutableListOf<PostType>()

                        list.forEachIndexed { index, votingTeamVotingModel ->
                            convertedList.add(votingTeamVotingModel)
                            val type = configData.androidConfigData?.cardViewDividerType
                            // A divider goes between rows only, never after the last one, and none
                            // at all when cardViewDividerType is null.
                            if (index != list.lastIndex && type != null) {
                                convertedList.add(VotingBorderModel(type))
                            }
                        }

                        tempList.addAll(convertedList)

                    }
                    else -> {
                        addOptionsForTwoColumnVoting(configData, options, votingStatus)
                    }
                }
            }
            votingFinalTitle.contains("ekstrasensi") -> {
                val isFinalOne = voting?.isFinalOne ?: false
                if (isFinalOne) {
                    tempList.add(VotingTitleModel())
                }

                sortByStatusThenAdd(Pair(votingStatus, options))

                addDividers()
            }
            else -> {
                // просто выводим обычным образом
                sortByStatusThenAdd(Pair(votingStatus, options))
                addDividers()
            }
        }
    }

    private fun addOptionsForTwoColumnVoting(
        configData: ConfigData?,
        options: List<VotingOption>,
        votingStatus: String
    ) {
        val teams = configData?.teams
        // Exactly two teams are required; with any other count nothing at all is added for the
        // options.
        if (teams == null || teams.size != 2) {
            return
        }
        // Only teams with both a non-blank name and a non-blank image get a coach entry, so the
        // coach row may hold zero, one or two coaches.
        val coachTeams = teams.filter {
            !(it?.name.isNullOrBlank() || it?.image.isNullOrBlank())
        }

        tempList.add(VotingEonTeamsModel(coachTeams.map { VotingEonCoachModel(it?.name ?: "", it?.image ?: "") }))

        val list = mutableListOf<VotingEonVotingOptionsHolderModel>()
        // Options whose groupName matches the first team form the left column, each in its own
        // holder with an empty right slot; options matching neither team are not shown.
        val firstOptions = options.filter { option -> option.groupName == teams[0]?.groupName }
        val sortedFirstOptions = firstOptions.sortedByStatus(votingStatus).map { option -> VotingOptionModel(voting, option) }
        list.addAll(sortedFirstOptions.map { VotingEonVotingOptionsHolderModel(it) })
        val secondOptions = options.filter { option -> option.groupName == teams[1]?.groupName }
        // Right options fill free slots in order, and extras get holders of their own. Example:
        // three left and four right options fill holders 0 to 2, and the fourth right option
        // (index 3, outside indices 0..2) gets a new holder with only a right item.
        secondOptions.sortedByStatus(votingStatus).forEachIndexed { index, option ->
            val firstFreeIndex = list.indexOfFirst { promo -> promo.rightItem == null }
            if (index in list.indices && firstFreeIndex != -1) {
                val item = list[firstFreeIndex]
                item.rightItem = VotingOptionModel(voting, option)
                list[firstFreeIndex] = item
            } else {
                list.add(
                    VotingEonVotingOptionsHolderModel(
                        rightItem = VotingOptionModel(
                            voting,
                            option
                        )
                    )
                )
            }

        }

        tempList.addAll(list)
    }

    /**
     * Same ordering as sortOptionsByStatus, applied to a list without its Pair and without
     * filterNotNull.
     */
    private fun List<VotingOption>.sortedByStatus(status: String): List<VotingOption> {
        val list = this
        return if (status == "VOTEANDRESULTS" || status == "RESULTS") {
            putInactiveAtTheEnd(
                list.sortedByDescending { it.percent }
            )
        } else {
            putInactiveAtTheEnd(
                list.shuffled()
            )
        }
    }

    /**
     * Casts each item according to its postType number and only notifies the positions whose
     * option id matches; the models themselves are not changed here, and result (22) and nothing
     * (21) rows are not refreshed.
     */
    fun triggerItemRefresh(id: Long) {
        items.forEachIndexed { position, item ->
            when {
                item.postType == 20 &&
                        (item as VotingOptionModel).votingOption.id == id -> notifyItemChanged(position)
                // let is called on the adapter only to run a block that yields the Boolean for
                // this branch.
                item.postType == 24 && let {
                    val model = (item as VotingEonVotingOptionsHolderModel)
                    model.leftItem?.votingOption?.id == id || model.rightItem?.votingOption?.id == id
                } -> notifyItemChanged(position)
                isEonVoting() && item.postType == 8 &&
                        (item as VotingTeamVotingModel).votingOption.id == id -> notifyItemChanged(position)
            }
        }
    }

    /**
     * Types 24, 18 and 8 throw IllegalArgumentException unless isEonVoting is true; type 20 and
     * every number not listed fall to the pooled VotingOptionVH.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PostType> {
        return when (viewType) {
            15 -> VotingButtonVH(parent)
            1 -> VotingHeaderVH(parent, openRulesFunc, additionalButtonFunc)
            24 -> if (isEonVoting()) {
                VotingOptionsHolderVH(parent, voteFunc, iconOnClickFunc)
            } else {
                throw IllegalArgumentException("can't inflate promo vh for god knows what")
            }
            19 -> VotingShadowVH(parent)
            10 -> VotingTitleVH(parent)
            23 -> {
                // для ИКСЕОН картинка с обработчиком нажатия, иначе гифка
                if (isEonVoting()) {
                    VotingImageVH(parent, ColorDrawable(Color.BLACK), bannerOnClickFunc)
                } else {
                    VotingGifImageVH(parent)
                }
            }
            17 -> VotingEmptyVH(parent)
            // The banner holder gets an empty click handler; bannerOnClickFunc reaches only the
            // image rows built for eonpesni votings.
            3 -> VotingBannerVH(parent, {})
            22 -> VotingResultVH(parent, iconOnClickFunc)
            18 -> if (isEonVoting()) {
                VotingEonTeamsVH(parent)
            } else {
                throw IllegalArgumentException("view type $viewType is not suitable for any known vh")
            }
            8 -> if (isEonVoting()) {
                VotingTeamVotingOptionVH(parent, voteFunc, iconOnClickFunc)
            } else {
                throw IllegalArgumentException("unknown voting ")
            }
            21 -> VotingNothingVH(parent, iconOnClickFunc)
            else -> {
                // The pool is used first in, first out; each pooled holder is handed out once, and
                // after that new holders are built with parent.
                if (viewHolders.isNotEmpty()) {
                    val firstViewHolder = viewHolders.first()
                    viewHolders.removeFirst()
                    firstViewHolder
                } else VotingOptionVH(parent, voteFunc, iconOnClickFunc)
            }
        }
    }

    /**
     * Recomputed on every call from the current voting, and false while voting is null.
     */
    private fun isEonVoting() = (voting?.configData?.androidConfigData?.votingFinalTitle?.contains("eonpesni") == true)

    fun accessItems(): List<PostType> {
        return items
    }
}
