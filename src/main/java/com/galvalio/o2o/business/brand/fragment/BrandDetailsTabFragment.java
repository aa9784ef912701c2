/*
 * Hosts the brand detail tabs (home, goods, news, stores) below a header view, inside a
 * pull-to-refresh layout. The tabs are built from the counts in the base info passed as arguments:
 * home is always there, and any other tab whose count is "0" or missing is left out. Pulling down
 * asks the parent BrandDetailsFragment to reload, and onBaseInfoLoaded takes the fresh data, ends
 * the refresh and rebuilds the tabs. Picking any tab but the first replays a fake drag gesture
 * that collapses the header. The member entry in the header depends on the cooperation flag, login
 * state and membership, and logging in or opening a card reloads the base info to rebind the
 * header.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.account.listener.LoginListener;
import com.galvalio.basecore.AppConfig;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabDelegate;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHeaderInfo;
import com.galvalio.basecore.base.fragment.viewpager.tabhost.TabHostFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.brand.base.PullInterceptable;
import com.galvalio.o2o.business.brand.statistics.BrandDetailsStatistics;
import com.galvalio.o2o.business.brand.model.BrandDetailsBaseInfoDataModel;
import com.galvalio.o2o.business.brand.model.BrandDetailsBaseInfoItemModel;
import com.galvalio.o2o.business.brand.model.BrandDetailsBaseInfoModel;
import com.galvalio.o2o.business.brand.mvc.controller.BrandDetailsTopBinder;
import com.galvalio.o2o.business.brand.mvc.view.BrandDetailsTabItemView;
import com.galvalio.o2o.business.brand.mvc.view.BrandDetailsTopView;
import com.galvalio.o2o.business.brand.request.BrandDetailsBaseInfoRequest;
import com.galvalio.o2o.business.safari.widget.PullToRefreshDragFullViewLayout;
import com.galvalio.o2o.business.safari.widget.TouchInterceptViewPager;
import com.galvalio.o2o.h5.H5Activity;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.SDK16;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;
import com.mirero.widget.draglayout.DragFullViewLayout;
import com.mirero.widget.draglayout.DragLayoutUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌详情选项卡容器Fragment
 */
public class BrandDetailsTabFragment extends TabHostFragment {
    /**
     * Comes from the arguments and is replaced in onBaseInfoLoaded; item is always taken from it,
     * and onInflated and bindHeader expect it to be non-null.
     */
    private BrandDetailsBaseInfoDataModel baseInfo;
    private BrandDetailsBaseInfoItemModel item;
    /**
     * Only the value "brand_stores" has an effect, in saveStoresPosition.
     */
    private String showType;

