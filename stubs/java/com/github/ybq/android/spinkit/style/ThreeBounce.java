// Stand-in for the SpinKit library (not the library), written from the app's calls.
package com.github.ybq.android.spinkit.style;

import com.github.ybq.android.spinkit.sprite.SpriteContainer;

/** Three bouncing dots. */
public class ThreeBounce extends SpriteContainer {
    public ThreeBounce() {
        super(3);
    }
}
