package com.galvalio.o2o.business.home2.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galvalio.basecore.base.activity.BaseActivity;
import com.galvalio.o2o.business.home2.fragment.PublishNotesFragment;
import com.galvalio.o2o.business.home2.fragment.PublishVideoFragment;
import com.galvalio.o2o.business.home2.fragment.base.BasePublishFragment;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.model.VideoDraftModel;
import com.galvalio.o2o.business.home2.util.DraftManager;
import com.galvalio.o2o.business.home2.widget.PublishSelectDialog;
import com.galvalio.o2o.db.AppDatabase;
import com.galvalio.o2o.db.entity.Draft;

import java.util.ArrayList;

/**
 * Writes a note (PublishNotesFragment, or PublishVideoFragment for a video) under a bar with a close and a publish button. The
 * note's pictures, title and text can be handed in ("images_key", "title_key", "content_key").
 * Leaving a note that has something in it keeps it as a draft, unless publishing has started.
 */
public class PublishNotesActivity extends BaseActivity {

    /** The bar at the top; a tap on it is handled by the fragment (it closes the keyboard). */
    public View statusBar;
    private BasePublishFragment fragment;
    private boolean saveDraftEnabled = true;
    /** The editor on screen, if any. */
    private static PublishNotesActivity current;

    public static void start(Context context) {
        open(context, new Intent(context, PublishNotesActivity.class));
    }

    /**
     * The publish buttons: on a screen they open the choice of a picture note, a video note or
     * the draft box (PublishSelectDialog); elsewhere the editor.
     */
    public static void launch(Context context) {
        if (context instanceof Activity) {
            PublishSelectDialog.open(((Activity) context).getFragmentManager());
        } else {
            start(context);
        }
    }

    /**
     * Opens the editor with a title and text filled in (e.g. a topic link).
     */
    public static void start(Context context, String title, String content) {
        Intent intent = new Intent(context, PublishNotesActivity.class);
        intent.putExtra("title_key", title);
        intent.putExtra("content_key", content);
        open(context, intent);
    }

    /**
     * Opens the editor with a text and title filled in, for the note blogId ("blog_id_key";
     * empty: a new note).
     */
    public static void launch(Context context, String content, String title, String blogId) {
        Intent intent = new Intent(context, PublishNotesActivity.class);
        intent.putExtra("content_key", content);
        intent.putExtra("title_key", title);
        if (blogId != null && blogId.length() > 0) {
            intent.putExtra("blog_id_key", blogId);
        }
        open(context, intent);
    }

    /**
     * Same as launch: the params are the note's text.
     */
    public static void launchWithParams(Context context, String params, String title, String blogId) {
        launch(context, params, title, blogId);
    }

    /**
     * Opens the editor on pictures picked and edited already.
     */
    public static void start(Context context, ArrayList<ImageWithTagsModel> images) {
        Intent intent = new Intent(context, PublishNotesActivity.class);
        intent.putExtra("images_key", images);
        open(context, intent);
    }

    /**
     * Opens the editor on a kept draft (a tap on its row in the draft box), under the draft's id
     * ("id_key"): a video draft as "draft", a picture note's pictures and fields by their keys.
     */
    public static void start(Context context, Draft draft) {
        Intent intent = new Intent(context, PublishNotesActivity.class);
        intent.putExtra("id_key", draft.getId().longValue());
        if (draft.getType() == 2) {
            VideoDraftModel video = new VideoDraftModel();
            video.setVideoPath(draft.getVideoPath());
            video.setCoverPath(draft.getCoverPath());
            video.setBlogId(draft.getBlogId());
            video.setTitle(draft.getTitle());
            video.setContent(draft.getContent());
            video.setLatitude(toDouble(draft.getLatitude()));
            video.setLongitude(toDouble(draft.getLongitude()));
            video.setLocation(draft.getLocation());
            video.setLocationAndLatLon(draft.getLocationAndLatLon());
            intent.putExtra("draft", video);
        } else {
            if (draft.getImageWithTagsModels() != null) {
                intent.putExtra("images_key", new ArrayList<ImageWithTagsModel>(draft.getImageWithTagsModels()));
            }
            intent.putExtra("blog_id_key", draft.getBlogId());
            intent.putExtra("title_key", draft.getTitle());
            intent.putExtra("content_key", draft.getContent());
            intent.putExtra("latitude", toDouble(draft.getLatitude()));
            intent.putExtra("longitude", toDouble(draft.getLongitude()));
            intent.putExtra("location_lat_lon_key", draft.getLocationAndLatLon());
            intent.putExtra("location_key", draft.getLocation());
        }
        open(context, intent);
    }

    /** A draft keeps its coordinates as text ("31.2"); none is 0. */
    private static double toDouble(String number) {
        return number == null || number.length() == 0 ? 0 : Double.parseDouble(number);
    }

    private static void open(Context context, Intent intent) {
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        current = this;
        initBaseViews();
        // A recorded clip ("video_key") or a video draft ("draft") opens the video note editor.
        Bundle extras = getIntent().getExtras();
        boolean video = extras != null && (extras.containsKey("video_key") || extras.containsKey("draft"));
        fragment = (BasePublishFragment) Fragment.instantiate(this, video ? PublishVideoFragment.class.getName()
                : PublishNotesFragment.class.getName(), extras);
        showFragment(fragment);
    }

    /**
     * The bar above the editor: close on the left, publish on the right.
     */
    @Override
    protected void onCreateFrame(LinearLayout root) {
        int padding = Math.round(12 * getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(this);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(padding, padding, padding, padding);
        bar.setBackgroundColor(Color.WHITE);

        ImageView closeButton = new ImageView(this);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setOnClickListener(new CloseClickListener());
        bar.addView(closeButton);

        View space = new View(this);
        bar.addView(space, new LinearLayout.LayoutParams(0, 1, 1));

        ImageView publishButton = new ImageView(this);
        publishButton.setImageResource(android.R.drawable.ic_menu_send);
        publishButton.setOnClickListener(new PublishNotesActivity$6(this));
        bar.addView(publishButton);

        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        statusBar = bar;
    }

    /**
     * Publishes the note being written.
     */
    void publish(boolean fromButton) {
        if (fragment != null) {
            fragment.publish();
        }
    }

    /**
     * Whether leaving the page keeps the note as a draft; publishing turns it off.
     */
    public void setSaveDraftEnabled(boolean enabled) {
        this.saveDraftEnabled = enabled;
    }

    /**
     * Same as setSaveDraftEnabled (the publish flow passes false when it starts).
     */
    public void setPublishing(boolean saveDraftEnabled) {
        setSaveDraftEnabled(saveDraftEnabled);
    }

    /**
     * Told when a note has been published: the open editor, if any, closes without keeping a
     * draft.
     */
    public static void notifyPublished() {
        PublishNotesActivity activity = current;
        if (activity != null && !activity.isFinishing()) {
            activity.setSaveDraftEnabled(false);
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // canSaveDraft is true for an empty note, which is not worth keeping.
        if (saveDraftEnabled && fragment != null && !fragment.canSaveDraft()
                && DraftManager.getCurrentDraft() != null) {
            AppDatabase.getDraftRepository().saveDraft(DraftManager.getCurrentDraft());
        }
        super.onBackPressed();
    }

    private class CloseClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }
}
