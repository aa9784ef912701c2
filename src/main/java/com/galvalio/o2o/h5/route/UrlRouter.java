package com.galvalio.o2o.h5.route;

import android.net.Uri;
import android.webkit.WebView;

import com.galvalio.basecore.base.fspm.FspmIdProvider;
import com.galvalio.o2o.business.home.controller.route.HomeRouteAction;
import com.galvalio.o2o.business.home.controller.route.HomeRouteHandler;
import com.galvalio.o2o.h5.route.basic.BasicAction;
import com.galvalio.o2o.h5.route.basic.BasicHandler;
import com.galvalio.o2o.h5.route.basic.BasicProcessor;
import com.galvalio.o2o.h5.route.bridge.BridgeAction;
import com.galvalio.o2o.h5.route.common.CommonAction;
import com.galvalio.o2o.h5.route.common.CommonHandler;
import com.galvalio.o2o.h5.route.core.CoreAction;
import com.galvalio.o2o.h5.route.core.CoreHandler;
import com.galvalio.o2o.h5.route.core.CoreProcessor;
import com.galvalio.o2o.h5.route.core.CoreRoute;
import com.galvalio.o2o.h5.route.custom.CustomAction;
import com.galvalio.o2o.h5.route.custom.CustomEntry;
import com.galvalio.o2o.h5.route.custom.CustomHandler;
import com.galvalio.o2o.h5.route.custom.CustomJump;
import com.galvalio.o2o.h5.route.custom.CustomLink;
import com.galvalio.o2o.h5.route.entry.EntryAction;
import com.galvalio.o2o.h5.route.extra.ExtraAction;
import com.galvalio.o2o.h5.route.general.GeneralAction;
import com.galvalio.o2o.h5.route.general.GeneralHandler;
import com.galvalio.o2o.h5.route.hybrid.HybridAction;
import com.galvalio.o2o.h5.route.hybrid.HybridEntry;
import com.galvalio.o2o.h5.route.hybrid.HybridHandler;
import com.galvalio.o2o.h5.route.hybrid.HybridJump;
import com.galvalio.o2o.h5.route.hybrid.HybridLauncher;
import com.galvalio.o2o.h5.route.hybrid.HybridLink;
import com.galvalio.o2o.h5.route.hybrid.HybridProcessor;
import com.galvalio.o2o.h5.route.hybrid.HybridRoute;
import com.galvalio.o2o.h5.route.launch.LaunchAction;
import com.galvalio.o2o.h5.route.launch.LaunchHandler;
import com.galvalio.o2o.h5.route.legacy.LegacyAction;
import com.galvalio.o2o.h5.route.local.LocalAction;
import com.galvalio.o2o.h5.route.local.LocalEntry;
import com.galvalio.o2o.h5.route.local.LocalHandler;
import com.galvalio.o2o.h5.route.local.LocalJump;
import com.galvalio.o2o.h5.route.local.LocalLink;
import com.galvalio.o2o.h5.route.local.LocalProcessor;
import com.galvalio.o2o.h5.route.local.LocalRoute;
import com.galvalio.o2o.h5.route.misc.MiscAction;
import com.galvalio.o2o.h5.route.misc.MiscEntry;
import com.galvalio.o2o.h5.route.misc.MiscHandler;
import com.galvalio.o2o.h5.route.misc.MiscJump;
import com.galvalio.o2o.h5.route.misc.MiscLink;
import com.galvalio.o2o.h5.route.misc.MiscProcessor;
import com.galvalio.o2o.h5.route.misc.MiscRoute;
import com.galvalio.o2o.h5.route.more.MoreAction;
import com.galvalio.o2o.h5.route.open.OpenAction;
import com.galvalio.o2o.h5.route.open.OpenHandler;
import com.galvalio.o2o.h5.route.other.OtherAction;
import com.galvalio.o2o.h5.route.page.PageAction;
import com.galvalio.o2o.h5.route.page.PageEntry;
import com.galvalio.o2o.h5.route.page.PageHandler;
import com.galvalio.o2o.h5.route.page.PageJump;
import com.galvalio.o2o.h5.route.page.PageLink;
import com.galvalio.o2o.h5.route.page.PageProcessor;
import com.galvalio.o2o.h5.route.page.PageRoute;
import com.galvalio.o2o.h5.route.plain.PlainAction;
import com.galvalio.o2o.h5.route.portal.PortalAction;
import com.galvalio.o2o.h5.route.portal.PortalEntry;
import com.galvalio.o2o.h5.route.portal.PortalHandler;
import com.galvalio.o2o.h5.route.portal.PortalJump;
import com.galvalio.o2o.h5.route.portal.PortalLauncher;
import com.galvalio.o2o.h5.route.portal.PortalLink;
import com.galvalio.o2o.h5.route.portal.PortalOpener;
import com.galvalio.o2o.h5.route.portal.PortalProcessor;
import com.galvalio.o2o.h5.route.portal.PortalRoute;
import com.galvalio.o2o.h5.route.scheme.SchemeAction;
import com.galvalio.o2o.h5.route.scheme.SchemeHandler;
import com.galvalio.o2o.h5.route.scheme.SchemeProcessor;
import com.galvalio.o2o.h5.route.shared.SharedAction;
import com.galvalio.o2o.h5.route.shared.SharedHandler;
import com.galvalio.o2o.h5.route.simple.SimpleAction;
import com.galvalio.o2o.h5.route.special.SpecialAction;
import com.galvalio.o2o.h5.route.standard.StandardAction;
import com.galvalio.o2o.h5.route.standard.StandardEntry;
import com.galvalio.o2o.h5.route.standard.StandardHandler;
import com.galvalio.o2o.h5.route.standard.StandardLink;
import com.galvalio.o2o.h5.route.standard.StandardProcessor;
import com.galvalio.o2o.h5.route.standard.StandardRoute;
import com.galvalio.o2o.h5.route.view.ViewAction;
import com.galvalio.o2o.h5.route.view.ViewEntry;
import com.galvalio.o2o.h5.route.view.ViewHandler;
import com.galvalio.o2o.h5.route.view.ViewJump;
import com.galvalio.o2o.h5.route.view.ViewLauncher;
import com.galvalio.o2o.h5.route.view.ViewLink;
import com.galvalio.o2o.h5.route.view.ViewProcessor;
import com.galvalio.o2o.h5.route.view.ViewRoute;
import com.galvalio.o2o.h5.route.web.WebAction;
import com.galvalio.o2o.h5.route.web.WebHandler;
import com.galvalio.o2o.h5.route.web.WebJump;
import com.galvalio.o2o.h5.route.web.WebLink;
import com.galvalio.o2o.h5.route.web.WebProcessor;
import com.galvalio.o2o.h5.route.web.WebRoute;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务路由,负责具体业务的派发
 * 
 */
