/*
 * Lets the user compose a photo note (a drag-sortable grid of chosen images plus title, content
 * and location), then either record it as the current draft or publish it. The code treats
 * selectedImages as ending with one extra entry for the add tile, and every loop and
 * getImagesWithoutAddButton leave that entry out. When arguments arrive, each real image is
 * fetched again on a background thread, written as a WEBP file into the crop cache and swapped
 * into its entry. Grid taps are ignored while isSaved is true, and onCropCompleted clears it once
 * it has counted one result per image. Publishing checks login, photo count and text, then hands
 * the images to a PublishRequestBuilder, which uploads them one at a time, sends the note and
 * reports the outcome through EventCenter under "publish_success_tag".
 */
package com.galvalio.o2o.business.home2.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.galvalio.basecore.event.EventCenter;
import com.galvalio.basecore.util.ImageUtils;
import com.galvalio.basecore.util.ViewUtils;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.AlbumPickActivity;
import com.galvalio.o2o.business.home2.activity.PhotoEditActivity;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.adapter.PublishNotesPhotoAdapter;
import com.galvalio.o2o.business.home2.dialog.ImageActionDialog;
import com.galvalio.o2o.business.home2.fragment.base.BasePublishFragment;
import com.galvalio.o2o.business.home2.model.ImageSelectionHolder;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.model.Img;
import com.galvalio.o2o.business.home2.model.PublishMediaItem;
import com.galvalio.o2o.business.home2.model.PublishNoteResult;
import com.galvalio.o2o.business.home2.model.PublishNoteResultModel;
import com.galvalio.o2o.business.home2.model.UploadImageModel;
import com.galvalio.o2o.business.home2.api.PublishNoteRequest;
import com.galvalio.o2o.business.home2.api.UploadPictureRequest;
import com.galvalio.o2o.business.home2.util.CacheFileUtils;
import com.galvalio.o2o.business.home2.util.DraftManager;
import com.galvalio.o2o.business.home2.utils.HomeStatTracker2;
import com.galvalio.o2o.business.home2.utils.PublishMediaUtils;
import com.galvalio.o2o.business.home2.view.DragSortGridView;
import com.galvalio.o2o.db.entity.Draft;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class PublishNotesFragment extends BasePublishFragment {
    private PublishNotesPhotoAdapter imageAdapter;
    /**
     * Same order as the grid, with the add-tile entry last; filled from arguments by loadArguments
     * and changed in place by drags, deletes and crop results.
     */
    private ArrayList<ImageWithTagsModel> selectedImages;
    private DragSortGridView gridView;
    /**
     * Cleared before each publish; nothing else in this class reads it.
     */
    private ArrayList<String> uploadedPaths = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HomeStatTracker2.logPublishSwitch();
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        super.onInflated(contentView, savedInstanceState);
        imageAdapter = new PublishNotesPhotoAdapter(getActivity(), true);
        // Applies each drag to selectedImages as well, so later index-based lookups (delete, edit,
        // crop matching) still point at the image the user sees in that cell.
        imageAdapter.setMoveListener(new PublishNotesPhotoAdapter.OnItemMoveListener() {
            @Override
            public void onPhotoMoved(int from, int to) {
                if (selectedImages != null && selectedImages.size() > 0) {
                    // Removing first and then inserting at the target shifts the items in between
                    // by one. For example, moving from 0 to 2 in [a,b,c,add] gives [b,c,a,add].
                    ImageWithTagsModel fromModel = selectedImages.remove(from);
                    selectedImages.add(to, fromModel);
                }

            }
        });
        gridView = (DragSortGridView) ViewUtils.newInstance(getContext(), R.layout.publish_notes_dragsort_gridview);
        this.contentView.getContainer().addView(gridView);
        // A model value of 1 and four columns configure the library grid. The count of 1 set next
        // matches the single trailing add entry that this class strips elsewhere.
        gridView.setDragModel(1);
        gridView.setFootNoPositionChangeItemCount(1);
        gridView.setNumColumns(4);
        gridView.setAdapter(imageAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // While isSaved is true (set by arguments and cleared only after every crop
                // finishes), all taps on the grid are dropped.
                if (isSaved) {
                    return;
                }

                // The last adapter position is the add tile, so this branch opens the picker and
                // every other position acts on a real photo.
                if (position == imageAdapter.getCount() - 1) { // 添加照片
                    isEdited = true;
                    HomeStatTracker2.logPublishPhoto();
                    // getCount still includes the add tile, so a count of 9 (eight photos) opens
                    // the picker and a count of 10 shows the limit toast. The picker receives the
                    // current photos without the add entry.
                    if (imageAdapter.getCount() <= 9) {
                        AlbumPickActivity.start(getContext(), getImagesWithoutAddButton(selectedImages));
                    } else {
                        ToastUtils2.show(getString(R.string.image_picker_exceed_max_num));
                    }
                } else { // image action
                    ImageActionDialog dialog = new ImageActionDialog(view.getContext());
                    dialog.setListener(new ImageActionDialog.OnImageActionListener() {
                        @Override
                        public void onChoice(int id) {
                            switch (id) {
                                case 1: // 删除
                                    // Adapter position and list index are the same here because
                                    // the add entry sits after every photo.
                                    selectedImages.remove(position);
                                    imageAdapter.notifyDataSetChanged();
                                    break;
                                case 2: // 编辑图片
                                    isEdited = true;
                                    Intent intent = new Intent(getActivity(), PhotoEditActivity.class);
                                    ArrayList<String> imagePaths = new ArrayList<String>();
                                    for (ImageWithTagsModel selected : selectedImages) {
                                        imagePaths.add(selected.getData());
                                    }


                                    // The editor receives only real photos. Because the add entry
                                    // is last, the tapped position indexes that shorter list the
                                    // same way.
                                    intent.putExtra("images_key", getImagesWithoutAddButton(selectedImages));
                                    intent.putExtra("position_key", position);
                                    intent.putExtra("edit_key", true);
                                    startActivity(intent);
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
                    dialog.setSize(0, 0.9f);
                }
            }
        });

        loadArguments(getArguments());
    }

    @Override
    public void publish() {
        // With no content view nothing is checked or sent, but the send event below is still
        // logged.
        if (contentView != null) {
            if (!WandaAccountManager.getInstance().isLogin()) {
                // Returns before the send event is logged. Publishing resumes only when the user
                // taps publish again after logging in.
                ServiceLocator.getService().getNavigator().login(getContext());
                return;
            }

            if (!CollectionUtils.isEmpty(selectedImages)) {
                // A list of size 1 holds only the add entry, meaning no photo has been picked. A
                // null or empty list skips this check and is rejected later in submitPublish.
                if (selectedImages.size() <= 1) {
                    ToastUtils2.show(R.string.home2_selected_one_pic_least);
                    return;
                }
            }

            if (contentView.isTitleValid() && contentView.isContentValid()) {
                // Called for its side effect of storing the current note as DraftManager's current
                // draft before anything is sent. The returned Draft is discarded.
                getDraft();
                FragmentActivity activity = getActivity();
                if (activity instanceof PublishNotesActivity) {
                    ((PublishNotesActivity) activity).setSaveDraftEnabled(false);
                }

                // Logs how long the page has been open, in milliseconds since createTime.
                HomeStatTracker2.logPublishTimeOnPage(String.valueOf(System.currentTimeMillis() - createTime));
                submitPublish();
            }
        }
        HomeStatTracker2.logPublishSend();
    }


    /**
     * 加载参数
     */
    private void loadArguments(Bundle bundle) {
        if (bundle != null) {
            // Overwrites the list on every call, including from onNewIntent, so new extras replace
            // both the images and the editable fields.
            selectedImages = (ArrayList<ImageWithTagsModel>) bundle.get("images_key");
            // -1 marks a note that has no stored draft yet; getDraft assigns an id only when it is
            // positive. Missing coordinates read as 0.0.
            draftId = bundle.getLong("id_key", -1);
            blogId = bundle.getString("blog_id_key", blogId);
            title = bundle.getString("title_key");
            content = bundle.getString("content_key");
            // A true value blocks grid taps until the background crops triggered at the end of
            // this method have all reported back.
            isSaved = bundle.getBoolean("from_detail_edit_key", false);
            latitude = bundle.getDouble("latitude");
            longitude = bundle.getDouble("longitude");
            location = bundle.getString("location_lat_lon_key");
            address = bundle.getString("location_key");
        }

        if (!TextUtils.isEmpty(title)) {
            contentView.getEtTitle().setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            contentView.getEtContent().setTextWithLink(content);
        }

        if (!TextUtils.isEmpty(address)) {
            contentView.getUserAdressView().setText(address);
        }


        // The adapter gets the list itself rather than a copy, so the crop thread's later changes
        // to its entries show after notifyDataSetChanged.
        imageAdapter.setEditable(isSaved);
        imageAdapter.setItems(selectedImages);
        if (selectedImages != null && selectedImages.size() > 0) {
            // Starts one background fetch per real image; see showGpsDialog.
            showGpsDialog();
        }

    }

    /**
     * Gathers the names of the real images, sets the shared inputMode field to the screen width,
     * then starts a crop for each name using that image's stored height. Both values go into the
     * image URL built in cropImage.
     */
    private void showGpsDialog() {
        if (!CollectionUtils.isEmpty(selectedImages)) {
            List<String> imgs = new ArrayList<String>();
            final int length = selectedImages.size();
            // Stops before length - 1 so the trailing add entry is never fetched.
            for (int i = 0; i < length - 1; i++) {
                if (selectedImages.get(i) != null && selectedImages.get(i).getImg() != null) {

                    imgs.add(selectedImages.get(i).getImg().getName());
                }
            }
            inputMode = ScreenUtils.getScreenWidth(AppContextHolder.getContext());

            int imgSize = imgs.size();
            for (int i = 0; i < imgSize; i++) {
                if (selectedImages.get(i) != null && selectedImages.get(i).getImg() != null) {
                    cropImage(imgs.get(i), selectedImages.get(i).getImg().getHeight());
                }
            }
        }
    }

    private void cropImage(final String imgs, int inputMode2) {
        // The name and the two sizes are turned into a download URL, here at screen width by image
        // height.
        final String imageUrl = ImageUtils.convertImageMD5ToUrl(imgs, inputMode, inputMode2);
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs off the main thread because Glide's get() blocks until the bitmap is
                // loaded.
                try {
                    // load at original size
                    Bitmap bitmap = com.bumptech.glide.Glide.with(getActivity()).load(imageUrl)
                            .asBitmap()
                            .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                            .get();

                    // Every crop shares one "crop" folder under the cache dir, created on first
                    // use. Files are named after the source image name plus ".webp".
                    final String dir = CacheFileUtils.getCacheDirPath() + "/crop/";
                    File dirFile = new File(dir);
                    if (!dirFile.exists()) {
                        dirFile.mkdirs();
                    }
                    final String cropFile = dir + imgs + ".webp";
                    byte[] data;
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Quality 100 keeps the WEBP re-encode at the highest setting. The whole image
                    // is held in memory before writing.
                    bitmap.compress(Bitmap.CompressFormat.WEBP, 100, baos);
                    data = baos.toByteArray();
                    // The entry is renamed only when the file write succeeds. A failed load is
                    // still counted so editing unlocks, but a failed write leaves status short of
                    // the target, so editing stays locked.
                    if (CacheFileUtils.writeFile(data, cropFile)) {
                        int cropSize = selectedImages.size();
                        // The match runs by the original name over the real images only, and stops
                        // at the first hit. The entry's name, data and crop data all switch to the
                        // local file path that buildUploadImageModels and the grid use later.
                        for (int i = 0; i < cropSize - 1; i++) {

                            if (selectedImages.get(i) != null && selectedImages.get(i).getImg() != null) {
                                if (imgs.equals(selectedImages.get(i).getImg().getName())) {
                                    selectedImages.get(i).getImg().setName(cropFile);
                                    selectedImages.get(i).setData(cropFile);
                                    selectedImages.get(i).setCropData(cropFile);
                                    break;
                                }
                            }
                        }
                        onCropCompleted();
                    }
                } catch (final InterruptedException e) {
                    e.printStackTrace();
                    onCropCompleted();
                } catch (final ExecutionException e) {
                    e.printStackTrace();
                    onCropCompleted();
                }
            }
        });
        thread.start();
    }

    /**
     * Synchronized because each crop thread calls it, and status is a shared counter. The target
     * is the number of real images. For example, with three photos the list size is 4, and the
     * third call makes status 3 >= 3, which resets the counter, unlocks taps and refreshes the
     * grid on the UI thread.
     */
    private synchronized void onCropCompleted() {
        status++;
        if (status >= selectedImages.size() - 1) {
            status = 0;

            isSaved = false;
            imageAdapter.setEditable(isSaved);
            ToastUtils2.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    imageAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Extras in a new intent are loaded as if they were fresh arguments, which also starts a
        // new round of crops when images are present.
        super.onNewIntent(intent);
        if (intent != null && intent.getExtras() != null) {
            loadArguments(intent.getExtras());
        }
    }

    @Override
    public Draft getDraft() {
        // Builds a snapshot from the fields and the live views. If the content view is gone, an
        // empty Draft is still stored as current.
        Draft draft = new Draft();

        if (contentView != null) {
            // A new note keeps no id, while an existing draft keeps its id so saving replaces it.
            if (draftId > 0) {
                draft.setId(draftId);
            }
            draft.setType(1);
            draft.setModifyTime(System.currentTimeMillis());

            draft.setBlogId(blogId);
            draft.setLatitude(latitude + "");
            draft.setLongitude(longitude + "");
            // The stored address is overwritten a few lines below by the location text currently
            // shown in the view.
            draft.setLocation(address);
            draft.setLocationAndLatLon(location);

            draft.setTitle(contentView.getTitleText());
            draft.setContent(contentView.getTopicText());
            draft.setLocation(contentView.getLocationText());
            // Drafts store only the real images, not the add entry.
            draft.setImageWithTagsModels(getImagesWithoutAddButton(selectedImages));
        }
        DraftManager.setCurrentDraft(draft);
        return draft;
    }

    /**
     * @return true when the draft has no title, no content and no images
     */
    @Override
    public boolean canSaveDraft() {
        // Besides checking, this also makes a fresh snapshot the current draft in DraftManager.
        Draft draft = getDraft();
        return (TextUtils.isEmpty(draft.getTitle()) && TextUtils.isEmpty(draft.getContent()) && CollectionUtils.isEmpty(draft.getImageWithTagsModels()));
    }

    /**
     * 由于最后一张图片是"添加照片",所以滤
     */
    public ArrayList<ImageWithTagsModel> getImagesWithoutAddButton(ArrayList<ImageWithTagsModel> data) {
        // Returns a new list, so callers can change it without touching selectedImages. For
        // example, [a,b,add] becomes [a,b]; null, empty or single-entry input yields an empty
        // list.
        ArrayList<ImageWithTagsModel> images = new ArrayList<>();
        if (!CollectionUtils.isEmpty(data)) {
            for (int i = 0, count = data.size(); i < count - 1; i++) {
                images.add(data.get(i));
            }
        }
        return images;
    }


    /**
     * 提交发布
     */
    private void submitPublish() {
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.app_wifi_isopen);
            return;
        }

        // A null or empty list means nothing to upload. Otherwise the upload chain starts and the
        // activity finishes immediately; the result arrives later through toasts and EventCenter.
        if (CollectionUtils.isEmpty(selectedImages)) {
            ToastUtils2.show(R.string.text_choose_picture);
        } else {
            uploadedPaths.clear();
            List<UploadImageModel> imageArray = buildUploadImageModels();
            new PublishRequestBuilder()
                    .setBlogId(blogId)
                    .setImages(imageArray)
                    .setTitle(contentView.getTitleText())
                    .setContent(contentView.getTopicText())
                    .setLocation(contentView.getLocationText())
                    .setLatitude(latitude)
                    .setLongitude(longitude)
                    .publish();
            getActivity().finish();
        }
    }

    /**
     * For each real image, the crop version is preferred when its Img has a non-empty name;
     * otherwise the original data and Img are sent. Pins are carried over either way.
     */
    private List<UploadImageModel> buildUploadImageModels() {
        List<UploadImageModel> ret = new ArrayList<>();
        List<ImageWithTagsModel> selectedImagesWithoutAddButton = getImagesWithoutAddButton(selectedImages);
        for (ImageWithTagsModel m : selectedImagesWithoutAddButton) {
            String data;
            Img img;
            Img cropImg = m.getCropImg();
            UploadImageModel ret1 = new UploadImageModel();
            if (cropImg != null && !TextUtils.isEmpty(cropImg.getName())) {
                data = m.getCropData();
                img = cropImg;
            } else {
                data = m.getData();
                img = m.getImg();
            }
            ret1.setData(data);
            ret1.setImg(img);
            ret1.setPins(m.getPins());
            ret.add(ret1);
        }
        return ret;
    }

    /**
     * An inner class, so its callbacks can reach the fragment's selectedImages after the activity
     * has finished. Collects the note fields from the setters, then publish() runs the upload
     * chain.
     */
    public class PublishRequestBuilder {
        private String blogId;
        List<UploadImageModel> images;
        String title;
        String content;
        String location;
        private double longitude;
        private double latitude;
        /**
         * Receives one server file name per uploaded image, in upload order. Images with an empty
         * path add nothing, so this list can be shorter than images.
         */
        private ArrayList<String> uploadedUrls = new ArrayList<String>();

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

        public PublishRequestBuilder setLongitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public PublishRequestBuilder setLatitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public void publish() {
            // Posts a progress event before any network work so listeners know a publish has
            // started.
            EventCenter.getInstance().post(
                    "publish_success_tag",
                    new PublishNoteResult(0, 500, 3));

            uploadImages(images, 0);
        }

        /**
         * Uploads sequentially, with each success starting the next index. When the index passes
         * the end (or the list is empty), the note itself is sent. A null response or a failed
         * status shows a toast and ends the chain, so the note is never sent.
         */
        private void uploadImages(final List<UploadImageModel> images, final int index) {
            if (!CollectionUtils.isEmpty(images) && index < images.size()) {
                final String path = images.get(index).getData();
                if (TextUtils.isEmpty(path)) {
                    // An empty path is skipped without an upload, and the chain moves straight to
                    // the next image.
                    uploadImages(images, index + 1);
                } else {
                    UploadPictureRequest request = new UploadPictureRequest(path);
                    new WandaHttpResponseHandler(request, new BasicResponse.APIFinishCallback() {
                        @Override
                        public void OnRemoteApiFinish(BasicResponse response) {
                            if (response == null) {
                                ToastUtils2.show(AppContextHolder.getContext().getString(R.string.comment_upload_picture_failed, path));
                                return;
                            }

                            if (ResponseUtils.isSuccess(response.status)) {
                                UploadPictureRequest.UploadResponse upr = (UploadPictureRequest.UploadResponse) response;
                                // The server's file name is stored as the image URL for the media
                                // list.
                                String url = upr.fileName;

                                uploadedUrls.add(url);
                                uploadImages(images, index + 1);
                            } else {
                                ToastUtils2.show(response.msg);
                            }
                        }
                    });
                    WandaRestClient.execute(request);
                }
            } else {
                submitPublishRequest(images);
            }
        }

        private void submitPublishRequest(List<UploadImageModel> images) {
            String userId = WandaAccountManager.getInstance().getUserId();

            // Combines the uploaded names with the image models (tags and image info) into the
            // media list sent with the note.
            ArrayList<PublishMediaItem> mediaList = PublishMediaUtils.buildPublishMediaItems(uploadedUrls, images);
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
                public void onDataCallback(Object object) {
                    // The callback object is cast to PublishNoteResultModel. A null result is
                    // handled below as an error.
                    onPublishResult((PublishNoteResultModel) object);
                }
                public void onPublishResult(PublishNoteResultModel result) {
                    if (result == null) {
                        ToastUtils2.show(ResourceUtils.getString(R.string.text_publish_error));
                        EventCenter.getInstance().post(
                                "publish_success_tag",
                                new PublishNoteResult(0, 500, 1));
                    } else if (result.getStatus() == 0) {
                        // A zero status with null data shows nothing and posts no event.
                        if (result != null && result.data != null) {
                            // Clears the shared holder and deletes the local crop files only after
                            // a successful publish.
                            ImageSelectionHolder.imageViews.clear();
                            ToastUtils2.show(ResourceUtils.getString(R.string.text_publish_success));
                            EventCenter.getInstance().post(
                                    "publish_success_tag",
                                    new PublishNoteResult(0, 200, 1));
                            deleteCropFiles();
                        }
                    } else {
                        // A non-zero status shows the server's message and posts the same failure
                        // event as a null result.
                        ToastUtils2.show(result.getMessage());
                        EventCenter.getInstance().post(
                                "publish_success_tag",
                                new PublishNoteResult(0, 500, 1));
                    }

                }
            });

            request.build().start();

        }

        /**
         * 发布成功后删除系统自动生成的裁剪文件
         */
        private void deleteCropFiles() {
            // Runs on its own thread to keep file deletion off the caller's thread. It reads the
            // fragment's selectedImages at run time, and only entries whose crop Img has a
            // non-empty name are removed.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<ImageWithTagsModel> imgs =
                            getImagesWithoutAddButton(selectedImages);
                    for (int i = 0; i < imgs.size(); i++) {
                        ImageWithTagsModel mImage = imgs.get(i);
                        if (mImage.getCropImg() == null
                                || TextUtils.isEmpty(mImage.getCropImg().getName())) {
                            continue;
                        }
                        File imageFile = new File(mImage.getCropImg().getName());
                        if (imageFile.exists()) {
                            imageFile.delete();
                        }
                    }
                }
            }).start();
        }
    }
}
