/*
 * Shows one movie news story by its informationId: the article is rendered as HTML in a WebView
 * that sits in the list header, and reader comments are paged into the list below it. Loading
 * begins in onStartLoading, which fetches the story. The story response renders the page and then
 * fetches the comment template, whose response resets and reloads the comments; onPageFinished
 * also reloads them. Liking and writing a comment both need a logged-in account. A sent comment
 * sets hasNewComment, which leaves WebView timers alone across pause and resume and makes the next
 * loaded first page scroll to the comments.
 */
package com.galvalio.o2o.business.movie.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.galvalio.account.GalvalioAccountManager;
import com.galvalio.basecore.base.adapter.BaseListAdapter;
import com.galvalio.basecore.base.fragment.AsyncLoadListFragment;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.basecore.commonUI.tips.helper.EmptyTipsHelper;
import com.galvalio.basecore.commonUI.tips.helper.TipsHelper;
import com.galvalio.basecore.commonUI.widget.GalvalioEmptyView;
import com.galvalio.basecore.loader.DataLoader;
import com.galvalio.o2o.R;
import com.galvalio.o2o.api.ApiClient;
import com.galvalio.o2o.business.movie.model.MovieCommentJson;
import com.galvalio.o2o.business.movie.model.MovieCommentModel;
import com.galvalio.o2o.business.movie.model.MovieCommentTemplateResponseModel;
import com.galvalio.o2o.business.movie.model.MovieInformationDetailModel;
import com.galvalio.movie.model.TagGroupModel;
import com.galvalio.o2o.business.movie.mvc.adapter.CommentListAdapter;
import com.galvalio.o2o.business.movie.mvc.view.MovieInformationCommentHeadView;
import com.galvalio.o2o.business.movie.request.CommentTemplateRequest;
import com.galvalio.o2o.business.movie.request.InformationDetailRequest;
import com.galvalio.o2o.business.movie.request.LikeRequest;
import com.galvalio.o2o.ffcommon.utils.DialUtils;
import com.galvalio.o2o.h5.GalvalioScheme;
import com.galvalio.o2o.h5.H5Activity;
import com.galvalio.o2o.h5.H5Bridge;
import com.galvalio.o2o.h5.H5Router;
import com.galvalio.o2o.h5.config.H5Pages;
import com.galvalio.o2o.stat.StatEventLogger;
import com.galvalio.o2o.stat.StatTracker;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.mirero.base.config.AppConfig;
import com.mirero.base.http.model.BaseErrorModel;
import com.mirero.base.utils.CollectionUtils;
import com.mirero.base.utils.GsonProvider;
import com.mirero.base.utils.ResponseUtils;
import com.mirero.base.utils.ResourceUtils;
import com.mirero.rpc.http.callback.ResponseCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * The generic type is the comment item, so the base class's loader, adapter and paging all work on
 * comments, while the story itself lives in the header view.
 */
public class MovieInformationFragment extends AsyncLoadListFragment<MovieCommentModel.MovieCommentItemModel> implements View.OnClickListener {

    static {
        // Both join point descriptors are built once when the class loads, so they exist before
        // any instance handles a click or a resume.
        initClickJoinPoint();
        initResumeJoinPoint();
    }

    /**
     * Story id read from the arguments; it is sent as a string with every request here: detail,
     * comment page, template and like.
     */
    private int informationId;
    private String title;
    private WebView webView;
    private TextView zanView;
    private TextView commentCountView;
    private TextView writeCommentView;
    private TextView noCommentView;
    private MovieInformationCommentHeadView commentHeadView;
    /**
     * Total comment count from the last non-empty comment page; an empty or failed page leaves the
     * previous value in place.
     */
    private int commentTotalCount;
    /**
     * Like count shown on zanView; it is set from the story detail and then moved by one after
     * each like or cancel that the server accepts with status 200.
     */
    private int supportCount;
    private List<MovieCommentModel.MovieCommentItemModel> commentList;
    /**
     * True from a sent comment until the next comment page loads; while it is true, onPause and
     * onResume leave WebView timers alone.
     */
    private boolean hasNewComment;
    /**
     * Action codes sent with LikeRequest; the response callback compares the sent action with
     * CANCEL_ACTION to decide whether supportCount goes down or up.
     */
    private static String LIKE_ACTION = "1";
    private static String CANCEL_ACTION = "2";
    /**
     * Holds true while the user has not liked the story: it starts true, detail data with a
     * non-zero is_like sets it false with icon level 1, and each toggle that makes it false sends
     * LIKE_ACTION.
     */
    private boolean liked = true;
    /**
     * Kept only when the template response succeeded with a non-empty tag list; buildTagJson reads
     * it.
     */
    private MovieCommentTemplateResponseModel commentTemplate;
    private String tagJson;//标签序列化JSON，发表评论时直接使用，不用每次都生成
    /**
     * Created on the first write-comment click and reused after that, which is why every setter is
     * called again before each show.
     */
    private SendCommentFragment sendCommentFragment;

