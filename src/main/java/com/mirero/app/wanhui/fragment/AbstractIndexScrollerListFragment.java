/*
 * Shows an alphabetical sticky-header list loaded as one page, with an IndexScroller side bar for
 * jumping to a letter. onCreateFragmentView inflates its own layout, adds an optional title bar
 * from the subclass, and registers the fragment as listener on the list and the scroller. Each
 * time data arrives, OnDataReady rebuilds mSectionLetter from the new cursor.
 * OnIndexScrollerTouchChanged searches that map for the touched letter, shows it in a floating
 * label, and scrolls to the first row with that letter.
 */
package com.mirero.app.wanhui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Pair;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirero.app.wanhui.R;
import com.mirero.app.wanhui.widget.IndexScroller;
import com.mirero.sdk.model.ModelResponse;
import com.mirero.uicomp.widget.listview.stickyheader.StickyHeaderListView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.mirero.uicomp.widget.refreshable.RefreshableStickyHeaderListView;

public abstract class AbstractIndexScrollerListFragment<U extends ModelResponse>
        extends BaseListModelFragment<StickyHeaderListView, U>
        implements View.OnClickListener,
        AdapterView.OnItemClickListener,
        StickyHeaderListView.OnHeaderClickListener,
        IndexScroller.OnIndexScrollerTouchChangeListenner {

    /**
     * Milliseconds the floating letter stays visible after the finger leaves the index scroller.
     */
    protected static final int DELAY_MILLI_SECONDS = 100;

    protected StickyHeaderListView mListView;

    protected IndexScroller mIndexScroller;

    /**
     * Key is a row position counted from 0 in the cursor; the value holds that letter's index in
     * the scroller sections and the letter itself. Every row has one entry.
     */
    protected SparseArray<Pair<Integer, String>> mSectionLetter;

    protected TextView mFloatLetter;

    @Override
    protected View onCreateFragmentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // MAX_VALUE treats the whole list as a single page, so the letter map covers every row;
        // only pull-down refresh is offered.
        this.mPageSize = Integer.MAX_VALUE;
        this.mRefreshMode = PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH;

        mSectionLetter = new SparseArray<Pair<Integer, String>>();

        View view = inflater.inflate(R.layout.fragment_index_scroller_list, null);

        LinearLayout mTitlebarContainer = (LinearLayout)view.findViewById(R.id.title_bar);
        View titleView = initTitleBarView();
        // A null title view from the subclass hides the title bar container entirely.
        if (titleView == null) {
            mTitlebarContainer.setVisibility(View.GONE);
        } else {
            mTitlebarContainer.setVisibility(View.VISIBLE);
            mTitlebarContainer.addView(initTitleBarView());
        }

        mPullToRefreshWidget = (RefreshableStickyHeaderListView)view.findViewById(R.id.refreshable_list);
        mPullToRefreshWidget.setMode(mRefreshMode);

        mListView = mPullToRefreshWidget.getRefreshableView();
        mListView.setSelection(0);
        mListView.setOnItemClickListener(this);

        mFloatLetter = (TextView) view.findViewById(R.id.tv_store_float_letter);

        mIndexScroller = (IndexScroller)view.findViewById(R.id.index_scroller);
        mIndexScroller.setOnIndexScrollerTouchChangeListenner(this);

        return view;
    }

    @Override
    protected void OnDataReady(Cursor newCursor) {
        // Base handling runs first; the letter map is then rebuilt from the same cursor.
        super.OnDataReady(newCursor);

        // Initialize the section header letters
        initSectionLetters(newCursor);
    }

    @Override
    public void onHeaderClick(StickyHeaderListView l, View header, int itemPosition, long headerId, boolean currentlySticky) {
    }

    public void onEvent(U resp) {
        handleProviderResponse(resp);
    }

    @Override
    public void OnIndexScrollerTouchChanged(boolean isTouched, String letter) {
        int position = -1;
        // SparseArray keys come back in ascending order, so the first match is the lowest row with
        // that letter. For example, rows A, A, B give keys 0, 1, 2, and touching B yields position
        // 2.
        for (int i = 0; i < mSectionLetter.size(); i++) {
            int key = mSectionLetter.keyAt(i);
            String c = mSectionLetter.get(key).second;
            if (c.equals(letter)) {
                position = key;
                break;
            }
        }

        // The letter is shown even when no row carries it.
        mFloatLetter.setText(letter);
        if (isTouched) {
            mFloatLetter.setVisibility(View.VISIBLE);
        } else {
            // On release, the label is hidden after DELAY_MILLI_SECONDS (100 ms) instead of at
            // once.
            mFloatLetter.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mFloatLetter.setVisibility(View.GONE);
                }
            }, DELAY_MILLI_SECONDS);
        }

        // A position of -1 means no row has the letter, and the list does not move.
        if (position >= 0) {
            // setSelection counts header views, so they are added. For example, with one header,
            // row position 2 becomes selection 3.
            mListView.setSelection(mListView.getHeaderViewsCount() + position);
        }
    }

    /**
     * Initialize the section header letters
     *
     * @param newCursor
     */
    private void initSectionLetters(Cursor newCursor) {
        // List all possible section letter
        String[] sectionLetters = mIndexScroller.getSection();

        // Reset the section letters before rebuilding them
        mSectionLetter.clear();

        // Counts cursor rows from 0 and becomes the key for each row's entry.
        int position = 0;
        if (newCursor.moveToFirst()) {
            do {
                // Get the letter of this item
                String currentItemLetter = newCursor.getString(getFirstLetterColumnIndex());

                // A letter not found among the scroller sections, including a null one, keeps
                // index 0, the same as the first section.
                int letterIndex = 0;
                // Find the index of the header letter in the section letters
                for (int i = 0; i < sectionLetters.length; i++) {
                    if (sectionLetters[i].equals(currentItemLetter)) {
                        letterIndex = i;
                        break;
                    }
                }

                // Every row gets an entry, so the map size equals the cursor's row count.
                mSectionLetter.put(position++, Pair.create(letterIndex, currentItemLetter));
            } while (newCursor.moveToNext());
        }
    }

    /**
     * Column holding each row's first letter; it is matched against the scroller sections and the
     * touched letter by exact string equality.
     */
    protected abstract int getFirstLetterColumnIndex();

    protected abstract View initTitleBarView();
}
