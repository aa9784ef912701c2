/*
 * Fragment that shows a loading view, requests a poster image for a comment id, and then shows the
 * poster with a share button. onInflated reads commentId and binds the views in the loading state;
 * onStartLoading sends the request, and a valid response sets posterUrl and switches to the
 * content state. ShareSegmentFragment$1 reads commentId and posterUrl directly, which is why both
 * fields are package-private.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.model.CreatePosterResponseModel;
import com.galvalio.o2o.business.home.request.CreatePosterRequest;
import com.mirero.rpc.http.callback.DataCallback;

public class ShareSegmentFragment extends AsyncLoadFragment {
    
    private GalvalioImageView posterImage;
    private Button shareButton;
    private LinearLayout loadingView;

    String commentId;

    String posterUrl;

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        loadArguments();
        bindViews(contentView);
    }

    private void loadArguments() {
        // Without arguments commentId stays null and the poster request is sent with a null id.
        if (null != getArguments()) {
            commentId = getArguments().getString("commentId");
        }
    }

    private void bindViews(View view) {
        loadingView = (LinearLayout) view.findViewById(R.id.ll_loading_view);
        posterImage = (GalvalioImageView) view.findViewById(R.id.poster_img);
        shareButton = (Button) view.findViewById(R.id.poster_share_btn);
        shareButton.setOnClickListener(new ShareSegmentFragment$1(this));

        // Starting in the loading state keeps the share button unclickable until posterUrl has
        // been set.
        setContentVisible(false);
    }

    /**
     * Toggles between exactly two states: the loading view alone, or the poster with its share
     * button.
     */
    private void setContentVisible(boolean isContentVisible) {
        if (isContentVisible) {
            loadingView.setVisibility(View.GONE);
            posterImage.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        } else {
            loadingView.setVisibility(View.VISIBLE);
            posterImage.setVisibility(View.GONE);
            shareButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_share_poster;
    }

    @Override
    protected void onStartLoading() {
        requestPoster();
    }

    private void requestPoster() {
        CreatePosterRequest requestSharePic = new CreatePosterRequest();
        requestSharePic.setRecommentId(commentId);
        requestSharePic.setDataCallback(new DataCallback<CreatePosterResponseModel>() {
            @Override
            public void onDataCallback(CreatePosterResponseModel model) {
                // Any failed check leaves the loading view showing with no retry; for example
                // status 500, or an empty image string, changes nothing.
                if (model != null && model.getStatus() == 200
                        && model.getData() != null && !TextUtils.isEmpty(model.getData().getImage())) {
                    posterUrl = model.getData().getImage();
                    posterImage.loadImage(posterUrl);
                    setContentVisible(true);
                }
            }
        });
        requestSharePic.build().start();
    }
}
