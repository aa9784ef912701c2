/*
 * Plaza detail screen: launchers put a city id, a plaza id and optionally a plaza name into the
 * intent, and onCreate copies the non-empty ids into the shared PlazaManager before the base setup
 * runs, then hosts the detail fragment. The title comes from PlazaManager's current plaza name, or
 * else from the plazaName field, which the intent and later showSummary set. The page also
 * installs a smart-locker listener that reopens this page for PlazaManager's current ids. It stays
 * registered with FloatingBallManager under "plaza" from creation to destruction, so it can show
 * or hide a floating ball.
 */
package com.galvalio.o2o.business.plaza.activity;

import com.galvalio.o2o.business.plaza.model.PlazaDetailSummaryDataModel;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.app.activity.GalvalioBaseAsyncActivity;
import com.galvalio.o2o.business.plaza.fragment.PlazaNewDetailFragment;
import com.galvalio.o2o.business.smartlocker.listener.SmartLockerListener;
import com.galvalio.o2o.business.smartlocker.manager.SmartLockerManager;
import com.galvalio.o2o.business.supermarket.view.SearchEntryView;
import com.galvalio.o2o.ffcommon.floatingball.listener.FloatingBallListener;
import com.galvalio.o2o.ffcommon.floatingball.manager.FloatingBallManager;
import com.galvalio.o2o.ffcommon.floatingball.helper.FloatingBallHelper;
import com.galvalio.o2o.ffcommon.floatingball.view.FloatingBallView;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.CollectionUtils;

import java.util.Set;

/**
 * 广场信息页
 *
 */
public class PlazaDetailActivity extends GalvalioBaseAsyncActivity implements FloatingBallListener {
    /**
     * Created on the first showFloatingBall and reused after that; until then it is null, which
     * hideFloatingBall tolerates.
     */
    private FloatingBallView floatingBall;

    /**
     * The get*Extra helpers read the values back under these same keys; a null or empty id is
     * still stored, and onCreate then skips it.
     */
    public static void startWithIds(Context context, String cityId, String plazaId) {
        Intent intent = new Intent(context, PlazaDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString("city_id", cityId);
        extras.putString("plaza_id", plazaId);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Resolves the view's hosting activity, so startWithIds sees an Activity and adds no NEW_TASK
     * flag.
     */
    public static void startWithIdsFromView(View v, String cityId, String plazaId) {
        startWithIds(ActivityUtils.getActivity(v), cityId, plazaId);
    }

    public static void startWithName(Context context, String cityId, String plazaId, String plazaName) {
        Intent intent = new Intent(context, PlazaDetailActivity.class);
        Bundle extras = new Bundle();
        extras.putString("city_id", cityId);
        extras.putString("plaza_id", plazaId);
        extras.putString("plaza_name", plazaName);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
    public static void startWithNameFromView(View context, String cityId, String plazaId, String plazaName) {
        startWithName(ActivityUtils.getActivity(context), cityId, plazaId, plazaName);
    }

    // The launch forms other modules use; the page they came from and the trailing flag don't
    // change the page that opens.
    public static void launch(View v, String cityId, String plazaId) {
        startWithIdsFromView(v, cityId, plazaId);
    }

    public static void launch(Context context, String cityId, String plazaId, String plazaName) {
        startWithName(context, cityId, plazaId, plazaName);
    }

    public static void launch(Context context, String cityId, String plazaId, String plazaName, String prePage) {
        startWithName(context, cityId, plazaId, plazaName);
    }

    public static void launch(Context context, String cityId, String plazaId, String plazaName, String prePage, int flag) {
        startWithName(context, cityId, plazaId, plazaName);
    }

    public static void launch(Context context, String cityId, String plazaId, String plazaName, String prePage, boolean flag) {
        startWithName(context, cityId, plazaId, plazaName);
    }
    /**
     * Fallback title: set from the intent in onCreate and replaced by showSummary; getTitleText
     * uses it only when PlazaManager has no current plaza name.
     */
    private String plazaName = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before the ids are copied and before the base onCreate, so the shared locker
        // manager is reset and points at this page's listener from the start.
        registerSmartLocker();

        String cityId = getCityIdExtra();
        // Only non-empty ids overwrite PlazaManager's values; a launch without a city id keeps
        // whatever city was current before.
        if (!TextUtils.isEmpty(cityId)) {
            PlazaManager.getInstance().setCurrentCityId(cityId);
        }
        String plazaId = getPlazaIdExtra();
        if (!TextUtils.isEmpty(plazaId)) {
            PlazaManager.getInstance().setCurrentPlazaId(plazaId);
        }

        plazaName = getPlazaNameExtra();
        if (!TextUtils.isEmpty(plazaName)) {
            setTitle(plazaName);
        }

        // Called after the ids and name are stored, so getTitleText already returns this plaza's
        // name if the base setup asks for it.
        super.onCreate(savedInstanceState);
        // The fragment gets no arguments; the ids reach it through PlazaManager rather than
        // through fragment arguments.
        contentFragment = (PlazaNewDetailFragment) Fragment.instantiate(this, PlazaNewDetailFragment.class.getName(), null);
        setContentFragment(contentFragment);
        // Uses the same "plaza" key that showFloatingBallIfNeeded checks and onDestroy
        // unregisters.
        FloatingBallManager.register("plaza", this);
        //开启悬浮球
        showFloatingBallIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        FloatingBallManager.unregister("plaza", this);
    }

    /**
     * 注册智能锁
     */
    private void registerSmartLocker() {
        // The manager is a shared singleton, so it is reset before its listener is replaced with
        // this page's.
        SmartLockerManager.getInstance().reset();
        SmartLockerManager.getInstance().setListener(lockerListener);
    }

    /**
     * Starts from the application context, so startWithIds adds NEW_TASK; the ids are read from
     * PlazaManager when the event fires, not from this page's intent.
     */
    SmartLockerListener lockerListener = new SmartLockerListener() {
        @Override
        public void onLockerEvent() {
            startWithIds(AppConfig.getContext(), PlazaManager.getInstance().getCurrentCityId(), PlazaManager.getInstance().getCurrentPlazaId());
        }
    };

    @Override
    protected void setupRightSearchEntry() {
        super.setupRightSearchEntry();
        final SearchEntryView searchEntryView = SearchEntryView.newInstance(this);
        // Only the right side is padded, by the default horizontal margin resource.
        searchEntryView.setPadding(0,0,AppConfig.getContext().getResources().getDimensionPixelSize(R.dimen.default_horizontal_margin),0);
        searchEntryView.setSearchEntryImage(R.drawable.ic_title_search);
        searchEntryView.setOnClickListener(new PlazaDetailActivity$2(this));
        setRightTitleView(searchEntryView);
    }
     /**
     * 获取启动Intent数据
     */
    private String getCityIdExtra() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getStringExtra("city_id");
    }

    /**
     * 获取启动Intent数据
     */
    private String getPlazaIdExtra() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getStringExtra("plaza_id");
    }

