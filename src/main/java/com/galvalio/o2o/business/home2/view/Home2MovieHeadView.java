/*
 * Header for the movie section that holds a tab view and an ad container, both hidden as soon as
 * inflation finishes. Other code reaches them through the getters to fill them and show them
 * again. The setters only replace the stored references; they do not add or swap views in the
 * layout.
 */
package com.galvalio.o2o.business.home2.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.advertise.view.AdCommercialListContainer;
import com.mirero.mvc.ViewProvider;

public class Home2MovieHeadView extends LinearLayout implements ViewProvider {
    private Home2TabView tabView;
    private AdCommercialListContainer adContainer;

    public Home2MovieHeadView(Context context) {
        super(context);
    }

    public Home2MovieHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Home2MovieHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        tabView = (Home2TabView) findViewById(R.id.home2_movie_tab_view);
        adContainer = (AdCommercialListContainer) findViewById(R.id.advertise_container);
        // Both start GONE so the header takes no space until a caller makes them visible.
        tabView.setVisibility(GONE);
        adContainer.setVisibility(GONE);
    }

    public Home2TabView getMovieTabHt() {
        return tabView;
    }

    public AdCommercialListContainer getAdContainer() {
        return adContainer;
    }

    /**
     * Only changes the field; the Home2TabView already in the layout stays where it is.
     */
    public void setMovieTabHt(Home2TabView tabView) {
        this.tabView = tabView;
    }

    /**
     * Only changes the field; the ad container already in the layout is left untouched.
     */
    public void setAdContainer(AdCommercialListContainer adContainer) {
        this.adContainer = adContainer;
    }

    @Override
    public View getView() {
        return this;
    }
}
