/*
 * Binds the brand page header and runs the like request. bindView fills the images, name, like
 * icon and count. It hooks the logo to IntroClickListener and the icon to ApprovalClickListener,
 * which calls back into approveWithContext. approveBrand swaps the icon for a progress bar and
 * sends a favorite request. Its callback shows the server tip, records tracking, restores the icon
 * and moves approvalCount by the returned follow state; topView and the counters are shared
 * between binds and callbacks.
 */
package com.galvalio.brand.brand.mvc.controller;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvalio.brand.R;
import com.galvalio.brand.brand.model.BrandDetailsBaseInfoDataModel;
import com.galvalio.brand.brand.model.BrandShopDataModel;
import com.galvalio.brand.brand.mvc.view.BrandDetailsTopView;
import com.galvalio.brand.brand.request.BrandFavoriteRequestBuilder;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.o2o.ffcommon.utils.PriceFormatUtils;
import com.mirero.mvc.BaseModel;
import com.mirero.mvc.ViewProvider;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * Description 品牌详情页-顶部界面Item Controller
 */
public class BrandTopBinder extends BrandImageBaseController {

    /**
     * Reset from the model's enjoy value on each bind, then moved by one for each liked or unliked
     * response without refetching.
     */
    private long approvalCount = 0;
    private long clickTime;
    /**
     * Set when a response is handled, not when the request is sent; the 3000 ms throttle counts
     * from this time.
     */
    private long lastApprovalTime;
    /**
     * Becomes true after the first handled response and is never set back to false in this class,
     * so every later click is throttled.
     */
    private boolean approvalPending = false;

    /**
     * Stored by bindView. The loading helpers and the busy toast use it, so a like click needs a
     * prior bind with a non-null view and model.
     */
    private BrandDetailsTopView topView;

    @Override
    public void bindItem(ViewProvider provider, BaseModel itemDataModel) {
        bindView((BrandDetailsTopView)provider, (BrandDetailsBaseInfoDataModel)itemDataModel);
    }

    public void bindView(BrandDetailsTopView itemView, BrandDetailsBaseInfoDataModel itemModel) {

        if (itemModel != null) {

            // A null view returns before topView is replaced, so an earlier header stays in use.
            if(itemView == null){
                return;
            }

            topView = itemView;

            approvalCount = itemModel.getEnjoy();

            loadImage(itemView.getBgImage(), itemModel.getBackground());

            loadImage(itemView.getLogoImage(), itemModel.getLogo());

            itemView.getLogoImage().setOnClickListener(new IntroClickListener(this, itemView, itemModel));
            itemView.getBrandNameView().setText(itemModel.getBrandNameZh());

            final TextView approvalCountView = itemView.getApprovalCountView();

            final ImageView approvalImage = itemView.getApprovalImage();
            approvalImage.setSelected(itemModel.getbFavorite() == 1);

            // A bFavorite of 1 shows the liked icon; any other value shows the outline icon.
            if (itemModel.getbFavorite() == 1) {
                approvalImage.setImageResource(R.drawable.brand_selected_2x);
                approvalImage.setSelected(true);
            } else {
                approvalImage.setImageResource(R.drawable.brand_like);
                approvalImage.setSelected(false);
            }

            approvalImage.setOnClickListener(new ApprovalClickListener(this, itemView, approvalCountView, approvalImage, itemModel));

            approvalCountView.setText(ResourceUtils.getString(R.string.brand_details_approval_count,
                    new Object[]{approvalCount}));

        }
    }

    /**
     * A context that is not an Activity passes null, and the request's result is then applied
     * without an activity check.
     */
    void approveWithContext(Context context, TextView approvalCountView, ImageView approvalImage, String brandId) {
        Activity activity = null;

        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        approveBrand(approvalCountView, approvalImage, brandId, activity);
    }

