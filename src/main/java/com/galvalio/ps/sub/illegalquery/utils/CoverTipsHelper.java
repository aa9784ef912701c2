package com.galvalio.ps.sub.illegalquery.utils;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.tips.TipsHolder;
import com.galvalio.basecore.commonUI.tips.container.CoverViewContainer;

public class CoverTipsHelper {
    /**
     * attach tip view.
     */
    public static View attachTips(View coverView, IllegalQueryTipsType type) {
        View targetView = null;
        if (coverView != null && type != null) {
            TipsHolder holder = type.createTips(coverView.getContext());
            if (holder != null) {
                targetView = holder.attachTo(coverView, type.ordinal());
            }
        }
        return targetView;
    }

    /**
     * remove one or more tip view.
     */
    public static void removeTips(View coverView, IllegalQueryTipsType... types) {
        if (coverView != null && types != null && types.length != 0) {
            for (IllegalQueryTipsType type : types) {
                removeTipsById(coverView, type.ordinal());
            }
        }
    }

    /**
     * remove one tip view.
     */
    public static void removeTipsById(View coverView, int tipsId) {
        ViewGroup targetGroup = (ViewGroup) coverView.getParent();
        if (!(targetGroup instanceof CoverViewContainer)) {
            //NO tips view need be removed
            return;
        }

        //Find tips view by id.
        View tipsView = findChildById(targetGroup, tipsId);

        if (tipsView != null) {
            targetGroup.removeView(tipsView);
        } else {
            //No such tips view
            return;
        }

        //Update visibility of affected view.
        //Scan all tips to see if at least one which want affected view being hide.
        boolean needHide = false;
        // The view stays hidden if any remaining tip holder asks to hide the original view.
        for (int index = 0; index < targetGroup.getChildCount(); index++) {
            View tipView = targetGroup.getChildAt(index);
            TipsHolder holder = (TipsHolder) tipView.getTag();
            if (holder != null && (needHide || holder.hideOriginal)) {
                needHide = true;
                break;
            }
        }
        coverView.setVisibility(needHide ? View.INVISIBLE : View.VISIBLE);

        //If no tips view left in group, remove group.
        if (targetGroup.getChildCount() == 1) {
            //All tips view removed, replace group with affected view. remove self
            replaceGroupWith(targetGroup, coverView);
        }
    }

    /**
     * replace a group with a new view, which group will be cover.
     */
    public static void replaceGroupWith(ViewGroup group, View target) {
        // Index and params are read before the group is removed, so the target takes the group's
        // exact slot and layout.
        ViewGroup parent = (ViewGroup) group.getParent();
        ViewGroup.LayoutParams params = group.getLayoutParams();
        int index = parent.indexOfChild(group);

        parent.removeViewAt(index);
        //Make sure target has no parent.
        if (target.getParent() != null) {
            ((ViewGroup) target.getParent()).removeView(target);
        }
        parent.addView(target, index, params);
    }

    /**
     * Returns the first direct child with the id, or null. Nested children are not searched.
     */
    public static View findChildById(ViewGroup targetLayout, int id) {
        final int count = targetLayout.getChildCount();
        for (int index = 0; index < count; index++) {
            View childAt = targetLayout.getChildAt(index);
            if (childAt.getId() == id) {
                return childAt;
            }
        }
        return null;
    }
}
