/*
 * Binds shopping-zone list models to their item views and fills a row of tag icons sized to fit
 * beside the distance text. bind sets the logo, name, address and distance, and stores the model
 * as the view's tag for the shared click listener. It then calls addTagIcons with the measured
 * width of the distance text. addTagIcons computes availableWidth lazily, then adds a type icon
 * and up to three feature icons, each through addTagIcon. addTagIcon adds an icon only if it still
 * fits and returns the width left. The click-lock members are read and changed by
 * ShoppingZoneItemClickListener.
 */
package com.galvalio.o2o.business.supermarket.mvc.controller;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.model.ShoppingZoneListItemModel;
import com.galvalio.o2o.business.supermarket.mvc.view.ShoppingZoneListItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.config.AppContextHolder;

public class ShoppingZoneListItemController extends BaseBinder<ShoppingZoneListItemView, ShoppingZoneListItemModel> {
    
    /**
     * Pixels the tag row may use before the distance text width is subtracted. It is 0 until first
     * computed and is then reused for every bind.
     */
    private float availableWidth;
    private boolean useSmartLayout;
    
    public ShoppingZoneListItemController(boolean useSmartLayout) {
        this.useSmartLayout = useSmartLayout;
    }
    
    @Override
    public void bind(ShoppingZoneListItemView view, ShoppingZoneListItemModel model) {
        if (view == null || model == null) {
            return;
        }
        // home_part_image_squredefault is passed alongside the picture URL to load.
        view.getImageLogo().load(model.getPic(), R.drawable.home_part_image_squredefault);
        if (!TextUtils.isEmpty(model.getName())) {
            view.getTxtName().setVisibility(View.VISIBLE);
            view.getTxtName().setText(model.getName());
        } else {
            view.getTxtName().setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(model.getAddress())) {
            view.getTxtAddress().setVisibility(View.VISIBLE);
            view.getTxtAddress().setText(model.getAddress());
        } else {
            // INVISIBLE rather than GONE, so the address keeps its space and the row does not
            // collapse.
            view.getTxtAddress().setVisibility(View.INVISIBLE);
        }
        if (!TextUtils.isEmpty(model.getDistance())) {
            view.getTxtDistance().setVisibility(View.VISIBLE);
            view.getTxtDistance().setText(model.getDistance());
        } else {
            view.getTxtDistance().setVisibility(View.GONE);
        }
        // handleItemClick reads this tag. Without it, clicks on the item are ignored.
        view.setTag(model);
        // An empty distance counts as zero width, so the tag icons may use all of availableWidth.
        addTagIcons(view.getLayoutTypes(), model, TextUtils.isEmpty(model.getDistance()) ? 0.0f
                : view.getTxtDistance().getPaint().measureText(model.getDistance()));
        
        // The same listener instance is set on every item, which is why one click lock covers the
        // whole list.
        view.setOnClickListener(itemClickListener);
    }
    
