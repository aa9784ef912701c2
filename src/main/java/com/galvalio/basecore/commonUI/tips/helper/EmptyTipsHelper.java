/*
 * Shows and removes the EMPTY tip over a content view, and configures it when the attached view is
 * a GalvalioEmptyView. Each showEmpty overload attaches the tip through TipsViewHelper, sets the
 * retry listener and any text, image or background it was given, and then calls show().
 * showHomeEmpty and showSupermarketEmpty attach their own tip types, with a fixed image, text and
 * background taken from resources. The remaining methods forward unchanged to showEmpty or
 * removeEmpty under other names.
 */
package com.galvalio.basecore.commonUI.tips.helper;

import android.view.View;

import com.galvalio.basecore.R;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;

/**
 * 空页面封装辅助类
 */
public class EmptyTipsHelper {

    /**
     * 展示默认空界面
     * @param contentView
     * @param onRetryListener 重试监听器
     */
    public static void showEmpty(View contentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        // If an EMPTY tip is already attached, createTipsView returns that existing view, so a
        // second call reconfigures and reshows it instead of stacking another. A null contentView,
        // or one without a parent, yields null, and the instanceof check then skips the rest.
        View view = TipsViewHelper.createTipsView(contentView, TipsType.EMPTY);
        // The cast is guarded, so a view of another type would stay attached but receive no
        // listener and never have show() called.
        if (view instanceof GalvalioEmptyView) {
            GalvalioEmptyView galvalioEmptyView = (GalvalioEmptyView) view;
            galvalioEmptyView.setOnRefreshListener(onRetryListener);
            galvalioEmptyView.show();
        }
    }

    /**
     * 展示自定义图片，其他内容为默认
     * @param contentView
     * @param imageResId 图片resource id
     * @param onRetryListener 重试监听器
     */
    public static void showEmpty(View contentView, int imageResId, GalvalioEmptyView.OnRetryListener onRetryListener) {
        View view = TipsViewHelper.createTipsView(contentView, TipsType.EMPTY);
        if (view instanceof GalvalioEmptyView) {
            GalvalioEmptyView galvalioEmptyView = (GalvalioEmptyView) view;
            galvalioEmptyView.setOnRefreshListener(onRetryListener);
            // Only the image is replaced. Text and background keep their current values: defaults
            // on a fresh view, or earlier settings when the same tip is reused.
            galvalioEmptyView.setEmptyImage(imageResId);
            galvalioEmptyView.show();
        }
    }

    /**
     * 展示自定义文字，其他内容为默认
     * @param contentView
     * @param text 自定义展示文字
     * @param onRetryListener 重试监听器
     */
    public static void showEmpty(View contentView, String text, GalvalioEmptyView.OnRetryListener onRetryListener) {
        View view = TipsViewHelper.createTipsView(contentView, TipsType.EMPTY);
        if (view instanceof GalvalioEmptyView) {
            GalvalioEmptyView galvalioEmptyView = (GalvalioEmptyView) view;
            galvalioEmptyView.setOnRefreshListener(onRetryListener);
            // Only the text is replaced; the image and background stay as they were on this view,
            // which may mean values left from an earlier call.
            galvalioEmptyView.setEmptyText(text);
            galvalioEmptyView.show();
        }
    }

    /**
     * 展示自定义图片、文字，背景为默认
     * @param contentView
     * @param text 自定义展示文字
     * @param imageResId 图片资源id
     * @param onRetryListener 重试监听器
     */
    public static void showEmpty(View contentView, String text, int imageResId, GalvalioEmptyView.OnRetryListener onRetryListener) {
        View view = TipsViewHelper.createTipsView(contentView, TipsType.EMPTY);
        if (view instanceof GalvalioEmptyView) {
            GalvalioEmptyView galvalioEmptyView = (GalvalioEmptyView) view;
            galvalioEmptyView.setOnRefreshListener(onRetryListener);
            // Text and image are both applied before show(), so the view appears already updated.
            galvalioEmptyView.setEmptyText(text);
            galvalioEmptyView.setEmptyImage(imageResId);
            galvalioEmptyView.show();
        }
    }

    /**
     * 展示自定义图片，文字 背景色
     * @param contentView
     * @param text 自定义展示文字
     * @param imageResId resId
     * @param backgroundColor 背景颜色
     * @param onRetryListener 重试监听器
     */
    public static void showEmpty(View contentView, String text, int imageResId, int backgroundColor, GalvalioEmptyView.OnRetryListener onRetryListener) {
        // The only overload that sets every configurable part; the others leave what they don't
        // take untouched.
        View view = TipsViewHelper.createTipsView(contentView, TipsType.EMPTY);
        if (view instanceof GalvalioEmptyView) {
            GalvalioEmptyView galvalioEmptyView = (GalvalioEmptyView) view;
            galvalioEmptyView.setOnRefreshListener(onRetryListener);
            galvalioEmptyView.setEmptyText(text);
            galvalioEmptyView.setEmptyImage(imageResId);
            // backgroundColor is a color value rather than a resource id, since it goes straight
            // to setBackgroundColor.
            galvalioEmptyView.setBackgroundColor(backgroundColor);
            galvalioEmptyView.show();
        }
    }

