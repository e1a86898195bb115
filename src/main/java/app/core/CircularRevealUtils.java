package app.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewAnimationUtils;
import com.google.android.material.circularreveal.CircularRevealWidget;

/**
 * A series of static utility methods that can be used to create/handle Reveals.
 */
public final class CircularRevealUtils {

    private CircularRevealUtils() {}

    /**
     * Transitions from the current RevealInfo to one that apply final values described by the
     * given center and radius.
     *
     * @param view the view to reveal.
     * @param centerX the x coordinate of the center of the final circular reveal.
     * @param centerY the y coordinate of the center of the final circular reveal.
     * @param finalRadius the final radius of the circular reveal.
     * @return A two-part animation sequence containing the RevealInfo property
     *     animation and the {@link ViewAnimationUtils} circular reveal animation.
     */
    public static Animator createRevealAnimator(CircularRevealWidget view, float centerX,
            float centerY, float finalRadius) {
        // This property animator moves the widget's stored RevealInfo to the target center and
        // radius, so the widget's own state follows the native clip.
        Animator revealAnimator =
                ObjectAnimator.ofObject(
                        view,
                        CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL,
                        CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL,
                        new CircularRevealWidget.RevealInfo(centerX, centerY, finalRadius));

        // The start radius comes from the current RevealInfo, so it must be set first or the call
        // fails here, after the first animator already exists.
        CircularRevealWidget.RevealInfo revealInfo = view.getRevealInfo();
        if (revealInfo == null) {
            throw new IllegalStateException("Caller must set a non-null RevealInfo before calling "
                    + "this.");
        }

        float initialRadius = revealInfo.radius;
        // The native reveal takes integer coordinates, so the fractional part of the center is
        // truncated, e.g. 10.9 becomes 10.
        Animator nativeAnimator =
                ViewAnimationUtils.createCircularReveal(
                        (View) view, (int) centerX, (int) centerY, initialRadius, finalRadius);

        AnimatorSet animatorSet = new AnimatorSet();
        // Both animators run at the same time, so the stored RevealInfo and the native clip change
        // together.
        animatorSet.playTogether(revealAnimator, nativeAnimator);
        return animatorSet;
    }

    /**
     * Helper to call the view's onReveal{Start,End}() methods which makes it easy to chain these
     * with calls to {@link #createRevealAnimator(CircularRevealWidget, float, float, float)}.
     *
     * @param view the CircularRevealWidget participating in a reveal transition.
     * @return an animator listener that just calls the view's onReveal{Start,End}()
     *     methods
     */
    public static Animator.AnimatorListener revealListener(CircularRevealWidget view) {
        // Attach this listener to the returned set so the widget's start and end hooks run around
        // the reveal.
        return new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.destroyCircularRevealCache();
            }

            @Override
            public void onAnimationStart(Animator animator) {
                view.buildCircularRevealCache();
            }
        };
    }
}
