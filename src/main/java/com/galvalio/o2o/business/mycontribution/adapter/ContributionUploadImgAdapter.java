/*
 * Shows the images of one upload group, each ContributionUploadImgDetail in a
 * ContributionUploadImgContainerItemView bound by a new UploadImgController. The count is capped
 * at six unless the group is expanded.
 */
package com.galvalio.o2o.business.mycontribution.adapter;

import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.mycontribution.controller.UploadImgController;
import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgDetail;
import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgListModel;
import com.galvalio.o2o.business.mycontribution.view.ContributionUploadImgContainerItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class ContributionUploadImgAdapter extends BaseListAdapter<ContributionUploadImgDetail>{

    /**
     * Set only through setDataMode, and getCount dereferences it, so setDataMode must be called
     * before the adapter is asked for its count.
     */
    ContributionUploadImgListModel.ContributionUploadImgListDataMode dataMode;

    @Override
    protected ViewProvider createView(ViewGroup parent, int type) {
        return ContributionUploadImgContainerItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int type) {
        return new UploadImgController();
    }

    /**
     * Keeps the group for its isExpand flag and loads its images as the adapter data.
     */
    public void setDataMode(ContributionUploadImgListModel.ContributionUploadImgListDataMode dataMode) {
        this.dataMode = dataMode;
        setData(dataMode.getImgs());
    }

    @Override
    public int getCount() {
         if(dataMode.isExpand){
            return super.getCount();
        }
        if(super.getCount()>6){
            return 6;
        }
        return super.getCount();
    }
}