public class UrlRouter {

    /** 业务路由列表 */
    private static Class<?>[] handlerClasses = { 
            HomeRouteAction.class,
            CoreAction.class,
            CoreHandler.class,
            CoreProcessor.class,
            LocalHandler.class,
            NavigateHandler.class,
            TransferHandler.class,
            WebAction.class,
            PageProcessor.class,
            PageAction.class,
            PageHandler.class,
            PageRoute.class,
            EnterCardPackHandler.class,
            WebProcessor.class,
            WebRoute.class,
            WebLink.class,
            LotteryHandler.class,
            HistoryRecordHandler.class,
            JumpHandler.class,
            OpenPageHandler.class,
            SchemeAction.class,
            SchemeHandler.class,
            SchemeProcessor.class,
            HybridHandler.class,
            LocalEntry.class,
            LocalRoute.class,
            PageLink.class,
            OpenAction.class,
            CustomHandler.class,
            CustomEntry.class,
            CustomLink.class,
            CustomJump.class,
            TriggerHandler.class,
            StandardAction.class,
            StandardEntry.class,
            StandardLink.class,
            HybridProcessor.class,
            MoveHandler.class,
            OpenHandler.class,
            HybridRoute.class,
            SharedHandler.class,
            SharedAction.class,
            StepHandler.class,
            PageJump.class,
            HybridEntry.class,
            HybridLink.class,
            ReturnHandler.class,
            WebJump.class,
            HybridJump.class,
            HybridLauncher.class,
            HybridAction.class,
            H5Handler.class,
            PlainAction.class,
            StandardProcessor.class,
            EnterPageHandler.class,
            TurnHandler.class,
            ShareStatusHandler.class,
            SelectHandler.class,
            MiscEntry.class,
            FollowHandler.class,
            MiscJump.class,
            FlashSaleHandler.class,
            ViewRoute.class,
            LocalAction.class,
            LocalProcessor.class,
            LegacyAction.class,
            PortalHandler.class,
            PortalRoute.class,
            PortalEntry.class,
            PortalLink.class,
            PortalJump.class,
            PortalOpener.class,
            PortalRoute.class,
            PortalAction.class,
            PortalProcessor.class,
            PortalLauncher.class,
            DisplayHandler.class,
            ViewProcessor.class,
            MiscProcessor.class,
            VisitHandler.class,
            SmartHistoryHandler.class,
            CoreRoute.class,
            RedirectHandler.class,
            PresentHandler.class,
            ShowPageHandler.class,
            ReachHandler.class,
            CustomAction.class,
            ExtraAction.class,
            RelayHandler.class,
            PassHandler.class,
            WebHandler.class,
            ViewLauncher.class,
            CommonWebViewHandler.class,
            GeneralHandler.class,
            HomeViewHandler.class,
            ViewHandler.class,
            ViewLink.class,
            ViewJump.class,
            PageEntry.class,
            LoadPageHandler.class,
            ViewAction.class,
            BasicAction.class,
            BasicProcessor.class,
            BasicHandler.class,
            CoinSpendHandler.class,
            CoinTaskHandler.class,
            GeneralAction.class,
            CitySelectHandler.class,
            InvokeHandler.class,
            ForwardHandler.class,
            CommonAction.class,
            FullToOffListHandler.class,
            DanmakuHandler.class,
            StandardRoute.class,
            ViewEntry.class,
            GotoHandler.class,
            MiscLink.class,
            MiscJump.class,
            MiscRoute.class,
            MiscAction.class,
            MiscHandler.class,
            StandardHandler.class,
            SpecialAction.class,
            CommonHandler.class,
            LaunchAction.class,
            LaunchHandler.class,
            MoreAction.class,
            SimpleAction.class,
            OtherAction.class,
            BridgeAction.class,
            EntryAction.class,
            LocalLink.class,
            LocalJump.class,
            StartPageHandler.class,
            HomeRouteHandler.class
    };

    private static UrlRouter instance;

    private final List<UrlAction> handlers = new ArrayList<UrlAction>();

    public UrlRouter() {
        loadHandlers();
    }

    public static synchronized UrlRouter getInstance() {
        if (instance == null) {
            instance = new UrlRouter();
        }
        return instance;
    }

    private void loadHandlers() {
        // 通过反射实例化每个Handler
        for (Class<?> handlerClass : handlerClasses) {
            try {
                handlers.add((UrlAction) handlerClass.newInstance());
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new IllegalArgumentException(ex.getMessage());
            }
        }
    }

    private final String fspmIdKey = "fspmid";

    /**
     * 分发
     * 
     * @param webView 调用H5 的webView
     * @param url webView.getUrl()
     * @param schemeUrl 其中的path决定由哪个Handler处理
     */
    public boolean dispatch(WebView webView, String url, Uri schemeUrl) {
        try {
            for (UrlAction handler : handlers) {
                if (handler.matches(schemeUrl) == true) {
                    String id = schemeUrl.getQueryParameter(fspmIdKey);
                    FspmIdProvider.setFspmId(id);
         
                    handler.handle(webView, url, schemeUrl);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
