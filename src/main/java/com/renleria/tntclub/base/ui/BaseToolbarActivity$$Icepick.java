package com.renleria.tntclub.base.ui;

import icepick.Injector;

/**
 * BaseToolbarActivity keeps no state of its own; its subclasses' generated Icepick classes extend
 * this one.
 */
public class BaseToolbarActivity$$Icepick<T extends BaseToolbarActivity> extends Injector.Object<T> {
}
