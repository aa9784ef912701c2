/*
 * Shows the brand list for one category with an A–Z side index that jumps to an offset computed
 * for each letter. The DataLoader fetches the whole list in one request for the categoryId read
 * from the fragment arguments, and on success posts updateSections to the UI thread.
 * updateSections counts brands per first letter, turns the counts into cumulative row offsets in
 * sectionOffsets and gives the index scroller only the letters that occur. Touching the index
 * scrolls the ListView to the stored offset and shows a floating letter; the adapter receives a
 * "*" section plus one section per alphabet resource entry.
 */
package com.galvalio.o2o.business.brand.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.basecore.commonUI.banner.model.SectionItemModel;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.brand.adapter.BrandLetterAdapter;
import com.galvalio.o2o.business.brand.model.BrandListResultModel;
import com.galvalio.o2o.business.plaza.view.IndexScroller;
import com.mirero.base.config.AppConfig;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.uicomp.stickyheader.listview.RefreshableStickyHeaderListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 品牌列表
 */
public class BrandListFragment extends AsyncLoadListFragment<BrandListResultModel.BrandListDataModel> {

    private RefreshableStickyHeaderListView listView;
    private BrandLetterAdapter adapter;

    private String categoryId;

    /**
     * The single catch-all section: it is the only index entry when there are no brands, and it is
     * section key 0 in the adapter.
     */
    private static final String[] allSections = { "*" };

    /**
     * Length 28: one slot for the "*" section, one extra slot, and 26 for A to Z; slot k holds the
     * number of brands whose first letter comes before 'A'+k.
     */
    private int[] sectionOffsets = new int[allSections.length + 1 + 'Z' - 'A' + 1];

    private void updateSections(List<BrandListResultModel.BrandListDataModel> brandDatas) {
        Map<Character, Integer> sectionCounts = new HashMap<Character, Integer>();
        // Counts brands per first letter; a letter never seen reads as 0 through countOf.
        for (BrandListResultModel.BrandListDataModel brandListDataModel : brandDatas) {
            char sectionName = brandListDataModel.getFirstLetter();
            int count = countOf(sectionName, sectionCounts);
            sectionCounts.put(sectionName, count + 1);
        }
        sectionOffsets[0] = 0;
        // Running total of the counts: for A=3, B=0, C=2 the array starts 0, 3, 3, 5, so index 2
        // ('C') gives row 3. Letters outside A to Z are counted in the map but never added to
        // these offsets.
        for (int i = 1; i < sectionOffsets.length; i++) {
            sectionOffsets[i] = sectionOffsets[i - 1] + countOf((char) ('A' + i - 1), sectionCounts);
        }
        List<String> sectionsList = new ArrayList<String>();
        // An empty list leaves the index with only the "*" entry; otherwise only letters with at
        // least one brand are listed, in alphabetical order.
        if(sectionCounts.size() == 0){
            sectionsList.add(allSections[0]);
        }
        for (int i = 0; i < 26; i++) {
            char sectionName = (char) ('A' + i);
            if (countOf(sectionName, sectionCounts) > 0) {
                sectionsList.add(String.valueOf(sectionName));
            }
        }
        sections = new String[sectionsList.size()];
        sectionsList.toArray(sections);

        // postInvalidate redraws the scroller with the new letters.
        indexScroller.setSections(sections);
        indexScroller.postInvalidate();
    }

    private int countOf(char sectionName, Map<Character, Integer> sectionCounts) {
        Integer count = sectionCounts.get(sectionName);
        // Absent keys count as zero.
        return count == null ? 0 : count;
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_brand_list;
    }

