/*
 * Shows a dialog listing one or more phone numbers, where tapping a number logs an optional
 * analytics event and starts a dial intent. Each static entry point checks its input, builds an
 * instance whose private constructor fills the dialog menu, and shows the dialog at once. A single
 * number must pass isPhoneNumber. A list only has to be non-null and non-empty, and its entries
 * are not validated.
 */
package com.mirero.app.wanhui.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.mirero.app.wanhui.R;
import com.mirero.sdk.utils.IntentUtils;
import com.mirero.uicomp.menu.contextmenu.AlertDialogMenu;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TelephoneUtils {
    /**
     * Filled in the constructor with the number entries followed by a cancel entry that has no
     * listener.
     */
    private final AlertDialogMenu mDialog;
    
    private TelephoneUtils(final Context context,final String phoneNumber,final String umengKey) {
        final AlertDialogMenu.Builder builder = new AlertDialogMenu.Builder(context);
        builder.setViewLayoutId(R.layout.dialog_phone_layout);
        mDialog = builder.build();
        mDialog.addMenuItem(0, phoneNumber, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The event is sent only for a non-empty key, and before the dial attempt, so
                    // it is recorded even if no activity can handle the intent.
                    if (!TextUtils.isEmpty(umengKey))
                    {
                        MobclickAgent.onEvent(context,umengKey);

                    }
                    // If no activity handles the dial intent, ActivityNotFoundException is caught
                    // and ignored, so the tap simply has no effect.
                    context.startActivity(IntentUtils.getDialItent(phoneNumber));

                }catch (ActivityNotFoundException e) {
                }
            }
        },0);
        mDialog.addMenuItem(R.string.cancel, null, 2);
    }

    private TelephoneUtils(final Context context,final List<String> phoneNumberList,final String umengKey) {
        final AlertDialogMenu.Builder builder = new AlertDialogMenu.Builder(context);
        builder.setViewLayoutId(R.layout.dialog_phone_layout);
        mDialog = builder.build();
        // Each number gets its own entry, and its listener captures that loop value, so each tap
        // dials the matching number.
        for(final String phoneNumber:phoneNumberList){
            mDialog.addMenuItem(0, phoneNumber, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        if (!TextUtils.isEmpty(umengKey))
                        {
                            MobclickAgent.onEvent(context,umengKey);

                        }
                        context.startActivity(IntentUtils.getDialItent(phoneNumber));

                    }catch (ActivityNotFoundException e) {
                    }
                }
            },0);
        }
        mDialog.addMenuItem(R.string.cancel, null, 2);
    }

    public static void dialPhoneNumber(Context context, String phoneNumber) {
        dialPhoneNumber(context, phoneNumber, null);
    }


    public static void dialPhoneNumber(Context context, String phoneNumber,String umengKey) {
        if(isPhoneNumber(phoneNumber)){
            new TelephoneUtils(context, phoneNumber,umengKey).mDialog.show();
        }
    }
    
    public static void dialPhoneNumbers(Context context, List<String> phoneNumberList) {
        dialPhoneNumbers(context, phoneNumberList, null);
    }
    
    public static void dialPhoneNumbers(Context context, List<String> phoneNumberList,String umengKey) {
        if(null != phoneNumberList && !phoneNumberList.isEmpty()){
            new TelephoneUtils(context, phoneNumberList,umengKey).mDialog.show();
        }
    }
    
    /*
     * 是否为电话号码判定逻辑
     */
    public static boolean isPhoneNumber(String phoneNumber) {
        // A number passes only if it is non-empty, contains no CJK ideograph or ASCII letter, and
        // has some substring matching Android's phone pattern; find() does not require the whole
        // string to match.
        if(TextUtils.isEmpty(phoneNumber)){
            return false;
        }else if(!isPhone(phoneNumber)){
            return false;
        }
        Pattern phone = Patterns.PHONE;
        Matcher matcher = phone.matcher(phoneNumber);
        if(matcher!=null&&matcher.find()){
        return true;
        }
        return false;
    }
    /**
     * 判断是否不包含中文字符及英文字母
     * @param phoneNumber
     * @return
     */
    public static boolean isPhone(String phoneNumber) {
        Character ch;
        for(int i =0;i<phoneNumber.length();i++){
            ch = phoneNumber.charAt(i);
            // The ranges checked are the basic CJK ideograph block and the ASCII codes for A–Z and
            // a–z, so digits, spaces and punctuation are all allowed.
            if(ch>=0x4e00&&ch<=0x9fa5){
                return false;
            }
            if(ch>=65&&ch<=90){
                return false;
            }
            if(ch>=97&&ch<=122){
                return false;
            }
        }
        return true;
    }
}
