/*
 * A video player view on top of JZVideoPlayerStandard that adds a clarity switcher, an end screen
 * with up to two recommendations, a related-count label, a mobile-data prompt and a dialog on
 * network changes. Callers load a url or a name-to-url clarity map through playUrl, setUpClarities
 * or startPlay, and then drive the player with pausePlayback and resumePlayback, which compare a
 * cached status code derived from the superclass state. The url field, clarityUrls and
 * clarityIndex track what is loaded: the setUp override fills them and resetState clears them.
 * init(Context) must run before the looked-up views are used, and a connectivity receiver is
 * registered only while the view is attached to a window.
 */
package com.galvalio.o2o.business.home.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.RecommendAdapter2;
import com.galvalio.o2o.business.home.model.FoodVideoModel;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.deviceinfo.NetworkInfoHelper;
import com.mirero.base.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

@NBSInstrumented
public class HomeVideoView extends JZVideoPlayerStandard {

    /**
     * Container of the end screen. showEndLayout, resetState and the replay listener show or hide
     * it together with the two orientation containers below.
     */
    View endLayout;
    View endContainerPortrait;
    View endContainerLandscape;
    /**
     * showEndLayout fills only the list that matches the requested orientation.
     */
    private RecyclerView recommendListPortrait;
    private RecyclerView recommendListLandscape;
    private ImageView replayPortrait;
    private ImageView replayLandscape;
    /**
     * These are the click targets for replay; init gives both of them the same listener.
     */
    private View endLayoutPortrait;
    private View endLayoutLandscape;
    /**
     * Shows the related count. It is visible only while playing and only when the count is
     * positive.
     */
    private TextView relatedLayout;
    /**
     * The data-usage prompt added by showWifiDialog. It is null until that method first runs and
     * is kept after the prompt is removed.
     */
    private RelativeLayout promptLayout;
    ImageView endBack;
    /**
     * Holds a snapshot of the current frame while the clarity changes. It is hidden in
     * onSeekComplete, onCompletion, onAutoCompletion and resetState.
     */
    private ImageView clarityBackground;

    public interface RelatedClickListener {
        void onRelatedClick();
    }

    /**
     * HomeVideoView$2 reads this directly; while it is null, related clicks are ignored.
     */
    RelatedClickListener relatedListener;

    @Override
    public int getLayoutId() {
        return R.layout.food_video_ui_layout;
    }

    /**
     * Cached status code: 0 idle, 1 preparing, 2 playing, 3 paused, 4 completed, and -1 for error
     * or any other state. getStatus refreshes it, while startPlay, pausePlayback and releasePlayer
     * also set it directly.
     */
    private int status = 0;
    /**
     * The url being played, taken from playUrl or from the default map entry in setUp, and null
     * after resetState. An empty url makes pausePlayback, resumePlayback and releasePlayer return
     * early.
     */
    private String url = null;
    /**
     * Copy of the current name-to-url clarity map. Indexes follow insertion order, and
     * clarityIndex selects one entry.
     */
    public LinkedHashMap clarityUrls = new LinkedHashMap();
    public int clarityIndex = 0;

    /**
     * Shown in the data-usage prompt; a null value is replaced by an empty string there.
     */
    private String videoSize;

    public interface ButtonClickListener {
        void onButtonClick();
    }

    /**
     * Notified after startVideo, onStatePause and onStatePlaying, each time after the superclass
     * call.
     */
    private ButtonClickListener buttonListener = null;

    /**
     * An empty or null tag leaves any earlier R.id.tag value in place.
     */
    public void setCurrentTag(String tag) {
        if (!TextUtils.isEmpty(tag)) {
            setTag(R.id.tag, tag);
        }
    }

    /**
     * Kept so that onStatePlaying can show the label later, even when setRelatedCount ran before
     * playback.
     */
    private int relatedCount = 0;
    /**
     * The view owns this list. setRecommendData replaces its contents and never replaces the
     * reference itself.
     */
    private List<FoodVideoModel.Item> recommendData = new ArrayList<>();
    /**
     * When true, auto completion in full screen calls backPress. startWindowFullscreen copies this
     * value into the full-screen player.
     */
    private boolean autoExitFullscreen = true;

