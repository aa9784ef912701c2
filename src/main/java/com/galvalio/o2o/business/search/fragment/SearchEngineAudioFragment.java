/*
 * Hosts a search screen where a voice button and an action-bar text field feed keywords into child
 * fragments, which are swapped inside one container. Keyword, resource type, category and source
 * are read from the "search_data" argument into a private model. The model is written back to the
 * same argument bundle, so each newly instantiated child reads the latest values. Recognized
 * speech drives a dialog and a once-per-second countdown that stops recording at the eighth tick,
 * and the text is then searched like typed input. A search goes to the visible result child if it
 * can search itself; otherwise a forward-search request either opens a routed link or shows the
 * navigation list.
 */
package com.galvalio.o2o.business.search.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.fragment.Home2MyShareFragment;
import com.galvalio.o2o.business.home2.fragment.TopicSearchListFragment;
import com.galvalio.o2o.business.search.click.KeyboardUtil;
import com.galvalio.o2o.business.search.click.SearchStatistics;
import com.galvalio.o2o.business.search.model.ForwardData;
import com.galvalio.o2o.business.search.model.ForwardSearchModel;
import com.galvalio.o2o.business.search.model.SearchListParamsModel;
import com.galvalio.o2o.business.search.model.SearchPromptImgModel;
import com.galvalio.o2o.business.search.mvc.view.AudioRecognizerDialog;
import com.galvalio.o2o.business.search.mvc.view.SearchAudioButton;
import com.galvalio.o2o.business.search.request.ForwardSearchRequestBuilder;
import com.galvalio.o2o.business.search.request.SearchPromptImgRequest;
import com.galvalio.o2o.business.search.type.SearchResourceType;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.business.search.widget.SearchEngineActionBar;
import com.galvalio.o2ocommon.base.ffservice.router.FFanRouter;
import com.google.gson.Gson;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.image.view.AsyncImageView;
import com.mirero.rpc.http.callback.DataCallback;

import speech.sdk.core.api.recognition.callback.SpeechCallback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 语音搜索界面
 *
 */
public class SearchEngineAudioFragment extends BaseFragment {
    /**
     * Tick thresholds for the recording countdown. From the fourth tick the dialog shows the
     * remaining ticks, and at the eighth tick the recording is stopped.
     */
    private static final byte SPEECH_DIALOG_SMALL_TICK = 4;
    private static final byte SPEECH_DIALOG_BIG_TICK = 8;
    private SearchEngineActionBar actionBar;
    /**
     * Built fresh in onCreate and given a non-null resource type there, which the emptiness check
     * in onInflated relies on.
     */
    private SearchListParamsModel searchParams;

    private RelativeLayout speechLayout;  //底部语音铺面
    private SearchAudioButton audioButton;
    private GalvalioImageView audioTipView;
    private GalvalioImageView audioActivityView;

    private LinearLayout speechDialogLayout;
    private AudioRecognizerDialog audioDialog;

    /**
     * Non-null only while a countdown is running. cancelTimer cancels and clears both fields so
     * the next recording starts a new Timer, because a cancelled Timer cannot be scheduled again.
     */
    private Timer speechTimer;    //语音弹窗计时
    private TimerTask speechTimerTask; //语音弹窗task
    private EditText searchEditText;

    /**
     * Set by the recognizer while speech is paused. The countdown keeps counting then, but it does
     * not refresh the dialog text.
     */
    private boolean speechPaused = false;   //语音暂停
    /**
     * Incremented on the UI thread by the button's tick runnable, reset at each recording start,
     * and compared against the two tick thresholds.
     */
    private byte elapsedSeconds = 0;   //已录制秒数
    private byte countdownSeconds = SPEECH_DIALOG_SMALL_TICK + 2;   //倒数秒数

    /**
     * 录音开始时间(用来统计录音时长)
     */
    private long speechStartTime;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Copies only selected fields of the passed model rather than keeping it. When the
        // argument or its resource type is missing, it falls back to a default initial type with a
        // city resource type.
        Bundle args = this.getArguments();

        searchParams = new SearchListParamsModel();

