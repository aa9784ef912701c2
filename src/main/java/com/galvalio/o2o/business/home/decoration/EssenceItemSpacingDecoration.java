/*
 * Spaces RecyclerView items: every item gets twice the spacing above it, or below it when
 * useTopOffset is false, and EssenceItemView items also get the plain spacing on the left and
 * right. For example, a spacing of 8 gives a vertical offset of 16 and side offsets of 8.
 */
package com.galvalio.o2o.business.home.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalio.o2o.business.home.view.EssenceItemView;

public class EssenceItemSpacingDecoration extends RecyclerView.ItemDecoration {
    int spacing;

    /**
     * The constructor always overwrites this default.
     */
    boolean useTopOffset = true;

    public EssenceItemSpacingDecoration(int middleSpacing, boolean useTopOffset) {
        this.spacing = middleSpacing;
        this.useTopOffset = useTopOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (useTopOffset) {
            outRect.top = spacing * 2;
        } else {
            outRect.bottom = spacing * 2;
        }
        if (view instanceof EssenceItemView) {
            outRect.left = outRect.right = spacing;
        }
    }

}