    @Override
    protected void onInflated(View view, Bundle savedInstanceState) {
        super.onInflated(view, savedInstanceState);
        initArguments();
        initViews();
        commentList = new ArrayList<>();
    }

    /**
     * A missing Bundle finishes the host activity; otherwise the id is stored and a view event is
     * logged with the id under story_id.
     */
    private void initArguments() {
        Bundle arguments = getArguments();
        if (arguments == null) {
            getActivity().finish();
        } else {
            informationId = arguments.getInt("informationId");
            HashMap<String, String> params = new HashMap<>();
            params.put("story_id", String.valueOf(informationId));
            StatEventLogger.log("MOVIE_CITY_INFO_SW", params);
        }
    }

    /**
     * The WebView, like button, empty-comment text and comment heading come from an inflated head
     * layout added as a list header, while the comment-count and write buttons come from the
     * fragment's own content view.
     */
    private void initViews() {
        H5Bridge.init();
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.movie_information_head, null);
        webView = (WebView) headView.findViewById(R.id.wv_movie_information);
        zanView = (TextView) headView.findViewById(R.id.tv_information_zan);
        noCommentView = (TextView) headView.findViewById(R.id.tv_no_comment);
        commentHeadView = (MovieInformationCommentHeadView) headView.findViewById(R.id.tv_new_comment);
        commentCountView = (TextView) mContentView.findViewById(R.id.tv_movie_info_comment_count);
        writeCommentView = (TextView) mContentView.findViewById(R.id.tv_movie_info_write_comment);
        // Every link tap goes through InformationWebViewClient, so the WebView never navigates
        // away from the rendered story.
        InformationWebViewClient webViewClient = new InformationWebViewClient();
        webView.setWebViewClient(webViewClient);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // JavaScript, DOM storage and script-opened windows are enabled for scripts inside the
        // story content; the cache mode is set so resources are not taken from the cache.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        zanView.setOnClickListener(this);
        commentCountView.setOnClickListener(this);
        writeCommentView.setOnClickListener(this);
        getListView().addHeaderView(headView);
        // Pull-to-refresh is disabled; comments reload only from code, when the page finishes,
        // when the template arrives or after a comment is sent.
        refreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.movie_fragment_information;
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    /**
     * Builds the static description of onClick that each click pairs with this instance and the
     * view through Factory.makeJP before passing it to StatTracker.
     */
    private static void initClickJoinPoint() {
        Factory factory = new Factory("MovieInformationFragment.java", MovieInformationFragment.class);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.galvalio.o2o.business.movie.fragment.MovieInformationFragment", "android.view.View", "view", "", "void"), 139);

    }

    @Override
    public void onClick(View v) {
        // Every click is reported to the NBS tracer and StatTracker first, then dispatched by view
        // id.
        NBSEventTrace.onClickEvent(v);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        StatTracker.getInstance().trackClick(joinPoint);

        switch (v.getId()) {
            case R.id.tv_movie_info_write_comment:
                // Writing needs login; a logged-out user is sent to the login flow and no dialog
                // opens.
                if (!GalvalioAccountManager.getInstance().isLogin()) {
                    GalvalioAccountManager.getInstance().startLogin(getActivity());
                } else {
                    if (sendCommentFragment == null) {
                        sendCommentFragment = new SendCommentFragment();
                    }
                    sendCommentFragment.setTitle(title);
                    sendCommentFragment.setInformationId(informationId);
                    sendCommentFragment.setTagJson(tagJson);
                    sendCommentFragment.setCancelable(true);
                    // The listener is replaced on every click; it marks hasNewComment and resets
                    // the list so the new comment appears.
                    sendCommentFragment.setOnCommentSentListener(new SendCommentFragment.OnCommentSentListener() {
                        @Override
                        public void onCommentSent() {
                            hasNewComment = true;
                            reloadCommentList();//添加评论后会刷新列表显示
                        }
                    });
                    // Showing a fragment that is already added, visible or being removed would add
                    // it to the child FragmentManager twice, so a repeated tap while the dialog is
                    // up does nothing.
                    if (!sendCommentFragment.isAdded() && !sendCommentFragment.isVisible() && !sendCommentFragment.isRemoving()) {
                        sendCommentFragment.showDialog(getChildFragmentManager(), null);
                    }
                }
                break;
            case R.id.tv_movie_info_comment_count:
                // Jumps the list to position 2, the same position used after a new comment loads.
                getListView().setSelection(2);
                break;
            case R.id.tv_information_zan:
                toggleLike();
                break;
            default:
                break;
        }
    }