    private BrandDetailsTopView topView;
    private PullToRefreshDragFullViewLayout refreshLayout;
    private TouchInterceptViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            baseInfo = (BrandDetailsBaseInfoDataModel) bundle.getSerializable("intent_extra_base_info");
            item = baseInfo.getItem();
            showType = bundle.getString("intent_extra_show_type", null);
        }
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);

        // The cast requires the layout to supply a TouchInterceptViewPager as the tab host's
        // pager.
        viewPager = (TouchInterceptViewPager) this.mViewPager;
        topView = (BrandDetailsTopView) mContentView.findViewById(R.id.header_view);
        refreshLayout = (PullToRefreshDragFullViewLayout) mContentView.findViewById(R.id.refresh_layout);
        refreshLayout.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
        refreshLayout.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<DragFullViewLayout>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
                refreshParent();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<DragFullViewLayout> refreshView) {
            }
        });
        // The pager treats the page as scrolled to top only when the current child implements
        // PullInterceptable and says so; in every other case the answer is false.
        viewPager.setOnChildNeedPullDownOrUpListener(new TouchInterceptViewPager.ChildPullListener() {
            @Override
            public boolean isScrollAtTop() {
                Fragment childFragment = getCurrentFragment();
                if (childFragment == null) {
                    return false;
                } else if (childFragment instanceof PullInterceptable) {
                    return ((PullInterceptable) childFragment).isScrollAtTop();
                } else {
                    return false;
                }
            }
        });
        DragLayoutUtils.setupPullListener(viewPager, viewPager);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                BrandDetailsTabFragment.this.onPageSelected(position);
                // The brand id is turned into a string by concatenation with an empty string.
                BrandDetailsStatistics.trackTabSelected(position, baseInfo.getBrandId() + "");

                // The home tab leaves the header alone. For other tabs the scroller moves from 0
                // to minus the layout's measured height over 300 ms; with a height of 600 the
                // target is -600.
                if (position != 0) {
                    //从初始位置，移动到topview marginTop为负的位置(完全隐藏)
                    SmoothScroller smoothScroller = new SmoothScroller(0, -refreshLayout.getMeasuredHeight(), 300);
                    refreshLayout.post(smoothScroller);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                BrandDetailsTabFragment.this.onPageScrollStateChanged(state);
            }
        });

        (new BrandDetailsTopBinder()).bind(topView, baseInfo);
        bindHeader(baseInfo);
    }

    /**
     * Fakes a vertical drag on refreshLayout. The first run sends DOWN at startPos, later runs
     * send MOVE at eased positions, and the run that reaches targetPos sends UP and stops
     * scheduling. It reposts itself for the next animation frame on API 16 and up, or every 10 ms
     * below that.
     */
    final class SmoothScroller implements Runnable {
        private final int startPos;
        private final int targetPos;
        private final long duration;
        /**
         * -1 marks that the first run, which only sends DOWN, has not happened yet.
         */
        private long startTime = -1;
        private int currentPos = -1;
        private boolean running = true;
        private Interpolator interpolator;

        public SmoothScroller(int startPos, int to, long duration) {
            this.startPos = startPos;
            this.targetPos = to;
            this.duration = duration;
            this.interpolator = new DecelerateInterpolator();
        }

        @Override
        public void run() {
            if (startTime == -1) {
                startTime = System.currentTimeMillis();
                //第一次执行手势滑动的下半段，down事件
                dispatchDown();
            } else {
                if(duration > 0) {
                    // The elapsed time is scaled to 0..1000 using long arithmetic and then
                    // clamped. For example, 150 ms out of 300 gives 500, and the decelerate curve
                    // gives 0.75 at 0.5, so deltaY is round(600 * 0.75) = 450 and currentPos is
                    // -450.
                    float normalizedTime = (1000 *
                            (System.currentTimeMillis() - startTime)) / duration;
                    normalizedTime = Math.max(
                            Math.min(normalizedTime, 1000), 0);
                    int deltaY = Math.round((startPos - targetPos)
                            * interpolator.getInterpolation(normalizedTime / 1000f));
                    this.currentPos = startPos - deltaY;
                } else {
                    // A zero duration jumps straight to the target on the second run.
                    this.currentPos = targetPos;
                }
                dispatchMove();
            }
            // If we're not at the target, etc, schedule another pass
            if (!running || (targetPos == currentPos)) {
                dispatchUp();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                SDK16.postOnAnimation(refreshLayout, this);
            } else {
                refreshLayout.postDelayed(this, 10);
            }
        }

        private void dispatchDown() {
            // Both time fields are 0 and x stays fixed at left + 10, so only y changes: the
            // layout's top plus the current offset.
            MotionEvent event = MotionEvent.obtain(0, 0,
                    MotionEvent.ACTION_DOWN, refreshLayout.getLeft() + 10,
                    refreshLayout.getTop() + startPos, 0);
            refreshLayout.dispatchTouchEvent(event);
        }

        private void dispatchMove() {
            MotionEvent event = MotionEvent.obtain(0, 0,
                    MotionEvent.ACTION_MOVE, refreshLayout.getLeft() + 10,
                    refreshLayout.getTop() + currentPos, 0);
            refreshLayout.dispatchTouchEvent(event);
        }

        private void dispatchUp() {
            MotionEvent event = MotionEvent.obtain(0, 0,
                    MotionEvent.ACTION_UP, refreshLayout.getLeft() + 10,
                    refreshLayout.getTop() + targetPos, 0);
            refreshLayout.dispatchTouchEvent(event);
        }
    }

    /**
     * Writes the stores tab index into the arguments bundle that every tab shares, and only when
     * the requested show type is "brand_stores".
     */
    private void saveStoresPosition() {
        if ("brand_stores".equals(showType)) {
            getArguments().putInt("last_selected_item_pos", storesTabIndex);
        }
    }

    /**
     * When the parent is not a BrandDetailsFragment, nothing reloads and this method does not
     * complete the refresh indicator.
     */
    private void refreshParent() {
        //当前Fragment结构为：BrandDetailsFragment → BrandDetailsTabFragment
        Fragment parent = getParentFragment();
        if (parent != null && parent instanceof BrandDetailsFragment) {
            ((BrandDetailsFragment) parent).reloadBrandDetails();
        }
    }

    /**
     * Changes only when a stores tab is created, so a list without one keeps the earlier value, or
     * 0.
     */
    private int storesTabIndex = 0;

    /**
     * For example, goods 5, news 0 and stores 3 give home, goods and stores, which sets
     * storesTabIndex to 2. A null item turns every count into "0", leaving only home.
     */
    @Override
    public List<TabDelegate> getFragmentDelegates() {
        List<TabDelegate> delegates = new ArrayList<TabDelegate>();
        delegates.add(createTabDelegate(
                "brand_home",
                R.string.brand_details_home,
                null,
                BrandDetailsHomeFragment.class,
                getArguments()));

        TabDelegate item1 = createTabDelegate(
                "brand_goods",
                R.string.brand_details_goods,
                item == null ? "0" : String.valueOf(item.getGoods()),
                BrandDetailsGoodsFragment.class,
                getArguments());

        if (item1 != null) {
            delegates.add(item1);
        }

        TabDelegate item2 = createTabDelegate(
                "brand_news",
                R.string.brand_details_news,
                item == null ? "0" : String.valueOf(item.getNews()),
                BrandDetailsNewsFragment.class,
                getArguments());

        if (item2 != null) {
            delegates.add(item2);
        }

        TabDelegate item3 = createTabDelegate(
                "brand_stores",
                R.string.brand_details_stores,
                item == null ? "0" : String.valueOf(item.getStores()),
                BrandDetailsStoresFragment.class,
                getArguments());

        if (item3 != null) {
            delegates.add(item3);
            storesTabIndex = delegates.size() - 1;
        }

        saveStoresPosition();

        return delegates;
    }

    /**
     * A null count gives a plain text header, so the tab is always built. The exact string "0"
     * returns null and the caller leaves the tab out; any other count gets a custom view showing
     * the title and the count.
     */
    private TabDelegate createTabDelegate(String tag, int titleResId, String countStr,
                                          Class<? extends Fragment> clazz, Bundle fragmentArguments) {
        TabHeaderInfo header;
        if (countStr != null) {
            if (TextUtils.equals(countStr, "0")) {
                return null;
            }

            BrandDetailsTabItemView headerView = BrandDetailsTabItemView.create(getActivity());
            headerView.setData(ResourceUtils.getString(titleResId), countStr);
            header = new TabHeaderInfo(tag, headerView);
        } else {
            header = new TabHeaderInfo(tag, ResourceUtils.getString(titleResId));
        }

        return new TabDelegate(header, clazz, fragmentArguments);
    }

    private boolean loginPending = false;// 开通会员卡后返回时需重新加载基础信息

    private LoginListener loginListener;

    /**
     * Also called from reloadBaseInfo, so each call resets the entry's title and click handler for
     * the current login and membership state. The entry shows only for cooperating brands.
     */
    private void bindHeader(BrandDetailsBaseInfoDataModel data) {
        final String brandId = String.valueOf(data.getBrandId());
        final boolean isCop = data.getIsCop();
        final boolean isMember = data.getIsMember();
        final String bizId = data.getBizId();
        final String cardType = data.getCardType();
        topView.getMemberEntry().setVisibility(isCop ? View.VISIBLE : View.GONE);

        if (!isCop) {
            // bgImage移动到最顶部
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) topView.getBgImage().getLayoutParams();

            // removeRule exists only from API 17, so older versions clear the BELOW rule by
            // setting its anchor to 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                lp.removeRule(RelativeLayout.BELOW);
            } else {
                lp.addRule(RelativeLayout.BELOW, 0);
            }

            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            topView.getBgImage().setLayoutParams(lp);
        } else {
            // Login state is checked when binding, so the header stays the same after a login
            // until reloadBaseInfo binds it again.
            if (GalvalioAccountManager.getInstance().isLogin()) {
                if (isMember) {

                    topView.getMemberEntryTitle().setText(R.string.brand_member_my_rights);
                    topView.getMemberEntry().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            openMemberCard(brandId, bizId, cardType, isMember);
                        }
                    });
                } else {

                    topView.getMemberEntryTitle().setText(R.string.brand_member_open_discount);
                    topView.getMemberEntry().setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Set before the card page opens so that onResume reloads the base
                            // info once when the user comes back.
                            loginPending = true;
                            openMemberCard(brandId, bizId, cardType, isMember);
                        }
                    });
                }

            } else {

                topView.getMemberEntryTitle().setText(R.string.brand_member_need_login);
                topView.getMemberEntry().setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // createLoginListener returns the same instance every time, so repeated
                        // clicks register the same object.
                        GalvalioAccountManager.getInstance().addLoginListeners(createLoginListener());
                        GalvalioAccountManager.getInstance().startLogin(getContext());
                    }
                });
            }
        }
    }

    /**
     * Created lazily and cached. A successful login reloads the base info to rebind the header,
     * and a failed one shows a toast.
     */
    private LoginListener createLoginListener() {
        if (loginListener == null) {
            loginListener = new LoginListener() {
                @Override
                public void onLoginSuccess(WandaAccountModel user) {
                    reloadBaseInfo();
                }

                @Override
                public void onLoginFailed(String errorMsg) {
                    ToastUtils2.show(R.string.login_failed);
                }

                @Override
                public void onLogout() {
                }
            };
        }
        return loginListener;
    }

    /**
     * Does nothing when bizId or cardType is empty. The click is tracked before parsing, so a
     * non-numeric value is still tracked, the exception is printed and no page opens.
     */
    private void openMemberCard(String brandId, String bizId, String cardType, boolean isMember) {
        if (!org.apache.commons.lang3.StringUtils.isEmpty(bizId) && !org.apache.commons.lang3.StringUtils.isEmpty(cardType)) {
            try {
                BrandDetailsStatistics.trackMemberCardClick(brandId, isMember);
                long _bizId = Long.parseLong(bizId);
                int _cardType = Integer.parseInt(cardType);
                String url = buildMemberCardUrl(_bizId, _cardType, isMember);
                H5Activity.start(getContext(), url, true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Puts the server URL, the platform user id and login token, bizId, cardType, isRegistered (1
     * for a member, 0 otherwise) and the user's phone into the member card apply query.
     */
    private String buildMemberCardUrl(long bizId, int cardType, boolean isMember) {
        // puid=&ploginToken=&bizId=&cardType=
        String puid, ploginToken, mobile;
        puid = GalvalioAccountManager.getInstance().getPlatformUserId();
        ploginToken = GalvalioAccountManager.getInstance().getPlatformLoginToken();
        mobile = GalvalioAccountManager.getInstance().getUserPhone();
        String url = String.format("%s/app/v2/mcard/apply?" +
                        "puid=%s" +
                        "&ploginToken=%s" +
                        "&bizId=%s" +
                        "&cardType=%s" +
                        "&isRegistered=%s" +
                        "&mobile=%s",
                AppConfig.getServerUrl(),
                puid,
                ploginToken,
                bizId,
                cardType,
                isMember ? 1 : 0,
                mobile);
        return url;
    }


    @Override
    public boolean getUseSmoothScroller() {
        return false;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.brand_details_tab_fragment;
    }

    /**
     * Sends the request with start() and handles the result in the callback. Only the header is
     * rebound here; the baseInfo field and the tabs stay unchanged, and a failed response changes
     * nothing.
     */
    private void reloadBaseInfo() {
        BrandDetailsBaseInfoRequest request = new BrandDetailsBaseInfoRequest();
        request.setBrandId(String.valueOf(baseInfo.getBrandId()));
        request.setCallback(new ResponseCallback<BrandDetailsBaseInfoModel>() {
            @Override
            public void onSuccess(BrandDetailsBaseInfoModel data) {
                // isAdded stops views from being touched after the fragment has left its activity.
                if (isAdded() && data != null && ResponseUtils.isSuccess(data.getStatus())) {
                    BrandDetailsBaseInfoDataModel baseInfo = data.getData();
                    if (baseInfo != null) {
                        bindHeader(baseInfo);
                    }
                }
            }

        });
        request.send().start();
    }

    /**
     * The refresh always ends here, even with null data. Non-null data replaces baseInfo and item,
     * then rebuilds the delegates, which also updates storesTabIndex and the saved position,
     * before jumping to the initial tab; the header is not rebound.
     */
    public void onBaseInfoLoaded(BrandDetailsBaseInfoDataModel baseInfo) {
        if (isAdded()) {
            refreshLayout.onRefreshComplete();
            if (baseInfo != null) {
                this.baseInfo = baseInfo;
                this.item = this.baseInfo.getItem();
                //更新Adapter, 删除或添加需要的Delegate
                List<TabDelegate> delegates = getFragmentDelegates();
                mPagerAdapter.setDelegates(delegates);
                mPagerAdapter.notifyDataSetChanged();

                mViewPager.setCurrentItem(getInitIndex());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (loginPending) {
            // Cleared before reloading so that a later resume does not reload again.
            loginPending = false;
            reloadBaseInfo();
        }
    }
}
