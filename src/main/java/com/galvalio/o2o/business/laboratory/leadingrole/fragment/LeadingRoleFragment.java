/*
 * Result page for leading-role recognition. It shows the photo with a decoration applied, a
 * horizontal list of decorations, a hold-to-compare button and a save-and-share button. Its
 * arguments carry the source photo path, the first result (INTEGRATE_MODEL) and the decoration
 * list (ALL_MODEL). Picking a decoration through selectDecorate either reuses a cached result or
 * uploads the source photo again with the new id. loadIntegratedImage then downloads the result
 * bitmap, makes it current and caches it by decoration id. Controls are disabled while a request
 * or download runs and are re-enabled on each completion path shown. When a switch fails, the list
 * selection goes back to currentModel's id.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.fragment;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.galvalio.o2o.business.laboratory.camera.BitmapUtils;
import com.galvalio.o2o.business.laboratory.leadingrole.adapter.ImagesAdapter;
import com.galvalio.o2o.business.laboratory.leadingrole.model.DecorateAll;
import com.galvalio.o2o.business.laboratory.leadingrole.model.DecorateAllModel;
import com.galvalio.o2o.business.laboratory.leadingrole.model.DecorateIntegrateModel;
import com.galvalio.o2o.business.laboratory.leadingrole.request.DecorateIntegrateRequest;
import com.galvalio.o2o.business.laboratory.starface.share.StarFaceImageLoader;
import com.galvalio.o2o.business.laboratory.starface.share.StarFaceImageUtils;
import com.mirero.base.utils.NetworkUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.laboratory.R;
import com.mirero.rpc.http.callback.DataCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * 主角识别结果页面
 */

public class LeadingRoleFragment extends LeadingRoleFailFragment  {

    /**
     * This is package-private so the save-click listener can read its image and set its localPath.
     * It only changes to a model whose bitmap has loaded, or to a cached one.
     */
    DecorateIntegrateModel currentModel;

