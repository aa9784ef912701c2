/*
 * Shows the signed-in user's avatar in an image view. It prefers a local file recorded in the
 * "avatar_config" preferences, otherwise loads the account's avatar URL, and shows a bundled
 * default drawable when offline.
 */
package com.galvalio.o2o.business.home.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.galvalio.basecore.commonUI.widget.image.GalvalioImageView;
import com.galvalio.basecore.util.Utils;
import com.galvalio.o2o.R;
import com.mirero.account.WandaAccountManager;

import java.io.File;

public class AvatarLoader
{
    /**
     * 直接调用此方法使用主站数据填充头像
     * 如果头像已经下载到了SharedPref中则从SharedPref中获取
     * 没获取到则下载主站提供的图片
     */
    public static void loadAvatar(GalvalioImageView imageView)
    {
        if (imageView != null)
        {
            SharedPreferences sp = imageView.getContext().getSharedPreferences("avatar_config", Context.MODE_PRIVATE);
            if (sp != null)
            {
                String avatarUrl = WandaAccountManager.getInstance().getAvatar();
                // The stored path is per user, under the user id followed by "_headpath".
                String headPath = sp.getString(WandaAccountManager.getInstance().getUserId() + "_headpath", "");
                // 头像地址被更换了要重新下载
                if (!TextUtils.isEmpty(headPath) && headPath.contains(avatarUrl) && (new File(headPath).exists()))
                {
                    // The local file is used only when a path is stored, the path contains the
                    // current avatar URL, and the file still exists on disk.
                    imageView.setImageURI(Uri.parse("file://" + headPath));
                }
                else
                {
                    if (Utils.checkNet(imageView.getContext()))
                    {
                        imageView.loadImage(avatarUrl, getDefaultAvatarRes(3));
                    }
                    else
                    {
                        // Offline, the default drawable is shown directly and no load is
                        // attempted.
                        imageView.setImageResource(getDefaultAvatarRes(3));
                    }
                }
            }
        }
    }

    /**
     * Gender 2 selects the woman headshot and every other value selects the man headshot. The
     * callers pass 3, so they always get the man drawable.
     */
    private static int getDefaultAvatarRes(int gender)
    {
        int defaultRes = R.drawable.profile_headshot_man;
        switch (gender)
        {
        case 2:
            defaultRes = R.drawable.profile_headshot_woman;
            break;
        default:
            break;
        }
        return defaultRes;
    }
}
