/*
 * Shows the question-and-answer floor as one picture that opens the model's detail page on click.
 * For a null model setData hides the floor. Otherwise it loads the first picture, installs the
 * click handler and shows the floor, and any exception on that path hides it again. The picture
 * view comes from onFinishInflate, so setData needs an inflated instance.
 */
package com.galvalio.o2o.business.home.view.selection;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionQNAModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

/**
 * 答题楼层
 */
public class HomeSelectionQNAView extends LinearLayout implements ViewProvider {

    private GalvalioImageView homeSelectionAdPic;

    public HomeSelectionQNAView(Context context) {
        super(context);
    }

    public HomeSelectionQNAView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeSelectionQNAView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static HomeSelectionQNAView inflate(Context context) {
        return (HomeSelectionQNAView) ViewInflater.inflate(context, R.layout.home_selection_qna_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        homeSelectionAdPic = (GalvalioImageView) findViewById(R.id.iv_ad_pic);
    }

    public GalvalioImageView getHomeSelectionAdPicView() {
        return homeSelectionAdPic;
    }

    @Override
    public View getView() {
        return this;
    }

    public void setData(final HomeSelectionQNAModel qna) {
        if (qna == null) {
            setVisibility(GONE);
        } else {

            try {
                // get(0) throws for a null or empty picture list; the catch turns that into a
                // hidden floor. The listener and VISIBLE steps are then skipped, so a listener
                // from an earlier call stays installed.
                getHomeSelectionAdPicView().loadImage(qna.getPic().get(0));
                setOnClickListener(new HomeSelectionQNAView$1(this, qna));
                setVisibility(VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                setVisibility(GONE);
            }
        }
    }
}
