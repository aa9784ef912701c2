/*
 * A row for a free-trial entry that only locates its image and five text children after inflation
 * and hands them out through getters. Callers fill in the title, remaining count, number, price
 * and trial text themselves, so this class holds no data of its own. It can be created through
 * inflate from free_trial_list_item.
 */
package com.galvalio.o2o.business.shopping.mvc.view;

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

public class FreeTrialListItemView extends RelativeLayout implements ViewProvider {

    public FreeTrialListItemView(Context context) {
        super(context);
    }

    public FreeTrialListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeTrialListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The cast requires free_trial_list_item to have this class as its root view.
     */
    public static FreeTrialListItemView inflate(ViewGroup parent) {
        return (FreeTrialListItemView) ViewInflater.inflate(parent, R.layout.free_trial_list_item);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Until this runs, from onFinishInflate, every getter returns null. A view built directly with
     * a constructor and never inflated keeps them null.
     */
    private void initViews() {
        trialImage = (GalvalioImageView) findViewById(R.id.iv_trial);
        trialTitle = (TextView) findViewById(R.id.tv_trial_title);
        remainText = (TextView) findViewById(R.id.tv_remain);
        trialNumberText = (TextView) findViewById(R.id.tv_trial_number);
        priceText = (TextView) findViewById(R.id.tv_price);
        trialText = (TextView) findViewById(R.id.tv_trial);
    }

    public GalvalioImageView getIvTrial() {
        return trialImage;
    }

    public TextView getTvTrialTitle() {
        return trialTitle;
    }

    public TextView getTvRemain() {
        return remainText;
    }

    public TextView getTvTrialNumber() {
        return trialNumberText;
    }

    public TextView getTvPrice() {
        return priceText;
    }

    public TextView getTvTrial() {
        return trialText;
    }

    /**
     * These are assigned only in initViews and read only by the getters above.
     */
    private GalvalioImageView trialImage;
    private TextView trialTitle;
    private TextView remainText;
    private TextView trialNumberText;
    private TextView priceText;
    private TextView trialText;

    @Override
    public View getView() {
        return this;
    }

}
