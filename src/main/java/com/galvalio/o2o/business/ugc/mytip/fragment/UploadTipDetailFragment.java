/*
 * Screen where the user writes a tip's text and attaches pictures before returning them to the
 * hosting activity. onInflated reads arguments, binds views and asks the server how many pictures
 * are still allowed; only a successful reply sets maxImageCount and calls bindContent, which
 * installs the photo adapter and the submit listener. The picker dialog, gallery, camera and
 * submit listeners in this package work directly on the package-private fields, and picker results
 * come back through onActivityResult. Every count shown or enforced caps maxImageCount at 9.
 */
package com.galvalio.o2o.business.ugc.mytip.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.activity.BaseAsyncActivity;
import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.DialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.ugc.mytip.adapter.ChoosenPhotoAdapter;
import com.galvalio.o2o.business.ugc.mytip.model.ImageItemWithMd5;
import com.galvalio.o2o.business.ugc.mytip.model.TipsDetailModel;
import com.galvalio.o2o.business.ugc.mytip.model.UploadPicResponseModel;
import com.galvalio.o2o.business.ugc.mytip.request.RemainingImageNumRequest;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.image.picker.ImagePicker;
import com.mirero.image.picker.bean.ImageItem;
import com.mirero.image.picker.ui.ImageGridActivity;
import com.mirero.sdk.net.http.BasicResponse;
import com.mirero.sdk.deprecated.http.WandaHttpResponseHandler;
import com.mirero.sdk.deprecated.http.WandaRestClient;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 上传线报详情界面
 *
 */
public class UploadTipDetailFragment extends AsyncLoadFragment {

    /* 内容输入框 */
    EditText contentEditText;
    /* 图片列表 */
    private GridView imageGrid;
    /* 提交按钮 */
    private RelativeLayout submitButton;
    /* 图片选择 */
    ImagePicker imagePicker;
    /* 数据 */
    List<ImageItemWithMd5> imageList = new ArrayList<ImageItemWithMd5>();
    /* 门店id */
    private String storeId;
    /* 图片数量提示*/
    private TextView imageNumText;
    /* 最多上传的图片数量 */
    int maxImageCount = 9;
    /* 门店名称*/
    private String storeName;
    
