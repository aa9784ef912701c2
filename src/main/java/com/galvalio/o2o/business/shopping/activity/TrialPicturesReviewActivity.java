package com.galvalio.o2o.business.shopping.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galvalio.o2o.business.mycomment.activity.PreviewActivity;
import com.galvalio.o2o.business.shopping.model.TrialPictureItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen review of the pictures added to a trial report, opened at the tapped one. It is the
 * picture preview in observe mode: its button only closes the review.
 */
public class TrialPicturesReviewActivity extends PreviewActivity {

    // the extras read by PreviewActivity
    private static final String EXTRA_MODE = "image-picker_preview-mode";
    private static final String EXTRA_PATHS = "image-picker_transfer-data_paths";
    private static final String EXTRA_POSITION = "image-picker_transfer-data_position";
    private static final String MODE_OBSERVE = "image-picker_mode-observe";

    public static void start(Context context, List<TrialPictureItemModel> pictures, int position) {
        ArrayList<String> paths = new ArrayList<String>();
        if (pictures != null) {
            for (TrialPictureItemModel picture : pictures) {
                paths.add(picture.getPath());
            }
        }
        Intent intent = new Intent(context, TrialPicturesReviewActivity.class);
        intent.putExtra(EXTRA_MODE, MODE_OBSERVE);
        intent.putStringArrayListExtra(EXTRA_PATHS, paths);
        intent.putExtra(EXTRA_POSITION, position);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