    public void setAutoExitFullscreen(boolean autoExitFullscreen) {
        this.autoExitFullscreen = autoExitFullscreen;
    }

    /**
     * A null or empty list is ignored, so earlier recommendations stay; nothing in this class
     * empties the list again.
     */
    public void setRecommendData(List<FoodVideoModel.Item> recommendData) {
        if (recommendData == null || recommendData.size() < 1) {
            return;
        }
        this.recommendData.clear();
        this.recommendData.addAll(recommendData);
    }


    /**
     * @param orientation 0 portrait, otherwise landscape
     */
    private void showEndLayout(int orientation) {
        // With no recommendations, every end-screen view is hidden, and the start and replay
        // controls are left untouched.
        if (recommendData == null || recommendData.size() < 1) {
            endLayout.setVisibility(GONE);
            endContainerPortrait.setVisibility(View.GONE);
            endContainerLandscape.setVisibility(View.GONE);
            endBack.setVisibility(GONE);
            return;
        }

        // The start button and replay text are hidden while the end screen shows.
        startButton.setVisibility(GONE);
        replayTextView.setVisibility(View.GONE);
        // Only full screen swaps the top bar for the end-screen back button. In the normal window,
        // endBack keeps its previous visibility.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            topContainer.setVisibility(GONE);
            endBack.setVisibility(VISIBLE);
        }
        endLayout.setVisibility(VISIBLE);
        if (orientation == 0) {
            endContainerPortrait.setVisibility(View.VISIBLE);
            endContainerLandscape.setVisibility(View.GONE);
        } else {
            endContainerPortrait.setVisibility(View.GONE);
            endContainerLandscape.setVisibility(View.VISIBLE);
        }

        // 设置推荐列表，最多两条
        RecommendAdapter2 adapter = new RecommendAdapter2(orientation);
        // Example: five items give subList(0, 2), a view over the first two items; one or two
        // items are passed as they are.
        if (recommendData.size() > 2) {
            adapter.setItems(recommendData.subList(0, 2));
        } else {
            adapter.setItems(recommendData);
        }
        // A new adapter and layout manager are installed on every call, replacing any earlier ones
        // on that list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        RecyclerView recyclerView = null;
        if (orientation == 0) {
            recyclerView = recommendListPortrait;
        } else {
            recyclerView = recommendListLandscape;
        }

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    public HomeVideoView(Context context) {
        super(context);
    }

    public HomeVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Looks up the end-screen, related and clarity views after super.init(context). The same
     * replay listener serves both orientation layouts.
     */
    @Override
    public void init(Context context) {
        super.init(context);

        endLayout = findViewById(R.id.end_layout);
        endContainerLandscape = findViewById(R.id.end_container_landsape);
        endContainerPortrait = findViewById(R.id.end_container_portrait);
        recommendListLandscape = findViewById(R.id.recommend_list_landsape);
        recommendListPortrait = findViewById(R.id.recommend_list_portrait);
        replayPortrait = findViewById(R.id.replay_portrait);
        replayLandscape = findViewById(R.id.replay_landsape);
        endLayoutLandscape = findViewById(R.id.end_layout_landsape);
        endLayoutPortrait = findViewById(R.id.end_layout_portrait);
        View.OnClickListener replayClickListener = new HomeVideoView$1(this);
        endLayoutLandscape.setOnClickListener(replayClickListener);
        endLayoutPortrait.setOnClickListener(replayClickListener);

        relatedLayout = findViewById(R.id.related_layout);
        relatedLayout.setOnClickListener(new HomeVideoView$2(this));


        endBack = findViewById(R.id.end_back);
        endBack.setOnClickListener(new HomeVideoView$3(this));

        // clarityBackground is looked up only here, so methods that use it without a null check
        // need init to have run.
        clarityBackground = findViewById(R.id.clarity_switch_bkgnd);

    }

