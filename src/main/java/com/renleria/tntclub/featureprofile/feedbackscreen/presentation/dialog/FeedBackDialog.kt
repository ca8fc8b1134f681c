/*
 * A bottom-sheet dialog that lists topics and reports the one the user picks. It is built through
 * init with a list of Topic, and onViewCreated hands that list to the presenter. The presenter
 * turns it into row models and calls showTopics back. Row taps go through the adapter to
 * presenter.onTopicClicked, which re-renders the rows. The choose button makes the presenter call
 * closeDialog with the chosen id, which invokes topicListener and dismisses. topicListener must be
 * assigned before that button is tapped, or the lateinit access throws.
 */
package com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.renleria.tntclub.common.FragmentArgument
import com.renleria.tntclub.common.ui.TntDefaultButton
import com.renleria.tntclub.domain.entity.PostType
import com.renleria.tntclub.domain.feedback.model.Topic
import com.renleria.tntclub.featureprofile.R
import com.renleria.tntclub.featureprofile.feedbackscreen.presentation.dialog.adapter.FeedBackAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FeedBackDialog : BottomSheetDialogFragment(), FeedBackDialogView {

    companion object {

        /**
         * Factory that stores the topics through the FragmentArgument delegate instead of a
         * constructor parameter.
         */
        fun init(topics: List<Topic>) = FeedBackDialog().apply {
            this.topics = topics
        }
    }

    private var topics: List<Topic> by FragmentArgument()
    private val layoutId: Int = R.layout.feed_back_dialog
    /**
     * Created once per fragment instance with this dialog as its view, so its topic list and
     * choice live as long as the fragment object.
     */
    private val presenter = FeedBackDialogPresenter(this)
    /**
     * Row clicks go straight to the presenter through a function reference, not through the
     * fragment.
     */
    private val topicAdapter = FeedBackAdapter(presenter::onTopicClicked)
    lateinit var topicListener: (String) -> Unit

    override fun closeDialog(topicId: String) {
        topicListener(topicId)
        // Dismisses without the state-saved check, so a tap after onSaveInstanceState does not
        // throw.
        dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(layoutId, container, false)
        view.setBackgroundResource(R.drawable.feed_back_dialog_bg)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the topics as an array under the "topics" key before the superclass saves its own
        // state.
        outState.putSerializable("topics", topics.toTypedArray())
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TntDefaultButton>(R.id.btnChose)
            .setOnClickListener { presenter.onChoseClicked() }

        view.findViewById<AppCompatTextView>(R.id.tvFeedBackDialogCancel).setOnClickListener {
            dismiss()
        }
        presenter.setTopics(topics)
    }

    override fun showTopics(topics: List<PostType>) {
        // On the first call the adapter is filled and then attached, and later calls only replace
        // its items.
        if (requireView().findViewById<RecyclerView>(R.id.rvFeedBackDialog).adapter == null) {
            requireView().findViewById<RecyclerView>(R.id.rvFeedBackDialog).adapter =
                topicAdapter.apply { add(topics) }
        } else {
            topicAdapter.replaceAll(topics)
        }
    }

    override fun getTheme(): Int = R.style.NoBackgroundDialogTheme


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
