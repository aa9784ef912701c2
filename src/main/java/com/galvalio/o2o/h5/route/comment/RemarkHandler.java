/*
 * Routes the remark path to the comment screen, choosing which identifiers to pass from the URI's
 * query. Three independent checks select a remark id, an order number with pid, or a product id.
 * Each match builds a CommentMainActivity intent. When no account is logged in, the intent goes to
 * the navigator's startActivityWithLogin; otherwise it is started directly from the WebView's
 * activity.
 */
package com.galvalio.o2o.h5.route.comment;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;

import com.galvalio.o2o.business.mycomment.activity.CommentMainActivity;
import com.galvalio.o2o.ffcommon.utils.ActivityUtils;
import com.galvalio.o2o.h5.route.UrlAction;
import com.galvalio.o2ocommon.ffservice.account.ServiceLocator;
import com.mirero.account.WandaAccountManager;

public class RemarkHandler extends UrlAction {

    @Override
    protected boolean handle(WebView view, String url, Uri uri) {
        String remarkId = uri.getQueryParameter("remarkid");
        String comType = uri.getQueryParameter("comType");
        String productId = uri.getQueryParameter("productId");
        String orderNo = uri.getQueryParameter("orderNo");
        String pid = uri.getQueryParameter("pid");

        // Needs both remarkid and comType; only comType's presence is checked here, not its value.
        if (!TextUtils.isEmpty(remarkId) && !TextUtils.isEmpty(comType)) {
            if (!WandaAccountManager.getInstance().isLogin()) {
                ServiceLocator.getService().getNavigator().startActivityWithLogin(ActivityUtils.findActivity(view),
                        CommentMainActivity.createIntent(ActivityUtils.findActivity(view), remarkId, null, null));
            } else {
                ActivityUtils.findActivity(view).startActivity(CommentMainActivity.createIntent(ActivityUtils.findActivity(view), remarkId, null, null));
            }
        }
        // The order route needs orderNo, comType and pid, and fires only when comType is exactly
        // "5"; e.g. orderNo=A1, comType=5, pid=P passes null, A1, P.
        if (!TextUtils.isEmpty(orderNo) && !TextUtils.isEmpty(comType) && !TextUtils.isEmpty(pid)) {
            if (comType.equals("5")) {
                if (!WandaAccountManager.getInstance().isLogin()) {
                    ServiceLocator.getService().getNavigator().startActivityWithLogin(ActivityUtils.findActivity(view),
                            CommentMainActivity.createIntent(ActivityUtils.findActivity(view), null, orderNo, pid));
                } else {
                    ActivityUtils.findActivity(view).startActivity(CommentMainActivity.createIntent(ActivityUtils.findActivity(view), null, orderNo, pid));
                }
            }
        }
        // The product route runs only when orderNo is absent; the checks aren't exclusive, so
        // remarkid=R, comType=1, productId=P starts two activities.
        if (!TextUtils.isEmpty(productId) && TextUtils.isEmpty(orderNo)) {
            if (!WandaAccountManager.getInstance().isLogin()) {
                ServiceLocator.getService().getNavigator().startActivityWithLogin(ActivityUtils.findActivity(view),
                        CommentMainActivity.createIntent(ActivityUtils.findActivity(view), null, null, productId));
            } else {
                ActivityUtils.findActivity(view).startActivity(CommentMainActivity.createIntent(ActivityUtils.findActivity(view), null, null, productId));
            }
        }
        // Returns true whether or not any branch matched.
        return true;
    }

    @Override
    public String getPath() {
        return "/app/remark";
    }
}
