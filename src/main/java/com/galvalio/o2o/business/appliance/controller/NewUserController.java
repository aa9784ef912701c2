/*
 * Binds the new-user goods section and picks one of two layouts by list size. One or two goods use
 * the single-product block for the first item, with a countdown timer and prices; three or more
 * use the multi row, filled with at most three inflated item views. Each branch attaches one of
 * the click listeners found alongside this class. Only one countdown stays active per controller:
 * currentCountDown is cancelled before a new one starts. Its state is published to FlashBuyManager
 * on creation and whenever a phase ends.
 */
package com.galvalio.o2o.business.appliance.controller;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.appliance.controller.binder.ItemBinder;
import com.galvalio.o2o.business.appliance.helper.PriceFormatter;
import com.galvalio.o2o.business.appliance.model.NewUserItemModel;
import com.galvalio.o2o.business.appliance.model.NewUserModel;
import com.galvalio.o2o.business.appliance.view.DianqiDetailNewUserContainer;
import com.galvalio.o2o.business.baihuo.view.NewUserItemView;
import com.galvalio.o2o.business.baihuo.view.NewUserTimerView;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * Description：新人专享模块ViewController
 */
public class NewUserController implements ItemBinder<DianqiDetailNewUserContainer, NewUserModel> {

    /**
     * Holds the tick and finish callbacks of the countdown started most recently; it is replaced
     * on each startCountdown that does not begin in state 2.
     */
    private CountDown.CountDownListener timerListener;

    /**
     * The CountDown started by the last bind, cancelled before a new one starts.
     */
    private CountDown currentCountDown;

    /**
     * Only notified from the countdown's onFinish, and only when non-null.
     */
    private CountdownListener countdownListener;

    @Override
    public void bind(DianqiDetailNewUserContainer view, NewUserModel model) {
        // A null model or an empty goods list hides the whole container; the list is read through
        // getNewUser(), so that must be non-null whenever model is.
        if (model == null || CollectionUtils.isEmpty(model.getNewUser().getGoodsList())) {
            view.setVisibility(View.GONE);
            return;
        }
        view.setVisibility(View.VISIBLE);

        List<GoodsModel> goodsList = model.getNewUser().getGoodsList();

        if (goodsList.size() > 0) {
            // The container is emptied before any inflation, so repeated binds do not append
            // duplicate item views.
            view.getGoodsContainer().removeAllViews();
        }

        switch (goodsList.size()) {
            // For one good, a click on the single block opens that good's detail page.
            case 1:
                //一个商品展示按全部1个商品展示
                view.getLlMulti().setVisibility(View.GONE);
                view.getRlSingle().setVisibility(View.VISIBLE);
                bindTimer(view.getRlTimer(), model);
                view.getSingleImg().loadImage(goodsList.get(0).getGoodsPic(), R.drawable.default_photo_small);
                view.getSalePrice().setText(PriceFormatter.formatPrice(goodsList.get(0).getFinalPrice() + ""));
                // When the final price equals the original, the original price is hidden;
                // otherwise it is shown as a yuan string with a strike-through.
                if(goodsList.get(0).getFinalPrice() == goodsList.get(0).getOriPrice()) {
                    view.getOriginalPrice().setVisibility(View.GONE);
                } else {
                    view.getOriginalPrice().setText(view.getContext().getResources().getString(R.string.yuan, PriceFormatter.formatPrice(goodsList.get(0).getOriPrice() + "")));
                    // Must follow setText, because the span covers only the text present when it
                    // is applied.
                    strikeThroughPrice(view.getOriginalPrice());
                }
                view.getRlSingle().setOnClickListener(new SingleGoodsClickListener(this, goodsList));
                break;
            // For two goods, only the first is drawn in the single block, and a tap opens the ad
            // page instead of a detail page.
            case 2:
                view.getLlMulti().setVisibility(View.GONE);
                view.getRlSingle().setVisibility(View.VISIBLE);
                bindTimer(view.getRlTimer(), model);
                view.getSingleImg().loadImage(goodsList.get(0).getGoodsPic(), R.drawable.default_photo_small);
                view.getSalePrice().setText(PriceFormatter.formatPrice(goodsList.get(0).getFinalPrice() + ""));
                if(goodsList.get(0).getFinalPrice() == goodsList.get(0).getOriPrice()) {
                    view.getOriginalPrice().setVisibility(View.GONE);
                } else {
                    view.getOriginalPrice().setText(view.getContext().getResources().getString(R.string.yuan, PriceFormatter.formatPrice(goodsList.get(0).getOriPrice() + "")));
                    strikeThroughPrice(view.getOriginalPrice());
                }
                view.getRlSingle().setOnClickListener(new AdClickListener(this, model));
                break;
            default:
                view.getLlMulti().setVisibility(View.VISIBLE);
                view.getRlSingle().setVisibility(View.GONE);
                // With exactly three goods all of them fit, so the "more" text is hidden and the
                // header is disabled; four or more keep it visible and enabled.
                if (goodsList.size() == 3) {
                    view.getModelAndMoreView().getTvRight().setVisibility(View.GONE);
                    view.getModelAndMoreView().setEnabled(false);
                } else {
                    view.getModelAndMoreView().getTvRight().setVisibility(View.VISIBLE);
                    view.getModelAndMoreView().setEnabled(true);
                }
                view.getModelAndMoreView().setOnClickListener(new MoreGoodsClickListener(this, model));
                for (int i = 0; i < goodsList.size(); i++) {
                    // Caps the row at indexes 0 to 2. For example, a list of five adds three views
                    // and stops when i reaches 3.
                    if (i > 2) {
                        break;
                    }
                    GoodsModel goodsModel = goodsList.get(i);
                    NewUserItemView newUserItemView = NewUserItemView.inflate(view.getGoodsContainer());
                    new NewUserItemBinder(model.getNewUser().getAdId()).bind(newUserItemView, goodsModel);
                    // A View keeps a single click listener, so this replaces the ItemClickListener
                    // that NewUserItemBinder.bind set one line earlier.
                    newUserItemView.setOnClickListener(new MultiGoodsClickListener(this, goodsModel));
                    // Width 0 with weight 1 divides the row's width equally among the added item
                    // views.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    view.getGoodsContainer().addView(newUserItemView, layoutParams);
                }
                break;
        }
    }

