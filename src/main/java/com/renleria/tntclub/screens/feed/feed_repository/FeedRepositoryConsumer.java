/*
 * One Consumer class serves two unrelated callbacks, chosen by classId. With classId 1 the emitted
 * Pair is passed with the target to a static method of CagozelModerationPresenter. Any other value
 * treats the target as a ProjectsListFragment and the emitted value as a ProjectModel, and opens
 * that project's detail screen.
 */
package com.renleria.tntclub.screens.feed.feed_repository;

import com.renleria.tntclub.screens.live_cagozel.views.my_cards.my_cards_moderation.CagozelModerationPresenter;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailNavigator;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectDetailRedirect;
import com.renleria.tntclub.screens.projects.presentation.detail.ProjectModel;
import com.renleria.tntclub.screens.projects.presentation.list.ProjectsListFragment;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public final class FeedRepositoryConsumer implements Consumer {
    /**
     * Chooses the branch in accept; 1 is the presenter branch, everything else is the project-list
     * branch.
     */
    public final int classId;
    /**
     * Must match the classId's branch type; a mismatch throws ClassCastException in accept.
     */
    public final Object target;

    public FeedRepositoryConsumer(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.classId) {
            case 1:
                CagozelModerationPresenter.$r8$lambda$z6M5rsyQPVAphrw0XkVwiWKfXjs((CagozelModerationPresenter) this.target, (Pair) obj);
                return;
            default:
                ProjectsListFragment fragment = (ProjectsListFragment) this.target;
                ProjectModel projectModel = (ProjectModel) obj;
                int i = ProjectsListFragment.$r8$clinit;
                // Uses the fragment's current activity and tags the navigation with the PROJECTS
                // redirect.
                ProjectDetailNavigator.openProjectDetail(fragment.getActivity(), projectModel, ProjectDetailRedirect.PROJECTS);
                return;
        }
    }
}
