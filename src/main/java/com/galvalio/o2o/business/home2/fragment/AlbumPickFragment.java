/*
 * Photo picker screen: a MediaStore loader lists images over 10 KB, newest first by date added,
 * into a grid and groups them by parent folder for a popup that switches the grid between folders.
 * The selection lives in two lists kept in step: selectedPaths, which drives the count and the
 * limit, and selectedImages, the models handed to the edit screen. Grid taps, event-bus messages
 * and camera results all change these lists, and the Done listener fills in missing models before
 * handing off to rotateImages, cropImagesToRatio and finishWithResults. onInflated must read the
 * arguments and config before building views, and onDestroyView removes the event-bus
 * subscription.
 */
package com.galvalio.o2o.business.home2.fragment;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.home2.activity.PhotoPreviewActivity;
import com.galvalio.o2o.business.home2.adapter.FolderListAdapter;
import com.galvalio.o2o.business.home2.adapter.ImageGridAdapter;
import com.galvalio.o2o.business.home2.config.PhotoPickConfig;
import com.galvalio.o2o.business.home2.model.FolderInfoModel;
import com.galvalio.o2o.business.home2.model.ImageInfoModel;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.model.Img;
import com.galvalio.o2o.business.home2.model.TextWithCode;
import com.galvalio.o2o.business.home2.model.TransportPhotoModel;
import com.galvalio.o2o.business.home2.util.CacheFileUtils;
import com.galvalio.o2o.business.home2.util.JsonUtils;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.squareup.picasso.Picasso;
import com.mirero.base.utils.ToastUtils2;

import io.reactivex.annotations.NonNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 照片选择界面
 */
