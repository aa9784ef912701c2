/*
 * IntentService that uploads a recorded video, then its cover image, and then publishes a note
 * that carries the video. For each intent, onHandleIntent loads the extras into fields and fetches
 * an upload token synchronously. It then posts START and starts the uploader, and blocks on
 * chainDone. The callbacks run the chain onward: onUploadComplete leads to uploadCover, then
 * publishNote, then handleResult. Every branch that ends the chain counts the latch down. Upload
 * progress goes out on EventBus "UPLOAD_RESULT", and the publish outcome goes out on
 * "publish_success_tag" with code 200 or 500.
 */
package com.galvalio.o2o.business.home2.recordvideo.service;

import android.app.IntentService;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.api.PublishNoteRequest;
import com.galvalio.o2o.business.home2.api.UploadPictureRequest;
import com.galvalio.o2o.business.home2.api.UploadVideoTokenRequest;
import com.galvalio.o2o.business.home2.fragment.PublishVideoFragment;
import com.galvalio.o2o.business.home2.model.PublishMediaItem;
import com.galvalio.o2o.business.home2.model.PublishNoteResult;
import com.galvalio.o2o.business.home2.model.PublishNoteResultModel;
import com.galvalio.o2o.business.home2.model.UploadVideoModel;
import com.galvalio.o2o.business.home2.model.UploadVideoTokenModel;
import com.galvalio.o2o.business.home2.recordvideo.files.RecordVideoFileUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.qiniu.pili.droid.shortvideo.PLShortVideoUploader;
import com.qiniu.pili.droid.shortvideo.PLUploadProgressListener;
import com.qiniu.pili.droid.shortvideo.PLUploadResultListener;
import com.qiniu.pili.droid.shortvideo.PLUploadSetting;
import com.mirero.base.config.AppContextHolder;
import com.mirero.base.http.BaseErrorCode;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;
import com.mirero.rpc.http.callback.HttpResponse;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

@NBSInstrumented
public class PublishVideoService extends IntentService {
    /**
     * Holds the COVER_PATH extra, or the path of a PNG frame taken from the video when that extra
     * is empty.
     */
    private String coverPath;
    private String filePath;
    private PublishVideoFragment.BasicNoteInfo noteInfo;
    private PLShortVideoUploader uploader;
    /**
     * Comes from the video_id extra and is -1 when absent. It is echoed in every UploadResult and
     * PublishNoteResult.
     */
    private long videoId = -1;
    /**
     * Comes from the video_type extra, default 1. When it is 1, publish failures also post an
     * upload ERROR event.
     */
    private int videoType = 1;
    /**
     * Holds the note's video: its URL is set after the upload, and uploadCover adds the cover size
     * and name.
     */
    private UploadVideoModel videoModel;
    /**
     * Counted down when the current video's upload and publish chain ends. onHandleIntent waits
     * on it, so the next intent cannot overwrite the fields that chain still reads.
     */
    private CountDownLatch chainDone;

    /**
     * Event payload on "UPLOAD_RESULT". percent is 0 at START, the uploader's value while
     * IN_PROCESS, 1 at COMPLETE and -1 at ERROR. filePath holds the local path at START and
     * COMPLETE, the upload key during progress, and the response text on failure.
     */
    public static class UploadResult implements Serializable {
        public static final int COMPLETE = 51;
        public static final int ERROR = 68;
        public static final int IN_PROCESS = 34;
        public static final int START = 17;
        private String filePath;
        private long id;
        private String key;
        private double percent;
        private int status;
        private int type;

        public String getFilePath() {
            return this.filePath;
        }

        public int getStatus() {
            return this.status;
        }

        public String getKey() {
            return this.key;
        }