    @Override
    protected DataLoader<BrandListResultModel.BrandListDataModel> createDataLoader() {
        return new DataLoader<BrandListResultModel.BrandListDataModel>() {
            @Override
            protected List<BrandListResultModel.BrandListDataModel> load(int offset, int limit) {
                List<BrandListResultModel.BrandListDataModel> result = null;
                if (isAdded()) {
                    final BrandListResultModel resultModel = ApiClient.getBrandList(categoryId);
                    // The data is used only when the response exists, reports success and carries
                    // a list; in any other case the loader returns null.
                    if (resultModel != null && ResponseUtils.isSuccess(resultModel.getStatus()) && resultModel.getData() != null) {
                        // updateSections touches the index view, so it is posted to the UI thread
                        // while the list itself is returned to the base class.
                        ToastUtils2.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateSections(resultModel.getData());

                            }
                        });
                        result = resultModel.getData();
                    }
                }
                return result;
            }
        };
    }


    private String[] sections;

    @Override
    protected void onPrepareLoading() {
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        // categoryId must be read before any load, since the DataLoader passes it to the request.
        readArguments();
        initIndexScroller(contentView);
    }

    private void initIndexScroller(View contentView){
        // The cast assumes the layout's refreshable list is a RefreshableStickyHeaderListView.
        listView = (RefreshableStickyHeaderListView) refreshableListView;

        indexScroller = (IndexScroller) contentView.findViewById(R.id.index_scroller_brand_list);

        indexScroller.setOnIndexScrollerTouchChangeListenner(new IndexScroller.OnIndexScrollerTouchChangeListener() {
            @Override
            public void onTouchChanged(boolean visible, String letter) {
                if (visible) {
                    int position = 0;
                    // 'A' maps to 0 and any other letter to its distance from 'A', e.g. "c" gives
                    // 'C' - 'A' = 2; the "*" entry gives a negative position, for which neither
                    // branch below scrolls.
                    if(TextUtils.equals(String.valueOf('A'), letter)){
                        position = 0;
                    }else{
                        position = letter.toUpperCase().charAt(0) - 'A';
                    }
                    int height = getResources().getDimensionPixelSize(R.dimen.common_letter_stick_header_height);
                    // Height of the first child currently laid out in the list.
                    int height1 = listView.getRefreshableView().getChildAt(0).getHeight();

                    if (position == 0) {
                        // Position 0 scrolls to the very first row with no top offset.
                        listView.getRefreshableView().setSelectionFromTop(sectionOffsets[position], 0);

                    }else if (position >= 1) {
                        // Other letters select their offset row with a negative top offset equal
                        // to the sticky header height plus the first child's height, shifting that
                        // row up by that amount.
                        listView.getRefreshableView().setSelectionFromTop(sectionOffsets[position], -(height + height1));
                    }
                    floatLetterView.setText(letter);
                    floatLetterView.setVisibility(View.VISIBLE);
                } else {
                    // On release the floating letter is hidden after 100 ms rather than at once.
                    floatLetterView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            floatLetterView.setVisibility(View.GONE);
                        }
                    },100);
                }
            }
        });

        floatLetterView = (TextView) contentView.findViewById(R.id.tv_store_float_letter);
    }

    protected TextView floatLetterView;

    private IndexScroller indexScroller;

    @Override
    protected BaseListAdapter<BrandListResultModel.BrandListDataModel> createAdapter() {

        adapter = new BrandLetterAdapter();

        String[] brandList = AppConfig.getContext().getResources().getStringArray(R.array.alphabet);
        SparseArray<SectionItemModel> sectionItemModelSparseArray = new SparseArray<>();
        // Section keys are shifted by one: key 0 is "*", and alphabet entry i goes under key i+1.
        sectionItemModelSparseArray.put(0,new SectionItemModel(allSections[0]));
        for (int i = 0; i < brandList.length; i++) {
            sectionItemModelSparseArray.put(i+1,new SectionItemModel(brandList[i]));
        }
        adapter.setSectionItems(sectionItemModelSparseArray);
        return adapter;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        // Load-more is disabled, so the single request returns the whole category.
        return false;
    }



    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // categoryId stays null when there are no arguments; a missing key yields the empty
            // default.
            categoryId = bundle.getString("categoryId","");
        }
    }

}
