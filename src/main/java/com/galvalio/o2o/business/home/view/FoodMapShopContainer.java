/*
 * Card that shows one blog's shop, region, reason, article title and author, and slides down into
 * view or up out of it. After inflation, initViews binds the children, registers a do-nothing
 * click listener on the card itself and builds both animations. setBlogData fills the views and
 * installs the shop and article listeners; those listeners read the blog and listener fields here,
 * and their request callbacks call listener.onSuccess(). setVisibility plays an animation only
 * when visibility actually changes to VISIBLE or to INVISIBLE.
 */
package com.galvalio.o2o.business.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.FoodMapBlogResponseModel;
import com.mirero.mvc.ViewProvider;

/**
 * 店铺&达人容器
 */
public class FoodMapShopContainer extends RelativeLayout implements ViewProvider {
    private GalvalioImageView shopImage;
    private TextView shopTitleView;
    private TextView shopLocationView;
    private TextView shopIntroView;
    private RelativeLayout shopSubmitView;
    private TextView articleTitleView;
    private TextView articleUserNameView;
    private TextView articleSubmitView;
    private TranslateAnimation showAnimation;
    private TranslateAnimation hideAnimation;
    
    /**
     * Package-private because the button listeners read it; set by setBlogData.
     */
    FoodMapBlogResponseModel.Blog blog;
    /**
     * Read by the request callbacks on success; package-private, and no method here assigns it, so
     * while null, successes notify nobody.
     */
    ActionListener listener;

    public FoodMapShopContainer(Context context) {
        super(context);
    }

    public FoodMapShopContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FoodMapShopContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // initViews needs the inflated children, so it runs here and not in the constructors;
        // setBlogData and setVisibility depend on what it sets up.
        initViews();
    }

    private void initViews() {
        shopImage = findViewById(R.id.shop_iv);
        shopTitleView = findViewById(R.id.shop_title_tv);
        shopLocationView = findViewById(R.id.shop_location_tv);
        shopIntroView = findViewById(R.id.shop_intro_tv);
        shopSubmitView = findViewById(R.id.shop_submit_tv);
        articleSubmitView = findViewById(R.id.arti_submit_tv);
        articleTitleView = findViewById(R.id.arti_title_tv);
        articleUserNameView = findViewById(R.id.arti_user_name_tv);

        // 吞掉点击事件
        setOnClickListener(new FoodMapShopContainer$1(this));

        // 创建一个从上往下滑入的位移动画
        showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        // Starts one full own-height above the final position (Y offset -1 relative to self) and
        // slides to 0 over 500 ms.
        showAnimation.setDuration(500); 
        
        // 创建一个向上滑出的位移动画
        hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        // Mirror of the show animation: from 0 to one own-height upward over 500 ms.
        hideAnimation.setDuration(500); 
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Expects onFinishInflate to have run and data and its getPersonBean() to be non-null. Each
     * call logs a card event, replaces the held blog and installs new button listeners bound to
     * this data.
     */
    public void setBlogData(FoodMapBlogResponseModel.Blog data) {
        com.galvalio.o2o.business.home.utils.HomeTrackUtils.trackMapShopCardClick(data.getBlogId(), "", "", data.getStoreId());
        this.blog = data;
        shopImage.loadImage(data.getStorePic(), 0);
        shopTitleView.setText(data.getStoreName());
        shopLocationView.setText(data.getRegion());
        shopIntroView.setText(data.getReason());

        articleTitleView.setText(data.getTitle());
        // String concatenation prints "null" after the prefix if getName() returns null.
        articleUserNameView.setText("美食体验师 / " + data.getPersonBean().getName());

        // 门店提交点击
        shopSubmitView.setOnClickListener(new FoodMapShopContainer$2(this, data));

        // 文章提交点击
        articleSubmitView.setOnClickListener(new FoodMapShopContainer$3(this, data));
    }
    
    @Override
    public void setVisibility(int visibility) {
      // Compares with the current visibility, so repeated calls animate nothing; for example GONE
      // to VISIBLE slides in, VISIBLE to GONE has no animation, and INVISIBLE to INVISIBLE does
      // nothing.
      if (visibility == View.VISIBLE && getVisibility() != View.VISIBLE) {
          startAnimation(showAnimation);
      } else if (visibility == View.INVISIBLE && getVisibility() != View.INVISIBLE) {
          startAnimation(hideAnimation);
      }
      // Runs after startAnimation, so the animation is attached before the visibility flag
      // changes.
      super.setVisibility(visibility);
    }

    /**
     * Called by the shop and article request callbacks when a follow request succeeds.
     */
    public interface ActionListener {
        void onSuccess();
    }
}
