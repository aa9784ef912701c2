/*
 * Lets the user supply the front and back images of an identity card, then uploads both and hands
 * the outcome back. Tapping either image area, or its capture control, opens the shared lazily
 * created IdentifyPhotoPicker dialog with that side's pair of request codes. onActivityResult
 * decodes the returned image into that side's bitmap field and previews it. Once both bitmaps are
 * set, confirm is enabled and the tip may change. Confirm builds an IdentityCardPassRequest from
 * PNG bytes, and its callback either sets a result for the calling activity or opens the result
 * screen.
 */
package com.galvalio.pay.sub.identity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.galvalio.o2o.base.fragment.FFBaseAsyncFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.identity.activity.IdentifyResultActivity;
import com.galvalio.pay.sub.identity.capture.IdentifyPhotoPicker;
import com.galvalio.pay.sub.identity.capture.IdentifyTipManager;
import com.galvalio.pay.sub.identity.model.IdentityCardPassModel;
import com.galvalio.pay.mvc.view.IdentifyCaptureImageView;
import com.galvalio.pay.sub.identity.request.IdentityCardPassRequest;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.DataCallback;

import java.io.File;

/**
 * One onClick handles the two image areas and the confirm button, told apart by view id.
 */
@NBSInstrumented
public class KQIdentifyIDCardUpLoadFragment extends FFBaseAsyncFragment implements View.OnClickListener{

    private IdentifyCaptureImageView frontImageLayout;
    private IdentifyCaptureImageView reverseImageLayout;
    private TextView confirmButton;
    private TextView tipText;
    /**
     * Set only in onActivityResult. Both bitmaps being non-null is what enables confirm and lets
     * submitIdCards proceed.
     */
    private Bitmap frontBitmap;
    private Bitmap reverseBitmap;
    /**
     * Created on first use by whichever click path comes first, then reused for both sides. Both
     * camera captures write to its single static identifyImagePath.
     */
    private IdentifyPhotoPicker photoHelper;
    /**
     * True when the host activity was started for a result. It chooses between returning a result
     * to that caller and opening IdentifyResultActivity.
     */
    private boolean fromCaller;
    /**
     * Comes from the "changeDec" argument. It replaces the tip only after both sides have an
     * image.
     */
    private String changeDesc;

