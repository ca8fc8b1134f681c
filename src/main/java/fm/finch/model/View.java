package fm.finch.model;

/**
 * A named page kind from the config's "views", with the actions its toolbar offers.
 */
public class View {
    private String name;
    private boolean refreshable;
    private boolean share;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRefreshable() {
        return refreshable;
    }

    public void setRefreshable(boolean refreshable) {
        this.refreshable = refreshable;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }
}
