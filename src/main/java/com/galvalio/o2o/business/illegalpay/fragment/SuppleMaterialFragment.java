/*
 * Drives a form where the user adds missing documents and numbers to a traffic-fine order, using
 * the rule and stored values passed in the fragment arguments. Parts whose rule value is "0" are
 * hidden, the rest are pre-filled, and the submit button is enabled only when every visible text
 * field has input. The two picture slots each pair a PictureUploadManager with an
 * UploadMaterialPresenter, and onActivityResult sends each picked image to whichever slot opened
 * the picker. On submit, only pictures that differ from the stored ones are uploaded. Once the
 * needed uploads report back, an order-create request and a save request go out, and a successful
 * create opens the confirm screen and finishes the activity.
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
import android.widget.LinearLayout;

import com.galvalio.basecore.base.fragment.AsyncLoadFragment;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.illegalpay.activity.IllegalConfirmOrderActivity;
import com.galvalio.o2o.business.illegalpay.manager.PictureUploadManager;
import com.galvalio.o2o.business.illegalpay.model.CreateOrderModel;
import com.galvalio.o2o.business.illegalpay.model.IllegalOrdersResultModel;
import com.galvalio.o2o.business.illegalpay.model.SupplyMaterialExtraModel;
import com.galvalio.o2o.business.illegalpay.model.SupplyMaterialOrderModel;
import com.galvalio.o2o.business.illegalpay.model.SupplyMaterialResultModel;
import com.galvalio.o2o.business.illegalpay.mvc.controller.UploadMaterialPresenter;
import com.galvalio.o2o.business.illegalpay.mvc.view.UploadMaterialView;
import com.galvalio.o2o.business.illegalpay.request.IllegalSubmitRequest;
import com.galvalio.o2o.business.illegalpay.request.OrderCreateRequest;
import com.galvalio.o2o.business.illegalpay.view.IllegalBodyFrameView;
import com.galvalio.o2o.business.illegalpay.view.IllegalEngineNoView;
import com.galvalio.o2o.business.illegalpay.view.TipDialog;
import com.galvalio.o2o.business.setting.listener.PictureAddListener;
import com.galvalio.o2o.business.setting.listener.PictureAddListener2;
import com.galvalio.o2o.business.setting.listener.PictureCheckCallback;
import com.galvalio.o2o.business.setting.model.UploadPictureItemModel;
import com.galvalio.o2o.business.setting.model.UploadPictureListModel;
import com.galvalio.o2o.stat.StatTracker;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ToastUtils2;
import com.mirero.rpc.http.callback.ResponseCallback;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class SuppleMaterialFragment extends AsyncLoadFragment {

	/**
	 * 需要补充材料信息
	 */
	private SupplyMaterialExtraModel extraInfoRule;

	/**
	 * Licence picture slot; initLicenseUpload binds it to licenseUploadManager.
	 */
	private UploadMaterialView vehicleUploadView;
	/**
	 * Major-violation picture slot; despite its name, initMajorUpload binds it to
	 * majorUploadManager.
	 */
	private UploadMaterialView ownerUploadView;

	/**
	 * 已填充的补充信息
	 */
	private SupplyMaterialOrderModel orderExtraInfo;
	private PictureUploadManager licenseUploadManager;
	private UploadMaterialPresenter licenseUploadPresenter;
	/**
	 * Static and unassigned in this class; onDestroy only clears it.
	 */
	public static PictureUploadManager sharedUploadManager;
	/**
	 * True when the licence slot opened the picker and false for the major-violation slot, so
	 * onActivityResult knows which manager receives the picked image.
	 */
	private boolean licenseUploadSelected;
	private LinearLayout vehicleLayout;
	/**
	 * Read from the arguments and possibly null; every method that reads it returns early or falls
	 * back to empty slots when it or its nested data is missing.
	 */
	private SupplyMaterialResultModel supplyMaterialResult;
	private LinearLayout materialLayout;
	private IllegalEngineNoView idCardView;
	private IllegalEngineNoView ownerPhoneView;
	private IllegalEngineNoView dengjiPhoneView;
	private IllegalEngineNoView driverLicenseView;
	private IllegalEngineNoView barcodeView;
	private IllegalEngineNoView fileNoView;
	private IllegalEngineNoView xingshiNoView;
	private IllegalBodyFrameView bodyFrameView;
	private Button submitButton;
	private String carName;
	private PictureUploadManager majorUploadManager;
	private UploadMaterialPresenter majorUploadPresenter;
	private CreateOrderModel createOrderModel;
	private IllegalOrdersResultModel.IllegalOrdersDataModel illegalOrdersData;

	/**
	 * 输入变化时更新提交按钮状态
	 */
	IllegalEngineNoView.OnTextChangedListener engineTextWatcher = new IllegalEngineNoView.OnTextChangedListener() {
		@Override
		public void onTextChanged2(Editable s) {
			updateSubmitState();
		}
	};

	/**
	 * Nothing loads asynchronously here, because all data comes from the fragment arguments read
	 * in onInflated.
	 */
	@Override
	protected void onStartLoading() {
	}

	@Override
	protected void onInflated(View mContentView, Bundle savedInstanceState) {
		// readArguments must run first because the upload and fill steps read
		// supplyMaterialResult. bindViews must come before any step that touches the view fields,
		// or they would still be null.
		readArguments();
		bindViews();
		bindLabels();
		initLicenseUpload();
		initMajorUpload();
		bindSubmitClick();
		fillExtraInfo();
		initTishiClick();
	}

	protected int getLayoutResId() {
		return R.layout.supple_material_view;
	}

	private void bindViews() {
		vehicleLayout = (LinearLayout) mContentView.findViewById(R.id.ll_vehicle);
		materialLayout = (LinearLayout) mContentView.findViewById(R.id.ll_material);

		vehicleUploadView = (UploadMaterialView) mContentView.findViewById(R.id.upload_vehicle_view);
		ownerUploadView = (UploadMaterialView) mContentView.findViewById(R.id.upload_owners_view);
		idCardView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_id_card);
		ownerPhoneView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_owner_phone);
		dengjiPhoneView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_dengji_phone);
		driverLicenseView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_driver_license);
		barcodeView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_barcode);
		fileNoView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_file_no);
		xingshiNoView = (IllegalEngineNoView) mContentView.findViewById(R.id.layout_xingshi_no);
		bodyFrameView = (IllegalBodyFrameView) mContentView.findViewById(R.id.layout_vehicle_registration);
		submitButton = (Button) mContentView.findViewById(R.id.btn_nquire);
	}

	private void bindLabels() {
		// The ID card, owner phone and registration phone rows hide their info icon. The other
		// rows keep it because initTishiClick attaches tip dialogs to those icons.
		idCardView.getEngineName().setText(R.string.lllegal_id_card);
		idCardView.getEditEngine().setHint(R.string.lllegal_id_card_hint);
		idCardView.getImageInfo().setVisibility(View.GONE);

		ownerPhoneView.getEngineName().setText(R.string.lllegal_phone);
		ownerPhoneView.getEditEngine().setHint(R.string.lllegal_phone_hint);
		ownerPhoneView.getImageInfo().setVisibility(View.GONE);

		dengjiPhoneView.getEngineName().setText(R.string.lllegal_dengji_phone);
		dengjiPhoneView.getEditEngine().setHint(R.string.lllegal_dengji_phone_hint);
		dengjiPhoneView.getImageInfo().setVisibility(View.GONE);

		driverLicenseView.getEngineName().setText(R.string.lllegal_driver_license);
		driverLicenseView.getEditEngine().setHint(R.string.lllegal_driver_license_hint);

		barcodeView.getEngineName().setText(R.string.lllegal_barcode);
		barcodeView.getEditEngine().setHint(R.string.lllegal_barcode_hint);

		fileNoView.getEngineName().setText(R.string.lllegal_file_no);
		fileNoView.getEditEngine().setHint(R.string.lllegal_file_no_hint);

		xingshiNoView.getEngineName().setText(R.string.lllegal_xingshi_no);
		xingshiNoView.getEditEngine().setHint(R.string.lllegal_xingshi_no_hint);

		bodyFrameView.getBodyframename().setText(R.string.lllegal_vehicle_registration);
		bodyFrameView.getBodyEdit().setHint(R.string.lllegal_vehicle_registration_hint);

		// Replaces the default label on the major-violation slot, which shares the
		// UploadMaterialView layout with the licence slot.
		ownerUploadView.getVehicleLicense().setText(R.string.vehicle_license_jia);
	}

	/**
	 * 根据extraInfoRule和orderExtraInfo 填充
	 */
	private void fillExtraInfo() {
		// Without both the rule and the stored values, every row stays visible and empty, no text
		// listeners are attached, and the button keeps its initial layout state.
		if (supplyMaterialResult == null
				|| supplyMaterialResult.getData() == null
				|| supplyMaterialResult.getData().getExtraInfoRuleVo() == null
				|| supplyMaterialResult.getData().getOrderExtraInfoVo() == null) {
			return;
		}
		extraInfoRule = supplyMaterialResult.getData().getExtraInfoRuleVo();
		orderExtraInfo = supplyMaterialResult.getData().getOrderExtraInfoVo();

		// Only a rule value of exactly "0" hides a part; any other string, including an empty one,
		// shows it.
		setViewHidden(materialLayout, extraInfoRule.getMajorViolation().equals("0"));
		setViewHidden(vehicleLayout, extraInfoRule.getDrivingLicense().equals("0"));

		setViewHidden(idCardView, extraInfoRule.getOwnerCardLen().equals("0"));
		// Pre-filled text is set before the listeners are attached further down, so these setText
		// calls do not trigger updateSubmitState. The button state is decided once, after all
		// fields are filled.
		idCardView.getEditEngine().setText(orderExtraInfo.getOwnerCard());

		setViewHidden(ownerPhoneView, extraInfoRule.getCarOwnerPhoneLen().equals("0"));
		ownerPhoneView.getEditEngine().setText(orderExtraInfo.getCarOwnerPhone());

		setViewHidden(dengjiPhoneView, extraInfoRule.getFilePhoneLen().equals("0"));
		dengjiPhoneView.getEditEngine().setText(orderExtraInfo.getFilePhone());

		setViewHidden(driverLicenseView, extraInfoRule.getJashiZhengHaoLen().equals("0"));
		driverLicenseView.getEditEngine().setText(orderExtraInfo.getJashiZhengHao());

		setViewHidden(barcodeView, extraInfoRule.getTiaoXingMaLen().equals("0"));
		barcodeView.getEditEngine().setText(orderExtraInfo.getTiaoXingMa());

		setViewHidden(fileNoView, extraInfoRule.getDanganBianHaoLen().equals("0"));
		fileNoView.getEditEngine().setText(orderExtraInfo.getDanganBianHao());

		setViewHidden(xingshiNoView, extraInfoRule.getXingShiZhengHaoLen().equals("0"));
		xingshiNoView.getEditEngine().setText(orderExtraInfo.getXingShiZhengHao());

		setViewHidden(bodyFrameView, extraInfoRule.getCheliangZhengShuLen().equals("0"));
		bodyFrameView.getBodyEdit().setText(orderExtraInfo.getCheliangZhengShu());

		idCardView.setOnTextChangedListener(engineTextWatcher);
		ownerPhoneView.setOnTextChangedListener(engineTextWatcher);
		dengjiPhoneView.setOnTextChangedListener(engineTextWatcher);
		driverLicenseView.setOnTextChangedListener(engineTextWatcher);
		barcodeView.setOnTextChangedListener(engineTextWatcher);
		fileNoView.setOnTextChangedListener(engineTextWatcher);
		xingshiNoView.setOnTextChangedListener(engineTextWatcher);

		bodyFrameView.setOnTextChangedListener(new IllegalBodyFrameView.OnTextChangedListener() {
			@Override
			public void onTextChanged2(Editable s) {
				updateSubmitState();
			}
		});

		/**
		 * 判断行驶证、车主材料及显示的各项信息是否已填充
		 */
		if (isLayoutFilled(vehicleLayout) &&
				isMajorFilled(materialLayout)
				&& isEngineFilled(idCardView)
				&& isEngineFilled(ownerPhoneView)
				&& isEngineFilled(dengjiPhoneView)
				&& isEngineFilled(driverLicenseView)
				&& isEngineFilled(barcodeView)
				&& isEngineFilled(fileNoView)
				&& isEngineFilled(xingshiNoView)
				&& isBodyFilled(bodyFrameView)) {
			// Unlike updateSubmitState, this first check also requires the stored licence and
			// major-violation values whenever their sections are visible. For example, a visible
			// licence section with an empty stored drivingLicense keeps the button disabled.
			enableSubmit();
		} else {
			disableSubmit();
		}

	}

	private void enableSubmit() {
		submitButton.setBackgroundResource(R.drawable.selector_btn_common_blue);
		submitButton.setEnabled(true);
	}

	/**
	 * 隐藏或展示 view
	 */
	private void setViewHidden(View view, boolean hidden) {
		view.setVisibility(hidden ? View.GONE : View.VISIBLE);
	}

	/**
	 * The layout argument only decides visibility; the value checked is the stored drivingLicense
	 * on orderExtraInfo, not the picture currently in the slot.
	 */
	private boolean isLayoutFilled(LinearLayout vl) {
		return vl.getVisibility() != View.VISIBLE
				|| !TextUtils.isEmpty(orderExtraInfo.getDrivingLicense());
	}

	/**
	 * Same rule as isLayoutFilled, but for the stored majorViolation value.
	 */
	private boolean isMajorFilled(LinearLayout vl) {
		return vl.getVisibility() != View.VISIBLE
				|| !TextUtils.isEmpty(orderExtraInfo.getMajorViolation());
	}

	/**
	 * A hidden row always passes. For example, an ID card row hidden by a rule value of "0"
	 * returns true even though its text is empty. A visible row needs non-empty text.
	 */
	private boolean isEngineFilled(IllegalEngineNoView ev) {
		return ev.getVisibility() != View.VISIBLE
				|| !TextUtils.isEmpty(ev.getEngineNumber());
	}

	private boolean isBodyFilled(IllegalBodyFrameView bv) {
		return bv.getVisibility() != View.VISIBLE
				|| !TextUtils.isEmpty(bv.getBodyNumber());
	}

	/**
	 * Called on every text change and after a picture result, but it checks only the text rows.
	 * Whether the pictures are present is enforced later, by the toasts in the submit click
	 * handler.
	 */
	private void updateSubmitState() {
		if (isEngineFilled(idCardView)
				&& isEngineFilled(ownerPhoneView)
				&& isEngineFilled(dengjiPhoneView)
				&& isEngineFilled(driverLicenseView)
				&& isEngineFilled(barcodeView)
				&& isEngineFilled(fileNoView)
				&& isEngineFilled(xingshiNoView)
				&& isBodyFilled(bodyFrameView)) {
			enableSubmit();
		} else {
			disableSubmit();
		}
	}

	private void disableSubmit() {
		submitButton.setBackgroundResource(R.drawable.selector_btn_common_grey);
		submitButton.setEnabled(false);
	}

	private void initLicenseUpload() {
		// init is called with the hosting activity, which the manager needs when selectPicture
		// starts the picker and when handleResult receives its result.
		licenseUploadManager = new PictureUploadManager();

		licenseUploadManager.init(getActivity(), false);

		licenseUploadPresenter = new UploadMaterialPresenter();

		UploadPictureListModel listModel = new UploadPictureListModel();

		// If the order already holds a licence value, that value is wrapped in a one-item list as
		// its md5, so the slot shows the stored picture and its hints are hidden. Otherwise the
		// slot starts with the manager's own list and shows the hints.
		if (supplyMaterialResult == null
				|| supplyMaterialResult.getData() == null
				|| supplyMaterialResult.getData().getOrderExtraInfoVo() == null
				|| TextUtils.isEmpty(supplyMaterialResult.getData()
						.getOrderExtraInfoVo().getDrivingLicense())) {
			listModel.setPictureList(licenseUploadManager.getPictures());
			showLicenseUploadHints();
		} else {
			UploadPictureItemModel license = new UploadPictureItemModel();
			license.setMd5(supplyMaterialResult.getData()
					.getOrderExtraInfoVo().getDrivingLicense());

			List<UploadPictureItemModel> list = new ArrayList<UploadPictureItemModel>();
			list.add(license);

			licenseUploadManager.setPictures(list);

			listModel.setPictureList(licenseUploadManager.getPictures());
			licenseUploadPresenter.addPicture(license);
			hideLicenseUploadHints();
		}
		licenseUploadPresenter.bind(vehicleUploadView, listModel);
		licenseUploadPresenter.attach(licenseUploadManager);
		licenseUploadManager.setDeleteListener(licenseDeleteListener);
		licenseUploadManager.setAddListener(licenseAddListener);
		vehicleUploadView.getUploadedPictureContainerView().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The flag is set before the picker opens so that onActivityResult routes
						// the result back to this manager.
						licenseUploadSelected = true;
						licenseUploadManager.selectPicture();
					}
				});
	}

	private PictureAddListener2 licenseAddListener = new PictureAddListener2() {
		@Override
		public void onAdded(UploadPictureItemModel itemModel) {
			// Null items are ignored; a real item is shown in the slot and the upload hints are
			// hidden.
			if (itemModel != null) {
				licenseUploadPresenter.addPicture(itemModel);
				hideLicenseUploadHints();
			}
		};
	};

	private PictureAddListener licenseDeleteListener = new PictureAddListener() {
		@Override
		public void onDeleted(UploadPictureItemModel itemModel) {
			if (itemModel != null) {
				// removePicture takes no argument, so the slot clears its picture regardless of
				// which item the manager reported.
				licenseUploadPresenter.removePicture();
				showLicenseUploadHints();
			}
		};
	};

	// 主要违章上传
	private void initMajorUpload() {
		// Mirrors initLicenseUpload, using the stored majorViolation value and the ownerUploadView
		// slot.
		majorUploadManager = new PictureUploadManager();

		majorUploadManager.init(getActivity(), false);

		majorUploadPresenter = new UploadMaterialPresenter();

		UploadPictureListModel listModel = new UploadPictureListModel();

		if (supplyMaterialResult == null
				|| supplyMaterialResult.getData() == null
				|| supplyMaterialResult.getData().getOrderExtraInfoVo() == null
				|| TextUtils.isEmpty(supplyMaterialResult.getData()
						.getOrderExtraInfoVo().getMajorViolation())) {
			listModel.setPictureList(majorUploadManager.getPictures());
			showMajorUploadHints();
		} else {
			UploadPictureItemModel major = new UploadPictureItemModel();
			major.setMd5(supplyMaterialResult.getData()
					.getOrderExtraInfoVo().getMajorViolation());

			List<UploadPictureItemModel> list = new ArrayList<UploadPictureItemModel>();
			list.add(major);

			majorUploadManager.setPictures(list);

			listModel.setPictureList(majorUploadManager.getPictures());
			majorUploadPresenter.addPicture(major);
			hideMajorUploadHints();
		}
		majorUploadPresenter.bind(ownerUploadView, listModel);
		majorUploadPresenter.attach(majorUploadManager);
		majorUploadManager.setDeleteListener(majorDeleteListener);
		majorUploadManager.setAddListener(majorAddListener);
		ownerUploadView.getUploadedPictureContainerView().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Clearing the flag routes the next picker result to majorUploadManager.
						licenseUploadSelected = false;
						majorUploadManager.selectPicture();
					}
				});
	}

	private PictureAddListener2 majorAddListener = new PictureAddListener2() {
		@Override
		public void onAdded(UploadPictureItemModel itemModel) {
			if (itemModel != null) {
				majorUploadPresenter.addPicture(itemModel);
				hideMajorUploadHints();
			}
		};
	};

	private PictureAddListener majorDeleteListener = new PictureAddListener() {
		@Override
		public void onDeleted(UploadPictureItemModel itemModel) {
			if (itemModel != null) {
				majorUploadPresenter.removePicture();
				showMajorUploadHints();
			}
		};
	};

	/**
	 * The tip icon and both captions are shown only while the slot is empty, as toggled by the add
	 * and delete listeners.
	 */
	private void hideMajorUploadHints() {
		ownerUploadView.getTishi().setVisibility(View.GONE);
		ownerUploadView.getVehicleLicense().setVisibility(View.GONE);
		ownerUploadView.getVehiclePhoto().setVisibility(View.GONE);
	}

	private void showMajorUploadHints() {
		ownerUploadView.getTishi().setVisibility(View.VISIBLE);
		ownerUploadView.getVehicleLicense().setVisibility(View.VISIBLE);
		ownerUploadView.getVehiclePhoto().setVisibility(View.VISIBLE);
	}

	private void hideLicenseUploadHints() {
		vehicleUploadView.getTishi().setVisibility(View.GONE);
		vehicleUploadView.getVehicleLicense().setVisibility(View.GONE);
		vehicleUploadView.getVehiclePhoto().setVisibility(View.GONE);
	}

	private void showLicenseUploadHints() {
		vehicleUploadView.getTishi().setVisibility(View.VISIBLE);
		vehicleUploadView.getVehicleLicense().setVisibility(View.VISIBLE);
		vehicleUploadView.getVehiclePhoto().setVisibility(View.VISIBLE);
	}

	/**
	 * 提示弹出框埋点，并绑定各提示图片的点击
	 */
	private void initTishiClick() {
		// Records a tracking event through StatTracker using the static part built in
		// initJoinPoints. The static block runs that method at class load, so the field is already
		// set here.
		JoinPoint joinPoint = Factory.makeJP(initTishiClickPoint, this, this);
		StatTracker.getInstance().trackEvent(joinPoint);
		// Each tip icon opens the same dialog with a different example image. The ID card and
		// phone rows have no tip because bindLabels hides their icons.
		vehicleUploadView.getTishi().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showTipDialog(v.getContext(),
								R.drawable.tishi_xingshi);
					}
				});

		ownerUploadView.getTishi().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showTipDialog(v.getContext(), R.drawable.tishi_drive);
					}
				});

		driverLicenseView.getImageInfo().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showTipDialog(v.getContext(),
								R.drawable.tishi_drivenum);
					}
				});

		barcodeView.getImageInfo().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showTipDialog(v.getContext(), R.drawable.tishi_code);
					}
				});

		fileNoView.getImageInfo().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showTipDialog(v.getContext(), R.drawable.tishi_fileno);
					}
				});

		xingshiNoView.getImageInfo().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showTipDialog(v.getContext(),
								R.drawable.tishi_xingshidangan);
					}
				});
		bodyFrameView.getImageInfo().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showTipDialog(v.getContext(),
								R.drawable.tishi_vehicle);
					}
				});
	}

	/**
	 * Builds a new dialog on every click. The confirm button only dismisses it, and its listener
	 * is attached after show, when the dialog's views exist.
	 */
	private void showTipDialog(Context context, int resId) {
		final TipDialog dialog = new TipDialog(context);
		dialog.getImageView().setImageResource(resId);
		dialog.show();
		dialog.getConfirmButton().setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();
					}
				});
	}

	private void bindSubmitClick() {
		submitButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no rule or stored data, the click does nothing, not even showing the
				// loading view.
				if (supplyMaterialResult == null
						|| supplyMaterialResult.getData() == null
						|| supplyMaterialResult.getData()
						.getExtraInfoRuleVo() == null
						|| supplyMaterialResult.getData()
						.getOrderExtraInfoVo() == null) {
					return;
				}

				SupplyMaterialExtraModel rule = supplyMaterialResult.getData().getExtraInfoRuleVo();

				// A rule value other than "0" makes the slot required; an empty slot shows a toast
				// and stops before the loading view appears.
				if (!rule.getDrivingLicense().equals("0") && CollectionUtils.isEmpty(licenseUploadManager.getPictures())) {
					ToastUtils2.show(R.string.illegal_add_license);
					return;
				}

				if (!rule.getMajorViolation().equals("0")
						&& CollectionUtils.isEmpty(majorUploadManager
								.getPictures())) {
					ToastUtils2.show(R.string.illegal_add_owner);
					return;
				}

				// From here on, every path must end in dismissLoadingView, either through a
				// request callback or through a validate result of false.
				showLoadingView();
				String orgDriving = orderExtraInfo.getDrivingLicense();
				String orgMajor = orderExtraInfo.getMajorViolation();

				// Uses the md5 of the first picture, or "" when the slot is empty.
				String driving = CollectionUtils
						.isEmpty(licenseUploadManager.getPictures()) ? ""
						: licenseUploadManager.getPictures().get(0).getMd5();
				String major = CollectionUtils.isEmpty(majorUploadManager
						.getPictures()) ? "" : majorUploadManager
						.getPictures().get(0).getMd5();

				int licenseCount;
				// A count of 0 means nothing needs uploading. For example, with a stored value of
				// "abc" and the seeded item still carrying "abc", the count is 0. After a new
				// pick, the md5 differs and the count becomes the list size, which is 1 for a
				// single picture.
				if ((driving != null && driving.equals(orgDriving))
						|| CollectionUtils.isEmpty(licenseUploadManager
								.getPictures())) {
					licenseCount = 0;
				} else {
					licenseCount = licenseUploadManager.getPictures().size();
				}

				int majorCount;
				if ((major != null && major.equals(orgMajor))
						|| CollectionUtils.isEmpty(majorUploadManager
								.getPictures())) {
					majorCount = 0;
				} else {
					majorCount = majorUploadManager.getPictures().size();
				}

				// Both uploads can start at once, and each receives the total count. submitOrder
				// uses that total to wait until every needed upload has an md5.
				if (licenseCount != 0) {
					uploadLicenseThenSubmit(licenseCount + majorCount);
				}
				if (majorCount != 0) {
					uploadMajorThenSubmit(licenseCount + majorCount);
				}
				// With nothing to upload, submitOrder(0) submits straight away with the stored
				// values.
				if (licenseCount == 0 && majorCount == 0) {
					submitOrder(0);
				}
			}
		});
	}

	/**
	 * Validates the first picture of the major slot. The callback calls submitOrder when it
	 * receives true and hides the loading view when it receives false.
	 */
	private void uploadMajorThenSubmit(final int count) {
		if (majorUploadManager.getPictures() != null
				&& majorUploadManager.getPictures().size() > 0) {
			majorUploadManager.validate(0, new PictureCheckCallback() {
				@Override
				public void onChecked(boolean error) {
					if (error) {
						submitOrder(count);
					} else {
						dismissLoadingView();
					}
				}
			});
		}

	}

	/**
	 * Same as uploadMajorThenSubmit, but for the licence slot.
	 */
	private void uploadLicenseThenSubmit(final int count) {
		if (licenseUploadManager.getPictures() != null
				&& licenseUploadManager.getPictures().size() > 0) {
			licenseUploadManager.validate(0, new PictureCheckCallback() {
				@Override
				public void onChecked(boolean error) {
					if (error) {
						submitOrder(count);
					} else {
						dismissLoadingView();
					}
				}
			});
		}
	}

	private void submitOrder(int count) {
		// getUploadedMd5 gives the result of this session's upload for each slot; these may be
		// empty for a slot that was not re-uploaded.
		String major = majorUploadManager.getUploadedMd5();
		String driving = licenseUploadManager.getUploadedMd5();
		// 无需上传图片时直接提交，否则等待所需图片都上传完成后提交
		if ((count == 1 && (!TextUtils.isEmpty(major) || !TextUtils.isEmpty(driving)))
				|| count < 1
				|| (count > 1 && !TextUtils.isEmpty(major) && !TextUtils.isEmpty(driving))) {
			String orgDriving = orderExtraInfo.getDrivingLicense();
			String orgMajor = orderExtraInfo.getMajorViolation();
			// Slots that were not uploaded keep the value already stored on the order.
			driving = TextUtils.isEmpty(driving) ? orgDriving : driving;
			major = TextUtils.isEmpty(major) ? orgMajor : major;
			OrderCreateRequest request = new OrderCreateRequest();
			request.setCarName(carName)
					.setCarOwnerPhone(ownerPhoneView.getEngineNumber())
					.setFilePhone(dengjiPhoneView.getEngineNumber())
					.setOwnerCard(idCardView.getEngineNumber())
					.setCheliangZhengShu(bodyFrameView.getBodyNumber())
					.setJashiZhengHao(driverLicenseView.getEngineNumber())
					.setDanganBianHao(fileNoView.getEngineNumber())
					.setTiaoXingMa(barcodeView.getEngineNumber())
					.setMajorViolation(major)
					.setXingShiZhengHao(xingshiNoView.getEngineNumber())
					.setDrivingLicense(driving)
					.setCallback(new ResponseCallback<BaseErrorModel>() {
						@Override
						public void onResponse(BaseErrorModel model) {
							dismissLoadingView();
							// isAdded guards against the fragment being detached before the
							// response arrives, which would make getActivity unusable. Only a
							// successful status moves on to the confirm screen.
							if (isAdded() && model != null && ResponseUtils.isSuccess(model.getStatus())) {
								IllegalConfirmOrderActivity.launch(getActivity(), createOrderModel, illegalOrdersData);
								getActivity().finish();
							}
						}
					});
			request.toRequest().execute();

			// The save request is sent right after the create request, without waiting for its
			// response; both callbacks dismiss the loading view.
			saveMaterials(major, driving);
		}
	}

	/**
	 * Sends the same field values as the create request through IllegalSubmitRequest. The toast
	 * shows success, the server's message if one is given, or a generic failure text.
	 */
	private void saveMaterials(String major, String driving) {
		IllegalSubmitRequest submitRequest = new IllegalSubmitRequest();
		submitRequest
				.setCarName(carName)
				.setCarOwnerPhone(ownerPhoneView.getEngineNumber())
				.setFilePhone(dengjiPhoneView.getEngineNumber())
				.setOwnerCard(idCardView.getEngineNumber())
				.setCheliangZhengShu(bodyFrameView.getBodyNumber())
				.setJashiZhengHao(driverLicenseView.getEngineNumber())
				.setDanganBianHao(fileNoView.getEngineNumber())
				.setTiaoXingMa(barcodeView.getEngineNumber())
				.setMajorViolation(major)
				.setXingShiZhengHao(xingshiNoView.getEngineNumber())
				.setDrivingLicense(driving)
				.setCallback(new ResponseCallback<BaseErrorModel>() {
					@Override
					public void onResponse(BaseErrorModel model) {
						dismissLoadingView();
						if ( model != null &&  ResponseUtils.isSuccess(model.getStatus())) {
							ToastUtils2.show(R.string.save_sussess);
						}else if(model != null && !TextUtils.isEmpty(model.getMessage())){
							ToastUtils2.show(model.getMessage());
						}else{
							ToastUtils2.show(R.string.save_fail);
						}
					}
				});
		submitRequest.toRequest().execute();
	}

	/**
	 * Without arguments, every field stays null. The fill and upload steps then fall back to
	 * empty, fully visible fields, and the submit click does nothing.
	 */
	private void readArguments() {
		Bundle bundle = getArguments();
		if (bundle != null) {
			supplyMaterialResult = (SupplyMaterialResultModel) bundle.getSerializable("supplymaterial_model");
			carName = bundle.getString("carName");
			createOrderModel = (CreateOrderModel)bundle.getSerializable("orderDetail");
			illegalOrdersData = (IllegalOrdersResultModel.IllegalOrdersDataModel)bundle.getSerializable("illegalorders_model");
		}
	}

	@Override
	public void onDestroy() {
		// The lifecycle event is tracked before super.onDestroy, while the fragment is still
		// intact. Afterwards the static sharedUploadManager reference is dropped.
		JoinPoint joinPoint = Factory.makeJP(onDestroyPoint, this, this);
		StatTracker.getInstance().trackLifecycleEvent(joinPoint);
		super.onDestroy();
		if (sharedUploadManager != null) {
			sharedUploadManager = null;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled pick, leave both slots unchanged.
		if (resultCode == Activity.RESULT_OK) {
			if (licenseUploadSelected) {
				licenseUploadManager.handleResult(requestCode, data);
			} else {
				majorUploadManager.handleResult(requestCode, data);
			}
			// Recomputes the button state after a picture arrives, although updateSubmitState
			// looks only at the text rows.
			updateSubmitState();
		}
	}

	/** 提示弹出框埋点参数 **/
	private static JoinPoint.StaticPart initTishiClickPoint;
	/** 页面销毁埋点参数 **/
	private static JoinPoint.StaticPart onDestroyPoint;
	/**
	 * 初始化埋点参数
	 */
	private static void initJoinPoints() {
		// Builds the static parts for the initTishiClick and onDestroy executions that the
		// tracking calls pass to StatTracker. The static block runs this once, at class load.
		Factory factory = new Factory("SuppleMaterialFragment.java", SuppleMaterialFragment.class);
		initTishiClickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "initTishiClick", "com.galvalio.o2o.business.illegalpay.fragment.SuppleMaterialFragment", "", "", "", "void"), 407);
		onDestroyPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onDestroy", "com.galvalio.o2o.business.illegalpay.fragment.SuppleMaterialFragment", "", "", "", "void"), 642);
	}

	static {
		initJoinPoints();
	}
}
