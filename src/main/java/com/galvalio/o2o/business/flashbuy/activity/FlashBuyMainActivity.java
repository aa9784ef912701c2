/*
 * A screen that hosts FlashBuyListFragment and lets a title-bar button open an explain page. Each
 * static start or launch form packs its values into the intent extras, and onCreate hands all
 * extras to FlashBuyListFragment as its arguments. The fragment reports an explain key through
 * ExplainUrlListener, which is kept in keyword. Tapping the right title image opens an H5 page
 * with that key and records the click.
 */
package com.galvalio.o2o.business.flashbuy.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.flashbuy.fragment.FlashBuyListFragment;
import com.galvalio.o2o.business.flashbuy.fragment.FlashBuyMainFragment;
import com.galvalio.o2o.business.flashbuy.tracking.FlashBuyTracker;
import com.galvalio.o2o.h5.H5Activity;

public class FlashBuyMainActivity extends GalvalioBaseAsyncActivity {
    /**
     * Explain key reported by the fragment; null until onExplainUrl runs, and passed on by
     * openH5Page.
     */
    private String keyword;

    public static void start(Context context, String marketId) {
        // Passes null for both userId and plazaId, whereas the three-argument form passes an empty
        // plazaId.
        start(context, marketId, null, null);
    }

    public static void start(Context context, String marketId, String userId) {
        Intent i = new Intent(context, FlashBuyMainActivity.class);
        // Starting an activity from a non-Activity context such as an application or service needs
        // a new task, or Android refuses the launch.
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
         Bundle b = FlashBuyListFragment.newInstance(marketId, userId, "");
        i.putExtras(b);
        context.startActivity(i);
    }

    public static void start(Context context, String marketId, String userId, String plazaId) {
        Intent i = new Intent(context, FlashBuyMainActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle b = FlashBuyListFragment.newInstance(marketId, userId, plazaId);
        i.putExtras(b);
        context.startActivity(i);
    }

    /**
     * Opens the list for a plaza's flash-sale ad, with the goods the user tapped.
     */
    public static void launch(Context context, String adId, String cityId, String plazaId, String plazaName, String goodsId) {
        Intent i = new Intent(context, FlashBuyMainActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Argument order differs here: goodsId goes before plazaName, unlike this method's own
        // parameters.
        i.putExtras(FlashBuyMainFragment.createArguments(adId, cityId, plazaId, goodsId, plazaName));
        context.startActivity(i);
    }

    // The service forms: the list opens as start(context, sceneId, cityId, plazaId) does, and the
    // further values ride along in the extras under their own names.
    public static void start(Context context, String sceneId, String cityId, String plazaId, String checkMessage) {
        Bundle extras = new Bundle();
        extras.putString("checkMessage", checkMessage);
        start(context, sceneId, cityId, plazaId, extras);
    }

    public static void start(Context context, String sceneId, String cityId, String plazaId, String promotionType, String code) {
        Bundle extras = new Bundle();
        extras.putString("promotionType", promotionType);
        // The caller's code is stored under the key "taskId".
        extras.putString("taskId", code);
        start(context, sceneId, cityId, plazaId, extras);
    }

    public static void start(Context context, String sceneId, String cityId, String plazaId, String promotionType,
            String proCouponId, String priceValue) {
        Bundle extras = new Bundle();
        extras.putString("promotionType", promotionType);
        extras.putString("proCouponId", proCouponId);
        extras.putString("priceValue", priceValue);
        start(context, sceneId, cityId, plazaId, extras);
    }

    /**
     * Shared by the service forms; extras are merged after the list arguments, so an extras key
     * equal to one of the list fragment's keys replaces that value.
     */
    private static void start(Context context, String sceneId, String cityId, String plazaId, Bundle extras) {
        Intent i = new Intent(context, FlashBuyMainActivity.class);
        if (!(context instanceof Activity)) {
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        Bundle b = FlashBuyListFragment.newInstance(sceneId, cityId, plazaId);
        b.putAll(extras);
        i.putExtras(b);
        context.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Whichever start or launch form was used, the full extras become FlashBuyListFragment's
        // arguments, held in the inherited fragment field before it is shown.
        fragment = (BaseFragment) Fragment.instantiate(this, FlashBuyListFragment.class.getName(), getIntent()
                .getExtras());
        ((FlashBuyListFragment) fragment).setExplainUrlListener(new FlashBuyListFragment.ExplainUrlListener() {
            @Override
            public void onExplainUrl(String str) {
                keyword = str;
            }
        });
        showFragment(fragment);
    }

    @Override
    protected String getPageTitle() {
        return getString(R.string.flash_buy_title);
    }
    
    @Override
    protected void initRightTitleView() {
        // Inflated without a parent; setRightTitleView places it in the title bar.
        ImageView imageView = (ImageView) (getLayoutInflater().inflate(R.layout.title_image_view, null));
        imageView.setImageResource(R.drawable.shango_shuom_selector);
        imageView.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // The page opens first, then the click is recorded.
                openH5Page();
                FlashBuyTracker.onExplainClick();
            }
        });
        setRightTitleView(imageView);
    }

    /**
     * 打开h5页面
     */
    protected void openH5Page() {
        // Uses whatever keyword the fragment last reported.
        H5Activity.start4(this, keyword);
    }
}
