package com.galvalio.basecore.commonUI.tips.helper;

import android.view.View;

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;

/**
 * Shows and hides tips (loading, empty, ...) over a content view; see TipsViewHelper and
 * EmptyTipsHelper. Given one TipsType, showTips/setTips/show put that tip over the view; given a
 * TipsType array (or none), they remove those tips, or every tip when the array is empty.
 */
public class TipsHelper {

    public static View createTipsView(View view, TipsType type) {
        return TipsViewHelper.createTipsView(view, type);
    }

    public static View showTips(View view, TipsType type) {
        return TipsViewHelper.createTipsView(view, type);
    }

    public static View setTips(View view, TipsType type) {
        return TipsViewHelper.createTipsView(view, type);
    }

    public static View show(View view, TipsType type) {
        return TipsViewHelper.createTipsView(view, type);
    }

    public static void showTips(View view, TipsType... types) {
        hideTips(view, types);
    }

    public static void setTips(View view, TipsType... types) {
        hideTips(view, types);
    }

    public static void show(View view, TipsType... types) {
        hideTips(view, types);
    }

    public static void hideTips(View view, TipsType type) {
        TipsViewHelper.removeTips(view, type);
    }

    /**
     * Removes the given tips, or every tip when none is given.
     */
    public static void hideTips(View view, TipsType... types) {
        if (types == null || types.length == 0) {
            TipsViewHelper.removeTips(view, TipsType.values());
        } else {
            TipsViewHelper.removeTips(view, types);
        }
    }

    public static void show(View view, String text, GalvalioEmptyView.OnRetryListener listener) {
        EmptyTipsHelper.showEmpty(view, text, listener);
    }

    public static void show(View view, String text, int imageResId,
            GalvalioEmptyView.OnRetryListener listener) {
        EmptyTipsHelper.showEmpty(view, text, imageResId, listener);
    }

    public static void showTips(View view, String text, GalvalioEmptyView.OnRetryListener listener) {
        EmptyTipsHelper.showEmpty(view, text, listener);
    }

    public static void showEmptyView(View view, String text, GalvalioEmptyView.OnRetryListener listener) {
        EmptyTipsHelper.showEmpty(view, text, listener);
    }

    public static void showEmptyTips(View view, String text, GalvalioEmptyView.OnRetryListener listener) {
        EmptyTipsHelper.showEmpty(view, text, listener);
    }

    public static void showEmptyTips(View view, GalvalioEmptyView.OnRetryListener listener) {
        EmptyTipsHelper.showEmpty(view, listener);
    }

    /**
     * The empty page marked as a network problem, with a retry.
     */
    public static void showRetryTips(View view, GalvalioEmptyView.OnRetryListener listener) {
        EmptyTipsHelper.showEmpty(view, GalvalioEmptyView.TYPE_NETWORK_ERROR, listener);
    }

    public static void showErrorTips(View view, GalvalioEmptyView.OnRetryListener listener) {
        EmptyTipsHelper.showEmpty(view, GalvalioEmptyView.TYPE_NETWORK_ERROR, listener);
    }
}
