package com.galvalio.o2o.business.home.activity.photopaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home.fragment.photopaper.CreatePosterFragment;

/**
 * 生成海报: hosts CreatePosterFragment for a just published comment.
 */
public class CreatePosterActivity extends BaseActivity {

    public static void launch(Context context, boolean displayPoster, String commentId, String title,
                              String content, String md5) {
        Intent intent = new Intent(context, CreatePosterActivity.class);
        intent.putExtra("KEY_IS_DISPLAY_POSTER", displayPoster);
        intent.putExtra("KEY_COMMENT_ID", commentId);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_CONTENT", content);
        intent.putExtra("KEY_MD5", md5);
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFragment(Fragment.instantiate(this, CreatePosterFragment.class.getName(), getIntent().getExtras()));
    }
}