    /**
     * Empty override: the superclass onFinishInflate is not called.
     */
    @Override
    protected void onFinishInflate() {
    }

    public void setVideoSize(String videoSize) {
        this.videoSize = videoSize;
    }

    public void setRelatedListener(RelatedClickListener relatedListener) {
        this.relatedListener = relatedListener;
    }

    /**
     * Needs init(Context) to have run first, because relatedLayout is looked up there. A positive
     * count shows the label only while playing; otherwise only the text changes, and
     * onStatePlaying() shows the label later.
     */
    public void setRelatedCount(int count) {
        this.relatedCount = count;
        if (count > 0) {
            // Example: a count of 3 gives the label 提到(3).
            relatedLayout.setText("提到(" + count + ")");
            if (currentState == CURRENT_STATE_PLAYING) {
                relatedLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Zero or a negative count hides the label at once, whatever the playback state.
            relatedLayout.setVisibility(View.GONE);
        }
    }

    public void setOnButtonClickListener(ButtonClickListener listener) {
        this.buttonListener = listener;
    }

    /**
     * @param url video url
     */
    public void playUrl(String url, boolean preloadCache) {
        // A null or empty url is ignored, leaving the previous url and data source in place.
        if (!TextUtils.isEmpty(url)) {
            this.url = url;
            // With preloadCache set, saved progress for this url is cleared before setUp.
            if (preloadCache) {
                clearSavedProgress(this.getContext(), url);
            }
            setUp(url, SCREEN_WINDOW_NORMAL, "");
        }
    }

    public void setUpClarities(LinkedHashMap<String, String> clarities, int defaultIndex, boolean preloadCache) {
        // A null or empty map returns without touching the player.
        if (clarities == null || clarities.size() < 1) {
            return;
        }
        // Example: with 3 entries, an index of 3 or -1 falls back to 0.
        if (defaultIndex < 0 || defaultIndex >= clarities.size()) {
            defaultIndex = 0;
        }
        if (preloadCache) {
            // Saved progress is cleared for the url at the clamped index.
            clearSavedProgress(this.getContext(), clarityUrl(clarities, defaultIndex));
        }
        // The map is wrapped as the single data-source object, which the setUp override reads back
        // as dataSourceObjects[0].
        setUp(new Object[]{clarities}, defaultIndex, SCREEN_WINDOW_NORMAL, "");
    }



    /**
     * Only positive values are stored in seekToInAdvance. Zero or a negative value leaves it
     * unchanged.
     */
    public void setSeektimeInAdvance(int inAdvanceTime) {
        if (inAdvanceTime > 0) {
            this.seekToInAdvance = inAdvanceTime;
        }
    }

    /**
     * The null checks let this run before init(Context) has looked up the views. status and
     * relatedCount are not reset here.
     */
    public void resetState() {
        url = null;
        clarityUrls.clear();
        if (endBack != null) {
            endBack.setVisibility(View.GONE);
        }
        if (endLayout != null) {
            endLayout.setVisibility(View.GONE);
        }
        if (endContainerPortrait != null) {
            endContainerPortrait.setVisibility(View.GONE);
        }
        if (endContainerLandscape != null){
            endContainerLandscape.setVisibility(View.GONE);
        }
        if (clarityBackground != null){
            clarityBackground.setVisibility(View.GONE);
        }
    }

    public String getUrl() {
        return url;
    }

    /**
     * Maps currentState to a status: 0→0, 1→1, 3→2, 5→3, 6→4, and 7 or any other value→-1. The result is also
     * written into the status field, and pausePlayback and resumePlayback rely on that.
     */
    public int getStatus() {
        status = -1;
        if (currentState == CURRENT_STATE_NORMAL) {
            status = 0;
        } else if (currentState == CURRENT_STATE_PREPARING) {
            status = 1;
        } else if (currentState == CURRENT_STATE_PLAYING) {
            status = 2;
        } else if (currentState == CURRENT_STATE_PAUSE) {
            status = 3;
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            status = 4;
        } else if (currentState == CURRENT_STATE_ERROR) {
            status = -1;
        }
        return status;
    }

    /**
     * releasePlayer must run before resetState. It returns early on an empty url, and resetState
     * sets url to null. status is forced to 2 before startButton is clicked.
     */
    public void startPlay(String url) {
        releasePlayer();
        resetState();
        removePromptView();
        // playUrl with preloadCache true clears saved progress for the url before setUp.
        this.playUrl(url, true);
        restartPlayback();
        status = 2;
        // Playback is started by a simulated click on the superclass start button.
        startButton.performClick();
    }

    /**
     * status is refreshed first. Only status 2 changes to 3 and triggers startButton.performClick().
     */
    public void pausePlayback() {
        // An empty url returns before the status is refreshed.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        getStatus();
        // Example: a playing state, which maps to status 2, clicks startButton once; paused,
        // preparing or idle do nothing.
        if (status != 3 && status == 2) {// 正在播放则暂停
            status = 3;
            startButton.performClick();
        }
    }

    /**
     * Does nothing for an empty url or when the view is off screen. startButton is clicked for every status
     * except 2.
     */
    public void resumePlayback() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        getStatus();
        if (!isViewVisible(this)) {// 如果播放视图不可见则不重新播放
            return;
        }
        // Example: paused (3), idle (0) and completed (4) all click startButton, and the
        // superclass decides what that click does in each state.
        if (status != 2) {// 正在播放状态不用管
            startButton.performClick();
        }
    }

