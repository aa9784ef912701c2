/*
 * View for a single discount entry with an icon, a name and a description. inflate creates it from
 * brand_discount_view under the given parent, and onFinishInflate caches the three children by id.
 * The getters hand those widgets to whatever code fills them.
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

public class BrandDiscountView extends LinearLayout implements ViewProvider  {
    
    private GalvalioImageView discountIcon;
    private TextView discountName;
    private TextView discountDescription;
    
    public BrandDiscountView(Context context) {
        super(context);
    }

    public BrandDiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    /**
     * The cast requires the layout's root element to be this class.
     */
    public static BrandDiscountView inflate(ViewGroup parent){
        BrandDiscountView view = (BrandDiscountView) ViewInflater.inflate(parent,
              R.layout.brand_discount_view);
        return view;
        
    }

    @Override
    public View getView() {
       return this;
    }
    
    @Override
    protected void onFinishInflate() {
        // The lookups run only once inflation has added the children; before that, or for an
        // instance built in code, every getter returns null.
        super.onFinishInflate();
        bindViews();
    }
    
    private void bindViews(){
        // A missing id leaves its field null; a widget of another type under that id fails the
        // cast.
        discountName = (TextView)findViewById(R.id.discount_name);
        discountDescription = (TextView)findViewById(R.id.discount_description);
        discountIcon = (GalvalioImageView)findViewById(R.id.discount_icon);
    }
    
    public TextView getDiscountName() {
        return discountName;
    }
    
    public TextView getDiscountDescription() {
        return discountDescription;
    }
    
    public GalvalioImageView getDiscountIcon() {
        return discountIcon;
    }

}
