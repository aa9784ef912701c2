/*
 * Shows the result screen after an identity step. Which layout variant appears depends on
 * businessType (100, 101 or 102), which comes from the `identify_bussiness` argument or from
 * setBusinessType. The statuses shown come from IdentifyStatusManager. updateResultView runs on
 * inflate and on every setBusinessType call. The buttons open the occupation or ID-card upload
 * screens, while "complete" moves on according to the manager's business type and finishes the
 * activity. onResume hides the occupation button when the manager's business type is 120.
 */
package com.galvalio.pay.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvalio.basecore.base.fragment.BaseFragment;
import com.galvalio.pay.R;
import com.galvalio.pay.activity.AddOccupationInfoActivity;
import com.galvalio.pay.activity.KQIdentifyIDCardUpLoadActivity;
import com.galvalio.pay.activity.MyBankCardActivity;
import com.galvalio.pay.sub.pocketmoney.activity.PocketMoneyActivity;
import com.galvalio.pay.manager.IdentifyStatusManager;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;

public class IdentifyResultFragment extends BaseFragment implements View.OnClickListener{
    private ImageView tipImage;
    private TextView tipSoftText;
    private TextView statusText;
    private TextView resultTips;
    private LinearLayout verifyHeader;
    private LinearLayout resultHeader;
    private TextView completeButton;
    private TextView reuploadOccupationButton;
    private TextView uploadIdCardButton;
    private TextView reuploadIdCardButton;
    private TextView uploadCardTips;
    private int businessType;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle!=null){
            // Defaults to 0 when the argument is missing, and no case in updateResultView handles
            // 0.
            businessType = bundle.getInt("identify_bussiness", 0);
        }

    }

    private boolean isCertifiedBusiness(){
        return IdentifyStatusManager.getInstance().getBusinessType() == 120;
    }


    /*业务类型为120时不显示修改职业按钮*/
    private void hideReuploadOccupation(){
        // Runs in onResume, after updateResultView may already have shown this button, so it
        // overrides that choice for type 120.
        if(isCertifiedBusiness()){
            reuploadOccupationButton.setVisibility(View.GONE);
        }
    }

    public void setBusinessType(int type){
        // Call this only after onInflated, because updateResultView writes to the bound views.
        this.businessType = type;
        updateResultView();
    }
    @Override
    protected void onInflated(View contentView, Bundle savedInstanceState) {
        verifyHeader = (LinearLayout)contentView.findViewById(R.id.verify_header);
        resultHeader = (LinearLayout)contentView.findViewById(R.id.set_result_head);
        tipImage = (ImageView)contentView.findViewById(R.id.tip_image);
        tipSoftText = (TextView)contentView.findViewById(R.id.identity_tip_soft);
        statusText = (TextView)contentView.findViewById(R.id.identity_status);
        resultTips = (TextView)contentView.findViewById(R.id.result_tips);
        completeButton = (TextView)contentView.findViewById(R.id.compelte);
        reuploadOccupationButton = (TextView)contentView.findViewById(R.id.reupload_occupaton);
        uploadIdCardButton = (TextView)contentView.findViewById(R.id.upload_idcard);
        reuploadIdCardButton = (TextView)contentView.findViewById(R.id.reupload_idcard);
        uploadCardTips  = (TextView)contentView.findViewById(R.id.identity_uplod_card_tips);
        updateResultView();
    }

    @Override
    public void onResume() {
        super.onResume();
        hideReuploadOccupation();
    }

    private void updateResultView(){
        // Types other than 100, 101 and 102 leave the views as the layout inflated them.
        switch (businessType){
            case 100:
                showOccupationSetResult();
                break;

            case 101:
                showIdCardUploadResult();
                break;

            case 102:
                showIdentityVerifyResult();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_identfiy_result;
    }

    private void showIdentityVerifyResult(){
        // This shows the verification header. Statuses 1 and 2 differ only in image and text, and
        // status 3 also shows the status line. Any other status changes only the headers.
        int identifyStatus = IdentifyStatusManager.getInstance().getIdentifyStatus();
        verifyHeader.setVisibility(View.VISIBLE);
        resultHeader.setVisibility(View.GONE);
        switch (identifyStatus){
            case 1:
                tipImage.setImageResource(R.drawable.recharge_success);
                tipImage.setVisibility(View.VISIBLE);
                tipSoftText.setText(Html.fromHtml(getString(R.string.pocket_identify_verify_succ)));
                tipSoftText.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                resultTips.setVisibility(View.GONE);
                completeButton.setVisibility(View.GONE);
                reuploadOccupationButton.setVisibility(View.GONE);
                uploadIdCardButton.setVisibility(View.GONE);
                reuploadIdCardButton.setVisibility(View.VISIBLE);
                reuploadIdCardButton.setOnClickListener(this);;
                uploadCardTips.setVisibility(View.GONE);
                break;

            case 2:
                tipImage.setImageResource(R.drawable.recharge_failed);
                tipImage.setVisibility(View.VISIBLE);
                tipSoftText.setText(Html.fromHtml(getString(R.string.pocket_identify_verify_fail)));
                tipSoftText.setVisibility(View.VISIBLE);
                statusText.setVisibility(View.GONE);
                resultTips.setVisibility(View.GONE);
                completeButton.setVisibility(View.GONE);
                reuploadOccupationButton.setVisibility(View.GONE);
                uploadIdCardButton.setVisibility(View.GONE);
                reuploadIdCardButton.setVisibility(View.VISIBLE);
                reuploadIdCardButton.setOnClickListener(this);
                uploadCardTips.setVisibility(View.GONE);
                break;

            case 3:
                tipImage.setImageResource(R.drawable.pocket_identity_daishenhe);
                tipImage.setVisibility(View.VISIBLE);
                tipSoftText.setText(getString(R.string.pocket_identify_verifying));
                tipSoftText.setVisibility(View.VISIBLE);
                statusText.setText(getString(R.string.pocket_identify_verifying_status));
                statusText.setVisibility(View.VISIBLE);
                resultTips.setVisibility(View.GONE);
                completeButton.setVisibility(View.GONE);
                reuploadOccupationButton.setVisibility(View.GONE);
                uploadIdCardButton.setVisibility(View.GONE);
                reuploadIdCardButton.setVisibility(View.VISIBLE);
                reuploadIdCardButton.setOnClickListener(this);
                uploadCardTips.setVisibility(View.GONE);
                break;
        }
    }
    /**显示职业设置结果 */
    private void showOccupationSetResult(){
        int identifyStatus = IdentifyStatusManager.getInstance().getIdentifyStatus();
        verifyHeader.setVisibility(View.GONE);
        resultHeader.setVisibility(View.VISIBLE);
        resultTips.setVisibility(View.GONE);
        completeButton.setVisibility(View.VISIBLE);
        completeButton.setOnClickListener(this);
        reuploadOccupationButton.setVisibility(View.GONE);
        reuploadIdCardButton.setVisibility(View.GONE);
        uploadCardTips.setText(getString(R.string.pocket_identify_occupation_set_succ));
        uploadCardTips.setVisibility(View.VISIBLE);
        // Only status 0 offers to go on to ID-card upload. Any other status hides that button.
        if (identifyStatus == 0) {
            uploadIdCardButton.setText(getString(R.string.pocket_identify_continue_set_idcard));
            uploadIdCardButton.setOnClickListener(this);
        } else {
            uploadIdCardButton.setVisibility(View.GONE);
        }
    }

    /*显示上传身份证结果 */
    private void showIdCardUploadResult(){
        verifyHeader.setVisibility(View.GONE);
        resultHeader.setVisibility(View.VISIBLE);
        resultTips.setText(getString(R.string.pocket_identify_idcard_upload_succ));
        resultTips.setVisibility(View.VISIBLE);
        completeButton.setVisibility(View.GONE);
        uploadIdCardButton.setVisibility(View.GONE);
        reuploadIdCardButton.setVisibility(View.VISIBLE);
        reuploadIdCardButton.setOnClickListener(this);
        uploadCardTips.setVisibility(View.VISIBLE);
        // When the manager's occupation status is anything but 1, the user is offered to set the
        // occupation next.
        if(IdentifyStatusManager.getInstance().getOccupationStatus() != 1){
            reuploadOccupationButton.setVisibility(View.VISIBLE);
            reuploadOccupationButton.setText(getString(R.string.pocket_identify_continue_set_occupation));
            reuploadOccupationButton.setOnClickListener(this);
        }else{
            reuploadOccupationButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        int viewId = v.getId();
        // The upload and re-upload buttons both open the same ID-card upload screen.
        if (viewId == R.id.compelte){
            jumpToNextPage();
        }else if(viewId == R.id.reupload_occupaton ){
            AddOccupationInfoActivity.start(getActivity());
        }else if(viewId == R.id.upload_idcard ){
            KQIdentifyIDCardUpLoadActivity.start(getActivity());
        }else if (viewId == R.id.reupload_idcard){
            KQIdentifyIDCardUpLoadActivity.start(getActivity());
        }

    }


    public void jumpToNextPage(){
       // Chooses the next screen from the manager's business type, not from this fragment's
       // businessType. Type 99 and any other type go nowhere, but the activity still finishes.
       if(IdentifyStatusManager.getInstance().getBusinessType() == 100){
           MyBankCardActivity.start(getActivity());
       }else if(IdentifyStatusManager.getInstance().getBusinessType() == 101){
           PocketMoneyActivity.launch(getActivity());
       }else if(IdentifyStatusManager.getInstance().getBusinessType() == 99){

       }
        getActivity().finish();
    }
}