    public void releasePlayer() {
        // An empty url returns before progress, status or any player is touched.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        setBufferProgress(0);
        resetProgressAndTime();
        status = 0;
        // This is a static call on JZVideoPlayer, so it is not tied to this instance.
        JZVideoPlayer.releaseAllVideos();
    }

    public void restartPlayback() {
        resetProgressAndTime();
        releaseAllVideos();
        // The saved progress cleared here belongs to the media manager's source, read after
        // releaseAllVideos has run.
        clearSavedProgress(getContext(), getPlayerUrl());
    }

    /**
     * Reads the media manager's current data source, so the value is shared by all instances and
     * is not this view's url field.
     */
    public String getPlayerUrl() {
        Object source = JZMediaManager.getCurrentDataSource();
        return source == null ? null : source.toString();
    }

    public boolean isViewVisible(View view) {
        // A view that is not shown, either because it or an ancestor is not visible or because it
        // is detached, counts as invisible before the rectangle check.
        if (null == view || !view.isShown()) {
            return false;
        }
        Rect rect = new Rect();
        // getGlobalVisibleRect returns false when no part of the view lies within the visible
        // area, for example when it is scrolled out of a list.
        return view.getGlobalVisibleRect(rect);
    }


    public void removePromptView() {
        // removeView is called only while the prompt is still attached.
        if (promptLayout != null) {
            if (promptLayout.getParent() != null) {
                removeView(promptLayout);
            }
        }
    }

