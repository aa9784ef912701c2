/*
 * Lists the locally saved drafts and lets the user republish one by tapping it, delete one by long
 * press, or delete several at once in edit mode. Drafts are read from the draft repository by
 * loadDrafts, which flags each draft whose id DraftManager holds as publishing. Three event-bus
 * subscriptions made in onInflated reload the list on publish results, video upload results and
 * draft updates, and onDestroy unregisters each one under its tag. Tapping a draft starts a
 * DraftPublisher whose PublishRequestBuilder uploads the draft's images one after another,
 * collects the returned file names, and then sends a note request. The result is posted on
 * publish_success_tag, and this fragment's own subscriber deletes the draft when the status is
 * 200. After every change, the empty view, edit button, count text and bottom bar are switched
 * together based on the list size.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import org.aspectj.lang.JoinPoint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.adapter.DraftListAdapter;
import com.galvalio.o2o.business.home2.api.PublishNoteRequest;
import com.galvalio.o2o.business.home2.api.UploadPictureRequest;
import com.galvalio.o2o.business.home2.decoration.DividerDecoration;
import com.galvalio.o2o.business.home2.dialog.DefaultDeleteDialog;
import com.galvalio.o2o.business.home2.model.ImageSelectionHolder;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.model.Img;
import com.galvalio.o2o.business.home2.model.PublishMediaItem;
import com.galvalio.o2o.business.home2.model.PublishNoteResult;
import com.galvalio.o2o.business.home2.model.PublishNoteResultModel;
import com.galvalio.o2o.business.home2.model.UploadImageModel;
import com.galvalio.o2o.business.home2.recordvideo.service.PublishVideoService;
import com.galvalio.o2o.business.home2.util.DraftManager;
import com.galvalio.o2o.business.home2.utils.PublishMediaUtils;
import com.galvalio.o2o.db.AppDatabase;
import com.galvalio.o2o.db.entity.Draft;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks for the back, edit, select-all and remove views that initViews wires up. Adapter
 * positions and the checked flag on each Draft are read against the drafts field.
 */
public class DraftListFragment extends AsyncLoadFragment implements View.OnClickListener {
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private DraftListAdapter adapter;
    /**
     * Holds the list last loaded or trimmed. The long-press delete indexes into it by adapter
     * position, and bulk remove walks its checked flags.
     */
    private List<Draft> drafts = new ArrayList<>();

    private ImageView backButton;
    private TextView draftNumText;
    private TextView editButton;
    private TextView selectAllText;
    private TextView removeText;
    private RelativeLayout emptyView;
    private LinearLayout bottomBar;

    /**
     * Set to -1 when no draft is awaiting deletion. It is set on long press and reset to -1 after
     * the dialog's delete runs.
     */
    private int selectedPosition = -1;
    /**
     * Mirrors the mode passed to adapter.setEditable2. The edit button toggles it, and
     * onDestroyView resets it to false.
     */
    private boolean editMode = false;
    /**
     * The subscriptions are kept in fields only so that onDestroy can hand each one back to the
     * EventBus under the same tag it was registered with.
     */
    private io.reactivex.Observable uploadResultSubscription;
    private io.reactivex.Observable publishSuccessSubscription;
    private io.reactivex.Observable updateDraftSubscription;

    /**
     * Left empty because the drafts are read directly from the database in onInflated.
     */
    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        // Must run first, because every step below touches the views it looks up.
        initViews(view);

