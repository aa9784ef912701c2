/*
 * Wraps a header layout whose main content is a CommonRecyclerView, letting a caller inflate the
 * header and reach the list to attach an adapter.
 */
package com.galvalio.o2o.business.home2.view.classify;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.galvalio.basecore.commonUI.widget.CommonRecyclerView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class HeaderView extends RelativeLayout implements ViewProvider<View> {
    private CommonRecyclerView recyclerView;

    public HeaderView(Context context) {
        super(context);
    }

    public HeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Unlike the item views, this inflates from a Context with no parent; the cast needs the
     * layout's root to be HeaderView.
     */
    public static HeaderView inflate(Context context) {
        return (HeaderView) ViewInflater.inflate(context, R.layout.home2_classify_header_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // recyclerView stays null until this runs after XML inflation.
        recyclerView = (CommonRecyclerView) findViewById(R.id.recycler_view);
    }

    public CommonRecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Declared through ViewProvider<View>, so callers of getView get a plain View and must cast to
     * reach getRecyclerView.
     */
    @Override
    public View getView() {
        return this;
    }
}
