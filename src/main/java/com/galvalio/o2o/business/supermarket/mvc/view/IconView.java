/*
 * A compound view for a row of four icon tiles, each a LinearLayout with an image and a title.
 * onFinishInflate looks the tiles up in the inflated layout, and getters expose them so other code
 * can fill them. bindClickListeners then attaches one listener per tile, each capturing shopId
 * (the first also posterId). Those listeners call back into the package-private open methods here,
 * which record a stat and start the campaign screen, the shake game or the map. bindClickListeners
 * and the getters depend on onFinishInflate having run; before it the fields are null.
 */
package com.galvalio.o2o.business.supermarket.mvc.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.supermarket.activity.SuperMarketCouponCampaignActivity;
import com.galvalio.o2o.business.supermarket.support.SupermarketStatLogger;
import com.galvalio.o2ocommon.ffservice.an.SalesService;
import com.galvalio.o2ocommon.ffservice.pay.MapServiceLocator;
import com.galvalio.o2o.business.appliance.helper.ApplianceNavigation;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ToastUtils2;

public class IconView extends LinearLayout implements ViewProvider {
    
    private LinearLayout mSupermaserkIconLayout;
    private LinearLayout mSupermarketIcon1;
    private ImageView mSupermarketIconImage1;
    private TextView mSupermarketIconTitle1;
    //活动
    private LinearLayout mSupermarketIcon2;
    private ImageView mSupermarketIconImage2;
    private TextView mSupermarketIconTitle2;
    //摇一摇
    private LinearLayout mSupermarketIcon3;
    private ImageView mSupermarketIconImage3;
    private TextView mSupermarketIconTitle3;
    private LinearLayout mSupermarketIcon4;
    private ImageView mSupermarketIconImage4;
    private TextView mSupermarketIconTitle4;
    
    public IconView(Context context) {
        super(context);
    }

    public IconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * This runs once the XML children exist, so findViewById can resolve them. A layout lacking
     * one of these ids leaves that field null, and a child of another type fails the cast with
     * ClassCastException.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        
        mSupermaserkIconLayout = (LinearLayout) findViewById(R.id.supermaserk_icon_layout);
        mSupermarketIcon1 = (LinearLayout) findViewById(R.id.supermarket_icon1);
        mSupermarketIconImage1 = (ImageView) findViewById(R.id.supermarket_icon_image1);
        mSupermarketIconTitle1 = (TextView) findViewById(R.id.supermarket_icon_name1);
        mSupermarketIcon2 = (LinearLayout) findViewById(R.id.supermarket_icon2);
        mSupermarketIconImage2 = (ImageView) findViewById(R.id.supermarket_icon_image2);
        mSupermarketIconTitle2 = (TextView) findViewById(R.id.supermarket_icon_name2);
        mSupermarketIcon3 = (LinearLayout) findViewById(R.id.supermarket_icon3);
        mSupermarketIconImage3 = (ImageView) findViewById(R.id.supermarket_icon_image3);
        mSupermarketIconTitle3 = (TextView) findViewById(R.id.supermarket_icon_name3);
        mSupermarketIcon4 = (LinearLayout) findViewById(R.id.supermarket_icon4);
        mSupermarketIconImage4 = (ImageView) findViewById(R.id.supermarket_icon_image4);
    }
    
    /**
     * Opens the shake game only on API level 18 or higher; below that it shows the
     * shake_no_support toast and records no stat.
     */
    void openShakeGame(Context context, String shopId) {
        if(Build.VERSION.SDK_INT >= 18) {
            //统计
            SupermarketStatLogger.trackShakeTab(shopId);
            SalesService.getInstance().getSalesOperations().openShake(context, 2);
        } else {
            ToastUtils2.show(R.string.shake_no_support);
        }
    }
    
    /**
     * Starts SuperMarketCouponCampaignActivity from the view's context, passing the fixed string
     * "campaign" and the shop id.
     */
    void openCampaign(View v, String shopId) {
        //统计
        SupermarketStatLogger.trackActivityTab(shopId);
        SuperMarketCouponCampaignActivity.launch(v.getContext(), "campaign", shopId);
    }
    
    /**
     * Logs the scan tab stat, then hands the view's context and the shop id to
     * ApplianceNavigation.openMap.
     */
    final void openMap(View v, String shopId) {
        //统计
        SupermarketStatLogger.trackScanTab(shopId);
        // Unlike the other actions, this one opens the plaza map page (native or web), not an
        // activity of this module.
        ApplianceNavigation.openMap(v.getContext(), shopId);
    }
    
    public LinearLayout getSupermaserkIconLayout() {
        return mSupermaserkIconLayout;
    }
    
    public LinearLayout getSupermarketIcon1() {
        return mSupermarketIcon1;
    }
    
    public ImageView getSupermarketIconImage1() {
        return mSupermarketIconImage1;
    }
    
    public TextView getSupermarketIconName1() {
        return mSupermarketIconTitle1;
    }
    
    public LinearLayout getSupermarketIcon2() {
        return mSupermarketIcon2;
    }
    
    public ImageView getSupermarketIconImage2() {
        return mSupermarketIconImage2;
    }
    
    public TextView getSupermarketIconName2() {
        return mSupermarketIconTitle2;
    }
    
    public LinearLayout getSupermarketIcon3() {
        return mSupermarketIcon3;
    }
    
    public ImageView getSupermarketIconImage3() {
        return mSupermarketIconImage3;
    }
    
    public TextView getSupermarketIconName3() {
        return mSupermarketIconTitle3;
    }
    
    public LinearLayout getSupermarketIcon4() {
        return mSupermarketIcon4;
    }
    
    public ImageView getSupermarketIconImage4() {
        return mSupermarketIconImage4;
    }
    
    public TextView getSupermarketIconName4() {
        return mSupermarketIconTitle4;
    }
    
    /**
     * Replaces any earlier listeners on the four tiles, so calling it again with new ids rebinds
     * them; each listener copies the ids at this moment and does not read them later. It must run
     * after inflation, or the tile fields are null and setOnClickListener throws
     * NullPointerException.
     */
    public void bindClickListeners(final String shopId, final String posterId) {
        // Tile 1 is the only one that needs posterId, for the poster screen.
        mSupermarketIcon1.setOnClickListener(new IconView$1(this, shopId, posterId));
        
        mSupermarketIcon2.setOnClickListener(new IconView$2(this, shopId));
        
        mSupermarketIcon3.setOnClickListener(new IconView$3(this, shopId));
        
        mSupermarketIcon4.setOnClickListener(new IconView$4(this, shopId));
    }
}
