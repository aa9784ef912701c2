package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.AlbumPickFragment;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;

import java.util.ArrayList;

/**
 * Picks the photos of a note from the album (AlbumPickFragment). Photos already chosen go to the
 * fragment under "selected_img".
 */
public class AlbumPickActivity extends BaseActivity {

    public static void start(Context context, ArrayList<ImageWithTagsModel> selectedImages) {
        Intent intent = new Intent(context, AlbumPickActivity.class);
        if (selectedImages != null) {
            intent.putExtra("selected_img", selectedImages);
        }
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens the album with nothing chosen yet.
     */
    public static void a(Context context) {
        start(context, null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, AlbumPickFragment.class.getName(),
                getIntent().getExtras()));
    }
}
