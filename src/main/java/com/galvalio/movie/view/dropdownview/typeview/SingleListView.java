package com.galvalio.movie.view.dropdownview.typeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.galvalio.movie.view.dropdownview.adapter.SelectDropAdapter;
import com.galvalio.movie.view.dropdownview.listener.ItemSelectListener;

import java.util.List;

/**
 * Single choice list shown as one dropdown panel. A tap reports the item through the
 * ItemSelectListener; the listener itself moves the highlight on the adapter.
 */
public class SingleListView<T> extends ListView implements AdapterView.OnItemClickListener {

    private SelectDropAdapter<T> adapter;
    private ItemSelectListener<T> itemSelectListener;

    public SingleListView(Context context) {
        this(context, null);
    }

    public SingleListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDivider(null);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setBackgroundColor(Color.WHITE);
        setChoiceMode(CHOICE_MODE_SINGLE);
        setOnItemClickListener(this);
    }

    public void setAdapter(SelectDropAdapter<T> adapter) {
        this.adapter = adapter;
        super.setAdapter(adapter);
    }

    public void setOnItemSelectListener(ItemSelectListener<T> itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Replaces the rows; a checkedPosition of -1 leaves every row unchecked.
     */
    public void setList(List<T> list, int checkedPosition) {
        if (adapter != null) {
            adapter.setItems(list);
            if (checkedPosition != -1) {
                adapter.setSelectedPosition(checkedPosition);
            }
        }
        if (checkedPosition != -1) {
            setItemChecked(checkedPosition, true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (adapter == null || itemSelectListener == null) {
            return;
        }
        T item = adapter.getItem(position);
        if (item != null) {
            itemSelectListener.onItemSelected(item, position);
        }
    }
}
