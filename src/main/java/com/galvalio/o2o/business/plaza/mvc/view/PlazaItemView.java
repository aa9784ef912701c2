/*
 * Describes a plaza card used as an accordion item. It holds a plaza image, a logo, a name, a
 * distance with its icon and km label, and a navigation area. inflate builds it from
 * home_plaza_item_card without a parent, onFinishInflate looks up the seven children, and getters
 * hand them to callers that fill in the data.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.accordion.item.AccordionItemView;
import com.mirero.base.utils.ViewInflater;

public class PlazaItemView extends AccordionItemView implements ViewProvider {

    private GalvalioImageView fivPlazaIcon;
    private ImageView logoIcon;
    private ImageView distanceIcon;
    private TextView tvDistanceKM;
    private TextView tvPlazaName;
    private TextView tvDistance;
    private LinearLayout naviLayout;

    public PlazaItemView(Context context) {
        super(context);
    }

    public PlazaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static PlazaItemView inflate(Context context) {
        // Only a context is passed, so the card is created without a parent; the cast requires the
        // layout root to be this class.
        return (PlazaItemView) ViewInflater.inflate(context, R.layout.home_plaza_item_card);
    }

    @Override
    protected void onFinishInflate() {
        // Views built in code without this layout leave every field null, so every getter then
        // returns null.
        super.onFinishInflate();
        this.fivPlazaIcon = (GalvalioImageView) findViewById(R.id.fiv_image_piazza);
        this.tvPlazaName = (TextView) findViewById(R.id.fiv_name_piazza);
        this.tvDistance = (TextView) findViewById(R.id.fiv_name_piazza_distance);
        this.distanceIcon = (ImageView) findViewById(R.id.fiv_name_piazza_distance_icon);
        this.logoIcon = (ImageView) findViewById(R.id.fiv_image_piazza_icon);
        this.tvDistanceKM = (TextView) findViewById(R.id.fiv_name_piazza_distance_km);
        this.naviLayout = (LinearLayout) findViewById(R.id.fiv_navi_layout);
    }

    public TextView getPlazaName() {
        return tvPlazaName;
    }

    public GalvalioImageView getPlazaIcon() {
        return fivPlazaIcon;
    }

    public TextView getPlazaDistanceKM() {
        return tvDistanceKM;
    }

    public ImageView getPlazaDistanceIcon() {
        return distanceIcon;
    }

    public TextView getPlazaDistance() {
        return tvDistance;
    }

    public ImageView getPlazaLogoIcon() {
        return logoIcon;
    }

    public LinearLayout getNaviLayout() {
        return naviLayout;
    }

    @Override
    public View getView() {
        return this;
    }

}
