/*
 * Shows the create-poster and share-poster buttons. In onCreate it reads commentId, title,
 * content, md5 and a display flag from its arguments. The two listener classes read those
 * package-visible fields when tapped. The create button is hidden unless the display flag is true.
 */
package com.galvalio.o2o.business.home.fragment.photopaper;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.o2o.R;

public class CreatePosterFragment extends BaseFragment{
    private Button createPosterButton;
    private Button sharePosterButton;
    /**
     * These fields are package-visible so the listener classes can read them. The share listener
     * also overwrites title and content.
     */
    String commentId;
    String title;
    String content;
    private boolean displayPoster;
    String md5;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            displayPoster = getArguments().getBoolean("KEY_IS_DISPLAY_POSTER");
            commentId = getArguments().getString("KEY_COMMENT_ID");
            title = getArguments().getString("KEY_TITLE");
            content = getArguments().getString("KEY_CONTENT");
            md5 = getArguments().getString("KEY_MD5");
        }
    }

    @Override
    protected void onInflated(View container, Bundle savedInstanceState) {
        createPosterButton = (Button) container.findViewById(R.id.poster_create_btn);
        createPosterButton.setOnClickListener(new CreatePosterFragment$1(this));
        sharePosterButton = (Button) container.findViewById(R.id.poster_share_btn);
        sharePosterButton.setOnClickListener(new CreatePosterFragment$2(this));

        // Runs after both buttons are found. With no arguments, displayPoster stays false, so the
        // create button is hidden while the share button always stays visible.
        updatePosterButtonVisibility();
    }

    private void updatePosterButtonVisibility() {
        if(!displayPoster){
            createPosterButton.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_create_poster;
    }
}
