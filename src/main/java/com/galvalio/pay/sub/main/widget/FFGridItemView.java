/*
 * Item view for a service grid cell whose layout root is this class. Once inflation finishes it
 * looks up its name, intro, icon and corner image children and hands them out through getters for
 * callers to fill. As a ViewProvider it supplies itself.
 */
package com.galvalio.pay.sub.main.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.pay.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FFGridItemView extends RelativeLayout implements ViewProvider {
    private TextView tvName;
    private TextView tvIntro;
    private GalvalioImageView ivService;
    private GalvalioImageView ivServiceCorner;

    
    public FFGridItemView(Context context) {
        super(context);
    }

    
    public FFGridItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public View getView() {
        return this;
    }

    
    public static FFGridItemView inflate(ViewGroup parent) {
        // The cast holds only while this layout's root is this class.
        return (FFGridItemView)ViewInflater.inflate(parent, R.layout.my_card_gridview_item);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so an instance built in code without the layout
        // returns null from every getter.
        initViews();
    }


    private void initViews() {
        tvName = (TextView)findViewById(R.id.tv_name);
        tvIntro = (TextView)findViewById(R.id.tv_intro);
        ivService = (GalvalioImageView)findViewById(R.id.iv_service);
        ivServiceCorner = (GalvalioImageView)findViewById(R.id.iv_service_corner);
    }


    public TextView getTvName() {
        return tvName;
    }


    public TextView getTvIntro() {
        return tvIntro;
    }


    public GalvalioImageView getIvService() {
        return ivService;
    }


    public GalvalioImageView getIvServiceCorner() {
        return ivServiceCorner;
    }

}
