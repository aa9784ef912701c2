/*
 * Hosts a search screen that swaps child fragments (hot words, suggestions, navigation list,
 * result lists) inside one container, driven by action bar events, voice input and the back key.
 * onCreate builds the shared search parameters from the "search_data" argument and registers a
 * window layout listener that infers soft-keyboard visibility and moves the voice panel above the
 * keyboard. onInflated wires the speech button and action bar callbacks, then picks the first
 * child fragment. A search trims the text, falls back to a default hint, records statistics, and
 * either hands the text to the showing result fragment or asks a forward request whether to open a
 * link or switch fragments. searchParams is written back into the arguments bundle, and every
 * child is instantiated with that same bundle, so new children see the latest keyword and
 * navigation type.
 */
package com.galvalio.o2o.business.search.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.util.Utils;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.fragment.Home2MyShareFragment;
import com.galvalio.o2o.business.home2.fragment.TopicSearchListFragment;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.ForwardData;
import com.galvalio.o2o.business.search.model.ForwardSearchModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.mvc.view.SearchSpeechButton;
import com.galvalio.o2o.business.search.mvc.view.SpeechRecognizerDialog;
import com.galvalio.o2o.business.search.request.ForwardRequest;
import com.galvalio.o2o.business.search.request.WhaleCoinEarnRequest;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.widget.SearchEngineActionBar;
import com.galvalio.o2o.ffcommon.utils.PrefUtils;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.galvalio.o2ocommon.ffservice.s.HomeService;
import com.google.gson.Gson;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.util.ArrayList;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import speech.sdk.core.api.recognizer.callback.SpeechCallback;

