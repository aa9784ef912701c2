/*
 * Single-column bottom picker for one list of config entries. The caller sets a mode and a
 * CodeDetailDto, and showPicker builds the dialog with one wheel row per entry name. The done and
 * cancel listeners then read the wheel and either report or discard the choice. setModeType must
 * be called before showPicker, since a null mode throws in its switch.
 */
package com.galvalio.pay.sub.main.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvalio.basecore.commonUI.datepicker.WheelView;
import com.galvalio.pay.R;
import com.galvalio.pay.sub.kuaiyihua.model.KuaiyihuaConfigModel;

import java.util.ArrayList;
import java.util.List;

public class SinglePickerHandler extends BasePicker{

	
	 public enum SingleModeType{
		 MERRY,EDUACATION,COMPANYLEVEL,RELATIONSHIP
	 }
	 
	 /**
	  * Read by showPicker and by the done listener, which uses it to tag the chosen entry.
	  */
	 SingleModeType modeType;
	 
	 public void setModeType(SingleModeType type){
		 modeType = type;
	 }
	 
	 public SinglePickerHandler(Context context) {
		 super(context);
	 }
	
	 
	 public KuaiyihuaConfigModel.CodeDetailDto codeDetail;
	 
	 public void setCodeDetail(KuaiyihuaConfigModel.CodeDetailDto model){
		 this.codeDetail = model;
	 }


	    public void showPicker() {
	        // Closing and clearing any open dialog first means the null check below always passes,
	        // so each call builds a new dialog.
	        dismiss();
	        if (dialog == null) {
	            dialog = new Dialog(context, R.style.SquaredShareMenuStyle);
	            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;

	            View actionView = LayoutInflater.from(context).inflate(R.layout.layout_common_picker,
	                    null);
	            actionView.setMinimumWidth(context.getResources().getDisplayMetrics().widthPixels);
	            actionView.setLayoutParams(new ViewGroup.LayoutParams(context.getResources()
	                    .getDisplayMetrics().widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT));
	            wheelView = (WheelView) actionView.findViewById(R.id.wheel_common);
	            // 20 dp in pixels, for example 60 at density 3.0.
	            int size = (int) (20 * context.getResources().getDisplayMetrics().density);
	            switch (modeType) {
				case MERRY:
				case COMPANYLEVEL:
				case EDUACATION:
				case RELATIONSHIP:
					// This also sets styleName, which setupWheel then receives as its label, so it
					// must run first.
					items = buildItems();
					break;
				default:
					break;
				}
	            // With no codeDetail or no list, the dialog is left created but not shown, and the
	            // next dismiss or showPicker drops it.
	            if(items == null){
	            	return;
	            }
	            // Five rows are visible, starting at row 0.
	            setupWheel(wheelView, styleName, size, items, 5, 0);
	            bindActions(actionView);
	            dialog.setContentView(actionView);
	            dialog.show();
	        }
	    }


	    private void bindActions(View actionView) {
	    	actionView.findViewById(R.id.action_done).setOnClickListener(new SinglePickerHandler$1(this));
	    	actionView.findViewById(R.id.action_cancel).setOnClickListener(new SinglePickerHandler$2(this));
	        // When the dialog is cancelled, for example by a back press, the picker is closed the
	        // same way as with the cancel button.
	        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

	            @Override
	            public void onCancel(DialogInterface dialog) {
	                SinglePickerHandler.this.dismiss();
	            }
	        });

	    }

	    private String[] buildItems() {
	        List<String> itemList = new ArrayList<>();
	        if(codeDetail == null){
	        	return null;
	        }
	        String styleName = codeDetail.getStyleName();
	        this.styleName = styleName;
	        List<KuaiyihuaConfigModel.CfgInfo> listCode = codeDetail.getListCode();
	        if(listCode != null){
	        	for (KuaiyihuaConfigModel.CfgInfo info : listCode) {
					itemList.add(info.getCfgName());
				}
	        	// An empty list gives an empty array rather than null, so the dialog still opens,
	        	// with no rows.
	        	return itemList.toArray(new String[itemList.size()]);
	        }else{
	        	return null;
	        }
	    }
	    
	    /**
	     * codeDetail must be set and the index must be in range for the current list; otherwise
	     * the call on codeDetail or get throws.
	     */
	    KuaiyihuaConfigModel.CfgInfo getCfgInfo(int index){
	    	if(codeDetail.getListCode() != null){
	    		return codeDetail.getListCode().get(index);
	    	}
	    	return null;
	    }
}