    private void bindTimer(NewUserTimerView view, NewUserModel newUserModel) {
        startCountdown(newUserModel.getNewUser().getAdInfo(), view);
    }

    private void startCountdown(NewUserItemModel.AdInfoEntity countdownInfo, final NewUserTimerView timerView) {
        // Stops the previous countdown so that an earlier bind's timer cannot keep ticking into a
        // view that has been rebound.
        if (currentCountDown != null) {
            currentCountDown.cancel();
        }
        final CountDown countDown = new CountDown(countdownInfo.getStartTime(), countdownInfo.getEndTime(), countdownInfo.getServerTime());
        currentCountDown = countDown;
        FlashBuyManager.getInstance().setValue(countDown.getState());
        // State 2 starts no timer and shows the game-over view at once. Any other state ticks
        // every second.
        if (2 != countDown.getState()) {
            timerListener = new CountDown.CountDownListener() {
                @Override
                public void onTick(long millisUntilFinished) {
                    // State 0 uses the flash-buy start label, and every other ticking state uses
                    // the end label, each shown with the remaining milliseconds.
                    if (countDown.getState() == 0) {
                        timerView.showSalesInfo(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_start), millisUntilFinished);
                    } else {
                        timerView.showSalesInfo(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_end), millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    // The finished countdown is cancelled and its new state republished. It
                    // restarts while the state is not 2, which lets a start phase roll into an end
                    // phase; once the state is 2 it shows game over.
                    countDown.cancel();
                    FlashBuyManager.getInstance().setValue(countDown.getState());
                    if(2 != countDown.getState()) {
                        countDown.start();
                    } else {
                        timerView.showGameOver();
                    }
                    //通知外层倒计时结束
                    if(countdownListener != null) {
                        countdownListener.onFinish();
                    }
                }
            };
            countDown.setListener(timerListener);
            // 1000 ms gives one onTick per second.
            countDown.setTickInterval(1000L);
            FlashBuyManager.getInstance().setValue(countDown.getState());
            countDown.start();
        } else {
            timerView.showGameOver();
        }

    }

    private void strikeThroughPrice(TextView textView) {
        // A null view or empty text is left untouched. Otherwise a StrikethroughSpan covers the
        // whole current text, from 0 to its length, exclusive at both ends.
        if(textView != null) {
            String text = textView.getText().toString();
            if(!TextUtils.isEmpty(text)) {
                SpannableString spannableString = new SpannableString(text);
                StrikethroughSpan span = new StrikethroughSpan();
                spannableString.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                textView.setText(spannableString);
            }
        }
    }


    public interface CountdownListener {
        void onFinish();
    }

}
