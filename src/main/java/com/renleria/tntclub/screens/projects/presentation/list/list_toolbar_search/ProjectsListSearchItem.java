/*
 * Read-only holder for one project suggestion in the toolbar search: id, aggregate flag, avatar
 * id, title and description, read by the search view holder to render a row and to build the
 * ProjectModel sent on click.
 */
package com.renleria.tntclub.screens.projects.presentation.list.list_toolbar_search;

import com.renleria.tntclub.screens.toolbar_search.ToolbarSearchItem;

public class ProjectsListSearchItem extends ToolbarSearchItem {

    private String id;
    private boolean aggregate;
    private String avatarId;
    private String title;
    private String description;

    /**
     * Leaves every field null and aggregate false.
     */
    public ProjectsListSearchItem() {
    }

    public ProjectsListSearchItem(String id, boolean aggregate, String avatarId, String title, String description) {
        super();
        this.id = id;
        this.aggregate = aggregate;
        this.avatarId = avatarId;
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public String getAvatarId() {
        return avatarId;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public boolean isAggregate() {
        return aggregate;
    }
}
