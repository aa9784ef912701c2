/*
 * Attaches and removes tips over a content view, using each TipsType's ordinal as the tip's view
 * id inside the CoverViewContainer that wraps the content. Removal recomputes the content's
 * visibility from the tips still attached. Once only the content is left, the container is taken
 * out and the content goes back into its place.
 */
package com.galvalio.basecore.commonUI.tips.helper;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.TipsHolder;
import com.galvalio.basecore.commonUI.tips.container.CoverViewContainer;

/**
 * tips界面辅助类，负责tips视图的添加与移除
 */
public class TipsViewHelper {

    /**
     * Returns the newly attached tip, an existing tip with the same id, or null when either
     * argument is null, the holder is null, or the content has no parent.
     */
    public static View createTipsView(View parentView, TipsType tipsType) {
        View tipsView = null;
        if (parentView != null && tipsType != null) {
            TipsHolder holder = tipsType.createTips(parentView.getContext());
            if (holder != null) {
                tipsView = holder.attachTo(parentView, tipsType.ordinal());
            }
        }
        return tipsView;
    }

    /**
     * Shows the tip of each type in the container (see createTipsView).
     */
    public static void showTips(View parentView, TipsType... tipsTypes) {
        // A null array is ignored; a null entry goes on to createTipsView, which skips it.
        if (tipsTypes == null) {
            return;
        }
        for (TipsType tipsType : tipsTypes) {
            createTipsView(parentView, tipsType);
        }
    }

    public static void removeTips(View parentView, TipsType... tipsTypes) {
        if(parentView == null || tipsTypes == null || tipsTypes.length == 0) {
            return;
        }
        for(TipsType tipsType : tipsTypes) {
            removeTipsView(parentView, tipsType.ordinal());
        }
    }

    public static void removeTipsView(View parentView, int id) {
        // Does nothing unless the content's parent is a CoverViewContainer, such as the one
        // attachTo creates.
        ViewGroup parentViewParent = (ViewGroup) parentView.getParent();
        if (parentViewParent instanceof CoverViewContainer) {
            View child = findChildById(parentViewParent, id);
            if (child != null) {
                parentViewParent.removeView(child);

                // The content stays invisible while any remaining tip was created to hide it, and
                // the scan stops at the first such tip. For example, with EMPTY removed and
                // LOADING still attached, LOADING's hideOriginal is true, so the content stays
                // hidden.
                boolean needInvisible = false;
                for (int i = 0; i < parentViewParent.getChildCount(); i++) {
                    View childView = parentViewParent.getChildAt(i);
                    Object tag = childView.getTag();
                    TipsHolder holder = tag instanceof TipsHolder ? (TipsHolder) tag : null;
                    if (holder != null) {
                        needInvisible = needInvisible || holder.hideOriginal;
                        if (needInvisible) break;
                    }
                }

                if (needInvisible) {
                    parentView.setVisibility(View.INVISIBLE);
                } else {
                    parentView.setVisibility(View.VISIBLE);
                }


                // A single child means only the content remains, so the container is dropped and
                // the content returns to its original slot.
                if (parentViewParent.getChildCount() == 1) {
                    replaceGroup(parentViewParent, parentView);
                }
            }
        }
    }

    /**
     * Undoes the swap made by TipsHolder.attachTo: the content goes back at the container's index
     * in the grandparent, with the container's layout params, which were the content's own. The
     * content is first detached from the container, because a view can have only one parent.
     */
    public static void replaceGroup(ViewGroup parentViewParent, View parentView) {
        ViewGroup parentGrandPa = (ViewGroup) parentViewParent.getParent();
        ViewGroup.LayoutParams lp = parentViewParent.getLayoutParams();
        int i = parentGrandPa.indexOfChild(parentViewParent);
        parentGrandPa.removeViewAt(i);
        if(parentView.getParent() != null) {
            ((ViewGroup)parentView.getParent()).removeView(parentView);
        }
        parentGrandPa.addView(parentView, i, lp);
    }

    public static View findChildById(ViewGroup parentView, int id) {
        int count = parentView.getChildCount();
        View child;
        // Only direct children are scanned, and the first one with a matching id is returned.
        for (int i = 0; i < count; i++) {
            child = parentView.getChildAt(i);
            if(child.getId() == id) {
                return child;
            }
        }
        return null;
    }
}
