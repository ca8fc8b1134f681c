package fm.finch.model;

import android.content.Context;

import java.util.ArrayList;

/**
 * One page of a tab: its title, its url (relative to the domain) and, for native pages, the class
 * name. Pages opened from it are stacked on top of its url, and popUrl goes back one.
 */
public class MenuItem {
    private String title;
    private String nativeClassName;
    private boolean swipeEnabled = true;
    private final ArrayList<String> urls = new ArrayList<>();

    public MenuItem(Context context) {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The url on top of the stack. */
    public String getUrl() {
        return urls.isEmpty() ? null : urls.get(urls.size() - 1);
    }

    /** The item's own url: it replaces the whole stack. */
    public void setUrl(String url) {
        urls.clear();
        urls.add(url);
    }

    public void pushUrl(String url) {
        urls.add(url);
    }

    /** Goes back one page; the item's own url stays. */
    public void popUrl() {
        if (urls.size() > 1) urls.remove(urls.size() - 1);
    }

    /** True while pages are stacked on the item's own url, so that back has somewhere to go. */
    public boolean isBackShow() {
        return urls.size() > 1;
    }

    public void removeStack() {
        while (urls.size() > 1) urls.remove(urls.size() - 1);
    }

    public String getNativeClassName() {
        return nativeClassName;
    }

    public void setNativeClassName(String nativeClassName) {
        this.nativeClassName = nativeClassName;
    }

    public boolean getSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(Boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
