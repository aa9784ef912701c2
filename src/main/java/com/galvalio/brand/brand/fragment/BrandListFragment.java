/*
 * Shows the brands of one category in a sticky-header list with a letter index scroller, plus a
 * floating letter that appears while the index is touched. A single, non-paged fetch loads the
 * brands for the category id read from the fragment arguments. On success, the section index is
 * rebuilt on the UI thread from each brand's first letter. The index keeps running counts per
 * letter in sectionOffsets, and touching a letter scrolls to that count's position. That position
 * is the letter's first brand only when brands arrive grouped by letter in A to Z order.
 */
package com.galvalio.brand.brand.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.brand.R;
import com.galvalio.brand.api.BrandApi;
import com.galvalio.brand.brand.adapter.BrandListAdapter;
import com.galvalio.brand.brand.model.BrandListResultModel;
import com.galvalio.brand.brand.model.BrandListResultModel.BrandListDataModel;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.o2o.business.plaza.view.IndexScroller;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.uicomp.stickyheader.listview.RefreshableStickyHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @title 品牌列表页
 */
public class BrandListFragment extends AsyncLoadListFragment<BrandListDataModel> {

    /**
     * Used both as the only index entry when no brands are loaded and as banner item 0 in the
     * adapter.
     */
    private static final String[] sectionHeaders = new String[] { "*" };

    /**
     * Entry k, for k from 1 to 26, counts the brands whose first letter is among the first k
     * letters of A to Z, and entry 0 is 0. For example, first letters A, A, B, D give 0, 2, 3, 3,
     * 4 and then 4 onward; other first letters are not counted in entries 0 to 26.
     */
    private int[] sectionOffsets = new int[26 + 1 + 1];

    private String[] sections;

    private BrandListAdapter adapter;

    protected TextView floatLetterView;

    private RefreshableStickyHeaderListView listView;

    private IndexScroller indexScroller;

    private String categoryId;

    /**
     * Counts brands per first letter, rebuilds the running offsets, then keeps as index sections
     * only the letters with at least one brand. With no brands the index shows only the asterisk
     * entry, while brands whose first letters all fall outside A to Z leave it empty.
     */
    private void updateSectionIndex(final List<BrandListDataModel> brands) {

        Map<Character, Integer> sectionCount = new HashMap<Character, Integer>();

        for (BrandListDataModel item : brands) {
            char section = item.getFirstLetter();
            int count = countOf(section, sectionCount);
            sectionCount.put(section, count + 1);
        }

        sectionOffsets[0] = 0;
        for (int i = 1; i < sectionOffsets.length; ++i) {
            char section = (char) (i - 1 + 'A');
            int offset = sectionOffsets[i - 1] + countOf(section, sectionCount);
            sectionOffsets[i] = offset;
        }

        List<String> sectionList = new ArrayList<String>();
        if (sectionCount.size() == 0) {
            sectionList.add(sectionHeaders[0]);
        }
        for (int i = 0; i < 26; i++) {
            char section = (char) (i + 'A');
            if (countOf(section, sectionCount) > 0) {
                sectionList.add(String.valueOf(section));
            }
        }

        sections = new String[sectionList.size()];
        sectionList.toArray(sections);

        indexScroller.setSections(sections);
        indexScroller.postInvalidate();
    }

    /**
     * A letter with no brands counts as 0.
     */
    private int countOf(char section, Map<Character, Integer> sectionCount) {
        Integer count = sectionCount.get(section);
        return count != null ? count : 0;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand_list;
    }

    @Override
    protected DataSource<BrandListDataModel> createDataSource() {
        return new DataSource<BrandListDataModel>() {
            @Override
            protected List<BrandListDataModel> fetchPage(int start, int count) {
                if (!isAdded()) {
                    return null;
                }

                List<BrandListDataModel> brandList = null;
                // Fetches the whole list in one call; a null result, a failed status or null data
                // yields a null list and leaves the index unchanged.
                final BrandListResultModel result = BrandApi.fetchBrandList(categoryId);
                if (result != null && ResponseUtils.isSuccess(result.getStatus()) && result.getData() != null) {
                    // The index scroller is a view, so its sections are updated through a runnable
                    // posted to the UI thread.
                    ToastUtils2.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateSectionIndex(result.getData());
                        }
                    });

                    brandList = result.getData();
                }

                return brandList;
            }
        };
    }

    @Override
    protected void onPrepareLoading() {

    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        super.onInflated(rootView, savedInstanceState);
        readArguments();
        bindViews(rootView);
    }

    private void bindViews(View rootView) {
        listView = (RefreshableStickyHeaderListView) mRefreshView;
        indexScroller = (IndexScroller) rootView.findViewById(R.id.index_scroller_brand_list);
        indexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListener() {

            @Override
            public void onSectionTouched(boolean isTouch, String currentSection) {
                if (isTouch) {
                    int index;
                    // A scrolls to the very top with no offset. Any other letter maps to its
                    // distance from A: D gives 3 and scrolls to sectionOffsets[3], the number of A
                    // to C brands, with that row placed above the top edge by the sticky header
                    // height plus the height of the list's current first child.
                    if (TextUtils.equals("" + 'A', currentSection)) {
                        index = 0;
                    } else {
                        index = currentSection.toUpperCase().charAt(0) - 'A';
                    }

                    int bannerHeight = getResources().getDimensionPixelSize(R.dimen.common_letter_stick_header_height);
                    int listHeaderHeight = (listView.getRefreshableView()).getChildAt(0).getHeight();

                    if (index == 0) {
                        listView.getRefreshableView().setSelectionFromTop(sectionOffsets[index], 0);
                    } else if (index >= 1) {
                        listView.getRefreshableView().setSelectionFromTop(sectionOffsets[index],
                                -(bannerHeight + listHeaderHeight));
                    }

                    floatLetterView.setText(currentSection);
                    floatLetterView.setVisibility(View.VISIBLE);
                } else {
                    // The floating letter hides 100 ms after the touch ends.
                    floatLetterView.postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            floatLetterView.setVisibility(View.GONE);
                        }
                    }, 100l);
                }
            }
        });

        // Assigned after the listener is registered; the listener reads it only when the index is
        // touched.
        floatLetterView = (TextView) rootView.findViewById(R.id.tv_store_float_letter);

    }

    @Override
    protected BaseListAdapter2<BrandListDataModel> createAdapter() {
        adapter = new BrandListAdapter();
        Resources resources = AppContextHolder.getInstance().getResources();
        String[] letters = resources.getStringArray(R.array.alphabet);
        // Key 0 holds the asterisk entry and keys 1 onward hold the alphabet resource entries in
        // order.
        SparseArray<BannerItemModel> items = new SparseArray<BannerItemModel>();
        items.put(0, new BannerItemModel(sectionHeaders[0]));
        for (int i = 0; i < letters.length; i++) {
            items.put(i + 1, new BannerItemModel(letters[i]));
        }
        adapter.setBannerItems(items);
        return adapter;
    }

    /**
     * The single fetch is the whole list, with no further pages.
     */
    @Override
    protected boolean hasMoreData() {
        return false;
    }

    /**
     * A missing key gives an empty category id; with no arguments at all, categoryId stays null.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            categoryId = arguments.getString("categoryId", "");
        }
    }
    
    /**
     * Reports the list-switch stat each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        BrandStatHelper.trackBrandListSwitch();
    }
}
