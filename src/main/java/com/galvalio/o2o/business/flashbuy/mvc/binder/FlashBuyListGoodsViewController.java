/*
 * Fills one flash-sale list row from a GoodsModel and drives the row's buy button by the scene
 * state that FlashBuyAlarmManager returns for the scene id. bind stores the view context and the
 * goods, then draws the name, picture, prices and sold-share bar, and then picks the button state.
 * The button's listeners later call back into toggleAlarm. It sends a FlashBuyAlarmStatusRequest
 * and, on success, swaps the button between its open-alarm and cancel-alarm looks. Call
 * setSceneInfo before bind, since every state lookup reads the scene id.
 */
package com.galvalio.o2o.business.flashbuy.mvc.binder;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.flashbuy.FlashBuyAlarmManager;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.business.flashbuy.model.FlashBuyAlarmStatusModel;
import com.galvalio.o2o.business.flashbuy.model.FlashBuySceneInfo;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.business.flashbuy.mvc.view.FlashBuyNewListItemView;
import com.galvalio.o2o.business.flashbuy.request.FlashBuyAlarmStatusRequest;
import com.galvalio.o2o.business.flashbuy.utils.FlashBuyStatistics;
import com.mirero.mvc.BaseBinder;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.DataCallback;

public class FlashBuyListGoodsViewController extends BaseBinder<FlashBuyNewListItemView, GoodsModel> {

    /**
     * Set in bind and read later by the button helpers, the click listeners and the request
     * callback; it stays null until the first bind.
     */
    Context context;
    FlashBuySceneInfo sceneInfo;
    /**
     * Refers to the goods passed to the latest bind call; toggleAlarm updates this object rather
     * than looking up goodsId.
     */
    private GoodsModel goods;

    /**
     * Returns this so the call can be chained after construction.
     */
    public FlashBuyListGoodsViewController setSceneInfo(FlashBuySceneInfo sceneInfo) {
        this.sceneInfo = sceneInfo;
        return this;
    }


    @Override
    public void bind(FlashBuyNewListItemView view, GoodsModel goods) {
        // Storing the field first matters: updateBuyButton and the apply helpers read
        // this.context, not the local copy declared below.
        context = view.getContext();
        this.goods = goods;
        Context context = view.getContext();
        view.getName().setText(goods.getGoodsName());
        view.getPicture().loadImage(goods.getGoodsPic(), R.drawable.home_image_default);

        //原价加删除线
        view.getOriginalPrice().setText(context.getResources().getString(R.string.yuan, "" + goods.getOriPrice()));
        // Paint.setFlags replaces the whole flag set, so strike-through becomes the only paint
        // flag on this view.
        view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        view.getSalePrice().setText(context.getResources().getString(R.string.yuan, "" + goods.getFinalPrice()));

        updateStockBarVisibility(context, view);

        // 进度条显示已售出占总库存的百分比
        view.getFirstBar().setMax(100);
        // The guard avoids dividing by zero. With a zero total the bar reads 0 and the percent
        // text is left as it was. Example: a total of 200 and a stock of 50 give (200-50)/200 =
        // 0.75, so progress is 75 and the text is 75%.
        if (goods.getStockTotalNum() > 0) {
            float remain = (float)(goods.getStockTotalNum() - goods.getStockNum()) / (float)goods.getStockTotalNum();
            view.getFirstBar().setProgress((int)(remain * 100));
            // The int cast truncates, so 0.756 shows as 75, not 76.
            view.getRemain().setText(ResourceUtils.getString(R.string.flash_buy_stock_percent, new Object[] { String.format("%d", (int)(remain * 100)) }) + "%");
        } else {
            view.getFirstBar().setProgress(0);
        }

        updateBuyButton(context, view.getBuy(), goods);

        // Runs on every bind, so a row that is bound again is logged again.
        FlashBuyStatistics.logSeckillListOutSw(goods.getId(), String.valueOf(goods.getIndex()));
    }

    private void updateStockBarVisibility(Context context, FlashBuyNewListItemView view) {
        // Values 0 and 1111 hide the bar and the percent, and 1 and 2 show them. Any other value
        // leaves their visibility as it was.
        switch (FlashBuyAlarmManager.getInstance().get(sceneInfo.getSceneId())) {
        case 0:
        case 1111: {
            view.getFirstBar().setVisibility(View.GONE);
            view.getRemain().setVisibility(View.GONE);
        }
            break;

        case 1:
        case 2: {
            view.getFirstBar().setVisibility(View.VISIBLE);
            view.getRemain().setVisibility(View.VISIBLE);
        }
            break;
        }
    }

