/*
 * Holds the row-tap and selection callbacks shared by the repayment list binders. Their click
 * listeners read these fields when a tap happens, so a callback set or replaced after rows are
 * bound still applies. A null field skips the callback.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.binder;

import android.view.View;

import com.galvalio.pay.sub.kuaiyihua.model.RepaymentModel;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;

public abstract class BaseRepaymentListBinder<V extends ViewProvider, M extends BaseModel> extends BaseBinder<V, M> {

    protected View.OnClickListener itemClickListener;
    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Same as setItemClickListener.
     */
    public void setClickListener(View.OnClickListener clickListener) {
        setItemClickListener(clickListener);
    }

    protected OnItemSelectedListener itemSelectListener;

    public void setItemSelectListener(OnItemSelectedListener itemSelectListener) {
        this.itemSelectListener = itemSelectListener;
    }

    /**
     * Receives the row's model after its selected flag has been flipped.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(RepaymentModel.Data.WaitRepayListModel model);
    }
}
