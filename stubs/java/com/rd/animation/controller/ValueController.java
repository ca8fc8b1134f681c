/* Stand-in for PageIndicatorView (com.rd, not served): only the listener type that the stray
 * com/rd/animation/type/BaseAnimation.java names. */
package com.rd.animation.controller;

public class ValueController {

    public interface UpdateListener {
    }
}
