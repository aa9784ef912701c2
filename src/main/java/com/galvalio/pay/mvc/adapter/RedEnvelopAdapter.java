package com.galvalio.pay.mvc.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.model.MyRedEnvelopModel;
import com.galvalio.pay.mvc.view.MyRedEnvelopItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Red envelops of one state (0 usable, 1 used, 2 expired). Rows of a state other than usable show
 * the state mark and the slash.
 */
public class RedEnvelopAdapter extends BaseListAdapter<MyRedEnvelopModel.ItemModel> {

    private final int state;

    public RedEnvelopAdapter(int state) {
        this.state = state;
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MyRedEnvelopItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new RedEnvelopBinder(state);
    }

    static class RedEnvelopBinder extends BaseBinder<MyRedEnvelopItemView, MyRedEnvelopModel.ItemModel> {
        private final int state;

        RedEnvelopBinder(int state) {
            this.state = state;
        }

        @Override
        public void bind(MyRedEnvelopItemView view, MyRedEnvelopModel.ItemModel item) {
            if (item == null) {
                return;
            }
            view.getValue().setText(item.getValue());
            view.getCondition().setText(item.getCondition());
            view.getName().setText(item.getName());
            view.getDuration().setText(item.getDataBegin() + "-" + item.getDataEnd());
            int mark = state == 0 ? View.GONE : View.VISIBLE;
            view.getState().setVisibility(mark);
            view.getSlash().setVisibility(mark);
        }
    }
}
