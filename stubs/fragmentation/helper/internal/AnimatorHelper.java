// Stand-in for a Fragment helper library (not served by any registry): loads a fragment's
// transition animations: enterAnim from the animator's enter, exitAnim from its pop exit,
// popEnterAnim from its pop enter, popExitAnim from its exit; getNoneAnim() gives a no-op
// animation and getNoneAnimFixed() a no-op one that lasts as long as exitAnim.
package fragmentation.helper.internal;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import fragmentation.anim.FragmentAnimator;

public class AnimatorHelper {

    public Animation enterAnim;
    public Animation exitAnim;
    public Animation popEnterAnim;
    public Animation popExitAnim;

    public AnimatorHelper(Context context, FragmentAnimator animator) {
        if (animator == null) {
            animator = new FragmentAnimator();
        }
        enterAnim = load(context, animator.getEnter());
        exitAnim = load(context, animator.getPopExit());
        popEnterAnim = load(context, animator.getPopEnter());
        popExitAnim = load(context, animator.getExit());
    }

    public Animation getNoneAnim() {
        return still(0);
    }

    public Animation getNoneAnimFixed() {
        return still(exitAnim.getDuration());
    }

    private static Animation load(Context context, int res) {
        if (res == 0) {
            return still(0);
        }
        return AnimationUtils.loadAnimation(context, res);
    }

    private static Animation still(long duration) {
        Animation animation = new AlphaAnimation(1f, 1f);
        animation.setDuration(duration);
        return animation;
    }
}
