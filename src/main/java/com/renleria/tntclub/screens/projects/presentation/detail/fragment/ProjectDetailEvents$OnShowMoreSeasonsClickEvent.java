package com.renleria.tntclub.screens.projects.presentation.detail.fragment;

/**
 * Empty marker event; its type alone signals a show-more-seasons click.
 */
public final class ProjectDetailEvents$OnShowMoreSeasonsClickEvent {
}
