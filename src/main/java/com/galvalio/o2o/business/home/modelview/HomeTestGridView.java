/*
 * Grid that pages through found-list items with no header, ten per page. Each load reads the
 * integer under "mCategoryType", calls ApiRequestHelper.fetchFoundList with category and offset
 * each shifted up by one, and converts the data with FoundListConverter. The rows are drawn by a
 * FoundListAdapter created with SourceType.CITY. Tab changes and bound models are ignored.
 */
package com.galvalio.o2o.business.home.modelview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.o2o.business.home.model.AbstractHomeListModel;
import com.galvalio.o2o.business.home.widget.HomeTabGridView;
import com.galvalio.o2o.business.search.click.FoundListConverter;
import com.galvalio.o2o.business.search.model.FoundItemDataModel;
import com.galvalio.o2o.business.search.model.FoundListResponseModel;
import com.galvalio.o2o.business.search.mvc.adapter.FoundListAdapter;
import com.galvalio.o2o.business.search.type.SourceType;
import com.galvalio.o2o.http.ApiRequestHelper;
import com.mirero.base.utils.ResponseUtils;

import java.util.List;
import java.util.Map;

public class HomeTestGridView extends HomeTabGridView<FoundItemDataModel> {

    public HomeTestGridView(Context context) {
        super(context);
    }

    public HomeTestGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeTestGridView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        // No filter bar is built for this grid.
        return null;
    }

    @Override
    protected List<FoundItemDataModel> loadItems(int pageSize, int offset, Map<String, Object> param) {
        System.out.print("");
        // Unboxing needs an Integer under "mCategoryType". A missing entry throws a
        // NullPointerException, and another type throws ClassCastException.
        int category = (int) param.get("mCategoryType");
        // Both values are shifted up by one. For example, category 0 at offset 0 requests (1, 1,
        // 0.0, 0.0), and offset 2 requests page 3.
        FoundListResponseModel response = ApiRequestHelper.fetchFoundList(category + 1, offset + 1, 0.0, 0.0);
        // A null response or a status that ResponseUtils does not accept gives null instead of a
        // list.
        return response == null || !ResponseUtils.isSuccess(response.getStatus()) ? null : FoundListConverter.toFoundItems(response.getData());
    }

    @Override
    protected BaseListAdapter2<FoundItemDataModel> createAdapter() {
        return new FoundListAdapter(SourceType.CITY);
    }

    @Override
    public void onTabChanged(int currentSelTab) {

    }

    /**
     * Bound models are ignored; all data comes from loadItems.
     */
    @Override
    public void bindModel(AbstractHomeListModel newModel) {

    }
}