    /**
     * GONE frees the icon's space for the progress bar; hideLoading reverses both changes.
     */
    private void showLoading(BrandDetailsTopView topView) {
        topView.getProgressBar().setVisibility(View.VISIBLE);
        topView.getApprovalImage().setVisibility(View.GONE);
    }

    private void hideLoading(BrandDetailsTopView topView) {
        topView.getProgressBar().setVisibility(View.GONE);
        topView.getApprovalImage().setVisibility(View.VISIBLE);

    }

    /**
     * 请求后台接口实现点赞或者取消点赞，两次请求间隔不足3秒时提示稍后再试
     */
    private void approveBrand(final TextView approvalCountView, final ImageView approvalImage, final String brandId,
                              final Activity activity) {
        // Example: if a response was handled at t=10000 ms, a click at 12500 shows the busy toast
        // and sends nothing. A click at 13000 sends, because 3000 is not below 3000. Before the
        // first response there is no throttle, but the icon is GONE while loading and cannot be
        // tapped.
        if (approvalPending) {
            clickTime = System.currentTimeMillis();
            if (clickTime - lastApprovalTime < 3000) {
                Toast.makeText(topView.getContext(), "系统忙，请过会儿再点我", Toast.LENGTH_SHORT).show();
            } else {
                showLoading(topView);
                // Only this path sets the icon enabled; the first-click path leaves it as it is.
                topView.getApprovalImage().setEnabled(true);
                requestApproval(approvalCountView, approvalImage, brandId, activity);
            }
        } else {
            showLoading(topView);
            requestApproval(approvalCountView, approvalImage, brandId, activity);
        }
    }

    private void requestApproval(final TextView approvalCountView, final ImageView approvalImage,
                                 final String brandId, final Activity activity) {
        // brandId is sent as the follow id, together with fixed type and source codes.
        new BrandFavoriteRequestBuilder().setFollowId(brandId).setFollowType("1").setFrom("2")
                .withDataCallback(new DataCallback() {

					@Override
					public void onDataCallback(Object data) {
						// The data is cast to BrandShopDataModel, so any other type throws
						// ClassCastException.
						handleApprovalResult((BrandShopDataModel) data);
					}

					public void handleApprovalResult(final BrandShopDataModel model) {
                        // Results are skipped while a known activity is finishing. Then the toast,
                        // tracking, timestamp and hideLoading are all skipped.
                        if (activity == null || !activity.isFinishing()) {
                            int status;

                            // A null isFollowed becomes -1. Otherwise the string is parsed with -1
                            // as the given fallback, so "1" gives 1.
                            if (model.getData().getIsFollowed() == null) {
                                status = -1;
                            } else {
                                status = PriceFormatUtils.toIntOrDefault(model.getData().getIsFollowed(), -1);
                            }

                            // The tip and the tracking run for every handled response, including
                            // status -1.
                            Toast.makeText(approvalImage.getContext(), model.getData().getTip(), Toast.LENGTH_SHORT).show();

                            BrandStatHelper.trackApproval(brandId);

                            lastApprovalTime = System.currentTimeMillis();
                            approvalPending = true;

                            // The loading state is hidden before the status check, so the icon
                            // reappears even when status -1 returns early.
                            hideLoading(topView);

                            // Status 1 shows the liked icon and adds one, and status 0 shows the
                            // outline icon and subtracts one. Status -1 stops before the text
                            // update. Any other value leaves the icon and the count as they are
                            // but rewrites the text.
                            if (status == 1) {
								// update UI
								approvalImage.setImageResource(R.drawable.brand_selected_2x);
                                approvalCount++;
                            } else if (status == 0) {
								// update UI
								approvalImage.setImageResource(R.drawable.brand_like);
                                approvalCount--;
                            } else if (status == -1) {
                                return;
                            }

                            // Update count text
                            approvalCountView.setText(ResourceUtils.getString(R.string.brand_details_approval_count,
                                    new Object[]{approvalCount}));
						}
					}

				}).build().execute();
	}
}
