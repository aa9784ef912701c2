/*
 * Poster view for a plaza with an image, a name, a distance and a navigation area. Like the other
 * providers, it returns itself from getView and caches its children in onFinishInflate. It must
 * therefore be inflated from a layout whose root is this class before the getters return anything
 * but null.
 */
package com.galvalio.o2o.business.safari.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;

public class PlazaPosterView extends RelativeLayout implements ViewProvider {
    private GalvalioImageView posterImg;
    private TextView nameView;
    private TextView distanceView;
    private RelativeLayout naviLayout;
    private View glowCircle;
    
    private boolean glowVisible = true;

    public PlazaPosterView(Context context) {
        super(context);
    }

    public PlazaPosterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaPosterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup casts to the widget type the getters declare, so the layout must use these
        // ids with matching types.
        posterImg = (GalvalioImageView)findViewById(R.id.plaza_poster_img);
        nameView = (TextView)findViewById(R.id.plaza_name);
        distanceView = (TextView)findViewById(R.id.plaza_distance);
        naviLayout = (RelativeLayout)findViewById(R.id.home_poster_navi);
        glowCircle = findViewById(R.id.plaza_glow_circle);
    
    }

    public GalvalioImageView getPlazaPosterImg() {
        return posterImg;
    }

    public TextView getPlazaNameTv() {
        return nameView;
    }

    public TextView getDistance() {
        return distanceView;
    }

    public RelativeLayout getNaviLayout() {
        return naviLayout;
    }
    


    @Override
    public View getView() {
        return this;
    }

}
