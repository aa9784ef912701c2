package com.mirero.sliding;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.mirero.sliding.callback.SlidingCallback;
import com.mirero.sliding.host.SlidingHost;

/**
 * Gives an activity swipe-back: attach puts its content in a {@link SlidingLayout}, and a swipe
 * past the threshold finishes it. The other calls are made from the matching activity callbacks.
 */
public class SlidingHelper {

    public static void attach(Activity activity) {
        if (activity == null) {
            return;
        }
        if (activity instanceof SlidingCallback && !((SlidingCallback) activity).isSlidable()) {
            return;
        }
        if (activity instanceof SlidingHost && !((SlidingHost) activity).getCanFlingBack()) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SlidingLayout) {
            return;
        }
        View content = decor.getChildAt(0);
        decor.removeView(content);
        SlidingLayout layout = new SlidingLayout(activity);
        layout.addView(content);
        decor.addView(layout, 0);
        layout.setOnSlideListener(new FinishOnSlideOut(activity, layout));
    }

    /**
     * Registers a view that may refuse swipes started over it.
     */
    public static void register(View view, SlidingLayout.Slideable slideable) {
        SlidingLayout.registerSlideable(view, slideable);
    }

    public static void bind(View view, SlidingLayout.Slideable slideable) {
        register(view, slideable);
    }

    /**
     * A page that gets the focus again shows its content in place.
     */
    public static void onWindowFocusChanged(Activity activity, boolean hasFocus) {
        if (hasFocus) {
            reset(activity);
        }
    }

    public static void onNewIntent(Activity activity) {
        reset(activity);
    }

    /**
     * A page that was swiped out closes without a second animation.
     */
    public static void onFinish(Activity activity) {
        SlidingLayout layout = find(activity);
        if (layout != null && layout.getChildCount() > 0
                && layout.getChildAt(0).getTranslationX() >= layout.getWidth() && layout.getWidth() > 0) {
            activity.overridePendingTransition(0, 0);
        }
    }

    public static void onDestroy(Activity activity) {
        SlidingLayout layout = find(activity);
        if (layout != null) {
            layout.setOnSlideListener(null);
        }
    }

    private static void reset(Activity activity) {
        SlidingLayout layout = find(activity);
        if (layout != null) {
            layout.reset();
        }
    }

    private static SlidingLayout find(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return null;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof SlidingLayout) {
                return (SlidingLayout) decor.getChildAt(i);
            }
        }
        return null;
    }

    private static class FinishOnSlideOut implements SlidingLayout.OnSlideListener {
        private final Activity activity;
        private final SlidingLayout layout;

        FinishOnSlideOut(Activity activity, SlidingLayout layout) {
            this.activity = activity;
            this.layout = layout;
        }

        @Override
        public void onSlidOut() {
            if (activity instanceof SlidingCallback && !((SlidingCallback) activity).isSwipeBackEnabled()) {
                layout.reset();
                return;
            }
            activity.finish();
            activity.overridePendingTransition(0, 0);
        }
    }
}
