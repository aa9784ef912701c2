/*
 * Starts the AR scan for /smart/AR/scan, passing an empty second argument, when the user is logged
 * in, and opens login otherwise. A missing MonsterService produces a toast and a false result.
 */
package com.galvalio.o2o.h5.urlhandler.gated;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.account.activity.LoginActivity;
import com.galvalio.o2o.business.arseekmonsters.ArSeekMonstersError;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.monster.MonsterService;
import com.mirero.account.WandaAccountManager;
import com.mirero.base.utils.ToastUtils2;

/**
 * @ClassName: ArScanHandler.java
 * @Description ar扫描
 */
public class ArScanHandler extends UrlAction {

    @Override
    public String getPath() {
        return "/smart/AR/scan";
    }

    @Override
    protected boolean handle(WebView host, String url, Uri uri) {
        // Login is checked before the service lookup, so a logged-out user reaches LoginActivity
        // even when no MonsterService exists.
        if (WandaAccountManager.getInstance().isLogin()) {
            MonsterService monsterService = MonsterService.getInstance();
            if (monsterService == null) {
                ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
                return false;
            }
            monsterService.getArRouter().openScan(host.getContext(), "");
        } else {
            LoginActivity.launch(host.getContext());
        }
        return true;
    }
}
