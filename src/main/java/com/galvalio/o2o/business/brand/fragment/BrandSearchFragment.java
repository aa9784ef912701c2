/*
 * Brand search screen that inflates a layout holding a search bar and a result list view, looks
 * both views up by id, and attaches a keyword listener to the bar. initViews has to run before
 * bindListeners because the listener is set on the searchBar field that initViews assigns, and the
 * reverse order would dereference null.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.mvc.view.BrandSearchListView;
import com.galvalio.o2o.business.brand.view.BrandSearchBar;

/**
 *
 * @功能描述 : 品牌搜索
 */
public class BrandSearchFragment extends AsyncLoadFragment {
    
    private BrandSearchBar searchBar;
    private BrandSearchListView searchListView;
    

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_search_fragment;
    }
    
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        bindListeners();
    }
    
    private void initViews() {
        // The casts assume the layout declares these ids with exactly these view classes; any
        // other class at either id throws ClassCastException here.
        searchBar = (BrandSearchBar) mContentView.findViewById(R.id.search_bar_controller);
        searchListView = (BrandSearchListView) mContentView.findViewById(R.id.search_list_controller);
    }

    private void bindListeners() {
        searchBar.setSearchListener(new BrandSearchBar.SearchListener() {
            
            @Override
            public void onSearch(String keyword) {
            }


        });
    }

    @Override
    protected void onStartLoading() {

    }
    
}