    /**
     * 移除空界面
     * @param contentView
     */
    public static void removeEmpty(View contentView) {
        // Removes only the EMPTY tip. HOME_EMPTY and SUPERMARKET_EMPTY tips have other ids and
        // stay attached until they are removed by their own type.
        TipsViewHelper.removeTips(contentView, TipsType.EMPTY);
    }

    /**
     * safari 中空页面
     * @param parentView 挂载父布局已经内容布局
     * @param onRetryListener 重试监听器
     */
    public static void showHomeEmpty(View parentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        View view = TipsViewHelper.createTipsView(parentView, TipsType.HOME_EMPTY);
        // If SafariEmptyView.createEmptyView returns something other than a GalvalioEmptyView, the
        // tip is attached but nothing below is applied.
        if(view instanceof GalvalioEmptyView) {
            GalvalioEmptyView galvalioEmptyView = (GalvalioEmptyView) view;
            // Image, text and background are fixed here from the content view's resources; only
            // the retry listener comes from the caller.
            galvalioEmptyView.setEmptyImage(R.drawable.empty_icon_wifi);
            galvalioEmptyView.setEmptyText(parentView.getResources().getString(R.string.base_default_empty_data_message));
            galvalioEmptyView.setOnRefreshListener(onRetryListener);
            galvalioEmptyView.setBackgroundColor(parentView.getResources().getColor(R.color.home_feature_background));
            galvalioEmptyView.show();
        }
    }

    /**
     * 超市无数据显示tips
     * @param parentView 挂载父布局以及内容布局
     * @param onRetryListener 重试监听器
     */
    public static void showSupermarketEmpty(View parentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        // Follows the same pattern as showHomeEmpty but with SUPERMARKET_EMPTY, so this tip has
        // its own id and removeEmpty leaves it in place.
        View view = TipsViewHelper.createTipsView(parentView, TipsType.SUPERMARKET_EMPTY);
        if(view instanceof GalvalioEmptyView) {
            GalvalioEmptyView galvalioEmptyView = (GalvalioEmptyView) view;
            galvalioEmptyView.setEmptyImage(R.drawable.icon_lookingforward);
            galvalioEmptyView.setEmptyText(parentView.getResources().getString(R.string.label_supermaket_no_data_tip));
            galvalioEmptyView.setOnRefreshListener(onRetryListener);
            galvalioEmptyView.setBackgroundColor(parentView.getResources().getColor(R.color.color_discount_goods_list_background));
            galvalioEmptyView.show();
        }
    }

    // ---- the same calls under the other names screens use ----

    public static void show(View contentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        // Each alias below forwards its arguments to the showEmpty overload with the same
        // parameter list, so all of them attach the same EMPTY tip.
        showEmpty(contentView, onRetryListener);
    }

    public static void showRetryTips(View contentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, onRetryListener);
    }

    public static void showEmptyTips(View contentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, onRetryListener);
    }

    public static void showEmptyView(View contentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, onRetryListener);
    }

    public static void showEmptyWithRetry(View contentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, onRetryListener);
    }

    public static void showRetryView(View contentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, onRetryListener);
    }

    /**
     * showErrorView and showError show the same EMPTY tip with the same defaults as showEmpty; no
     * separate error view is attached.
     */
    public static void showErrorView(View contentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, onRetryListener);
    }

    public static void showError(View contentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, onRetryListener);
    }

    public static void showTips(View contentView, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, onRetryListener);
    }

    /**
     * Text-only variants: the text changes while the image and background stay as they are.
     */
    public static void show(View contentView, String text, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, text, onRetryListener);
    }

    public static void showRetryTips(View contentView, String text, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, text, onRetryListener);
    }

    public static void showEmptyTips(View contentView, String text, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, text, onRetryListener);
    }

    public static void showEmptyView(View contentView, String text, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, text, onRetryListener);
    }

    /**
     * Sets custom text and image together and leaves the background unchanged.
     */
    public static void showEmptyTips(View contentView, String text, int imageResId, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, text, imageResId, onRetryListener);
    }

    /**
     * imageResId is a drawable resource or one of the GalvalioEmptyView TYPE_ values.
     */
    public static void showEmptyWithRetry(View contentView, int imageResId, GalvalioEmptyView.OnRetryListener onRetryListener) {
        showEmpty(contentView, imageResId, onRetryListener);
    }

    /**
     * Each hide alias below removes only the EMPTY tip, through removeEmpty.
     */
    public static void hide(View contentView) {
        removeEmpty(contentView);
    }

    public static void hideEmpty(View contentView) {
        removeEmpty(contentView);
    }

    public static void hideEmptyView(View contentView) {
        removeEmpty(contentView);
    }

    public static void hideEmptyTips(View contentView) {
        removeEmpty(contentView);
    }

    public static void hideTips(View contentView) {
        removeEmpty(contentView);
    }

    public static void clear(View contentView) {
        removeEmpty(contentView);
    }
}
