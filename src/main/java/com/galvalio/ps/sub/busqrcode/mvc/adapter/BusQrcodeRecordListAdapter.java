/*
 * Sectioned list of bus QR code records grouped under banner headers. Callers must use
 * setDataWithIds, which stores a per-position list of header ids alongside the section data;
 * getHeaderId reads that list and getHeader maps an id back to its section model. Each item
 * controller is a RecordItem built with the current dataKey and a shared inner click listener that
 * forwards to the set clickListener.
 */
package com.galvalio.ps.sub.busqrcode.mvc.adapter;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.SectionedListAdapter;
import com.galvalio.basecore.commonUI.banner.model.BannerItemModel;
import com.galvalio.ps.sub.busqrcode.model.BusQrcodeRecordDetailModel;
import com.galvalio.ps.sub.busqrcode.mvc.adapter2.BusQrcodeRecordHeaderBinder;
import com.galvalio.ps.sub.busqrcode.mvc.adapter2.RecordItem;
import com.galvalio.ps.sub.busqrcode.mvc.view.BusQrcodeRecordItemView;
import com.galvalio.ps.sub.busqrcode.mvc.view.BusQrcodeRecordStickHeaderView;
import com.mirero.mvc.MvcController;
import com.mirero.mvc.MvcView;

import java.util.ArrayList;
import java.util.List;

public class BusQrcodeRecordListAdapter extends SectionedListAdapter<BusQrcodeRecordDetailModel.Data, BannerItemModel> {

    /**
     * Package-visible so the inner click listener can read it on each click; may be null.
     */
    View.OnClickListener clickListener;
    private List<Integer> itemIds = new ArrayList();
    private String dataKey;

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Only controllers created after this call get the new key, because createItemController reads
     * it as each RecordItem is built.
     */
    public void setDataKey(String dataKey){
        this.dataKey = dataKey;
    }

    private View.OnClickListener innerClickListener = new BusQrcodeRecordListAdapter$1(this);

    @Override
    public void setData(SparseArray<BannerItemModel> mData) {
        // Blocks the inherited setter so section data is only set together with its header id
        // list.
        throw new UnsupportedOperationException("Operation is not available!!!");
    }

    public void setDataWithIds(SparseArray<BannerItemModel> data, List<Integer> ids){
        this.itemIds = ids;
        super.setData(data);
    }

    @Override
    protected MvcView createHeaderView(ViewGroup parent, int viewType) {
        return BusQrcodeRecordStickHeaderView.create(parent);
    }

    @Override
    protected MvcController createHeaderController(int viewType) {
        return new BusQrcodeRecordHeaderBinder();
    }

    @Override
    protected MvcView createItemView(ViewGroup parent, int viewType) {
        return BusQrcodeRecordItemView.create(parent);
    }

    @Override
    protected MvcController createItemController(int viewType) {
        RecordItem item = new RecordItem(dataKey);
        item.setClickListener(innerClickListener);
        return item;
    }

    @Override
    public long getHeaderId(int position) {
        // The id list is indexed directly by position, so it must cover every position asked for;
        // for example ids [3, 3, 7] put rows 0 and 1 under header 3 and row 2 under 7.
        return itemIds.get(position);
    }

    /**
     * The header model of the section with this id (as getHeaderId gives it), or null.
     */
    public BannerItemModel getHeader(int sectionId) {
        return sections.get(sectionId);
    }

}
