/*
 * Shows a paged list of big-brand items with sort, category and filter tabs. loadModel fetches
 * each page through HomeDataApi. processModel then runs the result through filterFunction,
 * sortMapper and filterMapper on an io thread and rebuilds the tabs on the main thread.
 * filterFunction and setupCategoryTab share the inherited category fields: the first fills
 * categoryItems and categorySubItems from the response, and the second restores saved copies when
 * needed, shows the two-level list, and on a selection updates findParams and reloads. A cart
 * button opens the shopping cart through ShoppingCartClickListener.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.TipsViewHelper;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.BigBrandItemAdapter;
import com.galvalio.o2o.business.home.fragment.base.BaseHomeListFragment;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.model.BigBrandItemModel;
import com.galvalio.o2o.business.home.model.FindParamsModel;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.galvalio.o2o.business.plaza.utils.PlazaDetailTracker;
import com.galvalio.o2o.ffcommon.expandtab.builder.FilterDataBuilder;
import com.galvalio.o2o.ffcommon.expandtab.model.KeyValueBean;
import com.galvalio.o2o.stat.StatHelper;
import com.mirero.mvc.BaseModel;
import com.mirero.base.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class BigBrandFragment extends BaseHomeListFragment<BigBrandItemModel.Item> {

    private ImageButton shoppingCartButton;
    private final String tag = DailyGrabCouponFragment.class.getSimpleName();
    /**
     * First stage of the processModel chain. As a raw Func1 it casts its input to
     * AbstractHomeListModel and returns the same model object after copying its category lists
     * into the fragment's fields.
     */
    public Func1 filterFunction = new Func1() {
        @Override
        public Object call(Object o) {
            return processModel((AbstractHomeListModel) o);
        }

        public AbstractHomeListModel processModel(AbstractHomeListModel model) {
            // A null model, or one without data, goes on unchanged and leaves the category fields
            // as they were.
            if (model == null || model.getData() == null)
                return model;
            AbstractHomeListModel.Data data = model.getData();
            // buildCategories returns a two-slot array, which the casts below rely on: slot 0
            // holds the top-level items and slot 1 the sub-lists for each of them.
            Object[] objs = expandTabHelper.buildCategories(data.getFilters().getData().getCategorys());
            categoryItems = (ArrayList<KeyValueBean>) objs[0];
            categorySubItems = (ArrayList<ArrayList<KeyValueBean>>) objs[1];
            // A default is chosen only while selectedCategory is still the placeholder label 分类
            // and the list is non-empty. The first item's value becomes the selection, and a
            // two-character 全部 prefix is cut for the sub-label, so 全部X gives X and a bare 全部 falls
            // back to 分类.
            if (!CollectionUtils.isEmpty(categoryItems) && org.apache.commons.lang3.StringUtils.equals(selectedCategory, "分类")) {
                selectedCategory = categoryItems.get(0).getValue();
                if (selectedCategory.startsWith("全部")) {
                    categorySubLabel = selectedCategory.substring(2);
                    if (TextUtils.isEmpty(categorySubLabel)) {
                        categorySubLabel = "分类";
                    }
                }
            }
            return model;
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_big_brand_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void processModel(AbstractHomeListModel model) {
        // just emits on subscription, so subscribeOn(io) makes all three map stages run on an io
        // thread, while observeOn(main) delivers the result where views may be touched.
        // filterFunction therefore writes the shared category fields off the main thread.
        rx.Observable.just(model)
                .map(filterFunction)
                .map(sortMapper)
                .map(filterMapper)
                .observeOn((AndroidSchedulers.mainThread()))
                .subscribeOn((rx.schedulers.Schedulers.io()))
                .subscribe(new Action1<BigBrandItemModel>() {
                    @Override
                    public void call(BigBrandItemModel model) {
                        onSuccess(model);
                    }

                    public void onSuccess(BigBrandItemModel model) {
                        // The three tabs are rebuilt only when filter data exists.
                        if (hasFilterData()) {
                            setupSortTab();
                            setupCategoryTab();
                            setupFilterTab();
                        }
                    }

                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onError(throwable);
                    }

                    public void onError(Throwable throwable) {
                        // Errors are only logged, and only when a message exists; the catch keeps
                        // a failure while logging from escaping the subscriber.
                        try {
                            if (throwable != null && throwable.getMessage() != null) {
                                Log.e(tag, throwable.getMessage());
                            }
                        } catch (Throwable e) {
                        }
                    }
                });
    }

    @Override
    protected void trackEvent(String eventId, String param) {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
    }


    @Override
    protected void initViews() {
        super.initViews();
        // The cart button must exist in layout_big_brand_fragment; otherwise findViewById gives
        // null and setOnClickListener throws.
        shoppingCartButton = (ImageButton) mContentView.findViewById(R.id.iv_shopping_cart);
        shoppingCartButton.setOnClickListener(new ShoppingCartClickListener(this));
        // The cart button's exposure event is recorded each time initViews runs, with the plaza
        // tracker's common params.
        StatHelper.onEvent("APP_BRANDGOODSLIST1_SHOPPINGCART_SW", PlazaDetailTracker.buildCommonParams());
    }

    @Override
    protected BaseListAdapter<BigBrandItemModel.Item> createAdapter() {
        return new BigBrandItemAdapter();
    }

    @Override
    protected void initParams(FindParamsModel params) {
        // Marks the shared find params with the big-brand list type before any request uses them.
        params.mType = "bigBrandList";
    }

    @Override
    protected int getStartPage() {
        // Paging starts at page 1, and getPageSize gives 10 items per page.
        return 1;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected int getHeaderLayoutRes() {
        return 0;
    }

    @Override
    protected void bindHeaderItem(View header, BaseModel item) {
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected void showNoMoreFooter() {
        // The loading-more tip is removed before the no-more-data tip is added, so the footer does
        // not show both at once.
        bottomView.setVisibility(View.VISIBLE);
        TipsViewHelper.removeTips(bottomView.getBottomView(), new TipsType[]{TipsType.LOADING_MORE});
        TipsViewHelper.createTipsView(bottomView.getBottomView(), TipsType.COMMON_NO_MORE_DATA);
    }

    @Override
    protected AbstractHomeListModel<BigBrandItemModel.Item> loadModel(int startPage, int pageSize, Map paramMap) {
        // HomeDataApi takes the page size before the start page, the reverse of this method's
        // parameter order.
        return HomeDataApi.fetchBigBrands(findParams, pageSize, startPage);
    }


    @Override
    protected void setupCategoryTab() {
        // Saved lists are restored when the last change came from the category tab with an entry
        // not starting with 全部 (filterType 3), when there is no content, or when filterType is 4,
        // and only if both saved lists are non-empty. ArrayList.clone gives shallow copies, so the
        // KeyValueBean objects are shared.
        if (((filterType == 3 && !selectedCategory.startsWith("全部"))
                || noContent || filterType == 4)
                && !CollectionUtils.isEmpty(savedCategoryItems)
                && !CollectionUtils.isEmpty(categoryGroups)) {
            categoryItems = (ArrayList<KeyValueBean>) savedCategoryItems.clone();
            categorySubItems = (ArrayList<ArrayList<KeyValueBean>>) categoryGroups.clone();
        }
        // Null or empty lists are replaced by new empty lists, so showTwoLevelList and the clones
        // below get non-null lists.
        if (CollectionUtils.isEmpty(categoryItems)) {
            categoryItems = new ArrayList<>();
        }
        if (CollectionUtils.isEmpty(categorySubItems)) {
            categorySubItems = new ArrayList<>();
        }
        // The lists about to be shown are snapshotted as the copies a later call may restore.
        savedCategoryItems = (ArrayList<KeyValueBean>) categoryItems.clone();
        categoryGroups = (ArrayList<ArrayList<KeyValueBean>>) categorySubItems.clone();
        expandTabHelper.showTwoLevelList(categoryItems, categorySubItems, selectedCategory, defaultValue,
                categorySubLabel, R.drawable.home_filter_2,
                new FilterDataBuilder.TwoLevelSelectListener() {
                    @Override
                    public void onSelected(String mainId, String mCategoryId, KeyValueBean rightBean, final String categorySubLabel) {
                        // filterType 3 records that the category tab made the last change; the
                        // restore check at the start of this method reads it on the next setup.
                        filterType = 3;
                        findParams.mCategoryId = mCategoryId;
                        // A label starting with 全部 is shown without those two characters while
                        // defaultValue keeps the full label; a null label leaves both unchanged.
                        if (categorySubLabel != null) {
                            if (categorySubLabel.startsWith("全部")) {
                                BigBrandFragment.this.categorySubLabel = categorySubLabel.substring(2);
                                defaultValue = categorySubLabel;
                            } else {
                                BigBrandFragment.this.categorySubLabel = categorySubLabel;
                                defaultValue = categorySubLabel;
                            }
                        }
                        // An empty display label, for example from a bare 全部, falls back to 分类.
                        if (TextUtils.isEmpty(BigBrandFragment.this.categorySubLabel)) {
                            BigBrandFragment.this.categorySubLabel = "分类";
                        }
                        // The selection is taken from the right-hand bean's first value, and
                        // mainFilter then marks category as the active filter before reloadData
                        // requests again with the updated findParams.
                        selectedCategory = rightBean.getFirst();
                        findParams.mainFilter = "category";
                        trackEvent("分类", categorySubLabel);
                        reloadData();
                    }
                });
    }
}
