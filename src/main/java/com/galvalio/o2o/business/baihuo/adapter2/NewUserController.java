/*
 * Binds new-user data into its container, hiding the container when the data is null or its goods
 * list is empty, and otherwise picking a layout by goods count. One or two goods show a
 * single-item panel with a countdown and prices; one item links to the detail page and two link to
 * the ad. Three or more show a row of at most three item views filled by NewUserItemBinder, plus a
 * "more" entry. activeCountDown persists across bind calls, so each new single-panel bind cancels
 * the previous timer. Each countdown state is pushed to FlashBuyManager.
 */
package com.galvalio.o2o.business.baihuo.adapter2;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.baihuo.grid.ViewBinder;
import com.galvalio.o2o.business.baihuo.helper.PriceFormatter;
import com.galvalio.o2o.business.baihuo.model.NewUserData;
import com.galvalio.o2o.business.baihuo.model.NewUserItemModel;
import com.galvalio.o2o.business.baihuo.view.BaihuoDetailNewUserContainer;
import com.galvalio.o2o.business.baihuo.view.NewUserItemView;
import com.galvalio.o2o.business.baihuo.view.NewUserTimerView;
import com.galvalio.o2o.business.flashbuy.FlashBuyManager;
import com.galvalio.o2o.business.flashbuy.model.GoodsModel;
import com.galvalio.o2o.ffcommon.helper.CountDown;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;

import java.util.List;

/**
 * 新人专享控制器
 *
 */
public class NewUserController implements ViewBinder<BaihuoDetailNewUserContainer, NewUserData> {

    /**
     * Holds the callback of the latest countdown and is replaced each time a countdown starts.
     */
    private CountDown.CountDownListener countDownCallback;
    /**
     * The most recently created countdown, cancelled before a new one is created.
     */
    private CountDown activeCountDown;
    /**
     * Notified at the end of every countdown phase when non-null.
     */
    private FlashEndListener listener;

    @Override
    public void bind(BaihuoDetailNewUserContainer container, final NewUserData newUser) {
        // A non-null newUser must also return a non-null getNewUser(), since that call is made
        // before the list check.
        if (newUser != null && !CollectionUtils.isEmpty(newUser.getNewUser().getGoodsList())) {
            final List<GoodsModel> goodsList = newUser.getNewUser().getGoodsList();
            container.setVisibility(View.VISIBLE);

            if(goodsList.size() > 0){
                // Clears item views from an earlier bind so a rebind does not stack new ones after
                // old ones.
                container.getGoodsContainer().removeAllViews();
            }
            // For example, size 1 opens the detail page, size 2 opens the ad, and size 5 shows the
            // row with "more" enabled and only items 0 to 2 added.
            switch (goodsList.size()) {
                case 1:
                    container.getLlMulti().setVisibility(View.GONE);
                    container.getRlSingle().setVisibility(View.VISIBLE);
                    // The timer starts only for the single-panel layouts; the multi layout neither
                    // starts nor cancels activeCountDown.
                    startTimer(container.getRlTimer(), newUser);
                    container.getSingleImg().loadImage(goodsList.get(0).getGoodsPic(), R.drawable.default_photo_small);
                    container.getSalePrice().setText(PriceFormatter.formatPrice("" + goodsList.get(0).getFinalPrice()));
                    // When the final and original prices are equal, the original price is hidden
                    // instead of struck through.
                    if (goodsList.get(0).getFinalPrice() == goodsList.get(0).getOriPrice()) {
                        container.getOriginalPrice().setVisibility(View.GONE);
                    } else {
                        container.getOriginalPrice().setText(container.getContext().getResources().getString(R.string.yuan, PriceFormatter.formatPrice("" + goodsList.get(0).getOriPrice())));
                    	// This must follow setText, because applyStrikethrough spans whatever text
                    	// the view currently holds.
                    	applyStrikethrough(container.getOriginalPrice());
                    }
                    container.getRlSingle().setOnClickListener(new GoodsDetailClickListener(this, goodsList));
                    break;
                case 2:
                    container.getLlMulti().setVisibility(View.GONE);
                    container.getRlSingle().setVisibility(View.VISIBLE);
                    startTimer(container.getRlTimer(), newUser);
                    container.getSingleImg().loadImage(goodsList.get(0).getGoodsPic(), R.drawable.default_photo_small);
                    container.getSalePrice().setText(PriceFormatter.formatPrice("" + goodsList.get(0).getFinalPrice()));
                    if (goodsList.get(0).getFinalPrice() == goodsList.get(0).getOriPrice()) {
                        container.getOriginalPrice().setVisibility(View.GONE);
                    } else {
                        container.getOriginalPrice().setText(container.getContext().getResources().getString(R.string.yuan, PriceFormatter.formatPrice("" + goodsList.get(0).getOriPrice())));
                    	applyStrikethrough(container.getOriginalPrice());
                    }
                    // With two goods the panel still shows only item 0, but a click goes to the
                    // ad.
                    container.getRlSingle().setOnClickListener(new AdJumpClickListener(this, newUser, goodsList));
                    break;
                default:
                    container.getLlMulti().setVisibility(View.VISIBLE);
                    container.getRlSingle().setVisibility(View.GONE);
                    // Exactly three goods hide the right-hand text and disable the "more" view,
                    // while four or more show it and enable it; the click listener is attached in
                    // both cases.
                    if (goodsList.size() == 3) {
                        container.getModelAndMoreView().getTvRight().setVisibility(View.GONE);
                        container.getModelAndMoreView().setEnabled(false);
                    } else {
                        container.getModelAndMoreView().getTvRight().setVisibility(View.VISIBLE);
                        container.getModelAndMoreView().setEnabled(true);
                    }
                    container.getModelAndMoreView().setOnClickListener(new MoreClickListener(this, newUser));

                    for (int i = 0; i < goodsList.size(); i++) {
                        // Caps the row at three views; with five goods, indices 0, 1 and 2 are
                        // added and 3 and 4 are skipped.
                        if (i <= 2) {
                            GoodsModel goodsModel = goodsList.get(i);
                            NewUserItemView newUserItemView = NewUserItemView.inflate(container.getGoodsContainer());
                            new NewUserItemBinder(newUser.getNewUser().getAdId()).bind(newUserItemView, goodsModel);
                            // A View keeps one OnClickListener, so this replaces the
                            // NewUserItemClickListener the binder just set; swapping these two
                            // lines would change which handler runs.
                            newUserItemView.setOnClickListener(new GoodsItemClickListener(this, goodsModel));
                            // Zero width with weight 1 splits the row equally among the added item
                            // views.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                            container.getGoodsContainer().addView(newUserItemView, layoutParams);
                        }
                    }

                    break;
            }

        } else {
            // The non-empty path sets the container back to VISIBLE.
            container.setVisibility(View.GONE);
        }

    }


