/*
 * List-row view for a brand's store and discount details that only exposes its child widgets for a
 * binder to fill. inflate builds it from brand_discount_list_item_view under the given parent and
 * casts the root to this class. Once inflation finishes, onFinishInflate looks each child up by id
 * a single time. The getters then return those cached references without further lookups.
 */
package com.galvalio.o2o.business.safari.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class BrandDiscountListItemView extends LinearLayout implements ViewProvider{
    
    private TextView brandName;
    private TextView distance;
    private View distanceLayout;
    private TextView phone;
    private GalvalioImageView storeIcon;
    private View discountMore;
    private LinearLayout discountContainer;
    private View storeLayout;

    public BrandDiscountListItemView(Context context) {
        super(context);
    }

    public BrandDiscountListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDiscountListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * The cast succeeds only when the layout's root element is this class; otherwise a
     * ClassCastException is thrown here.
     */
    public static BrandDiscountListItemView inflate(ViewGroup parent){
        BrandDiscountListItemView itemView = (BrandDiscountListItemView) ViewInflater.inflate(parent,
              R.layout.brand_discount_list_item_view);
        return itemView;
        
    }

    /**
     * The view is its own provider, so binders receive this instance.
     */
    @Override
    public View getView() {
       return this;
    }
    
    @Override
    protected void onFinishInflate() {
        // Children exist only after inflation, so for an instance built through a constructor in
        // code the fields stay null and so do the getters.
        super.onFinishInflate();
        bindViews();
    }
    
    /**
     * Each cast expects the id to name a widget of that type; an id absent from the layout leaves
     * its field null.
     */
    private void bindViews(){
        brandName = (TextView) findViewById(R.id.brand_name);
        distance = (TextView)findViewById(R.id.distance);
        distanceLayout = findViewById(R.id.distance_layout);
        phone = (TextView)findViewById(R.id.phone);
        storeIcon = (GalvalioImageView)findViewById(R.id.brand_icon);
        discountMore = findViewById(R.id.discount_more);
        discountContainer = (LinearLayout)findViewById(R.id.discount_container);
        storeLayout = findViewById(R.id.store_layout);
    }

    public TextView getBrandName() {
        return brandName;
    }

    public TextView getDistance() {
        return distance;
    }
    
    public TextView getPhone() {
        return phone;
    }

    public GalvalioImageView getStoreIcon() {
        return storeIcon;
    }

    public View getBrandDiscountMore() {
        return discountMore;
    }

    public LinearLayout getDiscountContainer() {
        return discountContainer;
    }
    
    public View getStoreLayout() {
        return storeLayout;
    }
    
    public View getDistanceLayout() {
        return distanceLayout;
    }


}
