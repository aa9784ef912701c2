/*
 * Shows a pop-up filter panel: a list, half the screen tall, of filter groups, each a three-column
 * grid of options (sons) that the user toggles on and off. setSons seeds the shared selectedSons
 * list and snapshots it as originalSons. setData supplies the groups, the ExpandPopTabView host
 * and the result listener, and it must run before rows appear because it sizes expandedStates to
 * the group count. Each FilterAdapter row builds a fresh SonsAdapter whose grid cells read
 * selectedSons to decide highlighting and whose toggleSon mutates it. OK hands a copy of the
 * selection to the listener, cancel restores the snapshot, and reset empties the selection.
 */
package com.galvalio.o2o.ffcommon.expandtab;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.o2o.business.search.model.FiltersDataModel;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.PopFilterItemView;
import com.galvalio.o2o.ffcommon.expandtab.mvc.view.PopFilterSonItemView;
import com.galvalio.o2ocommon.R;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ViewInflater;

import java.util.ArrayList;
import java.util.List;

/**
 * 配置筛选大数据List
 */

public class PopFilterUnionListView extends RelativeLayout
{

    /**
     * Filter groups shown as list rows; null until setData, which makes FilterAdapter report zero
     * rows, and replaced by an empty list when setData receives none.
     */
    private List<FiltersDataModel.Data.FilterItem> filterItems;

    private ViewStub emptyStub;

    /**
     * Inflated from emptyStub at most once, because a ViewStub can be inflated only a single time;
     * later empty setData calls reuse it.
     */
    private View emptyView;

    private Context context;

    ListView listView;

    FilterAdapter filterAdapter;

    OnSonsChangedListener filterListener;

    ExpandPopTabView popTabView;

    private Button resetButton;

    private Button okButton;

    private LinearLayout buttonLayout;

    OnResetListener resetListener;

    private int screenHeight;

    /**
     * Snapshot of the selection taken in setSons; the pop-up cancel listener restores selectedSons
     * from a clone of it, so edits made while the pop-up was open are discarded.
     */
    public ArrayList<FiltersDataModel.Data.SonsItem> originalSons = new ArrayList<>();

    /**
     * Live selection shared by every SonsAdapter: their getView reads it for highlighting and
     * toggleSon adds and removes entries in place, so all grids see the same state.
     */
    public ArrayList<FiltersDataModel.Data.SonsItem> selectedSons = new ArrayList<>();

    // when false, sons with flag 2 skip the one-value-per-key replacement
    private boolean allowDisabled = false;

    /**
     * One flag per filter group, indexed by list position and allocated in setData together with
     * filterItems so the indexes line up; the flag decides which of the two grid heights a row
     * gets.
     */
    boolean[] expandedStates;

    /**
     * All three constructors defer to initView, so the layout is built the same way whether the
     * view is created in code or inflated from XML.
     */
    public PopFilterUnionListView(Context context)
    {
        super(context);
        initView(context);
    }


