/*
 * Starts a plaza list screen, or builds its arguments, by putting the plaza id, plaza name and
 * previous page into a Bundle under plaza_id, plaza_name and pre_page. It adds category_id and
 * category_name only when a category id is given. launchPlazaList passes no category to
 * launchPlazaListWithCategory, which wraps the Bundle in an Intent for whatever target class the
 * caller picks. buildPlazaBundle returns the same Bundle without starting anything.
 */
package com.galvalio.o2o.business.plaza.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.galvalio.o2o.app.activity.GalvalioBaseTitleActivity;

public abstract class AbstractPlazaListActivity extends GalvalioBaseTitleActivity {

    /**
     * @param plazaId Bundle参数key plaza_id
     * @param plazaName activity标题 Bundle参数key plaza_name
     */
    public static void launchPlazaList(Context context, String plazaId, String plazaName, String preFragment,Class targetClass) {
        // With null category arguments, the category keys are left out of the Bundle rather than
        // stored as null values.
        launchPlazaListWithCategory(context, plazaId, plazaName, null, null, preFragment,targetClass);
    }
    
    /**
     * @param plazaId Bundle参数key plaza_id
     * @param plazaName activity标题 Bundle参数key plaza_name
     * @param categoryId key category_id
     */
    public static void launchPlazaListWithCategory(Context context, String plazaId, String plazaName,  String categoryId, 
                                                   String categoryName, String preFragment, Class targetClass) {
    	Intent intent = new Intent(context, targetClass);
    	
        Bundle bundle = new Bundle();
        bundle.putString("plaza_id", plazaId);
        bundle.putString("plaza_name", plazaName);
        bundle.putString("pre_page", preFragment);
        // The category name is stored only together with a non-empty id, so a name passed with a
        // null or empty id is dropped.
        if (!TextUtils.isEmpty(categoryId)) {
            bundle.putString("category_id", categoryId);
            bundle.putString("category_name", categoryName);
        }
        
        intent.putExtras(bundle);
        
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an Application or Service.
        if(!(context instanceof Activity)){
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        
        context.startActivity(intent);
    }
    
    public static Bundle buildPlazaBundle(String plazaId, String plazaName,  String categoryId, 
            String categoryName, String preFragment) {
        Bundle bundle = new Bundle();
        bundle.putString("plaza_id", plazaId);
        bundle.putString("plaza_name", plazaName);
        bundle.putString("pre_page", preFragment);
        if (!TextUtils.isEmpty(categoryId)) {
            bundle.putString("category_id", categoryId);
            bundle.putString("category_name", categoryName);
        }
        return bundle;
    }
}
