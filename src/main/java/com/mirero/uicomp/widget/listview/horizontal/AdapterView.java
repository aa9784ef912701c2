package com.mirero.uicomp.widget.listview.horizontal;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Adapter;

/**
 * A view group whose children come from an Adapter, like android.widget.AdapterView, for the
 * horizontal lists of this package. It keeps the item listeners, the first visible position and
 * the empty view.
 */
public abstract class AdapterView<T extends Adapter> extends ViewGroup {

    public static final int INVALID_POSITION = -1;
    public static final long INVALID_ROW_ID = Long.MIN_VALUE;

    public interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
    }

    public interface OnItemSelectedListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);

        void onNothingSelected(AdapterView<?> parent);
    }

    /**
     * Adapter position of the first child view.
     */
    protected int mFirstPosition;

    private OnItemClickListener onItemClickListener;
    private OnItemLongClickListener onItemLongClickListener;
    private OnItemSelectedListener onItemSelectedListener;
    private View emptyView;

    public AdapterView(Context context) {
        super(context);
    }

    public AdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract T getAdapter();

    public abstract void setAdapter(T adapter);

    public abstract View getSelectedView();

    public abstract void setSelection(int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public final OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        if (!isLongClickable()) {
            setLongClickable(true);
        }
        onItemLongClickListener = listener;
    }

    public final OnItemLongClickListener getOnItemLongClickListener() {
        return onItemLongClickListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public final OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    /**
     * Calls the item click listener, if any.
     *
     * @return true when a listener was called
     */
    public boolean performItemClick(View view, int position, long id) {
        if (onItemClickListener == null) {
            return false;
        }
        playSoundEffect(SoundEffectConstants.CLICK);
        onItemClickListener.onItemClick(this, view, position, id);
        return true;
    }

    protected boolean performItemLongClick(View view, int position, long id) {
        return onItemLongClickListener != null
                && onItemLongClickListener.onItemLongClick(this, view, position, id);
    }

    protected void fireItemSelected(View view, int position) {
        if (onItemSelectedListener == null) {
            return;
        }
        if (position == INVALID_POSITION) {
            onItemSelectedListener.onNothingSelected(this);
        } else {
            onItemSelectedListener.onItemSelected(this, view, position, getItemIdAtPosition(position));
        }
    }

    public int getCount() {
        T adapter = getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    public int getFirstVisiblePosition() {
        return mFirstPosition;
    }

    public int getLastVisiblePosition() {
        return mFirstPosition + getChildCount() - 1;
    }

    public Object getItemAtPosition(int position) {
        T adapter = getAdapter();
        return adapter == null || position < 0 || position >= adapter.getCount() ? null : adapter.getItem(position);
    }

    public long getItemIdAtPosition(int position) {
        T adapter = getAdapter();
        return adapter == null || position < 0 || position >= adapter.getCount() ? INVALID_ROW_ID : adapter.getItemId(position);
    }

    public Object getSelectedItem() {
        View selected = getSelectedView();
        return selected == null ? null : getItemAtPosition(getPositionForView(selected));
    }

    /**
     * The adapter position of the item that holds view (the view or one of its descendants).
     */
    public int getPositionForView(View view) {
        View child = view;
        ViewParent parent;
        while ((parent = child.getParent()) != this) {
            if (!(parent instanceof View)) {
                return INVALID_POSITION;
            }
            child = (View) parent;
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            if (getChildAt(i) == child) {
                return mFirstPosition + i;
            }
        }
        return INVALID_POSITION;
    }

    public void setEmptyView(View view) {
        emptyView = view;
        updateEmptyStatus();
    }

    public View getEmptyView() {
        return emptyView;
    }

    /**
     * Shows the empty view instead of the list while the adapter is empty.
     */
    protected void updateEmptyStatus() {
        if (emptyView == null) {
            return;
        }
        T adapter = getAdapter();
        boolean empty = adapter == null || adapter.isEmpty();
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    /**
     * Observer the subclasses register on their adapter: a change lays the list out again.
     */
    protected class AdapterDataSetObserver extends DataSetObserver {
        @Override
        public void onChanged() {
            handleDataChanged(false);
            updateEmptyStatus();
        }

        @Override
        public void onInvalidated() {
            handleDataChanged(true);
            updateEmptyStatus();
        }
    }

    /**
     * @param invalidated true when the data is gone, so the list starts again from the first item
     */
    protected abstract void handleDataChanged(boolean invalidated);
}
