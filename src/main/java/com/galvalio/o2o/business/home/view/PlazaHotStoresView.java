package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.home.adapter.PlazaHotStoresAdapter;
import com.galvalio.o2o.business.home.widget.HomeLinearLayoutManager;
import com.galvalio.o2o.business.plaza.model.PlazaStoreDataModel;

import java.util.List;

/**
 * 热门商铺 section of the plaza home page: a title over the list of the plaza's hot stores.
 */
public class PlazaHotStoresView extends LinearLayout {

    private TextView titleView;
    private RecyclerView storeList;
    private final PlazaHotStoresAdapter adapter = new PlazaHotStoresAdapter();
    private String plazaId;
    private String plazaName;

    public PlazaHotStoresView(Context context) {
        super(context);
        init();
    }

    public PlazaHotStoresView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        titleView = new TextView(getContext());
        titleView.setText("热门商铺");
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        storeList = new RecyclerView(getContext());
        // The page scrolls as a whole, so the list itself does not.
        storeList.setLayoutManager(new HomeLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        storeList.setNestedScrollingEnabled(false);
        storeList.setAdapter(adapter);
        addView(storeList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows the given stores of the plaza. */
    public void setHotStores(List<PlazaStoreDataModel.DataBean> stores, String plazaId, String plazaName) {
        this.plazaId = plazaId;
        this.plazaName = plazaName;
        adapter.setStores(stores);
        adapter.notifyDataSetChanged();
    }

    public String getPlazaId() {
        return plazaId;
    }

    public String getPlazaName() {
        return plazaName;
    }

    public TextView getTitleView() {
        return titleView;
    }
}
