/*
 * Lays out one plaza list row from an XML layout and exposes its logo, name, address, distance and
 * type container so callers can fill them. The static inflate builds the row, onFinishInflate then
 * looks up the child views, and the getters return those cached references.
 */
package com.galvalio.o2o.business.feifanactivity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.BaseView;
import com.mirero.base.utils.ViewInflater;

public class ActivityPlazaListItemView extends LinearLayout implements BaseView {

    private GalvalioImageView imageLogo;
    private TextView txtName;
    private TextView txtAddress;
    private TextView txtDistance;
    private LinearLayout layoutTypes;

    public ActivityPlazaListItemView(Context context) {
        super(context);
    }

    public ActivityPlazaListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The cast succeeds only if the root of layout_activity_plaza_list_item_view is this class.
     */
    public static ActivityPlazaListItemView inflate(ViewGroup parent) {
        return (ActivityPlazaListItemView)ViewInflater.inflate(parent, R.layout.layout_activity_plaza_list_item_view);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Android calls onFinishInflate only when the view comes from XML. A row built directly
        // through a constructor therefore keeps every getter returning null.
        initViews();
    }

    /**
     * 初始化View
     */
    private void initViews() {
        // Each lookup searches this row's own children, so the ids must exist in the inflated
        // layout or the field stays null.
        imageLogo = (GalvalioImageView)findViewById(R.id.image_zone_logo);
        txtName = (TextView)findViewById(R.id.txt_item_name);
        txtAddress = (TextView)findViewById(R.id.txt_item_address);
        txtDistance = (TextView)findViewById(R.id.txt_zone_distance);
        layoutTypes = (LinearLayout)findViewById(R.id.layout_zone_types);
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
