/*
 * Wraps the brand search ListView inside a RelativeLayout and exposes it through getListView once
 * the XML layout has been inflated.
 */
package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;

public class BrandSearchListView extends RelativeLayout implements ViewProvider {

    private ListView searchList;

    @Override
    public View getView() {
        return this;
    }

    public BrandSearchListView(Context context) {
        super(context);
    }

    public BrandSearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandSearchListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        searchList = (ListView) findViewById(R.id.search_list);
    }

    /**
     * Returns null if called before onFinishInflate, or if the view was built in code rather than
     * inflated, because only that callback sets the field.
     */
    public ListView getListView() {
        return searchList;
    }
}
