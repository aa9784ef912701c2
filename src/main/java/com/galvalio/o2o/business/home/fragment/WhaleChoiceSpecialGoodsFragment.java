/*
 * Paged list of the goods in one themed selection, with a header for the theme. The theme comes
 * from the fragment arguments, is loaded before the base list setup runs, and then fills the
 * header and the tracking call. Each page request fetches the theme again with enough goods to
 * cover every page up to the current one, and then keeps only the newest page's slice. Every goods
 * item is stamped with the theme's id and type.
 */
package com.galvalio.o2o.business.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.adapter.WhaleChoiceGoodsSpecialAdapter;
import com.galvalio.o2o.business.home.fragment.base.NormalListFragment;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel.WhaleChoiceGoodsItemModel;
import com.galvalio.o2o.business.home.model.WhaleChoiceResponseModel;
import com.galvalio.o2o.business.home.request.WhaleChoiceRequest;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.WhaleChoiceSpecialGoodsHeaderView;
import com.mirero.rpc.http.callback.HttpResponse;

import java.util.List;

public class WhaleChoiceSpecialGoodsFragment extends NormalListFragment<WhaleChoiceGoodsItemModel> {

    private WhaleChoiceSpecialGoodsHeaderView headerView;
    private WhaleChoiceItemModel themeItem;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Must run before the header is filled and before themeItem is read. When the argument is
        // missing, the activity is finished but this method keeps going, so the later uses of
        // themeItem check for null.
        loadArguments();
        // Created before super.onInflated, so it is non-null if the base class asks for header
        // views during that call.
        headerView = WhaleChoiceSpecialGoodsHeaderView.inflate(getContext());
        super.onInflated(contentView, savedInstanceState);
        if(themeItem != null)  headerView.setData(themeItem);
        // The list background is set after the base setup has created listView.
        listView.setBackgroundColor(Color.parseColor("#eeeeee"));

        if(themeItem != null)  HomeTrackUtils.trackAlbumDetailExposure(themeItem.getId(), themeItem.getThemetype());
    }

    @Override
    protected List<WhaleChoiceGoodsItemModel> loadStores(int pageSize, int pageNo) {
        // Asks for one theme (size 1) with all goods up to the current page. For example, pageSize
        // 10 and pageNo 2 requests subSize 20.
        HttpResponse<WhaleChoiceResponseModel> response =
                new WhaleChoiceRequest().setSize(1).setSubSize(pageSize * pageNo).setTopicId(themeItem.getId()).build().execute();
        List<WhaleChoiceGoodsItemModel> list = null;
        // Any missing level of the response, or an empty theme list, leaves list as null.
        if(response != null && response.getResult() != null && response.getResult().getData() != null
                && response.getResult().getData().getList() != null && response.getResult().getData().getList().size() > 0) {
            try {
                // Shadows the field: this is the first theme in the fresh response, not the one
                // from the arguments.
                WhaleChoiceItemModel themeItem = response.getResult().getData().getList().get(0);
                // Copies the theme id and type onto each goods item so that each item carries its
                // theme on its own.
                for(WhaleChoiceGoodsItemModel goodsItemModel:themeItem.getItems()) {
                    goodsItemModel.setThemeid(themeItem.getId());
                    goodsItemModel.setThemetype(themeItem.getThemetype());
                }
                // Keeps only the newest page. With pageSize 10 and pageNo 2, a response of 20
                // items gives subList(10, 20), which is items 10 to 19. If fewer than 10 items
                // come back, fromIndex exceeds size, subList throws, and the catch leaves list
                // null.
                list = themeItem.getItems().subList(pageSize * (pageNo - 1), themeItem.getItems().size());
            } catch(Exception e) {
            }
        }
        return list;
    }

    @Override
    protected int getStartPage() {
        // Pages start at 1, so the first page's offset pageSize * (pageNo - 1) is 0.
        return 1;
    }

    @Override
    protected int getPageSize() {
        return 10;
    }

    @Override
    protected BaseListAdapter<WhaleChoiceGoodsItemModel> createAdapter() {
        return new WhaleChoiceGoodsSpecialAdapter();
    }

    @Override
    protected void addHeaderViews(LinearLayout parent) {
        // Clearing the parent first means repeated calls still leave exactly one header.
        parent.removeAllViews();
        parent.addView(headerView);
    }

    public void loadArguments() {
        themeItem = (WhaleChoiceItemModel)getArguments().getSerializable("whale_choice_item");
        if(themeItem == null) {
            getActivity().finish();
        }
    }
}