    public PopFilterUnionListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initView(context);
    }

    public PopFilterUnionListView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setOnResetButtonListener(OnResetListener resetListener)
    {
        this.resetListener = resetListener;
    }


    /**
     * Keeps the caller's list itself as the live selection, so toggles also change the caller's
     * list; originalSons is a separate shallow clone, so removing or adding entries later leaves
     * the snapshot intact.
     */
    public void setSons(ArrayList<FiltersDataModel.Data.SonsItem> sons, boolean allowDisabled)
    {

        this.selectedSons = sons;

        if (null == this.selectedSons)
        {
            this.selectedSons = new ArrayList<>();
        }
        this.originalSons = (ArrayList<FiltersDataModel.Data.SonsItem>) this.selectedSons
                .clone();

        this.allowDisabled = allowDisabled;
    }

    public void initView(Context context)
    {
        if (context != null)
        {
            this.context = context;
            LayoutInflater.from(this.context).inflate(R.layout.com_expand_tab_filter_layout, this, true);
            buttonLayout = (LinearLayout) findViewById(R.id.layout_btn);
            listView = (ListView) findViewById(R.id.category_listview);
            // The context is cast to Activity to read the display height, so this view has to be
            // created with an Activity context.
            screenHeight = ((Activity) this.context).getWindowManager().getDefaultDisplay().getHeight();
            ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
            // Caps the list at half the screen, e.g. a 1920-pixel display gives a 960-pixel list,
            // leaving room for the buttons below it.
            layoutParams.height = (int) (screenHeight * 0.5);
            listView.setLayoutParams(layoutParams);
            emptyStub = (ViewStub) findViewById(R.id.category_listview_empty);
            resetButton = (Button) findViewById(R.id.btn_reset);
            okButton = (Button) findViewById(R.id.btn_ok);
            listView.addHeaderView(new ViewStub(this.context));
            filterAdapter = new FilterAdapter();
            listView.setAdapter(filterAdapter);

            resetButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // Gives selectedSons a fresh empty list instead of clearing the old one, so a
                    // list handed in through setSons keeps its entries; a new adapter is set so
                    // every row rebinds with no highlights.
                    selectedSons = new ArrayList<>();
                    filterAdapter = new FilterAdapter();
                    listView.setAdapter(filterAdapter);
                    filterAdapter.notifyDataSetChanged();
                    resetListener.onReset();
                }
            });

            okButton.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The cancel listener is removed before dismissing, otherwise dismissing could
                    // fire it and roll selectedSons back to originalSons before the confirmed
                    // selection is reported.
                    popTabView.setOnPopCancelListener(null);
                    popTabView.dismissPopup();
                    // The listener gets a clone, so later toggles in this view do not change the
                    // list it received.
                    filterListener
                            .onSonsChanged((ArrayList<FiltersDataModel.Data.SonsItem>) selectedSons
                                    .clone());
                }
            });
        }

    }

    public void setData(List<FiltersDataModel.Data.FilterItem> filter, ExpandPopTabView popTab,
            OnSonsChangedListener sonsChangedListener)
    {
        this.filterItems = filter;
        if (CollectionUtils.isEmpty(filterItems))
        {
            if (emptyView == null)
            {
                emptyView = emptyStub.inflate();
            }
            listView.setEmptyView(emptyView);
            filterItems = new ArrayList<>();
        }
        // Sized after the empty case is handled, so an empty or null filter list yields a
        // zero-length array rather than a null dereference.
        expandedStates = new boolean[filterItems.size()];
        filterListener = sonsChangedListener;
        popTabView = popTab;
        // Closing the pop-up without OK restores a copy of the snapshot, so the snapshot itself
        // stays unchanged for the next cancel.
        popTabView.setOnPopCancelListener(new ExpandPopTabView.OnPopCancelListener()
        {
            @Override
            public void onPopCancel()
            {
                selectedSons = (ArrayList<FiltersDataModel.Data.SonsItem>) originalSons.clone();
            }
        });
        filterAdapter.notifyDataSetChanged();

    }

    /**
     * Measures the first son cell with both measure specs at 0, which is MeasureSpec.UNSPECIFIED,
     * so the result is the cell's natural height; the adapter must hold at least one son or
     * getView(0) fails.
     */
    private int measureItemHeight(SonsAdapter adapter, GridView gridView)
    {
        View view = adapter.getView(0, null, gridView);
        view.measure(0, 0);
        return view.getMeasuredHeight();
    }

    public interface OnSonsChangedListener
    {
        public void onSonsChanged(ArrayList<FiltersDataModel.Data.SonsItem> selectedSons);
    }

    public interface OnResetListener
    {
        public void onReset();
    }

    class FilterAdapter extends BaseAdapter
    {

        @Override
        public Object getItem(int position)
        {
            return getFilterItem(position);
        }

        @Override
        public int getCount()
        {
            return filterItems == null ? 0 : filterItems.size();
        }

        public FiltersDataModel.Data.FilterItem getFilterItem(int position)
        {
            return filterItems == null ? null : filterItems.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        /**
         * Each bind creates a new SonsAdapter from the group's sons, so grid content and
         * highlights always come from filterItems and selectedSons, not from state left on a
         * recycled view.
         */
        @RequiresApi
        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            final FilterHolder holder;
            if (convertView == null || convertView.getTag() == null)
            {
                convertView = ViewInflater.inflate(parent, R.layout.com_expand_tab_filter_common_layout);
                holder = new FilterHolder((PopFilterItemView) convertView, position);
                convertView.setTag(holder);
            }
            else
            {
                holder = (FilterHolder) convertView.getTag();
            }
            FiltersDataModel.Data.FilterItem item = getFilterItem(position);
            List<FiltersDataModel.Data.SonsItem> sons = item.sons;
            final SonsAdapter sonsAdapter = new SonsAdapter();

            if (convertView != null && item != null && !CollectionUtils.isEmpty(sons))
            {

                // The toggle label appears only when more than one group exists and the group has
                // more than three sons, i.e. more than one row of three columns.
                if (getCount() > 1 && sons.size() > 3)
                {
                    holder.allView.setVisibility(View.VISIBLE);
                }
                else
                {
                    holder.allView.setVisibility(View.INVISIBLE);
                }
                holder.nameView.setText(item.name);
                // Type 1 groups use the textH4C4 style for their title; every other type falls
                // back to textH3C2.
                switch (item.type)
                {
                    case 1:
                        holder.nameView.setTextAppearance(holder.nameView.getContext(), R.style.textH4C4);
                        break;
                    default:
                        holder.nameView.setTextAppearance(holder.nameView.getContext(), R.style.textH3C2);
                        break;
                }

                holder.nameView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        holder.nameView.setSelected(true);
                    }
                });
                holder.gridView.setAdapter(sonsAdapter);
                holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
                {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
                    {
                        FiltersDataModel.Data.SonsItem item = sonsAdapter.getSon(position);
                        sonsAdapter.toggleSon(item);
                    }
                });
                sonsAdapter.loadSons(item);
                // Passes the shared list back in; updateSons only swaps in an empty list when it
                // is null and then notifies the outer adapter.
                sonsAdapter.updateSons(selectedSons);
                sonsAdapter.notifyDataSetChanged();


                // A set flag shrinks the grid to one cell's height, showing a single row; a clear
                // flag shows every row.
                if (expandedStates[position])
                {
                    ViewGroup.LayoutParams layoutParams = holder.gridView.getLayoutParams();
                    layoutParams.height = measureItemHeight(sonsAdapter, holder.gridView);
                    holder.gridView.setLayoutParams(layoutParams);
                }
                else
                {
                    ViewGroup.LayoutParams layoutParams = holder.gridView.getLayoutParams();
                    // Rounds up to whole rows of three, e.g. 7 sons give (7+2)/3 = 3 rows, so
                    // height is 3 cell heights plus 2 gaps of the grid's requested horizontal
                    // spacing.
                    int numRows = (sons.size() + 3 - 1) / 3;
                    layoutParams.height = numRows * measureItemHeight(sonsAdapter, holder.gridView)
                            + (numRows - 1) * holder.gridView.getRequestedHorizontalSpacing();
                    holder.gridView.setLayoutParams(layoutParams);
                }

                holder.allView.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Flips the flag and resizes in one step; shrinking shows the "all" label
                        // with the down icon, while restoring every row shows the "pack up" label
                        // with the up icon.
                        if (expandedStates[position])
                        {
                            expandedStates[position] = false;
                            setExpandLabel(holder.allView, true);
                            ViewGroup.LayoutParams layoutParams = holder.gridView.getLayoutParams();
                            int numRows = (sons.size() + 3 - 1) / 3;
                            layoutParams.height = numRows * measureItemHeight(sonsAdapter, holder.gridView)
                                    + (numRows - 1) * holder.gridView.getRequestedHorizontalSpacing();
                            holder.gridView.setLayoutParams(layoutParams);
                        }
                        else
                        {
                            setExpandLabel(holder.allView, false);
                            expandedStates[position] = true;
                            ViewGroup.LayoutParams layoutParams = holder.gridView.getLayoutParams();
                            layoutParams.height = measureItemHeight(sonsAdapter, holder.gridView);
                            holder.gridView.setLayoutParams(layoutParams);
                        }
                    }
                });
            }
            else if (item != null)
            {
                holder.nameView.setText(item.name);
                holder.allView.setVisibility(View.INVISIBLE);
                holder.gridView.setAdapter(sonsAdapter);
            }
            return convertView;
        }

        public void setIconDrawable(TextView textView, int drawable)
        {
            if (textView != null)
            {
                // setCompoundDrawables draws nothing without bounds, so the drawable is sized to
                // its minimum width and height before being placed to the right of the text.
                Drawable drawableIcon = getResources().getDrawable(drawable);
                drawableIcon.setBounds(0, 0, drawableIcon.getMinimumWidth(),
                        drawableIcon.getMinimumHeight());
                textView.setCompoundDrawables(null, null, drawableIcon, null);
            }
        }

        public void setExpandLabel(TextView textView, boolean isExpand)
        {
            if (isExpand)
            {
                setIconDrawable(textView, R.drawable.ic_forward_top);
                textView.setTextColor(getResources().getColor(R.color.fc_2abfff));
                textView.setText(ResourceUtils.getString(R.string.pack_up));
            }
            else
            {
                setIconDrawable(textView, R.drawable.ic_forward_bottom);
                textView.setTextColor(getResources().getColor(R.color.c4));
                textView.setText(ResourceUtils.getString(R.string.all));
            }
        }

        class FilterHolder
        {
            LinearLayout layout;

            TextView nameView;

            TextView allView;

            GridView gridView;

            public FilterHolder(PopFilterItemView itemView, int position)
            {
                layout = (LinearLayout) itemView.findViewById(R.id.layout_filter);
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
                allView = (TextView) itemView.findViewById(R.id.tv_all);
                // The label starts as "pack up" and only changes when the toggle is clicked, since
                // getView does not call setExpandLabel.
                allView.setText(ResourceUtils.getString(R.string.pack_up));
                gridView = (GridView) itemView.findViewById(R.id.gridView_layout);
                // Three columns match the divisor used for the row count in FilterAdapter.getView;
                // changing one without the other breaks the height calculation.
                gridView.setNumColumns(3);
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
            }
        }

    }

    // Inner adapter class
    class SonsAdapter extends BaseAdapter
    {
        /**
         * Copy of one group's sons; loadSons clears and refills it, so rebinding never accumulates
         * duplicates.
         */
        private List<FiltersDataModel.Data.SonsItem> sons = new ArrayList<>();

        @Override
        public Object getItem(int position)
        {
            return getSon(position);
        }

        public void updateSons(ArrayList<FiltersDataModel.Data.SonsItem> sons)
        {
            // Writes the outer field, not this adapter's sons list, so the name describes the
            // selection rather than the grid content.
            PopFilterUnionListView.this.selectedSons = sons;
            if (null == PopFilterUnionListView.this.selectedSons)
            {
                PopFilterUnionListView.this.selectedSons = new ArrayList<>();
            }
            filterAdapter.notifyDataSetChanged();
        }

        public void loadSons(FiltersDataModel.Data.FilterItem item)
        {
            if (item != null && item.sons != null)
            {
                sons.clear();
                sons.addAll(item.sons);
            }
        }

        @Override
        public int getCount()
        {
            return sons == null ? 0 : sons.size();
        }

        public FiltersDataModel.Data.SonsItem getSon(int position)
        {
            return sons == null ? null : sons.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent)
        {
            SonHolder holder = null;
            if (convertView == null || convertView.getTag() == null)
            {
                convertView = ViewInflater.inflate(parent, R.layout.com_expand_filter_son_item);
                holder = new SonHolder((PopFilterSonItemView) convertView);
                convertView.setTag(holder);
            }
            else
            {
                holder = (SonHolder) convertView.getTag();
            }

            FiltersDataModel.Data.SonsItem item = getSon(position);

            // set each son label name
            if (item != null)
            {
                // set name
                if (!TextUtils.isEmpty(item.name))
                {
                    holder.nameView.setText(item.name);
                }

                // default value as false
                setItemSelected(holder.nameView, false);
                // mark as selected when it is among the selected sons
                for (FiltersDataModel.Data.SonsItem selected : selectedSons)
                {
                    // Sons with an empty key are never highlighted, even when a selected entry
                    // matches them.
                    if (!TextUtils.isEmpty(item.key)
                            && selected.key.equals(getSon(position).key)
                            && selected.value.equals(getSon(position).value))
                    {
                        setItemSelected(holder.nameView, true);
                    }
                }
            }

            return convertView;
        }

        public void setItemSelected(TextView view, boolean isSelected)
        {
            view.setSelected(isSelected);
            view.setPressed(isSelected);
        }

        public void toggleSon(FiltersDataModel.Data.SonsItem son)
        {
            // Flag-2 sons skip this block unless allowDisabled is set, so several values of their
            // key can stay selected together.
            if (allowDisabled || son.flag != 2)
            {
                String key = son.key;
                String value = son.value;

                // one value per key: drop sons already selected under the same key
                ArrayList<FiltersDataModel.Data.SonsItem> altered = (ArrayList<FiltersDataModel.Data.SonsItem>) selectedSons
                        .clone();
                for (FiltersDataModel.Data.SonsItem item : altered)
                {
                    // Every selected entry with the same key is dropped; if one also had the same
                    // value the tap was a deselection and the method ends. Example: selected
                    // [area=1], tapping area=2 removes area=1, then the code below adds area=2;
                    // tapping area=2 again removes it and returns here.
                    if (!TextUtils.isEmpty(key) && key.equals(item.key))
                    {
                        selectedSons.remove(item);
                        if (!TextUtils.isEmpty(value) && value.equals(item.value))
                        {
                            this.notifyDataSetChanged();
                            return;
                        }
                    }
                }
            }
            // Toggles by key and value: a match is removed, otherwise the son is added. After the
            // block above this usually just adds, since same-key entries were already removed.
            if (selectedSons != null && selectedSons.size() > 0)
            {
                boolean isRemoved = false;
                for (FiltersDataModel.Data.SonsItem s : selectedSons)
                {
                    if (s.key.equals(son.key) && s.value.equals(son.value))
                    {
                        // Removes through List.remove(Object), which matches by the item's equals
                        // rather than the key and value comparison above; the break stops
                        // iteration right after the list is modified.
                        selectedSons.remove(son);
                        isRemoved = true;
                        break;
                    }
                }

                if (!isRemoved)
                {
                    selectedSons.add(son);
                }
            }
            else
            {
                selectedSons.add(son);
            }
            // Only this grid is refreshed; other groups pick up the change in selectedSons when
            // the outer list next rebinds them.
            this.notifyDataSetChanged();
        }

        class SonHolder
        {
            TextView nameView;

            public SonHolder(PopFilterSonItemView itemView)
            {
                nameView = (TextView) itemView.findViewById(R.id.tv_name);
            }
        }

    }
}
