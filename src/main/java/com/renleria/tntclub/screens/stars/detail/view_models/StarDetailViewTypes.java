package com.renleria.tntclub.screens.stars.detail.view_models;

/**
 * Row kinds of a star's page. Their view types follow the feed's, so the adapter subtracts the
 * feed type count before reading an ordinal.
 */
public enum StarDetailViewTypes {
    HEADER,
    PHOTO,
    PROJECT,
    VIDEO,
    SEPARATOR,
    BIO,
    SHOW_MORE,
    NO_FEED,
    FEED_ERROR
}
