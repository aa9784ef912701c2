/*
 * Menu panel that wraps a single RecyclerView. The caller picks the layout id, so any layout whose
 * root is this class and that contains recycler_view will work.
 */
package com.galvalio.pay.mvc.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.pay.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.BaseView;

public class PocketBillMenuView extends LinearLayout implements BaseView {

    private RecyclerView recyclerView;

    public PocketBillMenuView(Context context) {
        super(context);
    }

    public PocketBillMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PocketBillMenuView inflate(Context context, int layoutId){
        // Inflates from a context with no parent, so the result is not attached and can serve as a
        // PopupWindow's content, as PocketRightMenuView uses it.
        return (PocketBillMenuView) ViewInflater.inflateFromContext(context, layoutId);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.bindViews();
    }

    private void bindViews() {
        // Stays null if the chosen layout has no recycler_view, and getRecyclerView then returns
        // null.
        recyclerView = (RecyclerView)findViewById(R.id.recycler_view);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }


}
