/*
 * Binds an album card: head picture, a goods grid fed by a new WhaleChoiceGoodsAdapter, a "more"
 * row and click listener chosen by goods count, and exposure statistics that depend on the
 * controller type. The type also decides which click statistic WhaleChoiceController$1 sends.
 */
package com.galvalio.o2o.business.home.controller;

import android.view.View;

import com.galvalio.o2o.business.home.adapter.WhaleChoiceGoodsAdapter;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.WhaleChoiceItemView;
import com.mirero.mvc.BaseBinder;

public class WhaleChoiceController extends BaseBinder<WhaleChoiceItemView, WhaleChoiceItemModel> {

    public enum ControllerType{
        Gouwu,
        JingXuanLv,
        Choice
    }

    private int position;
    /**
     * The type is package-private so WhaleChoiceController$1 can read it when a card is clicked.
     */
    ControllerType type;

    public WhaleChoiceController(int position,ControllerType type) {
        this.position = position;
        this.type = type;
    }

    @Override
    public void bindView(final WhaleChoiceItemView view,final WhaleChoiceItemModel item) {
        // A new adapter is built on every bind, so the grid never keeps a previous album's goods.
        WhaleChoiceGoodsAdapter mAdapter = new WhaleChoiceGoodsAdapter(position,type);

        // Visibility is reset first because a recycled card may have been hidden by an earlier
        // empty album.
        view.setVisibility(View.VISIBLE);
        // For example, 4 goods show the "more" row and the navigating listener, while 3 goods hide
        // the row and get WhaleChoiceController$2.
        if(item.getItems() != null && item.getItems().size() > 3){
            view.getLlWhaleChoiceMore().setVisibility(View.VISIBLE);
            view.setOnClickListener(new WhaleChoiceController$1(this, item));

        }
        else {
            // An empty list hides the card but still binds the picture and adapter below. A null
            // list also returns early, before the loops that would dereference it.
            if(item.getItems() == null || item.getItems().size() == 0){
                view.setVisibility(View.GONE);
            }
            view.getLlWhaleChoiceMore().setVisibility(View.GONE);
            view.setOnClickListener(new WhaleChoiceController$2(this));
            if(item.getItems() == null){
                return;
            }
        }

        view.setIvWhaleChoiceHead(item.getPic());
        view.setGvWhaleChoiceItemAdapter(mAdapter);

        for (WhaleChoiceItemModel.WhaleChoiceGoodsItemModel subItem: item.getItems()) {
            // Each goods item copies the album's id and type before reaching the adapter.
            subItem.setThemeid(item.getId());
            subItem.setThemetype(item.getThemetype());
        }

        mAdapter.setData(item.getItems());

        // JingXuanLv albums report exposure on every bind; Gouwu exposure waits for the item-view
        // callback below.
        if(type == ControllerType.JingXuanLv) {
            HomeTrackUtils.trackAlbumListAlbumExposure(item.getId(), item.getThemetype(), "" + item.index);
        }


        //专辑曝光统计
        view.setItemClickListener(new WhaleChoiceItemView.ItemSelectListener() {
            @Override
            public void onItemChosen(String insidePosition) {
                // Only this key triggers the album exposure and one goods exposure per item,
                // reading item.getItems() when the callback fires.
                if (insidePosition.equals("APP_PUB_HOMEPAGEPROMOTION_ALBUM_SW")) {
                    HomeTrackUtils.trackPromotionAlbumExposure(item.getId(),item.getThemetype());
                    for (WhaleChoiceItemModel.WhaleChoiceGoodsItemModel model: item.getItems()) {
                        HomeTrackUtils.trackPromotionAlbumGoodsExposure(item.getId(),item.getThemetype(),model.getId());
                    }
                }
            }
        });
    }
}
