/*
 * Feed adapter that keeps HomeFeedsAdapter's item binding but builds HomeSelectionItemView rows,
 * sizing each picture to the full screen width and showing an optional distance label.
 * onCreateViewHolder sends every view type to createItemHolder, so all rows share one layout.
 * bindImage hides the picture when it is missing or has no positive size, and bindItemData adds
 * the distance after the base binding.
 */
package com.galvalio.o2o.business.home2.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.holder.HomeSelectionViewHolder;
import com.galvalio.o2o.business.home2.holder.ItemViewHolder;
import com.galvalio.o2o.business.home2.model.HomeFeedsItemModel;
import com.galvalio.o2o.business.home2.view.HomeSelectionItemView;
import com.mirero.base.utils.ScreenUtils;

import java.util.List;

public class HomeSelectionAdapter extends HomeFeedsAdapter {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public HomeSelectionAdapter(List<HomeFeedsItemModel> items) {
        super(items);
    }

    @Override
    public ItemViewHolder<HomeSelectionItemView> createItemHolder(ViewGroup parent, int viewType) {
        HomeSelectionItemView actionItemView = HomeSelectionItemView.inflateActionItem(parent.getContext());
        return new HomeSelectionViewHolder(actionItemView);
    }

    @Override
    protected void bindImage(HomeSelectionItemView item, HomeFeedsItemModel model) {
        GalvalioImageView mFeedsItemView = item.getItemImageView();
        HomeFeedsItemModel.PicMessage pic = model.getPic();
        if (pic == null) {
            mFeedsItemView.setVisibility(View.GONE);
        } else {
            // Zero or negative dimensions hide the image, which also keeps the division below from
            // dividing by zero.
            if (pic.getHeight() > 0 && pic.getWidth() > 0) {
                mFeedsItemView.setVisibility(View.VISIBLE);
                int screenWidth = ScreenUtils.getScreenWidth(item.getContext());
                // Keeps the picture's aspect ratio at full screen width with integer math: a 1080
                // px screen and a 600×400 picture give 1080*400/600 = 720 px.
                int imageHeight = screenWidth * pic.getHeight() / pic.getWidth();
                ViewGroup.LayoutParams matchParentParams = mFeedsItemView.getLayoutParams();
                matchParentParams.height = imageHeight;
                matchParentParams.width = screenWidth;
                mFeedsItemView.setLayoutParams(matchParentParams);
                // Names starting with "http" load with home_image_default as the placeholder;
                // anything else, including an empty name, goes to loadImage unchanged.
                if (!TextUtils.isEmpty(pic.getName()) && pic.getName().startsWith(
                        "http")) {
                    mFeedsItemView.loadImageWithDefault(pic.getName(), R.drawable.home_image_default);
                } else {
                    mFeedsItemView
                            .loadImage(pic.getName());
                }

            } else {
                mFeedsItemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindItemData(ItemViewHolder<HomeSelectionItemView> holder,
            HomeFeedsItemModel model) {
        // Base binding runs first, so the distance label is set after it.
        super.bindItemData(holder, model);
        HomeSelectionItemView itemView = holder.view;
        // A null or empty distance hides the label, so a reused row never shows text left over
        // from its previous item.
        if (TextUtils.isEmpty(model.getDistance())) {
            itemView.getmFeedsLocationView().setVisibility(View.GONE);
        } else {
            itemView.getmFeedsLocationView().setText(model.getDistance());
            itemView.getmFeedsLocationView().setVisibility(View.VISIBLE);
        }
    }
}
