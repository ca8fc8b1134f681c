/*
 * Holds a tab's pages in the order they were added, plus whether swiping between them is on, which
 * starts true.
 */
package fm.finch.model;

import java.util.ArrayList;

/**
 * The pages of a tab, in config order.
 */
public class Menu {
    private final ArrayList<MenuItem> items = new ArrayList<>();
    private boolean swipeEnabled = true;

    public void addItem(MenuItem item) {
        items.add(item);
    }

    /**
     * Returns the list itself, not a copy, so changes made through it change the menu.
     */
    public ArrayList<MenuItem> getItems() {
        return items;
    }

    public int getSize() {
        return items.size();
    }

    public boolean getSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }
}
