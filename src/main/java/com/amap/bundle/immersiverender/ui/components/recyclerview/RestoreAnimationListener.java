/*
 * Listener of IROverScrollLayout's restore animation; the layout has already moved the list back,
 * so nothing is left to do when the animation runs or ends.
 */
package com.amap.bundle.immersiverender.ui.components.recyclerview;

import android.view.animation.Animation;

public final class RestoreAnimationListener implements Animation.AnimationListener {
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