    /**
     * The keys must match those read in applyArguments, including the spelling "changeDec". Null
     * or empty title and describe are later ignored, which leaves the layout's defaults.
     */
    public static Bundle newArguments(String title, String describe,String changeDec) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("describe", describe);
        bundle.putString("changeDec", changeDec);
        return bundle;
    }

    @Override
    protected void onStartLoading() {
        
    }

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {

        // If the fragment is not attached, fromCaller stays false and a success opens the result
        // screen instead of setting a result.
        if (getActivity() != null) {
            fromCaller = getActivity().getCallingActivity() != null;
        }
        frontImageLayout = (IdentifyCaptureImageView)view.findViewById(R.id.front_image_layout);
        reverseImageLayout = (IdentifyCaptureImageView)view.findViewById(R.id.reverse_image_layout);
        confirmButton = (TextView)view.findViewById(R.id.pocket_add_idcard_image_confirm);
        // Stays disabled until onActivityResult has bitmaps for both sides.
        confirmButton.setEnabled(false);
        frontImageLayout.setOnClickListener(this);
        frontImageLayout.setClickCaptureListener(new IdentifyCaptureImageView.OnCaptureClickListener() {
            @Override
            public void onCaptureClick() {
                if (photoHelper == null) {
                    photoHelper = new IdentifyPhotoPicker(KQIdentifyIDCardUpLoadFragment.this);
                }
                // The front side uses the 1/2 request code pair.
                photoHelper.showPickerDialog(1, 2);
            }
        });
        reverseImageLayout.setOnClickListener(this);
        reverseImageLayout.setClickCaptureListener(new IdentifyCaptureImageView.OnCaptureClickListener() {
            @Override
            public void onCaptureClick() {
                if (photoHelper == null) {
                    photoHelper = new IdentifyPhotoPicker(KQIdentifyIDCardUpLoadFragment.this);
                }
                // The back side uses the 3/4 request code pair, so onActivityResult can route the
                // image to reverseBitmap.
                photoHelper.showPickerDialog(3, 4);
            }
        });
        confirmButton.setOnClickListener(this);
        tipText = (TextView)view.findViewById(R.id.pocket_identify_tip);
        // This must run after tipText is looked up, because applyArguments writes the describe
        // text into it.
        applyArguments();
    }

    private void applyArguments() {
        Bundle args = getArguments();
        if (args != null) {
            String title = args.getString("title");
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
            String describe = args.getString("describe");
            if (!TextUtils.isEmpty(describe)) {
                tipText.setText(describe);
            }
            // This is only stored here. It is shown later, when both images are present.
            changeDesc = args.getString("changeDec");
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_kq_identify_idcard_upload;
    }

    @Override
    public void onClick(View view) {
        if (photoHelper == null) {
            photoHelper = new IdentifyPhotoPicker(this);
        }

        int id = view.getId();
        if (id == R.id.front_image_layout) {
            photoHelper.showPickerDialog(1, 2);
        } else if (id == R.id.reverse_image_layout) {
            photoHelper.showPickerDialog(3, 4);
        } else if (id == R.id.pocket_add_idcard_image_confirm) {
            submitIdCards();
        }
    }

    // Request codes: 1 and 2 are the front side, 3 and 4 the back side;
    // 1 and 3 return a picked image uri, 2 and 4 a captured image file.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed results are ignored, so any earlier preview and bitmap stay.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = null;
            switch (requestCode) {
                case 1:
                case 3:
                    // A pick result with no intent has no uri to read, so nothing changes.
                    if (intent == null) {
                        return;
                    }
                    Uri photoUri = intent.getData();
                    String path = IdentifyPhotoPicker.getImagePath(getContext(), photoUri);
                    // If the uri resolves to no path, bitmap stays null and the block at the
                    // bitmap check is skipped.
                    if (path != null && !path.isEmpty()) {
                        bitmap = IdentifyPhotoPicker.decodeSampledBitmap(path);
                    }
                    break;

                case 2:
                case 4:
                    // The camera was told to write to the shared static path, so a missing file
                    // means the capture was not saved.
                    if (!new File(IdentifyPhotoPicker.identifyImagePath).exists()) {
                        ToastUtils2.show(R.string.label_save_picture_failed);
                        return;
                    }
                    bitmap = IdentifyPhotoPicker
                            .decodeSampledBitmap(IdentifyPhotoPicker.identifyImagePath);
                    break;
            }

            // If decoding fails, the current state is kept. A later success for the same side
            // replaces the earlier bitmap.
            if (bitmap != null) {
                // For example, requestCode 4 (back capture) falls through case 3 into case 4 and
                // fills reverseBitmap.
                switch (requestCode) {
                    case 1:
                    case 2:
                        frontBitmap = bitmap;
                        Drawable frontDrawable = new BitmapDrawable(getResources(), frontBitmap);
                        frontImageLayout.showCapturedImage(frontDrawable);
                        break;

                    case 3:
                    case 4:
                        reverseBitmap = bitmap;
                        Drawable backDrawable = new BitmapDrawable(getResources(), reverseBitmap);
                        reverseImageLayout.showCapturedImage(backDrawable);
                        break;
                }

                // This is checked after every result. Picking the front and then the back enables
                // confirm on the second result.
                if (frontBitmap != null && reverseBitmap != null) {
                    confirmButton.setEnabled(true);
                    if(!TextUtils.isEmpty(changeDesc)){
                        tipText.setText(changeDesc);
                    }
                }
            }
        }
    }

    public void submitIdCards() {
        showLoadingView();

        // This guard also covers direct callers of this public method, since the confirm button is
        // normally disabled in this state.
        if (reverseBitmap == null || frontBitmap == null) {
            ToastUtils2.show(getString(R.string.pocket_upload_need_face_back_image));
            return;
        }

        IdentityCardPassRequest request = new IdentityCardPassRequest();
        // Both sides are sent as PNG bytes produced by IdentifyPhotoPicker.bitmapToPngBytes.
        request.setCardFaceImage(IdentifyPhotoPicker.bitmapToPngBytes(frontBitmap));
        request.setCardBackImage(IdentifyPhotoPicker.bitmapToPngBytes(reverseBitmap));
        request.setDataCallback(new DataCallback<IdentityCardPassModel>() {

            @Override
            public void onDataCallback(IdentityCardPassModel response) {
                // The response can arrive after the fragment is detached. Returning early keeps
                // getActivity and getResources from being used then.
                if (!isAdded()) {
                    return;
                }
                dismissLoadingView();
                // A null response and a non-success status are both handled by finishWithError.
                // The server message is toasted first when there is one.
                if (response == null) {
                    finishWithError();
                    return;
                }
                if (!ResponseUtils.isSuccess(response.getStatus())) {
                    ToastUtils2.show(response.getMessage());
                    finishWithError();
                    return;
                }
                // When started for a result, the caller gets RESULT_OK with no error extra.
                // Otherwise the remaining count is reset to 3 and the result screen is opened with
                // request code 101.
                if (fromCaller) {
                    ToastUtils2.show(R.string.pocket_identify_idcard_upload_succ);
                    getActivity().setResult(Activity.RESULT_OK);
                } else {
                    IdentifyTipManager.getInstance().setRemainingCount(3);
                    IdentifyResultActivity.start(getActivity(), 101);
                }
                // On success the host activity is finished in both branches.
                getActivity().finish();
            }
        }).build().execute();
    }

    /**
     * This sets a result only when started for a result. The code is RESULT_OK with extra "error"
     * true, so the caller must read that extra to tell failure from success. It does not finish
     * the activity.
     */
    private void finishWithError() {
        if (fromCaller) {
            Intent intent = new Intent();
            intent.putExtra("error", true);
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
    }
}
