/*
 * Fragment on AsyncLoadFragment that inflates the sample layout, reads an optional title argument
 * and finds its RecyclerView after inflation, then runs loadData when the base class starts
 * loading.
 */
package com.galvalio.sample.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;

public class SampleFragment extends AsyncLoadFragment{

    private RecyclerView recyclerView;
    private String title;

    @Override
    protected int getLayoutResId() {
        return R.layout.sample_fragment;
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        readArguments();
        initRecyclerView();
    }

    private void readArguments(){
        Bundle bundle = getArguments();
        if(bundle != null){
            // title stays null when there are no arguments or no "extra_title" key.
            title = bundle.getString("extra_title");
        }
    }

    private void initRecyclerView(){
        recyclerView = (RecyclerView)mContentView.findViewById(R.id.sample_recycle_view);
    }

    @Override
    protected void onStartLoading() {
        loadData();
    }

    private void loadData(){

    }

}