    /**
     * 获取启动Intent数据
     */
    private String getPlazaNameExtra() {
        Intent intent = getIntent();
        return intent == null ? null : intent.getStringExtra("plaza_name");
    }

    /**
     * Called by the content fragment with each loaded summary: the title follows the plaza name
     * the server sent. A summary without plaza info or name keeps the current title.
     */
    public void showSummary(PlazaDetailSummaryDataModel model) {
        if (model == null || model.getData() == null || model.getData().getPlazaInfo() == null) {
            return;
        }
        String name = model.getData().getPlazaInfo().getPlazaName();
        if (!TextUtils.isEmpty(name)) {
            plazaName = name;
            setTitle(name);
        }
    }

    @Override
    protected String getTitleText() {
        // PlazaManager's name wins: if it holds "A" and the field holds "B", the title is "A"; the
        // field is used only when the manager's name is null, so an empty manager name still
        // overrides it.
        return PlazaManager.getInstance().getCurrentPlazaName() == null ? plazaName : PlazaManager.getInstance().getCurrentPlazaName();
    }

    @Override
    public void showFloatingBall() {
        if (floatingBall == null) {
            floatingBall = new FloatingBallView(this);
            floatingBall.setPosition(10, 80);
            floatingBall.setStatEventId("1111_MAINPAGE_XF_GWZXY");
            floatingBall.setOnBallClickListener(new PlazaDetailActivity$3(this));
        }
        // Show is called again on every call, including repeat calls, with the current config from
        // FloatingBallHelper.
        floatingBall.show(FloatingBallHelper.getBallConfig());
    }

    @Override
    public void hideFloatingBall() {
        if (floatingBall != null) {
            floatingBall.hide();
        }
    }

    /**
     * 根据需要显示悬浮球
     */
    private void showFloatingBallIfNeeded() {
        Set<String> set = FloatingBallHelper.getEnabledPages();
        // The ball appears only when the enabled-page set is non-empty and contains "plaza"; a
        // null or empty set leaves it hidden.
        if (!CollectionUtils.isEmpty(set) && set.contains("plaza")) {
            showFloatingBall();
        }
    }
}
