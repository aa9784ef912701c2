/*
 * Search button view inflated from layout_shopping_search_btn_view; after inflation it finds its
 * ImageView so callers can swap the icon, and as a ViewProvider it returns itself.
 */
package com.galvalio.o2o.business.shopping.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class ShoppingSearchBtnView extends RelativeLayout implements ViewProvider {
    
    private ImageView searchImage;

    public ShoppingSearchBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingSearchBtnView(Context context) {
        super(context);
    }

    public static ShoppingSearchBtnView inflate(Context context) {
        // The cast requires the layout's root element to be a ShoppingSearchBtnView.
        return (ShoppingSearchBtnView) ViewInflater.inflate(context, R.layout.layout_shopping_search_btn_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation finishes; a view built with a constructor alone
        // never runs this, so searchImage stays null and the setter does nothing.
        findViews();
    }

    private void findViews() {
        searchImage = (ImageView) findViewById(R.id.iv_search_btn);
    }
    
    public void setSearchBtnImage(int drawableId){
        if(searchImage!=null){
            searchImage.setImageResource(drawableId);
        }
    }
    
    @Override
    public View getView() {
        return this;
    }

}