    private ImageView resultImage;
    private RecyclerView recyclerView;
    private View compareButton; // 对比原图
    private View saveShareButton; // 保存&分享
    private ImagesAdapter decorateAdapter;
    private Bitmap originalBitmap;  // 原图片
    /**
     * The cache is keyed by decoration id. Entries are added only after their bitmap loads, and
     * their bitmaps are recycled in onDestroyView.
     */
    private HashMap<String, DecorateIntegrateModel> modelCache = new HashMap<>();
    private DecorateAllModel allModel;
    private String sourcePath;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The source photo path is kept because selectDecorate uploads this same file again for
        // each new decoration.
        sourcePath = getArguments().getString("FILE_NAME");
        // The original is decoded only if the file exists; otherwise originalBitmap stays null,
        // and holding the compare button clears the image.
        if (!TextUtils.isEmpty(sourcePath) && new File(sourcePath).exists()) {
            originalBitmap = StarFaceImageUtils.decodeBitmap(sourcePath);
        }
        currentModel = (DecorateIntegrateModel) getArguments().getSerializable("INTEGRATE_MODEL");
        allModel = (DecorateAllModel) getArguments().getSerializable("ALL_MODEL");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // recycle and clear cache when will exit this page
        StarFaceImageUtils.recycle(originalBitmap);
        for (DecorateIntegrateModel model : modelCache.values()) {
            StarFaceImageUtils.recycle(model.image);
        }
        BitmapUtils.deleteDir(BitmapUtils.laboratoryDir);
    }

    @Override
    protected void onStartLoading() {
        // do nothing
    }

    @Override
    protected void onInflated(View rootView, Bundle savedInstanceState) {
        resultImage = (ImageView) rootView.findViewById(R.id.image);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rvImages);

        // This builds decorateAdapter from allModel. It must run before loadIntegratedImage, whose
        // paths all call decorateAdapter.setSelectedId.
        adjustStatusBarHeight();
        rootView.findViewById(R.id.btnBack).setOnClickListener(new LeadingRoleFragment$1(this));

        compareButton = rootView.findViewById(R.id.btnCompare);
        // compare origin image
        compareButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Pressing shows the original photo and releasing restores the current result.
                // Returning true consumes the touch, so the release event still reaches this
                // listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    resultImage.setImageBitmap(originalBitmap);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // If the result has not downloaded yet, the original photo stays on screen
                    // after release.
                    if (currentModel.image != null) {
                        resultImage.setImageBitmap(currentModel.image);
                    }
                }
                return true;
            }
        });

        saveShareButton = rootView.findViewById(R.id.btnSaveShare);
        saveShareButton.setOnClickListener(new LeadingRoleFragment$3(this));

        // The first result comes from the arguments; its decorateId was set by the camera page.
        loadIntegratedImage(currentModel);
    }

    private void adjustStatusBarHeight() {
        List<DecorateAll> data = allModel.data;
        // The list scrolls horizontally and shows one item per decoration from allModel.data.
        recyclerView.setHorizontalScrollBarEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(),
                DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.leading_role_item_divider));
        recyclerView.addItemDecoration(dividerItemDecoration);

        decorateAdapter = new ImagesAdapter();
        // The adapter is given this page, whose public selectDecorate switches decorations.
        decorateAdapter.setFragment(this);
        decorateAdapter.addItems(data);
        recyclerView.setAdapter(decorateAdapter);
    }

    private void loadIntegratedImage(final DecorateIntegrateModel model) {
        // Without a network, currentModel is kept and the list selection is put back to its id.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastUtils2.show(R.string.network_check_error);
            enableControls();
            decorateAdapter.setSelectedId(currentModel.decorateId);
            return;
        }

        try {
            // Controls stay disabled until the bitmap callback or the catch below re-enables them,
            // so no second switch can start during a download.
            disableControls();
            StarFaceImageLoader.loadBitmap(getContext(), model.getUrl(), new StarFaceImageLoader.BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap image) {
                    enableControls();
                    // The model becomes current only when its bitmap arrives. For example, if A is
                    // shown and B fails to download, currentModel stays A and the line below moves
                    // the selection back to A.
                    if (image != null) {
                        currentModel = model;
                        currentModel.image = image;
                        // The cache key is the decorateId that the caller set before this call.
                        modelCache.put(model.decorateId, model);
                        resultImage.setImageBitmap(image);
                    } else {
                        ToastUtils2.show(R.string.lab_download_image_fail);
                    }
                    decorateAdapter.setSelectedId(currentModel.decorateId);
                }
            });
        } catch (Exception e) {
            // If loadBitmap throws synchronously, controls are re-enabled and the selection
            // restored here, because the callback will not run.
            e.printStackTrace();
            enableControls();
            decorateAdapter.setSelectedId(currentModel.decorateId);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.leading_role_fragment;
    }

    /**
     * use a new decoration
     * @param decorateId
     */
    public void selectDecorate(final String decorateId) {
        // A cached result switches instantly with no network call; its image is already loaded.
        if (modelCache.containsKey(decorateId)) {
            currentModel = modelCache.get(decorateId);
            resultImage.setImageBitmap(currentModel.image);
            decorateAdapter.setSelectedId(currentModel.decorateId);
        } else {
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils2.show(R.string.network_check_error);
            } else {
                // The selection moves to the new id before the request; each failure branch below
                // moves it back to currentModel.
                decorateAdapter.setSelectedId(decorateId);
                ToastUtils2.show(R.string.lab_image_downloading);
                disableControls();
                // The same source photo is uploaded again with the chosen decoration id.
                new DecorateIntegrateRequest().setFileAndDecorateId(sourcePath, decorateId)
                        .setCallback(new DataCallback<DecorateIntegrateModel>() {
                            @Override
                            public void onDataCallback(DecorateIntegrateModel model) {
                                handleModel(model);
                            }

                            public void handleModel(DecorateIntegrateModel model) {
                                // A reply that arrives after the page is gone is ignored, and the
                                // controls are left untouched.
                                if (!isAdded()) return;
                                if (model == null) {
                                    enableControls();
                                    ToastUtils2.show(R.string.lab_request_error);
                                    decorateAdapter.setSelectedId(currentModel.decorateId);
                                } else if (model.getStatus() != 200) {
                                    enableControls();
                                    ToastUtils2.show(model.getMessage());
                                    decorateAdapter.setSelectedId(currentModel.decorateId);
                                } else {
                                    // The id is set on the reply so the cache key and the list
                                    // selection match the decoration that was picked.
                                    model.decorateId = decorateId;
                                    loadIntegratedImage(model);
                                }
                            }
                        }).build().start();
            }
        }
    }

    /**
     * Enables the same three controls that disableControls turns off; each load path pairs one
     * call with the other.
     */
    private void enableControls(){
        compareButton.setEnabled(true);
        saveShareButton.setEnabled(true);
        decorateAdapter.setItemsEnabled(true);
    }

    private void disableControls(){
        compareButton.setEnabled(false);
        saveShareButton.setEnabled(false);
        decorateAdapter.setItemsEnabled(false);
    }
}
