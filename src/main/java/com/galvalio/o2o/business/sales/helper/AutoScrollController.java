/*
 * Binds a list of strings to a view's list and scrolls that list upward one pixel every 30 ms
 * until stopped. bind fills or refills a single adapter, padded with three blank rows on each
 * side, and remembers the view. startScroll rewinds to the top and starts a runnable that reposts
 * itself through ToastUtils2, and stopScroll removes it from that helper's handler. startScroll
 * does nothing until a bind with data has created the adapter.
 */
package com.galvalio.o2o.business.sales.helper;

import com.galvalio.o2o.business.sales.model.AutoScrollContentListItemModel;
import com.galvalio.o2o.business.sales.model.AutoScrollContentModel;
import com.galvalio.o2o.business.sales.mvc.adapter.AutoScrollContentAdapter;
import com.galvalio.o2o.business.sales.view.AutoScrollContentView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

public class AutoScrollController extends BaseBinder<AutoScrollContentView, AutoScrollContentModel> {
    private AutoScrollContentView view;
    private AutoScrollContentAdapter adapter;

    /**
     * Each run asks for a 1-pixel scroll over 30 ms and schedules itself again after 30 ms. That
     * gives about 33 pixels per second, until the runnable is removed.
     */
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            view.getListContent().smoothScrollBy(1, 30);
            ToastUtils2.postDelayed(scrollRunnable, 30L);
        }
    };

    @Override
    public void bind(AutoScrollContentView contentView, AutoScrollContentModel model) {
        // A missing or empty model only hides the view. The adapter and the stored view keep
        // whatever they held before.
        if (null == model || null == model.getDatas() || 0 == model.getDatas().size()) {
            contentView.hideContent();
        } else {
            contentView.showContent();
            view = contentView;
            // The adapter is created and attached only once. Later binds clear and refill it, then
            // notify it, so the list keeps the same adapter object.
            if (null == adapter) {
                adapter = new AutoScrollContentAdapter();
                adapter.addData(buildItems(model.getDatas()));
                contentView.getListContent().setAdapter(adapter);
            } else {
                adapter.clearData();
                adapter.addData(buildItems(model.getDatas()));
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Fills the view's list from the model; the same as bind.
     */
    public void buildItems(AutoScrollContentView contentView, AutoScrollContentModel model) {
        bind(contentView, model);
    }

    /**
     * 前后各补三行空白，使文字能完整滚入滚出
     */
    private List<AutoScrollContentListItemModel> buildItems(List<String> datas) {
        List<AutoScrollContentListItemModel> result = new ArrayList<AutoScrollContentListItemModel>();
        for (int i = 0; i < 3; i++) {
            AutoScrollContentListItemModel info = new AutoScrollContentListItemModel();
            info.setText(" ");
            result.add(info);
        }
        for (int i = 0; i < datas.size(); i++) {
            AutoScrollContentListItemModel info = new AutoScrollContentListItemModel();
            info.setText(datas.get(i));
            result.add(info);
        }
        for (int i = 0; i < 3; i++) {
            AutoScrollContentListItemModel info = new AutoScrollContentListItemModel();
            info.setText(" ");
            result.add(info);
        }
        return result;
    }

    public void startScroll() {
        // Checking the adapter also guarantees that view is set, because bind assigns both in the
        // same branch. Stopping first keeps a repeated start from running two self-reposting
        // chains at once, which would double the speed.
        if (null != adapter && 0 < adapter.getCount()) {
            stopScroll();
            view.getListContent().setSelectionFromTop(0, 0);

            // A delay of 0 runs the first step on a later pass of the handler, not inside this
            // call.
            ToastUtils2.postDelayed(scrollRunnable, 0L);
        }
    }

    public void stopScroll() {
        ToastUtils2.getHandler().removeCallbacks(scrollRunnable);
    }

}
