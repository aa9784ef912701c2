package com.galvalio.basecore.commonUI.widget.loopviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * ViewPager whose pages wrap around: after the last page comes the first again, in both
 * directions. Positions seen from outside (getCurrentItem, setCurrentItem, page change
 * listeners, getAdapter) are those of the adapter given to setAdapter; inside, the pager runs over
 * many repetitions of it. With fewer than two pages it behaves like a plain ViewPager.
 */
public class LoopViewPager extends ViewPager {

    private static final int REPEAT = 1000;

    private PagerAdapter realAdapter;
    private LoopAdapter loopAdapter;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        realAdapter = adapter;
        loopAdapter = adapter == null ? null : new LoopAdapter(adapter);
        super.setAdapter(loopAdapter);
        if (loopAdapter != null) {
            super.setCurrentItem(loopAdapter.startPosition(), false);
        }
    }

    /**
     * Shows the pages again after the real adapter's data changed.
     */
    public void notifyDataSetChanged() {
        if (loopAdapter != null) {
            loopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public PagerAdapter getAdapter() {
        return realAdapter;
    }

    @Override
    public int getCurrentItem() {
        return toReal(super.getCurrentItem());
    }

    /**
     * Moves by the difference between item and the current item, so going one past the last page
     * shows the first page coming in from the right.
     */
    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (loopAdapter == null || realCount() < 2) {
            super.setCurrentItem(item, smoothScroll);
            return;
        }
        int target = super.getCurrentItem() + (item - getCurrentItem());
        if (target < 0 || target >= loopAdapter.getCount()) {
            target = loopAdapter.startPosition() + ((item % realCount()) + realCount()) % realCount();
            smoothScroll = false;
        }
        super.setCurrentItem(target, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    @Override
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        super.setOnPageChangeListener(listener == null ? null : new RealPositionListener(listener));
    }

    @Override
    public void addOnPageChangeListener(OnPageChangeListener listener) {
        super.addOnPageChangeListener(new RealPositionListener(listener));
    }

    private int realCount() {
        return realAdapter == null ? 0 : realAdapter.getCount();
    }

    private int toReal(int position) {
        int count = realCount();
        return count < 2 ? position : position % count;
    }

    /**
     * Reports positions of the real adapter.
     */
    private class RealPositionListener implements OnPageChangeListener {
        private final OnPageChangeListener listener;

        RealPositionListener(OnPageChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            listener.onPageScrolled(toReal(position), positionOffset, positionOffsetPixels);
        }

        @Override
        public void onPageSelected(int position) {
            listener.onPageSelected(toReal(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /**
     * Repeats the real adapter's pages REPEAT times.
     */
    private static class LoopAdapter extends PagerAdapter {
        private final PagerAdapter real;

        LoopAdapter(PagerAdapter real) {
            this.real = real;
            real.registerDataSetObserver(new ChangeForwarder(this));
        }

        int startPosition() {
            int count = real.getCount();
            return count < 2 ? 0 : count * (REPEAT / 2);
        }

        private int toReal(int position) {
            int count = real.getCount();
            return count < 2 ? position : position % count;
        }

        @Override
        public int getCount() {
            int count = real.getCount();
            return count < 2 ? count : count * REPEAT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return real.instantiateItem(container, toReal(position));
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            real.destroyItem(container, toReal(position), object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return real.isViewFromObject(view, object);
        }

        @Override
        public int getItemPosition(Object object) {
            return real.getItemPosition(object);
        }

        @Override
        public void startUpdate(ViewGroup container) {
            real.startUpdate(container);
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            real.finishUpdate(container);
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            real.setPrimaryItem(container, toReal(position), object);
        }

        @Override
        public float getPageWidth(int position) {
            return real.getPageWidth(toReal(position));
        }
    }

    /**
     * Passes data changes of the real adapter on to the loop adapter.
     */
    private static class ChangeForwarder extends DataSetObserver {
        private final LoopAdapter loopAdapter;

        ChangeForwarder(LoopAdapter loopAdapter) {
            this.loopAdapter = loopAdapter;
        }

        @Override
        public void onChanged() {
            loopAdapter.notifyDataSetChanged();
        }
    }
}
