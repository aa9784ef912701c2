/*
 * Adapts a list of ClassicListItem for a ListView, with ClassicViewFactory building a view and a
 * ViewBinder for each view type. Each created view is remembered so that invalidateViews can mark
 * all of them stale. bindView then skips rebinding unless a view is marked stale or its
 * type-position tag has changed.
 */
package com.galvalio.o2o.business.classic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.classic.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.classic.controller.base.ViewBinder;
import com.galvalio.o2o.business.classic.helper.ClassicViewFactory;
import com.galvalio.o2o.business.classic.model.base.ClassicListItem;

import java.util.ArrayList;
import java.util.List;

public class ClassicAdapter extends BaseListAdapter<ClassicListItem> {

    /**
     * Holds every view createView has returned, in creation order; nothing here ever removes an
     * entry.
     */
    private List<View> itemViews = new ArrayList<>();

    public ClassicAdapter(Context context) {
        super(context);
    }

    @Override
    protected View createView(LayoutInflater inflater, int position, ViewGroup parent) {
        int type = getItemViewType(position);
        View view = ClassicViewFactory.createView(getContext(), type);
        itemViews.add(view);
        return view;
    }

    @Override
    protected void bindView(final int position, final ClassicListItem item, final View convertView, ViewGroup parent) {

        int type = getItemViewType(position);
        ViewBinder binder = ClassicViewFactory.getOrCreateController(convertView, type);
        // When the type has no binder, the row stays in the list but is hidden.
        if (binder == null) {
            convertView.setVisibility(View.GONE);
        } else {
            // The key is "3-5" for view type 3 at position 5, so a recycled view that moves to
            // another position gets a new key and is bound again.
            String tag = type + "-" + position;
            // Rebind only when the view was marked stale or now shows a different item.
            if (Boolean.TRUE.equals(convertView.getTag(R.id.home_adapter_tag_update)) || !tag.equals(convertView.getTag(R.id.home_adapter_tag_view))) {
                try {
                    binder.bind(convertView, item);
                    convertView.setTag(R.id.home_adapter_tag_view, tag);
                    convertView.setTag(R.id.home_adapter_tag_update, false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        ClassicListItem listItem = (ClassicListItem) getItem(position);
        return listItem.getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // ListView needs every getItemViewType result to lie between 0 and this count minus one.
        return ClassicViewFactory.getViewTypeCount();
    }

    /**
     * Only sets the stale flag; rows refresh when ListView next calls getView, for example after
     * notifyDataSetChanged.
     */
    public void invalidateViews() {
        for (int i = 0, size = itemViews.size(); i < size; i++) {
            View view = itemViews.get(i);
            view.setTag(R.id.home_adapter_tag_update, true);
        }
    }
}