    /**
     * The liked flag and icon level change at once, before the server answers; only the number
     * waits for the response. Example: liked true, tap, liked becomes false, icon level 1,
     * LIKE_ACTION sent, and a count of 5 becomes 6 on status 200.
     */
    private void toggleLike() {
        if (!GalvalioAccountManager.getInstance().isLogin()) {
            GalvalioAccountManager.getInstance().startLogin(getActivity());
        } else {
            liked = !liked;
            if (liked) {
                zanView.getCompoundDrawables()[0].setLevel(0);
            } else {
                zanView.getCompoundDrawables()[0].setLevel(1);
            }
            requestLike(liked);
        }
    }

    /**
     * Paging is reset so the reload fetches the first page again instead of continuing from the
     * last loaded page.
     */
    private void reloadComments() {
        //重置分页后重新加载评论
        resetPaging();
        getLoadController().reload();
    }

    /**
     * Maps the new liked value to an action: false sends LIKE_ACTION and true sends CANCEL_ACTION.
     */
    private void requestLike(boolean like) {
        final String action = like ? CANCEL_ACTION : LIKE_ACTION;
        LikeRequest likeRequest = new LikeRequest();
        likeRequest.setInformationId(String.valueOf(informationId)).setAction(action);
        likeRequest.setDataCallback(new ResponseCallback<BaseErrorModel>() {
            @Override
            public void onResponse(BaseErrorModel errorModel) {
                // A null response or any status other than 200 leaves supportCount and its text
                // unchanged.
                if (errorModel != null && 200 == errorModel.getStatus()) {
                    if (action.equals(CANCEL_ACTION)) {
                        supportCount--;
                    } else {
                        supportCount++;
                    }
                    zanView.setText(String.valueOf(supportCount));
                }
            }
        });
        likeRequest.build().start();
    }

    @Override
    protected void onStartLoading() {
        loadInformation();
    }

    @Override
    protected DataLoader<MovieCommentModel.MovieCommentItemModel> createDataLoader() {
        return new DataLoader<MovieCommentModel.MovieCommentItemModel>() {
            @Override
            protected List<MovieCommentModel.MovieCommentItemModel> loadData(int pageSize, int pageNo) {
                MovieCommentModel commentModel = ApiClient.getComments(String.valueOf(informationId), "6",
                        "/movie/v1/comments?", "2", pageSize, pageNo * pageSize);
                List<MovieCommentModel.MovieCommentItemModel> commentData = new ArrayList<>();
                // A null, data-less or empty response yields an empty list and keeps
                // commentTotalCount as it was.
                if (commentModel != null && commentModel.getData() != null && !CollectionUtils.isEmpty(commentModel.getData().getReviewList())) {
                    commentTotalCount = commentModel.getData().getTotalCount();
                    commentData = commentModel.getData().getReviewList();
                }
                return commentData;
            }
        };
    }

    @Override
    protected BaseListAdapter<MovieCommentModel.MovieCommentItemModel> createAdapter() {
        return new CommentListAdapter();
    }

    /**
     * The list footer stays hidden in both the loading and the no-more states, so paging never
     * shows footer text.
     */
    @Override
    protected void showLoadingFooter() {
        footerView.setVisibility(View.GONE);
    }

    @Override
    protected void showNoMoreFooter() {
        footerView.setVisibility(View.GONE);
    }

    private static JoinPoint.StaticPart resumeJoinPoint;

    /**
     * Same as initClickJoinPoint, but for onResume.
     */
    private static void initResumeJoinPoint() {
        Factory factory = new Factory("MovieInformationFragment.java", MovieInformationFragment.class);
        resumeJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.galvalio.o2o.business.movie.fragment.MovieInformationFragment", "", "", "", "void"), 261);

    }

