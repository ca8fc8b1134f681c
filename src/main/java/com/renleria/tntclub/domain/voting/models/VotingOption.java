package com.renleria.tntclub.domain.voting.models;

/** An option of a voting with its share of the votes. */
public class VotingOption {

    private long id;
    private String title;
    private String text;
    private String image;
    private float percent;
    private String status;
    private String sex;
    private String groupName;

    /** Whether the user voted for it; worked out by the app. */
    public boolean selected;
    /** Whether the user gave it the additional vote; worked out by the app. */
    public boolean hasAdditionalVote;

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

    /** "ACTIVE" while the option is still in the voting. */
    public String getStatus() {
        return status;
    }

    public String getSex() {
        return sex;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isActive() {
        return "ACTIVE".equals(status);
    }

    public boolean isMale() {
        return sex == null || "male".equals(sex);
    }

    public boolean isSelected() {
        return selected;
    }
}
