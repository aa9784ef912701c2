/*
 * Shows a paged, load-more list of shopping news for the city id passed in the arguments.
 * loadStores fetches each page by item offset and numbers its items so the numbering continues
 * across pages.
 */
package com.galvalio.o2o.business.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.adapter.ShoppingNewsAdapter;
import com.galvalio.o2o.business.home.fragment.base.NormalListFragment;
import com.galvalio.o2o.business.home.model.ShoppingNewsItem;
import com.galvalio.o2o.business.home.model.ShoppingNewsListModel;
import com.galvalio.o2o.business.home.utils.HomeDataApi;
import com.mirero.base.utils.CollectionUtils;

import java.util.List;

public class ShoppingNewsFragment extends NormalListFragment<ShoppingNewsItem> {


    private String cityId;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // Stays null when no arguments were given or the key is absent, and is then passed as
            // is to the request.
            cityId = bundle.getString("cityId");
        }
    }

    /**
     * 加载数据
     *
     * @param pageSize
     * @param pageNum
     * @return
     */
    @Override
    protected List<ShoppingNewsItem> loadStores(int pageSize, int pageNum) {
        // The first argument is an item offset: with pageSize 10 and pageNum 2 it is 20.
        ShoppingNewsListModel model = HomeDataApi.fetchShoppingNews(pageSize * pageNum, pageSize, cityId);
        List<ShoppingNewsItem> list = null;
        ShoppingNewsListModel.Data data;
        if (null != model) {
            data = model.getData();
            if (!CollectionUtils.isEmpty(data.list)) {
                // On the start page numbering restarts at 1; later pages continue from the
                // adapter's count, so with 10 items already shown the next page is numbered from
                // 11.
                int count = pageNum == getStartPage() ? 0 : (adapter == null ? 0 : adapter.getCount());
                for (int i = 0, len = data.list.size(); i < len; i++) {
                    data.list.get(i).index = (i + count + 1);
                }
            }
            // The raw list is returned even when empty; a null response returns null instead.
            list = data.list;
        }

        return list;
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }


    @Override
    protected BaseListAdapter<ShoppingNewsItem> createAdapter() {
        return new ShoppingNewsAdapter();
    }

    @Override
    protected void addHeaderViews(LinearLayout parent) {
        //do nothing
    }


}