        if (args != null) {
            SearchListParamsModel arg = (SearchListParamsModel) args
                    .getSerializable("search_data");
            if (arg == null) {
                searchParams.setInitResourceType(SearchResourceType.DEFAULT);
                searchParams.setResourceType(SearchResourceType.CITY);

            } else {
                searchParams.setKeyWord(arg.getKeyWord());
                searchParams.setInitResourceType(arg.getInitResourceType());
                if (arg.getResourceType() == null) {
                    searchParams.setResourceType(SearchResourceType.CITY);
                } else {
                    searchParams.setResourceType(arg.getResourceType());
                }
                searchParams.setCategoryType(arg.getCategoryType());
                searchParams.setSearchArea(arg.getSearchArea());
                searchParams.setSourceType(arg.getSourceType());
            }
        } else {
            searchParams.setInitResourceType(SearchResourceType.DEFAULT);
            searchParams.setResourceType(SearchResourceType.CITY);
        }

    }

    /**
     * Keeps the soft keyboard hidden on entry and stops the window from resizing or panning when
     * the keyboard appears.
     */
    private void adjustInputMode() {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
    }

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        // From API 19 the content is padded by the status bar height so it starts below the bar.
        if (Build.VERSION.SDK_INT >= 19) {
            this.mContentView.setPadding(0, KeyboardUtil.getStatusBarHeight(getActivity()), 0, 0);
        }

        actionBar = (SearchEngineActionBar) this.mContentView.findViewById(R.id.action_bar);
        // Drops focus from the search field so the screen does not open with the field active.
        actionBar.getEditText().clearFocus();

        adjustInputMode();

        audioButton = (SearchAudioButton) mContentView.findViewById(R.id.speech_button);
        audioTipView = (GalvalioImageView) mContentView.findViewById(R.id.iv_audio_tip);
        audioActivityView = (GalvalioImageView) mContentView.findViewById(R.id.iv_audio_activity);
        searchEditText = (EditText) mContentView.findViewById(R.id.et_search);

        audioButton.setSearchEditText(searchEditText);
        audioButton.setSpeechCallBack(new SpeechCallback() {

            @Override
            public void onResult(String speechToText) {
                // Each result is reported along with the milliseconds elapsed since onStart, as a
                // string. The text is then shown, stored in the arguments and searched exactly
                // like a typed query.
                countdownSeconds = SPEECH_DIALOG_SMALL_TICK + 2;
                SearchStatistics.trackVoiceResult(speechToText);
                SearchStatistics.trackVoiceResult1(speechToText);
                SearchStatistics.trackVoiceTime(System.currentTimeMillis() - speechStartTime + "");
                SearchStatistics.trackVoiceTime1(System.currentTimeMillis() - speechStartTime + "");
                getActionBar().setText(speechToText);
                saveKeyWord(speechToText);
                searchWithText(speechToText);
            }

            @Override
            public void onEnd() {
                // Stops the countdown once recording ends, so a late tick cannot stop speech while
                // the result is being analysed.
                audioDialog.showAnalyzing();
                cancelTimer(speechTimer, speechTimerTask);
            }

            @Override
            public void onError(int errorCode) {
                audioDialog.hide();
            }

            @Override
            public void onCancel() {
                audioDialog.hide();
                // Resets the pause flag so the next recording starts with countdown text enabled.
                speechPaused = false;
                cancelTimer(speechTimer, speechTimerTask);
            }

            @Override
            public void onVolume(int volume, byte[] data) {
                audioDialog.updateVoiceLevel(volume);
            }

            @Override
            public void onStart() {
                //记录录音开始时间
                speechStartTime = System.currentTimeMillis();
                // Reset before the timer starts so each recording counts from zero.
                elapsedSeconds = 0;
                audioDialog.show();

                // A timer is created only when none is running, so a repeated start does not stack
                // a second ticking task.
                if (speechTimer == null) {
                    speechTimer = new Timer();

                    // The tick runnable is stored on the button and built only once. Later
                    // recordings reuse it, and cancelTimer uses the same reference to remove
                    // pending posts.
                    if (audioButton.getSpeechTimerCallback() == null) {
                        audioButton.setSpeechTimerCallback(new Runnable() {
                            @Override
                            public void run() {
                                // The task fires at once and then every second, so ticks 4 to 7
                                // show 4, 3, 2 and 1 (eight minus elapsed). Tick 8, about seven
                                // seconds after start, stops the recording and the timer.
                                elapsedSeconds++;
                                if (elapsedSeconds >= SPEECH_DIALOG_SMALL_TICK && elapsedSeconds < SPEECH_DIALOG_BIG_TICK) {
                                    if (!speechPaused) {
                                        audioDialog.setText(SPEECH_DIALOG_BIG_TICK - elapsedSeconds + "");
                                    }
                                }
                                if (elapsedSeconds >= SPEECH_DIALOG_BIG_TICK) {
                                    audioButton.stopSpeech();
                                    cancelTimer(speechTimer, speechTimerTask);

                                }
                            }
                        });
                    }

                    // A TimerTask cannot be rescheduled, so a new one is built after cancelTimer
                    // has cleared the field.
                    if (speechTimerTask == null) {
                        speechTimerTask = new TimerTask() {
                            @Override
                            public void run() {
                                // Runs on the Timer's background thread, so the tick is posted to
                                // the button in order to touch the dialog and counter on the UI
                                // thread.
                                audioButton.post(audioButton.getSpeechTimerCallback());
                            }
                        };
                    }

                    // Zero delay makes the first tick immediate, which is why the eighth tick
                    // lands about seven seconds in.
                    speechTimer.scheduleAtFixedRate(speechTimerTask, 0, 1000);
                }
            }

            @Override
            public void onSpeechPaused(boolean paused) {
                // While paused, the dialog offers cancelling; resuming restores the voice display.
                speechPaused = paused;
                if (paused) {
                    audioDialog.showCancel();
                } else {
                    audioDialog.showVoiceState();
                }

            }
        });

        speechLayout = (RelativeLayout) mContentView.findViewById(R.id.rl_speech);
        speechDialogLayout = (LinearLayout) mContentView.findViewById(R.id.ll_speech_dialog);

        audioDialog = (AudioRecognizerDialog) mContentView.findViewById(R.id.rl_speech_dialg);

        actionBar.setSourceType(searchParams.getSourceType());
        actionBar.setOnActionListener(new SearchEngineActionBar.SearchActionListener() {

            @Override
            public void onTextChanged(String text) {
                // Result, share and topic children handle their own input, so text changes are
                // ignored while one of them is shown.
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof SearchListDataFragment || currentFragment instanceof Home2MyShareFragment || currentFragment instanceof TopicSearchListFragment) {
                    return;
                }
                boolean checkEmpty = TextUtils.isEmpty(text);
                // Clearing the text returns to the hot-word child. Typing updates an open suggest
                // child in place, or else saves the keyword to the arguments first so the new
                // suggest child is created with it.
                if (checkEmpty) {
                    popToFragment(SearchHotWordFragment.class);
                } else {
                    if (currentFragment instanceof SearchSuggestFragment) {
                        ((SearchSuggestFragment) currentFragment).updateKeyword(text);
                    } else {
                        saveKeyWord(text);
                        switchFragment(SearchSuggestFragment.class);
                    }
                }
            }

            @Override
            public void onSearch(String keyWord) {
                searchWithText(keyWord);
            }

            @Override
            public void onClear() {

            }

            @Override
            public void onBack(String text) {
                // Stats are reported before leaving. Back from the result list restores the stored
                // keyword and shows the navigation list; anywhere else the activity is finished
                // after 300 ms, unless the action bar has been detached in the meantime.
                reportSearchStats();
                if (getCurrentFragment() instanceof SearchListDataFragment) {
                    setActionBarText(searchParams.getKeyWord());
                    switchFragment(SearchNavigationListDataFragment.class);
                } else {
                    ToastUtils2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!actionBar.isDetachedFromWindow()) {
                                ((Activity) getContext()).finish();
                            }
                        }
                    }, 300);
                }
            }

            @Override
            public void onEditClick(String text) {
                Fragment currentFragment = getCurrentFragment();
                if (currentFragment instanceof SearchListDataFragment || currentFragment instanceof Home2MyShareFragment || currentFragment instanceof TopicSearchListFragment) {
                    return;
                }
                // Unlike onTextChanged, an empty field does nothing here, and an already open
                // suggest child is left untouched.
                boolean checkEmpty = TextUtils.isEmpty(text);
                if (!checkEmpty) {
                    if (!(currentFragment instanceof SearchSuggestFragment)) {
                        saveKeyWord(text);
                        switchFragment(SearchSuggestFragment.class);
                    }
                }
            }
        });

        // The hot-word child is shown only when keyword, resource type value and category are all
        // empty. Otherwise the navigation list opens at once and the keyboard is hidden.
        boolean keyWordEmpty = TextUtils.isEmpty(searchParams.getKeyWord());
        boolean resourceTypeEmpty = TextUtils.isEmpty(searchParams.getResourceType().getValue());
        boolean categoryEmpty = TextUtils.isEmpty(searchParams.getCategoryType());

        if (keyWordEmpty
                && resourceTypeEmpty
                && categoryEmpty) {
            switchFragment(SearchHotWordFragment.class);
        } else {
            switchFragment(SearchNavigationListDataFragment.class);
            hideKeyboard();
        }

        // setActionBarText skips empty keywords, so the field stays blank on a fresh start.
        setActionBarText(searchParams.getKeyWord());

        // The prompt image is requested after the first child is chosen, because switchFragment
        // hides the tip and activity images that this request may show.
        loadPromptImage();
    }

    /**
     * Null or blank input such as "  " trims to empty and only shows a toast. Otherwise the query
     * is reported and saved to history, then passed to the visible child's own search when it has
     * one; any other child, such as hot words or suggestions, triggers a forward-search request.
     */
    public void searchWithText(String keyword) {
        if (keyword != null) {
            keyword = keyword.trim();
        }
        boolean checkEmpty = TextUtils.isEmpty(keyword);
        if (checkEmpty) {
            ToastUtils2.showToast(R.string.cannot_search_with_none);
        } else {
            reportSearchStats();
            SearchStatistics
                    .trackKeywordClick(searchParams.getSourceType(), keyword,
                            "tipword", null, keyword, PlazaManager
                            .getInstance().getCurrentCityId(), null, null,
                            null);

            KeyboardUtil.saveHistoryKeyword(keyword);
            Fragment currentFragment = getCurrentFragment();
            if (currentFragment instanceof SearchSuggestFragment) {
                SearchStatistics.trackSuggestClick(PlazaManager.getInstance().getCurrentCityId(),
                        PlazaManager.getInstance().getCurrentPlazaId(), keyword,
                        searchParams.getFrom());
            }
            if (currentFragment instanceof SearchListDataFragment){
                ((SearchListDataFragment) currentFragment).search(keyword);
            } else if (currentFragment instanceof Home2MyShareFragment) {
                ((Home2MyShareFragment) currentFragment).searchShares(keyword);
            } else if (currentFragment instanceof TopicSearchListFragment) {
                ((TopicSearchListFragment) currentFragment).search(keyword);
            } else {

                requestForwardSearch(keyword);
            }
           
            // The keyboard is hidden right away, before the forward-search callback arrives.
            hideKeyboard();
        }
    }

    private void requestForwardSearch(final String keyword) {
        // The response is handled asynchronously, with the same trimmed keyword captured for the
        // in-app fallback.
        new ForwardSearchRequestBuilder().setKeyword(keyword).setVoice(
                "1").withDataCallback(
                new DataCallback<ForwardSearchModel>() {
                    @Override
                    public void onDataCallback(final ForwardSearchModel data) {
                        handleForwardResult(data, keyword);
                    }
                }).build().start();
    }

    private void handleForwardResult(final ForwardSearchModel data, final String keyword) {
        
        // When the container has no child, the response is dropped without hiding the dialog.
        Fragment currFragment = getCurrentFragment();
        if (currFragment == null) {
            return;
        }
        if (null != audioDialog) {
            audioDialog.hide();
        }
        // Only the first forward entry is examined. With no entries the keyword is shown in-app;
        // an entry without a subject image is routed to its URL instead of showing results here;
        // an entry with an image also falls back to the in-app result.
        if (data == null || CollectionUtils.isEmpty(data.getData())) {
            showSearchResult(currFragment, keyword);
            return;
        }
        ForwardData model = data.getData().get(0);
        if (TextUtils.isEmpty(model.getSubject_image())) {
            FFanRouter.route(AppContextHolder.getContext(),  model.getUrl());
            return;
        }
        showSearchResult(currFragment, keyword);
        
    }

    /**
     * Uses the same dispatch as searchWithText. For hot-word, suggest or other children the
     * keyword is saved to the arguments before switching, so the new navigation list child is
     * instantiated with it.
     */
    private void showSearchResult(Fragment currentFragment, String keyword) {
        if (currentFragment instanceof SearchSuggestFragment) {
            SearchStatistics.trackSuggestClick(PlazaManager.getInstance().getCurrentCityId(),
                    PlazaManager.getInstance().getCurrentPlazaId(), keyword,
                    searchParams.getFrom());
        }
        if (currentFragment instanceof SearchListDataFragment) {
            ((SearchListDataFragment) currentFragment).search(keyword);
        } else if (currentFragment instanceof Home2MyShareFragment) {
            ((Home2MyShareFragment) currentFragment).searchShares(keyword);
        } else if (currentFragment instanceof TopicSearchListFragment) {
            ((TopicSearchListFragment) currentFragment).search(keyword);
        } else {
            saveKeyWord(keyword);
            switchFragment(SearchNavigationListDataFragment.class);
        }
        hideKeyboard();
    }
    
    /**
     * Reports a result-page view only while the result list is shown, and only if something was
     * listed or scrolled. Zero offsets on both tabs with zero list and recommend counts send
     * nothing.
     */
    private void reportSearchStats() {
        Fragment fragment = getCurrentFragment();
        if (fragment instanceof SearchListDataFragment) {
            SearchListDataFragment searchListFragment =  ((SearchListDataFragment) fragment);
            int  showAllTabOffsetY = searchListFragment
                    .computeScrollOffset(0);
            int showListTabOffsetY = searchListFragment
                    .computeScrollOffset(1);
            int listResultCount    = searchListFragment.getListCount();
            int recommendResultCount = searchListFragment.getRecommendResultCount();
            if (showAllTabOffsetY == 0 &&  showListTabOffsetY== 0 
                    && listResultCount ==0 && recommendResultCount == 0) {
                return;
            }
            String nType = searchListFragment.getNType();
            String firstCategory =searchListFragment.getFirstTabTitle();
            String secondCategory= searchListFragment.getSecondTabTitle();
            String thirdCategory = searchListFragment.getThirdTabTitle();
            
            SourceType currSourceType = searchParams.getSourceType();
            String keyWord = searchParams.getKeyWord();
            String cityId = PlazaManager.getInstance().getCurrentCityId();
            // The recommend count is sent as the POI count and the list count as the product
            // count. The tab-1 offset is sent as the main scroll and the tab-0 offset as the
            // recommend scroll. The result id map is sent as JSON.
            String PoiRecommendCount = String.valueOf(recommendResultCount);
            String productRecommendCount = String.valueOf(listResultCount);
            String mainScrollY = String.valueOf(showListTabOffsetY);
            String recommendScrollY = String.valueOf(showAllTabOffsetY);
            Gson gson = new Gson();
            String recommendResultIds = gson.toJson(searchListFragment.buildResultIdMap());
            SearchStatistics.trackResultPv(currSourceType, keyWord, cityId, null, PoiRecommendCount, productRecommendCount, 
                    mainScrollY, recommendScrollY, nType, firstCategory, secondCategory, thirdCategory, recommendResultIds);
        }
    }

    public SearchEngineActionBar getActionBar() {
        return actionBar;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            reportSearchStats();
            // Back from the result list goes to the navigation list rather than popping. Otherwise
            // the key goes to the child, if there is one, which must be a BaseFragment.
            if (this.getCurrentFragment() instanceof SearchListDataFragment) {
                setActionBarText(searchParams.getKeyWord());
                switchFragment(SearchNavigationListDataFragment.class);
                return true;
            } else if (this.getCurrentFragment() != null) {
                return ((BaseFragment) (this.getCurrentFragment())).onKeyDown(keyCode, event);
            }
        }
        // Other keys, and back with no child, go to the base class.
        return super.onKeyDown(keyCode, event);

    }

    /**
     * Each child is instantiated with this fragment's own argument bundle, which saveKeyWord and
     * saveNavigation keep current. The result and navigation lists are not opened without a
     * network: a toast is shown and the current child stays. Otherwise the voice area and images
     * are hidden, and only the hot-word child brings back the voice layout and activity image.
     */
    public void switchFragment(Class<? extends BaseFragment> fragmentClass) {
        BaseFragment fragment = (BaseFragment) Fragment.instantiate(getActivity(), fragmentClass.getName(),
                this.getArguments());
        if ((fragment instanceof SearchListDataFragment || fragment instanceof SearchNavigationListDataFragment)
                && !NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.errcode_network_unavailable);
        } else {
            speechLayout.setVisibility(View.GONE);
            audioTipView.setVisibility(View.GONE);
            audioActivityView.setVisibility(View.GONE);
            if (fragment instanceof SearchHotWordFragment) {
                speechLayout.setVisibility(View.VISIBLE);
                audioActivityView.setVisibility(View.VISIBLE);
            } else {
                audioActivityView.setVisibility(View.GONE);
            }
            replaceFragment(fragment);
        }
    }

    /**
     * Updates the model and also rewrites it into the argument bundle. With no arguments only the
     * in-memory model changes, and children are then instantiated without it.
     */
    public void saveKeyWord(String keyWord) {
        searchParams.setKeyWord(keyWord);

        Bundle arg = this.getArguments();
        if (arg != null) {
            arg.putSerializable("search_data", searchParams);
        }
    }

    /**
     * The model's navigation must be non-null. Its title and type become the category name and
     * type, stored in the arguments the same way as in saveKeyWord.
     */
    public void saveNavigation(ForwardSearchModel model) {
        searchParams.setCategoryName(model.getNavigation().getTitle());  //二级目录名称
        searchParams.setnType(model.getNavigation().getType());  //二级目录类型
        searchParams.type = model.getNavigation().getType();  //二级目录类型字符串

        Bundle arg = this.getArguments();
        if (arg != null) {
            arg.putSerializable("search_data", searchParams);
        }
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        // Any open voice dialog is hidden, and the voice button is reset to an enabled idle state
        // before the child changes.
        if (audioDialog != null) {
            audioDialog.hide();
        }
        if (audioButton != null) {
            audioButton.setEnable(true);
            audioButton.processing = false;
            audioButton.showNormalState();
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // The back-stack entry is named after the child class, which is the name popToFragment
        // looks up.
        transaction.addToBackStack(fragment.getClass().getName());
        // Commits even after state has been saved, accepting that the change may be lost if the
        // activity is recreated.
        transaction.commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment() {
        return getChildFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Pops back to the topmost entry named after the class and keeps that entry on top. If no such
     * entry exists nothing is popped, but the voice layout is still shown and the prompt image is
     * reloaded.
     */
    public void popToFragment(Class<? extends Fragment> fragmentClass) {
        getChildFragmentManager().popBackStackImmediate(fragmentClass.getName(), 0);
        speechLayout.setVisibility(View.VISIBLE);
        audioActivityView.setVisibility(View.VISIBLE);
        loadPromptImage();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fagment_search_audio_fragment;
    }

    /**
     * Empty text is ignored, and calls made before inflation do nothing.
     */
    public void setActionBarText(String text) {
        if (!TextUtils.isEmpty(text) && null != actionBar) {
            actionBar.setText(text);
        }
    }

    /**
     * Does nothing before the action bar is bound in onInflated.
     */
    protected void hideKeyboard() {
        if (actionBar != null) {
            KeyboardUtil.hideKeyboard(actionBar.getEditText());
        }
    }

    /**
     * Cancels under a lock on the Timer class object. It then clears both fields even when they
     * were already null, and removes any tick already posted to the button so no queued tick runs
     * afterwards.
     */
    private void cancelTimer(Timer timer, TimerTask task) {
        synchronized (Timer.class) {
            if (timer != null) {
                if (task != null) {
                    task.cancel();
                }
                timer.cancel();
            }
        }
        speechTimer = null;
        speechTimerTask = null;

        audioButton.removeCallbacks(audioButton.getSpeechTimerCallback());
    }

    /**
     * With no image URL the static tip is shown. Otherwise the image loads over a transparent
     * placeholder, and the listener shows the loaded image, or the tip when the bitmap is null.
     */
    private void loadPromptImage() {

        new SearchPromptImgRequest()
                .setDataCallback(new DataCallback<SearchPromptImgModel>() {
                    @Override
                    public void onDataCallback(SearchPromptImgModel data) {
                        if (data == null || data.data == null || TextUtils.isEmpty(data.data.img)) {
                            audioTipView.setVisibility(View.VISIBLE);
                        } else {
                            audioActivityView.loadImage(data.data.img,
                                    R.drawable.transparent_drawable);
                            audioActivityView.setImageLoadedListener(new AsyncImageView.ImageLoadedListener() {
                                @Override
                                public void onImageLoaded(AsyncImageView view, Bitmap bitmap) {
                                    if (bitmap == null) {
                                        audioTipView.setVisibility(View.VISIBLE);
                                    } else {
                                        audioActivityView.setVisibility(View.VISIBLE);
                                    }
                                }
                            });

                        }
                    }
                }).build()
                .start();
    }
}
