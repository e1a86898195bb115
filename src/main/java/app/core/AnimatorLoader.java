/*
 * Wraps AnimatorInflater.loadAnimator in a static helper, and the private constructor keeps the
 * class from being instantiated.
 */
package app.core;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;

public class AnimatorLoader {

    private AnimatorLoader() {
    }

    public static Animator loadAnimator(Context context, int id) {
        Animator animator = AnimatorInflater.loadAnimator(context, id);
        return animator;
    }
}
