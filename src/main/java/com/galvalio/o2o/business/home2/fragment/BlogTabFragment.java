/*
 * Hosts a search bar, an avatar, a publish button, an assistant animation and a three-page
 * ViewPager of feed fragments, with a tab title and underline for each page. onInflated wires the
 * views, loads the signed-in user's detail to show the avatar and the unread badge, subscribes to
 * account changes and to EventBus topics, and hooks a fling detector onto the pager. Publish and
 * upload results arriving on the bus update or delete stored drafts. Visibility changes from the
 * parent drive page statistics, hot-word loading, the one-time publish guide and the animation.
 * Clicks go through onClick into an around-click dispatcher, and the switch in handleClick does
 * the work.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.event.dispatch.EventDispatcher;
import com.galvalio.o2o.R;
import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.o2o.business.account.callback.AccountChangeListener;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home2.activity.AlbumPickActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogActivity;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.api.BlogUserDetailRequest;
import com.galvalio.o2o.business.home2.fragment.classify.ClassifyHomeFragment;
import com.galvalio.o2o.business.home2.guide.GuideComponent;
import com.galvalio.o2o.business.home2.guide.GuideHelper;
import com.galvalio.o2o.business.home2.model.BlogUserDetailDataModel;
import com.galvalio.o2o.business.home2.model.BlogUserDetailModel;
import com.galvalio.o2o.business.home2.model.PublishNoteResult;
import com.galvalio.o2o.business.home2.recordvideo.activity.VideoRecordActivity;
import com.galvalio.o2o.business.home2.recordvideo.service.PublishVideoService;
import com.galvalio.o2o.business.home2.util.DraftManager;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.business.profile.edit.AvatarLoader;
import com.galvalio.o2o.business.search.model.SearchEngineHotWordModel;
import com.galvalio.o2o.business.search.request.HotWordRequest;
import com.galvalio.o2o.business.search.type.SearchArea;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.common.view.SmartImageView;
import com.galvalio.o2o.db.AppDatabase;
import com.galvalio.o2o.ffcommon.guide.GuideBuilder;
import com.galvalio.o2o.ffcommon.guide.GuideView;
import com.galvalio.o2o.ffcommon.view.image.CircleAsyncImageView;
import com.galvalio.o2o.stat.StatHelper;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.galvalio.o2ocommon.ffservice.w.LaboratoryService;
import com.galvalio.o2ocommon.ffservice.ap.SearchService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.rpc.http.callback.DataCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * All three page fragments are created eagerly by TabPagerAdapter, and tab index i matches page i
 * of the pager, entry i of tabTitles and entry i of tabLines.
 */
@NBSInstrumented
/**
 * 分类、原创、关注三个tab的容器
 */
public class BlogTabFragment extends FFBaseAsyncFragment implements View.OnClickListener {

