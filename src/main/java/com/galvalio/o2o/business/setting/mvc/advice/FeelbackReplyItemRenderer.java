/*
 * Renders one entry of a feedback conversation, either the user's own message or a
 * customer-service reply. User entries take the avatar and nickname from the account managers and
 * may show a row of thumbnails built from a comma-separated picture string; reply entries use a
 * bundled avatar and name and never show pictures. Each thumbnail gets a ReplyPictureClickListener
 * carrying its index and the full picture string, so a tap opens the picture review screen at that
 * position.
 */
package com.galvalio.o2o.business.setting.mvc.advice;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.account.GalvalioAccountManager2;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.setting.model.FeelbackReplyItemModel;
import com.galvalio.o2o.business.setting.mvc.view.FeelbackDetailListItemView;
import com.galvalio.o2o.business.setting.picture.FeelbackTimeFormatter;
import com.mirero.mvc.BaseBinder;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ResourceUtils;

public class FeelbackReplyItemRenderer extends BaseBinder<FeelbackDetailListItemView, FeelbackReplyItemModel> {
    /**
     * Thumbnail width and height in dp; each thumbnail also gets a right margin of imageSpacing
     * dp.
     */
    private final int imageSize = 88;
    private final int imageSpacing = 10;

    @Override
    public void bind(FeelbackDetailListItemView listItemView, FeelbackReplyItemModel model) {
        if (listItemView == null || model == null) {
            return;
        }
        // A non-reply entry was written by the signed-in user, so the current account's portrait,
        // nickname and the entry's plaza name are shown.
        if (!model.isReply()) {
            String url = GalvalioAccountManager2.getInstance().getUserInfo().getHeadPortrait();
            listItemView.avatar.loadImage(url);
            listItemView.accountName.setText(WandaAccountManager.getInstance().getUserNick());
            listItemView.setPlazaText(model.getPlazeName());
        } else {
            listItemView.avatar.setImageResource(R.drawable.feelback_whale);
            listItemView.accountName.setText(ResourceUtils
                    .getString(R.string.setting_feelback_customer_service_name));
        }
        listItemView.timeText.setText(FeelbackTimeFormatter.formatFeedbackTime(model.getCreateTime()));
        listItemView.contentText.setText(model.getComment());
        // Replies and entries with no picture string clear and hide the thumbnail row, so no
        // thumbnails from an earlier bind stay visible.
        if (model.isReply() || TextUtils.isEmpty(model.getPics())) {
            listItemView.imagesLayout.removeAllViews();
            listItemView.imagesLayout.setVisibility(View.GONE);
            return;
        }
        showPictures(listItemView, model);
    }

    private void showPictures(FeelbackDetailListItemView listItemView, FeelbackReplyItemModel model) {
        String imageBlock = model.getPics();
        // Example: "a.jpg,,b.jpg" splits into three pieces; the empty middle one still gets an
        // ImageView without loading an image, so indexes stay aligned with the string. Trailing
        // empty pieces are dropped by split.
        String[] imageUrls = imageBlock.split(",");
        if (imageUrls == null || imageUrls.length == 0) {
            listItemView.imagesLayout.setVisibility(View.GONE);
            return;
        }

        // Old thumbnails are removed before adding, so rebinding does not stack images.
        listItemView.imagesLayout.removeAllViews();
        listItemView.imagesLayout.setVisibility(View.VISIBLE);

        for (int i = 0; i < imageUrls.length; i++) {
            GalvalioImageView imageView = new GalvalioImageView(AppContextHolder.getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dpToPx(
                    AppContextHolder.getContext(), imageSize), ScreenUtils.dpToPx(AppContextHolder.getContext(), imageSize));
            layoutParams.setMargins(0, 0, ScreenUtils.dpToPx(AppContextHolder.getContext(), imageSpacing), 0);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);
            imageView.setClickable(true);
            if (!TextUtils.isEmpty(imageUrls[i])) {
                imageView.loadImage(imageUrls[i]);
            }
            listItemView.imagesLayout.addView(imageView);
            // The whole picture string, not one URL, goes with index i so the review screen can
            // page through all the pictures.
            bindPictureClick(imageView, i, model.getPics());
        }

    }

    private void bindPictureClick(GalvalioImageView imageView, int index, String pics) {
        ReplyPictureClickListener listener = new ReplyPictureClickListener(this,index,pics);
        imageView.setOnClickListener(listener);
    }
}
