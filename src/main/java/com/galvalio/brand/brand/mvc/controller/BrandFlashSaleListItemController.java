/*
 * Binds one flash-sale goods row: it fills name, image, prices and stock, then picks the row's
 * buttons and click listeners from the model's timer status, notify flags and stock. bindItem is
 * the entry point from the MVC framework. bindItemView fills the plain fields and calls
 * applyItemState, which maps the model to a display index that applyButtonState turns into label
 * visibility, button look and listeners. The listener classes in this package call back into
 * subscribeNotify or openGoodsDetail. subscribeNotify sends a subscribe or unsubscribe request,
 * and handleNotifyResponse flips the model's isnotified value and redraws the buttons on success.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.brand.brand.model.BrandFlashSaleGoodsListModel.GoodsListDataModel.ListItemModel;
import com.galvalio.brand.brand.mvc.view.BrandFlashSaleListItemView;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.galvalio.o2o.h5.launch.H5Launcher;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.image.view.AsyncImageView;
import com.mirero.rpc.http.callback.DataCallback;

public class BrandFlashSaleListItemController extends BrandBaseController {

    @Override
    public void bindItem(ViewProvider view, BaseModel model) {
        // Casts without checking, so the caller must pass a BrandFlashSaleListItemView and a
        // ListItemModel or a ClassCastException follows.
        bindItemView((BrandFlashSaleListItemView) view, (ListItemModel) model);
    }

    /**
     * Values of model.getIsnotified(); applyItemState treats 2 like timer status 1, choosing the
     * buy or sold-out layout by stock.
     */
    private final int stateDefault = 0;
    private final int stateNotified = 1;
    private final int stateNotifyPending = 2;

    /**
     * Display indexes switched on in applyButtonState, alongside notifyIndexRemind,
     * notifyIndexEnded and notifyIndexClosed (3, 4, 5).
     */
    private final int buttonStateNone = 0;
    private final int buttonStateBuy = 1;
    private final int buttonStateSoldOut = 2;

    private final int remainVisibilityHidden = 0;
    private final int remainVisibilityShown = 1;

    private final int notifyIndexSubscribed = 2;
    private final int notifyIndexRemind = 3;
    private final int notifyIndexEnded = 4;
    private final int notifyIndexClosed = 5;

    /**
     * Holds the callback of the latest subscribeNotify call; each call replaces it.
     */
    private DataCallback<BrandFlashBuyNotificationResponseModel> notifyCallback;

    /**
     * A null model does nothing, leaving whatever the recycled row showed before in place.
     */
    public void bindItemView(final BrandFlashSaleListItemView view, ListItemModel model) {
        if (null != model) {
            // After the image loads, the picture's parent is made as tall as the picture is wide
            // when the picture is not square, so a 300 by 200 picture sets the parent height to
            // 300; a detached picture is skipped.
            view.getPicture().setImageLoadedListener(
                    new AsyncImageView.ImageLoadedListener() {

                @Override
                public void onImageLoaded(AsyncImageView asyncImageView, Bitmap bitmap) {
                    View parent = (View) asyncImageView.getParent();
                    if (null == parent) {
                        return;
                    }
                    int width = asyncImageView.getWidth();
                    int height = asyncImageView.getHeight();
                    if (width != height) {
                        ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
                        layoutParams.height = width;
                        parent.setLayoutParams(layoutParams);
                    }

                }
            });

            final Context context = view.getContext();

            view.getName().setText(model.getGoodsName());
            view.getPicture().loadImage(model.getGoodsPic(), R.drawable.default_photo_small);

            // The original price is hidden only when it is non-null and equals the final price: 99
            // and 99 hide it, while 129 and 99 show 129 struck through.
            if (null != model.getOriPrice() && model.getOriPrice().equals(model.getFinalPrice())) {
                view.getOriginalPrice().setVisibility(View.GONE);
            } else {
                view.getOriginalPrice().setVisibility(View.VISIBLE);
                view.getOriginalPrice().setText("" + model.getOriPrice());
            }
            // Strike-through is applied on every bind, whether or not the original price is
            // visible.
            view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            String priceStr = "" + model.getFinalPrice();
            view.getSalePrice().setText(buildPriceSpan(priceStr));

            view.getRemain().setText(context.getResources().getString(R.string.goods_remaid_label, model.getStockNum()));

            // Runs last, so the buttons reflect the model's current timer status, notify flags and
            // stock.
            applyItemState(context, view, model);

        }
    }

    @NonNull
    private Spannable buildPriceSpan(String priceStr) {
        Spannable span = new SpannableString(priceStr);
        span.setSpan(new AbsoluteSizeSpan(20), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Any timer status other than 0, 1 or 2 leaves the row's buttons and listeners as they were.
     * For example, status 1 with stock 5 gives index 3, where the buy button and row open details,
     * and status 1 with stock 0 gives index 4.
     */
    private void applyItemState(final Context context, final BrandFlashSaleListItemView view, final ListItemModel model) {
        // 设置购买按钮和提醒按钮的状态
        switch (model.getTimerStatus()) {
            case 2:// 秒杀结束
                applyButtonState(context, notifyIndexClosed, view, model);
                break;
            case 1:// 抢购中
                if (model.getStockNum() > 0) {
                    applyButtonState(context, notifyIndexRemind, view, model);
                } else {
                    applyButtonState(context, notifyIndexEnded, view, model);
                }
                break;
            case 0:// 未开始
                 //提醒未开启
                if (!model.isNotifyEnabled()) {
                    applyButtonState(context, buttonStateSoldOut, view, model);
                } else if (model.getIsnotified() == stateDefault) {
                    // The literals 0 and 1 select buttonStateNone and buttonStateBuy, the
                    // subscribe and unsubscribe layouts.
                    applyButtonState(context, 0, view, model);
                } else if (model.getIsnotified() == stateNotified) {
                    applyButtonState(context, 1, view, model);
                } else if (model.getIsnotified() == stateNotifyPending) {
                    if (model.getStockNum() > 0) {
                        applyButtonState(context, notifyIndexRemind, view, model);
                    } else {
                        applyButtonState(context, notifyIndexEnded, view, model);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Each index sets the remaining-stock label, the buy button's look and listener, and the row's
     * enabled flag and listener, replacing listeners from any earlier bind; an unknown index
     * changes nothing.
     */
    private void applyButtonState(final Context context, int index, final BrandFlashSaleListItemView view, final ListItemModel model) {
        switch (index) {
            case buttonStateSoldOut: {// 未开始且提醒未开启
                view.getRemain().setVisibility(View.GONE);
                view.getBuy().showDisabled();
                // The disabled-looking button still gets a listener that opens the detail page.
                view.getBuy().setOnClickListener(new ItemClickListener8(this, context, model));
                view.getListItemView().setEnabled(true);
                view.getListItemView().setOnClickListener(new ItemClickListener9(this, context, model));
            }
            break;
            case buttonStateNone://未开始
                view.getRemain().setVisibility(View.GONE);
                view.getBuy().showNormal();
                view.getBuy().setOnClickListener(new SubscribeClickListener4(this, context, view, model));
                view.getListItemView().setEnabled(true);
                view.getListItemView().setOnClickListener(new ItemClickListener5(this, context, model));
                break;
            case buttonStateBuy://已提醒
                view.getRemain().setVisibility(View.GONE);
                view.getBuy().showNormal();
                view.getBuy().setOnClickListener(new UnsubscribeClickListener6(this, context, view, model));
                view.getListItemView().setEnabled(true);
                view.getListItemView().setOnClickListener(new ItemClickListener7(this, context, model));
                break;
            case notifyIndexRemind://去购买
                view.getRemain().setVisibility(View.VISIBLE);
                view.getBuy().showNormal();
                view.getBuy().setOnClickListener(new BuyItemClickListener10(this, context, model));
                view.getListItemView().setEnabled(true);
                view.getListItemView().setOnClickListener(new BrandCardClickListener(this, context, model));
                break;
            case notifyIndexEnded:// 已抢光
                view.getRemain().setVisibility(View.VISIBLE);
                view.getBuy().showSoldOut();
                // Clearing the listener makes the sold-out button ignore clicks, while the row
                // still opens details.
                view.getBuy().setOnClickListener(null);
                view.getListItemView().setEnabled(true);
                view.getListItemView().setOnClickListener(new ItemClickListener2(this, context, model));
                break;
            case notifyIndexClosed:// 已结束,购买按钮跟库存有关,点击无效
                view.getRemain().setVisibility(View.VISIBLE);
                // In the closed state the button's look follows stock, but both the button and the
                // row lose their click handlers and the row is disabled.
                if (model.getStockNum() > 0) {
                    view.getBuy().showNormal();
                } else {
                    view.getBuy().showSoldOut();
                }
                view.getBuy().setOnClickListener(null);
                view.getListItemView().setEnabled(false);
                view.getListItemView().setOnClickListener(null);
                break;
            default:
                break;
        }
    }

    /**
     * Returns the user id when logged in. Otherwise it calls setNeedSetNotify(true) on the model,
     * starts the login screen and returns null, so the caller sends no request.
     */
    private String ensureLoginUserId(final Context context, ListItemModel model) {
        String userId = null;
        if (!WandaAccountManager.getInstance().isLogin()) {
            model.setNeedSetNotify(true);
            ServiceLocator.getService().getNavigator().startLogin(context);
        } else {
            userId = WandaAccountManager.getInstance().getUserId();
        }
        return userId;
    }

    final void subscribeNotify(final Context context, final BrandFlashSaleListItemView view, final ListItemModel model) {
        String userId = ensureLoginUserId(context, model);
        if (null != userId) {

            // Toggles the subscription: isnotified 0 sends 1, and 1 or any other value sends 0, so
            // one method serves both the subscribe and unsubscribe buttons.
            int notifyValue = (model.getIsnotified() == 0) ? 1 : 0;

            notifyCallback = new DataCallback<BrandFlashBuyNotificationResponseModel>() {
                @Override
                public void onDataCallback(BrandFlashBuyNotificationResponseModel response) {
                    handleNotifyResponse(context, response, model, view);
                }
            };

            // The model is not changed here; it changes only when handleNotifyResponse sees
            // success.
            BrandApi.subscribeBrandFlashBuy(model.getPromotionId(), model.getGoodsId(), userId, notifyValue, notifyCallback);
        }
    }

    /**
     * A response missing data or info shows the generic failure string. Otherwise desc is always
     * toasted, but the model and buttons change only when success is 1 and isnotified is 0 or 1;
     * for example, 0 with success 1 becomes 1 and switches to the unsubscribe layout.
     */
    private void handleNotifyResponse(final Context context, BrandFlashBuyNotificationResponseModel response, ListItemModel model, BrandFlashSaleListItemView view) {
        if (null != response && null != response.getData() && null != response.getData().getInfo()) {
            int success = response.getData().getInfo().getSuccess();
            String desc = response.getData().getInfo().getDesc();
            switch (model.getIsnotified()) {
                case stateDefault:
                    if (success == 1) {

                        model.setIsnotified(1);
                        applyButtonState(context, 1, view, model);

                    }
                    break;
                case stateNotified:
                    if (success == 1) {
                        model.setIsnotified(0);
                        applyButtonState(context, 0, view, model);
                    }
                    break;
                default:
                    break;
            }

            showToast(context, desc);
        } else {
            showToast(context, context.getResources().getString(R.string.label_do_subscription_failed));
        }
    }

    private void showToast(Context context, String desc) {
        Toast.makeText(context, desc, Toast.LENGTH_SHORT).show();
    }

    /**
     * Records a statistics event with position, promotion id and goods id before launching the H5
     * page built from the model's detail URL.
     */
    void openGoodsDetail(final Context context, final ListItemModel model) {
        BrandStatHelper.trackPromoGoodsItem(model.getPosition(), model.getPromotionId(), model.getGoodsId());

        H5Service service = H5Service.getH5Service();
        H5Launcher builder = service.with(context);
        builder.setUrl(H5Pages.DEFAULT_URL.getUrl(model.getDetailUrl())) //
                .start();
    }

}
