/*
 * Builds the all-services tab: a header with city, search hint, bill entry and an animated AI
 * image, above a scrollable grid of service groups fetched through NavSeekRequest. onInflated
 * wires the views and listeners; then onStartLoading, becoming visible, pull refresh and city
 * changes all call loadLifeServices, whose cache and network callbacks feed onLifeServiceLoaded
 * and then renderGroups. Each rendered item is indexed by navId in groupItemViews, so a click can
 * route, count taps in AppPrefs and hide that item's corner badge on every copy. Touch and scroll
 * callbacks post booleans on the bottom_bar_tag event as scrolling starts and settles.
 */
package com.galvalio.pay.sub.main.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.AppPrefs;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.basecore.commonUI.widget.InitView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.common.view.SmartImageView;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.main.model.LifeServiceListModel;
import com.galvalio.pay.sub.main.model.SearchEngineHotWordModel;
import com.galvalio.pay.sub.main.mvc.view.LifeServiceItemView;
import com.galvalio.pay.sub.main.request.NavSeekRequest;
import com.galvalio.pay.sub.main.request.SearchHotWordRequest;
import com.galvalio.pay.sub.main.util.PayRouter;
import com.galvalio.pay.sub.main.view.AiSearchView;
import com.galvalio.pay.sub.main.view.FfanServiceScrollView;
import com.galvalio.pay.sub.main.view.LifeServiceTypeGroup;
import com.galvalio.pay.sub.main.view.LifeServiceViewGroup;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.thememanager.ThemeManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.aspectj.lang.JoinPoint;

/**
 * Acts both as click listener for service items and as touch listener for the scroll view, which
 * starts the stop check in scrollHandler.
 */
@NBSInstrumented
public class AllLifeServiceFragment extends FFBaseAsyncFragment implements View.OnClickListener, View.OnTouchListener {
    /**
     * Receives the "recommend" group, shown above the listed groups and without a title.
     */
    private LinearLayout topLayout;

    /**
     * Holds every other group plus a trailing spacer; InitView swaps it with its loading and empty
     * states.
     */
    private LinearLayout listLayout;

    private FfanServiceScrollView scrollView;

    private InitView initView;

    private ImageView rightNewIcon;

    private ImageView rightIcon;

    private TextView cityView ;

    private ImageView arrowDownIcon;

    private TextView searchHintView;

    private ImageView searchIcon;

    private SmartImageView aiImage ;

    /**
     * Maps a navId to every item view built for it, so a service that appears in several groups
     * loses its badge everywhere at once; cleared and rebuilt on each render.
     */
    private SparseArray<List<LifeServiceItemView>> groupItemViews = new SparseArray<List<LifeServiceItemView>>();

    /**
     * Last group list that passed both success checks in onLifeServiceLoaded.
     */
    List<LifeServiceListModel.LifeServiceGroup> groups ;

    private View statusBar;

    /**
     * Set by scrollHandler once the scroll offset stops changing and cleared on every touch; read
     * by the scroll listener.
     */
    private boolean scrollStopped = false;

    private PlazaManager.CurrentChangeAdapter cityListener;

    /**
     * Static, so the value is shared by every instance of this fragment; read by trackCardEnter
     * and by the AI animation calls.
     */
    private static boolean visibleToUser = false;

    private RelativeLayout  rightIconLayout ;

    private RelativeLayout searchLayout ;

    /**
     * Becomes true once a cached list has been delivered, which lets the network callback skip
     * rendering when offline.
     */
    private boolean cacheLoaded = false;

    private AiSearchView aiView ;

    /**
     * Package visible so the search click listener can start a keyword search with it.
     */
    String hotWord ;

    /**
     * tapCount and resumed are reset in onResume, and resumed is cleared in onPause.
     */
    private int tapCount = 0 ;
    private boolean resumed = true ;

    public static AllLifeServiceFragment newInstance() {
        return new AllLifeServiceFragment();
    }

