/*
 * Fills up to three fixed goods tiles of the plaza summary from the summary model's flash-buy
 * list. bind stamps each item with its position, binds the matching tile and sets the visibility
 * of tiles two and three; items past the third are stamped but never shown. bindItem fills text,
 * prices and picture, attaches a PlazaFlashBuySummaryController$1 listener and records an
 * exposure. showGameOverDialog is package-visible so that listener can call it.
 */
package com.galvalio.o2o.business.plaza.mvc.controller;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.model.PlazaDetailFlashBuyModel;
import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import com.galvalio.o2o.business.plaza.modelview.PlazaFlashBuyView;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.business.plaza.view.PlazaFlashBuyItemV1View;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

public class PlazaFlashBuySummaryController extends BaseBinder<PlazaFlashBuyView, PlazaDetailSummaryDataModel> {

    @Override
    public void bind(PlazaFlashBuyView view, PlazaDetailSummaryDataModel data) {
        if (data == null || data.getData() == null || CollectionUtils.isEmpty(data.getData().getFashbuy())) {
            return;
        }
        List<PlazaDetailFlashBuyModel> flashBuyData = data.getData().getFashbuy();
        int length = flashBuyData.size();
        // Every index runs its case in order, so the last case reached decides visibility: with
        // two items, tile 2 ends VISIBLE and tile 3 GONE. Tile 1's visibility is never changed
        // here.
        for (int i = 0; i < length; i++) {
            PlazaDetailFlashBuyModel item = flashBuyData.get(i);
            // index becomes the position as a string, "0" to "n-1", later sent with
            // trackSuperProduct and trackSuperProductSw.
            item.index = String.valueOf(i);     //楼层
            switch (i) {
                case 0:
                    bindItem(view.getItemView1(), item);
                    view.getItemView2().setVisibility(View.GONE);
                    view.getItemView3().setVisibility(View.GONE);
                    break;
                case 1:
                    bindItem(view.getItemView2(), item);
                    view.getItemView2().setVisibility(View.VISIBLE);
                    view.getItemView3().setVisibility(View.GONE);
                    break;
                case 2:
                    bindItem(view.getItemView3(), item);
                    view.getItemView2().setVisibility(View.VISIBLE);
                    view.getItemView3().setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 加载超级单品数据
     */
    private void bindItem(final PlazaFlashBuyItemV1View view, final PlazaDetailFlashBuyModel item) {
        Context context = view.getContext();
        if (item != null) {
            view.getName().setVisibility(View.VISIBLE);
            view.getOriginalPrice().setVisibility(View.VISIBLE);
            view.getSalePrice().setVisibility(View.VISIBLE);
            view.getName().setText(item.goodsName);
            view.getPicture().loadImage(item.goodsPic, R.drawable.default_photo_small);

            // Both prices go through the plaza_yuan format string. setFlags replaces the original
            // price Paint's other flags with the strike-through flag alone.
            view.getOriginalPrice().setText(context.getResources().getString(R.string.plaza_yuan, item.oriPrice));
            view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            view.getSalePrice().setText(context.getResources().getString(R.string.plaza_yuan, item.finalPrice));
        } else {
            // A null item hides text as INVISIBLE rather than GONE, keeping the tile's size, and
            // shows the more icon in place of a goods picture.
            view.getName().setVisibility(View.INVISIBLE);
            view.getOriginalPrice().setVisibility(View.INVISIBLE);
            view.getSalePrice().setVisibility(View.INVISIBLE);
            view.getPicture().loadImage("", R.drawable.flash_buy_icon_more);
        }

        // 添加点击事件
        view.setOnClickListener(new PlazaFlashBuySummaryController$1(this, item, view));
        //商品上报
        PlazaDetailTracker.trackSuperProductSw(item.id, item.index);
    }

    /**
     * Package-private and final so the click listener class in this package can reach it; the
     * dialog is built on the tile view's Context.
     */
    final void showGameOverDialog(View view) {
        AlertDialog.Builder build = new AlertDialog.Builder(view.getContext());
        build.setMessage(ResourceUtils
                .getString(R.string.flash_buy_game_over));
        build.setNeutralButton(R.string.ok,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // 点击按钮后对话框自动关闭
                    }
                });
        build.show();
    }
}
