/*
 * Shows service entries in a four-column grid. After inflation it gives the RecyclerView a grid
 * layout manager, a fixed top gap for each item and a HomeServiceAdapter. setData then merges the
 * item lists of every group whose type is "default" into one list, keeping response order, and
 * passes that list to the adapter. Groups of any other type are dropped.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.HomeServiceAdapter;
import com.galvalio.o2o.business.home.model.HomeServiceResponseDataModel;
import com.galvalio.o2o.business.home.model.HomeServiceResponseItemModel;
import com.galvalio.o2o.business.home.model.HomeServiceResponseModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeFFanServiceView extends LinearLayout {

    private RecyclerView serviceList;
    private HomeServiceAdapter adapter;

    public HomeFFanServiceView(Context context) {
        super(context);
    }

    public HomeFFanServiceView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeFFanServiceView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        serviceList = (RecyclerView) findViewById(R.id.home_service_container);
        serviceList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item, including those in the first row, gets a 15dp top offset converted
                // to pixels for the current density, which is about 30 px at density 2.
                outRect.top = ScreenUtils.dipToPx(15f, HomeFFanServiceView.this.getContext());
            }
        });
        adapter = new HomeServiceAdapter();
        serviceList.setLayoutManager(new GridLayoutManager(getContext(),4));
        serviceList.setAdapter(adapter);
        // The list cannot take focus, so it does not pull focus away from other views in the
        // layout.
        serviceList.setFocusable(false);
    }

    public void setData(HomeServiceResponseModel model) {
        List<HomeServiceResponseItemModel> merge = new ArrayList<>();
        // The loop does not check model or getData() for null, so a null value for either throws a
        // NullPointerException.
        for (HomeServiceResponseDataModel item : model.getData()) {
            // A null or empty group type never matches, and the comparison is case-sensitive.
            if (!TextUtils.isEmpty(item.getGroupType()) && "default".equals(item.getGroupType())) {
                List<HomeServiceResponseItemModel> sub = item.getList();
                if (!CollectionUtils.isEmpty(sub)) {
                    merge.addAll(sub);
                }
            }
        }
        // A new list is built on every call, and an empty result is still passed to the adapter.
        adapter.setItems(merge);
    }


}