    @Override
    public void showWifiDialog() {
        // A new prompt is inflated on each call. promptLayout keeps only the latest one, so
        // removePromptView removes only that prompt.
        final RelativeLayout vp = (RelativeLayout) RelativeLayout.inflate(getContext(), R.layout.video_promp_view, null);
        final TextView tvDataUsage = vp.findViewById(R.id.tv_data_usage);
        final TextView tvContinue = vp.findViewById(R.id.tv_play);
        if (videoSize == null)
            videoSize = "";
        // Example: videoSize "12M" gives 播放将消耗12M流量.
        tvDataUsage.setText("播放将消耗" + videoSize + "流量");
        tvContinue.setOnClickListener(new HomeVideoView$4(this));
        // The prompt fills this view and is added after the existing children.
        addView(vp, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        promptLayout = vp;
    }


    @Override
    public void setUp(Object[] dataSourceObjects, int defaultIndex, int jzVideoPlayerFullscreenId, Object... objects) {
        super.setUp(dataSourceObjects, defaultIndex, jzVideoPlayerFullscreenId, objects);
        // The battery and time bar is hidden for every data source.
        batteryTimeLayout.setVisibility(GONE);
        // The first data source object is the clarity-name to url map.
        LinkedHashMap urlsMap = (LinkedHashMap) dataSourceObjects[0];
        // Example: the map {标清→a, 高清→b} with defaultIndex 1 gives url b and the clarity label 高清.
        url = clarityUrl(urlsMap, defaultIndex);
        updateClarity(urlsMap, defaultIndex);
    }

    /**
     * The url at index of a clarity map, or null when there is none.
     */
    static String clarityUrl(LinkedHashMap urls, int index) {
        // A null lookup result stays null instead of becoming the string "null".
        Object value = JZUtils.getValueFromLinkedMap(urls, index);
        return value == null ? null : value.toString();
    }

    /**
     * The clarity name (map key) at index, as shown on the clarity button.
     */
    static String clarityName(LinkedHashMap urls, int index) {
        // The map is wrapped in a one-element array because the helper takes a data-source array.
        return JZUtils.getKeyFromDataSource(new Object[]{urls}, index);
    }

    /**
     * A null map leaves clarityUrls and clarityIndex unchanged. With one entry or fewer, the
     * clarity button is hidden.
     */
    public void updateClarity(LinkedHashMap urls, int defaultIndex) {
        if (urls != null) {
            clarityUrls.clear();
            clarityUrls.putAll(urls);
            if (clarityUrls.size() <= 1) {
                clarity.setVisibility(GONE);
            } else {
                clarity.setVisibility(VISIBLE);
                clarity.setText(clarityName(urls, defaultIndex));
            }
            // defaultIndex is stored without a range check; only setUpClarities clamps it before
            // it gets here.
            clarityIndex = defaultIndex;
        }
    }

    @Override
    public void onClickUiToggle() {
        super.onClickUiToggle();
        // The clarity label is rewritten from the stored index after the superclass toggle.
        clarity.setText(clarityName(clarityUrls, clarityIndex));
    }

    /**
     * Copies the recommendations and the auto-exit setting to the full-screen player (the second
     * floor) when that player is a HomeVideoView.
     */
    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
        cn.jzvd.JZVideoPlayer jzvdPlayer = JZVideoPlayerManager.getSecondFloor();
        if (jzvdPlayer instanceof HomeVideoView) {
            ((HomeVideoView) jzvdPlayer).setRecommendData(recommendData);
            ((HomeVideoView) jzvdPlayer).setAutoExitFullscreen(autoExitFullscreen);
        }
    }

