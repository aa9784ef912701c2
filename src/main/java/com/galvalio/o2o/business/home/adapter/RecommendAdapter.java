/*
 * Builds the recommendation list from RecommendItemModel entries, each declaring its own view
 * type. ViewTypeUtils creates the view for a type and supplies the ItemBinder that fills it. Every
 * created view is remembered so markAllUpdated can flag all of them. After a successful bind the
 * view is tagged with a "type-position" key and an update flag of false.
 */
package com.galvalio.o2o.business.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.home.contract.RecommendIndexCallback;
import com.galvalio.o2o.business.home.contract.RecommendItemListener;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendItemModel;
import com.galvalio.o2o.business.home.utils.ViewTypeUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends BaseListAdapter<RecommendItemModel> {

    /**
     * Grows by one for each created view and is never cleared here, so it holds every row view
     * this adapter has made.
     */
    private List<View> itemViews = new ArrayList<>();
    private RecommendIndexCallback listener;

    public RecommendAdapter(Context context, RecommendIndexCallback listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected View createItemView(LayoutInflater inflater, int position,
            ViewGroup container) {

        final int type = getItemViewType(position);
        View view = ViewTypeUtils.createRecommendView(getContext(), type);
        // The index callback is attached only to views implementing RecommendItemListener, and
        // only when a listener was given.
        if (view instanceof RecommendItemListener && listener != null) {
            ((RecommendItemListener) view).setIndexCallback(listener);
        }
        itemViews.add(view);
        return view;
    }

    @Override
    protected void bindItemView(int position, RecommendItemModel item, View view, ViewGroup Container) {
        final int type = getItemViewType(position);
        ItemBinder controller = ViewTypeUtils.getRecommendController(view, type);
        if (view != null) {
            // A type with no controller gets a hidden view rather than an empty row.
            if (controller == null) {
                view.setVisibility(View.GONE);
            } else {
                // onItemChanged runs before the controller binds, so the view has the new position
                // and item first.
                if (view instanceof RecommendItemListener) {
                    ((RecommendItemListener) view).onItemChanged(position, item);
                }

                // For example, type 3 at position 7 gives the key "3-7".
                String tagKey = type + "-" + position;
                try {
                    // If bind throws, the stack trace is printed and both tags are left unchanged
                    // from the view's previous bind.
                    controller.bind(view, item);
                    view.setTag(R.id.home_adapter_tag_view, tagKey);
                    // Reset to false on each successful bind; markAllUpdated sets it back to true
                    // on every remembered view.
                    view.setTag(R.id.home_adapter_tag_update, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Assumes the item at each position is non-null; its own viewType decides the layout.
        return getItem(position).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType can return, or the list's recycling cannot hold
        // all types.
        return ViewTypeUtils.getRecommendCount();
    }

    public void markAllUpdated() {
        int size = itemViews.size();
        for (int i = 0; i < size; i++) {
            itemViews.get(i).setTag(R.id.home_adapter_tag_update, true);
        }
    }

}
