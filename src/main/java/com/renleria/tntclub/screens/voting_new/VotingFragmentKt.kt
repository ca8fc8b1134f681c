/*
 * On view creation the fragment picks the adapter layout, builds VotingAdapterKt with callbacks
 * that send rules links to the web opener and the rest to the presenter, then asks the presenter
 * for screen analytics and the voting data. The presenter answers through VotingViewKt: voting
 * data and buttons go into the adapter, a row is refreshed by id, scroll listeners are attached,
 * and dialogs are shown. Its arguments hold the voting name, the analytics name and the
 * only-options flag; votingArray and the flag have to be set before the view is created, because
 * onViewCreated is the only place that reads them.
 */
package com.renleria.tntclub.screens.voting_new

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renleria.thtclub.R
import com.renleria.tntclub.base.view.BaseFragmentKt
import com.renleria.tntclub.base.view.BasePresenterKt
import com.renleria.tntclub.common.image_loader.ImageLoader
import com.renleria.tntclub.common.ui.DialogUtils
import com.renleria.tntclub.domain.config.models.DialogConfig
import com.renleria.tntclub.domain.config.models.SubVoting
import com.renleria.tntclub.domain.voting.models.VotingOption
import com.renleria.tntclub.domain.voting.models.VotingResponse
import com.renleria.tntclub.systemdata.ResourceUtils
import com.renleria.tntclub.ui.OpenWebViewMovementMethod
import toothpick.Toothpick

/**
 * The voting screen of a menu item with the native class "VotingFragmentKt": header, options (or
 * the buttons of the sub-votings, each opening OnlyOptionsActivity) and banner, as VotingAdapterKt
 * lays them out. Its fields are filled by VotingFragmentKt__MemberInjector.
 */
class VotingFragmentKt : BaseFragmentKt(), VotingViewKt {

    /**
     * All four have to be set before onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resourceUtils: ResourceUtils
    lateinit var dialogUtils: DialogUtils
    lateinit var imageLoader: ImageLoader
    lateinit var presenter: VotingPresenterKt

    /** The sub-votings of the menu item; when there are some, the screen shows their buttons. */
    var votingArray: Array<SubVoting> = emptyArray()

    override val layoutId = R.layout.fragment_voting_kt
    override val hasLoadingView = true
    override val fragmentTag: String = VotingFragmentKt::class.java.name
    /**
     * The getter reads presenter on each call, so BaseFragmentKt always sees the injected
     * instance.
     */
    override val fragmentPresenter: BasePresenterKt<*>
        get() = presenter

    /**
     * Both are assigned in onViewCreated before the base class runs.
     */
    private lateinit var adapter: VotingAdapterKt
    private lateinit var recyclerView: RecyclerView

