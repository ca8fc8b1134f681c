/*
 * Base for project detail list entries: holds a fixed string id and leaves each subclass to report
 * its view type.
 */
package com.renleria.tntclub.screens.projects.presentation.detail.fragment.view_models;

public abstract class BaseProjectDetailViewModel {
    private String id;

    public BaseProjectDetailViewModel(String id) {
        this.id = id;
    }

    public abstract int getViewType();

    public String getId() {
        return id;
    }
}
