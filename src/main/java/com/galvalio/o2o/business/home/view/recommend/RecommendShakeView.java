/*
 * Shows a shake recommendation tile with a title, an image and a labelled text. The owner creates
 * it with inflate, then fills content through the returned title and image views, while the
 * label's colour is set once during inflation.
 */
package com.galvalio.o2o.business.home.view.recommend;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class RecommendShakeView extends LinearLayout implements ViewProvider {

    private TextView titleText;
    private GalvalioImageView image;
    private LabelTextView label;

    public RecommendShakeView(Context context) {
        super(context);
    }

    public RecommendShakeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecommendShakeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the root of recommend_shake_view to be this class.
     */
    public static RecommendShakeView inflate(Context context) {
        return (RecommendShakeView) ViewInflater.inflate(context, R.layout.recommend_shake_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        titleText = (TextView) findViewById(R.id.shake_item_title);
        image = (GalvalioImageView) findViewById(R.id.iv_recommend_shake);
        label = (LabelTextView) findViewById(R.id.tv_recommend_shake);
        // The label colour comes from recommend_tag_color at inflation time, so callers never have
        // to set it.
        label.setLabelColor(getResources().getColor(R.color.recommend_tag_color));
    }

    public GalvalioImageView getRecommendImageView() {
        return image;
    }
    
    public TextView getShakeItemTitle() {
        return titleText;
    }

    @Override
    public View getView() {
        return this;
    }
}
