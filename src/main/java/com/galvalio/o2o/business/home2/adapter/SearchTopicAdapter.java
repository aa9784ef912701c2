/*
 * List adapter for search results whose row layout depends on each model's view type.
 * SearchItemFactory creates the view for a type and returns a binder for a given view, type and
 * search keyword. Every created view is also appended to the items list. Exceptions thrown while
 * binding are caught and printed, so that row is skipped instead of aborting the list.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.base.BaseListAdapter;
import com.galvalio.o2o.business.home2.videonote.binding.ItemBinder;
import com.galvalio.o2o.business.home2.model.SearchTopicItemModel;
import com.galvalio.o2o.business.home2.model.ViewTypeProvider;
import com.galvalio.o2o.business.home2.utils.SearchItemFactory;

import java.util.ArrayList;
import java.util.List;

public class SearchTopicAdapter extends BaseListAdapter<SearchTopicItemModel> {

    private String keyword;
    /**
     * Grows by one for each view createItemView makes and is never cleared in this class.
     */
    private List<View> items = new ArrayList<View>();

    public SearchTopicAdapter(Context context,String key) {
        super(context);
        keyword = key;
    }

    @Override
    protected View createItemView(LayoutInflater inflater, int position, ViewGroup parent) {
        int type = getItemViewType(position);
        View view = SearchItemFactory.createView(getContext(), type);
        items.add(view);
        return view;
    }

    @Override
    protected void bindItemView(int position, SearchTopicItemModel model, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        // The binder is looked up before convertView is checked, with the keyword passed so the
        // binder can use it.
        ItemBinder binder = SearchItemFactory.bindController(convertView,type,keyword);
        if(convertView != null) {
            // Types the factory has no binder for are hidden with GONE.
            if (binder == null) {
                convertView.setVisibility(View.GONE);
            } else {
                try {
                    // The tag joins type and position, for example type 2 at position 5 gives
                    // "2-5". Both tags are set only after bind succeeds, so a failed bind leaves
                    // the earlier tags on the view.
                    String viewTag = type + "-" + position;
                    binder.bind(convertView, model);
                    convertView.setTag(R.id.home_adapter_tag_view, viewTag);
                    convertView.setTag(R.id.home_adapter_tag_update, false);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every item must implement ViewTypeProvider, or the cast throws ClassCastException.
        return ((ViewTypeProvider) getItem(position)).getViewType();
    }

    @Override
    public int getViewTypeCount() {
        // The factory's maximum count serves as the number of view types; every getViewType value
        // must lie in 0 up to that count minus one, as ListView requires.
        return SearchItemFactory.getMaxCount();
    }
}
