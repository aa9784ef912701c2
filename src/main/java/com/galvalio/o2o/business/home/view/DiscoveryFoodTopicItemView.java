/*
 * Holds the views of one food-topic entry in the discovery feed: a picture, title, subtitle, and
 * visit and follow texts. They are looked up once in onFinishInflate and handed to the caller
 * through getters to fill. It also carries an int type that the view itself only stores and
 * returns.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class DiscoveryFoodTopicItemView extends LinearLayout implements ViewProvider {

    public DiscoveryFoodTopicItemView(Context context) {
        super(context);
    }

    public DiscoveryFoodTopicItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryFoodTopicItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Casts the inflated root, so the layout's root element has to be this class.
     */
    public static DiscoveryFoodTopicItemView inflate(ViewGroup parent)
    {
        return (DiscoveryFoodTopicItemView) ViewInflater.inflate(parent, R.layout.layout_discovery_food_topic_item);
    }

    private TextView title;
    private GalvalioImageView pic;
    private TextView subTitle;
    private TextView visit;
    private TextView follow;

    /**
     * Starts at 0 and changes only through setType; nothing in this class reads it except getType.
     */
    private int type;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        pic = (GalvalioImageView) findViewById(R.id.food_topic_pic);
        title = (TextView) findViewById(R.id.food_topic_title);
        subTitle = (TextView) findViewById(R.id.food_topic_sub_title);
        visit = (TextView) findViewById(R.id.food_topic_visit);
        follow = (TextView) findViewById(R.id.food_topic_follow);
    }

    /**
     * Like the other getters, returns null until onFinishInflate has run.
     */
    public GalvalioImageView getFoodTopicPic() {
        return pic;
    }

    public TextView getFoodTopicTitle() {
        return title;
    }

    public TextView getFoodTopicSubTitle() {
        return subTitle;
    }

    public TextView getFoodTopicVisit() {
        return visit;
    }

    public TextView getFoodTopicFollow() {
        return follow;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View getView() {
        return this;
    }
}
