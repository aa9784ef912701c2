/*
 * List counterpart of the found-list grid, ten items per page and no header. Each load reads
 * "mCategoryType" and fetches with category and offset each shifted by one. It also overrides the
 * reload hooks. reloadItems repeats loadItems, and scheduleReload waits 500 ms and then calls
 * refreshStatus with category 2. mergeItems discards the cached items and keeps only the fresh
 * ones.
 */
package com.galvalio.o2o.business.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.widget.HomeTabListView;
import com.galvalio.o2o.business.search.click.FoundListConverter;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2o.business.search.model.FoundListResponseModel;
import com.galvalio.o2o.business.search.mvc.adapter.FoundListAdapter;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.ResponseUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeTestListView extends HomeTabListView<FoundItemDataModel> {

    public HomeTestListView(Context context) {
        super(context);
    }

    public HomeTestListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTestListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getPageSize() {
        // Ten items per page.
        return 10;
    }

    @Override
    public void setParams(Map<String, Object> params) {
        super.setParams(params);
    }

    @Override
    protected LinearLayout createHeaderView(Context context) {
        // No filter header for this list.
        return null;
    }

    @Override
    protected List<FoundItemDataModel> loadItems(int pageSize, int offset, Map<String, Object> param) {
        // Needs an Integer under "mCategoryType". A missing entry fails on unboxing with a
        // NullPointerException.
        int category = (int) param.get("mCategoryType");
        // Offset 0 requests page 1, and category 0 is sent as 1.
        FoundListResponseModel response = ApiRequestHelper.fetchFoundList(category + 1, offset + 1, 0.0, 0.0);
        // Null is returned on a null response or a failed status; otherwise the converted items
        // are returned.
        return response == null || !ResponseUtils.isSuccess(response.getStatus()) ? null : FoundListConverter.toFoundItems(response.getData());
    }

    @Override
    protected BaseListAdapter2<FoundItemDataModel> createAdapter() {
        return new FoundListAdapter(SourceType.CITY);
    }

    @Override
    protected List<FoundItemDataModel> reloadItems(int pageSize, int offset, Map<String, Object> param) {
        System.out.print("");
        // A reload makes exactly the same request as a normal load.
        return loadItems(pageSize, offset, param);
    }

    @Override
    protected void scheduleReload(List<FoundItemDataModel> cachedItems) {
        // The cached items are not used. After 500 ms a fresh parameter map is built that holds
        // only "mCategoryType" = 2, whatever category was loaded before.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> param = new HashMap<>();
                param.put("mCategoryType", 2);
                refreshStatus(param);
            }
        }, 500L);
    }

    @Override
    protected List<FoundItemDataModel> mergeItems(List<FoundItemDataModel> cachedItems, List<FoundItemDataModel> items) {
        System.out.print("");
        // Cached items are dropped, so after a reload the list holds only the newly loaded items.
        return items;
    }

    @Override
    public void onTabChanged(int currentSelTab) {

    }

    /**
     * Bound models are ignored.
     */
    @Override
    public void bindModel(AbstractHomeListModel newModel) {

    }

}