    /**
     * Starts as the model passed in the arguments, which bindContent uses to prefill the form;
     * onSubmitClick replaces it with the model that is returned.
     */
    TipsDetailModel tipsDetail;
    private ChoosenPhotoAdapter imageAdapter;
    /**
     * Null whenever no picker dialog is open: PhotosChangedListener creates it and
     * dismissPickerDialog clears it.
     */
    Dialog pickerDialog;
    
    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_upload_tip_detail;
    }
    
    @Override
    protected void onStartLoading() {
    }


    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // readArguments must run first so storeId is set before the request below is built.
        readArguments();
        initViews();
        ((BaseAsyncActivity)getActivity()).setCancelable(false);
        this.showLoadingView();
        RemainingImageNumRequest request = new RemainingImageNumRequest("",storeId);
        WandaHttpResponseHandler responseHandler = new WandaHttpResponseHandler(request,new BasicResponse.APIFinishCallback() {
            
            @Override
            public void OnRemoteApiFinish(BasicResponse response) {
                // Any non-zero status, or a reply of another type, shows a failure toast and
                // closes the screen, so bindContent never runs without a count from the server.
                if(response.status==0){
                    dismissLoadingView();
                    if(response instanceof UploadPicResponseModel){
                        // Example: a reply of 5 limits the screen to five pictures; a reply of 12
                        // is stored as is but shown and enforced as 9 by the caps elsewhere.
                        maxImageCount = ((UploadPicResponseModel)response).getNum();
                        bindContent();
                    }else{
                        ToastUtils2.show("获取剩余图片数量失败");
                        getActivity().finish();
                    }
                }else{
                    dismissLoadingView();
                    ToastUtils2.show("获取剩余图片数量失败");
                    getActivity().finish();
                }
            }
        });
        WandaRestClient.execute(request);
    }
    
    private void readArguments() {
        Bundle bundle = getArguments();
        if(bundle!=null){
            this.storeId = bundle.getString("storeId");
            this.storeName = bundle.getString("storeName");
            this.tipsDetail = (TipsDetailModel)bundle.getSerializable("model");
        }
    }
    
    
    private void initViews() {
        imagePicker = ImagePicker.getInstance();
        imagePicker.setMultiSelect(true);
        imagePicker.setShowCamera(true);
        // This runs before the count request is made, so maxImageCount still holds its initial 9
        // here and the limit set is 9.
        imagePicker.setSelectLimit(maxImageCount>9?9:maxImageCount);
        imageGrid = (GridView) mContentView.findViewById(R.id.choosen_image);
        submitButton = (RelativeLayout) mContentView.findViewById(R.id.my_tips_detail_submit_btn);
        contentEditText = (EditText) mContentView.findViewById(R.id.my_tips_detail_et);
        imageNumText = (TextView) mContentView.findViewById(R.id.image_num_tv);
    }
    
    private void bindContent() {
        if(tipsDetail!=null){
            // The model's list replaces the default empty list and may be null; updateImageNumText
            // and the picker click handlers treat null as no images.
            imageList = tipsDetail.getImgList();
            contentEditText.setText(tipsDetail.getContent());
        }
        // The adapter and the submit button are wired only here, after a successful count reply.
        imageAdapter = new ChoosenPhotoAdapter(getActivity(), imageList,new PhotosChangedListener(this));
        imageGrid.setAdapter(imageAdapter);
        submitButton.setOnClickListener(new SubmitClickListener(this));
        updateImageNumText();
    }
    /**
     * 关闭图片选择弹窗
     */
    final void dismissPickerDialog() {
        // Clearing the field even when the dialog was already hidden makes the next photo tap
        // build a new dialog.
        if(pickerDialog!=null){
            if(pickerDialog.isShowing()){
                pickerDialog.dismiss();
            }
            pickerDialog=null;
        }
    }
    
    final void updateImageNumText() {
        if(imageList==null||imageList.isEmpty()){
            // Example: with maxImageCount 12 and no images, 9 is formatted into the maximum text;
            // with 9 and three images, the remaining-count text gets 6.
            imageNumText.setText(String.format(getContext().getResources().getString(R.string.my_tips_image_max), maxImageCount>9?9:maxImageCount));
        }else{
            imageNumText.setText(String.format(getContext().getResources().getString(R.string.my_tips_image_num_left), (maxImageCount>9?9:maxImageCount)-imageList.size()));
        }
    }
    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results carrying the picker's item code are handled; other result codes leave the
        // list untouched.
        if (resultCode == ImageGridActivity.RESULT_CODE_ITEMS) {
            // 102 comes from the gallery launch and replaces the list; 101 comes from the camera
            // launch and appends. Empty or missing result lists are ignored.
            if (data != null && requestCode == 102) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if(images!=null&&!images.isEmpty()){
                    handleSelectedImages(images,false);                    
                }
            } else if (data != null && requestCode == 101) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if(images!=null&&!images.isEmpty()){
                    handleSelectedImages(images,true);                    
                }
            }
        }
    }
    
    private void handleSelectedImages(ArrayList<ImageItem> images,boolean isAppend){
        if(images==null){
            updateImageNumText();
            imageAdapter.setItems(null);
            imagePicker.clearSelected();
        }else{
            // Both branches change the existing imageList object in place; only the clear()
            // differs between replace and append.
            if(!isAppend){
                imageList.clear();
                imageList.addAll(toImageItemsWithMd5(images));                
            }else{
                imageList.addAll(toImageItemsWithMd5(images)); 
            }
            updateImageNumText();
            imageAdapter.setItems(imageList);
        }
    }
    
    /**
     * Returns one ImageItemWithMd5 per input item, in input order; input items without a match in
     * imageList are wrapped in a new ImageItemWithMd5.
     */
    public List<ImageItemWithMd5> toImageItemsWithMd5(List<ImageItem> items) {
        
        List<ImageItemWithMd5> imageItemWithMd5s = new ArrayList<ImageItemWithMd5>();
        
        for (ImageItem image : items) {
            boolean isFound = false;
            ImageItemWithMd5 currentImageItemWithMd5 = new ImageItemWithMd5();            
            for (ImageItemWithMd5 e:imageList) {
                if (e.path.equals(items)) {
                    isFound = true;
                    currentImageItemWithMd5 = e;
                    break;
                }
            }
            
            if (isFound) {
                imageItemWithMd5s.add(currentImageItemWithMd5);
            } else {
                imageItemWithMd5s.add(new ImageItemWithMd5(image));
            }
        }

        return imageItemWithMd5s;
    }
    /**
     * 处理系统返回事件
     * @return 是否拦截该事件
     */
    @Override
    public boolean onBackPressed() {
        // Shows an unsaved-content confirmation: the right button finishes the activity, the left
        // one closes the dialog and keeps the user on the screen.
        CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setCentered(true)
                .setDescription("您的内容尚未保存，真的要返回吗？")
                .setLeftText("我要继续")
                .setRightText("确定返回")
                .setListener(new DialogClickListener() {
            @Override
            public void onDialogButtonClick(View v) {
                if (v.getId() == R.id.tv_right_common_dialog) {

                    getActivity().finish();
                } else {
                    // The isShowing guard skips dismissing a dialog that is already gone.
                    if (dialog.isShowing()) {
                        dialog.dismissAllowingStateLoss();
                    }

                }
            }
        });
        dialog.showD(getActivity().getSupportFragmentManager());
        return super.onBackPressed();
    }

}
