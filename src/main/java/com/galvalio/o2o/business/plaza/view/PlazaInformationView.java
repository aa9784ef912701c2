/*
 * Image-and-text block built from the plaza detail information layout. After inflation it caches
 * its image and text views and hands them out through getters, leaving all content to the caller.
 * It returns itself as the ViewProvider view.
 */
package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class PlazaInformationView extends RelativeLayout implements ViewProvider {

    private GalvalioImageView informationImg;
    private TextView informationTxt;

    public PlazaInformationView(Context context) {
        super(context);
    }

    public PlazaInformationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaInformationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static PlazaInformationView inflate(ViewGroup parent) {
        // Inflates under the given parent; the cast requires this class as the layout's root
        // element.
        return (PlazaInformationView) ViewInflater.inflate(parent, R.layout.plaza_detail_information_view);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Both fields stay null if the layout lacks these ids, so callers must check before use.
        informationImg = (GalvalioImageView) findViewById(R.id.plaza_information_img);
        informationTxt = (TextView) findViewById(R.id.plaza_information_txt);
    }

    public GalvalioImageView getPlazaInformationImg() {
        return informationImg;
    }

    public TextView getPlazaInformationTxt() {
        return informationTxt;
    }

    @Override
    public View getView() {
        return this;
    }

}