    @Override
    protected int getLayoutResId() {
        // Picks the layout by whether the home service reports support; both layouts are expected
        // to hold every id looked up in onInflated and setupViews.
        return HomeService.getHomeService().isHomeSupported() ? R.layout.fragment_home2_all_life_service : R.layout.fragment_all_life_service;
    }

    @Override
    protected void onStartLoading() {
        loadLifeServices();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        topLayout = (LinearLayout) contentView.findViewById(R.id.service_top_layout);
        listLayout = (LinearLayout) contentView.findViewById(R.id.service_list_layout);
        scrollView = (FfanServiceScrollView) contentView.findViewById(R.id.service_scrollview);
        initView = (InitView) contentView.findViewById(R.id.init_view);
        // Posts false only when the view reports stopped and scrollStopped is not yet set; every
        // other callback posts true.
        scrollView.setScrollListener( new FfanServiceScrollView.ScrollListener() {
            @Override
            public void onScrolled(boolean isStopped) {
                if (isStopped && !scrollStopped) {
                    EventBus.getInstance().post("bottom_bar_tag",false);
                }else{
                    EventBus.getInstance().post("bottom_bar_tag",true);
                }
            }
        });
        // Touches feed onTouch, which starts the delayed stop check when the finger lifts.
        scrollView.setOnTouchListener(this);
        // Reloads the service list whenever the current city changes; removed again in
        // onDestroyView.
        PlazaManager.getInstance().addListener(currentCityListener);
        // InitView shows listLayout or its own loading and empty states; pull refresh reruns the
        // full load.
        initView.setContentView(listLayout);
        initView.setOnRefreshListener(new InitView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLifeServices();
            }
        });
        setupViews(contentView);
    }

    /**
     * Stores the word for the search click listener and shows it as the hint once the header has
     * been set up.
     */
    private void setHotWord(String hotWord){
        this.hotWord = hotWord;
        if (searchHintView != null){
            searchHintView.setText(this.hotWord);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Fetches the default hot word each time the page becomes visible; only the first entry is
        // used, and a null or empty response or an empty word leaves the previous hint.
        if (isVisibleToUser){
            new SearchHotWordRequest().setChannel("ffanpay").setWordType("defaultSearchWord")
                    .setCallback(new DataCallback<SearchEngineHotWordModel>() {
                        @Override
                        public void onDataCallback(SearchEngineHotWordModel data) {
                            if (data == null || data.getData() == null ){
                                return ;
                            }
                            SearchEngineHotWordModel.SearchEngineHotWordModelData data1 = data.getData();
                            if (CollectionUtils.isEmpty(data1.getData())){
                                return;
                            }
                            String word = data1.getData().get(0).getWord() ;
                            if (!TextUtils.isEmpty(word)){
                                setHotWord(word);
                            }
                        }
                    }).build().execute() ;
        }
        // Updated before the animation and tracking calls below so both see the new state.
        visibleToUser = isVisibleToUser ;
        if (aiImage != null){
            if (isVisibleToUser){
                aiImage.resumeAnimation( isVisibleToUser);
            }else{
                aiImage.stopAnimation();
            }
        }
        // initView is null before inflation, so visibility hints that arrive earlier skip the
        // reload.
        if (isVisibleToUser && initView != null){
            loadLifeServices();
        }
        // Records the enter event only when becoming visible, since trackCardEnter checks
        // visibleToUser.
        trackCardEnter() ;
    }

    /**
     * Expects initView to be set, since it shows the loading state first. Both callbacks can fire,
     * so a list may render twice: once from cache and again from the network.
     */
    private void loadLifeServices() {
        initView.showLoading();
        NavSeekRequest request = new NavSeekRequest();
        //优先读缓存
        request.setCacheCallback(new DataCallback<LifeServiceListModel>() {
            @Override
            public void onDataCallback(final LifeServiceListModel listModel) {
                cacheLoaded = true ;
                onLifeServiceLoaded(listModel);
            }
        });
        //网络数据
        request.setDataCallback(new DataCallback<LifeServiceListModel>() {
            @Override
            public void onDataCallback(LifeServiceListModel listModel) {
                //如果本地缓存不存在或是有网络，加载网络数据。若无网络且本地缓存数据存在，不再处理
                if (!cacheLoaded || NetworkUtils.isNetworkAvailable()) {
                    onLifeServiceLoaded(listModel);
                }
            }
        });
        // Both callbacks are registered before execute so neither result is missed.
        request.build().execute();

    }

    /**
     * Shows the empty state when the fragment is detached or the model is null; otherwise the
     * status must pass ResponseUtils and carry data, and the model's own isSuccess must also hold
     * before the groups render.
     */
    private void onLifeServiceLoaded(LifeServiceListModel listModel) {
        if (!isAdded() || null == listModel){
            initView.showEmpty();
            return ;
        }
        if (ResponseUtils.isSuccess(listModel.getStatus()) && null != listModel.getData()) {
            initView.showContent();
            // The content state is already shown at this point, so a failing isSuccess leaves the
            // previously rendered groups in place.
            if (isAdded() && listModel.isSuccess()) {
                groups = listModel.getData();
                renderGroups(groups);
            }
        } else {
            initView.showEmpty();
        }
    }

    private void trackCardEnter(){
        if (visibleToUser){
            StatHelper.trackEvent("ffan_card_enter");
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        if (aiImage != null){
            aiImage.resumeAnimation( visibleToUser);
        }
        trackCardEnter() ;
        resumed = true ;
        tapCount = 0 ;
    }

    @Override
    public void onStop() {
        // Stops the AI animation whenever the fragment is no longer started.
        super.onStop();
        if(aiImage != null){
            aiImage.stopAnimation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false ;
    }

    @Override
    public void onDestroyView() {
        // Both city listeners were registered during inflation; dropping them here means later
        // city changes no longer reload the list or rewrite the city label.
        PlazaManager.getInstance().removeListener(currentCityListener);
        if (cityListener != null) {
            PlazaManager.getInstance().removeListener(cityListener);
            cityListener = null;
        }
        super.onDestroyView();
    }

    /**
     * A null or empty list returns before clearing, so the previously rendered groups stay on
     * screen. Otherwise both layouts and the navId index are cleared and rebuilt, and groups with
     * no items are skipped.
     */
    private void renderGroups(List<LifeServiceListModel.LifeServiceGroup> groups) {
        if (CollectionUtils.isEmpty(groups)) {
            return;
        }
        topLayout.removeAllViews();
        listLayout.removeAllViews();
        groupItemViews.clear();
        for (LifeServiceListModel.LifeServiceGroup group : groups) {
            if (CollectionUtils.isEmpty(group.getList())) {
                continue;
            }
            String groupType = group.getGroupType();
            LifeServiceTypeGroup typeGroup = LifeServiceTypeGroup.inflate(getContext());

            // Recommend groups: four columns, 42dp icons with a 20dp top margin, white names, no
            // title, placed in topLayout.
            if("recommend".equals(groupType)) {
                 typeGroup.getServiceViewGroup().setColumnCount(4);
                 RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(42f, getContext()), ScreenUtils.dpToPx(42f, getContext()));
                 iconParams.setMargins(0, ScreenUtils.dpToPx(20f, getContext()), 0, 0);
                 iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                 addItemViews(typeGroup.getServiceViewGroup(), group.getList(), iconParams, getResources().getColor(R.color.white));
                 topLayout.addView(typeGroup);
            }
            else if("ffanpay".equals(groupType)) {
                // ffanpay groups: four columns, 36dp icons, black names, a title and a more link,
                // placed in listLayout.
                typeGroup.getServiceViewGroup().setColumnCount(4);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(36f, getContext()), ScreenUtils.dpToPx(36f, getContext()));
                iconParams.setMargins(0, ScreenUtils.dpToPx(20f, getContext()), 0, 0);
                iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                typeGroup.setTypeName(group.getGroupName());
                typeGroup.setMoreUrl(group.getGroupUrl());
                addItemViews(typeGroup.getServiceViewGroup(), group.getList(), iconParams, getResources().getColor(R.color.black));
                listLayout.addView(typeGroup);
            }
            else{
                // Any other group type is laid out like ffanpay but gets no more link.
                typeGroup.getServiceViewGroup().setColumnCount(4);
                RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(36f, getContext()), ScreenUtils.dpToPx(36f, getContext()));
                iconParams.setMargins(0, ScreenUtils.dpToPx(20f, getContext()), 0, 0);
                iconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                typeGroup.setTypeName(group.getGroupName());
                addItemViews(typeGroup.getServiceViewGroup(), group.getList(), iconParams, getResources().getColor(R.color.black));
                listLayout.addView(typeGroup);
            }
        }

        //在页面底部增加55dp的View，确保在切换tab时重新定位导致底部View跳动
        View bottomView = new View(getContext());
        bottomView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(55f, getContext())));
        // Added after every group so it stays last in listLayout.
        listLayout.addView(bottomView);
        listLayout.requestLayout();
    }

    /**
     * Each item gets its name, an optional icon, a badge and a slogan; the item model is kept as
     * the view's tag for onClick, and the view is indexed under its navId.
     */
    private void addItemViews(LifeServiceViewGroup container, List<LifeServiceListModel.LifeServiceItem> models, ViewGroup.LayoutParams lp, int color) {
        if (CollectionUtils.isEmpty(models)) {
            return;
        }
        for (LifeServiceListModel.LifeServiceItem item : models) {
            LifeServiceItemView view = LifeServiceItemView.inflate(getContext());
            view.getName().setText(item.getName());
            view.setServiceNameColor(color);

            // Icons load only when a URL is present; lp is applied to each icon, so all icons in
            // one group share the same LayoutParams object.
            if (!TextUtils.isEmpty(item.getIcon())) {
                if (lp !=  null) {
                    view.getIcon().setLayoutParams(lp);
                }
                view.getIcon().loadImage(item.getIcon());
            }
            // Corner type 1 badges hide after a set number of clicks. Example: with cornerClick 3,
            // a stored count of 2 still shows the badge and a stored count of 3 hides it. Other
            // types show the badge whenever an image URL exists.
            if(item.getCornerType() == 1) {
                int hasClick = AppPrefs.getClickCount(item.getNavId());
                //如果超过声明，不显示角标
                if (hasClick >= item.getCornerClick()){
                    view.getCornerIcon().setVisibility(View.GONE);
                }else if (!TextUtils.isEmpty(item.getCornerImage())) {
                    //如果没有超过声明，显示角标
                    view.getCornerIcon().loadImage(item.getCornerImage());
                }
            }else if(!TextUtils.isEmpty(item.getCornerImage())){
                view.getCornerIcon().loadImage(item.getCornerImage());
            }
            // The slogan view becomes visible only when a slogan is present.
            if (!TextUtils.isEmpty(item.getSlogan())) {
                view.getDes().setVisibility(View.VISIBLE);
                view.getDes().setText(item.getSlogan());
            }
            view.setTag(item);
            view.setOnClickListener(this);
            registerItemView(view, item.getNavId());
            container.addView(view);
        }
    }

    /**
     * Runs the click handling for the click closure.
     */
    static final void handleItemClick(AllLifeServiceFragment fragment, View view, JoinPoint joinPoint) {
        // Forwards the given view to the fragment's own onClick.
        fragment.onClick(view);
    }

    @Override
    public void onClick(View v) {
        // The tag set in addItemViews holds the item model; routing uses its url, target id and
        // name.
        LifeServiceListModel.LifeServiceItem item = (LifeServiceListModel.LifeServiceItem) v.getTag();
        PayRouter.route(getContext(),item.getUrl(),item.getTargetId(),item.getName());
        //收起角标
        if(item.getCornerType() == 1) {
            // Counts this click on top of the stored total. Example with cornerClick 3: a stored 2
            // gives 3, which hides all badges for the navId and saves 3; a later click gives 4,
            // which hides again but is not saved, so the stored count stops at cornerClick.
            int hasClick = AppPrefs.getClickCount(item.getNavId()) + 1;
            //当有多一次点击的时候，多判断一次，隐藏当前点击的角标,正常情况不会大于次数的。
            if (hasClick >= item.getCornerClick()) {
                hideCornerIcon(item.getNavId());
            }
            if (hasClick <= item.getCornerClick()) {
                AppPrefs.setClickCount(item.getNavId(), hasClick);
            }
        }
    }

    private void registerItemView(LifeServiceItemView view, int navId) {
        // Creates the list on the first use of a navId and puts it back after adding the view.
        List<LifeServiceItemView> views = groupItemViews.get(navId);
        if (null == views) {
            views = new ArrayList<LifeServiceItemView>();
        }
        views.add(view);
        groupItemViews.put(navId, views);
    }

    /**
     * Hides the badge on every view registered for the navId; unknown ids are ignored.
     */
    private void hideCornerIcon(int navId) {
        List<LifeServiceItemView> views = groupItemViews.get(navId);
        if (views == null) {
            return;
        }
        for (LifeServiceItemView view : views) {
            view.getCornerIcon().setVisibility(View.GONE);
        }
    }

    /**
     * Scroll offset seen at the previous stop check; starts at 0.
     */
    private int lastScrollY = 0;

    /**
     * An unchanged offset since the last check marks scrolling as stopped and posts true; a
     * changed offset clears the flag, records the offset and checks again 100ms later. Example: a
     * finger lift at offset 500 while lastScrollY is still 0 takes one extra 100ms check before
     * the equal reading marks it stopped.
     */
    Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            View v = (View) msg.obj;
            if (msg.what == scrollMessageWhat) {
                if (lastScrollY == v.getScrollY()) {
                    //停止状态
                    scrollStopped = true;
                    EventBus.getInstance().post("bottom_bar_tag",true);
                } else {
                    //非停止状态，滑动
                    scrollStopped = false;
                    scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollMessageWhat, v), 100);
                    lastScrollY = v.getScrollY();
                }
            }
        }
    };

    /**
     * Message code for the stop check; scrollHandler ignores messages with any other code.
     */
    private int scrollMessageWhat = -9983761;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Any touch clears the stopped flag; only ACTION_UP schedules the first check, 250ms
        // later, with the touched view as the message object. Returning false leaves the scroll
        // view's own touch handling in place.
        scrollStopped = false;
        int action = event.getAction();
        int scrollY = (int) event.getRawY();
        switch (action) {
            case MotionEvent.ACTION_UP:
                scrollHandler.sendMessageDelayed(scrollHandler.obtainMessage(scrollMessageWhat, v), 250);
                break;
        }
        return false;
    }

    /**
     * Looks up and themes the header views, attaches the city, arrow, bill and search listeners,
     * registers the city label listener and starts the AI animation; called at the end of
     * onInflated.
     */
    protected void setupViews(View contentView) {
        statusBar = contentView.findViewById(R.id.status_bar);

        // Sizes the status bar spacer to the system height on KitKat and later; the cast expects a
        // LinearLayout parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (statusBar != null) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) statusBar.getLayoutParams();
                layoutParams.height = getStatusBarHeight(getContext());
                statusBar.setLayoutParams(layoutParams);
            }
        }
        cityView = (TextView) contentView.findViewById(R.id.tv_city);
        // Long city names are shortened before display, here and on every city change.
        cityView.setText(shortenCityName(PlazaManager.getInstance().getCurrentCityName()));
        cityView.setTextColor(ThemeManager.getInstance().getColor(R.color.white));
        cityView.setOnClickListener(new AllLifeServiceFragmentCityClickListener(this));
        arrowDownIcon = (ImageView) contentView.findViewById(R.id.iv_arrow_down);
        arrowDownIcon.setOnClickListener(new AllLifeServiceFragmentArrowClickListener(this));
        arrowDownIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.home_arrow_down_white));
        searchIcon = (ImageView) contentView.findViewById(R.id.iv_search_icon);
        searchIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.search_white));
        contentView.findViewById(R.id.rl_right_icon).setOnClickListener(new AllLifeServiceFragmentBillClickListener(this));
        rightNewIcon = (ImageView) contentView.findViewById(R.id.iv_right_new);
        rightNewIcon.setVisibility(View.INVISIBLE);
        rightIcon = (ImageView) contentView.findViewById(R.id.iv_right_icon);
        rightIcon.setImageDrawable(ThemeManager.getInstance().getDrawable(R.drawable.icon_fft_list));
        searchHintView = (TextView) contentView.findViewById(R.id.tv_search_hint);
        searchHintView.setTextColor(ThemeManager.getInstance().getColor(R.color.white));
        aiImage = (SmartImageView) contentView.findViewById(R.id.iv_ai);

        View v = LayoutInflater.from(getContext()).inflate(R.layout.home_layout_ai_view, null);
        // The AI search view is built from its own inflated layout and cannot be cancelled.
        aiView = new AiSearchView(getContext(), v).setCancelable(false);
        rightIconLayout = (RelativeLayout) contentView.findViewById(R.id.rl_right_icon);
        searchLayout = (RelativeLayout) contentView.findViewById(R.id.home_title_search_layout);
        searchLayout.setOnClickListener(new AllLifeServiceFragmentSearchClickListener(this));
        searchLayout.findViewById(R.id.tv_search_hint);
        registerCityListener();
        searchLayout.setBackground(getResources().getDrawable(R.drawable.home_title_search_white_bg));
        // mutate keeps the alpha change from reaching other users of the same drawable; 50 out of
        // 255 leaves a faint white background.
        searchLayout.getBackground().mutate().setAlpha( 50);
        contentView.setBackgroundResource(R.drawable.home_top_grident) ;
        startAiAnimation() ;
    }

    /**
     * Passes the stored visibility flag to the image's animation start.
     */
    public void startAiAnimation(){
        if (aiImage != null){
            aiImage.startAiAnimation(visibleToUser);
        }
    }


    /**
     * Keeps at most four characters and appends "..."; a five-character name becomes its first
     * four plus "...", while shorter names and null pass through unchanged.
     */
    private String shortenCityName(String cityName) {
        if (cityName != null && cityName.length() > 4){
            return cityName.substring(0,4) + "...";
        }else{
            return cityName ;
        }
    }

    private void registerCityListener() {
        // Updates only the city label, reading the name from PlazaManager rather than from the
        // callback argument.
        cityListener = new PlazaManager.CurrentChangeAdapter() {
            @Override
            public void onCurrentCityChanged(String cityName) {
                cityView.setText(shortenCityName(PlazaManager.getInstance().getCurrentCityName()));
            }
        };
        PlazaManager.getInstance().addListener(cityListener);
    }

    /**
     * Reloads the service list on a city change and ignores plaza changes.
     */
    private PlazaManager.CurrentChangeAdapter currentCityListener = new PlazaManager.CurrentChangeAdapter() {
        @Override
        public void onCurrentCityChanged(String cityName) {
            loadLifeServices();
        }

        @Override
        public void onCurrentPlazaChanged(String plazaId) {
        }
    };



    /**
     * 获取状态栏高度
     */
    private int getStatusBarHeight(Context context) {
        // Reads the internal status_bar_height dimension id by reflection and converts it to
        // pixels; on any failure the stack trace is printed and 0 is returned.
        int height = 0;

        try {
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int resId = Integer.parseInt(field.get(obj).toString());
            height = context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return height;
    }
}
