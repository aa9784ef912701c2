package com.mirero.sdk.adapter;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over pages of rows: changeCursor replaces all pages (null clears them), addCursor
 * appends the next page. Subclasses create and bind the row views from the PageCursor positioned
 * on the row.
 */
public abstract class PageCursorAdapter extends BaseAdapter implements ModelCursorAdapter {

    protected Context mContext;
    protected final List<Cursor> mPages = new ArrayList<Cursor>();
    protected PageCursor mCursor;
    private final boolean mAutoRequery;
    private final ContentObserver mChangeObserver;

    /**
     * autoRequery: refresh the list when the content under a page changes.
     */
    public PageCursorAdapter(Context context, Cursor c, boolean autoRequery) {
        mContext = context;
        mAutoRequery = autoRequery;
        mChangeObserver = new ContentObserver(new Handler(Looper.getMainLooper())) {
            @Override
            public void onChange(boolean selfChange) {
                notifyDataSetChanged();
            }
        };
        if (c != null) {
            addPage(c);
            rebuild();
        }
    }

    public abstract View newView(Context context, PageCursor cursor, ViewGroup parent);

    public abstract void bindView(View view, Context context, PageCursor cursor);

    /**
     * The CreateTime column of the subclass's projection; -1 when it has none. Not used by this
     * class.
     */
    protected int getCreateTimeColumnIndex() {
        return -1;
    }

    /** The cursor over all pages, or null when there is none. */
    public PageCursor getCursor() {
        return mCursor;
    }

    @Override
    public void changeCursor(Cursor newCursor) {
        closePages();
        if (newCursor != null) {
            addPage(newCursor);
        }
        rebuild();
        if (mCursor != null) {
            notifyDataSetChanged();
        } else {
            notifyDataSetInvalidated();
        }
    }

    @Override
    public void addCursor(Cursor cursor) {
        if (cursor == null) {
            return;
        }
        addPage(cursor);
        rebuild();
    }

    @Override
    public int getCount() {
        return mCursor == null ? 0 : mCursor.getCount();
    }

    /** The cursor moved to the row, or null when there is no such row. */
    @Override
    public Object getItem(int position) {
        if (mCursor != null && mCursor.moveToPosition(position)) {
            return mCursor;
        }
        return null;
    }

    /** The row's _id, or the position when the rows have no _id. */
    @Override
    public long getItemId(int position) {
        if (mCursor != null && mCursor.moveToPosition(position)) {
            int idIndex = mCursor.getColumnIndex("_id");
            return idIndex >= 0 ? mCursor.getLong(idIndex) : position;
        }
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mCursor == null || !mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        View view = convertView != null ? convertView : newView(mContext, mCursor, parent);
        bindView(view, mContext, mCursor);
        return view;
    }

    private void addPage(Cursor cursor) {
        mPages.add(cursor);
        if (mAutoRequery) {
            cursor.registerContentObserver(mChangeObserver);
        }
    }

    private void closePages() {
        for (Cursor page : mPages) {
            if (mAutoRequery) {
                try {
                    page.unregisterContentObserver(mChangeObserver);
                } catch (IllegalStateException e) {
                    // not registered
                }
            }
            if (!page.isClosed()) {
                page.close();
            }
        }
        mPages.clear();
    }

    private void rebuild() {
        mCursor = mPages.isEmpty() ? null : new PageCursor(mPages.toArray(new Cursor[mPages.size()]));
    }
}
