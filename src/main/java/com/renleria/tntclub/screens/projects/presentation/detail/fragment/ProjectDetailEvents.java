package com.renleria.tntclub.screens.projects.presentation.detail.fragment;

/**
 * EventBus messages of the project detail list; ProjectDetailActivity opens the full lists.
 */
public final class ProjectDetailEvents {

    private ProjectDetailEvents() {
    }

    /**
     * Empty marker event; its type alone signals a show-more-persons click.
     */
    public static final class OnShowMorePersonsClickEvent {
    }

    /**
     * Empty marker event; its type alone signals a show-more-seasons click.
     */
    public static final class OnShowMoreSeasonsClickEvent {
    }

    /**
     * Empty marker event; its type alone signals a show-more-episodes click.
     */
    public static final class OnShowMoreEpisodesClickEvent {
    }
}
