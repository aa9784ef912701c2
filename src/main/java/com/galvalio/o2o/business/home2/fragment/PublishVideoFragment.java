/*
 * Hosts the video-note publish screen. It adds a video cover view to the base publish layout,
 * fills it from either a saved draft or a passed-in video, and can later hand the note to a
 * background service. onInflated picks the source, with the "draft" argument winning over
 * "video_key". restoreDraft copies the draft into the base class's shared fields and text boxes,
 * and getDraft rebuilds a Draft from those fields plus the cover presenter's current note. publish
 * checks login, video, activity and Wi-Fi in turn, records the draft, packs the text into a
 * BasicNoteInfo parcel and starts PublishVideoService before finishing the activity.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.fragment.base.BasePublishFragment;
import com.galvalio.o2o.business.home2.model.VideoDraftModel;
import com.galvalio.o2o.business.home2.model.VideoNoteModel;
import com.galvalio.o2o.business.home2.util.DraftManager;
import com.galvalio.o2o.business.home2.videonote.VideoNoteViewHolder;
import com.galvalio.o2o.business.home2.view.VideoCover;
import com.galvalio.o2o.db.entity.Draft;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;

public class PublishVideoFragment extends BasePublishFragment {
    /**
     * Video that publish sends; it is set from the arguments, from a restored draft or from a
     * later intent, and its path is checked before publishing.
     */
    private VideoNoteModel videoModel;
    /**
     * Presenter bound to videoCover; getDraft reads the presenter's note, not videoModel.
     */
    private VideoNoteViewHolder coverPresenter;
    private boolean videoPathMissing;
    private VideoCover videoCover;

    public PublishVideoFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // The base class must inflate first, because restoreDraft below writes into contentView's
        // text fields.
        super.onInflated(contentView, savedInstanceState);

        // Finishes the recording activity through its static instance reference when one is set.
        if (com.galvalio.o2o.business.home2.recordvideo.activity.VideoRecordActivity.instance != null) {
            com.galvalio.o2o.business.home2.recordvideo.activity.VideoRecordActivity.instance.finish();
        }

        videoCover = VideoCover.inflate(getContext());
        coverPresenter = new VideoNoteViewHolder();


        this.contentView.getContainer().addView(videoCover);

        // A "draft" extra takes priority, and the raw "video_key" model is used only without it; a
        // "draft" value that is not a VideoDraftModel makes the cast in restoreDraft throw.
        if (getArguments().getSerializable("draft") != null) {
            restoreDraft(getArguments());
        } else {
            videoModel = (VideoNoteModel) getArguments().getSerializable("video_key");
        }

        if (videoModel == null || videoModel.getVideoPath() == null) {
            videoPathMissing = true;
        } else {
            videoPathMissing = false;
        }
        // Binding also runs with a null videoModel; publish catches that case later.
        coverPresenter.bind(videoCover, videoModel);
    }

    @Override
    public boolean canSaveDraft() {
        // Builds a fresh draft, which also replaces DraftManager's current draft, and reports
        // whether its title, content, cover path and video path are all empty.
        Draft draft = getDraft();
        return (TextUtils.isEmpty(draft.getTitle()) && TextUtils.isEmpty(draft.getContent())
                && TextUtils.isEmpty(draft.getCoverPath()) && TextUtils.isEmpty(draft.getVideoPath()));
    }

    @Override
    public Draft getDraft() {
        // Starts blank; when the presenter holds no note, this blank draft is what gets registered
        // and returned.
        Draft draft = new Draft();

        VideoNoteModel currentNote = coverPresenter.getNote();
        if (currentNote == null) {
            DraftManager.setCurrentDraft(draft);
            return draft;
        }
        // Text and location fields are copied only once the layout exists, but the video and cover
        // paths below are copied either way.
        if (contentView != null) {
            // Only a positive draftId, such as one restored from "id_key", is set; restoreDraft's
            // default of -1 leaves the id unset.
            if (draftId > 0) {
                draft.setId(draftId);
            }
            draft.setType(2);
            draft.setModifyTime(System.currentTimeMillis());
            // The blog id carries the base class's title field, and restoreDraft reads it back
            // into title.
            draft.setBlogId(title);
            // Coordinates are stored as text by concatenating with an empty string.
            draft.setLatitude(latitude + "");
            draft.setLongitude(longitude + "");
            draft.setLocation(address);
            draft.setLocationAndLatLon(this.location);
            draft.setTitle(contentView.getTitleText());
            draft.setContent(contentView.getTopicText());
            draft.setLocation(contentView.getLocationText());
        }
        // The paths come from the presenter's note, which onNewIntent keeps in step with
        // videoModel.
        draft.setVideoPath(currentNote.getVideoPath());
        draft.setCoverPath(currentNote.getVideoCoverPath());
        // Both return paths register the built draft with DraftManager.
        DraftManager.setCurrentDraft(draft);
        return draft;
    }

    /**
     * Rebuilds videoModel from the draft's video and cover paths and restores the shared base
     * fields. The draft's title goes into content and the title box, and the draft's content goes
     * into tags and the content box, matching how getDraft writes those two boxes.
     */
    private void restoreDraft(Bundle arguments) {
        if (arguments != null) {

            VideoDraftModel restoredVideoNote = (VideoDraftModel) arguments.getSerializable("draft");


            // A missing draft leaves videoModel null, which onInflated then treats as a missing
            // video path.
            if (restoredVideoNote == null) {
                return;
            }
            videoModel = new VideoNoteModel(restoredVideoNote.getVideoPath(), restoredVideoNote.getCoverPath());

            // Yields -1 when no "id_key" extra was passed, and getDraft then sets no id.
            draftId = arguments.getLong("id_key", -1);
            title = restoredVideoNote.getBlogId();
            content = restoredVideoNote.getTitle();
            tags = restoredVideoNote.getContent();
            latitude = restoredVideoNote.getLatitude();
            longitude = restoredVideoNote.getLongitude();
            location = restoredVideoNote.getLocationAndLatLon();
            address = restoredVideoNote.getLocation();

            // Empty values are skipped so the layout's own text and hints stay in place.
            if (!TextUtils.isEmpty(content)) {
                contentView.getEtTitle().setText(content);
            }
            if (!TextUtils.isEmpty(tags)) {
                contentView.getEtContent().setTextWithLink(tags);
            }
            if (!TextUtils.isEmpty(address)) {
                contentView.getUserAdressView().setText(address);
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Only an intent with extras holding a "video_key" model can replace the video; otherwise
        // the current one stays.
        if (intent == null || intent.getExtras() == null) {
            return;
        }

        VideoNoteModel video = (VideoNoteModel) intent.getExtras().getSerializable("video_key");
        if (video != null) {
            // Both videoModel and the presenter are updated so publish and getDraft see the same
            // video, and the empty state that publish may have shown is hidden.
            videoModel = video;
            coverPresenter.setNote(video);
            coverPresenter.showEmptyState(false);
        }
    }

    @Override
    public void publish() {
        // The checks return early in this order: login, video path, attached activity, Wi-Fi;
        // nothing is sent until all of them pass.
        if (!WandaAccountManager.getInstance().isLogin()) {
            ServiceLocator.getService().getNavigator().launchLogin(getContext());
            return;
        }

        if (videoModel == null || videoModel.getVideoPath() == null) {
            // Shows a toast and turns on the presenter's empty state when there is no video to
            // publish.
            ToastUtils2.showToast(R.string.home2_video_null);
            coverPresenter.showEmptyState(true);
            return;
        }

        if (getActivity() == null) {
            return;
        }
        if (!NetworkUtils.isWifiEnabled()) {
            ToastUtils2.showToast(R.string.app_wifi_isopen);
            return;
        }
        // Called for its side effect of registering the current draft with DraftManager; the
        // returned draft is dropped.
        getDraft();

        FragmentActivity activity = getActivity();
        if (activity instanceof com.galvalio.o2o.business.home2.activity.PublishNotesActivity) {
            ((com.galvalio.o2o.business.home2.activity.PublishNotesActivity) activity).setPublishing(false);
        }

        // The service gets the file paths as plain extras and the text and location as a parcel,
        // so these keys must match what the service reads.
        Intent intent = new Intent(getActivity(),
                com.galvalio.o2o.business.home2.recordvideo.service.PublishVideoService.class);
        intent.putExtra("FILE_PATH", videoModel.getVideoPath());
        intent.putExtra("COVER_PATH", videoModel.getVideoCoverPath());
        BasicNoteInfo info = new BasicNoteInfo();
        info.blogId = title;
        info.content = contentView.getTopicText();
        info.userId = WandaAccountManager.getInstance().getUserId();
        info.title = contentView.getTitleText();
        info.latitude = latitude;
        info.longitude = longitude;
        intent.putExtra("BASIC_NOTE_INFO", info);
        getActivity().startService(intent);

        // The activity finishes right after starting the service, without waiting for it.
        getActivity().finish();
    }

    /**
     * Parcelable bundle of the note's text, location and user id, passed to the publish service as
     * an intent extra.
     */
    public static class BasicNoteInfo implements Parcelable {
        public String blogId;
        public String content;
        public double latitude;
        public double longitude;
        public String userId;
        public String title;

        public BasicNoteInfo() {

        }

        /**
         * Reads the fields in the same order that writeToParcel writes them; changing one order
         * without the other mixes up the strings and doubles.
         */
        protected BasicNoteInfo(Parcel in) {
            blogId = in.readString();
            content = in.readString();
            latitude = in.readDouble();
            longitude = in.readDouble();
            userId = in.readString();
            title = in.readString();
        }

        public String getBlogId() {
            return blogId;
        }

        public String getContent() {
            return content;
        }

        public static Creator<BasicNoteInfo> getCREATOR() {
            return CREATOR;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getTitle() {
            return title;
        }

        public String getUserId() {
            return userId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(blogId);
            dest.writeString(content);
            dest.writeDouble(latitude);
            dest.writeDouble(longitude);
            dest.writeString(userId);
            dest.writeString(title);
        }

        /**
         * Android's Parcelable mechanism looks up this static CREATOR to rebuild a BasicNoteInfo
         * from an intent extra.
         */
        public static final Creator<BasicNoteInfo> CREATOR = new Creator<BasicNoteInfo>() {
            @Override
            public BasicNoteInfo createFromParcel(Parcel in) {
                return new BasicNoteInfo(in);
            }

            @Override
            public BasicNoteInfo[] newArray(int size) {
                return new BasicNoteInfo[size];
            }
        };
    }
}
