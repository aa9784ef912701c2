/*
 * Builds the row shown for a plaza in search results, with an icon, title, subtitle, description
 * and distance text, plus a strip of small tag icons. The layout is inflated, the child views are
 * cached in onFinishInflate, and getters hand them to the code that fills in the text. bindData
 * fills a container it is given with tag icons: first one for the plaza type, then wifi, find-car,
 * smart-queue and cinema in that order. Each icon is added only while it still fits in a width
 * budget. That budget starts from a screen-based width that is computed once and kept in
 * maxTypeWidth.
 */
package com.galvalio.o2o.business.search.mvc.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.search.model.KeyWordSearchDataModel;
import com.galvalio.o2o.ffcommon.view.GalvalioAnimImageView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ViewInflater;

public class SearchListItemPlazaView extends RelativeLayout implements ViewProvider {

    /**
     * Pixel width available for tag icons before the caller's reserved width is subtracted. It
     * stays zero until getMaxTypeWidth runs, and the value is then reused by every later bindData
     * call on this view.
     */
    private float maxTypeWidth;

    private GalvalioAnimImageView icon;
    private TextView titleView;
    private TextView subtitleView;
    private TextView descView;
    private TextView distanceView;
    private LinearLayout tagContent;

    public SearchListItemPlazaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static SearchListItemPlazaView inflate(ViewGroup parent) {
        return ViewInflater.inflate(parent, R.layout.search_list_item_plaza_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so they are looked up here; every getter
        // returns null before this runs.
        this.icon = (GalvalioAnimImageView) this.findViewById(R.id.icon);
        this.titleView = (TextView) this.findViewById(R.id.title);
        this.subtitleView = (TextView) this.findViewById(R.id.tv_subtitle);
        this.descView = (TextView) this.findViewById(R.id.tv_desc);
        this.distanceView = (TextView) this.findViewById(R.id.tv_distance);
        this.tagContent = (LinearLayout) this.findViewById(R.id.layout_zone_types);
    }


    public GalvalioAnimImageView getIcon() {
        return icon;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }

    public TextView getDescView() {
        return descView;
    }

    public TextView getDistanceView() {
        return distanceView;
    }

    public LinearLayout getTagContent() {
        return tagContent;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Adds one icon and returns the width still left. The budget comes back unchanged when resId
     * is not positive, when the drawable cannot be loaded, or when the drawable is wider than the
     * budget. Example: budget 100, drawable width 40, margin 8; 100 - 8 >= 40, so the margin is
     * applied and 100 - 8 - 40 = 52 is returned.
     */
    private float addTypeIcon(ViewGroup parentView, float totalTypeWidth, int resId) {
        if (resId <= 0) return totalTypeWidth;
        
        Drawable d = ContextCompat.getDrawable(AppContextHolder.getContext(), resId);
        if (d == null) return totalTypeWidth;
        
        float drawableWidth = d.getIntrinsicWidth();
        // An icon that does not fit is dropped rather than shrunk, so a narrower icon later in the
        // order can still be added.
        if (totalTypeWidth < drawableWidth) return totalTypeWidth;

        ImageView iv = new ImageView(parentView.getContext());
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        iv.setImageResource(resId);
        // The icon is sized to the drawable's intrinsic pixels, so the width taken from the budget
        // matches what is laid out.
        android.widget.LinearLayout.LayoutParams params = new android.widget.LinearLayout.LayoutParams((int) drawableWidth, d.getIntrinsicHeight());

        int singleTypeMargin;

        singleTypeMargin = AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.margin_shopping_zone_type_icon);
        // The right margin is added only if the icon still fits after it. Otherwise the icon is
        // placed without a gap, so a gap alone never pushes the last icon past the budget.
        if (totalTypeWidth - singleTypeMargin >= drawableWidth) {
            totalTypeWidth -= singleTypeMargin;
            params.rightMargin = singleTypeMargin;
        }

        iv.setLayoutParams(params);
        parentView.addView(iv);
        totalTypeWidth -= drawableWidth;

        return totalTypeWidth;
    }

    /**
     * parentView is the container that receives the icons, and totalTypeWidth is width the caller
     * reserves, which is taken out of the budget. A null item returns at once and leaves the old
     * icons in parentView.
     */
    public void bindData(ViewGroup parentView, KeyWordSearchDataModel item, float totalTypeWidth) {
        if (item == null) return;
        
        if (this.maxTypeWidth <= 0) getMaxTypeWidth();
        // Cleared on every bind; without this, icons from the previously bound item would pile up
        // alongside the new ones.
        parentView.removeAllViews();
        
        // If maxTypeWidth minus the reserved width is smaller than every drawable, no icon is
        // added.
        float totalWidth = maxTypeWidth - totalTypeWidth;
        // Plaza type codes 1 to 4 each pick one type tag; any other code adds no type tag and
        // leaves the whole budget for the feature tags.
        switch (item.getPlazaType()) {
            case 1:
                totalWidth = addTypeIcon(parentView, totalWidth, R.drawable.tag_shoppingcenter);
                break;
            case 2:
                totalWidth = addTypeIcon(parentView, totalWidth, R.drawable.tag_department);
                break;
            case 3:
                totalWidth = addTypeIcon(parentView, totalWidth, R.drawable.tag_supermaket);
                break;
            case 4:
                totalWidth = addTypeIcon(parentView, totalWidth, R.drawable.tag_appliance);
                break;
            default:
                break;
        }

        // Feature tags follow in a fixed order, so when width is tight the earlier features take
        // priority.
        if (item.getSupportWifi() > 0)
            totalWidth = addTypeIcon(parentView, totalWidth, R.drawable.tag_wifi);

        if (item.getSupportFindCar() > 0)
            totalWidth = addTypeIcon(parentView, totalWidth, R.drawable.tag_stopcar);

        if (item.getSupportSmartQueue() > 0)
            totalWidth = addTypeIcon(parentView, totalWidth, R.drawable.tag_lineup);

        // This is the last icon, so the width it leaves is not needed.
        if (item.getSupportCinema() > 0)
            addTypeIcon(parentView, totalWidth, R.drawable.icon_move);
    }

    /**
     * The budget is the screen width minus two ui_10_dip paddings, the logo width, one more
     * ui_10_dip and the medium horizontal margin. It is computed on first use and kept. A result
     * of zero or less fails the guard, so it is computed again on every bind.
     */
    private void getMaxTypeWidth() {
        if (maxTypeWidth > 0) return;
        maxTypeWidth = Utils.getScreenWidth(AppContextHolder.getContext()) - (AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.ui_10_dip) * 2
                + AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.image_width_shopping_zone_item_logo)
                + AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.ui_10_dip)
                + AppContextHolder.getContext().getResources().getDimensionPixelSize(R.dimen.default_horizontal_medium_margin));
    }
}
