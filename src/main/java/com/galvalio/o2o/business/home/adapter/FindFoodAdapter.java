/*
 * List adapter for the find-food feed, whose rows come in two kinds. getItemViewType maps each
 * item's type string to a view type, and HomeTabFactory turns that number into both the view and
 * the binder.
 */
package com.galvalio.o2o.business.home.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.model.findfood.FindFoodModel;
import com.galvalio.o2o.business.home.utils.HomeTabFactory;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class FindFoodAdapter extends BaseListAdapter<FindFoodModel.Data.Item> {

    private Context context;

    public FindFoodAdapter(Context context) {
        this.context = context;
    }

    @Override
    protected ViewProvider createViewProvider(ViewGroup root, int viewType) {
        return HomeTabFactory.getView(context, viewType);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return HomeTabFactory.getController(viewType);
    }

    @Override
    public int getItemViewType(int position) {

        FindFoodModel.Data.Item item = getItem(position);
        // A "cmsNews" item gets 1, and any other type string gets 0. A null type also gets 0,
        // since equals is called on the constant.
        if ("cmsNews".equals(item.type)) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // The values returned above, 0 and 1, need to stay below this count.
        return HomeTabFactory.getTabCount();
    }

}
