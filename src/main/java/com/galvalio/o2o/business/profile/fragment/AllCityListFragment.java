/*
 * Lets the user pick a city to live in from a sticky-header list and saves that choice to the user
 * profile. After inflation it builds the list with two fixed rows, the city passed in by the
 * caller and a locating placeholder, then starts GPS locating, which later replaces the second
 * row. onStartLoading fetches the full city list, sorts it by pinyin, appends it and works out
 * where each letter starts, so the side index scroller can jump to a letter. Tapping a city's text
 * sends an update request, and on success it refreshes the account and closes the activity.
 */
package com.galvalio.o2o.business.profile.fragment;

import com.galvalio.event.dispatch.EventDispatcher;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.city.model.CityListResponseModel;
import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.manager.LocationManager2.LocationListener2;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.view.IndexScroller;
import com.galvalio.o2o.business.plaza.view.IndexScroller.OnIndexScrollerTouchChangeListener;
import com.galvalio.o2o.business.profile.adapter.CityListAdapter;
import com.galvalio.o2o.business.profile.request.CityListRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.request.api.UpdateUserRequest;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.uicomp.stickyheader.listview.StickyHeaderListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCityListFragment extends AsyncLoadFragment {

    /**
     * The listener is created on the first startLocating call and kept, so later calls register
     * the same object.
     */
    private LocationListener2 locationListener;

    /**
     * Holds the start position in the list for each section: entries 0 and 1 are the two fixed
     * rows, and entries 2 to 27 are the letters A to Z.
     */
    private int[] sectionOffsets = new int[28];

    protected TextView floatLetterView;

    private IndexScroller indexScroller;

    /**
     * Holds the labels shown in the scroller: the two marks, then only the letters that have at
     * least one city.
     */
    private String[] sections;

    /**
     * Labels for the two fixed sections, in list order: the chosen city and then the located city.
     */
    private static final String[] sectionMarks = new String[] { "#", "*" };

    private CityListAdapter cityAdapter;

    private StickyHeaderListView stickyListView;

    /**
     * Pixel height of the sticky letter header, used as a negative top offset when jumping to a
     * section.
     */
    private int headerHeight;

    /**
     * Returns how many cities were counted for a letter, or 0 when the letter has none, so callers
     * never unbox null.
     */
    private int getLetterCount(char ch, Map<Character, Integer> table) {
        Integer i = table.get(Character.valueOf(ch));
        return (i != null) ? i.intValue() : 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_city_list;
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // Order matters here: initViews creates cityAdapter, and both bindItemClick and the
        // location callback use it.
        initViews(view);
        bindItemClick();
        startLocating();
    }

    private void initViews(View parent) {
        headerHeight = AppContextHolder.getContext().getResources()
                .getDimensionPixelSize(R.dimen.common_letter_stick_header_height);

        stickyListView = (StickyHeaderListView) parent.findViewById(R.id.list);
        initAdapter();
        indexScroller = (IndexScroller) parent.findViewById(R.id.index_scroller_city_list);
        indexScroller.setOnIndexScrollerTouchChangeListenner(new OnIndexScrollerTouchChangeListener() {
            @Override
            public void onSectionTouched(boolean hasTouched, String sectionName) {
                if (hasTouched) {
                    int section;
                    if (TextUtils.equals(AllCityListFragment.sectionMarks[0], sectionName)) {
                        section = 0;
                    } else if (TextUtils.equals(AllCityListFragment.sectionMarks[1], sectionName)) {
                        section = 1;
                    } else {
                        // 字母分组排在两个固定分组之后
                        section = sectionName.toUpperCase().charAt(0) - 65 + AllCityListFragment.sectionMarks.length;
                    }
                    // Example: touching "C" gives section 'C' − 65 + 2 = 4. With 3 cities under A
                    // and 2 under B, sectionOffsets[4] is 2 + 3 + 2 = 7, the first C row.
                    stickyListView.setSelectionFromTop(sectionOffsets[section], -headerHeight);
                    floatLetterView.setText(sectionName);
                    floatLetterView.setVisibility(View.VISIBLE);
                } else {
                    // Hides the floating letter 100 ms after the finger lifts instead of at once.
                    floatLetterView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            floatLetterView.setVisibility(View.GONE);
                        }
                    }, 100);
                }
            }
        });
        // This is assigned after the listener is registered; the listener only reads it on a
        // touch, and by then this line has run.
        floatLetterView = (TextView) parent.findViewById(R.id.tv_store_float_letter);
    }

    private void initAdapter() {
        // Rows 0 and 1 are reserved: setupCityList appends after them and the location callback
        // overwrites row 1, so both must exist first.
        List<CityItemModel> fixItem = new ArrayList<CityItemModel>();
        Intent intent = getActivity().getIntent();
        String choosedCity = intent.getStringExtra("defaultcity");
        // With no defaultcity extra, row 0 still exists but holds a city with an empty name.
        if (!TextUtils.isEmpty(choosedCity)) {
            fixItem.add(CityItemModel.getFakeCity(choosedCity));
        } else {
            fixItem.add(CityItemModel.getFakeCity(""));
        }
        fixItem.add(CityItemModel.getFakeCity(getString(R.string.plaza_locating)));
        cityAdapter = new CityListAdapter();
        cityAdapter.setCities(fixItem);

        String[] alphabet = AppContextHolder.getContext().getResources().getStringArray(R.array.alphabet);
        // Section keys line up with sectionOffsets: 0 and 1 are the fixed rows, and each alphabet
        // entry goes at its index plus 2.
        SparseArray<BannerItemModel> sections = new SparseArray<BannerItemModel>();
        sections.put(0, new BannerItemModel(getString(R.string.plaza_choosed_section_title)));
        sections.put(1, new BannerItemModel(getString(R.string.plaza_located_section_title)));
        for (int i = 0; i < alphabet.length; i++) {
            sections.put(i + 2, new BannerItemModel(alphabet[i]));
        }

        cityAdapter.setSections(sections);
        stickyListView.setAdapter(cityAdapter);
    }

    private void bindItemClick() {
        cityAdapter.setClickListener(new LetterClickListener());
    }

    private void startLocating() {
        if (locationListener == null) {
            locationListener = new LocationListener2() {

                @Override
                public void onLocation(GalvalioLocation galvalioLocation) {
                    // Any failure puts the error text in row 1 instead: a missing location, an
                    // empty city name, or a name PlazaManager does not know.
                    if (null == galvalioLocation || TextUtils.isEmpty(galvalioLocation.getCity())) {
                        showLocateError();
                    } else {
                        CityItemModel realCity = PlazaManager.getInstance().getCityByName(galvalioLocation.getCity());
                        if (null == realCity) {
                            showLocateError();
                        } else {
                            // Replaces the locating placeholder in row 1 with the matching city
                            // model.
                            cityAdapter.getCities().set(1, realCity);
                            cityAdapter.notifyDataSetChanged();
                        }
                    }
                }
            };
        }
        // The listener is added on every call; only the listener object itself is reused.
        LocationManager2.getInstance().addGpsListener(locationListener);
    }

    private void showLocateError() {
        cityAdapter.getCities().set(1, CityItemModel.getFakeCity(ResourceUtils
                .getString(R.string.locate_current_plaza_error)));
        cityAdapter.notifyDataSetChanged();
    }

    private void finishActivity() {
        Activity self = this.getActivity();
        // Does nothing when the fragment is detached or the activity is already closing.
        if (self != null && !self.isFinishing()) {
            self.finish();
        }
    }

    private void setupCityList(List<CityItemModel> citys) {
        // Sorts the response's own list in place by pinyin, so cities with the same first letter
        // end up next to each other.
        Collections.sort(citys, new Comparator() {
            public int compareCities(CityItemModel lhs, CityItemModel rhs) {
                return lhs.getCityPinYin().compareTo(rhs.getCityPinYin());
            }

            @Override
            public int compare(Object lhs, Object rhs) {
                return compareCities((CityItemModel) lhs, (CityItemModel) rhs);
            }

        });

        // Cities follow the two fixed rows, so the first fetched city sits at position 2.
        cityAdapter.getCities().addAll(citys);

        // Counts cities by first letter; counts for characters outside A to Z are stored but never
        // read below.
        Map<Character, Integer> letters = new HashMap<Character, Integer>();
        for (CityItemModel model : citys) {
            char key = model.getFirstLetter();
            int count = getLetterCount(key, letters);
            letters.put(Character.valueOf(key), Integer.valueOf(count + 1));
        }
        // 每个分组在列表中的起始位置：两个固定分组之后依次累加各字母的城市数
        sectionOffsets[0] = 0;
        sectionOffsets[1] = 1;
        sectionOffsets[2] = 2;
        // Each entry is the previous start plus the previous letter's count: entry i adds the
        // count for the letter at i − 3, so entry 3 (B) is 2 + the count of A. The offsets match
        // list positions only while the pinyin order groups cities in A to Z order of their first
        // letters.
        for (int i = 3; i < sectionOffsets.length; i++) {
            sectionOffsets[i] = sectionOffsets[(i - 1)] + getLetterCount((char) (i + 65 - 3), letters);
        }

        // Letters with no city are left out of the index, so the scroller never offers an empty
        // section.
        List<String> sections = new ArrayList<String>();
        sections.add(sectionMarks[0]);
        sections.add(sectionMarks[1]);
        for (int i = 0; i < 26; i++) {
            char sec = (char) (i + 65);
            int secCount = getLetterCount(sec, letters);
            if (secCount > 0) {
                sections.add(String.valueOf(sec));
            }
        }
        this.sections = new String[sections.size()];
        sections.toArray(this.sections);
        indexScroller.setSections(this.sections);
        cityAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onStartLoading() {
        // The loading view is shown before sending, and the callback dismisses it on success and
        // on every failure path.
        CityListRequest request = new CityListRequest();
        request.setResponseCallback(new DataCallback<CityListResponseModel>() {

            @Override
            public void onDataCallback(CityListResponseModel t) {
                handleCityList(t);
            }

            public void handleCityList(CityListResponseModel t) {
                dismissLoadingView();
                // A null response, or a failed status with no message, falls back to the generic
                // load-failed toast.
                if (t != null && ResponseUtils.isSuccess(t.getStatus())) {
                    setupCityList(t.getData());
                } else if (t != null && !TextUtils.isEmpty(t.getMessage())) {
                    ToastUtils2.show(t.getMessage());
                } else {
                    ToastUtils2.show(R.string.label_msg_load_city_list_failed);
                }
            }

        });
        showLoadingView();
        request.build().execute();
    }

    /**
     * Saves the tapped city name as the user's liveCity field, using the current account's
     * platform login token and user id.
     */
    private void updateLiveCity(String selectedCityName) {
        UpdateUserRequest request = new UpdateUserRequest();
        request.setKey("liveCity");
        request.setValue(selectedCityName);
        request.setPLoginToken(WandaAccountManager.getInstance().getPlatformLoginToken());
        request.setPuid(WandaAccountManager.getInstance().getPlatformUserId());
        request.setTypedCallback(new DataCallback<BaseErrorModel>() {
            @Override
            public void onDataCallback(BaseErrorModel t) {
                handleUpdateResult(t);
            }

            /**
             * 处理修改常住城市的结果
             * 
             * @param errorModel
             *            错误Model
             */
            public void handleUpdateResult(BaseErrorModel errorModel) {
                dismissLoadingView();
                // Only on success does it refresh the cached account and close the screen; on
                // failure the list stays open so the user can pick again.
                if (errorModel != null && ResponseUtils.isSuccess(errorModel.getStatus())) {
                    ToastUtils2.show(R.string.label_txt_data_modify_success);
                    GalvalioAccountManager2.getInstance().refreshAccount();
                    finishActivity();
                } else {
                    if (errorModel != null && !TextUtils.isEmpty(errorModel.getMessage())) {
                        ToastUtils2.show(errorModel.getMessage());
                    } else {
                        ToastUtils2.show(R.string.label_txt_data_modify_failed);
                    }
                }
            }

        });
        showLoadingView();
        request.build().execute();
    }

    /**
     * Static join point metadata describing LetterClickListener.onClick, built once and reused to
     * create a JoinPoint for each click.
     */
    private static final Factory CLICK_FACTORY = new Factory("AllCityListFragment.java", AllCityListFragment.class);
    private static final JoinPoint.StaticPart LETTER_CLICK_JP = CLICK_FACTORY.makeSJP("method-execution",
            CLICK_FACTORY.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.profile.fragment.AllCityListFragment$LetterClickListener",
                    "android.view.View", "v", "", "void"), 0);

    // The tap runs its body through the event dispatcher and AllCityListClickClosure.
    @NBSInstrumented
    class LetterClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // The closure receives the listener, the view and the join point, in that order.
            Object[] args = {this, v, Factory.makeJP(LETTER_CLICK_JP, this, this, v)};
            EventDispatcher.getInstance().aroundClick(new AllCityListClickClosure(args).linkClosureAndJoinPoint(69648));
        }

        /**
         * Static entry for the click body; it ignores the join point and forwards to handleClick.
         */
        static final void onClickBody(LetterClickListener listener, View v, JoinPoint joinPoint) {
            listener.handleClick(v);
        }

        void handleClick(View v) {
            // Taps on anything other than a TextView, or on one with empty text, are ignored.
            if (v == null || !(v instanceof TextView)) {
                return;
            }
            // The visible text is taken as the city name to save.
            String selectedCityName = ((TextView) v).getText().toString();
            if (TextUtils.isEmpty(selectedCityName)) {
                return;
            }
            updateLiveCity(selectedCityName);
        }

    }
}
