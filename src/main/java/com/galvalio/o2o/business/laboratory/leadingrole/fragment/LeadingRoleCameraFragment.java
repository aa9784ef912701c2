/*
 * Camera page for the leading-role feature. After a photo is taken, requestRecognition gets the
 * decoration list and then uploads the photo together with the first decoration's id. The list is
 * fetched from the network only until a non-empty one is cached in the static
 * DecorateAllModel.shareModel. When the upload returns a URL, the page opens LeadingRoleActivity
 * with the photo path, the list and the result, then finishes its own activity. Otherwise it opens
 * that activity with no data. Each callback returns early once the fragment is no longer added, so
 * a reply that arrives after the user leaves never touches the UI.
 */
package com.galvalio.o2o.business.laboratory.leadingrole.fragment;

import android.text.TextUtils;

import com.galvalio.o2o.business.laboratory.leadingrole.activity.LeadingRoleActivity;
import com.galvalio.o2o.business.laboratory.leadingrole.model.DecorateAllModel;
import com.galvalio.o2o.business.laboratory.leadingrole.model.DecorateIntegrateModel;
import com.galvalio.o2o.business.laboratory.leadingrole.request.DecorateAllRequest;
import com.galvalio.o2o.business.laboratory.leadingrole.request.DecorateIntegrateRequest;
import com.galvalio.o2o.business.laboratory.voiceaide.fragment.StarKindFragment;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.galvalio.laboratory.R;
import com.mirero.rpc.http.callback.DataCallback;

/**
 * 主角相机页面
 */

public class LeadingRoleCameraFragment extends StarKindFragment {

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.leading_role_title);
    }

    @Override
    protected void requestRecognition() {
        // The cache is static, so only the first successful list request in the process goes to
        // the network; later recognitions reuse it.
        if (DecorateAllModel.shareModel == null) {
            new DecorateAllRequest().setDataCallback(new DataCallback<DecorateAllModel>() {
                @Override
                public void onDataCallback(DecorateAllModel decorateAllModel) {
                    handleAllResponse(decorateAllModel);
                }

                public void handleAllResponse(DecorateAllModel decorateAllModel) {
                    // A response that checkResponseError flags also stops here, so nothing is
                    // cached for it.
                    if (!isAdded() || checkResponseError(decorateAllModel)) {
                        return;
                    }
                    // An empty list is not cached, so the next attempt requests it again; the
                    // camera is reset and the server's message is shown.
                    if (CollectionUtils.isEmpty(decorateAllModel.data)) {// empty data
                        resetAndRecycle();
                        ToastUtils2.show(decorateAllModel.getMessage());
                    } else {
                        // The list is cached only when it is non-empty, so submitDecorate can
                        // always read data.get(0).
                        DecorateAllModel.shareModel = decorateAllModel;
                        submitDecorate(decorateAllModel);
                    }
                }
            }).build().start();
        } else {
            submitDecorate(DecorateAllModel.shareModel);
        }
    }

    private void submitDecorate(final DecorateAllModel allModel) {
        // don't start request if picPath is empty
        if (getPhotoPath() == null||TextUtils.isEmpty(getPhotoPath())) {
            resetAndRecycle();
            ToastUtils2.show(R.string.lab_capture_picture_fail);
            return;
        }
        // The first decoration in the list is the default one applied to the new photo.
        new DecorateIntegrateRequest().setFileAndDecorateId(getPhotoPath(), allModel.data.get(0).getId())
                .setCallback(new DataCallback<DecorateIntegrateModel>() {
                    @Override
                    public void onDataCallback(DecorateIntegrateModel model) {
                        handleIntegrateResponse(model);
                    }

                    public void handleIntegrateResponse(DecorateIntegrateModel model) {
                        if (!isAdded() || checkResponseError(model)) {
                            return;
                        }
                        // Both an exception in the success branch and an empty URL fall through to
                        // the no-data result page below.
                        try {
                            // handle data and page jump,depending  on the model is valid or not
                            if (!TextUtils.isEmpty(model.getUrl())) {
                                // The id is recorded on the result because the result page uses
                                // decorateId as its cache key and to mark the selected item.
                                model.decorateId = allModel.data.get(0).getId();
                                LeadingRoleActivity.start(getContext(), getPhotoPath(), allModel, model);
                                // Finishing here means pressing back on the result page does not
                                // land on this camera page.
                                getActivity().finish();
                                return;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        LeadingRoleActivity.start(getContext(), null, null, null);// open the result page without data
                        getActivity().finish();
                    }
                }).build().start();
    }

    @Override
    protected boolean shouldReleaseCamera() {
        return false;
    }
}
