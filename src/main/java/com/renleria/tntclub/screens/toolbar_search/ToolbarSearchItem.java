/*
 * Empty base type that every toolbar search item type extends.
 */
package com.renleria.tntclub.screens.toolbar_search;

public abstract class ToolbarSearchItem {
}