        layoutManager = new LinearLayoutManager(view.getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The divider is then inset from the left by 25dp, converted to pixels for the current
        // screen.
        DividerDecoration divider = new DividerDecoration(getActivity(), 0, 2, getResources().getColor(R.color.fc_F2F2F2));
        divider.setLeftInset(ScreenUtils.dipToPx(25f));
        recyclerView.addItemDecoration(divider);
        adapter = new DraftListAdapter(getContext());
        // Starts in non-edit mode to match editMode's initial false.
        adapter.setEditable2(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Loaded only after the adapter is attached, so setDrafts below fills a list that is
        // already showing.
        drafts = loadDrafts();

        // With no drafts, the adapter is never given a list, and only the empty view is shown.
        if (drafts == null || drafts.size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.GONE);
            draftNumText.setVisibility(View.GONE);
        }else {
            emptyView.setVisibility(View.GONE);
            editButton.setVisibility(View.VISIBLE);
            draftNumText.setVisibility(View.VISIBLE);
            // The count is shown over a fixed 30. For example, 4 drafts show as (4/30).
            draftNumText.setText("(" + drafts.size() + "/30)");
            adapter.setDrafts(drafts);
            adapter.uncheckAll();
        }

        adapter.setLongClickListener(new DraftListAdapter.DraftLongClickListener() {
            @Override
            public void onDraftLongClick(View view, int position) {
                // remember the long-pressed draft for the delete dialog
                selectedPosition = position;
                DefaultDeleteDialog defaultDeleteDialog = new DefaultDeleteDialog(view.getContext());
                defaultDeleteDialog.setOnDeleteListener(new DefaultDeleteDialog.DeleteListener() {
                    @Override
                    public void onDelete() {
                        // The guard makes a repeated delete callback a no-op after
                        // selectedPosition has been reset to -1.
                        if (selectedPosition >= 0) {
                            // The database row is deleted using the id at selectedPosition before
                            // the list entry is removed, because removing first would shift a
                            // different draft into that index.
                            AppDatabase.getDraftRepository().deleteById(drafts.get(selectedPosition).getId());
                            drafts.remove(selectedPosition);
                            adapter.setDrafts(drafts);
                            adapter.uncheckAll();
                            if (drafts.size() == 0) {
                                draftNumText.setVisibility(View.GONE);
                                emptyView.setVisibility(View.VISIBLE);
                                editButton.setVisibility(View.GONE);
                                // The bottom bar is hidden only when the list becomes empty.
                                // Otherwise its visibility is left as it was.
                                bottomBar.setVisibility(View.GONE);
                            }else {
                                emptyView.setVisibility(View.GONE);
                                editButton.setVisibility(View.VISIBLE);
                                draftNumText.setVisibility(View.VISIBLE);
                                draftNumText.setText("(" + drafts.size() + "/30)");
                            }
                            selectedPosition = -1;
                        }

                    }
                });
                defaultDeleteDialog.setSize(0.0f, 0.6f);
            }
        });

        adapter.setClickListener(new DraftListAdapter.DraftClickListener() {
            @Override
            public void onDraftClick(Draft draft) {
                // Each tap builds a fresh publisher holding the tapped draft, so no upload state
                // carries over between taps.
                DraftPublisher publisher = new DraftPublisher();
                publisher.setDraft(draft);
                publisher.publish();
            }
        });

        adapter.setCheckedListener(new DraftListAdapter.CheckedListener() {

            @Override
            public void onDraftCheckedChanged() {
                // 0: none checked, 1: all checked, 2: some checked
                switch (adapter.getCheckedState()) {
                    // States 1 and 2 both make remove clickable with the active colour. Only state
                    // 0 greys it out, and only state 1 switches the select-all label to its cancel
                    // text.
                    case 1:
                        removeText.setBackgroundColor(getResources().getColor(R.color.home2_c10));
                        removeText.setClickable(true);
                        selectAllText.setText("取消");
                        break;
                    case 0:
                        removeText.setBackgroundColor(getResources().getColor(R.color.home2_c25));
                        removeText.setClickable(false);
                        selectAllText.setText("全选");
                        break;
                    case 2:
                        removeText.setBackgroundColor(getResources().getColor(R.color.home2_c10));
                        removeText.setClickable(true);
                        selectAllText.setText("全选");
                        break;
                }
            }
        });

        // Both success and failure arrive here: handlePublishResult posts a PublishNoteResult with
        // status 200 on success and 500 on failure.
        publishSuccessSubscription = EventBus.getInstance().register("publish_success_tag");
        publishSuccessSubscription.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        PublishNoteResult result = (PublishNoteResult) o;
                        // The id is cleared from DraftManager for any status so the draft stops
                        // showing as publishing. Only status 200 also deletes the row. For
                        // example, id 7 with status 500 keeps draft 7 but clears its mark.
                        DraftManager.removeDraftId(result.getId());
                        if (result.getStatus() == 200) {
                            long id = result.getId();
                            AppDatabase.getDraftRepository().deleteById(id);
                        }
                        // The list is reloaded rather than edited in place so that the publishing
                        // flags are recomputed from DraftManager's updated ids.
                        drafts = loadDrafts();
                        if (drafts == null || drafts.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            editButton.setVisibility(View.GONE);
                            draftNumText.setVisibility(View.GONE);
                            bottomBar.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            editButton.setVisibility(View.VISIBLE);
                            draftNumText.setVisibility(View.VISIBLE);
                            draftNumText.setText("(" + drafts.size() + "/30)");
                            adapter.setDrafts(drafts);
                            adapter.uncheckAll();
                        }
                    }
                });

        // Registered with the UploadResult class, and each event is cast to that type below.
        uploadResultSubscription = EventBus.getInstance().register("UPLOAD_RESULT", PublishVideoService.UploadResult.class);
        uploadResultSubscription.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        PublishVideoService.UploadResult result = (PublishVideoService.UploadResult) o;
                        // Statuses 17 and 34 leave the list untouched. Status 51 deletes the draft
                        // DraftManager reports as current and then falls into default. Every other
                        // status only clears the result's id and reloads.
                        switch (result.getStatus()) {
                            case 17:
                            case 34:
                                break;
                            case 51:
                                long drafId = DraftManager.getCurrentDraft().getId();
                                AppDatabase.getDraftRepository().deleteById(drafId);
                                // falls through to refresh the list
                            default:
                                DraftManager.removeDraftId(result.getId());
                                drafts = loadDrafts();
                                if (drafts == null || drafts.size() == 0) {
                                    emptyView.setVisibility(View.VISIBLE);
                                    editButton.setVisibility(View.GONE);
                                    draftNumText.setVisibility(View.GONE);
                                    bottomBar.setVisibility(View.GONE);
                                } else {
                                    emptyView.setVisibility(View.GONE);
                                    editButton.setVisibility(View.VISIBLE);
                                    draftNumText.setVisibility(View.VISIBLE);
                                    draftNumText.setText("(" + drafts.size() + "/30)");
                                    adapter.setDrafts(drafts);
                                    adapter.uncheckAll();
                                }
                                break;
                        }
                    }
                });

        // The event payload is ignored. Any post on this tag simply triggers a full reload.
        updateDraftSubscription = EventBus.getInstance().register("publish_note_event_update_draft");
        updateDraftSubscription.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        drafts = loadDrafts();
                        if (drafts == null || drafts.size() == 0) {
                            emptyView.setVisibility(View.VISIBLE);
                            editButton.setVisibility(View.GONE);
                            draftNumText.setVisibility(View.GONE);
                            bottomBar.setVisibility(View.GONE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                            editButton.setVisibility(View.VISIBLE);
                            draftNumText.setVisibility(View.VISIBLE);
                            draftNumText.setText("(" + drafts.size() + "/30)");
                            adapter.setDrafts(drafts);
                            adapter.uncheckAll();
                        }
                    }
                });
    }

    /**
     * Looks up every view and registers this fragment as the click listener for back, edit,
     * select-all and remove.
     */
    private void initViews(View view) {
        recyclerView = view.findViewById(R.id.recycler_view);
        backButton = view.findViewById(R.id.actionbar_back);
        backButton.setOnClickListener(this);
        draftNumText = view.findViewById(R.id.draft_num);
        editButton = view.findViewById(R.id.actionbar_edit);
        editButton.setOnClickListener(this);
        selectAllText = view.findViewById(R.id.tv_select_all);
        selectAllText.setOnClickListener(this);
        removeText = view.findViewById(R.id.tv_remove);
        // Remove starts disabled and is re-enabled by the checked listener once at least one draft
        // is checked.
        removeText.setClickable(false);
        removeText.setOnClickListener(this);
        emptyView = view.findViewById(R.id.rl_empty);
        bottomBar = view.findViewById(R.id.ll_bottom);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.home2_draft_list_fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.actionbar_back:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;
            case R.id.actionbar_edit:
                // Leaving edit mode keeps the checked flags and only hides the checkboxes and
                // bottom bar. Entering edit mode, in the else branch, clears every check first.
                if (editMode) {
                    editMode = false;
                    adapter.setEditable2(editMode);
                    adapter.notifyDataSetChanged();
                    editButton.setText("管理");
                    bottomBar.setVisibility(View.GONE);
                } else {
                    editMode = true;
                    adapter.setEditable2(editMode);
                    adapter.uncheckAll();
                    // Resets the remove button and select-all label to their nothing-checked look,
                    // because all drafts have just been unchecked.
                    removeText.setBackgroundColor(getResources().getColor(R.color.home2_c25));
                    removeText.setClickable(false);
                    selectAllText.setText("全选");
                    adapter.notifyDataSetChanged();
                    editButton.setText("完成");
                    bottomBar.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_select_all:
                // When all drafts are checked (state 1), this unchecks everything. When none or
                // only some are checked (states 0 or 2), it checks all of them.
                int checkedState = adapter.getCheckedState();
                if (checkedState == 1) {
                    adapter.uncheckAllAndRefresh();
                } else {
                    adapter.checkAll();
                }
                break;
            case R.id.tv_remove:
                // The checked ids are gathered first so the database gets a single batch delete.
                // The batch delete is skipped entirely when nothing is checked.
                List<Long> ids = new ArrayList<>();
                for (int i = 0; i < drafts.size(); i++) {
                    if (drafts.get(i).isChecked()) {
                        ids.add(drafts.get(i).getId());
                    }
                }
                if (ids.size() > 0) {
                    AppDatabase.getDraftRepository().deleteByIds(ids);
                }
                // Walks backwards so that each removal does not shift entries still to be visited.
                // For example, with [a,b,c] and b and c checked, i=2 removes c and i=1 removes b,
                // leaving [a]. A forward loop would skip the entry that slides into index 1.
                for (int i = drafts.size() - 1; i >= 0; i--) {
                    if (drafts.get(i).isChecked()) {
                        drafts.remove(i);
                    }
                }
                adapter.setDrafts(drafts);
                adapter.uncheckAll();
                // The remaining drafts are all unchecked, so remove goes back to disabled and the
                // label back to select-all.
                removeText.setBackgroundColor(getResources().getColor(R.color.home2_c25));
                removeText.setClickable(false);
                selectAllText.setText("全选");

                if (drafts.size() == 0) {
                    draftNumText.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    editButton.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                } else {
                    emptyView.setVisibility(View.GONE);
                    editButton.setVisibility(View.VISIBLE);
                    draftNumText.setVisibility(View.VISIBLE);
                    // Unlike the other refresh paths, this branch explicitly shows the bottom bar,
                    // because the user is still in edit mode after a bulk remove.
                    bottomBar.setVisibility(View.VISIBLE);
                    draftNumText.setText("(" + drafts.size() + "/30)");
                }

                break;
        }
    }

    /**
     * Reads every draft from the repository and flags as publishing each one whose id appears in
     * DraftManager's id list. For example, with ids [5, 9] and drafts 3 and 5, only draft 5 is
     * flagged.
     */
    private List<Draft> loadDrafts() {
        List<Draft> result = AppDatabase.getDraftRepository().queryAll(Draft.class);
        if (result != null && result.size() > 0) {
            for (int i = 0; i < result.size(); i++) {
                // The id list is fetched again on every comparison. When it is null or empty, the
                // flags are left exactly as loaded.
                if (DraftManager.getDraftIds() != null && DraftManager.getDraftIds().size() > 0) {
                    for (int j = 0; j < DraftManager.getDraftIds().size(); j++) {
                        if (result.get(i).getId().longValue() == DraftManager.getDraftIds().get(j)) {
                            result.get(i).setPublishing(true);
                        }
                    }
                }
            }
        }
        // The list is returned exactly as the repository gave it, so every caller checks for both
        // null and empty.
        return result;
    }

    @Override
    public void onDestroy() {
        // Each subscription is unregistered under the same tag it was registered with in
        // onInflated, before the base class tears down.
        EventBus.getInstance().unregister("UPLOAD_RESULT", uploadResultSubscription);
        EventBus.getInstance().unregister("publish_success_tag", publishSuccessSubscription);
        EventBus.getInstance().unregister("publish_note_event_update_draft", updateDraftSubscription);
        super.onDestroy();
    }

    /**
     * Inner class so that it can call the fragment's buildUploadImages and reach its views'
     * context. One instance serves a single tap.
     */
    class DraftPublisher {
        private Draft draft;

        public void setDraft(Draft draft) {
            this.draft = draft;
        }

        public void publish() {
            startUpload();
        }

        private void startUpload() {

            // Without a network, the failure is posted immediately with status 500. The draft id
            // is never added to DraftManager, so there is no publishing mark to clear.
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils2.show(R.string.app_wifi_isopen);
                EventBus.getInstance().post("publish_fail_tag", new PublishNoteResult(draft.getId(), 500, 2));
            } else {
                // Each image resolves to its cropped copy when one exists, otherwise to the
                // original, as buildUploadImages decides.
                List<UploadImageModel> uploadImages = buildUploadImages(draft);
                PublishRequestBuilder publishRequestBuilder = new PublishRequestBuilder()
                        .setDraftId(draft.getId())
                        .setBlogId(draft.getBlogId())
                        .setImages(uploadImages)
                        .setTitle(draft.getTitle())
                        .setContent(draft.getContent())
                        .setLocation(draft.getLocation())
                        .setLatitude(draft.getLatitude())
                        .setLongitude(draft.getLongitude());
                // Starts the chain: register the draft as publishing, upload the images one at a
                // time, then submit the note.
                publishRequestBuilder.execute();
            }
        }

        /**
         * Collects the draft's fields through chained setters, then execute drives the uploads and
         * the final note request, keeping the uploaded file names in its own list.
         */
        public class PublishRequestBuilder {
            private long draftId;
            private String blogId;
            List<UploadImageModel> images;
            /**
             * Server file names in upload order. It is per-builder, so each publish starts with an
             * empty list.
             */
            private ArrayList<String> uploadedUrls = new ArrayList<>();
            String title;
            String content;
            String location;
            private double longitude;
            private double latitude;

            public PublishRequestBuilder setDraftId(long draftId) {
                this.draftId = draftId;
                return this;
            }

            public PublishRequestBuilder setBlogId(String blogId) {
                this.blogId = blogId;
                return this;
            }

            public PublishRequestBuilder setImages(List<UploadImageModel> images) {
                this.images = images;
                return this;
            }

            public PublishRequestBuilder setTitle(String title) {
                this.title = title;
                return this;
            }

            public PublishRequestBuilder setContent(String content) {
                this.content = content;
                return this;
            }

            public PublishRequestBuilder setLocation(String location) {
                this.location = location;
                return this;
            }

            /**
             * A null or empty string leaves the coordinate at 0.0. Text that is not a number makes
             * Double.parseDouble throw NumberFormatException out of the builder chain.
             */
            public PublishRequestBuilder setLongitude(String longitude) {
                if (!TextUtils.isEmpty(longitude)) {
                    this.longitude = Double.parseDouble(longitude);
                }
                return this;
            }

            /**
             * Same rule as setLongitude: empty input keeps 0.0.
             */
            public PublishRequestBuilder setLatitude(String latitude) {
                if (!TextUtils.isEmpty(latitude)) {
                    this.latitude = Double.parseDouble(latitude);
                }
                return this;
            }

            public void execute() {
                // The id is added before the first upload so that any reload during the upload
                // flags this draft as publishing. It is removed on upload failure or by the
                // publish_success_tag subscriber.
                DraftManager.addDraftId(draftId);
                uploadImageAt(images, 0);
            }

            /**
             * Uploads one image, and its success callback recurses with the next index, so uploads
             * run strictly one after another. For example, with three images where the second has
             * no path: image 0 uploads, image 1 is skipped, image 2 uploads, then submitNote runs
             * with two names.
             */
            private void uploadImageAt(List<UploadImageModel> uploadImages, int position) {
                // An empty list, or an index past the end, means every image has been handled. A
                // draft with no images therefore submits immediately with no uploaded names.
                if (CollectionUtils.isEmpty(uploadImages) || position >= uploadImages.size()) {
                    //upload done
                    submitNote(uploadImages);
                    return;
                }
                final String filePath = uploadImages.get(position).getData();
                if (TextUtils.isEmpty(filePath)) {
                    //skip images without a path
                    uploadImageAt(uploadImages, position + 1);
                    return;
                }
                UploadPictureRequest request = new UploadPictureRequest(filePath);
                new WandaHttpResponseHandler(request, new BasicResponse.APIFinishCallback() {
                    @Override
                    public void OnRemoteApiFinish(BasicResponse response) {
                        // Every branch except success ends the chain, so submitNote is not called.
                        // A null response posts publish_fail_tag. A non-success response only
                        // shows its message and posts nothing. Both drop the draft id from
                        // DraftManager so its publishing mark clears.
                        if (response == null) {
                            ToastUtils2.show(ResourceUtils.getString(R.string.comment_upload_picture_failed, filePath));
                            DraftManager.removeDraftId(draftId);
                            EventBus.getInstance().post("publish_fail_tag", new PublishNoteResult(draftId, 500, 2));
                        } else if (ResponseUtils.isSuccess(response.status)) {
                            // On success, the response is the upload request's own response type,
                            // and its fileName is the value kept for the media list.
                            UploadPictureRequest.UploadResponse uploadResponse = (UploadPictureRequest.UploadResponse) response;
                            String fileName = uploadResponse.fileName;
                            uploadedUrls.add(fileName);
                            //upload next image file
                            uploadImageAt(uploadImages, position + 1);
                        } else {
                            ToastUtils2.show(response.msg);
                            DraftManager.removeDraftId(draftId);
                        }
                    }
                });
                // Executed only after the handler has been attached, so the callback above
                // receives the result.
                WandaRestClient.execute(request);


            }

            /**
             * Builds and sends the note request from the builder's fields. The collected file
             * names and the image models are combined into media items by PublishMediaUtils.
             */
            private void submitNote(List<UploadImageModel> uploadImageModels) {
                // The current account's user id is sent with the note.
                String userId = WandaAccountManager.getInstance().getUserId();
                ArrayList<PublishMediaItem> mediaList = PublishMediaUtils.buildPublishMediaItems(uploadedUrls, uploadImageModels);
                PublishNoteRequest request = new PublishNoteRequest();
                request.setBlogId(blogId);
                request.setUserId(userId)
                        .setTitle(title)
                        .setLongitude(longitude)
                        .setLatitude(latitude)
                        .setLocation(location)
                        .setMediaList(mediaList)
                        .setContent(content);
                request.setDataCallback(new DataCallback() {
                    @Override
                    public void onDataCallback(Object o) {
                        // The callback object is cast to the publish result model before it is
                        // handled.
                        handlePublishResult((PublishNoteResultModel) o);
                    }

                    public void handlePublishResult(PublishNoteResultModel result) {
                        // A null result and a nonzero status both post status 500 on
                        // publish_success_tag, so the subscriber clears the publishing mark but
                        // keeps the draft.
                        if (result == null) {
                            ToastUtils2.show(ResourceUtils.getString(R.string.text_publish_error));
                            EventBus.getInstance().post("publish_success_tag", new PublishNoteResult(draftId, 500, 2));
                        } else {
                            if (result.getStatus() != 0) {
                                ToastUtils2.show(result.getMessage());
                                EventBus.getInstance().post("publish_success_tag", new PublishNoteResult(draftId, 500, 2));
                            } else if (result != null && result.data != null) {
                                // Status 0 with data counts as success. The shared image selection
                                // is cleared, and status 200 is posted so that the subscriber
                                // deletes the draft row.
                                ImageSelectionHolder.imageViews.clear();
                                ToastUtils2.show(ResourceUtils.getString(R.string.text_publish_success));
                                EventBus.getInstance().post("publish_success_tag", new PublishNoteResult(draftId, 200, 2));
                                //删除裁剪后的文件
                                deleteCroppedFiles();

                            }
                        }
                    }
                });
                // The request is built and started only after the callback is attached.
                request.build().start();
            }

            /**
             * Runs on a new background thread and deletes each cropped image file of the published
             * draft, using the crop image's name as the file path.
             */
            private void deleteCroppedFiles() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        List<ImageWithTagsModel> imageWithTagsModels = draft.getImageWithTagsModels();
                        for (int i = 0; i < imageWithTagsModels.size(); i++) {
                            ImageWithTagsModel imageWithTagsModel = imageWithTagsModels.get(i);
                            // Images with no crop image, or with an empty name, are skipped, and
                            // files already gone are left alone.
                            if (imageWithTagsModel.getCropImg() != null && !TextUtils.isEmpty(imageWithTagsModel.getCropImg().getName())) {
                                File file = new File(imageWithTagsModel.getCropImg().getName());
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                        }
                    }
                }).start();
            }
        }


    }

    /**
     * Turns each image of the draft into an upload model in the same order. The cropped image and
     * its path are preferred over the original. For example, an image whose crop image has a name
     * uploads its crop data path, while one without a crop uploads its original data path.
     */
    private List<UploadImageModel> buildUploadImages(Draft draft) {
        List<UploadImageModel> uploadImageModelList = new ArrayList<>();
        List<ImageWithTagsModel> imageWithTagsModels = draft.getImageWithTagsModels();
        for (ImageWithTagsModel imageWithTagsModel : imageWithTagsModels) {
            String path;
            Img img;
            Img cropImg = imageWithTagsModel.getCropImg();
            UploadImageModel uploadImageModel = new UploadImageModel();
            // The crop is used only when its name is non-empty. Otherwise the original path and
            // image are used together, so the path and image always come from the same source.
            if (cropImg != null && !TextUtils.isEmpty(cropImg.getName())) {
                img = cropImg;
                path = imageWithTagsModel.getCropData();
            } else {
                path = imageWithTagsModel.getData();
                img = imageWithTagsModel.getImg();
            }
            uploadImageModel.setData(path);
            uploadImageModel.setImg(img);
            // Pins are copied from the source image whether or not the crop was chosen.
            uploadImageModel.setPins(imageWithTagsModel.getPins());
            uploadImageModelList.add(uploadImageModel);
        }

        return uploadImageModelList;
    }

    @Override
    public void onDestroyView() {
        // After the base teardown, edit mode is reset and the bottom bar hidden, so the fragment's
        // state goes back to non-edit mode.
        super.onDestroyView();
        editMode = false;
        adapter.setEditable2(editMode);
        adapter.notifyDataSetChanged();
        editButton.setText("管理");
        bottomBar.setVisibility(View.GONE);
    }

    // Same click body under the name its around-closure calls.
    static final void onClickBody(DraftListFragment listener, View v, JoinPoint joinPoint) {
        listener.onClick(v);
    }
}