@NBSInstrumented
public class AlbumPickFragment extends AsyncLoadFragment implements
        ImageGridAdapter.ItemClickListener {
    private static final String TAG = AlbumPickFragment.class.getSimpleName();
    /**
     * 视图区域
     */
    private TextView titleView;
    private TextView confirmButton;
    private TextView backButton;
    private GridView gridView;

    /**
     * Model数据
     */
    private ImageGridAdapter imageAdapter;
    private FolderListAdapter folderAdapter;
    private File cameraFile;
    /**
     * Intent for PhotoEditActivity, created by the Done listener; finishWithResults uses it, so it
     * is null until Done has been clicked with a selection.
     */
    Intent editIntent;
    /**
     * Observable from the event bus for "photo_pick_rxbus"; it is null after onDestroyView, which
     * is how onInflated knows to subscribe again.
     */
    private io.reactivex.Observable<String> pickSubscription;
    /**
     * Paths of the images passed in under "selected_img"; filled only while empty, so a second
     * inflation of the retained fragment does not add them to selectedPaths twice.
     */
    private ArrayList<String> initialPaths = new ArrayList();
    private PhotoPickConfig pickConfig;
    /**
     * Models sent to the edit screen under "images_key"; readArguments replaces this list with the
     * argument value, which is null when the key is absent.
     */
    ArrayList<ImageWithTagsModel> selectedImages = new ArrayList<>();
    /**
     * Paths of the chosen images; its size is the count on the confirm button and is compared with
     * getMaxImage before a path is added.
     */
    ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * Folders built from the first load that has rows; each holds its images and uses the first
     * qualifying image in cursor order as its cover.
     */
    private ArrayList<FolderInfoModel> folders = new ArrayList<>();
    /**
     * Images the grid currently shows; used for width and height lookups by path.
     */
    List<ImageInfoModel> currentImages = new ArrayList<>();
    /**
     * Same images as currentImages; this is the list given to the preview screen, which indexes it
     * by grid position minus the camera cell.
     */
    private List<ImageInfoModel> allImages = new ArrayList<>();
    /**
     * Becomes true after the first load with rows, after which later loads leave folders
     * untouched.
     */
    private boolean imagesLoaded = false;
    /**
     * Created on the first showFolderPopup call and reused afterwards; its content view is
     * replaced each time.
     */
    PopupWindow folderPopup;

    /**
     * 本地图片数据获取处理
     */
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {

        // loadImages reads columns by index (0, 1, 2, 4, 5, 6), so this order must not change; _ID
        // at index 3 is queried but not read.
        private final String[] projection = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT};

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            loadImages(loader, data);
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            // Loader 0 lists every external image by DATE_ADDED descending. Loader 1 keeps rows
            // whose DATA contains args "path" as a LIKE pattern, e.g. "%/DCIM/%". Any other id
            // gives no loader.
            if (id == 0) {
                return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, projection[2] + " DESC");
            } else if (id == 1) {
                return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, projection[0] + " like ?", new String[]{"%" + args.getString("path") + "%"}, projection[2] + " DESC");
            }

            return null;
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {

        }

        // A null or empty cursor changes nothing. Otherwise the grid, currentImages and allImages
        // are replaced by this result.
        public void loadImages(Loader<Cursor> loader, Cursor data) {
            if (data != null) {
                List<ImageInfoModel> images = new ArrayList<ImageInfoModel>();
                if (data.getCount() > 0) {
                    data.moveToFirst();

                    do {
                        String path = data.getString(data.getColumnIndexOrThrow(projection[0]));
                        String name = data.getString(data.getColumnIndexOrThrow(projection[1]));
                        long dateTime = data.getLong(data.getColumnIndexOrThrow(projection[2]));
                        int imgSize = data.getInt(data.getColumnIndexOrThrow(projection[4]));
                        int imgWidth = data.getInt(data.getColumnIndexOrThrow(projection[5]));
                        int imgHeight = data.getInt(data.getColumnIndexOrThrow(projection[6]));

                        // Images of 10 * 1024 = 10240 bytes or less are dropped from both the grid
                        // and the folders.
                        boolean sizeQualified = imgSize > 10 * 1024 ? true : false;
                        final ImageInfoModel imageInfoModel = new ImageInfoModel(path, name, dateTime, imgWidth, imgHeight);
                        if (sizeQualified) {
                            images.add(imageInfoModel);
                        }

                        // Folder grouping happens only on the first load with rows; the key is the
                        // image's parent directory, and with DESC ordering the first image met
                        // becomes the cover.
                        if (!imagesLoaded && sizeQualified) {
                            File folderFile = new File(path).getParentFile();
                            FolderInfoModel folder = new FolderInfoModel();
                            folder.name = folderFile.getName();
                            folder.path = folderFile.getAbsolutePath();
                            folder.cover = imageInfoModel;
                            // contains and indexOf rely on FolderInfoModel equality, tested with a
                            // probe object whose image list is still unset.
                            if (!folders.contains(folder)) {
                                List<ImageInfoModel> imagess = new ArrayList<ImageInfoModel>();
                                imagess.add(imageInfoModel);
                                folder.imageInfos = imagess;
                                folders.add(folder);
                            } else {
                                FolderInfoModel f = folders.get(folders.indexOf(folder));
                                f.imageInfos.add(imageInfoModel);
                            }
                        }
                    } while (data.moveToNext());

                    //取到全部图片并放到allIamges中
                    allImages.clear();
                    allImages.addAll(images);
                    // The adapter receives the images list itself, while allImages and
                    // currentImages are cleared and refilled with the same items.
                    imageAdapter.setImages(images);
                    if (currentImages != null || currentImages.size() > 0) {
                        currentImages.clear();
                        currentImages.addAll(images);
                    }
                    // Selection marks are applied again because the adapter has just been given a
                    // new list.
                    if (selectedPaths != null && selectedPaths.size() > 0) {
                        imageAdapter.selectByPaths(selectedPaths);
                    }
                    folderAdapter.setFolders(folders);

                    // Set only when the cursor had rows, so an empty first result still lets the
                    // next load build folders.
                    imagesLoaded = true;
                }
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The retained instance keeps its fields across configuration changes while the view is
        // rebuilt, which is why onInflated re-subscribes and readArguments guards against adding
        // paths twice.
        setRetainInstance(true);

        subscribePickEvents();
    }

    private void subscribePickEvents() {
        pickSubscription = EventBus.getInstance().register("photo_pick_rxbus", String.class);
        // Each message is a JSON string parsed into TextWithCode, whose text is an image path; the
        // consumer runs on the Android main thread.
        pickSubscription.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.functions.Consumer() {
            @Override
            public void accept(@NonNull Object o) throws Exception {
                @NonNull String s = (String) o;
                TextWithCode tag = JsonUtils.fromJson(TextWithCode.class, s);
                // Multi mode toggles the path as toggleImageSelection does, but at the limit the
                // message is ignored without a toast; single mode replaces the selection with this
                // one path.
                if (!pickConfig.isSingleMode()) {
                    if (selectedPaths.contains(tag.getText())) {
                        // 对于已经选中的进行取消选中操作
                        selectedPaths.remove(tag.getText());
                        confirmButton.setText(getString(R.string.home2_image_picker_button_ok, selectedPaths.size(), pickConfig.getMaxImage()));
                        updateCropList(2, tag.getText());
                    } else {
                        // 如果还能继续添加
                        if (pickConfig.getMaxImage() == selectedPaths.size()) {
                            return;
                        }

                        selectedPaths.add(tag.getText());
                        confirmButton.setText(getString(R.string.home2_image_picker_button_ok, selectedPaths.size(), pickConfig.getMaxImage()));
                        updateCropList(1, tag.getText());
                    }

                    // The grid mark is flipped after the lists change, with the image looked up
                    // through the adapter by path.
                    imageAdapter.toggleSelection(imageAdapter.findImageByPath(tag.getText()));
                } else {
                    selectedPaths.clear();
                    selectedPaths.add(tag.getText());
                    onSingleModeSelected();
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.album_pick_activity;
    }

    @Override
    protected void onStartLoading() {

    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Order matters: initViews reads selectedPaths for the button text and pickConfig for the
        // adapter, so the arguments and config are read first.
        readArguments();
        initConfig();
        initViews();
        initListeners();
        // After onDestroyView has nulled the subscription, a rebuilt view subscribes again here,
        // since onCreate does not run again for a retained fragment.
        if (pickSubscription == null) {
            subscribePickEvents();
        }
        // restartLoader rather than initLoader reruns the all-images query each time the view is
        // inflated.
        getActivity().getSupportLoaderManager().restartLoader(0, null, loaderCallbacks);
    }

    private void readArguments() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            selectedImages = (ArrayList<ImageWithTagsModel>) bundle.get("selected_img");
            //记录初始选中的路径
            if (selectedImages != null && selectedImages.size() > 0 && initialPaths.isEmpty()) {
                for (ImageWithTagsModel m : selectedImages) {
                    initialPaths.add(m.getData());
                }
                selectedPaths.addAll(initialPaths);
            }
        }
    }

    private void initConfig() {
        pickConfig = new PhotoPickConfig();
    }

    private void initViews() {
        titleView = (TextView) mContentView.findViewById(R.id.actionbar_title);
        Drawable drawable = getResources().getDrawable(R.drawable.home2_pop_picker_arrow);
        // setCompoundDrawables needs bounds set first; a left edge of 10 and a right edge at the
        // minimum width make the arrow span the minimum width minus 10 pixels.
        drawable.setBounds(10, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
        titleView.setCompoundDrawables(null, null, drawable, null);

        confirmButton = (TextView) mContentView.findViewById(R.id.button_complate);
        backButton = (TextView) mContentView.findViewById(R.id.btn_back);
        backButton.setOnClickListener(new AlbumPickFragment$5(this));

        gridView = (GridView) mContentView.findViewById(R.id.gv_list);
        confirmButton.setText(getString(R.string.home2_image_picker_button_ok, selectedPaths.size(), pickConfig.getMaxImage()));
        // With the camera cell shown, grid position 0 is the camera and image positions are
        // shifted up by one.
        imageAdapter = new ImageGridAdapter(getActivity(), pickConfig.isShowCamera(), pickConfig.isSingleMode());
        imageAdapter.setClickListener(this);
        imageAdapter.setMaxSelectable(pickConfig.getMaxImage());
        gridView.setAdapter(imageAdapter);
        folderAdapter = new FolderListAdapter(getActivity());
    }

    private void initListeners() {

        titleView.setOnClickListener(new AlbumPickFragment$6(this));

        confirmButton.setOnClickListener(new AlbumPickFragment$7(this));

        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                final Picasso picasso = Picasso.with(getActivity());
                // Picasso requests tagged with the activity pause during a fling and resume when
                // the grid is idle or dragged by touch.
                if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
                    picasso.resumeTag(getActivity());
                } else {
                    picasso.pauseTag(getActivity());
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });

        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            @TargetApi(16)
            public void onGlobalLayout() {
                int w = gridView.getWidth();
                int h = gridView.getHeight();
                final int desiredWidth = getResources().getDimensionPixelOffset(R.dimen.image_size);
                // Columns = width / image_size, then the spacing between them is taken out: w =
                // 1080, image_size 300 and space 6 give 3 columns of (1080 - 12) / 3 = 356 pixels.
                int columns = w / desiredWidth;
                final int columnWidth = (w - getResources().getDimensionPixelOffset(R.dimen.space_size) * (columns - 1)) / columns;
                imageAdapter.setImageSize(columnWidth);

                // The listener is removed after its first call, so the size is computed once,
                // using the API 16 method or the older one below it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                // The camera cell opens the camera unless selectedPaths already holds the maximum;
                // any other cell opens the preview.
                if (imageAdapter.isShowCamera() && position == 0) {
                    if (pickConfig.getMaxImage() == selectedPaths.size()) {
                        ToastUtils2.show(R.string.home2_image_picker_exceed_max_num);
                    } else {
                        openCamera();
                    }
                } else {
                    TransportPhotoModel selectedImgPath = new TransportPhotoModel();
                    // The preview position indexes allImages, so the camera cell is subtracted:
                    // grid position 5 with the camera shown becomes 4.
                    selectedImgPath.setPos(imageAdapter.isShowCamera() ? position - 1 : position);
                    selectedImgPath.setSelectedFolderImgs(allImages);
                    selectedImgPath.setSelectedImgsPath(selectedPaths);
                    PhotoPreviewActivity.startForResult(getActivity(), selectedImgPath, 300);
                }
                NBSEventTraceEngine.onItemClickExit();
            }
        });
    }

    final void finishWithResults() {
        // Runs after the background work, when the fragment may be detached; editIntent must
        // already have been set by the Done listener.
        if (isAdded()) {
            editIntent.putExtra("images_key", selectedImages);
            startActivity(editIntent);
            getActivity().finish();
        }
    }

    /**
     * Exact match on getData; a null or empty list gives false.
     */
    final boolean containsImage(String path) {
        if (selectedImages == null || selectedImages.size() == 0) {
            return false;
        }
        for (ImageWithTagsModel tag : selectedImages) {
            if (tag.getData().equals(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Trims the longer side of each crop Img to at most 4:3 of the shorter one: 1080 x 1920
     * becomes 1080 x 1440 (round(1080 * 4 / 3)), 1920 x 1080 becomes 1440 x 1080, and 1080 x 1200
     * or a square is left as is. It reads getCropImg, which rotateImages sets, so it must run
     * after it.
     */
    final void cropImagesToRatio() {
        for (int i = 0; i < selectedImages.size(); i++) {
            int w = selectedImages.get(i).getCropImg().getWidth();
            int h = selectedImages.get(i).getCropImg().getHeight();
            if (w == h) {
                continue;
            }
            if (w < h) {
                int _h = Math.round(w * (4f / 3));
                if (_h < h) {
                    cropAndSave(i, w, _h);
                }
            } else {
                int _w = Math.round(h * (4f / 3));
                if (_w < w) {
                    cropAndSave(i, _w, h);
                }
            }
        }
    }

    /**
     * Decodes the file at getData(), turned by its EXIF rotation, and takes the middle w x h
     * region. When the width is kept the
     * offset is vertical, otherwise horizontal. Example: a 1080 x 1920 source cut to 1080 x 1440
     * gives anchorY = (1920 - 1080 * 1440 / 1080) / 2 = 240.
     */
    private String cropAndSave(int pos, int w, int h) {
        float anchorX = 0;
        float anchorY = 0;

        String path = selectedImages.get(pos).getData();
        int srcWidth = selectedImages.get(pos).getCropImg().getWidth();
        int srcHeight = selectedImages.get(pos).getCropImg().getHeight();
        Bitmap decoded = NBSBitmapFactoryInstrumentation.decodeFile(path);
        // The original file at getData is decoded and turned again by its EXIF rotation, so the
        // crop matches the orientation that rotateAndSave recorded in the crop Img.
        Bitmap src = needsRotation(path) ? CacheFileUtils.rotateBitmap(decoded, CacheFileUtils.getExifRotation(path)) : decoded;
        if (w == srcWidth) {
            anchorY = Math.abs((srcHeight - (float) srcWidth * h / w) / 2);
        } else {
            anchorX = Math.abs((srcWidth - (float) srcHeight * w / h) / 2);
        }
        Bitmap crop = Bitmap.createBitmap(src, (int) anchorX, (int) anchorY, w, h);
        // The decoded bitmap is recycled separately only when rotation produced a different
        // bitmap.
        src.recycle();
        if (decoded != src) {
            decoded.recycle();
        }
        String dir = CacheFileUtils.getExternalFilesDirPath() + "/crop/";
        File directory = new File(dir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String name = CacheFileUtils.getFileNameWithoutExtension(path);
        String fileName = CacheFileUtils.getFileName(path);
        if (name != null) {
            // The output name gets a suffix, e.g. IMG_1.jpg becomes IMG_1_precrop.jpg in the crop
            // directory, and the file is written as JPEG at quality 100.
            path = dir + fileName.replace(name, name + "_precrop");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            crop.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            try {
                // The entry's crop Img and cropData change only when the file is saved; the
                // returned path is the intended output path either way, or the original path when
                // no name could be read.
                if (CacheFileUtils.saveBytes(baos.toByteArray(), path)) {
                    selectedImages.get(pos).getCropImg().setName(path);
                    selectedImages.get(pos).getCropImg().setWidth(w);
                    selectedImages.get(pos).getCropImg().setHeight(h);
                    selectedImages.get(pos).setCropData(path);
                }
            } finally {
                // The crop is recycled even when saving throws.
                crop.recycle();
            }
        }
        return path;
    }

    /**
     * Runs rotateAndSave for each selected entry in order, using the width and height of its Img.
     */
    final void rotateImages() {
        for (int i = 0; i < selectedImages.size(); i++) {
            int w = selectedImages.get(i).getImg().getWidth();
            int h = selectedImages.get(i).getImg().getHeight();
            rotateAndSave(selectedImages.get(i).getData(), w, h, i);
        }
    }

    private String rotateAndSave(String path, int w, int h, int pos) {
        Img img = new Img();
        // Without EXIF rotation, the original path and size are recorded as the crop and null is
        // returned.
        if (!needsRotation(path)) {
            img.setHeight(h);
            img.setWidth(w);
            img.setName(path);
            selectedImages.get(pos).setCropImg(img);
            selectedImages.get(pos).setCropData(path);
            return null;
        }
        Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeFile(path);
        int rotateDegree = CacheFileUtils.getExifRotation(path);
        // A quarter turn swaps the sides: an Img of 4000 x 3000 with 90 degrees gets a crop Img of
        // 3000 x 4000.
        switch (rotateDegree) {
            case 90:
            case 270:
                img.setHeight(w);
                img.setWidth(h);
                break;
            case 0:
            case 180:
            default:
                img.setHeight(h);
                img.setWidth(w);
                break;
        }
        Bitmap rotate = CacheFileUtils.rotateBitmap(bitmap, rotateDegree);
        String dir = CacheFileUtils.getExternalFilesDirPath() + "/crop/";
        File directory = new File(dir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        String name = CacheFileUtils.getFileNameWithoutExtension(path);
        String fileName = CacheFileUtils.getFileName(path);
        if (name != null) {
            // The rotated copy is saved as name_rotate in the crop directory; only on success do
            // the crop Img, cropData and the returned path switch to it.
            String rotatedPath = dir + fileName.replace(name, name + "_rotate");
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            rotate.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            try {
                if (CacheFileUtils.saveBytes(baos.toByteArray(), rotatedPath)) {
                    img.setName(rotatedPath);
                    selectedImages.get(pos).setCropImg(img);
                    selectedImages.get(pos).setCropData(rotatedPath);
                    path = rotatedPath;
                }
            } finally {
                bitmap.recycle();
                rotate.recycle();
            }
        }
        return path;
    }

    /**
     * Only 90, 180 and 270 count; any other EXIF value, 0 included, means no rotation.
     */
    private boolean needsRotation(String data) {
        switch (CacheFileUtils.getExifRotation(data)) {
            case 90:
            case 180:
            case 270:
                return true;
            default:
                return false;
        }
    }

    @Override
    public void onItemClick2(int position, View v, ImageInfoModel imageModel) {
        if (imageAdapter.isShowCamera() && position == 0) {
            if (pickConfig.getMaxImage() == selectedPaths.size()) {
                ToastUtils2.show(R.string.home2_image_picker_exceed_max_num);
            } else {
                openCamera();
            }
        } else {
            toggleImageSelection(imageModel);
        }
    }

    //打开系统相机拍照功能
    private void openCamera() {
        Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        // The captured photo is written to a new file from CacheFileUtils, and request code 100
        // ties the result back to onActivityResult; with no camera app a toast is shown.
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            cameraFile = CacheFileUtils.createImageFile(getActivity());
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(cameraIntent, 100);
        } else {
            ToastUtils2.show(R.string.no_system_camera);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                if (cameraFile != null) {
                    // The photo is inserted into MediaStore with its measured width and height so
                    // that later loader queries list it.
                    int[] sizes = CacheFileUtils.getImageSize(Uri.fromFile(cameraFile).getPath());
                    ContentValues values = new ContentValues(7);
                    values.put(MediaStore.Images.ImageColumns.TITLE, System.currentTimeMillis());
                    values.put(MediaStore.Images.ImageColumns.DISPLAY_NAME, "");
                    values.put(MediaStore.Images.ImageColumns.DATE_TAKEN, "");
                    values.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
                    values.put(MediaStore.Images.ImageColumns.ORIENTATION, 0);
                    values.put(MediaStore.Images.ImageColumns.DATA, cameraFile.getPath());
                    values.put(MediaStore.Images.ImageColumns.SIZE, cameraFile.length());
                    values.put(MediaStore.Images.ImageColumns.WIDTH, sizes[0]);
                    values.put(MediaStore.Images.ImageColumns.HEIGHT, sizes[1]);
                    getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    if (pickConfig.isSingleMode()) {
                        selectedPaths.clear();
                        selectedPaths.add(cameraFile.getPath());
                        onSingleModeSelected();
                    } else {
                        // Multi mode adds the path without checking the limit here; the camera is
                        // only opened while below the limit.
                        selectedPaths.add(cameraFile.getPath());
                        updateCropList(1, cameraFile.getPath());
                        confirmButton.setText(getString(R.string.home2_image_picker_button_ok, selectedPaths.size(), pickConfig.getMaxImage()));
                    }
                }
            } else {
                // On cancel or failure, the file made for the capture is deleted.
                if (cameraFile != null
                        && cameraFile.exists()) {
                    cameraFile.delete();
                }
            }
        }
    }

    private void toggleImageSelection(ImageInfoModel image) {
        // Null is ignored. In multi mode a selected image is removed, and an unselected one is
        // added unless the limit is reached, which shows a toast; both change the button text,
        // selectedImages and the grid mark. Single mode replaces the selection.
        if (null != image) {
            if (!pickConfig.isSingleMode()) {
                if (selectedPaths.contains(image.path)) {
                    // 对于已经选中的进行取消选中操作
                    selectedPaths.remove(image.path);
                    confirmButton.setText(getString(R.string.home2_image_picker_button_ok, selectedPaths.size(), pickConfig.getMaxImage()));
                    updateCropList(2, image.path);
                } else {
                    // 如果还能继续添加
                    if (pickConfig.getMaxImage() == selectedPaths.size()) {
                        ToastUtils2.show(R.string.home2_image_picker_exceed_max_num);
                        return;
                    }

                    selectedPaths.add(image.path);
                    confirmButton.setText(getString(R.string.home2_image_picker_button_ok, selectedPaths.size(), pickConfig.getMaxImage()));
                    updateCropList(1, image.path);
                }

                imageAdapter.toggleSelection(image);
            } else {
                selectedPaths.clear();
                selectedPaths.add(image.path);
                onSingleModeSelected();
            }
        }
    }

    // imageAction: 1 添加, 2 删除
    private void updateCropList(int imageAction, String path) {
        // Returns early when selectedImages is empty, so entries are mirrored only once the list
        // already has some; otherwise the Done listener builds them from selectedPaths. Added
        // entries take width and height from findImageByPath, or keep Img defaults when the path
        // is not in currentImages.
        if (selectedImages == null || selectedImages.size() == 0) {
            return;
        }
        switch (imageAction) {
            case 1:
                ImageWithTagsModel model = new ImageWithTagsModel();
                model.setData(path);
                Img img = new Img();
                ImageInfoModel imgModel = findImageByPath(path);
                if (imgModel != null) {
                    img.setHeight(imgModel.height);
                    img.setWidth(imgModel.width);
                }
                model.setImg(img);
                selectedImages.add(model);
                break;
            case 2:
                if (selectedImages != null && selectedImages.size() > 0) {
                    for (int i = 0; i < selectedImages.size(); i++) {
                        if (selectedImages.get(i).getData().equals(path)) {
                            selectedImages.remove(i);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    public ImageInfoModel findImageByPath(String imagePath) {
        // Case-insensitive search of currentImages only; null when the list is empty or no path
        // matches.
        if (currentImages == null || currentImages.size() <= 0) {
            return null;
        }
        for (ImageInfoModel image : currentImages) {
            if (image.path.equalsIgnoreCase(imagePath)) {
                return image;
            }
        }
        return null;
    }

    void showFolderPopup(View view) {
        // A new content view is inflated on every call and set on the shared popup.
        View v = getActivity().getLayoutInflater().inflate(R.layout.home2_popup_folder, null);
        LinearLayout ll_popup = (LinearLayout) v.findViewById(R.id.ll_popup);
        ll_popup.startAnimation(AnimationUtils.loadAnimation(getActivity().getApplicationContext(), R.anim.home2_pop_push_up_in));
        ListView listView = (ListView) v.findViewById(R.id.lsv_folder);
        listView.setAdapter(folderAdapter);
        if (folderPopup == null) {
            WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            int screenWidth = wm.getDefaultDisplay().getWidth();
            int screenHeight = wm.getDefaultDisplay().getHeight();
            folderPopup = new PopupWindow(getActivity());
            folderPopup.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
            folderPopup.setHeight(ActionBar.LayoutParams.WRAP_CONTENT);
            folderPopup.setFocusable(true);
            folderPopup.setOutsideTouchable(true);
        }

        // A tap on the popup's background, outside the list, dismisses it through
        // AlbumPickFragment$2.
        v.setOnClickListener(new AlbumPickFragment$2(this));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                NBSEventTraceEngine.onItemClickEnter(view, position, this);
                folderAdapter.setSelectedPosition(position);
                // The selection mark is set at once, and the folder switch runs 100 ms later
                // through a Handler on this thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        folderPopup.dismiss();
                        // Entry 0 reloads all images through loader 0 and restores the camera cell
                        // setting; other entries show that folder's images.
                        if (position == 0) {
                            getActivity().getSupportLoaderManager().restartLoader(0, null, loaderCallbacks);
                            titleView.setText(R.string.select_folder_default);
                            imageAdapter.setShowCamera(pickConfig.isShowCamera());
                        } else {
                            final FolderInfoModel folder = folderAdapter.getFolder(position);
                            if (folder != null) {
                                //切换到新的目录之后把选中的数据置空
                                selectedPaths.clear();
                                allImages.clear();
                                allImages.addAll(folder.imageInfos);
                                imageAdapter.setImages(folder.imageInfos);
                                titleView.setText(folder.name);
                                if (currentImages != null || currentImages.size() > 0) {
                                    currentImages.clear();
                                    currentImages.addAll(folder.imageInfos);
                                }
                                if (selectedPaths != null && selectedPaths.size() > 0) {
                                    imageAdapter.selectByPaths(selectedPaths);
                                }
                            }
                        }
                        // Either way, the grid scrolls back to the top.
                        gridView.smoothScrollToPosition(0);
                    }
                }, 100L);
                NBSEventTraceEngine.onItemClickExit();
            }
        });

        folderPopup.setContentView(v);
        folderPopup.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // Shown below the action bar root, not at the view passed in.
        folderPopup.showAsDropDown(mContentView.findViewById(R.id.layout_actionbar_root));
    }

    private void onSingleModeSelected() {

    }


    @Override
    public void onDestroyView() {
        // Pairs with the registration in onCreate, or in onInflated when the view is made again.
        EventBus.getInstance().remove("photo_pick_rxbus", pickSubscription);
        // Nulling the field lets onInflated subscribe again when the view is rebuilt.
        pickSubscription = null;
        super.onDestroyView();
    }
}
