package com.galvalio.o2o.business.plaza.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.ffcommon.view.ModelAndMoreView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * The plaza detail's campaign section: a title bar with a "more" link and a LinearLayout that
 * holds the campaign item views. Both come from the inflated layout.
 */
public class PlazaCampaignContainer extends LinearLayout implements ViewProvider {
    private ModelAndMoreView titleBar;
    private LinearLayout content;

    public PlazaCampaignContainer(Context context) {
        super(context);
    }

    public PlazaCampaignContainer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public PlazaCampaignContainer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The root of plaza_detail_campaign_container must be a PlazaCampaignContainer.
     */
    public static PlazaCampaignContainer inflate(ViewGroup parent) {
        return (PlazaCampaignContainer) ViewInflater.inflate(parent, R.layout.plaza_detail_campaign_container);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        titleBar = (ModelAndMoreView) findViewById(R.id.plaza_campaign_container_title);
        content = (LinearLayout) findViewById(R.id.plaza_campaign_container_content);
    }

    public ModelAndMoreView getPlazaCompaignContainerTitle() {
        return titleBar;
    }

    public LinearLayout getPlazaCompainContainerContent() {
        return content;
    }

    @Override
    public View getView() {
        return this;
    }
}
