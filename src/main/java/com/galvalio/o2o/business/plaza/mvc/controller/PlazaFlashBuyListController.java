/*
 * Fills a horizontal list with flash-sale goods and routes taps on it. bind keeps the model in
 * flashBuyList and builds the adapter, and onItemClick indexes that same field by position, so a
 * tap is only handled after a bind. A tapped item is tracked, then either shows the game-over
 * dialog when FlashBuyManager holds state 2 or opens the goods detail page in an H5 client. A null
 * entry opens the plaza's flash-sale list instead.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.galvalio.basecore.commonUI.widget.sliding.SlidingHorizontalListView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyListModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyTimeModel;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.plaza.adapter.PlazaFlashBuyGoodsAdapter;
import com.galvalio.o2o.business.plaza.fragment.PlazaDetailFragment;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaFlashBuyView;
import com.galvalio.o2o.h5.ShadowH5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.flashbuy.FlashBuyService;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.uicomp.widget.listview.horizontal.AdapterView;

import java.util.List;

/**
 * @ClassName: PlazaFlashBuyListController
 * @Description: 广场秒杀
 */
public class PlazaFlashBuyListController extends
        BaseBinder<PlazaFlashBuyView, FlashBuyListModel> implements AdapterView.OnItemClickListener {

    /**
     * 秒杀数据
     */
    private FlashBuyListModel flashBuyList;

    @Override
    public void bind(PlazaFlashBuyView view, FlashBuyListModel data) {
        // Null or empty input returns before removeAllViews, so whatever was bound before stays on
        // screen.
        if (view == null || data == null || CollectionUtils.isEmpty(data.getList())) {
            return;
        }
        view.removeAllViews();
        this.flashBuyList = data;
        bindFlashBuy(view, data);
    }

    private void bindFlashBuy(PlazaFlashBuyView view, FlashBuyListModel data) {
        PlazaFlashBuyGoodsAdapter adapter = new PlazaFlashBuyGoodsAdapter();
        List<GoodsModel> list = this.flashBuyList.getList();
        // 4个以上添加查看更多按钮
        if (list != null && list.size() > 4 && list.get(list.size() - 1) != null) {
            // More than four goods get a trailing null entry that onItemClick treats as the
            // see-more cell. Checking the last element first keeps a rebind of the same model from
            // appending a second null; for example, five goods give six cells.
            list.add(null);
        }
        adapter.setData(list);
        adapter.setData(this.flashBuyList.getList());

        // bind's removeAllViews clears the container first, so the list view is set up and added
        // back on each bind.
        SlidingHorizontalListView stillistView = view.getStillistView();
        stillistView.setSlideable(false);
        stillistView.setAdapter(adapter);
        stillistView.setSelector(new ColorDrawable(0));
        stillistView.setOnItemClickListener(this);
        view.addView(stillistView);
    }

    private void showGameOverDialog(View view) {
        AlertDialog.Builder build = new AlertDialog.Builder(view.getContext());
        build.setMessage(ResourceUtils
                .getString(R.string.flash_buy_game_over));
        build.setNeutralButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 点击按钮后对话框自动关闭
            }
        });
        build.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 点击进入秒杀界面
        GoodsModel val = this.flashBuyList.getList().get(position);
        if (val != null) { // 跳商品详情
            //秒杀入口位置打点
            PlazaDetailTracker.trackSeckill(val.getId(), position + "");
            // The value is written by PlazaFlashBuyTitleController's countdown, where state 2 is
            // the one that shows game over, so a tap then only shows the dialog.
            if (FlashBuyManager.getInstance().getValue() == 2) {
                showGameOverDialog(view);
            } else {
                // The marker is joined with &, so the detail URL is expected to carry a query
                // string already; H5Pages.DEFAULT_URL wraps the result before it opens in
                // ShadowH5Activity.
                String url = val.getDetailUrl() + "&fspmid=MALL_PLAZADETAIL_SECKILL";
                H5Service.getH5Service()
                        .createWebClient(view.getContext())
                        .withActivity(ShadowH5Activity.class).withUrl(H5Pages.DEFAULT_URL.getUrl(url))
                        .withSource("MALL_PLAZADETAIL_SW").open();
            }
        } else {

            //点击查看更多项，只有city和plaza信息。
            FlashBuyTimeModel timeMode = flashBuyList.getAdInfo();
            // Missing ad info gives an empty package id instead of null. City, plaza and plaza
            // name come from shared state rather than from the model.
            String pkgName = timeMode == null? "":timeMode.getAdId();
            String cityId = PlazaManager.getInstance().getCurrentCityId();
            String plazaId = PlazaManager.getInstance().getCurrentPlazaId();

            FlashBuyService.getInstance().getApi().openFlashBuyListForPlaza(view.getContext(), pkgName, cityId, plazaId, PlazaDetailFragment.plazaName);

        }
    }

}
