/*
 * Lets the user complete vehicle material for an illegal-pay record: two text fields, one optional
 * licence picture and a submit button. Server-supplied data arrives as the "material_model"
 * argument and is read into materialData before anything else, and it seeds both the picture list
 * and the text fields. Picture choice and upload go through the shared PictureUploadManager, whose
 * listeners feed the MaterialPresenter and toggle the hint views. Submit either sends at once or
 * first uploads the first picture, then posts an IllegalSubmitRequest. Every click is also
 * reported to StatTracker through a prebuilt static join point.
 */
package com.galvalio.o2o.business.illegalpay.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.illegalpay.model.DiscoverSuppleResultModel;
import com.galvalio.o2o.business.illegalpay.mvc.controller.MaterialPresenter;
import com.galvalio.o2o.business.illegalpay.mvc.view.UploadMaterialView;
import com.galvalio.o2o.business.illegalpay.view.IllegalBodyFrameView;
import com.galvalio.o2o.business.illegalpay.view.IllegalEngineNoView;
import com.galvalio.o2o.business.illegalpay.view.TipDialog;
import com.galvalio.o2o.business.illegalpay.request.IllegalSubmitRequest;
import com.galvalio.o2o.business.setting.upload.PictureAddListener;
import com.galvalio.o2o.business.setting.upload.PictureAddListener2;
import com.galvalio.o2o.business.setting.upload.PictureCheckCallback;
import com.galvalio.o2o.business.setting.upload.PictureUploadManager;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.model.UploadPictureListModel;
import com.galvalio.o2o.stat.StatTracker;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VehicleMaterialFragment extends AsyncLoadFragment {

	private UploadMaterialView uploadMaterialView;
	/**
	 * Item seeded from the existing driving-licence MD5; stays null when materialData has no
	 * driving licence.
	 */
	private UploadPictureItemModel currentPictureItem;
	private IllegalEngineNoView engineNoView;
	private IllegalBodyFrameView bodyFrameView;
	private Button submitButton;
	/**
	 * Null when the argument bundle, its "material_model" entry or that model's data is missing;
	 * every reader checks for null.
	 */
	private DiscoverSuppleResultModel.DiscoverSuppleDataModel materialData;
	/**
	 * Created in initPictures, so the picture listeners must not fire before onInflated has run.
	 */
	private MaterialPresenter uploadPresenter;
	private PictureUploadManager pictureManager;

	@Override
	protected int getLayoutResId() {
		return R.layout.vehicle_material_view;
	}

	@Override
	protected void onStartLoading() {
	}

	/**
	 * Order matters: readArguments fills materialData for initPictures and restoreFields, and
	 * initViews must find the views before anything else touches them.
	 */
	@Override
	protected void onInflated(View contentView, Bundle savedInstanceState) {
		readArguments();
		initViews();
		initPictures();
		restoreFields();
		bindSubmitClick();
		bindTishiClicks();
	}
	
	private void initViews() {
		engineNoView = (IllegalEngineNoView)mContentView.findViewById(R.id.layout_xingshi_dangan);
		bodyFrameView = (IllegalBodyFrameView)mContentView.findViewById(R.id.layout_vehicle_registration);
		submitButton = (Button)mContentView.findViewById(R.id.btn_nquire);
		engineNoView.getEngineName().setText(R.string.lllegal_xingshi_no);
		engineNoView.getEditEngine().setHint(R.string.lllegal_xingshi_no_hint);
		bodyFrameView.getBodyframename().setText(R.string.lllegal_vehicle_registration);
		bodyFrameView.getBodyEdit().setHint(R.string.lllegal_vehicle_registration_hint);
		uploadMaterialView = (UploadMaterialView)mContentView.findViewById(R.id.upload_material_view);
	}
	
	/**
	 * Registers both listeners on the singleton manager and hands it this fragment's activity so
	 * choosePicture can start picking. Results come back through onActivityResult.
	 */
	private void initPictures() {
		pictureManager = PictureUploadManager.getInstance();
		pictureManager.setActivity(this.getActivity());
		pictureManager.setPictureAddListener2(pictureRemovedListener);
		pictureManager.setPictureAddListener(pictureAddedListener);
		uploadPresenter = new MaterialPresenter();
		UploadPictureListModel listModel = new UploadPictureListModel();
		// An existing driving licence becomes the manager's only picture (only its MD5 is set), so
		// the hint views are hidden. Otherwise the list model takes whatever pictures the manager
		// already holds.
		if (materialData != null && !TextUtils.isEmpty(materialData.getDrivingLicense())) {
			currentPictureItem = new UploadPictureItemModel();
			currentPictureItem.setMd5(materialData.getDrivingLicense());
			List<UploadPictureItemModel> pictures = new ArrayList<UploadPictureItemModel>();
			pictures.add(currentPictureItem);
			pictureManager.setPictures(pictures);
			listModel.setPictureList(pictureManager.getPictures());
			uploadPresenter.addPicture(currentPictureItem);
			hideTishiViews();
		} else {
			listModel.setPictureList(pictureManager.getPictures());
			showTishiViews();
		}
		uploadPresenter.bind(uploadMaterialView, listModel);
		uploadMaterialView.getUploadedPictureContainerView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				JoinPoint joinPoint = Factory.makeJP(uploadedPictureClickJoinPoint, this, this, v);
				StatTracker.getInstance().trackEvent(joinPoint);
				// Tapping the picture container always opens the picker, whether or not a picture
				// is shown.
				pictureManager.choosePicture();
			}
		});
	}

	/**
	 * With no materialData nothing happens. If the licence and both text values are all empty, the
	 * button tracks the body field. Otherwise the stored values are prefilled and the button is
	 * made clickable.
	 */
	private void restoreFields() {
		if (materialData != null) {
			if (TextUtils.isEmpty(materialData.getDrivingLicense()) 
					&& TextUtils.isEmpty(materialData.getCheliangZhengShuLen()) 
					&& TextUtils.isEmpty(materialData.getXingShiZhengHaoLen())) {
				bindBodyTextWatcher();
			} else {
				engineNoView.getEditEngine().setText(materialData.getXingShiZhengHaoLen());
				bodyFrameView.getBodyEdit().setText(materialData.getCheliangZhengShuLen());
				submitButton.setClickable(true);
			}
		}
	}
	
	/**
	 * Each edit of the body field sets the button to clickable only when the text is non-empty:
	 * typing "A" enables it, deleting back to "" disables it.
	 */
	private void bindBodyTextWatcher() {
		bodyFrameView.setOnTextChangedListener(new IllegalBodyFrameView.OnTextChangedListener() {
			@Override
			public void onTextChanged(Editable s) {
				if (s.length() > 0) {
					submitButton.setClickable(true);
				} else {
					submitButton.setClickable(false);
				}
			}
		});
	}
	
	private void bindSubmitClick() {
		submitButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				JoinPoint joinPoint = Factory.makeJP(submitClickJoinPoint, this, this, v);
				StatTracker.getInstance().trackEvent(joinPoint);
				// The loading view is dismissed from the upload-check failure, the server response,
				// or when no request can be built.
				showLoadingView();
				// Both default to "" so the equality test below fails unless a real MD5 was found.
				String firstPictureMD5 = "";
				String carLicense = "";
				if (pictureManager.getPictures() != null && pictureManager.getPictures().size() > 0) {
					firstPictureMD5 = pictureManager.getPictures().get(0).getMd5();
				}
				if (materialData != null && !TextUtils.isEmpty(materialData.getDrivingLicense())) {
					carLicense = materialData.getDrivingLicense();
				}
				// When the first picture still carries the MD5 that came from the server, it is
				// already uploaded and is sent as is. Any other picture, or none at all, takes the
				// check path.
				if (!TextUtils.isEmpty(firstPictureMD5) && firstPictureMD5.equals(carLicense)) {
					submitMaterials();
				} else {
					checkPicturesThenSubmit();
				}
			}
		});
	}
	
	/**
	 * Uploads only the picture at index 0 and submits only when the callback reports success. On
	 * failure the loading view is dismissed and nothing is sent. With an empty or null list it
	 * submits straight away.
	 */
	private void checkPicturesThenSubmit() {
		if (pictureManager.getPictures() != null && pictureManager.getPictures().size() > 0) {
        	pictureManager.uploadPicture(0, new PictureCheckCallback() {
				@Override
				public void onResult(boolean isOK) {
					if (isOK) {
						submitMaterials();
					} else {
						dismissLoadingView();
					}
				}
			});
        } else {
        	submitMaterials();
        }
	}

	/**
	 * Builds a type 1 request from the two text fields, the picture MD5 and the remaining stored
	 * fields, then starts it asynchronously.
	 */
	private void submitMaterials() {
		IllegalSubmitRequest request = new IllegalSubmitRequest();
        request.setType(1);
		String carLicense = pictureManager.getPictureMd5();
		// The manager's MD5 is preferred. The stored licence is used only when that MD5 is empty
		// and the licence hint is hidden, which hideTishiViews does once a picture is present.
		if (TextUtils.isEmpty(pictureManager.getPictureMd5()) && uploadMaterialView.getVehicleLicense().getVisibility() == View.GONE) {
			if (materialData != null && !TextUtils.isEmpty(materialData.getDrivingLicense())) {
				carLicense = materialData.getDrivingLicense();
			}
		}
		// Without material data no request is built, so the loading view shown by the submit
		// click is dismissed on this path.
		if (materialData != null) {
			request.setCarNumber(materialData.getCarNumber())
			.setDrivingLicense(carLicense)
			.setXingShiZhengHao(engineNoView.getEngineNumber())
			.setCheliangZhengShu(bodyFrameView.getBodyNumber())
			.setMajorViolation(materialData.getMajorViolation())
			.setOwnerCard(materialData.getOwnerCardLen())
			.setCarOwnerPhone(materialData.getCarOwnerPhoneLen())
			.setFilePhone(materialData.getFilePhoneLen())
			.setJashiZhengHao(materialData.getJashiZhengHaoLen())
			.setTiaoXingMa(materialData.getTiaoXingMaLen())
			.setDanganBianHao(materialData.getDanganBianHaoLen())
			.setCallback(new ResponseCallback<BaseErrorModel>() {
				@Override
				public void onResponse(BaseErrorModel model) {
					dismissLoadingView();
					if (model != null && ResponseUtils.isSuccess(model.getStatus())) {
						ToastUtils2.show(R.string.save_sussess);
	                    if (getActivity() != null) {
		                    getActivity().finish();
	                    }
					} else if (model != null && !TextUtils.isEmpty(model.getMessage())) {
						ToastUtils2.show(model.getMessage());
                    } else {
						ToastUtils2.show(R.string.save_fail);
                    }
				}
			});
			request.build().start();
		} else {
			dismissLoadingView();
		}
	}
	
	/**
	 * Called whenever a picture is present, so the upload prompts disappear.
	 */
	private void hideTishiViews() {
		uploadMaterialView.getTishi().setVisibility(View.GONE);
		uploadMaterialView.getVehicleLicense().setVisibility(View.GONE);
		uploadMaterialView.getVehiclePhoto().setVisibility(View.GONE);
	}

	private void showTishiViews() {
		uploadMaterialView.getTishi().setVisibility(View.VISIBLE);
		uploadMaterialView.getVehicleLicense().setVisibility(View.VISIBLE);
		uploadMaterialView.getVehiclePhoto().setVisibility(View.VISIBLE);
	}

    // Join points reported to the click statistics
    private static JoinPoint.StaticPart bindTishiClicksJoinPoint = null;
    private static JoinPoint.StaticPart uploadedPictureClickJoinPoint = null;
    private static JoinPoint.StaticPart submitClickJoinPoint = null;
    private static JoinPoint.StaticPart tishiClickJoinPoint = null;
    private static JoinPoint.StaticPart engineInfoClickJoinPoint = null;
    private static JoinPoint.StaticPart bodyInfoClickJoinPoint = null;
    private static JoinPoint.StaticPart dialogCloseClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    /**
     * Each static part records a method signature (modifier flags, name, declaring class,
     * parameter type and name, return type) plus a source position. The click handlers only read
     * them.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("VehicleMaterialFragment.java", VehicleMaterialFragment.class);
        bindTishiClicksJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "initTishiClick", "com.galvalio.o2o.business.illegalpay.fragment.VehicleMaterialFragment", "", "", "", "void"),
                264);
        uploadedPictureClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.illegalpay.fragment.VehicleMaterialFragment$1",
                        "android.view.View", "view", "", "void"),
                110);
        submitClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.illegalpay.fragment.VehicleMaterialFragment$3",
                        "android.view.View", "view", "", "void"),
                147);
        tishiClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.illegalpay.fragment.VehicleMaterialFragment$8",
                        "android.view.View", "view", "", "void"),
                267);
        engineInfoClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.illegalpay.fragment.VehicleMaterialFragment$9",
                        "android.view.View", "view", "", "void"),
                273);
        bodyInfoClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.illegalpay.fragment.VehicleMaterialFragment$10",
                        "android.view.View", "view", "", "void"),
                279);
        dialogCloseClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.illegalpay.fragment.VehicleMaterialFragment$11",
                        "android.view.View", "view", "", "void"),
                291);
    }

    /**
     * Records one event for binding itself, then wires the hint text and both info icons to open a
     * TipDialog showing the matching example image.
     */
    private void bindTishiClicks() {

        JoinPoint joinPoint = Factory.makeJP(bindTishiClicksJoinPoint, this, this);
        com.galvalio.o2o.stat.StatTracker.getInstance().trackEvent(joinPoint);

    	uploadMaterialView.getTishi().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				JoinPoint clickJoinPoint = Factory.makeJP(tishiClickJoinPoint, this, this, v);
				StatTracker.getInstance().trackEvent(clickJoinPoint);
				showTipDialog(v.getContext(), R.drawable.tishi_xingshi);
			}
		});
		engineNoView.getImageInfo().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				JoinPoint clickJoinPoint = Factory.makeJP(engineInfoClickJoinPoint, this, this, v);
				StatTracker.getInstance().trackEvent(clickJoinPoint);
				showTipDialog(v.getContext(), R.drawable.tishi_xingshidangan);
			}
		});
		bodyFrameView.getImageInfo().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				JoinPoint clickJoinPoint = Factory.makeJP(bodyInfoClickJoinPoint, this, this, v);
				StatTracker.getInstance().trackEvent(clickJoinPoint);
				showTipDialog(v.getContext(), R.drawable.tishi_vehicle);
			}
		});
	}
	
	/**
	 * A new dialog is created for every tap. The close listener is attached after show() and
	 * captures the final dialog so it can dismiss that same instance.
	 */
	private void showTipDialog(Context context, int imageId) {
		final TipDialog dialog = new TipDialog(context);
		dialog.getImageView().setImageResource(imageId);
		dialog.show();
		dialog.getCloseView().setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				NBSEventTrace.onClickEvent(v);
				JoinPoint joinPoint = Factory.makeJP(dialogCloseClickJoinPoint, this, this, v);
				StatTracker.getInstance().trackEvent(joinPoint);
				dialog.dismiss();
			}
		});
	}
	
	private void readArguments() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			// A value of another type under "material_model" makes the cast throw
			// ClassCastException. A missing value leaves materialData null.
			Serializable serializable = arguments.getSerializable("material_model");
			if (serializable != null) {
				DiscoverSuppleResultModel resultModel = (DiscoverSuppleResultModel)serializable;
				if (resultModel != null 
						&& resultModel.getData() != null) {
					materialData = resultModel.getData();
				}
			}
		}
	}
	/**
	 * Registered through setPictureAddListener2: a non-null item is added to the presenter and the
	 * hint views are hidden. Null items are ignored.
	 */
	private PictureAddListener2 pictureRemovedListener = new PictureAddListener2(){

		@Override
		public void onPictureChanged(UploadPictureItemModel itemModel) {
			if (itemModel != null) {
				uploadPresenter.addPicture(itemModel);
				hideTishiViews();
			}
		}
	};
    /**
     * Registered through setPictureAddListener: a non-null item is removed from the presenter and
     * the hint views are shown again.
     */
    private PictureAddListener pictureAddedListener = new PictureAddListener(){

		@Override
		public void onPictureChanged(UploadPictureItemModel itemModel) {
			if (itemModel != null) {
				uploadPresenter.removePicture(itemModel);
				showTishiViews();
			}
		}
    };
    
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data) {
    	super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are forwarded, so a cancelled pick leaves the picture list as it
        // was. The null check covers results that arrive before initPictures has run.
        if(resultCode == Activity.RESULT_OK ){
        	if (pictureManager != null) {
        		pictureManager.onActivityResult(requestCode, data);
        	}
        }
    }

}
