/*
 * Lists the user's uploaded-image groups, one ContributionImgListItemView per
 * ContributionUploadImgListDataMode. Each row is bound by a new ContributionUpImgListController
 * that receives the adapter's click listener. getView sets each row's top padding by position and
 * records the position on the row's "more" view.
 */
package com.galvalio.o2o.business.mycontribution.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.mycontribution.controller.ContributionUpImgListController;
import com.galvalio.o2o.business.mycontribution.model.ContributionUploadImgListModel;
import com.galvalio.o2o.business.mycontribution.view.ContributionImgListItemView;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ScreenUtils;

public class ContributionImgListAdapter extends BaseListAdapter<ContributionUploadImgListModel.ContributionUploadImgListDataMode>{

    /**
     * Copied into each controller when createBinder runs, so setListener should be called before
     * rows are built; binders made earlier keep the listener they were given.
     */
    private ContributionUpImgListController.ImgItemClickListener listener;

    public void setListener(ContributionUpImgListController.ImgItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected ViewProvider createView(ViewGroup parent, int type) {
        return ContributionImgListItemView.inflate(parent);
    }

    @Override
    protected BaseBinder createBinder(int type) {
        ContributionUpImgListController upImgListController = new ContributionUpImgListController();
        upImgListController.setListener(listener);
        return upImgListController;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent){
        View view = super.getView(position,convertView,parent);
        // The first row gets 25dp and every later row 15dp. Both branches set padding, so a
        // recycled view never keeps the other row's value.
        if(position==0){
            view.setPadding(0, ScreenUtils.dip2px(25), 0, 0);
        }else{
            view.setPadding(0, ScreenUtils.dip2px(15), 0, 0);
        }
        ((ContributionImgListItemView)view).setViewPaddingTop(view.getPaddingTop());
        ((ContributionImgListItemView)view).getImgMoreView().setTag(R.id.tv_contribution_img_more,position);
        return view;
    }
}
