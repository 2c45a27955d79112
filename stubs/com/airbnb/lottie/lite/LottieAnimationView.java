/*
 * Stand-in for the app's bundled Lottie "lite" view: it hands everything on to the real Lottie
 * LottieAnimationView (com.airbnb.android:lottie), which loads and plays the animation.
 */
package com.airbnb.lottie.lite;

import android.content.Context;
import android.util.AttributeSet;

public class LottieAnimationView extends com.airbnb.lottie.LottieAnimationView {
    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
