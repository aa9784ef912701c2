/*
 * Hosts the one-yuan goods list. The static launchers pack an ad id into the extras, together with
 * either a city and plaza id or a previous page, and onCreate hands those extras to the list
 * fragment as its arguments. The title bar gets a right-hand image button that stays hidden until
 * the fragment calls onExplainUrl with a URL. A click then opens that URL in an H5 page and logs a
 * statistics event tagged with the current city and plaza.
 */
package com.galvalio.o2o.business.freshman.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.freshman.fragment.YiYuanGoodsListFragment;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatEventLogger;
import com.mirero.base.config.AppConfig;
import com.wbtech.ums.model.EventLogIds;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 一元购商品列表页
 *
 */
public class YiYuanGoodsListActivity extends GalvalioBaseAsyncActivity implements YiYuanGoodsListFragment.OnExplainListener {

    /**
     * Fills in the city and plaza ids from the current PlazaManager selection, so the list is
     * scoped to wherever the user is now.
     */
    public static void startWithCity(Context context, String info) {
        startWithLocation(context, info, PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
    }
    
    /**
     * Same as startWithCity; the ad id travels as the info argument.
     */
    public static void launch(Context context, String adId) {
        startWithCity(context, adId);
    }

    /**
     * Lets the caller choose the city and plaza instead of taking the current selection.
     */
    public static void launch(Context context, String adId, String cityId, String plazaId) {
        startWithLocation(context, adId, cityId, plazaId);
    }

    /**
     * Opens the list of the ad from another page, which is passed on for the page's statistics.
     */
    public static void launch(Context context, String adId, String prePage) {
        Intent intent = new Intent(context, YiYuanGoodsListActivity.class);
        // Starting an activity from a non-Activity context, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the new page in the caller's task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Uses the pre-page argument builder instead of newArguments, so no city or plaza id is
        // passed here.
        intent.putExtras(YiYuanGoodsListFragment.newPreArguments(adId, prePage));
        context.startActivity(intent);
    }

    public static void startWithLocation(Context context, String info, String cityId, String plazaId) {
        Intent starterIntent = new Intent(context, YiYuanGoodsListActivity.class);
        Bundle fragmentBundle = YiYuanGoodsListFragment.newArguments(info, cityId, plazaId);
        if (!(context instanceof Activity)) {
            starterIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starterIntent.putExtras(fragmentBundle);
        context.startActivity(starterIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // The intent extras become the fragment's arguments, which is how the ad id, city, plaza
        // or previous page reach the list.
        contentFragment = (BaseFragment)Fragment.instantiate(this, YiYuanGoodsListFragment.class.getName(), getIntent().getExtras());
        attachFragment(contentFragment);
    }
    @Override
    protected String getTitleText() {
        return getString(R.string.new_user_feture_title);
    }

    private ImageView titleImageView;
    private String h5Url;

    @Override
    public void initTitleView() {
        // Inflated with no parent because setRightTitleView places it. It is hidden below, so the
        // button only appears once an explanation URL is known.
        titleImageView = (ImageView) getLayoutInflater().inflate(R.layout.title_image_view, null);
        titleImageView.setImageResource(R.drawable.shango_shuom_selector);
        titleImageView.setOnClickListener(new ClickListener(this));
        setRightTitleView(titleImageView);
        titleImageView.setVisibility(View.GONE);
    }

    /**
     * Called back by the fragment. It stores the URL for the click handler and reveals the button;
     * a later call replaces the stored URL.
     */
    @Override
    public void onExplainUrl(String url) {
        h5Url = url;
        showRightTitle();
    }
    private void showRightTitle() {
        titleImageView.setVisibility(View.VISIBLE);
    }

    /**
     * Title button listener. The click goes through EventDispatcher.aroundClick, which runs
     * handleClick by way of YiYuanGoodsListClosure.
     */
    static class ClickListener implements View.OnClickListener {
        /**
         * Describes the execution signature of onClick. It is built once when the class loads and
         * reused on every click.
         */
        private static JoinPoint.StaticPart ajc$tjp_0;

        static {
            Factory factory = new Factory("YiYuanGoodsListActivity.java", ClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.freshman.activity.YiYuanGoodsListActivity$ClickListener", "android.view.View", "v", "", "void"), 92);
        }

        final YiYuanGoodsListActivity activity;

        ClickListener(YiYuanGoodsListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Captures this listener and the clicked view for the dispatcher.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            // The listener, view and join point go to the closure in that order, and
            // EventDispatcher.aroundClick controls how the click proceeds from there.
            EventDispatcher.getInstance().aroundClick(new YiYuanGoodsListClosure(new Object[]{this, v, joinPoint}).linkClosureAndJoinPoint(69648));
        }

        static final void handleClick(ClickListener listener, View v, JoinPoint joinPoint) {
            // With no URL stored nothing opens, but the city and plaza ids and the event below are
            // still logged.
            if (!TextUtils.isEmpty(listener.activity.h5Url)) {
                H5Activity.launch(v, H5Pages.DEFAULT_URL.getUrl(listener.activity.h5Url));
            }
            // The ids are set on EventLogIds before onEvent, so the logged event carries the
            // current city and plaza.
            EventLogIds.getInstance().setCity_id(PlazaManager.getInstance().getCurrentCityId());
            EventLogIds.getInstance().setPlaza_id(PlazaManager.getInstance().getCurrentPlazaId());
            StatEventLogger.onEvent(AppConfig.getContext(), "NEW_USER_AREA_ACTIVITY_DESCRIPTION");
        }
    }
}