    private void startTimer(final NewUserTimerView timerView, NewUserData newUser) {
        startFlashCountdown(newUser.getNewUser().getAdInfo(), timerView);
    }

    /**
     * 启动倒计时操作
     */
    private void startFlashCountdown(NewUserItemModel.AdInfoEntity adInfo, final NewUserTimerView timerView) {
        // Cancelling first ensures only one countdown ticks into the timer views after a rebind.
        if (activeCountDown != null) {
            activeCountDown.cancel();
        }
        final CountDown countDown = new CountDown(adInfo.getStartTime(), adInfo.getEndTime(), adInfo.getServerTime());
        activeCountDown = countDown;
        // The state is published before the check, so FlashBuyManager sees it even when the sale
        // is already over.
        FlashBuyManager.getInstance().setValue(countDown.getState());
        // state 2: the sale is over
        if (countDown.getState() != 2) {
            countDownCallback = new CountDown.CountDownListener() {

                @Override
                public void onTick(long time) {
                    // state 0: counting down to the start
                    if (countDown.getState() == 0) {
                        timerView.showSalesInfo(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_start), time);
                    } else {
                        timerView.showSalesInfo(ResourceUtils.getString(R.string.plaza_detail_flash_buy_time_end), time);
                    }
                }

                @Override
                public void onFinish() {
                    // After a phase ends, the new state is published; if it is still not 2 the
                    // same countdown starts again, otherwise the game-over view is shown.
                    countDown.cancel();
                    FlashBuyManager.getInstance().setValue(countDown.getState());
                    if (countDown.getState() != 2) {
                        countDown.start();
                    } else {
                        timerView.showGameOver();
                    }
                    // Fires on every finish, whether the countdown restarts or ends.
                    if(listener != null)
                        listener.onFlashEnd();
                }
            };
            countDown.setListener(countDownCallback);
            countDown.setTickInterval(1000);
            FlashBuyManager.getInstance().setValue(countDown.getState());
            countDown.start();
        } else {
            timerView.showGameOver();
        }
    }

    private void applyStrikethrough(TextView originalPriceTxt) {
    	// Null views and empty text return without any change.
    	if(null == originalPriceTxt) {
    		return;
    	}
    	String originalPriceContent = originalPriceTxt.getText().toString();
    	if(TextUtils.isEmpty(originalPriceContent)) {
    		return;
    	}
    	
        SpannableString sps = new SpannableString(originalPriceContent);
        // The span covers the whole string: for "¥99" it covers indices 0 to 3, with both ends
        // exclusive.
        sps.setSpan(new StrikethroughSpan(), 0, originalPriceContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        originalPriceTxt.setText(sps);
    }
    
    /**
     * Invoked from the countdown's onFinish callback.
     */
    public interface FlashEndListener {
        void onFlashEnd();
    }
}