        public double getPercent() {
            return this.percent;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setPercent(double percent) {
            this.percent = percent;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getId() {
            return this.id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getType() {
            return this.type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    public PublishVideoService() {
        super("PublishVideoService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The uploader and its listeners are built once per service instance and reused for every
        // intent.
        initUploader();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // These fields hold per-intent state that the upload and publish callbacks read later. The
        // previous intent's chain has ended by now, so its model is dropped too.
        this.videoModel = null;
        this.videoId = intent.getLongExtra("video_id", -1);
        this.videoType = intent.getIntExtra("video_type", 1);
        this.filePath = intent.getStringExtra("FILE_PATH");
        this.coverPath = resolveCoverPath(intent.getStringExtra("COVER_PATH"), intent.getStringExtra("FILE_PATH"));
        // This check runs after the cover is resolved, so an empty coverPath means the extra was
        // empty and frame extraction failed or had no video path.
        if (TextUtils.isEmpty(this.filePath) || TextUtils.isEmpty(this.coverPath)) {
            showErrorMessage(0);
            return;
        }
        this.noteInfo = (PublishVideoFragment.BasicNoteInfo) intent.getParcelableExtra("BASIC_NOTE_INFO");
        if (this.noteInfo == null) {
            showErrorMessage(4);
            return;
        }
        // Runs on the IntentService worker thread. A null response, result or data is reported as
        // error 1.
        HttpResponse<UploadVideoTokenModel> response = new UploadVideoTokenRequest().build().executeSync();
        if (response == null || response.getResult() == null || response.getResult().getData() == null) {
            showErrorMessage(1);
            return;
        }
        String uploadToken = response.getResult().getData().getUpToken();
        // An empty token shows error 2. A null uploader ends the intent silently, with no event
        // posted.
        if (TextUtils.isEmpty(uploadToken)) {
            showErrorMessage(2);
        } else if (this.uploader != null) {
            broadcastStart();
            // The latch is created before startUpload so that any callback counting it down finds
            // it already in place.
            this.chainDone = new CountDownLatch(1);
            this.uploader.startUpload(this.filePath, uploadToken);
            try {
                this.chainDone.await();
            } catch (InterruptedException e) {
                // On interrupt the flag is restored and the handler returns without waiting for
                // the chain.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Returns the supplied cover path when it is non-empty, otherwise a frame extracted from the
     * video. It returns null when both are empty or extraction fails.
     */
    private String resolveCoverPath(String coverPath, String videoPath) {
        if (!TextUtils.isEmpty(coverPath)) {
            return coverPath;
        }
        if (!TextUtils.isEmpty(videoPath)) {
            return extractVideoFrame(videoPath);
        }
        return null;
    }

    /**
     * getFrameAtTime with no argument lets the retriever pick a frame. Any exception, such as an
     * unreadable source, yields null.
     */
    private String extractVideoFrame(String path) {
        if (path == null) {
            return null;
        }
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(path);
            return saveBitmapAsPng(media.getFrameAtTime());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Writes the bitmap as a PNG at quality 100 to a new path from
     * RecordVideoFileUtils.newFramePath and returns that path. After a caught Exception the path
     * is still returned, and only a non-Exception Throwable propagates.
     */
    private String saveBitmapAsPng(Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        String coverPath = RecordVideoFileUtils.newFramePath();
        File file = new File(coverPath);
        FileOutputStream fos = null;
        try {
            file.createNewFile();
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            if (fos == null) {
                return coverPath;
            }
            try {
                fos.close();
                return coverPath;
            } catch (IOException e) {
                e.printStackTrace();
                return coverPath;
            }
        } catch (Exception e2) {
            e2.printStackTrace();
            if (fos == null) {
                return coverPath;
            }
            try {
                fos.close();
                return coverPath;
            } catch (IOException e3) {
                e3.printStackTrace();
                return coverPath;
            }
        } catch (Throwable th) {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
    }

    /**
     * Turns an internal code into a string resource and toasts it. Callers use 0 for a missing
     * path, 1 and 2 for token failures, 3 for a failed upload, 4 for missing note info and -1 from
     * publishNote. Unknown codes fall back to error_unknown.
     */
    private void showErrorMessage(int errorCode) {
        String message;
        switch (errorCode) {
            case -1:
                message = getResources().getString(R.string.error_unknown);
                break;
            case 0:
                message = getResources().getString(R.string.error_video_file_path_is_null);
                break;
            case 1:
                message = getResources().getString(R.string.error_get_upload_token);
                break;
            case 2:
                message = getResources().getString(R.string.error_upload_token_is_null);
                break;
            case 3:
                message = getResources().getString(R.string.error_upload_video);
                break;
            case 4:
                message = getResources().getString(R.string.error_note_info_is_null);
                break;
            default:
                message = getResources().getString(R.string.error_unknown);
                break;
        }
        ToastUtils2.show(message);
    }

    private void initUploader() {
        this.uploader = new PLShortVideoUploader(AppContextHolder.getContext(), new PLUploadSetting());
        this.uploader.setUploadProgressListener(new PLUploadProgressListener() {
            @Override
            public void onUploadProgress(String key, double percent) {
                PublishVideoService.this.onUploadProgress(key, percent);
            }
        });
        this.uploader.setUploadResultListener(new PLUploadResultListener() {
            @Override
            public void onUploadVideoFailed(int statusCode, String responseData) {
                // An upload failure ends the chain: a toast, then an ERROR event carrying the
                // response text, then the countdown.
                PublishVideoService.this.showErrorMessage(3);
                PublishVideoService.this.broadcastFailure(responseData);
                PublishVideoService.this.chainDone.countDown();
            }

            @Override
            public void onUploadVideoSuccess(JSONObject jsonObject) {
                // Only a non-empty "key" continues to onUploadComplete, which then owns the
                // countdown. A null object, or a missing or empty key, ends the chain here without
                // any COMPLETE event.
                if (jsonObject != null) {
                    try {
                        String key = jsonObject.getString("key");
                        if (!TextUtils.isEmpty(key)) {
                            PublishVideoService.this.onUploadComplete(key);
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                PublishVideoService.this.chainDone.countDown();
            }
        });
    }

    private void broadcastFailure(String filePath) {
        UploadResult uploadResult = new UploadResult();
        uploadResult.setFilePath(filePath);
        // ERROR events always carry percent -1 and status 68.
        uploadResult.setPercent(-1.0d);
        uploadResult.setStatus(68);
        uploadResult.setId(this.videoId);
        uploadResult.setType(this.videoType);
        EventBus.getInstance().post("UPLOAD_RESULT", uploadResult);
    }

    /**
     * Posts COMPLETE with the storage key, sets the video URL to a fixed prefix plus that key, and
     * then starts the cover upload.
     */
    private void onUploadComplete(String key) {
        UploadResult uploadResult = new UploadResult();
        uploadResult.setFilePath(this.filePath);
        uploadResult.setStatus(51);
        uploadResult.setKey(key);
        uploadResult.setPercent(1.0d);
        uploadResult.setId(this.videoId);
        uploadResult.setType(this.videoType);
        EventBus.getInstance().post("UPLOAD_RESULT", uploadResult);
        // The model is made once per intent; onHandleIntent drops the previous intent's.
        if (this.videoModel == null) {
            this.videoModel = new UploadVideoModel();
        }
        this.videoModel.setUrl("http://video.example/" + key);
        uploadCover();
    }

    private void onUploadProgress(String key, double percent) {
        UploadResult uploadResult = new UploadResult();
        // For progress events the uploader's key goes into filePath, not the local path.
        uploadResult.setFilePath(key);
        uploadResult.setPercent(percent);
        uploadResult.setStatus(34);
        uploadResult.setId(this.videoId);
        uploadResult.setType(this.videoType);
        EventBus.getInstance().post("UPLOAD_RESULT", uploadResult);
    }

    private void broadcastStart() {
        UploadResult uploadResult = new UploadResult();
        uploadResult.setFilePath(this.filePath);
        uploadResult.setPercent(0.0d);
        uploadResult.setStatus(17);
        uploadResult.setId(this.videoId);
        uploadResult.setType(this.videoType);
        EventBus.getInstance().post("UPLOAD_RESULT", uploadResult);
    }

    private void uploadCover() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the image header, so outWidth and outHeight give the cover size without
        // loading its pixels.
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(this.coverPath, options);
        // The size is recorded only when the model has no cover yet.
        if (this.videoModel != null && this.videoModel.getCover() == null) {
            UploadVideoModel.Cover cover = new UploadVideoModel.Cover();
            cover.setWidth(options.outWidth);
            cover.setHeight(options.outHeight);
            this.videoModel.setCover(cover);
        }
        UploadPictureRequest uploadRequest = new UploadPictureRequest(this.coverPath);
        // On success the callback continues to publishNote. On a null or failed response it toasts
        // and ends the chain.
        new WandaHttpResponseHandler(uploadRequest, new BasicResponse.APIFinishCallback() {
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                if (response == null) {
                    ToastUtils2.show(PublishVideoService.this.getString(R.string.comment_upload_picture_failed, new Object[]{PublishVideoService.this.coverPath}));
                    PublishVideoService.this.chainDone.countDown();
                } else if (ResponseUtils.isSuccess(response.status)) {
                    // A successful response for this request is cast to
                    // UploadPictureRequest.UploadResponse, and its fileName becomes the cover
                    // name.
                    String fileName = ((UploadPictureRequest.UploadResponse) response).fileName;
                    if (!(PublishVideoService.this.videoModel == null || PublishVideoService.this.videoModel.getCover() == null)) {
                        PublishVideoService.this.videoModel.getCover().setName(fileName);
                    }
                    PublishVideoService.this.publishNote();
                } else {
                    ToastUtils2.show(response.msg);
                    PublishVideoService.this.chainDone.countDown();
                }
            }
        });
        WandaRestClient.execute(uploadRequest);
    }

    private void publishNote() {
        // Without a model or note info the chain ends here with the generic code -1.
        if (this.videoModel == null || this.noteInfo == null) {
            showErrorMessage(-1);
            this.chainDone.countDown();
            return;
        }
        // The note carries a single media item of type "video" that wraps videoModel.
        ArrayList<PublishMediaItem> mediaList = new ArrayList();
        PublishMediaItem publishMediaItem = new PublishMediaItem();
        publishMediaItem.setType("video");
        publishMediaItem.setVideo(this.videoModel);
        mediaList.add(publishMediaItem);
        PublishNoteRequest request = new PublishNoteRequest();
        request.setBlogId(this.noteInfo.getBlogId()).setContent(this.noteInfo.getContent()).setLatitude(this.noteInfo.getLatitude()).setLongitude(this.noteInfo.getLongitude()).setTitle(this.noteInfo.getTitle()).setUserId(this.noteInfo.getUserId()).setMediaList(mediaList);
        request.setDataCallback(new DataCallback<PublishNoteResultModel>() {
            @Override
            public void onDataCallback(PublishNoteResultModel result) {
                handleResult(result);
            }

            @Override
            public void onFailCallback(BaseErrorCode error) {
                super.onFailCallback(error);
                // A failure posts code 500 on "publish_success_tag" despite the tag's name. Video
                // type 1 also gets an upload ERROR event.
                EventBus.getInstance().post("publish_success_tag", new PublishNoteResult(PublishVideoService.this.videoId, 500, PublishVideoService.this.videoType));
                if (PublishVideoService.this.videoType == 1) {
                    PublishVideoService.this.broadcastFailure(PublishVideoService.this.filePath);
                }
                PublishVideoService.this.chainDone.countDown();
            }

            public void handleResult(PublishNoteResultModel model) {
                if (model == null) {
                    ToastUtils2.show(ResourceUtils.getString(R.string.text_publish_error));
                    EventBus.getInstance().post("publish_success_tag", new PublishNoteResult(PublishVideoService.this.videoId, 500, PublishVideoService.this.videoType));
                } else if (model == null || !ResponseUtils.isSuccess(model.getStatus())) {
                    EventBus.getInstance().post("publish_success_tag", new PublishNoteResult(PublishVideoService.this.videoId, 500, PublishVideoService.this.videoType));
                    ToastUtils2.show(model.getMessage());
                    if (PublishVideoService.this.videoType == 1) {
                        PublishVideoService.this.broadcastFailure(PublishVideoService.this.filePath);
                    }
                } else {
                    ToastUtils2.show(model.getMessage());
                    PublishNotesActivity.notifyPublished();
                    // Code 200 is the only success signal on "publish_success_tag";
                    // PublishNotesActivity is notified first.
                    EventBus.getInstance().post("publish_success_tag", new PublishNoteResult(PublishVideoService.this.videoId, 200, PublishVideoService.this.videoType));
                }
                // Every handleResult branch and onFailCallback count down, so each publish outcome
                // releases onHandleIntent.
                PublishVideoService.this.chainDone.countDown();
            }
        });
        request.build().executeAsync();
    }
}
