/*
 * Lays out whale choice goods two per row in a list. getCount halves the item count, rounding up.
 * getView builds or reuses a double item view whose holder, cached in the view's tag, gives the
 * left and right cells. It fills each cell from items 2 × position and 2 × position + 1, attaches
 * a click listener and records exposure. A cell with no goods behind it is hidden while still
 * keeping its space.
 */
package com.galvalio.o2o.business.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.o2o.business.home.controller.WhaleChoiceGoodsSpecialController;
import com.galvalio.o2o.business.home.model.WhaleChoiceItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.WhaleChoiceGoodsSpecialDoubleItemView;
import com.galvalio.o2o.business.home.view.WhaleChoiceGoodsSpecialItemView;
import com.mirero.mvc.BaseBinder;
import com.mirero.mvc.ViewProvider;

public class WhaleChoiceGoodsSpecialAdapter extends BaseListAdapter<WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> {

    @Override
    public int getCount() {
        // 每行显示两个商品
        return super.getCount() == 0 ? 0 : (int) Math.ceil((double)super.getCount() / 2.0);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only new rows are inflated; a recycled row reuses the holder stored in its tag, so no
        // child lookups repeat.
        if (convertView == null) {
            WhaleChoiceGoodsSpecialDoubleItemView doubleItemView = WhaleChoiceGoodsSpecialDoubleItemView.inflate(parent);
            DoubleItemHolder holder = new DoubleItemHolder(doubleItemView);
            convertView = doubleItemView;
            convertView.setTag(holder);
        }

        DoubleItemHolder holder = (DoubleItemHolder) convertView.getTag();
        // Keeps the outer spacing of each cell and removes the inner ones. This is reset on every
        // bind because recycled rows keep their old visibility.
        holder.leftItem.getLeftSpacing().setVisibility(View.VISIBLE);
        holder.rightItem.getRightSpacing().setVisibility(View.VISIBLE);
        holder.leftItem.getRightSpacing().setVisibility(View.GONE);
        holder.rightItem.getLeftSpacing().setVisibility(View.GONE);

        try {
            // Row 2 of 5 goods reads index 4 here and index 5 for the right cell. That index is
            // out of range, so the catch below hides the right cell.
            final WhaleChoiceItemModel.WhaleChoiceGoodsItemModel model = getDataList().get(position * 2);
            holder.leftItem.setTvAlreadyBuy(model.getSalenum());
            holder.leftItem.setIvWhaleChoiceGoodsTitle(model.getTitle());
            // Coupon goods have their icon inserted into a fixed image-crop URL template; other
            // goods use the icon as it is.
            if(model.getType()!=null && model.getType().equals("coupon")){
                String url ="http://img.mall.example/convert/crop/crop-width_640/crop-height_640/crop-x_600/crop-y_40/format_png/tfs/url_"+model.getIcon()+"/xxx.webp";
                holder.leftItem.setIvWhaleChoiceGoodsPic(url);
            }else{
                holder.leftItem.setIvWhaleChoiceGoodsPic(model.getIcon());
            }

            holder.leftItem.setIvWhaleChoiceGoodsPrice(model.getPrice());
            // Sold-out goods show the empty layout over the cell. Their click listener still gets
            // attached, but handleClick ignores it.
            holder.leftItem.setEmptyLayoutVisibility(model.isSoldout()?View.VISIBLE:View.INVISIBLE);
            // A new listener replaces any one left by earlier binds of this recycled row, so
            // clicks always use the current model.
            holder.leftItem.setOnClickListener(new LeftGoodsClickListener(this, model));
            holder.leftItem.setVisibility(View.VISIBLE);
            // Exposure is recorded on every bind, so scrolling a row out and back in records it
            // again.
            HomeTrackUtils.trackAlbumDetailGoodsExposure(model.getThemeid(), model.getThemetype(), model.getId(), model.index + "");
        }catch (Exception e){
            // INVISIBLE rather than GONE keeps the cell's width, so a lone left goods stays half
            // the row wide.
            holder.leftItem.setVisibility(View.INVISIBLE);
        }

        try {
            // Same steps as the left cell, using the odd index and a RightGoodsClickListener.
            final WhaleChoiceItemModel.WhaleChoiceGoodsItemModel model = getDataList().get(position * 2 + 1);
            holder.rightItem.setTvAlreadyBuy(model.getSalenum());
            holder.rightItem.setIvWhaleChoiceGoodsTitle(model.getTitle());
            if(model.getType()!=null && model.getType().equals("coupon")){
                String url ="http://img.mall.example/convert/crop/crop-width_640/crop-height_640/crop-x_600/crop-y_40/format_png/tfs/url_"+model.getIcon()+"/xxx.webp";
                holder.rightItem.setIvWhaleChoiceGoodsPic(url);
            }else{
                holder.rightItem.setIvWhaleChoiceGoodsPic(model.getIcon());
            }

            holder.rightItem.setIvWhaleChoiceGoodsPrice(model.getPrice());
            holder.rightItem.setEmptyLayoutVisibility(model.isSoldout()?View.VISIBLE:View.INVISIBLE);
            holder.rightItem.setOnClickListener(new RightGoodsClickListener(this, model));
            holder.rightItem.setVisibility(View.VISIBLE);
            HomeTrackUtils.trackAlbumDetailGoodsExposure(model.getThemeid(), model.getThemetype(), model.getId(), model.index + "");
        }catch (Exception e){
            // Hides only the right cell; the left cell's state is untouched.
            holder.rightItem.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }


    /**
     * Single goods view and controller for the base adapter's own view creation; the getView
     * override above builds double rows itself.
     */
    @Override
    protected ViewProvider createView(ViewGroup parent, int viewType) {
        return WhaleChoiceGoodsSpecialItemView.inflate(parent);
    }

    @Override
    protected BaseBinder<?, WhaleChoiceItemModel.WhaleChoiceGoodsItemModel> createController(int viewType) {
        return new WhaleChoiceGoodsSpecialController();
    }

    /**
     * Caches the two goods cells of a double row view: goods1 is the left cell and goods2 the
     * right one.
     */
    class DoubleItemHolder{
        private WhaleChoiceGoodsSpecialItemView leftItem;
        private WhaleChoiceGoodsSpecialItemView rightItem;

        public DoubleItemHolder(WhaleChoiceGoodsSpecialDoubleItemView doubleItemView) {

            leftItem = doubleItemView.getGoods1();
            rightItem = doubleItemView.getGoods2();
        }
    }
}
