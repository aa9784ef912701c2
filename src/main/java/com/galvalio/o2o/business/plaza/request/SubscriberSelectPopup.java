/*
 * Popup view holding a RecyclerView and the RelativeLayout that wraps it. Both are looked up by id
 * once inflation finishes and are exposed through getters. It implements ViewProvider by returning
 * itself. Both getters return null until onFinishInflate has run.
 */
package com.galvalio.o2o.business.plaza.request;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class SubscriberSelectPopup extends RelativeLayout implements ViewProvider {

    private RecyclerView mRecyclerView;
    private RelativeLayout mRecyclerViewLayout;

    public SubscriberSelectPopup(Context context) {
        super(context);
    }

    public SubscriberSelectPopup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both ids must exist in the inflated layout with these exact types, or the casts throw a
        // ClassCastException or the fields stay null.
        mRecyclerView = (RecyclerView) findViewById(R.id.subscriber_recyclerview);
        mRecyclerViewLayout = (RelativeLayout) findViewById(R.id.subscriber_recyclerview_layout);
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * Returns the wrapper layout with id subscriber_recyclerview_layout, not this popup itself.
     */
    public RelativeLayout getRelativeLayout() {
        return mRecyclerViewLayout;
    }
}
