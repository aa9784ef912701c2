/*
 * When the inherited H5 page reports that it has loaded, shows a two-button success dialog. The
 * right button opens the coupon list. After any button press, the dialog is dismissed.
 */
package com.galvalio.o2o.business.member.fragment;

import android.view.View;

import com.galvalio.basecore.commonUI.dialog.CommonTwoBtnDialog;
import com.galvalio.basecore.commonUI.dialog.base.OnDialogClickListener;
import com.galvalio.o2o.R;
import com.galvalio.o2o.business.coupon.activity.MyCouponActivity;
import com.galvalio.o2o.h5.H5Fragment;
import com.mirero.base.utils.ResourceUtils;

public class ApplyMemberCardSuccessFragment extends H5Fragment
{

    @Override
    protected void onLoaded()
    {
        // The base class handles the load first. The dialog appears after that.
        super.onLoaded();
        showSuccessDialog();
    }

    private void showSuccessDialog()
    {
        final CommonTwoBtnDialog dialog = new CommonTwoBtnDialog();
        dialog.setTitle(ResourceUtils.getString(R.string.apply_member_card_success))
              .setContent(ResourceUtils.getString(R.string.apply_memeber_card_success_promopt))
              .setLeftButtonText(ResourceUtils.getString(R.string.cancel))
              .setRightButtonText(ResourceUtils.getString(R.string.label_user_tickets))
              .setOnDialogClickListener(new OnDialogClickListener() {
                  
                  @Override
                  public void onDialogButtonClick(View view)
                  {
                      // Only the right button's id leads to navigation. The left button, or any
                      // other id, reaches default and just closes the dialog.
                      switch (view.getId())
                      {
                      case R.id.tv_right_common_dialog:
                          MyCouponActivity.start(view.getContext());
                          break;
                      default:
                          break;
                      }
                      
                      // Dismisses only while the dialog reports it is showing. It uses the variant
                      // that allows state loss, so it still closes after the host has saved its
                      // state.
                      if(dialog.isShowing())
                          dialog.dismissAllowingStateLoss();
                  }
              });
        
        dialog.showDialog(getActivity().getSupportFragmentManager());
    }
}
