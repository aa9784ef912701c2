/*
 * Fills a live-stream card from its model and wires up its behaviour. bind sets texts and images,
 * attaches a listener that blurs the loaded cover into the card's blur background, shows the live
 * badge for status 1, rebuilds the tag labels and records an exposure. The click listener
 * RecommendLiveController$2 later calls buildPlayRoomUrl to form the play-room route. setLiveTags
 * turns a comma-separated tag string into label views.
 */
package com.galvalio.o2o.business.home.controller.recommend;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.controller.base.ItemBinder;
import com.galvalio.o2o.business.home.model.recommend.RecommendLiveItemModel;
import com.galvalio.o2o.business.home.utils.HomeTrackUtils;
import com.galvalio.o2o.business.home.view.LabelTextView;
import com.galvalio.o2o.business.home.view.recommend.RecommendLiveView;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ViewInflater;
import com.mirero.image.view.AsyncImageView;
import com.mirero.imageblur.DownsampleBlurHelper;

public class RecommendLiveController implements ItemBinder<RecommendLiveView, RecommendLiveItemModel> {

    /**
     * Both constants go straight to DownsampleBlurHelper.blurScaled as its radius and
     * down-sampling arguments.
     */
    private static final int RADIUS = 30;
    private static final int DOWN_SAMPLING = 20;

    @Override
    public void bind(final RecommendLiveView view, final RecommendLiveItemModel data) {
        if (data == null) {
            return;
        }
        view.getLiveTitle().setText(data.getLiveTitle());
        view.getLiveCover().loadImage(data.getLiveCover());
        // The blur is applied only once the cover bitmap arrives. A null blur result leaves the
        // previous background in place.
        view.getLiveCover().setImageLoadedListener(new AsyncImageView.ImageLoadedListener() {
            @Override
            public void onImageLoaded(AsyncImageView v, Bitmap b) {
                Bitmap bitmap = DownsampleBlurHelper.blurScaled(b,
                        RADIUS,
                        DOWN_SAMPLING);
                if (bitmap != null) {
                    BitmapDrawable drawable = new BitmapDrawable(AppContextHolder.getContext().getResources(), bitmap);
                    ViewInflater.setBackground(view.getLiveCoverBlur(), drawable);
                }
            }
        });
        view.getLiveAvatar().loadImage(data.getLiveAvatar());
        view.getLiveAnchorName().setText(data.getLiveAnchorName());
        // Appends the localized suffix to the raw count string, for example "120" followed by the
        // suffix.
        view.getLiveCount().setText(data.getLiveCount() + view.getResources().getString(R.string.recommend_live_count));
        view.getLiveLocation().setText(data.getLiveLocation());
        view.setOnClickListener(new RecommendLiveController$2(this, data));
        // Only status 1 shows the badge. Any other value sets GONE, so the badge takes no layout
        // space.
        if (data.getLiveStatus() == 1) {
            view.getLiveStatus().setVisibility(View.VISIBLE);
        } else {
            view.getLiveStatus().setVisibility(View.GONE);
        }
        setLiveTags(view, data.getLiveTags());
        HomeTrackUtils.trackDiscoverTvExposure("" + data.getAnchorId(), "" + data.getPosition());
    }

    @NonNull
    final String buildPlayRoomUrl(RecommendLiveItemModel data) {
        // falls back to 9999 when the live count is not a number
        long count = 9999;
        try {
            // Long.parseLong throws NumberFormatException for null too. So "1520" gives 1520,
            // while null, "" or "1.5k" keep 9999.
            count = Long.parseLong(data.getLiveCount());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // The room id and count are concatenated unencoded into the route query, together with
        // externalJump=1.
        return "wandaapp://app/LivePlayRoom?roomId=" + data.getRoomId() + "&roomPersonCount=" + count
                + "&externalJump=1";
    }

    /**
     * Always clears the container first, so re-binding never stacks labels, and null or empty tags
     * leave it empty. split drops trailing empty pieces: "hot,new" gives two labels, "a,,b" gives
     * three with a blank middle one, and "a,b," gives two.
     */
    public void setLiveTags(RecommendLiveView view, String tags) {
        view.getLiveLabelContainer().removeAllViews();
        if (!TextUtils.isEmpty(tags)) {
            String[] tagArray = tags.split(",");
            for (int i = 0; i < tagArray.length; i++) {
                LabelTextView textView = new LabelTextView(view.getContext());
                textView.setText(tagArray[i]);
                textView.setTextSize(10);
                textView.setLabelColor(view.getResources().getColor(R.color.recommend_tag_color));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Every label after the first gets a 5dp left margin to space the labels apart.
                if (i != 0) {
                    layoutParams.setMargins(ScreenUtils.dpToPx(5), 0, 0, 0);
                }
                view.getLiveLabelContainer().addView(textView, layoutParams);
            }
        }
    }
}
