/*
 * Lists KuaiyihuaRepaymentRecordModel.RepaymentRecord entries, pairing each row with a
 * KuaiyihuaRepaymentRecordItemView and a fresh KuaiyihuaRepaymentRecordBinder; it adds no
 * selection or click handling and uses one view type whatever viewType is passed.
 */
package com.galvalio.pay.sub.kuaiyihua.mvc.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaRepaymentRecordModel;
import com.galvalio.pay.sub.kuaiyihua.mvc.binder.KuaiyihuaRepaymentRecordBinder;
import com.galvalio.pay.sub.kuaiyihua.mvc.view.KuaiyihuaRepaymentRecordItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class RepaymentRecordAdapter extends BaseListAdapter<KuaiyihuaRepaymentRecordModel.RepaymentRecord> {

    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return KuaiyihuaRepaymentRecordItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int viewType) {
        return new KuaiyihuaRepaymentRecordBinder();
    }

}
