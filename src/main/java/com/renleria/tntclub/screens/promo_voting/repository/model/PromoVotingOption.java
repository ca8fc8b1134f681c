package com.renleria.tntclub.screens.promo_voting.repository.model;

import org.parceler.Parcel;

/**
 * An option of a promo voting with its share of the votes. selected and votedWithEpica are worked
 * out by the app from the user's votes.
 */
@Parcel
public class PromoVotingOption {

    protected long id;
    protected String title;
    protected String text;
    protected String image;
    protected float percent;
    protected String status;
    protected String sex;
    protected String groupName;
    protected boolean selected;
    protected boolean votedWithEpica;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public float getPercent() {
        return percent;
    }

    public String getStatus() {
        return status;
    }

    /** "ACTIVE" while the option is still in the voting. */
    public boolean isActive() {
        return "ACTIVE".equals(status);
    }

    public boolean isMale() {
        return sex == null || "male".equals(sex);
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isVotedWithEpica() {
        return votedWithEpica;
    }

    public void setVotedWithEpica(boolean votedWithEpica) {
        this.votedWithEpica = votedWithEpica;
    }

    /** The team of the option, in the code-scanning votes. */
    public String getGroupName() {
        return groupName;
    }
}
