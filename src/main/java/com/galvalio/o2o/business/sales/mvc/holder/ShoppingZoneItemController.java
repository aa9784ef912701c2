/*
 * Binds a shopping zone list row: logo, name, address and distance, then a strip of type and
 * service tag icons fitted into the width left beside the distance text. The row model is stored
 * as the view tag and read back by one shared click listener. Tag space is computed once from
 * screen width and fixed dimensions, and each added icon subtracts its width from what remains.
 */
package com.galvalio.o2o.business.sales.mvc.holder;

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

/**
 * 购物圈
 * 
 */

public class ShoppingZoneItemController extends BaseBinder<ShoppingZoneListItemView, ShoppingZoneListItemModel> {

    /**
     * Pixel width available for the tag strip; it is zero until first needed, then kept for this
     * controller's life.
     */
    private float contentWidth;
    /**
     * One instance shared by all rows; it finds each row's model through the view tag set in bind.
     */
    private View.OnClickListener clickListener = new ShoppingZoneItemClickListener(this);
    
    @Override
    public void bind(ShoppingZoneListItemView view, ShoppingZoneListItemModel model) {
        if (view == null || model == null) {
            return;
        }
		view.getImageLogo().load(model.getPic(), R.drawable.home_part_image_squredefault);
		if (!TextUtils.isEmpty(model.getName())) {
            view.getTxtName().setVisibility(View.VISIBLE);
            view.getTxtName().setText(model.getName());
        }
        else {
            view.getTxtName().setVisibility(View.GONE);
        }
        
        if (!TextUtils.isEmpty(model.getAddress())) {
            view.getTxtAddress().setVisibility(View.VISIBLE);
            view.getTxtAddress().setText(model.getAddress());
        }
        else {
            // Address uses INVISIBLE, unlike name and distance, so its line still holds its place
            // when empty.
            view.getTxtAddress().setVisibility(View.INVISIBLE);
        }
        
        if (!TextUtils.isEmpty(model.getDistance())) {
            view.getTxtDistance().setVisibility(View.VISIBLE);
            view.getTxtDistance().setText(model.getDistance());
        }
        else {
            view.getTxtDistance().setVisibility(View.GONE);
        }
		// Set on every bind because the shared listener takes the model from this tag.
		view.setTag(model);
		// Passes the measured pixel width of the distance text, or 0 when there is none, so the
		// tags get only the width it leaves.
		addTypeTags(view.getLayoutTypes(), model, TextUtils.isEmpty(model.getDistance()) ? 0
				: view.getTxtDistance().getPaint().measureText(model.getDistance()));
		view.setOnClickListener(clickListener);

    }

    private void calculateContentWidth() {
        if (contentWidth <= 0) {
            // Screen width minus three ui_10_dip gaps, the logo width and the medium horizontal
            // margin. It is cached only when positive, so a non-positive result is recomputed next
            // time.
            contentWidth = Utils.getScreenWidth(AppContextHolder.getContext())
                            - (AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.ui_10_dip)
                                    * 2
                                    + AppContextHolder.getContext().getResources()
                                            .getDimensionPixelSize(R.dimen.image_width_shopping_zone_item_logo)
                                    + AppContextHolder.getContext().getResources()
                                            .getDimensionPixelSize(R.dimen.ui_10_dip) + AppContextHolder.getContext()
                                    .getResources().getDimensionPixelSize(R.dimen.default_horizontal_medium_margin));
        }
    }

    private void addTypeTags(ViewGroup group, ShoppingZoneListItemModel model, float textWidth) {
        if (model == null) {
            return;
        }

        if (contentWidth <= 0) {
            calculateContentWidth();
        }
        group.removeAllViews();
        float availWidth = contentWidth - textWidth;
        // At most one type tag is added: plaza, store (appliance icon for plazaType 4, department
        // icon otherwise) or market; any other type gets none.
        if (TextUtils.equals(model.getType(), "plaza")) {
            availWidth = addTagIcon(group, availWidth, R.drawable.tag_shoppingcenter);
        } else if (TextUtils.equals(model.getType(), "store")) {
            if (model.getPlazaType() == 4) {
                availWidth = addTagIcon(group, availWidth, R.drawable.tag_appliance);
            } else {
                availWidth = addTagIcon(group, availWidth, R.drawable.tag_department);
            }
        } else if (TextUtils.equals(model.getType(), "market")) {
            availWidth = addTagIcon(group, availWidth, R.drawable.tag_supermaket);
        }

        // Service tags follow in fixed order: wifi, find car, smart queue. Each appears only if
        // its flag is positive and it still fits.
        if (model.getSupportWifi() > 0) {
            availWidth = addTagIcon(group, availWidth, R.drawable.tag_wifi);
        }

        if (model.getSupportFindCar() > 0) {
            availWidth = addTagIcon(group, availWidth, R.drawable.tag_stopcar);
        }

        if (model.getSupportSmartQueue() > 0) {
            addTagIcon(group, availWidth, R.drawable.tag_lineup);
        }
    }

    private float addTagIcon(ViewGroup group, float availWidth, int icon) {
        if (icon > 0) {
            Drawable drawable = ContextCompat.getDrawable(AppContextHolder.getContext(), icon);
            if (drawable != null) {
                float drawbleWidth = drawable.getIntrinsicWidth();
                // An icon wider than the space left is skipped and the width is returned
                // unchanged, so a later, narrower icon can still fit.
                if (availWidth >= drawbleWidth) {
                    ImageView img = new ImageView(group.getContext());
                    img.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    img.setImageResource(icon);
                    LinearLayout.LayoutParams lp =
                            new LinearLayout.LayoutParams((int) drawbleWidth, drawable.getIntrinsicHeight());
                    int margin = AppContextHolder.getContext().getResources()
                            .getDimensionPixelSize(R.dimen.margin_shopping_zone_type_icon);
                    // The right margin is added only when icon plus margin fit. With 240 left, a
                    // 40 px icon and an 8 px margin leave 192; with 45 left the margin is dropped
                    // and 5 remain.
                    if ((availWidth - margin) >= drawbleWidth) {
                        availWidth = availWidth - margin;
                        lp.rightMargin = margin;
                    }
                    img.setLayoutParams(lp);
                    group.addView(img);
                    availWidth -= drawbleWidth;
                }
            }
        }
        return availWidth;
    }

}
