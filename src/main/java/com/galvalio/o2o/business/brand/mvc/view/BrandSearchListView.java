/*
 * A RelativeLayout that holds the brand search ListView. After inflation it finds the list by id
 * and hands it out through getListView.
 */
package com.galvalio.o2o.business.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;

/**
 * List
 */
public class BrandSearchListView extends RelativeLayout implements BaseView {

    /** list */
    private ListView listView;

    public BrandSearchListView(Context context) {
        super(context);
    }

    public BrandSearchListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandSearchListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The list exists only after inflation, so getListView returns null until this has run, or
        // if search_list is absent.
        listView = (ListView) findViewById(R.id.search_list);
    }

    public ListView  getListView(){
        return listView;
    }

    @Override
    public View getView() {
        return this;
    }
}
