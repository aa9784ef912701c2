/*
 * One food channel cell holding a single picture. The static inflate builds it from
 * food_channel_list_item, the picture is found by id once inflation ends, and outside code reaches
 * it through getFoodChannelPic.
 */
package com.galvalio.brand.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.brand.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ViewInflater;

public class FoodChannelListItemView extends LinearLayout implements ViewProvider {

    private GalvalioImageView foodChannelPic;

    public FoodChannelListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FoodChannelListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodChannelListItemView(Context context) {
        super(context);
    }

    /**
     * The cast requires the layout's root to be this class, or ClassCastException is thrown.
     */
    public static FoodChannelListItemView inflate(ViewGroup parent) {
        return (FoodChannelListItemView) ViewInflater.inflate(parent, R.layout.food_channel_list_item);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * A cell made with new rather than inflated never runs this, so getFoodChannelPic returns
     * null.
     */
    private void initViews() {
        foodChannelPic = (GalvalioImageView) findViewById(R.id.food_channel_pic);
    }

    public GalvalioImageView getFoodChannelPic() {
        return foodChannelPic;
    }
}
