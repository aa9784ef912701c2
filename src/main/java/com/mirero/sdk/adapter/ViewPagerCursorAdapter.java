package com.mirero.sdk.adapter;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter with one page per cursor row: changeCursor replaces the rows (null clears them),
 * addCursor appends more. Subclasses create and bind each page view from the cursor positioned on
 * its row.
 */
public abstract class ViewPagerCursorAdapter extends PagerAdapter implements ModelCursorAdapter {

    protected Context mContext;
    private final List<Cursor> mPages = new ArrayList<Cursor>();
    protected Cursor mCursor;

    /** autoRequery is accepted for compatibility: pages are rebuilt on every change anyway. */
    public ViewPagerCursorAdapter(Context context, Cursor c, boolean autoRequery) {
        mContext = context;
        if (c != null) {
            mPages.add(c);
            rebuild();
        }
    }

    public abstract View newView(Context context, Cursor cursor, ViewGroup parent);

    public abstract void bindView(View view, Context context, Cursor cursor);

    public Cursor getCursor() {
        return mCursor;
    }

    @Override
    public void changeCursor(Cursor newCursor) {
        for (Cursor page : mPages) {
            if (page != newCursor && !page.isClosed()) {
                page.close();
            }
        }
        mPages.clear();
        if (newCursor != null) {
            mPages.add(newCursor);
        }
        rebuild();
        notifyDataSetChanged();
    }

    @Override
    public void addCursor(Cursor cursor) {
        if (cursor != null) {
            mPages.add(cursor);
            rebuild();
        }
    }

    @Override
    public int getCount() {
        return mCursor == null || mCursor.isClosed() ? 0 : mCursor.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mCursor == null || !mCursor.moveToPosition(position)) {
            throw new IllegalStateException("couldn't move cursor to position " + position);
        }
        View view = newView(mContext, mCursor, container);
        bindView(view, mContext, mCursor);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /** Pages are rebuilt after every data change. */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    private void rebuild() {
        if (mPages.isEmpty()) {
            mCursor = null;
        } else if (mPages.size() == 1) {
            mCursor = mPages.get(0);
        } else {
            mCursor = new MergeCursor(mPages.toArray(new Cursor[mPages.size()]));
        }
    }
}
