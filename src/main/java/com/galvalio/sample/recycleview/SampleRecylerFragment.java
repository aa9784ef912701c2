package com.galvalio.sample.recycleview;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.sample.recycleview.adapter.SampleRecyclerAdapter;
import com.galvalio.sample.recycleview.mvc.model.SampleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Demo fragment: a vertical RecyclerView of numbered sample items.
 */
public class SampleRecylerFragment extends BaseFragment {

    private static final int ITEM_COUNT = 30;

    private RecyclerView recyclerView;
    private SampleRecyclerAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.sample_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) contentView.findViewById(R.id.sample_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SampleRecyclerAdapter();
        recyclerView.setAdapter(adapter);
        List<SampleItem> items = new ArrayList<>();
        for (int i = 0; i < ITEM_COUNT; i++) {
            items.add(new SampleItem(String.valueOf(i)));
        }
        adapter.setItems(items);
    }
}