    /** Shows the options of the voting only (OnlyOptionsActivity). */
    fun setShowOnlyOptions() {
        // requireArguments throws if no arguments are set; getInstance always sets them, so call
        // this after getInstance and before the view is created.
        requireArguments().putBoolean(KEY_ONLY_OPTIONS, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The only-options flag wins even when sub-votings exist; with no flag, a non-empty
        // votingArray gives BUTTONS, otherwise FULL.
        val params = when {
            requireArguments().getBoolean(KEY_ONLY_OPTIONS) -> AdapterOptionsParameters.OPTIONS
            votingArray.isNotEmpty() -> AdapterOptionsParameters.BUTTONS
            else -> AdapterOptionsParameters.FULL
        }
        adapter = VotingAdapterKt(
            ::openRules,
            presenter::onAdditionalButtonClicked,
            presenter::onBannerClicked,
            presenter::onVoteButtonClicked,
            { _, _ -> },
            params
        )
        recyclerView = view.findViewById(R.id.rvVotingKt)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = adapter
        // Called once the list has its layout manager and adapter.
        adapter.precreateViewHolders(recyclerView)
        // adapter and recyclerView are assigned before this, so a view callback reached from the
        // base class finds them initialized.
        super.onViewCreated(view, savedInstanceState)
        // A missing analytics name is sent as "".
        presenter.sendScreenAnalytics(requireArguments().getString(KEY_ANALYTIC_NAME).orEmpty())
        // Starts a non-refresh fetch; the presenter also gets the sub-votings to build their
        // buttons.
        presenter.fetchVotingData(requireArguments().getString(KEY_VOTING_NAME).orEmpty(), false, votingArray)
    }

    private fun openRules(url: String) {
        // openScope returns the existing scope of that name or creates it, and the web opener is
        // taken from there on each click.
        Toothpick.openScope("ApplicationScope").getInstance(OpenWebViewMovementMethod::class.java)
            .onUrlClick(url, requireContext())
    }

    override fun showVoting(votingResponse: VotingResponse, votingButtons: Array<VotingButtonViewModel>) {
        adapter.setVotingResponse(votingResponse, votingButtons)
    }

    override fun refreshItemInList(id: Long) {
        adapter.triggerItemRefresh(id)
    }

    /**
     * Listeners are added, not replaced, so each call attaches one more.
     */
    override fun setOnScrollListener(listener: RecyclerView.OnScrollListener) {
        recyclerView.addOnScrollListener(listener)
    }

    override fun showAreYouSureDialog(votingOption: VotingOption, votingTitle: String?, dialogConfig: DialogConfig?) {
        // Each text falls back to a string resource when dialogConfig or that field is null; only
        // the positive button sends the vote.
        AlertDialog.Builder(requireContext())
            .setTitle(dialogConfig?.title ?: getString(R.string.voting))
            .setMessage(dialogConfig?.message ?: getString(R.string.voting_you_sure))
            .setPositiveButton(dialogConfig?.okButton ?: getString(R.string.yes)) { _, _ -> presenter.doVote(votingOption) }
            .setNegativeButton(dialogConfig?.cancelButton ?: getString(R.string.no), null)
            .show()
    }

    /**
     * Both messages share showMessage and the same default text.
     */
    override fun showVoteSuccessDialog(votingTitle: String?, dialogConfig: DialogConfig?) {
        showMessage(dialogConfig, R.string.voting_you_vote_counted)
    }

    override fun showAdditionalVoteDialog(votingTitle: String?, dialogConfig: DialogConfig?) {
        showMessage(dialogConfig, R.string.voting_you_vote_counted)
    }

    private fun showMessage(dialogConfig: DialogConfig?, defaultMessage: Int) {
        // The single button has no listener, so a tap just closes the dialog.
        AlertDialog.Builder(requireContext())
            .setTitle(dialogConfig?.title ?: getString(R.string.voting))
            .setMessage(dialogConfig?.message ?: getString(defaultMessage))
            .setPositiveButton(dialogConfig?.okButton ?: getString(R.string.ok_thanks), null)
            .show()
    }

    override fun showNetworkErrorAlert(dialogBundle: DialogBundle) {
        // A null titleRes or messageRes gives a null title or message, which the dialog does not
        // show.
        AlertDialog.Builder(requireContext())
            .setIcon(dialogBundle.iconRes)
            .setTitle(dialogBundle.titleRes?.let { getString(it) })
            .setMessage(dialogBundle.messageRes?.let { getString(it) })
            .setPositiveButton(R.string.ok_thanks, null)
            .show()
    }

    override fun showNoAuthorizationAlert() {
        dialogUtils.showNoAuthDialog(requireContext())
    }

    companion object {
        /**
         * Argument keys; getInstance writes them and onViewCreated reads them, so they have to
         * stay identical.
         */
        private const val KEY_VOTING_NAME = "voting name"
        private const val KEY_ANALYTIC_NAME = "analytic name"
        private const val KEY_ONLY_OPTIONS = "only options"

        /**
         * Null names are stored as null and read back as "" through orEmpty; the only-options flag
         * is left out and reads as false.
         */
        fun getInstance(votingName: String?, analyticsName: String?): VotingFragmentKt =
            VotingFragmentKt().apply {
                arguments = Bundle().apply {
                    putString(KEY_VOTING_NAME, votingName)
                    putString(KEY_ANALYTIC_NAME, analyticsName)
                }
            }
    }
}
