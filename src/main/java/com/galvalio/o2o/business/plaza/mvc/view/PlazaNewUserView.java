/*
 * Container for the new-user deals section, implementing ViewProvider by returning itself. After
 * inflation it looks up a title bar, a multi-item area with a goods container, a timer, a
 * single-item layout with an image and two prices, and a top divider. It fills the title bar's
 * left and right texts from string resources. Callers bind data and manage the sub-areas through
 * the getters; the getters return null until onFinishInflate has run.
 */
package com.galvalio.o2o.business.plaza.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

/**
 * 新人特惠 控件
 */
public class PlazaNewUserView extends LinearLayout implements ViewProvider {

    private ModelAndMoreView titleBar;
    private LinearLayout multiContainer;
    private LinearLayout goodsContainer;
    private NewUserTimerView timerView;
    
    private RelativeLayout singleLayout;
    private GalvalioImageView singleImg;
    private TextView salePrice;
    private TextView originalPrice;
    
    private View divider;

    public PlazaNewUserView(Context context) {
        super(context);
    }

    public PlazaNewUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The result is cast to PlazaNewUserView, so the root of plaza_new_user_view must be this
     * class.
     */
    public static PlazaNewUserView inflate(ViewGroup parent) {
        return (PlazaNewUserView) ViewInflater.inflate(parent, R.layout.plaza_new_user_view);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Called once from onFinishInflate. The title-bar texts are written right after the lookup, so
     * a layout without title_bar fails here with a NullPointerException.
     */
    private void initViews() {
        this.titleBar = (ModelAndMoreView) findViewById(R.id.title_bar);
        this.multiContainer = (LinearLayout) findViewById(R.id.ll_multi);
        this.goodsContainer = (LinearLayout) findViewById(R.id.goods_container);
        this.singleLayout = (RelativeLayout) findViewById(R.id.rl_single);
        // The element with id rl_timer is cast to NewUserTimerView, so in the layout it must be
        // that type, not a plain RelativeLayout.
        this.timerView = (NewUserTimerView) findViewById(R.id.rl_timer);
        
        titleBar.getTvLeft().setText(ResourceUtils.getString(R.string.new_user_feture_title));
        titleBar.getTvRight().setText(ResourceUtils.getString(R.string.more));
        
        this.singleImg = (GalvalioImageView) findViewById(R.id.single_brand_icon);
        this.salePrice = (TextView) findViewById(R.id.sale_price);
        this.originalPrice = (TextView) findViewById(R.id.original_price);
        
        // Stored from the top_gap id. It is exposed as getDivider, so the id and the getter name
        // differ.
        this.divider = findViewById(R.id.top_gap);
    }
    
    public LinearLayout getGoodsContainer() {
        return goodsContainer;
    }
    
    public ModelAndMoreView getModelAndMoreView() {
        return titleBar;
    }
    
    /**
     * The names getLlMulti, getRlTimer and getRlSingle follow the layout ids ll_multi, rl_timer
     * and rl_single, not the field names.
     */
    public LinearLayout getLlMulti() {
        return multiContainer;
    }

    public NewUserTimerView getRlTimer() {
        return timerView;
    }

    public RelativeLayout getRlSingle() {
        return singleLayout;
    }
    
    public GalvalioImageView getSingleImg() {
        return singleImg;
    }

    public TextView getSalePrice() {
        return salePrice;
    }

    public TextView getOriginalPrice() {
        return originalPrice;
    }

    public View getDivider() {
        return divider;
    }

    @Override
    public View getView() {
        return this;
    }

}
