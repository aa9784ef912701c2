/*
 * Shows a vertical RecyclerView of sample items with sticky headers, plus a button that appends
 * more rows. onInflated finds the views and builds the adapter and decorations. onStartLoading
 * then fills the shared items and headers collections and notifies the adapter. Because
 * notifyAdapterChanged dereferences adapter, loading must come after setupRecyclerView has run.
 */
package com.galvalio.sample.stickheader.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.sample.stickheader.adapter.StickHeaderAdapter;
import com.galvalio.sample.stickheader.model.HeaderModel;
import com.galvalio.sample.stickheader.model.ItemModel;
import com.galvalio.sample.stickheader.view.DividerItemDecoration2;
import com.mirero.uicomp.stickyheader.decoration.StickyHeaderDecoration;

import java.util.ArrayList;
import java.util.List;

public class SampleStickHeaderFragment extends AsyncLoadFragment {

    private RecyclerView recyclerView;
    private Button addDataButton;

    private StickHeaderAdapter adapter;
    /**
     * Given to the adapter in setupRecyclerView and only changed in place afterwards, never
     * reassigned, so the adapter always holds these same instances.
     */
    private final List<ItemModel> items = new ArrayList<>();
    private final SparseArray<HeaderModel> headers = new SparseArray<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.sample_stick_fragment;
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        initViews();
        setupRecyclerView();
    }

    private void initViews() {
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.sample_stick_listview);

        addDataButton = (Button) mContentView.findViewById(R.id.sample_add_data_button);
        addDataButton.setOnClickListener(new SampleStickHeaderFragment$1(this));
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new StickHeaderAdapter();
        adapter.setItems(items);
        adapter.setHeaders(headers);

        recyclerView.setAdapter(adapter);

        final StickyHeaderDecoration decoration = new StickyHeaderDecoration(adapter);
        recyclerView.addItemDecoration(decoration);
        // Calls invalidateHeaders on the sticky decoration after every notifyDataSetChanged, so
        // the sticky headers follow each data reload.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                decoration.invalidateHeaders();
            }
        });

        // 普通分割线
        recyclerView.addItemDecoration(new DividerItemDecoration2(getActivity()));
    }

    @Override
    protected void onStartLoading() {
        loadInitialData();
    }

    /**
     * Adds four headers keyed 0, 1, 2 and 5 and thirty items, item - 0 to item - 29. It appends,
     * so a second call would duplicate the items, while put replaces the headers at the same keys.
     */
    private void loadInitialData() {
        headers.put(0, new HeaderModel("header - 1 "));
        headers.put(1, new HeaderModel("header - 2 "));
        headers.put(2, new HeaderModel("header - 3 "));
        headers.put(5, new HeaderModel("header - 4 "));
        for (int i = 0; i < 30; i++) {
            items.add(new ItemModel("item - " + i));
        }
        notifyAdapterChanged();
    }

    /**
     * Appends twenty items, item - 30 to item - 49, whatever the list already holds. Two clicks
     * give 70 items, with texts 30 to 49 appearing twice. Headers are left unchanged.
     */
    final void loadMoreData() {
        for (int i = 30; i < 50; i++) {
            items.add(new ItemModel("item - " + i));
        }
        notifyAdapterChanged();
    }

    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }
}
