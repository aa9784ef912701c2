package com.galvalio.brand.brand.mvc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.galvalio.brand.brand.model.BrandDetailsMemberCardResultModel;
import com.galvalio.brand.brand.mvc.controller.BrandMemberInfoApplyController;
import com.galvalio.brand.brand.statistics.BrandColorUtils;
import com.galvalio.brand.brand.statistics.BrandStatHelper;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;

import java.util.List;

/**
 * Builds one entry row per item in the card's enter list. What a tap does depends on the item's
 * type.
 */
public class BrandMemberEnterContainer extends LinearLayout {

    String brandId;
    int itemCount;
    int activateType;
    /**
     * onEnterClicked fires on a member-centre (type 0) tap. onRefreshRequested fires after a card
     * application (type 6) becomes ready or its login succeeds.
     */
    public interface OnItemClickListener {
        public void onEnterClicked();
        public void onRefreshRequested();
    }
    OnItemClickListener itemClickListener;

    public BrandMemberEnterContainer(Context context) {
        super(context);
    }

    public BrandMemberEnterContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrandMemberEnterContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnItemClickListener(final OnItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    /**
     * A null model keeps the current rows. Otherwise every row is removed and rebuilt, and
     * itemCount restarts at 0.
     */
    public void bind(BrandDetailsMemberCardResultModel.MemberCardResultDataModel cardModel) {
        if (cardModel == null) {
            return;
        }
        removeAllViews();
        itemCount = 0;
        brandId = cardModel.getBrandId();
        activateType = cardModel.getActivateType();
        List<BrandDetailsMemberCardResultModel.MemberCardResultDataModel.EnterListItem> itemList = cardModel.getEnterList();
        if (itemList != null) {
            for (BrandDetailsMemberCardResultModel.MemberCardResultDataModel.EnterListItem item : itemList) {
                addEnterItem(item);
            }
        }
    }

    private void addEnterItem(final BrandDetailsMemberCardResultModel.MemberCardResultDataModel.EnterListItem item) {
        itemCount++;

        BrandMemberEntryItemView itemView = BrandMemberEntryItemView.inflate(this);
        itemView.setText(item.getTitle());
        // Types 3 and 4 show a value in place of the icon. The tap switch has no case for them, so
        // tapping does nothing.
        if (item.getType() == 3 || item.getType() == 4) {
            itemView.getListItemIcon().setVisibility(GONE);
            itemView.setValueText(item.getValue());
            itemView.setClickable(false);
        }
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Types without a case here, including 3 and 4, ignore taps.
                switch (item.getType()) {
                    case 0:   //会员中心
                        BrandStatHelper.trackMemberCardInfoButtonIndex(brandId, itemCount);
                        // The listener is optional. It is notified before the login check, so it
                        // runs whether or not the user is logged in.
                        if (itemClickListener != null) {
                            itemClickListener.onEnterClicked();
                        }
                        // The redirect url opens only for a logged-in user. Otherwise the login
                        // screen starts and the url is not opened.
                        if (WandaAccountManager.getInstance().isLogin()) {
                            BrandColorUtils.openImagePreviewWithAnim(v, item.getRedirectUrl(), false);
                        } else {
                            ServiceLocator.getService().getNavigator().startLogin(v.getContext());
                        }
                        break;
                    case 1: //会员权益
                        BrandStatHelper.trackMemberCardInfoRights(brandId);
                        BrandColorUtils.openBrandMemberRights(brandId);
                        break;
                    case 2: //适用门店
                        BrandStatHelper.trackMemberCardInfoStore(brandId);
                        BrandColorUtils.openBrandMemberApplyStoreList(brandId);
                        break;
                    case 5:  //卡券中心
                        BrandColorUtils.openBrandMemberCoupon(brandId);
                        break;
                    case 6:     //领取会员卡
                        // Each tap creates a new controller, using activateType from the last
                        // bind. Both callbacks ask the host to refresh so the card data is
                        // reloaded.
                        new BrandMemberInfoApplyController(new BrandMemberInfoApplyController.ApplyCallback() {
                            @Override
                            public void onApplyReady() {
                                // 刷新数据
                                if (itemClickListener != null) {
                                    itemClickListener.onRefreshRequested();
                                }
                            }

                            @Override
                            public void onLoginSuccess() {
                                // 刷新数据
                                if (itemClickListener != null) {
                                    itemClickListener.onRefreshRequested();
                                }
                            }
                        }).checkLoginAndApply(brandId, activateType);
                        break;
                }
            }
        });

        addView(itemView);
    }
}
