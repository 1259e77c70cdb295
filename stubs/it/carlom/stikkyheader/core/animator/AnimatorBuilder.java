// Stand-in for carlonzo's StikkyHeader core.animator.AnimatorBuilder (not served here).
package it.carlom.stikkyheader.core.animator;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Views inside a sticky header that move at half the header's speed (vertical parallax). */
public class AnimatorBuilder {

    private static final float PARALLAX = 0.5f;

    private final List<View> parallaxViews = new ArrayList<>();

    public static AnimatorBuilder create() {
        return new AnimatorBuilder();
    }

    public AnimatorBuilder applyVerticalParallax(View view) {
        parallaxViews.add(view);
        return this;
    }

    /** ratio: 0 with the header at rest, 1 once it is stuck; translationY: the header's own. */
    void animateOnScroll(float ratio, float translationY) {
        for (View view : parallaxViews) {
            view.setTranslationY(-PARALLAX * translationY);
        }
    }
}
