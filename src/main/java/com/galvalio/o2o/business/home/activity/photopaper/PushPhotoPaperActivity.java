package com.galvalio.o2o.business.home.activity.photopaper;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.galvalio.basecore.base.activity.BaseTitleActivity;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home.fragment.photopaper.PushPhotoPaperFragment;

/**
 * 发布图文评论: hosts PushPhotoPaperFragment, whose send button sits on the right of the title
 * bar. The extras articleId, arti_title and topic_tag are passed to the fragment.
 */
public class PushPhotoPaperActivity extends BaseTitleActivity {

    /** Told once when a comment is published, then cleared by the fragment. */
    public static PublishListener publishListener;

    /** Told when the page that opened this screen should refresh its comments. */
    public static PhotoPaperCallback callback;

    public interface PublishListener {
        void onPublishSuccess();
    }

    public interface PhotoPaperCallback {
        void onResult();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A published comment is reported to the opening page through the callback.
        final PhotoPaperCallback resultCallback = callback;
        if (resultCallback != null) {
            publishListener = new PublishListener() {
                @Override
                public void onPublishSuccess() {
                    resultCallback.onResult();
                }
            };
        }
        showFragment(Fragment.instantiate(this, PushPhotoPaperFragment.class.getName(), getIntent().getExtras()));
    }

    @Override
    protected void addRightTitleView() {
        setRightTitleView(LayoutInflater.from(this).inflate(R.layout.home_send_view, null));
    }
}
