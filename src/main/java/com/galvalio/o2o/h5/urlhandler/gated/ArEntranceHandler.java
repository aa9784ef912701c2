/*
 * Opens the AR entrance for /smart/AR/entrance when the user is logged in, and sends other users
 * to the login screen instead. If no MonsterService instance exists, a toast shows the service
 * error and handling returns false; every other case returns true.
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
 * @ClassName: ArEntranceHandler.java
 * @Description ar入口
 */
public class ArEntranceHandler extends UrlAction {
    @Override
    public String getPath() {
        return "/smart/AR/entrance";
    }

    @Override
    protected boolean handle(WebView host, String url, Uri uri) {

        if (WandaAccountManager.getInstance().isLogin()) {
            MonsterService monsterService = MonsterService.getInstance();
            if (monsterService == null) {
                ToastUtils2.show(ArSeekMonstersError.CANNOT_FIND_SERVICE.getMessage());
                // This is the only branch that returns false; a redirect to login still counts as
                // handled.
                return false;
            }
            monsterService.getArRouter().openEntrance(host.getContext());
        } else {
            LoginActivity.launch(host.getContext());
        }

        return true;
    }
}
