// Stand-in for a Fragment helper library (not served by any registry): loads a fragment's
// transition animations. a = enter, b = pop exit, c = pop enter, d = exit; a() gives a
// no-op animation and b() a no-op one that lasts as long as the pop exit.
package fragmentation.helper.internal;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import fragmentation.anim.FragmentAnimator;

public class a_2 {

    public Animation a;
    public Animation b;
    public Animation c;
    public Animation d;

    public a_2(Context context, FragmentAnimator animator) {
        if (animator == null) {
            animator = new FragmentAnimator();
        }
        a = load(context, animator.getEnter());
        b = load(context, animator.getPopExit());
        c = load(context, animator.getPopEnter());
        d = load(context, animator.getExit());
    }

    public Animation a() {
        return still(0);
    }

    public Animation b() {
        return still(b.getDuration());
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