    private void updateBuyButton(Context context, TextView buy, GoodsModel goods) {
        switch (FlashBuyAlarmManager.getInstance().get(sceneInfo.getSceneId())) {
        case 0:
        case 1111: {
                // Only 0 counts as having no alarm; any other alarmStatus shows the cancel-alarm
                // state.
                if (goods.getAlarmStatus() == 0) { //此商品还未设置提醒
                    applyOpenAlarmState(goods.getId(), buy);
                } else { //此商品已设置提醒
                    applyCancelAlarmState(goods.getId(), buy);
                }
            }
            break;

        case 1:
            // A stock of zero or below falls to the sold-out branch.
            if (goods.getStockNum() > 0) { //可以购买的状态
                buy.setEnabled(true);
                buy.setText(context.getString(R.string.flash_buy_start_buy));
                buy.setBackgroundResource(R.drawable.std_btn_round_pay);
                buy.setTextColor(this.context.getResources().getColorStateList(R.color.std_btn_txt_color));
                // A new listener is attached on each bind, replacing the one from any earlier
                // goods shown in this view.
                buy.setOnClickListener(new GoodsDetailClickListener(this, goods));
            } else { //已抢光的状态
                buy.setEnabled(false);
                buy.setText(context.getString(R.string.flash_buy_buy_nothing));
                buy.setBackgroundResource(R.drawable.std_btn_round_positive);
                buy.setTextColor(this.context.getResources().getColorStateList(R.color.std_btn_txt_color));
                buy.setOnClickListener(null); // 不可点击
            }
            break;

        case 2: { //已结束的状态
                buy.setEnabled(false);
                buy.setBackgroundResource(R.drawable.std_btn_round_positive);
                buy.setTextColor(this.context.getResources().getColorStateList(R.color.std_btn_txt_color));
                buy.setText(context.getString(R.string.flash_buy_game_over_text));
                buy.setOnClickListener(null); // 不可点击
            }
            break;
        }
    }

    /**
     * notifyStatus 1 turns the alarm on and any other value turns it off; the button is redrawn
     * only after the server reports success.
     */
    void toggleAlarm(final String goodsId, final int notifyStatus, final TextView button) {
        // Without a login the login screen opens and nothing else changes, neither the goods
        // status nor the button.
        if (!WandaAccountManager.getInstance().isLogin()) {
            LoginActivity.launch(context);
            return;
        }

        // The goods status is changed before the request is sent, so it already holds the new
        // value even if the request later fails.
        if (notifyStatus == 1) { //开启提醒
            goods.setAlarmStatus(1);
        } else { //取消提醒
            goods.setAlarmStatus(0);
        }

        FlashBuyAlarmStatusRequest request = new FlashBuyAlarmStatusRequest();
        request.setPlazaId(FlashBuyManager.getInstance().getText());
        request.setSceneId(sceneInfo.getSceneId());
        request.setGoodsId(goodsId);
        request.setPlazaId(FlashBuyManager.getInstance().getText());
        request.setNotifyStatus(notifyStatus);
        request.setDataCallback(new DataCallback() {

            @Override
            public void onDataCallback(Object data) {
                handleAlarmStatus((FlashBuyAlarmStatusModel)data);
            }


            public void handleAlarmStatus(FlashBuyAlarmStatusModel model) {
                // A null model, a non-success status, missing data or an isSuccess other than 1
                // all leave the button as it is.
                if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
                    if (model.getData().getIsSuccess() == 1) { //is_success=0 --> 设置提醒/取消失败；is_success=1 --> 成功
                        if (notifyStatus == 1) { //开启提醒
                            // The toast shows getAlarmTime() divided by 1000 and then by 60; the
                            // button then switches to offering cancel.
                            Toast.makeText(context, context.getString(R.string.flash_buy_open_alarm_success, "" + sceneInfo.getAlarmTime() / 1000 / 60), Toast.LENGTH_LONG).show();
                            applyCancelAlarmState(goodsId, button);
                        } else { //取消提醒
                            Toast.makeText(context, context.getString(R.string.flash_buy_cancel_alarm_success), Toast.LENGTH_SHORT).show();
                            applyOpenAlarmState(goodsId, button);
                        }
                    }
                }
            }
        });

        request.build().execute();
    }

    /**
     * Marks the button selected and wires an OpenAlarmClickListener, whose click calls toggleAlarm
     * with 1.
     */
    private void applyOpenAlarmState(String goodsId, final TextView button) {
        button.setBackgroundResource(R.drawable.std_btn_round_positive);
        button.setTextColor(context.getResources().getColorStateList(R.color.std_btn_txt_color));
        button.setText(context.getString(R.string.flash_buy_open_alarm));
        button.setSelected(true);
        button.setOnClickListener(new OpenAlarmClickListener(this, goodsId, button));
    }

    /**
     * Deselects the button and wires a CancelAlarmClickListener, whose click calls toggleAlarm
     * with 0.
     */
    private void applyCancelAlarmState(String goodsId, final TextView button) {
        button.setBackgroundResource(R.drawable.std_btn_round_negative);
        button.setTextColor(context.getResources().getColorStateList(R.color.std_btn_txt_color_reverse));
        button.setText(context.getString(R.string.flash_buy_cancel_alarm));
        button.setSelected(false);
        button.setOnClickListener(new CancelAlarmClickListener(this, goodsId, button));
    }
}
