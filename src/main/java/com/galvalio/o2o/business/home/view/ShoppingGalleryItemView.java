/*
 * Displays one plaza card in a shopping gallery, holding a picture and a name for outside code to
 * fill. When inflated against a parent, it resolves both children and sets its own width to the
 * screen width minus ScreenUtils.dipToPx(60). Each card is therefore narrower than the screen by a
 * fixed margin.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class ShoppingGalleryItemView extends RelativeLayout implements ViewProvider {

    /**
     * Package-private fields, so code in this package can reach them directly as well as through
     * getPlazaPic and getPlazaName.
     */
    GalvalioImageView pic;
    TextView name;
    
    public ShoppingGalleryItemView(Context context) {
        super(context);
    }

    public ShoppingGalleryItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShoppingGalleryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public static ShoppingGalleryItemView inflate(ViewGroup parent) {
        return (ShoppingGalleryItemView)ViewInflater.inflate(parent, R.layout.view_shopping_gallery_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        pic = (GalvalioImageView)findViewById(R.id.plaza_pic);
        name = (TextView) findViewById(R.id.plaza_name);
        
        // Example: with a 1080 px screen and dipToPx(60) returning 180 px, as at density 3, the
        // width is 900 px. This line needs layout params to exist during onFinishInflate, and the
        // framework sets them before that callback only when inflation is given a parent. Without
        // them, getLayoutParams() returns null and this line throws.
        getLayoutParams().width = ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dipToPx(60.0f, getContext());
    }

    public GalvalioImageView getPlazaPic() {
        return pic;
    }

    public TextView getPlazaName() {
        return name;
    }

    @Override
    public View getView() {
        return this;
    }
}
