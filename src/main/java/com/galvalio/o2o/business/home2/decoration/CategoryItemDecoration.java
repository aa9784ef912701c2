/*
 * Adds a bottom gap of spacing pixels under list items by view type: every CommonItemView and
 * CmsItemView gets it, while a TopicListItemView gets it only at the adapter position last passed
 * to setTargetPosition.
 */
package com.galvalio.o2o.business.home2.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalio.o2o.business.home2.view.classify.CmsItemView;
import com.galvalio.o2o.business.home2.view.classify.CommonItemView;
import com.galvalio.o2o.business.home2.view.topic.TopicListItemView;

public class CategoryItemDecoration extends RecyclerView.ItemDecoration {
    int spacing;
    /**
     * Stays 0 until setTargetPosition is called, so by default a topic item at adapter position 0
     * gets the gap.
     */
    private  int targetPosition;

    public CategoryItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    public void setTargetPosition(int targetPosition) {
        this.targetPosition = targetPosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views of any other type keep the zero offsets RecyclerView passes in.
        if(view instanceof TopicListItemView &&targetPosition == position){
            outRect.bottom = spacing;
        }else if(view instanceof CommonItemView){
            outRect.bottom = spacing;
        }else if (view instanceof CmsItemView){
            outRect.bottom = spacing;
        }
    }
}
