/*
 * Collects a vehicle owner's supplementary material (six text fields plus at most one picture) and
 * submits it as an IllegalSubmitRequest. onInflated wires everything in a fixed order: arguments
 * are read into materialData first, because the picture section, saved-value filling and
 * submission all depend on it. PictureUploadManager is a shared singleton that holds the picture
 * list. Its add and remove callbacks forward to the MaterialPresenter and toggle the tip views. On
 * submit, a picture that matches the previously saved one is sent as is; otherwise the picture is
 * uploaded and checked first, and doSubmit runs only after a positive check.
 */
package com.galvalio.o2o.business.illegalpay.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.illegalpay.request.IllegalSubmitRequest;
import com.galvalio.o2o.business.illegalpay.model.DiscoverSuppleResultModel;
import com.galvalio.o2o.business.illegalpay.mvc.presenter.MaterialPresenter;
import com.galvalio.o2o.business.illegalpay.mvc.view.UploadMaterialView;
import com.galvalio.o2o.business.illegalpay.view.IllegalBodyFrameView;
import com.galvalio.o2o.business.illegalpay.view.IllegalEngineNoView;
import com.galvalio.o2o.business.illegalpay.view.TipDialog;
import com.galvalio.o2o.business.setting.upload.PictureAddListener;
import com.galvalio.o2o.business.setting.upload.PictureAddListener2;
import com.galvalio.o2o.business.setting.upload.PictureCheckCallback;
import com.galvalio.o2o.business.setting.upload.PictureUploadManager;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.model.UploadPictureListModel;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 我是车主材料
 */
public class OwnersMaterialFragment extends AsyncLoadFragment {
    /**
     * Upload area whose picture list is rendered through the presenter and whose tip and
     * vehicle-licence views are shown or hidden depending on whether a picture exists.
     */
    private UploadMaterialView uploadMaterialView;
    /**
     * 查询提交按钮 
     */
    private Button queryButton;
    /**
     * 车主身份证号码
     */
    private IllegalEngineNoView idCardView;
    /**
     * 车主手机号码
     */
    private IllegalEngineNoView ownerPhoneView;
    /**
     * 车辆登记电话
     */
    private IllegalEngineNoView carHousePhoneView;
    /**
     * 驾驶证号码
     */
    private IllegalEngineNoView driverLicenseView;
    /**
     * 条形码
     */
    private IllegalEngineNoView barcodeView;
    /**
     * 档案编号
     */
    private IllegalBodyFrameView bodyFrameView;
    /**
     * 上传图片管理类
     */
    private PictureUploadManager pictureManager;
    /**
     * 材料界面逻辑Presenter
     */
    private MaterialPresenter presenter;
    /**
     * 传入的补充材料数据
     */
    private DiscoverSuppleResultModel.DiscoverSuppleDataModel materialData;
    /**
     * Picture item rebuilt from the saved majorViolation value so that the earlier upload appears
     * as already selected.
     */
    private UploadPictureItemModel majorViolationItem;
        
