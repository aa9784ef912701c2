/*
 * Holds the views of one food-store entry in the discovery feed: a title, three pictures, a store
 * name, a star avatar and name, visit and agree texts, and three click areas. Children are fetched
 * once in onFinishInflate and exposed only through getters, so the caller fills content and
 * attaches listeners to clickArticle, clickStore and clickStar. The three pictures are also sized
 * here as equal squares derived from the screen width.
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
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.mvc.ViewProvider;

public class DiscoveryFoodStoreItemView extends LinearLayout implements ViewProvider {

    public DiscoveryFoodStoreItemView(Context context) {
        super(context);
    }

    public DiscoveryFoodStoreItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscoveryFoodStoreItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The cast requires the layout's root element to be this class.
     */
    public static DiscoveryFoodStoreItemView inflate(ViewGroup parent)
    {
        return (DiscoveryFoodStoreItemView) ViewInflater.inflate(parent, R.layout.layout_discovery_food_store_item);
    }

    private TextView title;
    private GalvalioImageView pic1;
    private GalvalioImageView pic2;
    private GalvalioImageView pic3;
    private TextView name;
    private View clickArticle;
    private View clickStore;
    private View clickStar;
    private GalvalioImageView starAvatar;
    private TextView starName;
    private TextView visit;
    private TextView agree;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        title = (TextView) findViewById(R.id.food_store_title);
        pic1 = (GalvalioImageView) findViewById(R.id.food_store_pic1);
        pic2 = (GalvalioImageView) findViewById(R.id.food_store_pic2);
        pic3 = (GalvalioImageView) findViewById(R.id.food_store_pic3);
        name = (TextView) findViewById(R.id.food_store_name);
        starAvatar = (GalvalioImageView) findViewById(R.id.food_store_star_avatar);
        starName = (TextView) findViewById(R.id.food_store_star_name);
        visit = (TextView) findViewById(R.id.food_store_visit);
        agree = (TextView) findViewById(R.id.food_store_agree);
        clickArticle = findViewById(R.id.click_article);
        // The store click target is the container around the name, not the name TextView itself.
        clickStore = findViewById(R.id.food_store_name_container);
        clickStar = findViewById(R.id.click_star);

        // Three equal picture widths from the screen width minus 50 dp, using integer division. At
        // a 1080 px screen where 50 dp is 150 px, (1080 - 150) / 3 = 310 px; any remainder pixel
        // is dropped.
        int width = (ScreenUtils.getScreenWidth(getContext()) - ScreenUtils.dip2px(50, getContext()))/3;
        // Setting the layout params directly works here because this runs before the first layout
        // pass; height equals width so each picture is square.
        pic1.getLayoutParams().width = width;
        pic1.getLayoutParams().height = width;
        pic2.getLayoutParams().width = width;
        pic2.getLayoutParams().height = width;
        pic3.getLayoutParams().width = width;
        pic3.getLayoutParams().height = width;
    }

    public TextView getFoodStoreTitle(){
        return title;
    }

    public GalvalioImageView getFoodStorePic1(){
        return pic1;
    }

    public GalvalioImageView getFoodStorePic2(){
        return pic2;
    }

    public GalvalioImageView getFoodStorePic3(){
        return pic3;
    }

    public TextView getFoodStoreName(){
        return name;
    }

    public View getClickArticle()
    {
        return clickArticle;
    }

    public View getClickStore()
    {
        return clickStore;
    }

    public View getClickStar()
    {
        return clickStar;
    }

    public GalvalioImageView getFoodStoreStarAvatar(){
        return starAvatar;
    }

    public TextView getFoodStoreStarName(){
        return starName;
    }

    public TextView getFoodStoreVisit(){
        return visit;
    }

    public TextView getFoodStoreAgree(){
        return agree;
    }



    @Override
    public View getView() {
        return this;
    }
}
