package com.galvalio.pay.mvc.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.model.MyRedEnvelopModel;
import com.galvalio.pay.mvc.view.MyRedEnvelopSelectItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * Red envelops to choose from; the row whose id is the selected id is checked.
 */
public class RedEnvelopSelectAdapter extends BaseListAdapter<MyRedEnvelopModel.ItemModel> {

    private String selectedId;

    public RedEnvelopSelectAdapter(String selectedId) {
        this.selectedId = selectedId;
    }

    public String getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        notifyDataSetChanged();
    }

    @Override
    protected ViewProvider createItemView(ViewGroup parent, int viewType) {
        return MyRedEnvelopSelectItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new SelectBinder();
    }

    class SelectBinder extends BaseBinder<MyRedEnvelopSelectItemView, MyRedEnvelopModel.ItemModel> {
        @Override
        public void bind(MyRedEnvelopSelectItemView view, MyRedEnvelopModel.ItemModel item) {
            if (item == null) {
                return;
            }
            view.getName().setText(item.getName());
            view.getRadioButton().setChecked(!TextUtils.isEmpty(selectedId) && selectedId.equals(item.getId()));
        }
    }
}