    /**
     * 计算可用宽度，如果为零或未取到就更新一次可用宽度。
     */
    private void calculateAvailableWidth() {
        // The negated test is also true for NaN, so a NaN width is recomputed just like 0 or a
        // negative value.
        if (!(availableWidth > 0.0f)) {
            // Screen width minus two ui_10_dip, the logo width, one more ui_10_dip and
            // default_horizontal_medium_margin. For example, 1080 - 2*30 - 180 - 30 - 40 = 770 px.
            // A result of 0 or less is computed again on the next call.
            availableWidth =
                    Utils.getScreenWidth(AppContextHolder.getContext())
                            - (AppContextHolder.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.ui_10_dip))
                            * 2
                            // logo宽度
                            - (AppContextHolder.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.image_width_shopping_zone_item_logo))
                            - (AppContextHolder.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.ui_10_dip))
                            - (AppContextHolder.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.default_horizontal_medium_margin));
        }
    }
    
    /**
     * 类型为4的是电器类店铺, 其余为普通的百货店铺.
     */
    private void addTagIcons(ViewGroup viewGroup, ShoppingZoneListItemModel item, float textWidth) {
        // A null item returns before removeAllViews, so icons from an earlier bind stay.
        if (item == null) {
            return;
        }
        if (availableWidth <= 0.0f) {
            calculateAvailableWidth();
        }
        // Clearing first stops icons from a previous bind of this view from piling up.
        viewGroup.removeAllViews();
        // If the distance text is wider than availableWidth, this goes negative and no icon fits.
        float restWidth = availableWidth - textWidth;
        // Only "plaza", "store" and "market" get a type icon. Any other type, null included,
        // starts directly with the feature icons.
        if (TextUtils.equals(item.getType(), "plaza")) {
            restWidth = addTagIcon(viewGroup, restWidth, R.drawable.tag_shoppingcenter);
        } else if (TextUtils.equals(item.getType(), "store")) {
            if (item.getPlazaType() == 4) {
                restWidth = addTagIcon(viewGroup, restWidth, R.drawable.tag_appliance);
            } else {
                restWidth = addTagIcon(viewGroup, restWidth, R.drawable.tag_department);
            }
        } else if (TextUtils.equals(item.getType(), "market")) {
            restWidth = addTagIcon(viewGroup, restWidth, R.drawable.tag_supermaket);
        }
        // Icons are tried in a fixed order: type, wifi, find-car, smart queue. Earlier icons take
        // width first, so the later ones are the first to be dropped.
        if (item.getSupportWifi() > 0) {
            restWidth = addTagIcon(viewGroup, restWidth, R.drawable.tag_wifi);
        }
        if (item.getSupportFindCar() > 0) {
            restWidth = addTagIcon(viewGroup, restWidth, R.drawable.tag_stopcar);
        }
        if (item.getSupportSmartQueue() > 0) {
            // The width left after the last icon is not needed, so the return value is discarded.
            addTagIcon(viewGroup, restWidth, R.drawable.tag_lineup);
        }
    }
    
    /**
     * Adds the icon only when restWidth is at least its intrinsic width. It adds the right margin
     * only if the icon still fits after the margin. With restWidth 100, a 40 px icon and a 10 px
     * margin, the margin is used and 50 is returned. With restWidth 45, 35 < 40, so there is no
     * margin and 5 is returned. When nothing is added, restWidth comes back unchanged.
     */
    private float addTagIcon(ViewGroup viewGroup, float restWidth, int imgResId) {
        // A resource id of 0 or less is skipped, and the width is left as it was.
        if (imgResId > 0) {
            Drawable drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), imgResId);
            if (drawable != null) {
                float drWidth = drawable.getIntrinsicWidth();
                if (restWidth >= drWidth) {
                    ImageView imgView = new ImageView(viewGroup.getContext());
                    imgView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    imgView.setImageResource(imgResId);
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams((int) drWidth, drawable.getIntrinsicHeight());
                    int marginWidth =
                            AppContextHolder.getContext().getResources()
                                    .getDimensionPixelSize(R.dimen.margin_shopping_zone_type_icon);
                    if ((restWidth - marginWidth) >= drWidth) {
                        restWidth -= marginWidth;
                        params.rightMargin = marginWidth;
                    }
                    imgView.setLayoutParams(params);
                    viewGroup.addView(imgView);
                    restWidth -= drWidth;
                }
            }
        }
        return restWidth;
    }

    /** 1秒内多个广场仅执行第一次点击 */
    private View.OnClickListener itemClickListener = new ShoppingZoneItemClickListener(this);
    /**
     * Posted by handleItemClick with a 1000 ms delay. It is package-private so the listener can
     * reach it through the controller.
     */
    Runnable resetClickLockTask = new Runnable() {
        @Override
        public void run() {
            resetClickLock();
        }
    };
    /**
     * Shared by all items of this controller. lockClick sets it; only resetClickLockTask clears
     * it.
     */
    boolean clickLocked = false;
    final void lockClick(){clickLocked = true;};
    private void resetClickLock(){clickLocked = false;};

}
