/*
 * Holds a horizontal strip of four presell slots, each an image with a price text, plus a "more"
 * layout and the scroll view that contains them. The children come from an XML layout. Once
 * inflation finishes, their ids are looked up and cached in fields, and the getters hand those
 * cached views to whoever fills them with data. getView returns the layout itself.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.shopping.view.MyHorizontalScrollView;
import com.mirero.mvc.ViewProvider;

public class ShoppingIndexPresellView extends LinearLayout implements ViewProvider {
    
    /**
     * Slots 1 to 4 pair by number with presellPrice1 to presellPrice4.
     */
    private GalvalioImageView presellPic1;
    private GalvalioImageView presellPic2;
    private GalvalioImageView presellPic3;
    private GalvalioImageView presellPic4;
    
    private TextView presellPrice1;
    private TextView presellPrice2;
    private TextView presellPrice3;
    private TextView presellPrice4;
    
    private LinearLayout presellMore;
    private MyHorizontalScrollView presellHorizontalScrollView;
    
    public ShoppingIndexPresellView(Context context) {
        super(context);
    }
    
    public ShoppingIndexPresellView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public ShoppingIndexPresellView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    /**
     * This runs only when the view is inflated from XML. A view built in code with the
     * one-argument constructor never looks up its children, so every getter returns null.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findViews();
    }
    
    @Override
    public View getView() {
        return this;
    }
    
    /**
     * Each lookup is cast to the expected widget type, so an id bound to a different view class
     * throws ClassCastException here. An id missing from the layout leaves its field null.
     */
    private void findViews() {
        presellPic1 = (GalvalioImageView) findViewById(R.id.presell_pic1);
        presellPic2 = (GalvalioImageView) findViewById(R.id.presell_pic2);
        presellPic3 = (GalvalioImageView) findViewById(R.id.presell_pic3);
        presellPic4 = (GalvalioImageView) findViewById(R.id.presell_pic4);

        presellPrice1 = (TextView) findViewById(R.id.presell_price1);
        presellPrice2 = (TextView) findViewById(R.id.presell_price2);
        presellPrice3 = (TextView) findViewById(R.id.presell_price3);
        presellPrice4 = (TextView) findViewById(R.id.presell_price4);

        presellMore = (LinearLayout) findViewById(R.id.presell_more);
        presellHorizontalScrollView = (MyHorizontalScrollView)findViewById(R.id.presell_horizontalScrollView);
    }
    
    /**
     * The getters return the cached references rather than doing new lookups, so they show the
     * state after onFinishInflate.
     */
    public GalvalioImageView getmPresellPic1() {
        return presellPic1;
    }

    public GalvalioImageView getmPresellPic2() {
        return presellPic2;
    }

    public GalvalioImageView getmPresellPic3() {
        return presellPic3;
    }

    public GalvalioImageView getmPresellPic4() {
        return presellPic4;
    }
    
    public TextView getmPresellPrice1() {
        return presellPrice1;
    }

    public TextView getmPresellPrice2() {
        return presellPrice2;
    }

    public TextView getmPresellPrice3() {
        return presellPrice3;
    }

    public TextView getmPresellPrice4() {
        return presellPrice4;
    }

    public LinearLayout getmPresellMore() {
        return presellMore;
    }

    public MyHorizontalScrollView getPresellHorizontalScrollView() {
      return this.presellHorizontalScrollView;
    }
}
