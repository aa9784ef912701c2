/*
 * Sets a user's avatar into an image view from the first source that applies: a placeholder when
 * the URL is empty, a cached local file recorded in shared preferences for the current user, or a
 * remote load when the network is up. getIconResource supplies the placeholder for each fallback.
 */
package com.galvalio.o2o.business.profile.edit;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2ocommon.R;
import com.mirero.account.WandaAccountManager;

import java.io.File;

/**
 * 有本地缓存時先使用本地缓存
 *
 */
public class AvatarLoader {
    public static void loadAvatar(GalvalioImageView targetImageView, String avatarUrl, int relation) {
        //对特殊情况进行处理
        if (null == targetImageView) return;
        // A null or empty URL never reaches the cache or the network, and the placeholder is shown
        // at once.
        if (TextUtils.isEmpty(avatarUrl)) {
            targetImageView.setImageResource(getIconResource(relation));
            return;
        }
        
        //优先使用本地缓存
        SharedPreferences sharedPreferences = targetImageView.getContext().getSharedPreferences("avatar_config", Context.MODE_PRIVATE);
        if (null == sharedPreferences) return;
        String cachePath = sharedPreferences.getString(WandaAccountManager.getInstance().getUserId() + "_headpath", "");
        // The cached path is used only if it contains the URL as a substring and the file still
        // exists. A recorded path whose file was deleted falls through to the remote load.
        if (!TextUtils.isEmpty(cachePath) && cachePath.contains(avatarUrl) && new File(cachePath).exists()) {
            targetImageView.setImageURI(Uri.parse("file://" + cachePath));
            return;
        }
        
        //使用远程图片
        if(((Utils.checkNet(targetImageView.getContext())))) {
            targetImageView.displayImage(avatarUrl, getIconResource(relation));
        } else {
            targetImageView.setImageResource(getIconResource(relation));
        }
    }

    /**
     * All branches return the same drawable, so the result does not vary with relation.
     */
    private static int getIconResource(int relation) {
        switch (relation) {
        case 1:
            return R.drawable.icon_login_yes;
            
        case 2:
            return R.drawable.icon_login_yes;
            
        default:
            return R.drawable.icon_login_yes;
        }
    }
    
}
