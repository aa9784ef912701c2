/*
 * Builds loading overlays for one activity and adds them at full size to its window's decor view.
 * Each creation method inflates progress-style loading views, sets their durations and finish
 * listeners, and wraps or reuses them. It then calls attachToDecor, which pads the overlay so its
 * content covers either the given target view's vertical span or the content area below the status
 * bar and action bar. obtainConnectLoadingView takes an existing connect view out of the decor and
 * re-adds it, instead of stacking a second one.
 */
package com.galvalio.ps.sub.buscard.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.activity.loading.LoadingView;
import com.mirero.base.utils.ViewInflater;

import java.lang.reflect.Field;

public class LoadingViewBuilder {
    private Activity activity;
    private View targetView;

    private LoadingViewBuilder(Activity activity, View targetView) {
        this.activity = activity;
        this.targetView = targetView;
    }

    public static LoadingViewBuilder create(Activity activity, View targetView) {
        return new LoadingViewBuilder(activity, targetView);
    }

    public static LoadingViewBuilder create(Activity activity) {
        return new LoadingViewBuilder(activity, null);
    }

    /**
     * The unchecked cast is erased, so a wrong layout type fails with ClassCastException at the
     * caller's assignment. An OutOfMemoryError during inflation yields null, which is why every
     * caller checks for null.
     */
    public static <T> T inflateView(@LayoutRes int layoutRes, ViewGroup viewGroup) {
        View inflateView = null;
        try {
            inflateView = ViewInflater.inflate(viewGroup, layoutRes);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return (T) inflateView;
    }

    public static int getStatusBarHeight(Context context) {
        // This default is returned unchanged if any step of the reflective lookup below throws.
        int result = 38;
        try {
            // Reads the platform's internal dimension id by reflection, then resolves that id to
            // pixels through the context's resources.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 状态栏, titlebar, statusbar模式的高度
     * @return 新建的LoadingView在targetView中的padding
     */
    private int[] getInsets() {
        int[] locs = new int[2];
        // Heights come from the current layout, so they read 0 before the decor has been measured.
        int decorHeight = ((ViewGroup) activity.getWindow().getDecorView()).getHeight();
        if (targetView != null) {
            int[] coordinate = new int[2];
            targetView.getLocationInWindow(coordinate);
            int titleHeight = coordinate[1];
            locs[0] = titleHeight;
            // Example: a target at y=200 that is 1000 tall, in a 1920 decor, gives a top of 200
            // and a bottom of 1920-200-1000=720.
            locs[1] = decorHeight - titleHeight - targetView.getHeight();
        } else {
            View contentView = activity.findViewById(android.R.id.content);
            if (activity instanceof AppCompatActivity) {
                AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                if (appCompatActivity.getSupportActionBar() != null) {
                    locs[0] = appCompatActivity.getSupportActionBar().getHeight();
                }
            }
            // Top padding leaves the status bar and support action bar uncovered. Bottom padding
            // covers whatever the decor holds beyond the content height and those top bars.
            locs[0] += getStatusBarHeight(activity);
            locs[1] = decorHeight - contentView.getHeight() - locs[0];
        }
        return locs;
    }

    private void attachToDecor(View loadingView) {
        // A null from failed inflation is skipped, so nothing is added.
        if (loadingView != null) {
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            //add to decor
            int[] paddingParams = getInsets();
            loadingView.setPadding(0, paddingParams[0], 0, paddingParams[1]);
            // -1 is MATCH_PARENT for both width and height; the padding then narrows the area the
            // overlay's content uses.
            decorView.addView(loadingView, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    /**
     * create a progress bar loadingView.
     */
    public LoadingView createLoadingView(int totalDuration, LoadingFinishListener loadingFinishListener) {
        BusLoadingViewHolder busHolder = new BusLoadingViewHolder(activity);
        BaseProgressLoadingView progressBar = LoadingViewBuilder.inflateView(BusCardProgressBarLoadingView.layoutRes, busHolder);
        if (progressBar != null) {
            progressBar.setLoadingDuration(totalDuration);
            // The listener goes directly on the progress bar, because a single holder does not
            // pass finish events on.
            progressBar.setLoadingFinishListener(loadingFinishListener);
            busHolder.setLoadingView(progressBar);
        }
        // The holder is attached even when inflation failed and it has no inner view.
        attachToDecor(busHolder);
        return busHolder;
    }

    /**
     * create a combine loadingView.
     */
    public LoadingView createMultiLoadingView(int progressBarLoadingDuration, int countDownLoadingDuration, LoadingFinishListener loadingFinishListener) {
        BusMultiLoadingViewHolder multiLoadingViewHolder = new BusMultiLoadingViewHolder(activity);
        BaseProgressLoadingView progressBar = LoadingViewBuilder.inflateView(BusCardProgressBarLoadingView.layoutRes, multiLoadingViewHolder);
        if (progressBar != null) {
            progressBar.setLoadingDuration(progressBarLoadingDuration);
            // The order of the addLoadingView calls sets the play order: progress bar first, then
            // countdown.
            multiLoadingViewHolder.addLoadingView(progressBar);
        }
        BaseProgressLoadingView countDown = LoadingViewBuilder.inflateView(BusCardCountDownLoadingView.layoutRes, multiLoadingViewHolder);
        if (countDown != null) {
            countDown.setLoadingDuration(countDownLoadingDuration);
            multiLoadingViewHolder.addLoadingView(countDown);
        }
        // The outer listener is only called after the last chained view finishes.
        multiLoadingViewHolder.setLoadingFinishListener(loadingFinishListener);
        attachToDecor(multiLoadingViewHolder);
        return multiLoadingViewHolder;
    }

    public BaseProgressLoadingView obtainConnectLoadingView(int showTime) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();

        //try find a cached BtboxConnectLoadingView
        BaseProgressLoadingView loadingView = null;
        // Scans from the top-most child down and takes the first connect view found. That view is
        // detached, and its old listener is cleared so an earlier caller does not hear this run's
        // finish.
        int index = decorView.getChildCount();
        while (--index >= 0) {
            View childAt = decorView.getChildAt(index);
            if (childAt instanceof BtboxConnectLoadingView) {
                //remove from root
                decorView.removeViewInLayout(childAt);
                loadingView = (BaseProgressLoadingView) childAt;
                loadingView.setLoadingFinishListener(null);
                break;
            }
        }
        if (loadingView == null) {
            loadingView = inflateView(BtboxConnectLoadingView.layoutRes, decorView);
        }
        if (loadingView != null) {
            loadingView.setLoadingDuration(showTime);
        }
        // Re-adding puts the view on top again, with padding computed fresh.
        attachToDecor(loadingView);
        return loadingView;
    }
}
