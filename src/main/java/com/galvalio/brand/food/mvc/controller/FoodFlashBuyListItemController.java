/*
 * Binds one flash-buy goods row from a list item model: it fills the name, image, prices, stock,
 * subtitle and distance, then picks a button state from the item's timer status, notified flag and
 * stock, and attaches the matching listener classes to the buy button and the whole row. In the
 * notify and remind states the buy listeners call subscribeNotify, which needs a login and sends a
 * toggle request through BrandApi; the response flips the model's notified flag and reapplies a
 * state to the same row. Every other listener calls openDetail, which records a stats event and
 * opens the goods detail page in an H5 web client.
 */
package com.galvalio.brand.food.mvc.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.model.BrandFlashBuyNotificationResponseModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.brand.food.catering.CaterStats;
import com.galvalio.brand.food.model.FoodFlashBuyGoodsListModel;
import com.galvalio.brand.food.mvc.view.FoodFlashBuyListItemView;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.q.H5Service;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.account.WandaAccountManager;
import com.mirero.image.view.AsyncImageView;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Binding controller for one row inside the flash-buy goods list.
 * `brandMode` selects which stats helper records the opening of the
 * detail page in
 * {@link #openDetail(Context, FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel)}.
 *
 * The button state is chosen in {@link #resolveButtonState} and applied
 * by {@link #applyButtonState}.
 */
public class FoodFlashBuyListItemController extends SafeBindingController {

    // ── timer_status ─────────────────────────────────────────────────────────
    private final int timerPending = 0;
    /**
     * resolveButtonState compares the model's timer status with these same values, 0, 1 and 2,
     * written as literals.
     */
    private final int timerRunning = 1;
    private final int timerEnded = 2;

    // ── isnotified ───────────────────────────────────────────────────────────
    private final int notifiedNone = 0;
    /**
     * handleNotifyResult switches on these values against the model's isnotified, and
     * subscribeNotify compares with notifiedNone to build the toggle code.
     */
    private final int notifiedYes = 1;
    private final int notifiedCancel = 2;

    // ── button-state codes (applied in applyButtonState) ─────────────────────
    private final int buttonNotify = 0;
    /**
     * Each is a final int with a constant initializer, which makes it a constant variable; that is
     * what lets applyButtonState use these fields as case labels.
     */
    private final int buttonRemind = 1;
    private final int buttonStockWait = 2;
    private final int buttonStartBuy = 3;
    private final int buttonSaleOver = 4;
    private final int buttonDisabled = 5;

    /**
     * True routes the detail-open tracking event to BrandStatHelper and false to CaterStats; only
     * the int constructor sets it.
     */
    private boolean brandMode;

    /**
     * subscribeNotify replaces this on every call, so the field only ever refers to the most
     * recent request's callback.
     */
    private DataCallback<BrandFlashBuyNotificationResponseModel> notifyCallback;

    // ── setup ────────────────────────────────────────────────────────────────

    public FoodFlashBuyListItemController() { /* brandMode defaults false */ }

    /**
     * Any mode other than 0 selects brand mode; for example, mode 1 and mode -1 both set brandMode
     * to true.
     */
    public FoodFlashBuyListItemController(int mode) {
        if (mode == 0) {
            brandMode = false;          // food mode
        } else {
            brandMode = true;           // brand mode
        }
    }

    /**
     * Casts both arguments to the flash-buy row types, so a different view or model type throws
     * ClassCastException. A null model still casts, and bindListItem then returns without doing
     * anything.
     */
    @Override
    public void bindView(final ViewProvider targetView, final BaseModel model) {
        bindListItem((FoodFlashBuyListItemView) targetView,
                (FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel) model);
    }

    public void bindListItem(FoodFlashBuyListItemView view,
                             FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel dataModel) {
        // A null model leaves the row exactly as it was last bound, because nothing is cleared
        // first.
        if (dataModel == null) {
            return;
        }

        // The listener is installed before loadImage so it is already in place when the bitmap
        // arrives. If the image view is not square, the parent's height is set to the image view's
        // width; for example, a 300x200 image view makes its parent 300 tall.
        view.getPicture().setImageLoadedListener(new AsyncImageView.ImageLoadedListener() {
            @Override
            public void onImageLoaded(AsyncImageView imageView, Bitmap bitmap) {
                View parent = (View) imageView.getParent();
                // getParent() returns null when the image view is no longer attached to a parent
                // by the time loading finishes.
                if (parent != null) {
                    int imgW = imageView.getWidth();
                    int imgH = imageView.getHeight();
                    if (imgW != imgH) {
                        ViewGroup.LayoutParams lp = parent.getLayoutParams();
                        lp.height = imgW;
                        parent.setLayoutParams(lp);
                    }
                }
            }
        });

        final Context context = view.getContext();

        view.getName().setText(dataModel.getGoodsName());
        view.getPicture().loadImage(dataModel.getGoodsPic(), R.drawable.default_photo_small);

        // The original price is hidden only when it is non-null and equal to the final price. A
        // null original price takes the else branch, where string concatenation renders it as the
        // text null.
        if (dataModel.getOriPrice() != null && dataModel.getOriPrice().equals(dataModel.getFinalPrice())) {
            view.getOriginalPrice().setVisibility(View.GONE);
        } else {
            view.getOriginalPrice().setVisibility(View.VISIBLE);
            String oriStr = "" + dataModel.getOriPrice();
            view.getOriginalPrice().setText(oriStr);
        }
        // setFlags replaces the paint's whole flag set with just the strike-through bit, and it
        // runs whether or not the label is visible.
        view.getOriginalPrice().getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        String priceStr = "" + dataModel.getFinalPrice();
        view.getSalePrice().setText(buildPriceSpan(priceStr));

        // The stock-wait state writes this same count again, and the notify and remind states
        // later hide this view.
        String remainStr = String.valueOf(dataModel.getStockNum());
        view.getRemain().setText("" + remainStr + "");

        view.getSubTitle().setText(dataModel.getSubTitle());

        // The bounds must be set by hand because setCompoundDrawables, unlike its
        // WithIntrinsicBounds variant, draws with the drawable's existing bounds. An empty
        // distance leaves both the icon and the text of this view untouched.
        if (!TextUtils.isEmpty(dataModel.getDistance())) {
            Drawable icon = view.getResources().getDrawable(R.drawable.food_pay_location_icon);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            view.getDistance().setCompoundDrawables(icon, null, null, null);
            view.getDistance().setText(dataModel.getDistance());
        }

        // This runs last so the chosen state can override the remain visibility and button text
        // set above.
        resolveButtonState(context, view, dataModel);
    }

    // ── helpers ──────────────────────────────────────────────────────────────

    @NonNull
    private Spannable buildPriceSpan(String priceText) {
        // Only the first character is enlarged, to 26 pixels; for example, "12.50" draws its
        // leading 1 larger. priceText must have at least one character, or setSpan rejects the
        // 0..1 range.
        Spannable span = new SpannableString(priceText);
        span.setSpan(new AbsoluteSizeSpan(26), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * Decides which button-state to render based on timer + notified + stock.
     */
    private void resolveButtonState(Context context,
                                    FoodFlashBuyListItemView view,
                                    FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel dataModel) {
        // Example: timer 0, notifications enabled, isnotified 2 and stock 0 gives buttonSaleOver.
        // A timer status outside 0–2, or an isnotified outside 0–2 under timer 0, applies no
        // state, so the button and row keep their previous listeners and look.
        switch (dataModel.getTimerStatus()) {
            case 0:
                // With notifications disabled, the stock-wait state wins whatever isnotified
                // holds.
                if (!dataModel.isNotifyEnabled()) {
                    applyButtonState(context, buttonStockWait, view, dataModel);
                } else if (dataModel.getIsnotified() == 0) {
                    applyButtonState(context, buttonNotify, view, dataModel);
                } else if (dataModel.getIsnotified() == 1) {
                    applyButtonState(context, buttonRemind, view, dataModel);
                } else if (dataModel.getIsnotified() == 2) {
                    // For isnotified 2 the choice falls back to a stock check, the same one made
                    // while the timer is running.
                    if (dataModel.getStockNum() > 0) {
                        applyButtonState(context, buttonStartBuy, view, dataModel);
                    } else {
                        applyButtonState(context, buttonSaleOver, view, dataModel);
                    }
                }
                break;
            case 1:
                if (dataModel.getStockNum() > 0) {
                    applyButtonState(context, buttonStartBuy, view, dataModel);
                } else {
                    applyButtonState(context, buttonSaleOver, view, dataModel);
                }
                break;
            // An ended timer always disables both the button and the row; applyButtonState still
            // picks the label from the stock count.
            case 2:
                applyButtonState(context, buttonDisabled, view, dataModel);
                break;
            default:
                break;
        }
    }

    /** Applies exactly one of the button-state templates to the view. */
    private void applyButtonState(Context context,
                                  int state,
                                  FoodFlashBuyListItemView view,
                                  FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel dataModel) {
        // Every case sets the remain visibility, the button's enabled flag and listener, and the
        // row's enabled flag and listener, so each call fully replaces the earlier click wiring.
        // Only the notify and remind button listeners reach subscribeNotify; the other listeners
        // open the detail page.
        switch (state) {
            // The notify and remind states hide the stock counter and leave the button text
            // unchanged; they differ only in the listener classes they attach.
            case buttonNotify:
                view.getRemain().setVisibility(View.GONE);
                view.getBuy().showNormalStyle();
                view.getBuy().setEnabled(true);
                view.getBuy().setOnClickListener(new NotifyBuyClickListener(this, context, view, dataModel));
                view.getListItemView().setEnabled(true);
                view.getListItemView().setOnClickListener(new NotifyItemClickListener(this, context, dataModel));
                break;
            case buttonRemind:
                view.getRemain().setVisibility(View.GONE);
                view.getBuy().showNormalStyle();
                view.getBuy().setEnabled(true);
                view.getBuy().setOnClickListener(new RemindBuyClickListener(this, context, view, dataModel));
                view.getListItemView().setEnabled(true);
                view.getListItemView().setOnClickListener(new RemindItemClickListener(this, context, dataModel));
                break;
            // The braces give the local stock string its own scope inside this case.
            case buttonStockWait: {
                view.getRemain().setVisibility(View.VISIBLE);
                String stock = String.valueOf(dataModel.getStockNum());
                view.getRemain().setText("" + stock + "");
                view.getBuy().showStockStyle();
                view.getBuy().setEnabled(true);
                view.getBuy().setOnClickListener(new StockWaitBuyClickListener(this, context, dataModel));
                view.getListItemView().setEnabled(true);
                view.getListItemView().setOnClickListener(new StockWaitItemClickListener(this, context, dataModel));
                break;
            }
            case buttonStartBuy:
                view.getRemain().setVisibility(View.VISIBLE);
                view.getBuy().setText(context.getResources().getString(R.string.flash_buy_start_buy));
                view.getBuy().showActiveStyle();
                view.getBuy().setEnabled(true);
                view.getBuy().setOnClickListener(new StartBuyClickListener(this, context, dataModel));
                view.getListItemView().setEnabled(true);
                view.getListItemView().setOnClickListener(new StartBuyItemClickListener(this, context, dataModel));
                break;
            // Sold out: the button is disabled and has no listener, but tapping the row still
            // opens the detail page.
            case buttonSaleOver:
                view.getRemain().setVisibility(View.VISIBLE);
                view.getBuy().setText(context.getResources().getString(R.string.goods_sale_over));
                view.getBuy().showNormalStyle();
                view.getBuy().setEnabled(false);
                view.getBuy().setOnClickListener(null);
                view.getListItemView().setEnabled(true);
                view.getListItemView().setOnClickListener(new SaleOverItemClickListener(this, context, dataModel));
                break;
            // Ended: the label still follows the stock (for example, stock 3 shows the start-buy
            // text), but the button and the row are both disabled and their listeners removed.
            case buttonDisabled:
                view.getRemain().setVisibility(View.VISIBLE);
                if (dataModel.getStockNum() > 0) {
                    view.getBuy().setText(context.getResources().getString(R.string.flash_buy_start_buy));
                } else {
                    view.getBuy().setText(context.getResources().getString(R.string.goods_sale_over));
                }
                view.getBuy().showNormalStyle();
                view.getBuy().setEnabled(false);
                view.getBuy().setOnClickListener(null);
                view.getListItemView().setEnabled(false);
                view.getListItemView().setOnClickListener(null);
                break;
            default:
                break;
        }
    }

    /**
     * Login gate used before changing a notification.
     * Returns the current userId when logged in; otherwise marks the item
     * for a later notify, opens the login page and returns null.
     */
    private String requireLoginUserId(Context context, FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel dataModel) {
        // When the user is not logged in, the model is flagged with setNeedSetNotify(true) before
        // the login page opens, and the caller must stop when this returns null.
        if (!WandaAccountManager.getInstance().isLogin()) {
            dataModel.setNeedSetNotify(true);
            ServiceLocator.getService().getNavigator().startLogin(context);
            return null;
        }
        return WandaAccountManager.getInstance().getUserId();
    }

    final void subscribeNotify(final Context context,
                               final FoodFlashBuyListItemView view,
                               final FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel dataModel) {
        final String userId = requireLoginUserId(context, dataModel);
        if (userId == null) {
            return;
        }

        // Toggle code: isnotified 0 sends 1, and any other value, such as 1, sends 0.
        final int isNotifyCode = (dataModel.getIsnotified() == notifiedNone) ? 1 : 0;

        // A fresh callback per request so the result updates the row that was tapped.
        notifyCallback = new DataCallback<BrandFlashBuyNotificationResponseModel>() {
            @Override
            public void onDataCallback(BrandFlashBuyNotificationResponseModel result) {
                handleResponse(result);
            }

            public void handleResponse(BrandFlashBuyNotificationResponseModel result) {
                handleNotifyResult(context, result, dataModel, view);
            }
        };

        // The request carries the promotion id, goods id, user id and toggle code. Its result
        // comes back through notifyCallback into handleNotifyResult, together with the context,
        // view and model captured above.
        BrandApi.subscribeBrandFlashBuy(dataModel.getPromotionId(), dataModel.getGoodsId(), userId, isNotifyCode, notifyCallback);
    }

    private void handleNotifyResult(Context context,
                                    BrandFlashBuyNotificationResponseModel result,
                                    FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel dataModel,
                                    FoodFlashBuyListItemView view) {
        // A missing result, data or info shows the generic subscription-failed toast and leaves
        // the model and the button unchanged.
        if (result == null || result.getData() == null || result.getData().getInfo() == null) {
            showToast(context, context.getResources().getString(R.string.label_do_subscription_failed));
            return;
        }

        int success = result.getData().getInfo().getSuccess();
        String desc = result.getData().getInfo().getDesc();

        // Only a success value of 1 flips the flag: 0 becomes 1 and shows the remind state, and 1
        // becomes 0 and shows the notify state. Any other isnotified, or any success other than 1,
        // leaves the model and the button as they were.
        switch (dataModel.getIsnotified()) {
            case notifiedNone:
                if (success == 1) {
                    dataModel.setIsnotified(notifiedYes);
                    applyButtonState(context, buttonRemind, view, dataModel);
                }
                break;
            case notifiedYes:
                if (success == 1) {
                    dataModel.setIsnotified(notifiedNone);
                    applyButtonState(context, buttonNotify, view, dataModel);
                }
                break;
            default:
                break;
        }

        // The server's desc is shown for every response that has info, whether or not the call
        // succeeded.
        showToast(context, desc);
    }

    private void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    // ── navigation + tracking helper ─────────────────────────────────────────

    void openDetail(Context context, FoodFlashBuyGoodsListModel.GoodsListDataModel.ListItemModel dataModel) {
        // Tracking runs before navigation and receives the item's position, promotion id and goods
        // id; brandMode picks which helper records it.
        if (brandMode) {
            BrandStatHelper.trackPromoGoodsItem(dataModel.getPosition(), dataModel.getPromotionId(), dataModel.getGoodsId());
        } else {
            CaterStats.trackPromoGoodsListGoods(dataModel.getPosition(), dataModel.getPromotionId(), dataModel.getGoodsId());
        }

        String refStr = "";
        if (brandMode) {
            switch (dataModel.getPosition()) {
                case 0:
                    refStr = "";
                    break;
                case 1:
                    refStr = "";
                    break;
                case 2:
                    refStr = "";
                    break;
            }
        } else {
            switch (dataModel.getPosition()) {
                case 0:
                    refStr = "";
                    break;
                case 1:
                    refStr = "";
                    break;
                case 2:
                    refStr = "";
                    break;
            }
        }

        // The URL is H5Pages.DEFAULT_URL.getUrl applied to the item's detailUrl, with refStr
        // appended. It opens in a new web client built for the given context.
        H5Service.getH5Service()
                .createWebClient(context)
                .setUrl(H5Pages.DEFAULT_URL.getUrl(dataModel.getDetailUrl()) + refStr)
                .start();
    }
}
