/*
 * Fills a food-list store card and manages its follow state. bind sets the follow icon from
 * item.isFollow, attaches FindFoodManifestBinder$1 to the follow button and
 * FindFoodManifestBinder$2 to the card, and lays out up to three comma-separated labels that fit
 * the free width. toggleFollow is called from FindFoodManifestBinder$1 and sends a collect
 * request. It flips item.isFollow and the icon only after a successful response, so the item and
 * the button change together.
 */
package com.galvalio.o2o.business.home.controller.findfood;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.findfood.FindFoodCollectModel;
import com.galvalio.o2o.business.home.model.findfood.FindFoodManifestModel;
import com.galvalio.o2o.business.home.request.FindFoodCollectRequest;
import com.galvalio.o2o.business.home.view.findfood.FindFoodManifestView;
import com.mirero.mvc.BaseBinder;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

public class FindFoodManifestBinder extends BaseBinder<FindFoodManifestView,FindFoodManifestModel.Data.Item> {
    /**
     * Maps slots 0 to 2 to the three tag views. Any other index returns null, so callers must keep
     * the index below 3.
     */
    private TextView getTagView(FindFoodManifestView view, int index) {
        TextView tagView = null;
        switch (index) {
            case 0:
                tagView = view.getFfmTag0();
                break;
            case 1:
                tagView = view.getFfmTag1();
                break;
            case 2:
                tagView = view.getFfmTag2();
                break;
            default:
                break;
        }
        return tagView;
    }

    @Override
    public void bind(final FindFoodManifestView view, final FindFoodManifestModel.Data.Item item) {
        // A null item leaves the card untouched. The view is not checked, so it must not be null.
        if (item != null) {

            // Only isFollow 1 shows the collected icon; every other value is drawn as not
            // followed.
            if (item.isFollow == 1) {
                view.getFfmEnshrine().setBackgroundResource(R.drawable.food_map_collected);
            } else {
                view.getFfmEnshrine().setBackgroundResource(R.drawable.food_map_already_collect);
            }

            view.getFfmEnshrine().setOnClickListener(new FindFoodManifestBinder$1(this, item, view));

            view.getFfmPic().loadImage(item.pic);
            view.getFfmTitle().setText(item.title);

            // 标签先全部设置为不显示
            for (int i = 0; i < 3; i++) {
                // All three slots are cleared first, so labels from an earlier item never remain
                // on a reused view.
                TextView tagView = getTagView(view, i);
                tagView.setText(null);
                tagView.setVisibility(View.GONE);
            }
            String label = item.label;
            if (!TextUtils.isEmpty(label)) {
                // Trailing empty strings are dropped. "Spicy,Hotpot," gives two labels, but
                // "Spicy,,Hotpot" gives an empty middle label that still takes a slot.
                String[] labels = label.split(",");
                if (labels != null) {
                    // 更新标签，当大于3个时，不显示
                    // 根据屏幕宽度，当总宽度大于屏幕宽度时，剩余标签不显示
                    int widthAvailable = ScreenUtils.getScreenWidth(view.getContext()) - ScreenUtils.dp2px(192.0F, view.getContext());
                    // The budget is the screen width minus 192dp, and width adds each label's
                    // measured width plus 5dp between labels. On a 1080px screen at 3x density the
                    // budget is 504px: labels of 200 and 250 fit at 465, and a third of 60 reaches
                    // 540 and is hidden.
                    int width = 0;
                    for (int i = 0; i < labels.length; i++) {
                        if (i == 3) {
                            // 最多显示三个标签
                            break;
                        }
                        TextView tagView = getTagView(view, i);
                        tagView.setText(labels[i]);
                        // Zero specs are UNSPECIFIED, so the measured width is the label text's
                        // natural width.
                        tagView.measure(0, 0);
                        // 总宽度是标签加上标签间的间隔
                        width += tagView.getMeasuredWidth();
                        if (i != 0) {
                            width += ScreenUtils.dp2px(5.0F, view.getContext());
                        }
                        // 当总宽度大于可用宽度时，不显示
                        if (width > widthAvailable) {
                            // The first label that overflows is hidden and the loop stops, so
                            // later, shorter labels are never tried.
                            tagView.setVisibility(View.GONE);
                            break;
                        } else {
                            tagView.setVisibility(View.VISIBLE);
                        }
                    }

                }
            }
            // The divider shows only when both category and area are non-empty.
            if (TextUtils.isEmpty(item.category) || TextUtils.isEmpty(item.area)) {
                view.getViewAddressDivider().setVisibility(View.GONE);
            } else {
                view.getViewAddressDivider().setVisibility(View.VISIBLE);
            }
            view.getFfmCategory().setText(item.category);
            view.getFfmAddress().setText(item.area);

            view.getFfmCategory().setText(item.category);
            view.getFfmAddress().setText(item.area);
            // Replaces any earlier card listener, so routing uses this item.
            view.setOnClickListener(new FindFoodManifestBinder$2(this, item));
        }
    }

    /**
     * type 1 follows and type 2 unfollows. The request carries the store's picture, title, id,
     * area, category and label along with the type.
     */
    final void toggleFollow(final FindFoodManifestView view, final FindFoodManifestModel.Data.Item item, final int type) {
        FindFoodCollectRequest request = new FindFoodCollectRequest();
        request.setPic(item.pic).setTitle(item.title).setStoreId(item.store_id).setArea(item.area).setCategory(item.category)
                .setLabel(item.label).setType(type).setDataCallback(new DataCallback<FindFoodCollectModel>() {
                    @Override
                    public void onDataCallback(FindFoodCollectModel data) {
                        handleCollectResult(data);
                    }

                    public void handleCollectResult(FindFoodCollectModel data) {
                        // Null data or a non-success status leaves isFollow and the icon unchanged
                        // and shows no message.
                        if (data != null && ResponseUtils.isSuccess(data.status)) {
                            if (type == 1) {
                                // Only a successful follow shows a toast; a successful unfollow
                                // changes the icon silently.
                                ToastUtils2.show("门店已加入美食清单啦~");
                                item.isFollow = 1;
                                view.getFfmEnshrine().setBackgroundResource(R.drawable.food_map_collected);
                            } else if (type == 2) {
                                view.getFfmEnshrine().setBackgroundResource(R.drawable.food_map_already_collect);
                                item.isFollow = 0;
                            }
                        }
                    }
                });

        // The callback fires later with the response, so the icon does not change until then.
        request.build().send();
    }
}
