/*
 * Shows a brand's description collapsed to a fixed number of lines, with an arrow that expands it
 * fully or collapses it again. setBrandInfo fills the text and keeps the brand id. Each tap on the
 * arrow uses that id and the current city id to log a statistics event, after flipping the
 * expanded state.
 */
package com.galvalio.o2o.business.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.brand.brand.model.BrandInfoDataModel;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.config.AppConfig;
import com.wbtech.ums.model.EventLogIds;

public class BrandDetailDescriptionView extends RelativeLayout {

    /**
     * Line limit used while collapsed; expanding replaces it with Integer.MAX_VALUE.
     */
    private final int maxLines = 3;
    private ImageView toggleView;
    private TextView contentText;

    /**
     * Starts as collapsed, so the first tap expands the text.
     */
    private boolean expanded = false;
    private String brandId;

    public BrandDetailDescriptionView(Context context) {
        super(context);
    }

    public BrandDetailDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandDetailDescriptionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        toggleView = (ImageView) findViewById(R.id.toggle_brand_description);
        contentText = (TextView) findViewById(R.id.txt_content);

        toggleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpanded();
                // brandId is set only by setBrandInfo; a tap before that logs a null brand id.
                EventLogIds.getInstance().setBrandId(brandId);
                EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
                StatEventLogger.logEvent(AppConfig.getAppContext(), "BRANDCollection_introduction");
            }
        });
    }
    
    private void toggleExpanded() {
        // Each tap flips the state: expanded goes back to 3 lines with the down arrow, collapsed
        // lifts the limit and shows the right arrow.
        if (this.expanded) {
            this.contentText.setMaxLines(maxLines);
            this.toggleView.setImageResource(R.drawable.brand_arrow_down);
            this.expanded = false;
        } else {
            this.contentText.setMaxLines(Integer.MAX_VALUE);
            this.toggleView.setImageResource(R.drawable.brand_arrow_right);
            this.expanded = true;
        }
        
    }

    public void setBrandInfo(BrandInfoDataModel brandInfo) {
        // A null model is ignored, keeping the previous text and brand id.
        if (brandInfo != null) {
            this.contentText.setText(brandInfo.getBrandDesc());
            brandId = brandInfo.getBrandId();
        }
    }
}
