/*
 * Shows a plaza's supported buttons as a horizontally scrolling RecyclerView. After inflation the
 * list gets a horizontal LinearLayoutManager and an item decoration. setData later copies the
 * plaza's identity fields and the button list into one PlazaDetailIconInfoModel and hands it to a
 * new adapter, whose detail mode follows the market flag. setMarket must be called before setData
 * for the flag to reach the adapter, because the flag is read only while the adapter is built.
 */
package com.galvalio.o2o.business.plaza.modelview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.adapter.PlazaDetailIconV1Adapter;
import com.galvalio.o2o.business.plaza.model.PlazaDetailButtonModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailIconInfoModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailInfoModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.List;

/**
 * 广场详情icon列表
 */
public class PlazaDetailIconViewPagerGroup extends LinearLayout implements ViewProvider {

    private RecyclerView recyclerView;
    private PlazaDetailIconV1Adapter adapter;
    private LinearLayoutManager layoutManager;

    /**
     * Read only inside setData; changing it afterwards does not affect an adapter that is already
     * attached.
     */
    private boolean market;
    public void setMarket(boolean market) {
        this.market = market;
    }


    public PlazaDetailIconViewPagerGroup(Context context) {
        super(context);
    }

    public PlazaDetailIconViewPagerGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflates plaza_detail1_icon_view under the given parent and casts the root, so the layout's
     * root element must be this class or the cast throws.
     */
    public static PlazaDetailIconViewPagerGroup inflate(ViewGroup viewGroup) {
        return (PlazaDetailIconViewPagerGroup) ViewInflater.inflate(viewGroup, R.layout.plaza_detail1_icon_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.addItemDecoration(new ShoppingDirectoryItemDecoration());
        recyclerView.setLayoutManager(layoutManager);
    }


    /**
     * Returns without touching the list when plaza info is missing or the button list is empty, so
     * any adapter set by an earlier call stays on screen. Each successful call builds a fresh
     * adapter instead of updating the old one.
     */
    public void setData(PlazaDetailSummaryDataModel.PlazaDetailSummaryModel model) {
        PlazaDetailInfoModel plazaInfo = model.getPlazaInfo();
        if (plazaInfo == null || CollectionUtils.isEmpty(model.getSupportBtns())) {
            return;
        }

        List<PlazaDetailButtonModel> btns = model.getSupportBtns();
        PlazaDetailIconInfoModel iconInfo = new PlazaDetailIconInfoModel();
        iconInfo.setPlazaId(plazaInfo.getPlazaId());
        iconInfo.setBaseUrl(plazaInfo.getBaseUrl());
        iconInfo.setBeaconDeployer(plazaInfo.getBeaconDeployer());
        iconInfo.setBizId(plazaInfo.getBizId());
        iconInfo.setMemberCardIsReg(plazaInfo.getMemberCardIsReg());
        iconInfo.setSupportBtns(btns);

        adapter = new PlazaDetailIconV1Adapter(getContext(), iconInfo);
        adapter.setDetailMode(market);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public View getView() {
        return this;
    }
}