    @Override
    protected void onStartLoading() {
        
    }

    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        // Must run first: initPictureSection, fillSavedValues and doSubmit all read materialData,
        // which stays null if arguments are missing.
        readArguments();
        bindViews();
        setupFieldLabels();
        // Views must already be bound here, because this method both reads and writes
        // uploadMaterialView.
        initPictureSection();
        fillSavedValues();
        setupSubmitButton();
        bindTipClicks();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.owners_material_view;
    }
    
    /**
     * 获取视图对象
     */
    private void bindViews() {
        uploadMaterialView = (UploadMaterialView) mContentView.findViewById(R.id.upload_material_view);
        idCardView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_id_card);
        ownerPhoneView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_owner_phone);
        carHousePhoneView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_carhouse_phone);
        driverLicenseView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_driver_license);
        barcodeView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_barcode);
        bodyFrameView = (IllegalBodyFrameView) mContentView.findViewById(R.id.layout_file_no);
        queryButton = (Button) mContentView.findViewById(R.id.btn_nquire);
    }
    
    /**
     * 初始化相关的标签
     */
    private void setupFieldLabels() {
        idCardView.getEngineName().setText(R.string.lllegal_id_card);
        idCardView.getEditEngine().setHint(R.string.lllegal_id_card_hint);
        idCardView.getImageInfo().setVisibility(View.GONE);
        
        ownerPhoneView.getEngineName().setText(R.string.lllegal_phone);
        ownerPhoneView.getEditEngine().setHint(R.string.lllegal_phone_hint);
        ownerPhoneView.getImageInfo().setVisibility(View.GONE);
        
        carHousePhoneView.getEngineName().setText(R.string.lllegal_dengji_phone);
        carHousePhoneView.getEditEngine().setHint(R.string.lllegal_dengji_phone_hint);
        carHousePhoneView.getImageInfo().setVisibility(View.GONE);
        
        driverLicenseView.getEngineName().setText(R.string.lllegal_driver_license);
        driverLicenseView.getEditEngine().setHint(R.string.lllegal_driver_license_hint);
        
        barcodeView.getEngineName().setText(R.string.lllegal_barcode);
        barcodeView.getEditEngine().setHint(R.string.lllegal_barcode_hint);
        
        bodyFrameView.getBodyframename().setText(R.string.lllegal_file_no);
        bodyFrameView.getBodyEdit().setHint(R.string.lllegal_file_no_hint);
        
        uploadMaterialView.getVehicleLicense().setText(R.string.vehicle_license_jia);
    }
    
    /**
     * 初始化图片封装为集合
     */
    private void initPictureSection() {
        // The manager is a process-wide instance, so the activity and listeners are reset each
        // time the fragment inflates to point callbacks at this fragment.
        pictureManager = PictureUploadManager.getInstance();
        pictureManager.setActivity(getActivity());
        
        // removeListener handles additions and addListener handles removals, as their own bodies
        // show; the field names are opposite to their roles.
        pictureManager.setOnPictureAddedListener(removeListener);
        pictureManager.setOnPictureRemovedListener(addListener);

        presenter = new MaterialPresenter();
        
        UploadPictureListModel pictureList = new UploadPictureListModel();
        // When a picture was saved earlier, the manager's list is seeded with a single item
        // carrying that value as its md5. The setupSubmitButton comparison later relies on this to
        // detect that the picture is unchanged.
        if (materialData != null && !TextUtils.isEmpty(materialData.getMajorViolation())) {
            majorViolationItem = new UploadPictureItemModel();
            majorViolationItem.setMd5(materialData.getMajorViolation());
            
            List<UploadPictureItemModel> list = new ArrayList<UploadPictureItemModel>();
            list.add(majorViolationItem);
            pictureManager.setPictureList(list);
            pictureList.setPictureList(pictureManager.getPictureList());
            presenter.addPicture(majorViolationItem);
            
            // With a picture already present, the example-photo tip is hidden; showTishiViews
            // restores it when the picture is removed.
            hideTishiViews();
        } else {
            pictureList.setPictureList(pictureManager.getPictureList());
            showTishiViews();
        }

        // Either branch leaves pictureList pointing at the manager's own list, so the presenter
        // and manager share the same picture data.
        presenter.bindView(uploadMaterialView, pictureList);
        
        uploadMaterialView.getUploadedPictureContainerView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picked picture comes back through onActivityResult, which forwards it to the
                // manager and, in turn, to removeListener.
                pictureManager.selectPicture();
            }

        });
    }
    
    /**
     * 隐藏提示语和行驶证照片展示
     */
    private void hideTishiViews() {
        uploadMaterialView.getTishi().setVisibility(View.GONE);
        uploadMaterialView.getVehicleLicense().setVisibility(View.GONE);
        uploadMaterialView.getVehiclePhoto().setVisibility(View.GONE);
    }
    
    /**
     * 显示提示语和行驶证照片展示
     */
    private void showTishiViews() {
        uploadMaterialView.getTishi().setVisibility(View.VISIBLE);
        uploadMaterialView.getVehicleLicense().setVisibility(View.VISIBLE);
        uploadMaterialView.getVehiclePhoto().setVisibility(View.VISIBLE);
    }
    
    /**
     * 获取保存的值赋给界面
     */
    private void fillSavedValues() {
        if (materialData != null) {
            
            // Saved values are treated as absent only when all six fields are empty; if any one is
            // filled, all six are written back, including the empty ones.
            if (TextUtils.isEmpty(materialData.getOwnerCardLen())
                    && TextUtils.isEmpty(materialData.getCarOwnerPhoneLen())
                    && TextUtils.isEmpty(materialData.getFilePhoneLen())
                    && TextUtils.isEmpty(materialData.getJashiZhengHaoLen())
                    && TextUtils.isEmpty(materialData.getTiaoXingMaLen())
                    && TextUtils.isEmpty(materialData.getDanganBianHaoLen())) {
                /**
                 * 没有保存过上传数据
                 */
                watchIdCardInput();
            } else {
                idCardView.getEditEngine().setText(materialData.getOwnerCardLen());
                ownerPhoneView.getEditEngine().setText(materialData.getCarOwnerPhoneLen());
                carHousePhoneView.getEditEngine().setText(materialData.getFilePhoneLen());
                driverLicenseView.getEditEngine().setText(materialData.getJashiZhengHaoLen());
                barcodeView.getEditEngine().setText(materialData.getTiaoXingMaLen());
                bodyFrameView.getBodyEdit().setText(materialData.getDanganBianHaoLen());
                // Saved data already contains at least one value, so submission is allowed without
                // further typing.
                queryButton.setClickable(true);
            }
        }
    }
    
    /**
     * 监听"车主身份证号码"的输入变化
     */
    private void watchIdCardInput() {
        idCardView.setOnTextChangedListener(new IllegalEngineNoView.OnTextChangedListener() {

            @Override
            public void onTextChanged(Editable s) {
                // Clickability follows the ID-card text alone: for example, typing one character
                // enables the button and deleting it disables it again.
                if (s.length() > 0) {
                    queryButton.setClickable(true);
                } else {
                    queryButton.setClickable(false);
                }
            }
            
        });
    }
    
    /**
     * 点击上传材料
     */
    private void setupSubmitButton() {
        queryButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            	// The loading view shown here is dismissed in the response callback or when the
            	// picture check fails.
            	showLoadingView();
                String md5 = "";
                if (pictureManager.getPictureList() != null && pictureManager.getPictureList().size() > 0) {
                	// Only the first picture is considered, since the section holds at most one.
                	md5 = pictureManager.getPictureList().get(0).getMd5();
                }
                String oldMd5 = "";
                if (materialData != null && !TextUtils.isEmpty(materialData.getMajorViolation())){
                    oldMd5 = materialData.getMajorViolation();
                }
                // Example: saved majorViolation "X" with the first picture's md5 also "X" means
                // the user kept the old picture, so the upload is skipped. A replaced picture, or
                // no picture at all (empty md5), goes through submitOrCheck.
                if (!TextUtils.isEmpty(md5) && md5.equals(oldMd5)) {
                    doSubmit();
                } else {
                    submitOrCheck();
                }
            }
        });
    }

    private void submitOrCheck() {
        if (pictureManager.getPictureList() != null && pictureManager.getPictureList().size() > 0) {
        	// Uploads picture 0 and submits only when the check passes; on failure, the loading
        	// view is dismissed and nothing is sent.
        	pictureManager.uploadPicture(0, new PictureCheckCallback() {
                
                @Override
                public void onResult(boolean checkResult) {
                    if (checkResult) {
                        doSubmit();
                    } else {
                    	dismissLoadingView();
                    }
                }
            });
        } else {
            // With no picture to upload, the text fields are submitted directly.
            doSubmit();
        }
    }
    
    private void doSubmit() {
        IllegalSubmitRequest request = new IllegalSubmitRequest();
        // Submit type 1 is the value this screen always sends.
        request.setSubmitType(1);
        String md5 = pictureManager.getUploadImagePath();
        // If no new upload path exists, and the tip views are hidden because the seeded saved
        // picture is still shown, the saved majorViolation value is sent again instead.
        if (TextUtils.isEmpty(pictureManager.getUploadImagePath()) 
                && uploadMaterialView.getVehicleLicense().getVisibility() == View.GONE
                && materialData != null
                && !TextUtils.isEmpty(materialData.getMajorViolation())) {
            md5 = materialData.getMajorViolation();
        }
        // Car number and licence data come only from materialData, so the request is built only
        // when it exists.
        if (materialData != null) {
            request.setCarNumber(materialData.getCarNumber())
                    .setDrivingLicense(materialData.getDrivingLicense())
                    .setVehicleLicenseNo(materialData.getXingShiZhengHaoLen())
                    .setVehicleCertificateNo(materialData.getCheliangZhengShuLen())
                    .setUploadImagePath(md5)
                    .setOwnerIdCard(idCardView.getEngineNumber())
                    .setOwnerPhone(ownerPhoneView.getEngineNumber())
                    .setRegisterPhone(carHousePhoneView.getEngineNumber())
                    .setDriverLicenseNo(driverLicenseView.getEngineNumber())
                    .setBarcode(barcodeView.getEngineNumber())
                    .setFileNo(bodyFrameView.getBodyNumber())
		            .setCallback(new ResponseCallback<BaseErrorModel>(){
		                
		                @Override
		                public void onResponse(BaseErrorModel model) {
		                	dismissLoadingView();
		                	// On success, the activity is closed; getActivity() is checked because
		                	// the fragment may be detached by the time the response arrives.
		                	if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
		                		ToastUtils2.show(R.string.save_sussess);
		                        if (getActivity() != null) {
		                            getActivity().finish();
		                        }
		                	} else {
                                // The server's message is preferred; the generic failure text is
                                // used when the model or its message is missing.
                                if (model != null && !TextUtils.isEmpty(model.getMessage())) {
                                    ToastUtils2.show(model.getMessage());
                                } else {
                                    ToastUtils2.show(R.string.save_fail);
                                }
		                    }  
		                }
		            });
            request.build().start();
        }
    }
    
    /**
     * 补充材料-提示图片(行驶证/驾驶证号码/档案编号/条形码)
     */
    private void bindTipClicks(){
    	// Each tip icon opens the same dialog, showing a different example image.
    	uploadMaterialView.getTishi().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showTipDialog(v.getContext(), R.drawable.tishi_drive);
			}
		});
    	
    	driverLicenseView.getImageInfo().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showTipDialog(v.getContext(), R.drawable.tishi_drivenum);
			}
		});
    	
    	bodyFrameView.getImageInfo().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showTipDialog(v.getContext(), R.drawable.tishi_fileno);
			}
		});
    	
    	barcodeView.getImageInfo().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showTipDialog(v.getContext(), R.drawable.tishi_code);
			}
		});
    }
    
    private void showTipDialog(Context context,int resid){
    	// A new dialog is created per click, and its close button dismisses only that instance.
    	final TipDialog tipDialog = new TipDialog(context);
		tipDialog.getImageView().setImageResource(resid);
		tipDialog.show();
		tipDialog.getCloseButton().setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				tipDialog.dismiss();
			}
		});
    }

	/**
	 * Called by the manager when a picture is added: it adds the picture to the presenter and
	 * hides the tip views.
	 */
	private PictureAddListener2 removeListener = new PictureAddListener2() {
		@Override
		public void onPictureAdded(UploadPictureItemModel model) {
			if (model != null) {
				presenter.addPicture(model);
				hideTishiViews();
			}
		}
	};

	/**
	 * Called by the manager when a picture is removed: it removes the picture from the presenter
	 * and shows the tip views again.
	 */
	private PictureAddListener addListener = new PictureAddListener() {
		@Override
		public void onPictureRemoved(UploadPictureItemModel pictureModel) {
			if (pictureModel != null) {
				presenter.removePicture(pictureModel);
				showTishiViews();
			}
		}
	};
    
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Expects a serializable DiscoverSuppleResultModel under "material_model"; a missing
            // model or null data leaves materialData null.
            DiscoverSuppleResultModel model = (DiscoverSuppleResultModel) bundle.getSerializable("material_model");
            if (model != null && model.getData() != null) {
                materialData = model.getData();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, and only after initPictureSection has created the
        // manager.
        if (resultCode == Activity.RESULT_OK && pictureManager != null) {
            pictureManager.onActivityResult(requestCode, data);
        }
    }
    
}
