/*
 * Paged list fragment whose data source simulates a server. Each page request goes through
 * updateHasMore, which waits two seconds, builds the page's items and hands them back through a
 * one-shot LatchFuture. Items are numbered consecutively across pages, and any page index above 4
 * comes back empty, which ends the data. SampleAsyncListAdapter renders the items.
 */
package com.galvalio.sample.fragment;

import com.galvalio.basecore.base.adapter.BaseListAdapter2;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.data.DataSource;
import com.galvalio.sample.recycleview.adapter.SampleAsyncListAdapter;
import com.galvalio.sample.recycleview.mvc.model.SampleItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class SampleAsyncListFragment extends AsyncLoadListFragment<SampleItem> {

    @Override
    protected DataSource<SampleItem> createDataSource() {
        return new DataSource<SampleItem>() {
            @Override
            protected List<SampleItem> fetchPage(int pageSize, int page) {
                return updateHasMore(pageSize, page);
            }
        };
    }

    @Override
    protected BaseListAdapter2<SampleItem> createAdapter() {
        return new SampleAsyncListAdapter();
    }

    /**
     * The Runnable is invoked with run() on the calling thread rather than started on a new one.
     * The two-second sleep therefore blocks that thread, and setResult has already counted the
     * latch down by the time get() is called. Example: pageSize 20 and page 2 give items "40" to
     * "59", and page 5 gives an empty list.
     */
    private List<SampleItem> updateHasMore(final int pageSize, final int page) {
        // 模拟异步返回
        final LatchFuture<List<SampleItem>> future = new LatchFuture<List<SampleItem>>();
        new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    List<SampleItem> list = new ArrayList<>();
                    if (page > 4) {
                        future.setResult(list);
                        return;
                    }
                    for (int i = 0; i < pageSize; i++) {
                        int num = pageSize * page + i;
                        list.add(new SampleItem("" + num));
                    }
                    future.setResult(list);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.run();

        // If get() throws, samples stays null and null is returned as the page.
        List<SampleItem> samples = null;
        try {
            samples = future.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return samples;
    }

    /**
     * A Future that is completed once through a CountDownLatch.
     *
     * @param <T>
     */
    private final class LatchFuture<T> implements Future<T> {
        /**
         * The latch starts at one; setResult counts it down to zero, which releases get() and
         * makes isDone() true. Cancellation is never supported.
         */
        private final CountDownLatch latch;
        private T result;

        private LatchFuture() {
            this.latch = new CountDownLatch(1);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return latch.getCount() == 0;
        }

        @Override
        public T get() throws InterruptedException, ExecutionException {
            latch.await();
            return result;
        }

        @Override
        public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            // If the wait times out, this returns the current result, which is null if setResult
            // has not yet run.
            latch.await(timeout, unit);
            return result;
        }

        private void setResult(T result) {
            this.result = result;
            latch.countDown();
        }
    }
}
