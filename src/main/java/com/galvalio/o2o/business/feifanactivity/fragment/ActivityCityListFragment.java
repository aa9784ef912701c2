/*
 * Loads the activity city list from the server, sorts it by the first letter of each city's pinyin
 * and shows it in a RecyclerView with a letter index bar. onStartLoading calls loadCities, whose
 * callback runs prepareCityList and hands the result to the adapter. The adapter later maps a
 * touched letter back to a list position for scrolling. Tapping a row ends the hosting activity
 * with RESULT_OK and the chosen city_id and city_name, which is how the city reaches the screen
 * that asked for it.
 */
package com.galvalio.o2o.business.feifanactivity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.feifanactivity.ui.adapter.CityListAdapter;
import com.galvalio.o2o.business.feifanactivity.request.CityListRequest;
import com.galvalio.o2o.business.feifanactivity.model.ActivityCityListItemModel;
import com.galvalio.o2o.business.feifanactivity.model.ActivityCityListResponseModel;
import com.galvalio.o2o.business.feifanactivity.widget.QuickSearchAbcScrollView;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 活动专区 城市列表页面
 */

public class ActivityCityListFragment extends AsyncLoadFragment {

    private RecyclerView recyclerView;
    private CityListAdapter adapter;
    private QuickSearchAbcScrollView pilotBar;
    private TextView floatLetterView;
    /**
     * Kept as a field so that letter jumps can call scrollToPositionWithOffset, which is a
     * LinearLayoutManager method.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void onInflated(View mContentView, Bundle savedInstanceState) {
        recyclerView = (RecyclerView) mContentView.findViewById(R.id.recycler_view);
        pilotBar = (QuickSearchAbcScrollView) mContentView.findViewById(R.id.pilotBar);
        floatLetterView = (TextView) mContentView.findViewById(R.id.tv_float_letter);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter = new CityListAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CityListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, ActivityCityListItemModel itemData) {
                Intent intent = new Intent();
                intent.putExtra("city_id", itemData.getCityId());
                intent.putExtra("city_name", itemData.getCityName());
                // The result goes to whoever started the hosting activity for a result, such as
                // ActivityPlazaListFragment, which reads these two extras.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            }
        });
        initLetterBar();
    }

    private void initLetterBar() {
        pilotBar.setOnTouchingLetterChangedListener(new QuickSearchAbcScrollView.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // 该字母首次出现的位置
                floatLetterView.setText(s);
                floatLetterView.setVisibility(View.VISIBLE);
                int position = adapter.getPositionForLetter(s);
                // Negative positions are skipped, so the list does not scroll for them.
                if (position >= 0) {
                    // Offset 0 puts the first city of that letter at the very top of the list, not
                    // just somewhere on screen.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }

            @Override
            public void onTouchingEnded() {
                // The floating letter stays visible only while the bar is being touched.
                floatLetterView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_activity_city_list;
    }

    @Override
    protected void onStartLoading() {
        loadCities();
    }

    private void loadCities() {
        TipsHelper.hideTips(mContentView, new TipsType[] {});
        TipsHelper.showTips(mContentView, TipsType.LOADING);

        CityListRequest request = new CityListRequest();
        request.setCallback(new ResponseCallback<ActivityCityListResponseModel>() {

            @Override
            public void onSuccess(final ActivityCityListResponseModel response) {
                // The callback can arrive after the fragment has left its activity; this check
                // keeps it from touching views in that case.
                if (!isDetached()) {
                    TipsHelper.hideTips(mContentView, new TipsType[] {});
                    // A null response, null data or a non-success status each show the empty tip.
                    // A successful response with an empty list instead gives the adapter an empty
                    // list.
                    if (null != response && null != response.getData() && ResponseUtils.isSuccess(response.getStatus())) {
                        List<ActivityCityListItemModel> list = response.getData().getList();
                        adapter.setData(prepareCityList(list));
                    } else {
                        TipsHelper.showTips(mContentView, TipsType.EMPTY);
                    }
                }
            }

        });
        request.buildRequest().execute();
    }

    /**
     * 把原始的list变为按照城市拼音首字母排序的列表
     */
    private List<ActivityCityListItemModel> prepareCityList(List<ActivityCityListItemModel> list) {
        List<ActivityCityListItemModel> infos;
        // Null or empty input yields a new empty list, never null, so setData always receives a
        // list.
        if (null == list || list.size() < 1) {
            infos = new ArrayList<ActivityCityListItemModel>();
        } else {
            infos = new ArrayList<ActivityCityListItemModel>();
            for (ActivityCityListItemModel city : list) {
                /* 排除没有中文或拼音的数据 */
                if (TextUtils.isEmpty(city.getCityPinYin()) || TextUtils.isEmpty(city.getCityName())) {
                    continue;
                }
                // The index key is the first pinyin character, upper-cased; for example, pinyin
                // "beijing" gives "B".
                city.setFirstName(city.getCityPinYin().substring(0, 1).toUpperCase());
                infos.add(city);
            }
            // Collections.sort is stable, so cities that share a first letter keep their server
            // order.
            Collections.sort(infos, new Comparator<ActivityCityListItemModel>() {
                @Override
                public int compare(ActivityCityListItemModel m1, ActivityCityListItemModel m2) {
                    String s1 = m1.getFirstName();
                    String s2 = m2.getFirstName();
                    // Only the sign of compareTo is kept, so the order is plain String order of
                    // the first letters.
                    return s1.compareTo(s2) < 0 ? -1 : s1.compareTo(s2) > 0 ? 1 : 0;
                }
            });
            // Gives each city its absolute position and its index within its letter group. For
            // first letters A, A, B the positions are 0, 1, 2 and the sub-indexes are 0, 1, 0.
            int subIndex = 0;
            for (int i = 0; i < infos.size(); i++) {
                ActivityCityListItemModel item = infos.get(i);
                item.setPostion(i);
                if (i > 0 && !item.getFirstName().equals(infos.get(i - 1).getFirstName())) {
                    subIndex = 0;
                }
                item.setSubIndex(subIndex);
                subIndex++;
            }
        }
        return infos;
    }


}
