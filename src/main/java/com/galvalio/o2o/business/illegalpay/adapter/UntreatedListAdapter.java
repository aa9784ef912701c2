package com.galvalio.o2o.business.illegalpay.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.illegalpay.model.UntreatedTicketDetailModel;
import com.galvalio.o2o.business.illegalpay.mvc.view.UntreatedListItemView;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

/**
 * The untreated fines of a car. A fine that can be paid here (canProcess "1") has a box: ticking
 * it tells the listener its fine plus fee and its points (negative when unticked) under its key.
 * A row's detail link opens the fine's detail.
 */
public class UntreatedListAdapter extends BaseListAdapter<UntreatedTicketDetailModel> {

    public interface OnSelectChangeListener {
        void onSelectChanged(int totalFines, int totalDegree, String key);
    }

    private final String carName;
    private final String engineNum;
    private final String bodyFrameNum;
    private OnSelectChangeListener listener;

    public UntreatedListAdapter(String carName, String engineNum, String bodyFrameNum) {
        this.carName = carName;
        this.engineNum = engineNum;
        this.bodyFrameNum = bodyFrameNum;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return UntreatedListItemView.inflate(parent);
    }

    @Override
    protected void bindItem(BaseBinder binder, ViewProvider provider, final UntreatedTicketDetailModel item) {
        UntreatedListItemView view = (UntreatedListItemView) provider;
        view.getTime().setText(item.getTime());
        view.getFinemoney().setText(ResourceUtils.getString(R.string.lllegal_money, item.getCount() + ""));
        view.getFee().setText(ResourceUtils.getString(R.string.lllegal_money, item.getCooperPoundge() + ""));
        view.getMarking().setText(ResourceUtils.getString(R.string.lllegal_point, item.getDegree() + ""));
        view.getAddressContent().setText(item.getLocation());
        final boolean canProcess = "1".equals(item.getCanProcess());
        view.getSelect().setVisibility(canProcess ? View.VISIBLE : View.INVISIBLE);
        view.getSelect().setChecked(canProcess && item.isSeleted);
        view.getApplyState().setText(canProcess ? R.string.lllegal_untreated : R.string.cannt_process);
        view.getRlClick().setOnClickListener(canProcess ? new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.isSeleted = !item.isSeleted;
                int sign = item.isSeleted ? 1 : -1;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onSelectChanged(sign * (item.getCount() + item.getCooperPoundge()), sign * item.getDegree(),
                            item.getSecondaryUniqueCode());
                }
            }
        } : null);
        view.getLlGoDetail().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IllegalDetailsLauncher.openUntreated(v.getContext(), item, carName, engineNum, bodyFrameNum);
            }
        });
    }
}
