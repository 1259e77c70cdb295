// Stand-in for carlonzo's StikkyHeader core.animator.HeaderStikkyAnimator (not served here).
package it.carlom.stikkyheader.core.animator;

import it.carlom.stikkyheader.core.HeaderAnimator;

/**
 * Moves the header up with the list down to its minimum height, and lets the subclass's
 * AnimatorBuilder move views inside it as well.
 */
public abstract class HeaderStikkyAnimator extends HeaderAnimator {

    private AnimatorBuilder animatorBuilder;

    public abstract AnimatorBuilder getAnimatorBuilder();

    @Override
    protected void onAnimatorReady() {
        animatorBuilder = getAnimatorBuilder();
    }

    @Override
    public void onScroll(int scrolledY) {
        float translation = Math.max(scrolledY, getMaxTranslation());
        getHeader().setTranslationY(translation);
        if (animatorBuilder != null) {
            float ratio = getMaxTranslation() == 0 ? 0 : Math.min(1, Math.max(0, translation / getMaxTranslation()));
            animatorBuilder.animateOnScroll(ratio, translation);
        }
    }
}