@NBSInstrumented
public class SearchEngineFragment extends BaseFragment {
    /**
     * Never null after onCreate, and its resource type is always set, falling back to CITY.
     */
    private SearchListParamsModel searchParams;
    private SearchEngineActionBar actionBar;
    private SearchSpeechButton speechButton;
    private LinearLayout speechContainer, speechDialogContainer;
    private SpeechRecognizerDialog speechDialog;
    /**
     * Notified only when keyboard visibility flips; onCreate adds the single listener that
     * positions the voice panel.
     */
    private ArrayList<KeyboardVisibilityListener> keyboardListeners;
    /**
     * Kept in a field so onDestroy can remove the exact instance it registered.
     */
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Last reported keyboard state; listeners are called only when a layout pass disagrees with
     * it.
     */
    private boolean keyboardVisible;
    /**
     * Written by onCancelZoneChanged and read by the one-second tick to choose between cancel text
     * and countdown.
     */
    private boolean inCancelZone = false;
    /**
     * Counts timer ticks in the current voice session; reset in onBegin, and reaching 8 stops
     * recognition.
     */
    private byte speechElapsedSeconds = 0;
    /**
     * Set when a forward result carries more than 3 navigation entries; while true, back finishes
     * or delegates instead of returning to the navigation list.
     */
    private boolean navigationMode = false;
    /**
     * Created together with speechTimerTask in onBegin and nulled by stopSpeechTimer, so the next
     * session builds a fresh timer.
     */
    private Timer speechTimer;
    private TimerTask speechTimerTask;
    /**
     * Timestamp in milliseconds taken in onBegin; onResult subtracts it to report how long the
     * voice session lasted.
     */
    private long speechStartTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        searchParams = new SearchListParamsModel();
        // With no arguments, or no "search_data" entry, the defaults are init type DEFAULT and
        // resource type CITY; otherwise fields are copied one by one into the fresh model.
        if (bundle != null) {
            SearchListParamsModel params =
                    (SearchListParamsModel) bundle.getSerializable("search_data");
            if (params == null) {
                searchParams.setInitResourceType(SearchResourceType.DEFAULT);
                searchParams.setResourceType(SearchResourceType.CITY);
            } else {
                searchParams.setKeyWord(params.getKeyWord());
                searchParams.setInitResourceType(params.getInitResourceType());
                // A null resource type is replaced with CITY so onInflated can call
                // getResourceType().getValue() without a null check.
                if (params.getResourceType() == null) {
                    searchParams.setResourceType(SearchResourceType.CITY);
                } else {
                    searchParams.setResourceType(params.getResourceType());
                }
                searchParams.setCategoryType(params.getCategoryType());
                searchParams.setSearchArea(params.getSearchArea());
                searchParams.setSourceType(params.getSourceType());
                searchParams.defaultSearchText=params.defaultSearchText;
            }
        } else {
            searchParams.setInitResourceType(SearchResourceType.DEFAULT);
            searchParams.setResourceType(SearchResourceType.CITY);
        }
        // 监听键盘事件，弹出语音搜索按钮
        keyboardListeners = new ArrayList<KeyboardVisibilityListener>();
        KeyboardVisibilityListener keyboardListener = new KeyboardVisibilityListener() {

            @Override
            public void onKeyboardChanged(boolean isVisible, final int height) {
                // Bottom margin equal to the keyboard height places the voice panel directly above
                // the keyboard; the margin is set on the current params and applied by
                // setLayoutParams below.
                if (isVisible) {
                    RelativeLayout.LayoutParams layoutParams =
                            (RelativeLayout.LayoutParams) speechContainer.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, height);
                    // Posted to run after the current message, once the panel has its new params;
                    // the dialog is lifted by the keyboard height plus 55 dp plus the button's
                    // measured height, so it sits above the panel.
                    speechContainer.post(new Runnable() {

                        @Override
                        public void run() {
                            RelativeLayout.LayoutParams layoutParams =
                                    (RelativeLayout.LayoutParams) speechDialogContainer.getLayoutParams();
                            layoutParams.setMargins(0, 0, 0, height + Utils.dip2px(
                                    AppContextHolder.getContext(), 55.0f)
                                    + speechButton.measureHeight(speechContainer));
                            speechDialogContainer.setLayoutParams(layoutParams);
                        }
                    });
                    speechContainer.setLayoutParams(layoutParams);
                    speechContainer.setVisibility(View.VISIBLE);
                } else {
                    speechContainer.setVisibility(View.GONE);
                }
            }
        };
        keyboardListeners.add(keyboardListener);
        WindowManager windowManager =
                (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Full display height in pixels, the baseline against which the visible window frame is
        // compared.
        screenHeight = windowManager.getDefaultDisplay().getHeight();
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                // Example: screen 1920, visible frame top 72 and bottom 1100 gives visible 1028
                // and heightDiff 892, which exceeds 640 (a third of 1920), so the keyboard counts
                // as shown and listeners get 892 - 72 = 820.
                int heightDiff = screenHeight - (r.bottom - r.top);
                boolean isKeyboardShown = heightDiff > screenHeight / 3;
                // True only on a change of state, so repeated layout passes with the keyboard
                // still up do not reposition the panel again.
                if (keyboardVisible && !isKeyboardShown || !keyboardVisible && isKeyboardShown) {
                    keyboardVisible = isKeyboardShown;
                    for (int i = 0; i < keyboardListeners.size(); i++) {
                        keyboardListeners.get(i).onKeyboardChanged(keyboardVisible,
                                heightDiff - r.top);
                    }
                }
            }
        };
        // Registered on the activity's decor view so it sees resizes of the whole window;
        // onDestroy removes it.
        getActivity().getWindow().getDecorView().getViewTreeObserver()
                .addOnGlobalLayoutListener(layoutListener);
    }
    
    
    @Override
    public void onDestroy() {
        // removeOnGlobalLayoutListener exists from API 16; older platforms only have the
        // removeGlobalOnLayoutListener spelling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getActivity().getWindow().getDecorView().getViewTreeObserver()
            .removeOnGlobalLayoutListener(layoutListener);
        }else{
            getActivity().getWindow().getDecorView().getViewTreeObserver()
            .removeGlobalOnLayoutListener(layoutListener);
        }
        super.onDestroy();
    }

    /**
     * Receives the new keyboard visibility and the height used as the voice panel's bottom margin.
     */
    interface KeyboardVisibilityListener {
        void onKeyboardChanged(boolean isVisible, int height);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search_engine;
    }

    /**
     * Set in onCreate before the layout listener can read it.
     */
    int screenHeight;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // From KITKAT on, the content is padded down by the status bar height reported by
        // KeyboardUtil.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mContentView.setPadding(0, KeyboardUtil.getStatusBarHeight(getActivity()), 0, 0);
        }
        actionBar = (SearchEngineActionBar) mContentView.findViewById(R.id.action_bar);
        // speech button
        speechButton = (SearchSpeechButton) contentView.findViewById(R.id.speech_button);
        speechButton.getSpeechButtonTextView().setText(ResourceUtils.getString(R.string.speech_press));
        speechButton.configure("15000", true);
        speechButton.setSpeechCallBack(new SpeechCallback() {

            @Override
            public void onCancel() {
                speechDialog.hide();
                stopSpeechTimer();
            }

            @Override
            public void onEnd() {
                // speech end, hide dialog.
                speechDialog.hide();
                stopSpeechTimer();
            }

            @Override
            public void onBegin() {
                // speech start, record start time for stats
                speechStartTime = System.currentTimeMillis();
                speechElapsedSeconds = 0;
                speechDialog.show();
                // A timer is built only when none is running; a cancelled TimerTask cannot be
                // scheduled again, which is why stopSpeechTimer also nulls the task.
                if (speechTimer == null) {
                    speechTimer = new Timer();
                    // The tick runnable is stored on the button once and reused by later sessions;
                    // it runs on the UI thread because the timer posts it to the button.
                    if (null == speechButton.getSpeechTimerCallback()) {
                        speechButton.setSpeechTimerCallback(new Runnable() {
                            @Override
                            public void run() {
                                speechElapsedSeconds++;
                                // Ticks 4 to 7 show a countdown of 8 minus the tick, so tick 5
                                // shows "3秒"; with the first tick at delay 0, tick 8 arrives about
                                // 7 seconds after onBegin and stops recognition.
                                if (speechElapsedSeconds >= 4 && speechElapsedSeconds < 8) {
                                    if (inCancelZone) {
                                        speechButton.setSpeechButtonText(R.string.speech_search_cancel);
                                    } else {
                                        speechDialog.setText((8 - speechElapsedSeconds) + "秒");
                                    }
                                }
                                if (speechElapsedSeconds >= 8) {
                                    speechButton.stopSpeech();
                                    stopSpeechTimer();
                                }
                            }
                        });
                    }
                    if (null == speechTimerTask) {
                        speechTimerTask = new TimerTask() {

                            @Override
                            public void run() {
                                // Runs on the timer thread and only posts the tick to the button's
                                // UI queue, so all view changes happen on the main thread.
                                speechButton.post(speechButton.getSpeechTimerCallback());
                            }

                        };
                    }
                    // First tick immediately, then one every 1000 ms until stopSpeechTimer cancels
                    // the timer.
                    speechTimer.scheduleAtFixedRate(speechTimerTask, 0, 1000);
                }
            }

            @Override
            public void onCancelZoneChanged(boolean isInCancelZone) {
                // Stored so the countdown tick keeps showing the cancel text instead of the
                // countdown while the finger is in the cancel zone.
                inCancelZone = isInCancelZone;
                if (isInCancelZone) {
                    speechDialog.showCancel();
                    speechButton.setSpeechButtonText(R.string.speech_search_cancel);
                } else {
                    speechButton.setSpeechButtonText(R.string.speech_search_release);
                    speechDialog.showVoice();
                }
            }

            @Override
            public void onVolumeChanged(int level, byte[] data) {
                speechDialog.setVoiceLevel(level);
            }

            @Override
            public void onError(int id) {
                // handle speech error
                speechDialog.hide();
            }

            @Override
            public void onResult(String resultText) {
                // The recognised text is shown in the action bar, logged with the session
                // duration, and searched with needLog true, so outside result fragments it goes
                // through the forward request.
                getActionBar().setText(resultText);
                // stats
                SearchStatistics.trackVoiceResult(resultText);
                SearchStatistics.trackVoiceTime(System.currentTimeMillis() - speechStartTime + "");
                // The earn request is started only for a logged-in account.
                if(WandaAccountManager.getInstance().isLogin()){
                    new WhaleCoinEarnRequest().build().start();
                }
                search(resultText, true);
                speechDialog.hide();
            }

        });
        speechContainer = (LinearLayout) contentView.findViewById(R.id.ll_speech);
        speechDialogContainer = (LinearLayout) contentView.findViewById(R.id.ll_speech_dialog);
        speechDialog = (SpeechRecognizerDialog) contentView.findViewById(R.id.rl_speech_dialg);
        actionBar.setSourceType(searchParams.getSourceType());
        // Hint priority: the passed defaultSearchText, then the shared preference
        // "search_default_hint"; if both are empty the layout's own hint stays.
        String defaultHint = "";
        if(searchParams!=null){
            defaultHint=searchParams.defaultSearchText;
        }
        if(TextUtils.isEmpty(defaultHint)){
            defaultHint=PrefUtils.getSharedString(getContext(), "search_default_hint");
        }
        if(!TextUtils.isEmpty(defaultHint)){
            actionBar.setHint(defaultHint);
        }
        actionBar.setOnActionListener(new SearchEngineActionBar.SearchActionListener() {

            @Override
            public void onBack(String text) {
                // Stats are reported first, while the result list is still the current child.
                reportSearchStats();
                Fragment currentFragment = getCurrentFragment();
                // Outside the result fragments, or in navigation mode, back closes the activity;
                // from a result fragment it restores the keyword and returns to the navigation
                // list.
                if (!(currentFragment instanceof SearchListDataFragment
                                || currentFragment instanceof Home2MyShareFragment
                                || currentFragment instanceof TopicSearchListFragment) || navigationMode) {
                    // Runs after 300 ms and finishes the activity only if the action bar is still
                    // attached, so nothing happens once the view has left the window.
                    ToastUtils2.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            if (!actionBar.isDetachedFromWindow()) {
                                ((Activity) getContext()).finish();
                            }
                        }

                    }, 300);
                } else {
                    showKeyWord(searchParams.getKeyWord());
                    switchToFragment(SearchNavigationListDataFragment.class);
                }
            }

            @Override
            public void onSearch(String text) {
                search(text, true);
            }

            @Override
            public void onClear() {
                // Clearing the text only logs guide-box stats; child fragments change through
                // onTextChanged.
                Fragment currentFragment = getCurrentFragment();
                logNavigationStats(currentFragment);
            }

            @Override
            public void onTextChanged(String text) {
                Fragment currentFragment = getCurrentFragment();
                // While a result fragment shows, typing does not replace it.
                if (currentFragment instanceof SearchListDataFragment
                                || currentFragment instanceof Home2MyShareFragment
                                || currentFragment instanceof TopicSearchListFragment) {
                    return;
                }
                // Empty text pops the back stack until the hot-word entry is on top; flag 0 keeps
                // that entry rather than popping it too.
                if (TextUtils.isEmpty(text)) {
                    popFragmentBackStack(SearchHotWordFragment.class);
                } else {
                    // An existing suggestion fragment is updated in place; otherwise the keyword
                    // is saved into the arguments first so the new suggestion fragment starts with
                    // it.
                    if (currentFragment instanceof SearchSuggestFragment) {
                        ((SearchSuggestFragment) currentFragment).updateKeyword(text);
                    } else {
                        saveKeyWord(text);
                        switchToFragment(SearchSuggestFragment.class);
                    }
                }
            }

            @Override
            public void onEditClick(String text) {
                // edit view click.
                Fragment currentFragment = getCurrentFragment();
                // Tapping the edit field on a result fragment does nothing; elsewhere non-empty
                // text opens suggestions unless they already show.
                if (currentFragment instanceof SearchListDataFragment
                                || currentFragment instanceof Home2MyShareFragment
                                || currentFragment instanceof TopicSearchListFragment) {
                    return;
                }
                logNavigationStats(currentFragment);
                if (!TextUtils.isEmpty(text)) {
                    if (!(currentFragment instanceof SearchSuggestFragment)) {
                        saveKeyWord(text);
                        switchToFragment(SearchSuggestFragment.class);
                    }
                }
            }
        });
        // With no keyword, an empty resource type value and no category, the hot-word list opens;
        // otherwise the navigation list opens with the keyboard hidden.
        if (TextUtils.isEmpty(searchParams.getKeyWord())
                        && TextUtils.isEmpty(searchParams.getResourceType().getValue())
                        && TextUtils.isEmpty(searchParams.getCategoryType())) {
            switchToFragment(SearchHotWordFragment.class);
        } else {
            // An "imageSearchParams" argument hides both the action bar and the voice panel.
            if(getArguments() != null && getArguments().getSerializable("imageSearchParams") != null){
                actionBar.setVisibility(View.GONE);
                speechContainer.setVisibility(View.GONE);
            }
            switchToFragment(SearchNavigationListDataFragment.class);
            hideSoftInput();
        }
        showKeyWord(searchParams.getKeyWord());
    }

    /**
     * Only the navigation list fragment is logged; its type parameter map is sent as JSON produced
     * by Gson, with the parameter count as a string.
     */
    private void logNavigationStats(Fragment currentFragment) {
        if(currentFragment instanceof SearchNavigationListDataFragment){
            SearchNavigationListDataFragment snldf = (SearchNavigationListDataFragment) currentFragment;
            String cityId = PlazaManager.getInstance().getCurrentCityId();
            String plazaId = PlazaManager.getInstance().getCurrentPlazaId();
            Gson gson = new Gson();
            Map<String, String[]> typeParamsMap = snldf.getTypeParamsMap();
            SearchStatistics.trackGuideBox(cityId, plazaId, gson.toJson(typeParamsMap), snldf.getTypeParamCount()+"");
        }
    }

    /**
     * 搜索关键词，关键词为空时使用默认提示词
     * @param text
     * @param needLog
     */
    public void search(String text, boolean needLog) {
        // Trimming first means input of only spaces counts as empty and takes the default-text
        // path.
        if (text != null) {
            text = text.trim();
        }
        if (TextUtils.isEmpty(text)) {
            String defaultText=searchParams.defaultSearchText;
            if(TextUtils.isEmpty(defaultText)){
                defaultText=PrefUtils.getSharedString(getContext(), "search_default_hint");
            }
            // With neither a passed default nor the stored hint there is nothing to search, so a
            // toast is shown and no stats or history are recorded.
            if(TextUtils.isEmpty(defaultText)){
                ToastUtils2.show(R.string.cannot_search_with_none);
                return;
            }else{
                text = defaultText;
                // The fallback text is shown in the action bar so the user sees what was searched.
                actionBar.setText(text);
            }
        }
        // Runs before any fragment switch so stats describe the results being left.
        reportSearchStats();
        SearchStatistics.trackKeywordClick(searchParams.getSourceType(), text, "tipword", null, text,
                PlazaManager.getInstance().getCurrentCityId(), null, null, null);
        KeyboardUtil.saveHistoryKeyword(text);
        final Fragment currentFragment = getCurrentFragment();
        // Result fragments search in place; elsewhere needLog true sends an asynchronous forward
        // request, and false dispatches at once without one.
        if (currentFragment instanceof SearchListDataFragment) {
            dispatchSearch(currentFragment, null, text);
        } else if (currentFragment instanceof Home2MyShareFragment) {
            ((Home2MyShareFragment) currentFragment).searchShares(text);
        } else if(currentFragment instanceof TopicSearchListFragment){
            ((TopicSearchListFragment) currentFragment).search(text);
        } else {
            if (needLog) {
                requestForwardSearch(text);
            } else {
                dispatchSearch(getCurrentFragment(), null, text);
            }
        }
    }

    /**
     * 根据是否存在forward信息，确定需要转发的fragment
     * @param currentFragment
     * @param forwardInfoModel
     * @param text
     */
    private void dispatchSearch(Fragment currentFragment,
            ForwardSearchModel forwardInfoModel, String text) {
        // Only a search started from the suggestion fragment is tracked as a suggestion click.
        if(currentFragment instanceof SearchSuggestFragment){
        	String cityId = PlazaManager.getInstance().getCurrentCityId();
        	String plazaId = PlazaManager.getInstance().getCurrentPlazaId();
        	SearchStatistics.trackSuggestClick(cityId, plazaId, text, searchParams.getFrom());
        }
        if (currentFragment instanceof SearchListDataFragment) {
            ((SearchListDataFragment) currentFragment).search(text);
        } else if (currentFragment instanceof Home2MyShareFragment) {
            ((Home2MyShareFragment) currentFragment).searchShares(text);
        } else if(currentFragment instanceof TopicSearchListFragment){
            ((TopicSearchListFragment) currentFragment).search(text);
            }else {
            // 处理导购相关
            saveKeyWord(text);
            // With navigation data, a count above 3 (for example 4) applies the navigation and
            // sets navigationMode true, while 3 or fewer sets it false; a null model or navigation
            // leaves the mode as it was.
            if (forwardInfoModel != null
                            && forwardInfoModel.getNavigation() != null) {
                if (forwardInfoModel.getNavigation().getCount() > 3) {
                    applyNavigation(forwardInfoModel);
                    navigationMode = true;
                } else {
                    navigationMode = false;
                }
            }
            // When the home service is supported the navigation list always opens; otherwise
            // navigation mode chooses the plain result list.
            if (HomeService.getHomeService().isHomeSupported()) {
                switchToFragment(SearchNavigationListDataFragment.class);
            } else {
                if (navigationMode) {
                    switchToFragment(SearchListDataFragment.class);
                } else {
                    switchToFragment(SearchNavigationListDataFragment.class);
                }
            }
        }
        // The keyboard is hidden on every dispatch path.
        hideSoftInput();
    }

    /**
     * Asynchronous; the captured text is passed with the result to handleForwardResult, which
     * casts the result to ForwardSearchModel.
     */
    private void requestForwardSearch(final String text) {
        new ForwardRequest().setKeyword(text)
                        .withDataCallback(new DataCallback() {
                            @Override
                            public void onDataCallback(Object result) {
                                handleResult((ForwardSearchModel) result);
                            }

                            public void handleResult(
                                    ForwardSearchModel forwardInfoModel) {
                                handleForwardResult(forwardInfoModel, text);
                            }
                        }).build().start();
    }

    private void handleForwardResult(ForwardSearchModel forwardInfoModel,
            final String text) {
        // A result that arrives when the container holds no child fragment is dropped.
        if (getCurrentFragment() == null) {
            return;
        }
        if (speechDialog != null) {
            speechDialog.hide();
        }
        // No data leads to a normal dispatch; the first entry with an empty subject image routes
        // to its URL instead, while one with an image is dispatched with the model.
        if (forwardInfoModel == null
                        || CollectionUtils.isEmpty(forwardInfoModel.getData())) {
            dispatchSearch(getCurrentFragment(), forwardInfoModel, text);
        } else {
            ForwardData data = forwardInfoModel.getData().get(0);
            if (TextUtils.isEmpty(data.getSubject_image())) {
                FFanRouter.route(getContext(), data.getUrl());
            } else {
                dispatchSearch(getCurrentFragment(), forwardInfoModel, text);
            }
        }
    }

    /**
     * Only the result list fragment is reported, and only when height, distance, list count and
     * recommend count are not all 0, since all zero means no query ran.
     */
    private void reportSearchStats() {
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof SearchListDataFragment) {
            SearchListDataFragment listFragment =
                    (SearchListDataFragment) currentFragment;
            int height =
                    listFragment.computeScrollOffset(0);
            int distance =
                    listFragment.computeScrollOffset(1);
            int listCount = listFragment.getListCount();
            int recommendCount = listFragment.getRecommendResultCount();
            // 没有查询不上报
            if (!(height == 0 && distance == 0 && listCount == 0 && recommendCount == 0)) {
                String type = listFragment.getNType();
                String title1 = listFragment.getFirstTabTitle();
                String title2 = listFragment.getSecondTabTitle();
                String title3 = listFragment.getThirdTabTitle();
                SourceType sourceType = searchParams.getSourceType();
                String keyword = searchParams.getKeyWord();
                String cityId = PlazaManager.getInstance().getCurrentCityId();
                // The plaza id is always sent as null here, unlike logNavigationStats, which sends
                // the current one.
                String plazaId = null;
                String typeCount = String.valueOf(recommendCount);
                String resultCount = String.valueOf(listCount);
                String distanceStr = String.valueOf(distance);
                String offsetY = String.valueOf(height);
                Gson gson = new Gson();
                Map<String, String[]> buildResultIdMap = listFragment.buildResultIdMap();
                SearchStatistics.trackResultPv(sourceType, keyword, cityId, plazaId, typeCount, resultCount, distanceStr, 
                        offsetY, type, title1, title2, title3, gson.toJson(buildResultIdMap));
            }
        }
    }

    public SearchEngineActionBar getActionBar() {
        return actionBar;
    }

    /**
     * Back follows the same rule as onBack: outside result fragments or in navigation mode the
     * child's own onKeyDown decides, else back is consumed and the navigation list returns.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean intercepted;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            reportSearchStats();
            Fragment fragment = getCurrentFragment();
            if (!(fragment instanceof SearchListDataFragment
                            || fragment instanceof Home2MyShareFragment
                            || fragment instanceof TopicSearchListFragment) || navigationMode) {
                // Casts the child to BaseFragment, so every fragment placed in the container must
                // extend it.
                intercepted = ((BaseFragment) getCurrentFragment()).onKeyDown(keyCode,
                                        event);
            } else {
                showKeyWord(searchParams.getKeyWord());
                switchToFragment(SearchNavigationListDataFragment.class);
                intercepted = true;
            }
        } else {
            intercepted = super.onKeyDown(keyCode, event);
        }
        return intercepted;
    }

    /**
     * Each child is created with this fragment's own arguments bundle, so values written by
     * saveKeyWord or applyNavigation reach it.
     */
    public void switchToFragment(Class<? extends BaseFragment> clazz) {
        BaseFragment fragment = (BaseFragment) BaseFragment.instantiate(getActivity(),
                clazz.getName(), getArguments());
        if (fragment instanceof SearchListDataFragment) {
            // Only the plain result list needs the network; without it a toast is shown and the
            // current child stays.
            if (!NetworkUtils.isAvailable()) {
                ToastUtils2.show(R.string.errcode_network_unavailable);
                return;
            }
        }
        replaceFragment(fragment);
    }

    /**
     * Without an arguments bundle the keyword lives only in searchParams and new children will not
     * see it.
     */
    public void saveKeyWord(String keyword) {
        searchParams.setKeyWord(keyword);
        Bundle args = getArguments();
        if (args != null) {
            args.putSerializable("search_data", searchParams);
        }
    }

    /**
     * The navigation type is written both through setnType and into the public type field, then
     * the whole model is stored back into the arguments.
     */
    public void applyNavigation(ForwardSearchModel forwardInfoModel) {
        navigationMode = true;
        searchParams.setCategoryName(forwardInfoModel.getNavigation().getTitle());
        searchParams.setnType(forwardInfoModel.getNavigation().getType());
        searchParams.type = forwardInfoModel.getNavigation().getType();
        Bundle args = getArguments();
        if (args != null) {
            args.putSerializable("search_data", searchParams);
        }
    }

    /**
     * Each replacement is pushed on the back stack under the fragment's class name, which
     * popFragmentBackStack looks up; commitAllowingStateLoss lets the commit go through even after
     * state is saved.
     */
    @Override
    public void replaceFragment(Fragment newFragement) {
        FragmentTransaction trans = getChildFragmentManager().beginTransaction();
        trans.replace(R.id.fragment_container, newFragement);
        trans.addToBackStack(newFragement.getClass().getName());
        trans.commitAllowingStateLoss();
    }

    /**
     * The current child is whatever fragment occupies the container, or null if none has been
     * added yet.
     */
    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    public void popFragmentBackStack(Class<? extends Fragment> clazz) {
        getChildFragmentManager().popBackStackImmediate(clazz.getName(), 0);
    }

    /**
     * Empty text, or a call before the action bar is inflated, is ignored.
     */
    public void showKeyWord(String text) {
        if ( !TextUtils.isEmpty(text) && actionBar != null) {
                actionBar.setText(text);
        }
    }

    public void hideSoftInput() {
        if (actionBar != null) {
            KeyboardUtil.hideKeyboard(actionBar.getEditText());
        }
    }
    
    /**
     * Called from the voice callbacks and from the tick itself; cancelling and nulling both timer
     * and task lets onBegin build new ones, and removeCallbacks drops a tick already posted to the
     * button's queue.
     */
    private void stopSpeechTimer(){
        synchronized (Timer.class) {
            if (speechTimer != null) {
                if (speechTimerTask != null) {
                    speechTimerTask.cancel();
                    speechTimerTask = null;
                }
                speechTimer.cancel();
                speechTimer = null;
            }
        }
        speechButton.removeCallbacks(speechButton.getSpeechTimerCallback());
    }
}