    /**
     * The clarity index is read back from the full-screen player before super.playOnThisJzvd()
     * runs. If playback has completed afterwards, the end screen is shown for the current
     * orientation. Orientation 1 is portrait; an undefined orientation shows nothing.
     */
    @Override
    public void playOnThisJzvd() {
        cn.jzvd.JZVideoPlayer jzvdPlayer = JZVideoPlayerManager.getSecondFloor();
        if (jzvdPlayer instanceof HomeVideoView) {
            clarityIndex = ((HomeVideoView) jzvdPlayer).clarityIndex;
            clarity.setText(clarityName(clarityUrls, clarityIndex));
        }
        super.playOnThisJzvd();
        try {
            if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                int currentOrientation = this.getResources().getConfiguration().orientation;
                this.getResources().getConfiguration();
                if (currentOrientation == 1) {
                    showEndLayout(0);
                } else {
                    currentOrientation = this.getResources().getConfiguration().orientation;
                    this.getResources().getConfiguration();
                    if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        showEndLayout(1);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception here is printed and not rethrown.
            e.printStackTrace();
        }
    }

    /**
     * clarityIndex is set after super.onStatePreparingChangingUrl, and HomeVideoView$5 reads it
     * right after this call returns.
     */
    @Override
    public void onStatePreparingChangingUrl(int clarityIndex, long position) {
        // show the current frame while switching clarity
        showSnapshot();
        super.onStatePreparingChangingUrl(clarityIndex, position);
        this.clarityIndex = clarityIndex;
    }

    /**
     * Shows the current frame of the shared texture view in clarityBackground, then detaches the
     * texture view from its parent. onSeekComplete() hides the image again and calls
     * addTextureView() when the texture view has no parent.
     */
    private void showSnapshot(){
        Bitmap bitmap = JZMediaManager.textureView == null ? null : JZMediaManager.textureView.getBitmap();
        if (bitmap != null) {
            clarityBackground.setVisibility(VISIBLE);
            clarityBackground.setImageBitmap(bitmap);
        }
        if (JZMediaManager.textureView != null) {
            if (JZMediaManager.textureView.getParent() != null) {
                ((ViewGroup) JZMediaManager.textureView.getParent()).removeView(JZMediaManager.textureView);
            }
        }
    }

    @Override
    public void onSeekComplete() {
        // Hides the snapshot shown during a clarity switch; the superclass onSeekComplete is not
        // called.
        clarityBackground.setVisibility(GONE);
        if (JZMediaManager.textureView != null) {
            // The texture view is added back only if it has no parent, for example after
            // showSnapshot detached it.
            if (JZMediaManager.textureView.getParent() == null) {
                addTextureView();
            }
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Clicks on the clarity button open a popup; every other id goes to the superclass
        // handler.
        if (v.getId() == R.id.clarity) {
            // 清晰度选择弹窗
            LinearLayout layout = (LinearLayout) ((LayoutInflater) getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.home_video_view_clarity, null);
            int[] itemIds = {R.id.clarity_item_1, R.id.clarity_item_2, R.id.clarity_item_3};
            HomeVideoView$5 itemClickListener = new HomeVideoView$5(this);
            // At most three items are filled, one for each id in itemIds. With five clarities,
            // indexes 3 and 4 get no item.
            for (int i = 0; i < clarityUrls.size() && i < itemIds.length; i++) {
                String name = clarityName(clarityUrls, i);
                // Names longer than two characters are cut to their first two, so 超高清 becomes 超高;
                // a null name stays null.
                String shortName = name != null && name.length() > 2 ? name.substring(0, 2) : name;
                TextView item = layout.findViewById(itemIds[i]);
                item.setVisibility(VISIBLE);
                item.setText(shortName);
                // The tag is the clarity index that HomeVideoView$5 reads back.
                item.setTag(i);
                item.setOnClickListener(itemClickListener);
                if (i == clarityIndex) {
                    // Only the current clarity is coloured white; the other items keep the
                    // layout's colour.
                    item.setTextColor(Color.parseColor("#ffffff"));
                }
            }
            // A new PopupWindow replaces clarityPopWindow on every click, and it is the one
            // HomeVideoView$5 dismisses.
            clarityPopWindow = new PopupWindow(layout, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            clarityPopWindow.setContentView(layout);
            // measure(0, 0) passes UNSPECIFIED with size 0 for both dimensions;
            // computePopupLocation then measures again in the same way.
            layout.measure(0, 0);
            int[] location = computePopupLocation(clarity, layout);
            // Placed centred above the clarity button, 20 px higher than the y from
            // computePopupLocation.
            clarityPopWindow.showAtLocation(clarity, Gravity.TOP | Gravity.LEFT, location[0], location[1] - 20);
        } else {
            super.onClick(v);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        // After a rotation, only an auto-completed player shows the end screen. The layout is
        // chosen from newConfig.orientation: 1 (portrait) gives 0, and landscape gives 1.
        super.onConfigurationChanged(newConfig);
        try {
            if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                int currentOrientation = newConfig.orientation;
                this.getResources().getConfiguration();
                if (currentOrientation == 1) {
                    showEndLayout(0);
                } else {
                    currentOrientation = newConfig.orientation;
                    this.getResources().getConfiguration();
                    if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                        showEndLayout(1);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When recommendations are present, the thumb is made invisible after
     * super.changeUiToComplete().
     */
    @Override
    public void changeUiToComplete() {
        super.changeUiToComplete();
        if (recommendData != null && recommendData.size() > 0) {
            thumbImageView.setVisibility(INVISIBLE);
        }
    }

    /**
     * After completion, the window is left full screen only when it is full screen and
     * autoExitFullscreen is false. The end screen appears only for the normal screen (portrait
     * layout) or full screen (layout chosen from the current orientation).
     */
    @Override
    public void onAutoCompletion() {
        Runtime.getRuntime().gc();
        Log.i("HomeVideoView", "onAutoCompletion  [" + this.hashCode() + "] ");
        // Event 6 goes to super.onEvent through the override below, which acts only on events 7
        // and 8.
        onEvent(6);
        dismissVolumeDialog();
        dismissProgressDialog();
        dismissBrightnessDialog();
        cancelProgressTimer();
        onStateAutoComplete();
        // The related label and any clarity snapshot are hidden at completion.
        relatedLayout.setVisibility(GONE);
        clarityBackground.setVisibility(GONE);
        // currentScreen is read again after backPress, so the end-screen branch below sees
        // whatever screen backPress left.
        if (currentScreen == SCREEN_WINDOW_FULLSCREEN && autoExitFullscreen) {
            backPress();
        }
        JZMediaManager.instance().releaseMediaPlayer();
        // Progress 0 is saved for the url at clarityIndex.
        JZUtils.saveProgress(
                getContext(),
                clarityUrl(clarityUrls, clarityIndex), 0);
        cancelDismissControlViewTimer();
        if (currentScreen == SCREEN_WINDOW_NORMAL){
            showEndLayout(0);
        } else if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
            showEndLayout(getFullscreenOrientation());
        }

    }


    /**
     * Event 7 (enter full screen) hides the window's top status-bar view and event 8 (quit full
     * screen) shows it again. Other events only run super.onEvent.
     */
    @Override
    public void onEvent(int state) {
        super.onEvent(state);
        if (state == 7) {
            View statusBar = getStatusBar();
            if (statusBar != null) {
                statusBar.setVisibility(GONE);
            }
        } else if (state == 8) {
            View statusBar = getStatusBar();
            if (statusBar != null) {
                statusBar.setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void onCompletion() {
        super.onCompletion();
        // Completion also shows the status-bar view again, as event 8 does.
        View statusBar = getStatusBar();
        if (statusBar != null) {
            statusBar.setVisibility(VISIBLE);
        }
        clarityBackground.setVisibility(GONE);
    }

    /**
     * Scans the decor view's children from last to first and returns the first one whose
     * FrameLayout params have gravity exactly TOP. A child with TOP | CENTER_HORIZONTAL would not
     * match.
     */
    private View getStatusBar() {
        Activity activity = JZUtils.scanForActivity(getContext());
        // With no Activity in the context chain, no status bar is looked up.
        if (activity == null) {
            return null;
        }
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        int count = decorView.getChildCount();
        for (int index = count - 1; index >= 0; index--) {
            View child = decorView.getChildAt(index);
            ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
            if (layoutParams instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) layoutParams;
                if (lp.gravity == Gravity.TOP) {
                    return child;
                }
            }
        }
        return null;
    }

    /**
     * Returns screen coordinates that centre popupView horizontally over locationView and end it
     * at locationView's top edge.
     */
    private int[] computePopupLocation(View locationView, View popupView) {
        int[] retPoint = new int[2];
        int[] locationThisView = new int[2];

        locationView.getLocationOnScreen(locationThisView);

        int vHeight = locationView.getHeight(); // this view Height
        int vWidth = locationView.getWidth(); // this view width
        int senceHeight = ScreenUtils.getScreenHeight(locationView.getContext()); // this Screen Height
        int senceWidth = ScreenUtils.getScreenWidth(locationView.getContext()); // this Screen width

        // make the MeasureSpec
        int widthSet = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int heightSet = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);

        // measure the popup View
        popupView.measure(widthSet, heightSet);

        // get popup view size
        int popViewHeight = popupView.getMeasuredHeight();
        int popViewWidth = popupView.getMeasuredWidth();

        // Example: a button at x 300 and width 100 with a popup width of 60 gives x = 300 + 50 -
        // 30 = 320. A button top at y 800 and a popup height of 150 give y = 650.
        int x = locationThisView[0] + vWidth / 2 - popViewWidth / 2;
        int y = locationThisView[1] - popViewHeight;
        retPoint[0] = x;
        retPoint[1] = y;
        return retPoint;
    }

    /**
     * Returns 0 unless the configuration is landscape; a failure while reading the configuration
     * also yields 0.
     */
    private int getFullscreenOrientation() {
        int orientation = 0;
        try {
            if (getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return orientation;
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered on each attach and unregistered in onDetachedFromWindow.
        registerNetworkReceiver(getContext());
    }

    @Override
    protected void onDetachedFromWindow() {
        unregisterNetworkReceiver(getContext());
        super.onDetachedFromWindow();
    }

    /**
     * Network class from NetworkInfoHelper. It is refreshed at registration and after each
     * connectivity broadcast.
     */
    private int networkType = 0;

    private void updateNetworkType(Context context) {
        networkType = NetworkInfoHelper.getNetworkClass(context);
    }

    private class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only connectivity broadcasts are handled.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);
                if (mConnectivityManager != null) {
                    NetworkInfo netInfo = mConnectivityManager.getActiveNetworkInfo();
                    if (netInfo != null && netInfo.isConnected()) {
                        int netType = netInfo.getType();
                        if (netType == ConnectivityManager.TYPE_MOBILE) {
                            // The dialog is shown only when the stored network class is not 2, 3
                            // or 4. The class is refreshed after this check, so the comparison
                            // uses the value from before this change.
                            if (!(networkType == 2
                                    || networkType == 3
                                    || networkType == 4)) {
                                //变成移动网络, 弹出提示
                                showMobileNetworkDialog();
                            }
                        } else if (netType == ConnectivityManager.TYPE_WIFI) {
                            //WIFI stub
                        }
                    }
                    // Runs whether or not a network is connected, provided the connectivity
                    // manager exists.
                    updateNetworkType(context);
                }
            }
        }
    }

    private NetworkChangeReceiver networkReceiver = null;

    private void registerNetworkReceiver(Context context) {
        // The receiver object is created once and reused across attach cycles.
        if (networkReceiver == null) {
            networkReceiver = new NetworkChangeReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkReceiver, intentFilter);
        updateNetworkType(context);
    }

    private void unregisterNetworkReceiver(Context context) {
        if (networkReceiver != null) {
            context.unregisterReceiver(networkReceiver);
        }
    }

    /**
     * Acts only while playing. The pause and the dialog are posted to the view's thread. "暂停播放"
     * leaves playback paused; "继续播放" calls resumePlayback.
     */
    private void showMobileNetworkDialog() {
        if (currentState == CURRENT_STATE_PLAYING) {
            post(new Runnable() {
                @Override
                public void run() {
                    pausePlayback();//pause
                    new AlertDialog.Builder(getContext()).setTitle("切换到移动网络").setMessage("继续播放会产生移动运营商流量，是否继续播放？").setNegativeButton("暂停播放",
                            new DialogInterface.OnClickListener() {
                                // The negative button does nothing, leaving playback paused.
                                public void onClick(DialogInterface dialog, int whichButton) {}
                            }).setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            resumePlayback();
                        }
                    }).create().show();
                }
            });
        }
    }

    @Override
    public void startVideo() {
        // The listener is called after the superclass has started the video.
        super.startVideo();
        if (buttonListener != null) {
            buttonListener.onButtonClick();
        }
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        if (buttonListener != null) {
            buttonListener.onButtonClick();
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The related label follows relatedCount each time playback enters the playing state.
        if (relatedCount > 0) {
            relatedLayout.setVisibility(View.VISIBLE);
        } else {
            relatedLayout.setVisibility(View.GONE);
        }
        if (buttonListener != null) {
            buttonListener.onButtonClick();
        }
    }

}
