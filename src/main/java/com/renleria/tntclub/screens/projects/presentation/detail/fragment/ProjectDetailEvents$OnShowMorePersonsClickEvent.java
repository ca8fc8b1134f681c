package com.renleria.tntclub.screens.projects.presentation.detail.fragment;

/**
 * Empty marker event; its type alone signals a show-more-persons click.
 */
public final class ProjectDetailEvents$OnShowMorePersonsClickEvent {
}
