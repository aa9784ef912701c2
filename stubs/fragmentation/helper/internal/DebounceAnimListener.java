// Stand-in for a Fragment helper library (not served by any registry): when a fragment's enter
// animation ends, finishes its start-up through the fragment's completeSwipeBack(). The fragment
// class is the app's, so it is reached by name and the stand-in builds without it.
package fragmentation.helper.internal;

import android.view.animation.Animation;

public class DebounceAnimListener implements Animation.AnimationListener {

    private final Object fragment;

    public DebounceAnimListener(Object fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        try {
            fragment.getClass().getMethod("completeSwipeBack").invoke(fragment);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
