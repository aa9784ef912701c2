/*
 * A list row for a shopping zone. inflate creates it from layout_shopping_zone_list_item_view
 * under a parent, and onFinishInflate caches the logo, name, address, distance and tag container.
 * The getters hand those children to whatever binds the data, and the view keeps no data of its
 * own. Its layout and ids come from the o2ocommon R class rather than this module's.
 */
package com.galvalio.o2o.business.supermarket.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2ocommon.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class ShoppingZoneListItemView extends RelativeLayout implements ViewProvider {

    // 商圈logo
    private GalvalioImageView imageLogo;
    // 商圈名称
    private TextView txtName;
    // 商圈地址
    private TextView txtAddress;
    // 距离
    private TextView txtDistance;
    // 商圈标签
    private LinearLayout layoutTypes;

    public ShoppingZoneListItemView(Context context) {
        super(context);
    }

    public ShoppingZoneListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast assumes the layout's root element is this class; any other root throws
     * ClassCastException.
     */
    public static ShoppingZoneListItemView inflate(ViewGroup viewGroup) {
        return (ShoppingZoneListItemView) ViewInflater.inflate(viewGroup, R.layout.layout_shopping_zone_list_item_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    /**
     * Lookups run here rather than in the constructors, because children from XML exist only once
     * inflation finishes. Until then every getter returns null, and a missing id leaves its field
     * null for good.
     */
    private void bindViews() {
        imageLogo = (GalvalioImageView) findViewById(R.id.image_zone_logo);
        txtName = (TextView) findViewById(R.id.txt_item_name);
        txtAddress = (TextView) findViewById(R.id.txt_item_address);
        txtDistance = (TextView) findViewById(R.id.txt_zone_distance);
        layoutTypes = (LinearLayout) findViewById(R.id.layout_zone_types);
    }

    public GalvalioImageView getImageLogo() {
        return imageLogo;
    }

    public TextView getTxtName() {
        return txtName;
    }

    public TextView getTxtAddress() {
        return txtAddress;
    }

    public TextView getTxtDistance() {
        return txtDistance;
    }

    public LinearLayout getLayoutTypes() {
        return layoutTypes;
    }

}