    @Override
    public void onResume() {
        JoinPoint joinPoint = Factory.makeJP(resumeJoinPoint, this, this);
        // The StatTracker call sits in finally, so the resume is tracked even if super.onResume
        // throws.
        try {
            super.onResume();
            // Skipped while a new comment is pending, matching the same test in onPause.
            if (!hasNewComment) {
                webView.resumeTimers();
            }
        } finally {
            StatTracker.getInstance().trackResume(joinPoint);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // WebView.pauseTimers pauses timers for every WebView in the process, not only this one.
        if (!hasNewComment) {
            webView.pauseTimers();
        }
    }

    @Override
    protected void onDataLoaded(int pageSize, int pageNo, List<MovieCommentModel.MovieCommentItemModel> data) {
        super.onDataLoaded(pageSize, pageNo, data);
        if (isAdded()) {
            ((CommentListAdapter) adapter).setTotalCount(commentTotalCount);
        }
        // The count text and the empty-state views are set only from the first page, where an
        // empty list means the story has no comments at all.
        if (pageNo == 0) {
            if (isAdded()) {
                commentCountView.setText(ResourceUtils.getString(R.string.info_comment_count, commentTotalCount));
            }
            if (CollectionUtils.isEmpty(data)) {
                if (isAdded()) {
                    commentHeadView.getCommentTitle().setText(getString(R.string.zero_comment_count));
                }
                commentHeadView.setVisibility(View.VISIBLE);
                noCommentView.setVisibility(View.VISIBLE);
            } else {
                commentHeadView.setVisibility(View.GONE);
                noCommentView.setVisibility(View.GONE);
            }
        }
        // After a sent comment, the first page that loads scrolls to position 2 and clears the
        // flag, so later pages do not scroll.
        if (hasNewComment) {
            hasNewComment = !hasNewComment;
            getListView().setSelection(2);
        }

    }

    /**
     * An inner class, so it can reach the fragment's views, activity and reload methods.
     */
    class InformationWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            if (GalvalioScheme.TEL.getString().equals(scheme)) {
                // The number is whatever follows the scheme and its colon; for example,
                // "tel:10086" dials "10086".
                String tel = url.substring(scheme.length() + 1);
                DialUtils.dial(AppConfig.getContext(), tel);
            } else if (GalvalioScheme.WANDAAPP.getString().equals(scheme)
                    || GalvalioScheme.WANDAAPP_GALVALIO.getString().equals(scheme)
                    || GalvalioScheme.WANDA_GALVALIO_APP.getString().equals(scheme)) {
                H5Router.getInstance().route(view, scheme, uri);
            } else {
                H5Activity.start(getActivity(), H5Pages.DEFAULT_URL.getUrl(url));
            }
            return true;

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            TipsHelper.hideTips(mContentView, new TipsType[]{TipsType.LOADING});
            zanView.setVisibility(View.VISIBLE);//网页加载完成后显示点赞数
            reloadComments();
        }

    }

    private void onInformationLoaded(MovieInformationDetailModel model) {
        showInformation(model);
    }

    /**
     * A usable response needs a model, a success status and data; anything else shows the empty
     * view, whose retry hides it and calls loadInformation again.
     */
    private void showInformation(MovieInformationDetailModel model) {
        if (model != null && ResponseUtils.isSuccess(model.getStatus()) && model.getData() != null) {
            String content = model.getData().getContent();
            // The title is kept for the send-comment dialog.
            title = model.getData().getTitle();
            // When an author is present, it is escaped and followed by four &nbsp separators
            // before the publish time; otherwise nothing comes before the time.
            String author = TextUtils.isEmpty(model.getData().getAuthor()) ? "" : escapeHtml(model.getData().getAuthor()) + "&nbsp&nbsp&nbsp&nbsp";
            // Title, subtitle, author and time are escaped, while content is inserted as raw HTML
            // so the story's own markup renders; the style rule fits images to the screen width.
            String data = "<html><head> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> " +
                    "<meta name =\"viewport\" content =\"width=device-width,initial-scale=1, maximum-scale=3, minimum-scale=1, user-scalable=no\"/>" +
                    "<style> img{ max-width:100%; height:auto;} </style></head>" +
                    "<body style=\"margin-left: 15px; margin-right: 15px\"><div style=\"margin-top: 20px; font-size: 20px; color: #333333\">"
                    + escapeHtml(model.getData().getTitle())
                    + "</div><div style=\"margin-top: 10px; font-size: 15px; color:#666666\">"
                    + escapeHtml(model.getData().getSubtitle())
                    + "</div>\n<div style=\"margin-top: 27px; font-size: 12px; color:#666666\"><span style=\"float : left\">"
                    + author
                    + escapeHtml(String.valueOf(model.getData().getPublish_time()))
                    + "</span><span style=\"float : right\">" + ResourceUtils.getString(R.string.information_read, model.getData().getRead_count())
                    + "</span></div><br/>"
                    + content
                    + "</body></html>";
            // Loads the assembled string rather than a URL, with empty base and history URLs; link
            // taps are still caught by InformationWebViewClient.
            webView.loadDataWithBaseURL("", data, "text/html", "UTF-8", "");
            supportCount = model.getData().getSupport_count();
            zanView.setText(String.valueOf(supportCount));
            // A non-zero is_like means the story is already liked: liked becomes false and the
            // icon shows level 1, the same state a tap to like produces.
            if (model.getData().getIs_like() != 0) {
                liked = false;
                zanView.getCompoundDrawables()[0].setLevel(1);
            }
        } else {
            EmptyTipsHelper.showEmpty(mContentView, new GalvalioEmptyView.OnRetryListener() {
                @Override
                public void onRetry() {
                    EmptyTipsHelper.hideEmpty(mContentView);
                    loadInformation();
                }
            });
        }
    }

    /**
     * Null passes through unchanged; otherwise TextUtils.htmlEncode escapes markup characters, so
     * "a<b" becomes "a&lt;b".
     */
    private static String escapeHtml(String text) {
        return text == null ? null : TextUtils.htmlEncode(text);
    }

    /**
     * Shows the loading tip, which onPageFinished hides. Any response renders the story and then
     * asks for the comment template, even when the story itself failed.
     */
    private void loadInformation() {
        TipsHelper.showTips(mContentView, TipsType.LOADING);
        InformationDetailRequest informationDetailRequest = new InformationDetailRequest();
        informationDetailRequest.setInformationId(String.valueOf(informationId));
        informationDetailRequest.setDataCallback(new ResponseCallback<MovieInformationDetailModel>() {
            @Override
            public void onResponse(MovieInformationDetailModel movieInformationDetailModel) {
                onInformationLoaded(movieInformationDetailModel);
                loadCommentTemplate();
            }
        });
        informationDetailRequest.build().start();
    }

    /**
     * Clears the local list, then resets paging and reloads; used after the template response and
     * after a sent comment.
     */
    private void reloadCommentList() {
        commentList.clear();
        reloadComments();
    }

    /**
     * The comment list reloads on any response, but the template and tagJson change only on a
     * success with tags, so a failed response keeps the earlier values.
     */
    private void loadCommentTemplate() {
        CommentTemplateRequest commentTemplateRequest = new CommentTemplateRequest();
        commentTemplateRequest.setInformationId(String.valueOf(informationId)).setType("6");
        commentTemplateRequest.setDataCallback(new ResponseCallback<MovieCommentTemplateResponseModel>() {
            @Override
            public void onResponse(MovieCommentTemplateResponseModel movieCommentTemplateResponseModel) {
                reloadCommentList();
                if (movieCommentTemplateResponseModel != null && ResponseUtils.isSuccess(movieCommentTemplateResponseModel.getStatus()) && !CollectionUtils.isEmpty(movieCommentTemplateResponseModel.getTagList())) {
                    commentTemplate = movieCommentTemplateResponseModel;
                    tagJson = buildTagJson();
                }

            }
        });
        commentTemplateRequest.build().start();
    }

    private List<TagGroupModel.TagListBean> getTagList() {
        return commentTemplate == null ? null : commentTemplate.getTagList();
    }

    /**
     * Returns null without a template; otherwise each tag group with entries becomes a
     * MovieCommentJson, null or empty groups are skipped, and the shared Gson serializes the list.
     * Example: groups A with 2 tags, null, and B with 0 tags give a one-element JSON array.
     */
    private String buildTagJson() {
        List<TagGroupModel.TagListBean> tagList = getTagList();
        if (tagList == null) {
            return null;
        }
        List<MovieCommentJson> tagJsonList = new ArrayList<>();
        for (TagGroupModel.TagListBean tagListBean : tagList) {
            if (tagListBean == null || CollectionUtils.isEmpty(tagListBean.getTagDataList())) {
                continue;
            }
            tagJsonList.add(new MovieCommentJson(tagListBean));
        }
        return NBSGsonInstrumentation.toJson(GsonProvider.getGson(), tagJsonList);
    }

    @Override
    protected int getPageSize() {
        return  10;
    }
}
