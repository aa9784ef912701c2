/*
 * Drives a city-picker drawer: a sticky-header list whose first row shows the GPS-located city,
 * followed by cities grouped by first letter, with a side letter index that jumps to each group.
 * On inflate it builds the views and sections, hooks up city taps, then requests a location.
 * Picking a city updates PlazaManager's current city and default plaza and closes the drawer
 * through the listener set by the host. The index relies on sectionPositions and sectionLetters
 * from buildSections, so buildSections must run before the index gets its sections.
 */
package com.galvalio.o2o.business.safari.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.commonUI.banner.model.SectionModel;
import com.galvalio.location.city.model.CityItemModel;
import com.galvalio.location.map.manager.LocationManager;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.plaza.adapter.CityAdapter;
import com.galvalio.o2o.business.plaza.view.IndexScroller;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.uicomp.stickyheader.listview.StickyHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityListMenuView extends RelativeLayout {
    public interface CloseDrawerListener {
        void onClose();
    }

    /**
     * A single placeholder entry for the located-city section at the top; its length is the offset
     * added to every letter's section number.
     */
    private static final String placeholderLetters[] = {
            ""
    };

    /**
     * Holds the located-city section plus 26 letters, each slot giving the list row where that
     * section starts; index 0 is the located row and index k is the first row of letter 'A'+k-1.
     */
    private int[] sectionPositions = new int[26 + placeholderLetters.length];
    private StickyHeaderListView listView;
    private CityAdapter cityAdapter;
    private String[] sectionLetters;
    private CityListTitleView titleView;
    private LocationManager.LocationListener locationListener;
    private CloseDrawerListener closeDrawerListener;
    protected TextView floatLetter;
    private IndexScroller indexScroller;

    public CityListMenuView(Context context) {
        super(context);
    }

    public CityListMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
        bindCityClick();
        requestGpsLocation();
    }

    /**
     * The row positions are correct only when the city list comes grouped by first letter in A-Z
     * order, because each letter's start is the running sum of the counts before it.
     */
    private void buildSections() {
        String alphabetString[] = AppConfig.getContext().getResources().getStringArray(
                R.array.alphabet);
        SparseArray<SectionModel> sections = new SparseArray<SectionModel>();
        // 第0个分区为定位城市的标题
        sections.put(0,
                new SectionModel(getContext().getString(
                        R.string.plaza_located_section_title)));
        for (int i = 0; i < alphabetString.length; ++i) {
            sections.put(i + 1, new SectionModel(alphabetString[i]));
        }

        cityAdapter.setSections(sections);

        Map<Character, Integer> letterCountMap = new HashMap<Character, Integer>();
        List<CityItemModel> citys = PlazaManager.getInstance().getCityList();
        try {
            // On an empty city list the method returns before filling sectionPositions and
            // sectionLetters, so both keep their earlier contents (initially zeros and null). Any
            // exception while counting is swallowed, and the method goes on with whatever counts
            // it has.
            if (CollectionUtils.isEmpty(citys)) {
                return;
            }
            for (CityItemModel city : citys) {
                char firstLetter = city.getFirstLetter();
                int count = getLetterCount(firstLetter, letterCountMap);
                letterCountMap.put(firstLetter, count + 1);// map只记录该首字母个数的累加
            }
        } catch (Exception e) {
        }

        // Row 0 is the located-city row, so the first letter group starts at row 1.
        sectionPositions[0] = 0;
        sectionPositions[1] = 1;

        for (int i = 2; i < sectionPositions.length; ++i) {
            // Step i adds the count of letter 'A'+i-2 to the previous start. With 3 A cities and 2
            // B cities, the array begins 0, 1, 4, 6: A starts at row 1, B at row 4 and C at row 6.
            char firstLetter = (char) ((int) 'A' + i - 2);
            sectionPositions[i] = sectionPositions[i - 1]
                    + getLetterCount(firstLetter, letterCountMap);
        }

        List<String> letterArray = new ArrayList<String>();
        letterArray.add(placeholderLetters[0]);
        // The index shows the placeholder plus only those letters that have cities; with A and B
        // cities it gets the placeholder, "A" and "B". Only uppercase A-Z counts are read here.
        for (int i = 0; i < 26; ++i) {
            char letter = (char) ((int) 'A' + i);
            if (getLetterCount(letter, letterCountMap) > 0) {
                letterArray.add(String.valueOf(letter));
            }
        }
        sectionLetters = new String[letterArray.size()];
        letterArray.toArray(sectionLetters);
    }

    private int getLetterCount(char firstLetter, Map<Character, Integer> letterCountMap) {
        Integer count = letterCountMap.get(firstLetter);
        if (count != null) {
            return count;
        } else {
            return 0;
        }
    }

    /**
     * When the current city changes, this asks PlazaManager for that city's plaza list, with no
     * callback.
     */
    private PlazaManager.OnCityChangeListener plazaListener = new PlazaManager.OnCityChangeListener() {

        @Override
        public void onCityChanged(String cityId) {
            PlazaManager.getInstance().requestPlazaList(cityId, null);
        }

    };

    private void initViews() {
        PlazaManager.getInstance().addListener(plazaListener);

        titleView = (CityListTitleView) findViewById(R.id.city_list_title_view);

        listView = (StickyHeaderListView) findViewById(R.id.list);
        List<CityItemModel> cities = new ArrayList<CityItemModel>();
        // Row 0 is a placeholder city showing the locating text; the location result later
        // replaces it in place, so this first slot must always be present.
        cities.add(CityItemModel.getFakeCity(getContext().getString(R.string.plaza_locating)));
        cities.addAll(PlazaManager.getInstance().getCityList());
        cityAdapter = new CityAdapter();
        cityAdapter.setCities(cities);
        buildSections();
        listView.setAdapter(cityAdapter);
        indexScroller = (IndexScroller) findViewById(R.id.index_scroller_city_list);
        indexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListener() {
            @Override
            public void onTouchChanged(boolean isTouchIn, String first) {
                if (isTouchIn) {
                    // The placeholder label maps to section 0, and a letter maps to its offset
                    // from 'A' plus the placeholder count. For example, 'c' becomes 'C', then 2 +
                    // 1 = 3, and so sectionPositions[3], the first C row.
                    int section = (TextUtils.equals(placeholderLetters[0], first) ? 0
                            : (first.toUpperCase().charAt(0) - 'A' + placeholderLetters.length));
                    int offset = getResources().getDimensionPixelSize(
                            R.dimen.common_letter_stick_header_height);
                    // The negative offset places the target row one sticky-header height above the
                    // top edge.
                    listView.setSelectionFromTop(sectionPositions[section], -offset);
                    floatLetter.setText(first);
                    floatLetter.setVisibility(View.VISIBLE);
                } else {
                    // Hides the floating letter 100 ms after the finger leaves the index.
                    floatLetter.postDelayed(new Runnable() {
                        public void run() {
                            floatLetter.setVisibility(View.GONE);
                        }
                    }, 100);
                }
            }
        });
        indexScroller.setSections(sectionLetters);
        // Looked up after the index listener is created; that listener reads the field only on
        // touch, and by then the field is set.
        floatLetter = (TextView) findViewById(R.id.tv_store_float_letter);
        titleView.getReturnBack().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeDrawerListener != null) {
                    if(floatLetter.getVisibility() == VISIBLE) {
                        floatLetter.setVisibility(View.GONE);
                    }
                    closeDrawerListener.onClose();
                }
            }
        });
    }

    private void bindCityClick() {
        cityAdapter.setOnCityClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CityItemModel city = (CityItemModel) v.getTag();
                if (city != null) {
                    // Tapping the city that is already current only closes the drawer, with no
                    // city or plaza change.
                    if (TextUtils.equals(PlazaManager.getInstance().getCurrentCityId(), city.getCityId())) {
                        // 当前已经是该城市，只需要关闭slide menu
                        closeDrawer();
                    } else {
                        // Sets the new current city, then its default plaza, then closes the
                        // drawer.
                        String cityId = city.getCityId();
                        PlazaManager.getInstance().setCurrentCityId(cityId);
                        PlazaManager.getInstance().setDefaultPlazaByCityId(cityId);
                        closeDrawer();
                    }
                }
            }
        });
    }

    private void closeDrawer() {
        if (closeDrawerListener != null) {
            if(floatLetter.getVisibility() == VISIBLE) {
                floatLetter.setVisibility(View.GONE);
            }
            closeDrawerListener.onClose();
        }
    }

    private void requestGpsLocation() {
        if (locationListener == null) {
            locationListener = new LocationManager.LocationListener() {
                @Override
                public void onLocated(GalvalioLocation galvaLioLocation) {
                    // A missing location or city name clears the GPS city in PlazaManager and puts
                    // an error placeholder into row 0.
                    if (galvaLioLocation == null
                            || TextUtils.isEmpty(galvaLioLocation.getCity())) {
                        PlazaManager.getInstance().setGPSLocationCityId(null);
                        showLocateError();
                    } else {
                        // The located city name must match a city PlazaManager knows about; a
                        // match replaces row 0 and becomes both the GPS city and the source of the
                        // default plaza.
                        CityItemModel city = PlazaManager.getInstance()
                                .getCityByName(galvaLioLocation.getCity());
                        if (city == null) {
                            showLocateError();
                            PlazaManager.getInstance().setGPSLocationCityId(null);
                        } else {
                            cityAdapter.getCities().set(0, city);
                            cityAdapter.notifyDataSetChanged();
                            PlazaManager.getInstance().setGPSLocationCityId(city.getCityId());
                            PlazaManager.getInstance().setDefaultPlazaByCityId(city.getCityId());
                        }
                    }
                }
            };
        }

        // A single listener is created on first use and reused for every later request.
        LocationManager.getInstance().requestLocation(locationListener);
    }

    private void showLocateError() {
        // Replaces row 0 in place, keeping the located-row slot that the section positions count
        // on.
        cityAdapter.getCities().set(
                0,
                CityItemModel
                        .getFakeCity(ResourceUtils.getString(R.string.locate_current_plaza_error)));
        cityAdapter.notifyDataSetChanged();
    }

    public void setCloseDrawerLisenner(CloseDrawerListener listener) {
        closeDrawerListener = listener;
    }

    public TextView getFloatLetter() {
        return floatLetter;
    }
}
