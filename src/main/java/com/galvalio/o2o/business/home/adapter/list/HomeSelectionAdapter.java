/*
 * Feeds HomeSelectionBaseModel items into views and binders built by HomeSelectionFactory,
 * choosing each row's kind from the model's own view type. The fragment callback and the ad
 * callback given at construction are handed to every controller the factory creates.
 */
package com.galvalio.o2o.business.home.adapter.list;

import android.content.Context;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.fragment.ChoiceFragment;
import com.galvalio.o2o.business.home.model.selection.HomeSelectionBaseModel;
import com.galvalio.o2o.business.home.utils.HomeSelectionFactory;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class HomeSelectionAdapter extends BaseListAdapter<HomeSelectionBaseModel> {

    private Context context;
    private ChoiceFragment.ChoiceFragmentCallback callback;
    private final ChoiceFragment.ChoiceAdCallback adCallback;

    public HomeSelectionAdapter(Context context, ChoiceFragment.ChoiceFragmentCallback callback, ChoiceFragment.ChoiceAdCallback adCallback) {
        this.context = context;
        this.callback = callback;
        this.adCallback = adCallback;
    }

    public void clear() {
    }

    @Override
    protected ViewProvider createViewHolder(ViewGroup parent, int viewType) {
        return HomeSelectionFactory.createSelectionView(context, viewType);
    }

    @Override protected BaseBinder createController(int viewType) {
        return HomeSelectionFactory.createSelectionController(viewType, callback, adCallback);
    }

    @Override
    public int getItemViewType(int position) {
        // Writes the row index into the model before reporting its type, so a model's stored
        // position is refreshed whenever the list asks for its view type.
        getItem(position).setPosition(position);
        return getItem(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Comes from the factory, so every type a model returns has to fall below the count the
        // factory reports.
        return HomeSelectionFactory.getSelectionCount();
    }
}
