/*
 * Wraps a tips view and lays it over a content view by putting the content and the tip into one
 * shared CoverViewContainer. attachTo reuses the content's parent when it is already such a
 * container. Otherwise it swaps the content out of its parent for a new container at the same
 * index, with the same layout params and background. Each tip is keyed by an id, so attaching the
 * same id again only brings the existing view to the front. The holder stores itself as the view's
 * tag, which TipsViewHelper reads back when a tip is removed.
 */
package com.galvalio.basecore.commonUI.tips;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.basecore.commonUI.tips.container.CoverViewContainer;
import com.mirero.base.utils.ViewInflater;

/**
 * view holder's class to hold tips view
 *
 */
public class TipsHolder {
    public final View view;
    public final FrameLayout.LayoutParams layoutParams;
    /**
     * When true, the content view is made invisible while this tip is attached.
     */
    public final boolean hideOriginal;


    /**
     * @param context       context
     * @param layoutResID   tips view
     */
    public TipsHolder(Context context, int layoutResID) {
        this(context, layoutResID, true);
    }


    public TipsHolder(View view) {
        this(view, true);
    }

    public TipsHolder(Context context, int layoutResID, boolean hideOriginal) {
        this(ViewInflater.inflate(new FrameLayout(context), layoutResID), hideOriginal);
    }

    public TipsHolder(View view, boolean hideOriginal) {
        this.hideOriginal = hideOriginal;
        this.view = view;
        view.setTag(this);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // FrameLayout params already on the view are kept as they are; any other params, or none,
        // fall back to match_parent in both directions.
        if (lp instanceof FrameLayout.LayoutParams) {
            layoutParams = (FrameLayout.LayoutParams) lp;
        } else {
            layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
        }
    }

    public View attachTo(View parent, int id) {
        // Returns null and attaches nothing when the content view has no parent to host the
        // container.
        ViewGroup p = (ViewGroup) parent.getParent();
        if (p == null) {
            return null;
        }
        if (p instanceof CoverViewContainer) {
            return attachToGroup(parent, p, id);
        } else {
            CoverViewContainer group = new CoverViewContainer(parent.getContext());
            ViewGroup.LayoutParams lp = parent.getLayoutParams();
            int i = p.indexOfChild(parent);
            // The container takes over the content's slot with the same index and layout params.
            // The content's background is copied onto it so the area behind the tip keeps its
            // look.
            p.removeViewAt(i);
            p.addView(group, i, lp);
            Drawable bg = parent.getBackground();
            if (bg != null) {
                ViewInflater.setBackground(group, bg);
            }
            return attachToGroup(parent, group, id);
        }
    }

    private View attachToGroup(View parent, ViewGroup parentGroup, int id) {
        View existChild = TipsViewHelper.findChildById(parentGroup, id);
        if (existChild != null) {
            existChild.bringToFront();
        } else {
            // The caller's id becomes the tip's view id, which is how later lookups and removals
            // find it.
            view.setId(id);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            if (hideOriginal) {
                parent.setVisibility(View.INVISIBLE);
            }
            // if it is not added
            if (parentGroup.indexOfChild(parent) == -1) {
                parentGroup.addView(parent, lp);
            } else {
                parent.setLayoutParams(lp);
            }
            // Added last, so the tip is drawn above the content in the container.
            parentGroup.addView(view, layoutParams);
            existChild = view;
        }
        return existChild;
    }
}