    /**
     * Static description of the onClick method, built once by initJoinPoints and wrapped into a
     * per-click join point inside onClick.
     */
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        // Runs before any instance exists, so clickJoinPoint is set before the first click can
        // reach onClick.
        initJoinPoints();
    }

    private ViewPager viewPager;
    /**
     * Parallel to tabTitles: the underline at index i belongs to the title at index i, and both
     * are filled in the same page order.
     */
    private ArrayList<View> tabLines = new ArrayList<>();
    private List<TextView> tabTitles = new ArrayList<>();
    private TabPagerAdapter pagerAdapter;
    /**
     * Set from tabTitles.size() after the titles are collected, so it is 3 here and bounds the
     * loop that clears every tab in onPageSelected.
     */
    private int tabCount;
    private ImageView leftNewIcon;
    private CircleAsyncImageView avatarView;
    private Observable<String> avatarUpdateEvent;
    private Observable redDotEvent;
    private ImageView publishButton;
    private String searchWord;
    private GuideView guide;
    private Observable uploadResultEvent;
    private Observable publishSuccessEvent;
    private TextView searchHint;
    private static String leftNewTag = "BlogTabFragment_left_new";
    /**
     * Any change in the account state refreshes the avatar area: a successful login reloads the
     * user detail, and a started or failed change resets the avatar to the default drawable and
     * hides the unread badge.
     */
    private AccountChangeListener accountListener = new AccountChangeListener() {
        @Override
        public void onSuccess(WandaAccountModel accountModel) {
            loadUserDetail();
        }

        @Override
        public void onFailure(String code) {
            if (avatarView != null) {
                avatarView.loadImage("", R.drawable.home2_blog_default_icon);
            }
            leftNewIcon.setVisibility(View.INVISIBLE);
        }

        @Override
        public void onStart() {
            if (avatarView != null) {
                avatarView.loadImage("", R.drawable.home2_blog_default_icon);
            }
            leftNewIcon.setVisibility(View.INVISIBLE);
        }
    };
    /**
     * Static, so every instance shares one flag; setUserVisibleHint writes it, and onResume and
     * playAiAnimation read it to decide how the assistant animation restarts.
     */
    public static boolean userVisible = false;
    private LottieAnimationView lottieView;
    private SmartImageView aiImage;

    @Override
    protected void onStartLoading() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //埋点==我的页面签的曝光
        HomeStatTracker.trackMyFeedSwitch();
    }

    /**
     * Order matters here: the views must be bound before the adapter, the listeners and
     * loadUserDetail touch them, and the account listener added here is removed in onDestroyView.
     */
    @Override
    protected void onInflated(View convertView, @Nullable Bundle savedInstanceState) {

        viewPager = (ViewPager) convertView.findViewById(R.id.view_pager);
        avatarView = (CircleAsyncImageView) convertView.findViewById(R.id.img_view);
        avatarView.setOnClickListener(this);

        // Added in pager order, so title 03 labels page 0, title 01 page 1 and title 02 page 2;
        // handleClick maps layout3, layout1 and layout2 to the same pages.
        tabTitles.add((TextView) convertView.findViewById(R.id.id_tab_03));
        tabTitles.add((TextView) convertView.findViewById(R.id.id_tab_01));
        tabTitles.add((TextView) convertView.findViewById(R.id.id_tab_02));

        convertView.findViewById(R.id.home_title_search_layout).setOnClickListener(this);
        searchHint = (TextView) convertView.findViewById(R.id.tv_search_hint);
        leftNewIcon = (ImageView) convertView.findViewById(R.id.iv_left_new);
        publishButton = (ImageView) convertView.findViewById(R.id.img_publish);
        publishButton.setOnClickListener(this);

        lottieView = (LottieAnimationView) convertView.findViewById(R.id.lottie_view);
        lottieView.setOnClickListener(this);
        aiImage = (SmartImageView) convertView.findViewById(R.id.iv_ai);

        convertView.findViewById(R.id.layout1).setOnClickListener(this);
        convertView.findViewById(R.id.layout2).setOnClickListener(this);
        convertView.findViewById(R.id.layout3).setOnClickListener(this);

        tabLines.add(convertView.findViewById(R.id.tab_line_3));
        tabLines.add(convertView.findViewById(R.id.tab_line_1));
        tabLines.add(convertView.findViewById(R.id.tab_line_2));

        tabCount = tabTitles.size();
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // Starts on page 0 without animation; no title is styled as selected until onPageSelected
        // first fires.
        viewPager.setCurrentItem(0,false);
        // The limit counts pages kept on each side of the current one, so a value of 3 keeps all
        // three fragments alive and no page is rebuilt when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabCount);    //设置缓存的view

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSEventTraceEngine.onPageSelectedEnter(position, this);
                for (int index = 0; index < tabCount; index++) {
                    setTabSelected(tabTitles.get(index), tabLines.get(index), false);
                }
                setTabSelected(tabTitles.get(position), tabLines.get(position), true);


                // getItem returns the instance built in the adapter's constructor, so the
                // instanceof checks test the actual page; a page matching none of the three types
                // logs nothing.
                Fragment f = pagerAdapter.getItem(position);
                if (f instanceof BlogOriginalFragment) {
                    HomeStatTracker2.logOriginalTabSwitch();
                } else if (f instanceof BlogFollowFragment) {
                    HomeStatTracker2.logAttentionTabSwitch();
                } else if (f instanceof Home2MeFragment) {
                    HomeStatTracker2.logMeTab();
                }
                NBSEventTraceEngine.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called once here to fill the avatar and badge for the current user; later refreshes come
        // from the account listener and the red-dot event.
        loadUserDetail();

        ServiceLocator.getService().getNavigator().addAccountListener(accountListener);

        // Subscriptions created here stay until onDestroy unregisters them, which outlives the
        // view this method inflated.
        registerEvents();

        playAiAnimation();

        ViewConfiguration.get(viewPager.getContext());
        // Horizontal flings faster than 5000 px/s leave the pager at its ends: a leftward fling on
        // page 2 opens video recording and a rightward fling on page 0 opens the album picker,
        // each with its own slide animation.
        final GestureDetector detector = new GestureDetector(viewPager.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                // A velocity of -6000 on page 2 passes both tests (negative and above 5000 in
                // magnitude); -4000 falls through to the default handling.
                if (viewPager.getCurrentItem() == 2) {
                    if (velocityX < 0 && Math.abs(velocityX) > 5000 && getActivity() != null) {
                        Intent intent = new Intent(getActivity(), VideoRecordActivity.class);
                        Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.anim_slide_in_from_right, R.anim.anim_slide_out_to_left).toBundle();
                        ActivityCompat.startActivity(getActivity(), intent, bundle);
                        return true;
                    }
                } else if (viewPager.getCurrentItem() == 0){
                    // Mirror case for page 0, where a positive velocity means a swipe toward the
                    // right.
                    if (velocityX > 0 && Math.abs(velocityX) > 5000 && getActivity() != null) {
                        Intent intent = new Intent(getActivity(), AlbumPickActivity.class);
                        Bundle bundle = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.anim_slide_in_from_left, R.anim.activity_slide_out_to_left).toBundle();
                        ActivityCompat.startActivity(getActivity(), intent, bundle);
                        return true;
                    }
                }

                return super.onFling(e1, e2, velocityX, velocityY);
            }
        });

        // When onFling returns true, the listener consumes that event and the pager skips it;
        // otherwise the pager still receives each event and pages normally.
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return detector.onTouchEvent(event);
            }
        });

        // Removes the overscroll glow at the first and last page, where these flings start.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }


    /**
     * Passes the shared userVisible flag, so an animation started at inflate time reflects whether
     * the tab is currently shown.
     */
    public void playAiAnimation() {
        if (aiImage != null) {
            aiImage.startAiAnimation(userVisible);
        }
    }

    /**
     * The selected and unselected states differ only in text color and in whether the underline is
     * VISIBLE or INVISIBLE; INVISIBLE keeps the line's space so the layout does not shift.
     */
    private void setTabSelected(TextView textView, View line, boolean selected) {
        if (selected) {
            textView.setTextColor(getResources().getColor(R.color.home2_blog_text_selected));
            line.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(getResources().getColor(R.color.home2_blog_text_unselected));
            line.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Builds the three fragments once in its constructor and hands out the same instances, so
     * getCount is always 3.
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<Fragment> fragments = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
            // List order defines page order: classify home is page 0, original is page 1 and
            // follow is page 2.
            fragments.add(Fragment.instantiate(getContext(), ClassifyHomeFragment.class.getName()));
            fragments.add(Fragment.instantiate(getContext(), BlogOriginalFragment.class.getName()));
            fragments.add(Fragment.instantiate(getContext(), BlogFollowFragment.class.getName()));
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }
    }

    /**
     * Sends a detail request keyed by the platform user id; the callback sets the avatar and the
     * unread badge, and it runs again whenever the account or the red-dot event changes.
     */
    private void loadUserDetail() {
        BlogUserDetailRequest request = new BlogUserDetailRequest();
        request.setHostPuid(WandaAccountManager.getInstance().getPlatformUserId());
        request.setDataCallback(new DataCallback<BlogUserDetailModel>() {
            @Override
            public void onDataCallback(BlogUserDetailModel model) {
                handleUserDetail(model);
            }

            public void handleUserDetail(BlogUserDetailModel model) {
                // Drops the response when it is empty or the user is no longer logged in, so a
                // reply that arrives after logout does not bring the old avatar back.
                if (model == null || model.getData() == null || !WandaAccountManager.getInstance().isLogin()) {
                    return;
                }
                BlogUserDetailDataModel detailDataModel = model.getData();
                if (detailDataModel != null) {
                    if (avatarView != null) {
                        AvatarLoader.loadAvatar(avatarView, detailDataModel.getAvatar(), detailDataModel.getGender());
                    }
                    updateRedDot(detailDataModel);
                }
            }
        });
        request.build().execute();
    }

    /**
     * Subscribes to four EventBus topics and delivers each on the main thread, since the handlers
     * touch views or shared draft state; the Observables are kept in fields so onDestroy can
     * unregister them.
     */
    private void registerEvents() {
        avatarUpdateEvent = EventBus.getInstance().observe("update_user_avatar");
        // The payload is cast to String and used as the new avatar URL, with the gender argument
        // fixed at 1.
        avatarUpdateEvent.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
            @Override
            public void accept(@NonNull Object object) throws Exception {
                if (avatarView != null) {
                    AvatarLoader.loadAvatar(avatarView, (String) object, 1);
                }
            }
        });

        // Carries no data; any emission triggers a fresh user-detail request, which recomputes the
        // badge.
        redDotEvent = EventBus.getInstance().observe("blog_request_red_dot_remind_event");
        redDotEvent.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer() {
            @Override
            public void accept(@NonNull Object object) throws Exception {
                loadUserDetail();
            }
        });

        publishSuccessEvent = EventBus.getInstance().observe("publish_success_tag");
        publishSuccessEvent.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PublishNoteResult>() {
            @Override
            public void accept(@NonNull PublishNoteResult result) throws Exception {
                // Type 1 refers to the draft held by DraftManager and type 2 to the draft whose id
                // the result carries; any other type is ignored.
                switch (result.getType()){
                    case 1:
                        // Status 200 deletes the current draft from the database; any other status
                        // marks it with failure cause 1 and saves it, so it is kept for a retry.
                        if (result.getStatus() == 200){
                            long faildId = DraftManager.getCurrentDraft().getId();
                            AppDatabase.getDraftRepository().deleteDraft(faildId);
                        }else{
                            DraftManager.getCurrentDraft().setFaildCause(1);
                            AppDatabase.getDraftRepository().saveDraft(DraftManager.getCurrentDraft());
                        }
                        break;
                    // The id is always released from DraftManager, but the stored draft is deleted
                    // only on status 200, so a failed type-2 result keeps its saved copy.
                    case 2:
                        DraftManager.removeDraftId(result.getId());
                        if (result.getStatus() == 200){
                            long faildId = result.getId();
                            AppDatabase.getDraftRepository().deleteDraft(faildId);
                        }
                        break;
                }

            }
        });

        // Typed subscription: the bus is asked for UploadResult payloads, so the consumer below
        // receives them directly.
        uploadResultEvent = EventBus.getInstance().observe("UPLOAD_RESULT", PublishVideoService.UploadResult.class);
        uploadResultEvent.observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<PublishVideoService.UploadResult>() {
            @Override
            public void accept(@NonNull PublishVideoService.UploadResult uploadResult) throws Exception {
                switch (uploadResult.getType()){
                    case 1:
                        // For type 1, status 51 deletes the current draft and status 68 saves it
                        // with failure cause 1; any other status leaves the draft unchanged.
                        switch (uploadResult.getStatus()){
                            case 51:
                                long faildId = DraftManager.getCurrentDraft().getId();
                                AppDatabase.getDraftRepository().deleteDraft(faildId);
                                break;
                            case 68:
                                DraftManager.getCurrentDraft().setFaildCause(1);
                                AppDatabase.getDraftRepository().saveDraft(DraftManager.getCurrentDraft());
                                break;
                        }
                        break;
                    // Handled the same way as type 2 in the publish handler: the id is released,
                    // and the stored row is deleted only on status 200.
                    case 2:
                        DraftManager.removeDraftId(uploadResult.getId());
                        if (uploadResult.getStatus() == 200){
                            long faildId = uploadResult.getId();
                            AppDatabase.getDraftRepository().deleteDraft(faildId);
                        }
                        break;
                }

            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_blog_tab_fragment;
    }

    /**
     * The badge shows when any one of the three unread counters is above zero; for example, 0
     * fans, 3 likes and 0 comments gives hasLike true and the badge becomes VISIBLE.
     */
    private void updateRedDot(BlogUserDetailDataModel blogUserDetailDataModel) {
        if (blogUserDetailDataModel != null) {

            boolean hasFans = blogUserDetailDataModel.getUnReadFansNum() > 0;
            boolean hasLike = blogUserDetailDataModel.getUnReadLikedNum() > 0;
            boolean hasComment = blogUserDetailDataModel.getUnReadCommentNum() > 0;

            boolean hasNew = hasFans || hasLike || hasComment;
            if (hasNew) {
                leftNewIcon.setVisibility(View.VISIBLE);
            } else {
                leftNewIcon.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Keeps the word for the search click in handleClick and shows it as the hint; callers pass
     * only non-empty words.
     */
    private void setSearchWord(String word) {
        searchWord = word;
        searchHint.setText(word);
    }

    @Override
    public void onDestroyView() {
        // Pairs with the addAccountListener in onInflated, so no account callback reaches this
        // fragment's views after they are gone.
        ServiceLocator.getService().getNavigator().removeAccountListener(accountListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Each unregister uses the same topic name that registerEvents observed, pairing each
        // Observable with its own topic.
        EventBus.getInstance().unregister("update_user_avatar", avatarUpdateEvent);
        EventBus.getInstance().unregister("blog_request_red_dot_remind_event", redDotEvent);
        EventBus.getInstance().unregister("UPLOAD_RESULT", uploadResultEvent);
        EventBus.getInstance().unregister("publish_success_tag", publishSuccessEvent);
        super.onDestroy();
    }

    /**
     * 按当前选中的页上报tab曝光
     */
    private void reportPageStat(){
        if (viewPager != null){
            // Reports the statistic for the current page index; an index outside 0–2 reports
            // nothing.
            switch (viewPager.getCurrentItem()) {
                case 0:
                    HomeStatTracker2.logOriginalTabSwitch();
                    break;
                case 1:
                    HomeStatTracker2.logAttentionTabSwitch();
                    break;
                case 2:
                    HomeStatTracker2.logMeTab();
                    break;
            }
        }

    }

    /**
     * Called by the parent when this tab gains or loses visibility, and it drives the statistics,
     * the shared visibility flag, the hot word, the guide and the animation.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            reportPageStat();
        }

        //新的AI动效
        userVisible = isVisibleToUser;
        // Runs on every call, whether the tab is becoming visible or hidden.
        BlogOriginalFragment.markRemainTimeStart();
        if (isVisibleToUser) {
            // Fetches the default search word for the feed channel; the request is sent each time
            // the tab becomes visible, so the hint can change between visits.
            new HotWordRequest().setChannel("feed").setWordType("defaultSearchWord").setResultCallback(new DataCallback<SearchEngineHotWordModel>() {
                @Override
                public void onDataCallback(SearchEngineHotWordModel model) {
                    handleHotWord(model);
                }

                public void handleHotWord(SearchEngineHotWordModel model) {
                    if (model != null && model.getData() != null) {
                        SearchEngineHotWordModel.SearchEngineHotWordModelData data = model.getData();
                        // Only the first entry's word is used; an empty list or a blank word
                        // leaves the previous hint and searchWord unchanged.
                        if (!CollectionUtils.isEmpty(data.getData())) {
                            String word = data.getData().get(0).getWord();
                            if (!TextUtils.isEmpty(word)) {
                                setSearchWord(word);
                            }
                        }
                    }
                }
            }).build().execute();
        }

        //显示发布按钮的引导
        if (isVisibleToUser) {
            // showGuide returns at once unless GuideHelper still allows the guide, so repeated
            // visibility changes do not show it again.
            showGuide(publishButton);
        }
        // Pauses the animation while the tab is hidden and resumes it when shown, with onResume
        // and onStop handling the activity lifecycle.
        if (aiImage != null) {
            if (isVisibleToUser) {
                aiImage.resumeAnimation(isVisibleToUser);
            } else {
                aiImage.stopAnimation();
            }
        }
    }

    /**
     * Resumes with the shared flag, so returning to the activity while this tab is hidden passes
     * false.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (aiImage != null) {
            aiImage.resumeAnimation(userVisible);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (aiImage != null) {
            aiImage.stopAnimation();
        }
    }

    /**
     * True from the start of showGuide until the guide's dismiss callback or dismissGuide clears
     * it.
     */
    private Boolean guideShowing = false;

    public Boolean isGuideShowing() {
        return guideShowing;
    }

    /**
     * Shows a one-time highlight around the anchor, normally the publish button, using its
     * on-screen bounds with padding and a radius.
     */
    private void showGuide(View anchor) {
        if (!GuideHelper.shouldShowReleaseShareGuide()) {
            return;
        }
        guideShowing = true;
        GuideBuilder builder = null;
        int screenWidth = ScreenUtils.getScreenWidth(getContext());
        int statusBarHeight = ScreenUtils.getStatusBarHeight(AppContextHolder.getAppContext());
        // Marked as shown before it is displayed, so the guide is not shown a second time even if
        // this display is interrupted.
        GuideHelper.dismissReleaseShareGuide();
        builder = new GuideBuilder();
        Rect rect = new Rect();
        // Global bounds can lie outside 0..screenWidth when the anchor sits inside a pager page,
        // so the horizontal edges are wrapped back onto the screen below.
        anchor.getGlobalVisibleRect(rect);
        // Adding ten screen widths makes the value positive before the modulo; with a width of
        // 1080, a left of 2200 becomes 13000 % 1080 = 40 and a left of -1000 becomes 9800 % 1080 =
        // 80.
        rect.left = (rect.left + screenWidth * 10) % screenWidth;
        // Shifts the rectangle down by the status bar height before it is passed to the guide
        // builder.
        rect.top += statusBarHeight;
        rect.right = (rect.right + screenWidth * 10) % screenWidth;
        rect.bottom += statusBarHeight;

        builder.setTargetRect(rect)
                .setRadius(179)
                .setShape(1)
                .setPadding(5)
                .setOutsideTouchable(false)
                .setClickable(false);
        builder.addComponent(new GuideComponent());
        // Keeps guideShowing in step with what the guide view actually reports.
        builder.setListener(new GuideBuilder.GuideListener() {

            @Override
            public void onShow() {
                guideShowing = true;
            }

            @Override
            public void onDismiss() {
                guideShowing = false;
            }
        });
        guide = builder.build();
        guide.show(getActivity());
    }

    /**
     * Returns whether a guide was showing before this call, so a caller can tell that this action
     * only closed the guide.
     */
    public boolean dismissGuide() {
        boolean guideWasShowing = guideShowing;
        guide.dismiss();
        guideShowing = false;
        return guideWasShowing;
    }

    @Override
    public void onClick(View v) {

        // Wraps the click in trace enter and exit calls and hands it to the EventDispatcher
        // around-click hook; any Throwable from the hook is rethrown unchanged.
        try {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // The advice receives this fragment, the clicked view and a join point built from
            // clickJoinPoint for this call.
            EventDispatcher.getInstance().aroundClick(new BlogTabFragmentAdvice(new Object[]{this, v, Factory.makeJP(clickJoinPoint, this, this, v)}).linkClosureAndJoinPoint(69648));
            NBSEventTraceEngine.onClickEventExit();
        } catch (Throwable thrown) {
            // sneakyThrow never returns; putting it after throw lets the method compile without
            // declaring Throwable.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is not checked at runtime, so any Throwable, checked or not,
        // leaves the method as it was thrown.
        throw (T) thrown;
    }

    /**
     * Describes the public onClick method, which takes one View named v and returns void, as a
     * method-execution join point tied to this class.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("BlogTabFragment.java", BlogTabFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.home2.fragment.BlogTabFragment", "android.view.View", "v", "", "void"), 534);
    }

    /**
     * Does the click work for every wired view; an id not listed here does nothing.
     */
    static final void handleClick(BlogTabFragment fragment, View v, JoinPoint joinPoint) {
        switch(v.getId()) {
            case R.id.layout2:
                fragment.viewPager.setCurrentItem(2, false);
                HomeStatTracker.clickFeedAttentionTab();
                break;
            case R.id.layout3:
                fragment.viewPager.setCurrentItem(0, false);
                HomeStatTracker2.logMeTab();
                break;
            case R.id.home_title_search_layout:
                // With no hot word loaded, search opens without a preset word; otherwise the
                // loaded word is passed through to the search page.
                if (TextUtils.isEmpty(fragment.searchWord)) {
                    SearchService.getInstance().getSearchOperations().openSearch(v.getContext(), SearchArea.CITY, SourceType.CITY, "HOMEPAGE_NEW_SEARCH");
                } else {
                    SearchService.getInstance().getSearchOperations().openSearch(v.getContext(), SearchArea.CITY, SourceType.CITY, "HOMEPAGE_NEW_SEARCH", fragment.searchWord);
                }

                StatHelper.trackEvent("PUB_HOMEPAGE_SEARCH");
                break;
            // The Lottie view and the AI image share one action, opening the laboratory popup and
            // tracking the assistant click.
            case R.id.lottie_view:
            case R.id.iv_ai:
                LaboratoryService.getLaboratoryService().getPopup().showPopup(v.getContext());
                HomeTrackUtils.trackAssistantClick();
                break;
            case R.id.img_view:
                // Hides the unread badge locally before opening the user's blog; the next
                // user-detail response sets it again from the server's counts.
                fragment.leftNewIcon.setVisibility(View.INVISIBLE);
                MyBlogActivity.launch(fragment.getContext());
                break;
            case R.id.img_publish:
                PublishNotesActivity.launch(fragment.getContext());
                HomeStatTracker.clickPublishChooseType();
                break;
            case R.id.layout1:
                fragment.viewPager.setCurrentItem(1, false);
                    HomeStatTracker.clickPublishOriginalTab();
                break;
        }
    }

    // Same click body under the name its around-closure calls.
    static final void onClickBody(BlogTabFragment listener, View v, JoinPoint joinPoint) {
        // Takes the same three arguments and passes them through unchanged, so a click gives the
        // same result whichever of the two is called.
        handleClick(listener, v, joinPoint);
    }
}
