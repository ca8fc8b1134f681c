package com.renleria.tntclub.domain.config.models;

/** Feed settings of the config: how long a post text is before it collapses, and how long it may grow when expanded. */
public class Feed {

    private int charsToCollapse;

    private int charsToExpand;

    private int pixelUpdateCount;

    public int getCharsToCollapse() {
        return charsToCollapse;
    }

    public int getCharsToExpand() {
        return charsToExpand;
    }

    /** How many times a post's view pixel is sent. */
    public int getPixelUpdateCount() {
        return pixelUpdateCount;
    }
}
