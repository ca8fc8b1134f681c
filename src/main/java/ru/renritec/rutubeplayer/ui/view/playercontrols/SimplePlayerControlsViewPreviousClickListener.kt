/*
 * Click listener selected by caseNumber. 0 sends a previous-video click to the controls' listener,
 * 1 passes null to setCommentToReplay on the live stream detail presenter, and any other value
 * emits the clicked project.
 */
package ru.renritec.rutubeplayer.ui.view.playercontrols

import android.view.View
import com.renleria.tntclub.screens.live_stream.detail.LiveStreamDetailFragment
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel
import com.renleria.tntclub.screens.projects.presentation.list.adapter.ProjectVH
import com.renleria.tntclub.screens.video.presentation.ProjectListeners

class SimplePlayerControlsViewPreviousClickListener(
        private val target: Any,
        private val caseNumber: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseNumber) {
            0 -> (target as SimplePlayerControlsView).listener?.onPreviousVideoClick()
            1 -> (target as LiveStreamDetailFragment).presenter.setCommentToReplay(null)
            else -> {
                // The target must be a ProjectVH whose project supplies the id and aggregate.
                val vh = target as ProjectVH
                // clickListener is invoked to obtain the receiver, which then gets a ProjectModel
                // built from that project's id and aggregate.
                ProjectListeners.clickListener.invoke()
                        .onNext(ProjectModel(vh.project.id, vh.project.aggregate))
            }
        }
    }
}
