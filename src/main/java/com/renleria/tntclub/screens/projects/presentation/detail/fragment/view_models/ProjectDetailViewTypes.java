package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models;

/**
 * Row kinds of the project detail list. Their view types follow the feed's, so the adapter
 * subtracts the feed type count before reading an ordinal.
 */
public enum ProjectDetailViewTypes {
    INFO,
    PERSON,
    PERSONS_FOOTER,
    EPISODES_HEADER,
    SEASONS_FOOTER,
    VIDEO,
    NOVELTIES_HEADER,
    SUBPROJECT,
    FEED_HEADER,
    NO_FEED,
    FEED_ERROR,
    PROJECT_DIVIDER
}
