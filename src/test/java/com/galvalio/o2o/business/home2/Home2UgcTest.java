package com.galvalio.o2o.business.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.media.MediaFormat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galvalio.o2o.R;
import com.galvalio.o2o.app.AnswerServer;
import com.galvalio.o2o.app.ShadowUDIDUtil;
import com.galvalio.o2o.business.home.ffservice.HomeNavigator;
import com.galvalio.o2o.business.home2.activity.AlbumPickActivity;
import com.galvalio.o2o.business.home2.activity.BlogCoverEditActivity;
import com.galvalio.o2o.business.home2.activity.BlogRankingListActivity;
import com.galvalio.o2o.business.home2.activity.CommonBlogActivity;
import com.galvalio.o2o.business.home2.activity.DetailTipOffActivity;
import com.galvalio.o2o.business.home2.activity.DraftListActivity;
import com.galvalio.basecore.event.EventBus;
import com.galvalio.o2o.business.home2.activity.Home2Activity;
import com.galvalio.o2o.business.home2.activity.Home2CommentListActivity;
import com.galvalio.o2o.business.home2.activity.LikeListActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogFansActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogFollowActivity;
import com.galvalio.o2o.business.home2.activity.MyBlogActivity;
import com.galvalio.o2o.business.home2.activity.PhotoEditActivity;
import com.galvalio.o2o.business.home2.activity.PublishNotesActivity;
import com.galvalio.o2o.business.home2.activity.RecommendDetailActivity;
import com.galvalio.o2o.business.home2.fragment.BlogFollowFragment;
import com.galvalio.o2o.business.home2.fragment.BlogOriginalFragment;
import com.galvalio.o2o.business.home2.fragment.BlogTabFragment;
import com.galvalio.o2o.business.home2.fragment.GpuImageFragment;
import com.galvalio.o2o.business.home2.fragment.Home2TabFragment;
import com.galvalio.o2o.business.home2.fragment.HomeShoppingFragment;
import com.galvalio.o2o.business.home2.fragment.PublishNotesFragment;
import com.galvalio.o2o.business.home2.fragment.PublishVideoFragment;
import com.galvalio.o2o.business.home2.model.ImageWithTagsModel;
import com.galvalio.o2o.business.home2.model.PublishNoteResult;
import com.galvalio.o2o.business.home2.model.SearchTopicEventModel;
import com.galvalio.o2o.business.home2.model.Img;
import com.galvalio.o2o.business.home2.model.VideoNoteModel;
import com.galvalio.o2o.business.home2.recordvideo.activity.VideoFrameSelectActivity;
import com.galvalio.o2o.business.home2.recordvideo.activity.VideoRecordActivity;
import com.galvalio.o2o.business.home2.recordvideo.activity.VideoTrimActivity;
import com.galvalio.o2o.business.home2.recordvideo.service.PublishVideoService;
import com.galvalio.location.plaza.manager.PlazaManager;
import com.galvalio.network.client.HttpClientManager;
import com.galvalio.o2o.business.home2.util.DraftManager;
import com.galvalio.o2o.business.home2.view.VideoCover;
import com.galvalio.o2o.business.home2.view.WaterfallRecycleView;
import com.galvalio.basecore.commonUI.tips.TipsType;
import com.galvalio.o2o.business.home2.view.detail.DetailLikeView;
import com.galvalio.o2o.business.mycomment.activity.CommentListActivity;
import com.galvalio.o2o.business.mycomment.activity.CommentMainActivity;
import com.galvalio.o2o.business.mycomment.activity.CommentSuccessActivity;
import com.galvalio.o2o.business.mycomment.activity.PreviewActivity;
import com.galvalio.o2o.business.mycomment.util.ImageManager;
import com.galvalio.o2o.business.ugc.mytip.activity.UploadTipsActivity;
import com.galvalio.o2o.business.ugc.mytip.activity.UploadTipsDetailActivity;
import com.galvalio.o2o.business.ugc.mytip.fragment.UploadTipFragment;
import com.galvalio.o2o.business.ugc.mytip.view.PublishActivitySucuessDialog;
import com.galvalio.o2o.business.ugc.storeimage.activity.UploadStoreImageActivity;
import com.galvalio.o2o.business.ugc.storeimage.view.UploadStoreImageSucuessDialog;
import com.galvalio.o2o.h5.route.UrlRouter;
import com.mirero.image.picker.bean.ImageItem;
import com.galvalio.o2o.db.AppDatabase;
import com.galvalio.o2o.stat.config.ServerUrls;
import com.mirero.account.WandaAccountManager;
import com.mirero.account.model.WandaAccountModel;
import com.mirero.uicomp.widget.listview.horizontal.HorizontalListView;
import com.muzhi.camerasdk.library.filter.FilterGroup;
import com.muzhi.camerasdk.library.filter.SharpenFilter;
import com.galvalio.o2o.db.entity.Draft;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import io.reactivex.functions.Consumer;

/**
 * The notes part the way a user goes through it: the notes tab of the new main screen, its
 * publish button's choice of a picture note, a video note or the draft box, the draft box and
 * a draft published again from it, a clip recorded and handed to the video publish service;
 * answers from the stand-in server (answers/home2-ugc).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowUDIDUtil.class, instrumentedPackages = "com.mirero.udid")
public class Home2UgcTest {

    private static final MockWebServer SERVER = new MockWebServer();

    /** Requests that earlier test classes left unanswered in the queues: passed over. */
    private static final Set<Object> KEPT = com.galvalio.o2o.app.AnswerServer.inFlight();

    static {
        // The app's start (GalvalioApplication) reads the server addresses, so they are set first.
        try {
            SERVER.setDispatcher(new AnswerServer(new File("src/test/resources/answers/home2-ugc")));
            SERVER.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        String base = SERVER.url("/").toString().replaceAll("/$", "");
        for (String name : new String[] {"api.base_url", "api.https_url", "h5.base_url", "partner.base_url", "ums.base_url"}) {
            System.setProperty("basecore." + name, base);
        }
    }

    @Before
    public void setUp() throws Exception {
        ServerUrls.apiHost = System.getProperty("basecore.api.base_url");
        // Requests of the earlier tests' screens are passed over.
        while (SERVER.takeRequest(1, TimeUnit.MILLISECONDS) != null) {
        }
        // The request queue outlives a test and keeps a GET answer for 30 minutes under its full
        // address, whose device info holds the time to the second: a note detail asked for within
        // the second of the test before would get the kept answer and send nothing.
        HttpClientManager.getInstance().releaseCaches();
        com.galvalio.o2o.app.AnswerServer.releaseWaitingRequests();
        // The draft database is opened by the start; a repository kept from an earlier test is
        // dropped.
        AppDatabase.init(RuntimeEnvironment.getApplication());
        Field repository = AppDatabase.class.getDeclaredField("daoInstance");
        repository.setAccessible(true);
        repository.set(null, null);
        List<Long> kept = new ArrayList<>();
        for (Draft draft : AppDatabase.getDraftRepository().queryAll(Draft.class)) {
            kept.add(draft.getId());
        }
        AppDatabase.getDraftRepository().deleteByIds(kept);
        // The user has picked a city, in the store the city picker writes.
        PlazaManager.getInstance().setCurrentCityId("110100");
    }

    /** The test's answers reach their pages before the next test. */
    @After
    public void letTheAnswersIn() throws Exception {
        com.galvalio.o2o.app.AnswerServer.answered(KEPT);
    }

    @Test
    public void theNotesTabOfTheNewMainScreenShowsTheOriginalNotesFeed() throws Exception {
        // A tap on a note of the feed opens its detail, with its text and its comments.
        RecommendDetailActivity detail = noteFromTheFeed();
        assertTrue(feedTexts.contains("Rainy market"));
        assertTrue(feedTexts.contains("Chef Li"));
        final List<String> texts = new ArrayList<>();
        final View page = detail.findViewById(android.R.id.content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(page);
                texts.clear();
                collectTexts(page, texts);
                return texts.contains("Hand pulled noodles at the plaza, twelve kinds.");
            }
        });
        assertTrue(texts.contains("Noodle night"));
        // Its comments, further down.
        scrollToText(page, "Went there, loved it");
        // Below them the related notes, asked for as the page opens: their list's foot shows the
        // loading tip, not the end of the list.
        View related = shown(find(page, WaterfallRecycleView.class));
        layout(page);
        assertNotNull(related.findViewById(TipsType.LOADING_MORE.ordinal()));
        assertNull(related.findViewById(TipsType.COMMON_NO_MORE_DATA.ordinal()));
    }

    /** The texts the notes feed showed when its note was tapped. */
    private final List<String> feedTexts = new ArrayList<>();

    /**
     * The notes tab of the new main screen, its original notes feed as the server gives it, and
     * a tap on the note "Noodle night": the note's page, once it has asked for the note.
     */
    private RecommendDetailActivity noteFromTheFeed() throws Exception {
        Home2Activity home = Robolectric.buildActivity(Home2Activity.class,
                Home2Activity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        BlogTabFragment notes = notesTab(home);
        tap(notes.getView().findViewById(R.id.layout1));
        assertEquals(1, ((ViewPager) notes.getView().findViewById(R.id.view_pager)).getCurrentItem());

        request("/ffan/v3/pangu/feed/original");
        final View feed = childPage(notes, BlogOriginalFragment.class).getView().findViewById(R.id.recycler_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(feed);
                feedTexts.clear();
                collectTexts(feed, feedTexts);
                return feedTexts.contains("Noodle night");
            }
        });
        tap(row((RecyclerView) feed, "Noodle night"));
        RecommendDetailActivity detail = open(RecommendDetailActivity.class);
        assertEquals("c-31", detail.getIntent().getStringExtra("blogId"));
        assertEquals("c-31", query(request("/ffan/v2/feed/content")).get("ID"));
        return detail;
    }

    @Test
    public void theFollowingTabShowsTheNotesOfFollowedUsers() throws Exception {
        logIn();
        Home2Activity home = Robolectric.buildActivity(Home2Activity.class,
                Home2Activity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        BlogTabFragment notes = notesTab(home);
        tap(notes.getView().findViewById(R.id.layout2));
        assertEquals(2, ((ViewPager) notes.getView().findViewById(R.id.view_pager)).getCurrentItem());

        assertEquals("pu-1001", query(request("/ffan/v2/pangu/feed/follow")).get("hostPuid"));
        final View feed = childPage(notes, BlogFollowFragment.class).getView().findViewById(R.id.recycler_view);
        final List<String> texts = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(feed);
                texts.clear();
                collectTexts(feed, texts);
                return texts.contains("Dumplings at six");
            }
        });
        assertTrue(texts.contains("Mei"));
    }

    @Test
    public void theShoppingTabOfTheNewMainScreensHomeListsTheShoppingNotes() throws Exception {
        Home2Activity home = Robolectric.buildActivity(Home2Activity.class,
                Home2Activity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        Home2TabFragment tabs = page(home, Home2TabFragment.class);
        View tab = textView(tabs.getView(), "\u901b\u8857");
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tap(tab);
        assertEquals(4, ((ViewPager) find(tabs.getView(), ViewPager.class)).getCurrentItem());

        request("/ffan/v1/pangu/shopping");
        final View feed = find(childPage(tabs, HomeShoppingFragment.class).getView(), RecyclerView.class);
        final List<String> texts = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(feed);
                texts.clear();
                collectTexts(feed, texts);
                return texts.contains("Scarves for spring");
            }
        });
        assertTrue(texts.contains("Mei"));
    }

    /** The home service's router opens the ranking of the note writers. */
    @Test
    public void theRankingListShowsTheWritersByLikes() throws Exception {
        new HomeNavigator().openHomeProfile(RuntimeEnvironment.getApplication());
        BlogRankingListActivity ranking = open(BlogRankingListActivity.class);

        // Its three pages (likes, fans, comments) each ask for their ranking.
        java.util.Set<String> types = new java.util.TreeSet<>();
        for (int i = 0; i < 3; i++) {
            types.add(query(request("/ffan/v1/feed/discovery/rank")).get("type"));
        }
        assertEquals("[comment, fans, like]", types.toString());
        final View page = ranking.findViewById(android.R.id.content);
        final List<String> texts = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(page);
                texts.clear();
                collectTexts(page, texts);
                return texts.contains("Chef Li");
            }
        });
        assertTrue(texts.contains("Ann"));
        assertTrue(texts.contains("2048"));
    }

    @Test
    public void theCommentCountOfANoteOpensAllItsComments() throws Exception {
        RecommendDetailActivity detail = noteFromTheFeed();
        final View page = detail.findViewById(android.R.id.content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return page.findViewById(R.id.tv_total_comment).hasOnClickListeners();
            }
        });
        tap(page.findViewById(R.id.tv_total_comment));

        Home2CommentListActivity comments = open(Home2CommentListActivity.class);
        assertEquals("c-31", query(request("/ffan/v1/pangu/commentMore")).get("blogId"));
        final View list = comments.findViewById(android.R.id.content);
        final List<String> texts = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(list);
                texts.clear();
                collectTexts(list, texts);
                return texts.contains("Queue was long");
            }
        });
        assertTrue(texts.contains("Went there, loved it"));
    }

    /** The "more" of a note's likers row opens the users who liked it, from the first page on. */
    @Test
    public void theLikersOfANoteAreAskedForFromTheFirstPage() throws Exception {
        RecommendDetailActivity detail = noteFromTheFeed();
        final View root = detail.findViewById(android.R.id.content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(root);
                DetailLikeView likers = find(root, DetailLikeView.class);
                return likers != null && likers.getRecyclerView().getAdapter() != null;
            }
        });
        tap(shown(find(root, DetailLikeView.class).getImageMore()));
        open(LikeListActivity.class);

        Map<String, String> params = query(request("/ffan/v1/feed/liked/user"));
        assertEquals("c-31", params.get("ID"));
        assertEquals("1", params.get("page"));
    }

    @Test
    public void likingANoteSendsTheLikeAndCountsIt() throws Exception {
        logIn();
        RecommendDetailActivity detail = noteFromTheFeed();
        View bottom = detail.findViewById(R.id.detail_bottom_input);
        final TextView likes = (TextView) bottom.findViewById(R.id.tv_like_number);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "12".equals(likes.getText().toString());
            }
        });

        tap(bottom.findViewById(R.id.home2_like_icon));

        Map<String, String> params = form(request("/ffan/v1/pangu/feed/like"));
        assertEquals("c-31", params.get("blogId"));
        assertEquals("1", params.get("status"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "13".equals(likes.getText().toString());
            }
        });
    }

    @Test
    public void followingTheAuthorOnANoteSendsTheFollowAndTheButtonSaysSo() throws Exception {
        logIn();
        RecommendDetailActivity detail = noteFromTheFeed();
        final TextView follow = (TextView) detail.findViewById(R.id.profile_layout).findViewById(R.id.home2_profile_like);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "+ \u5173\u6ce8".equals(follow.getText().toString());
            }
        });

        tap(follow);

        Map<String, String> params = form(request("/ffan/v1/pangu/attention"));
        assertEquals("pu-9", params.get("targetUserId"));
        assertEquals("1", params.get("followStatus"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "\u5df2\u5173\u6ce8".equals(follow.getText().toString());
            }
        });
    }

    @Test
    public void aStoresRemarkLinkTakesARatedCommentThatIsSentAndLeadsToMyComments() throws Exception {
        final View form = remark();
        // The template's rating gets its stars and the comment its words; the review is sent.
        tap(((ViewGroup) form.findViewById(R.id.rating_bar)).getChildAt(4));
        ((TextView) form.findViewById(R.id.et_comment)).setText("Great noodles and a quick, kind service");
        tap(form.findViewById(R.id.button_confirm));
        String review = request("/v1/comment/reviews").getBody().readUtf8();
        assertTrue(review, review.contains("quick"));
        CommentSuccessActivity done = open(CommentSuccessActivity.class);

        // The success page leads to my comments.
        tap(done.findViewById(R.id.btn_action));
        CommentListActivity comments = open(CommentListActivity.class);

        // Each of the four kinds (goods, stores, movies, hotels) asks for its first page.
        java.util.Set<String> kinds = new java.util.TreeSet<>();
        for (int i = 0; i < 4; i++) {
            RecordedRequest asked = request("/ffan/v2/comments/gainComments");
            kinds.add(query(asked).get("tab"));
            assertEquals("1", query(asked).get("page"));
        }
        assertEquals("[1, 2, 3, 4]", kinds.toString());
        final View page = comments.findViewById(android.R.id.content);
        final List<String> texts = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(page);
                texts.clear();
                collectTexts(page, texts);
                return texts.contains("Great noodles, quick service");
            }
        });
    }

    @Test
    public void aUsersPageShowsTheUserAndLeadsToTheirFansAndFollows() throws Exception {
        logIn();
        // The author's picture on a note's page opens the author's page.
        RecommendDetailActivity detail = noteFromTheFeed();
        final View author = detail.findViewById(R.id.profile_layout);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return author.findViewById(R.id.home2_profile_image).hasOnClickListeners();
            }
        });
        tap(author.findViewById(R.id.home2_profile_image));
        CommonBlogActivity user = open(CommonBlogActivity.class);
        assertEquals("pu-9", query(request("/ffan/v1/pangu/user")).get("hostPuid"));
        final View page = user.findViewById(android.R.id.content);
        final List<String> texts = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                texts.clear();
                collectTexts(page, texts);
                return texts.contains("Chef Li");
            }
        });
        assertTrue(texts.contains("7"));

        tap(page.findViewById(R.id.ll_fans));
        MyBlogFansActivity fans = open(MyBlogFansActivity.class);
        assertEquals("pu-9", query(request("/ffan/v1/pangu/fansLis")).get("hostPuid"));
        final View fanList = fans.findViewById(android.R.id.content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(fanList);
                texts.clear();
                collectTexts(fanList, texts);
                return texts.contains("Bo");
            }
        });
        assertTrue(texts.contains(fans.getString(R.string.home2_blog_add_follow)));

        // Its follows page opens with its tabs sharing the strip evenly.
        tap(page.findViewById(R.id.ll_follow));
        MyBlogFollowActivity follows = open(MyBlogFollowActivity.class);
        ViewGroup strip = (ViewGroup) ((ViewGroup) follows.findViewById(R.id.tab_layout)).getChildAt(0);
        assertTrue(strip.getChildCount() > 0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            assertEquals(1f, ((LinearLayout.LayoutParams) strip.getChildAt(i).getLayoutParams()).weight, 0f);
        }
        // and lists the users followed, as the server gives them
        request("/ffan/v1/pangu/attentionLis");
        final View followed = follows.findViewById(android.R.id.content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(followed);
                texts.clear();
                collectTexts(followed, texts);
                return texts.contains("Mei");
            }
        });
        // and, on its second tab, the topics followed
        ((ViewPager) find(followed, ViewPager.class)).setCurrentItem(1, false);
        final String topic = follows.getString(R.string.topic_tag) + "Hot pot";
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(followed);
                texts.clear();
                collectTexts(followed, texts);
                return texts.contains(topic);
            }
        });
    }

    @Test
    public void myPageFromTheNotesTabShowsMeAndItsCoverIsPickedCutAndSaved() throws Exception {
        logIn();
        Home2Activity home = Robolectric.buildActivity(Home2Activity.class,
                Home2Activity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        tap(notesTab(home).getView().findViewById(R.id.img_view));
        MyBlogActivity mine = open(MyBlogActivity.class);
        assertEquals("pu-1001", query(request("/ffan/v1/pangu/user")).get("hostPuid"));
        final View page = mine.findViewById(android.R.id.content);
        final List<String> texts = new ArrayList<>();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                texts.clear();
                collectTexts(page, texts);
                return texts.contains("Chef Li");
            }
        });

        // The cover's tap offers the album; the picked picture goes to the cover's crop screen.
        Intent album = new Intent(Intent.ACTION_PICK, null)
                .setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        ResolveInfo gallery = new ResolveInfo();
        gallery.activityInfo = new ActivityInfo();
        gallery.activityInfo.packageName = "com.example.gallery";
        gallery.activityInfo.name = "com.example.gallery.Pick";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(album, gallery);
        tap(page.findViewById(R.id.home2_blog_header_bg));
        List<String> items = new ArrayList<>();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        collectTexts(sheet, items);
        assertTrue(items.toString(), items.contains(mine.getString(R.string.select_picture_photo)));
        tap(textView(sheet, mine.getString(R.string.select_picture_photo)));
        Intent pick = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(mine).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(picture().getData()))));
        idle();

        Intent crop = shadowOf(mine).getNextStartedActivityForResult().intent;
        assertEquals(BlogCoverEditActivity.class.getName(), crop.getComponent().getClassName());
        BlogCoverEditActivity cut = Robolectric.buildActivity(BlogCoverEditActivity.class, crop).setup().get();
        tap(textView(cut.getWindow().getDecorView(), cut.getString(android.R.string.ok)));
        assertEquals(Activity.RESULT_OK, shadowOf(cut).getResultCode());
        shadowOf(mine).receiveResult(crop, Activity.RESULT_OK, shadowOf(cut).getResultIntent());

        // The cut cover is uploaded, and the name the upload gives is saved as my cover.
        request("/ffan/v1/uploadpicture");
        assertEquals("pic-1.jpg", form(request("/ffan/v1/feed/user/background")).get("picture"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "Cover saved".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** A store's remark link opens the comment form with the store's template. */
    private View remark() throws Exception {
        logIn();
        FragmentActivity h5 = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.webkit.WebView web = new android.webkit.WebView(h5);
        h5.setContentView(web);
        assertTrue(UrlRouter.getInstance().dispatch(web, null, Uri.parse("wandaapp://app/remark?remarkid=s-5&comType=1")));
        Intent toRemark = shadowOf(h5).getNextStartedActivity();
        assertEquals(CommentMainActivity.class.getName(), toRemark.getComponent().getClassName());
        CommentMainActivity remark = Robolectric.buildActivity(CommentMainActivity.class, toRemark).setup().get();
        assertEquals("s-5", query(request("/ffan/v1/getCommentTemplate")).get("cid"));
        final View form = remark.findViewById(android.R.id.content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return form.findViewById(R.id.rating_bar) != null;
            }
        });
        return form;
    }

    /** A comment of fewer than 15 characters is not sent, and the form says why. */
    @Test
    public void aTooShortCommentIsNotSent() throws Exception {
        View form = remark();
        tap(((ViewGroup) form.findViewById(R.id.rating_bar)).getChildAt(2));
        ((TextView) form.findViewById(R.id.et_comment)).setText("Good noodles");
        tap(form.findViewById(R.id.button_confirm));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.comment_more_text), ShadowToast.getTextOfLatestToast());
        assertTrue(!sent("/v1/comment/reviews"));
    }

    /** A comment's picture unpicked on its preview, which stays open to pick it again. */
    @Test
    public void aCommentsPictureUnpickedOnItsPreviewStaysOnThePreview() throws Exception {
        ImageManager.getInstance().addImage(picture().getData()); // a picture picked for the comment
        try {
            View form = remark();
            GridView pictures = (GridView) form.findViewById(R.id.grid_view);
            layout(form);
            assertEquals(2, pictures.getAdapter().getCount()); // the picture, then the add cell
            pictures.performItemClick(pictures.getChildAt(0), 0, 0);
            PreviewActivity preview = open(PreviewActivity.class);
            // The top bar's last button unpicks the shown picture.
            ViewGroup bar = (ViewGroup) ((ViewGroup) ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
            tap(bar.getChildAt(bar.getChildCount() - 1));
            assertTrue(ImageManager.getInstance().getImageItems().isEmpty());
            assertTrue(!preview.isFinishing());
        } finally {
            ImageManager.getInstance().clear();
        }
    }

    /** The text view under the root that shows the text. */
    private static View textView(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = textView(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aCommentIsReportedWithTheChosenReasonAndThePageCloses() throws Exception {
        logIn();
        // Another user's comment under a note, tapped, offers to report it.
        RecommendDetailActivity detail = noteFromTheFeed();
        final View page = detail.findViewById(android.R.id.content);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(page);
                View comment = textView(page, "Went there, loved it");
                return comment != null && comment.hasOnClickListeners();
            }
        });
        tap(shown(textView(page, "Went there, loved it")));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        View report = textView(sheet, detail.getString(R.string.home2_report));
        while (!report.hasOnClickListeners()) {
            report = (View) report.getParent();
        }
        tap(report);
        DetailTipOffActivity tipOff = open(DetailTipOffActivity.class);
        RecyclerView reasons = (RecyclerView) tipOff.findViewById(R.id.recycler_view);
        layout(reasons);
        tap(reasons.getChildAt(1));
        tap(tipOff.findViewById(R.id.btn_submit));

        Map<String, String> params = form(request("/ffan/v1/feed/feed/report"));
        assertEquals("c-31", params.get("blogId"));
        assertEquals("cm-1", params.get("refId"));
        assertEquals("tip off array 2", params.get("reason"));
        assertEquals("2", params.get("reportType"));
        waitFor(finishing(tipOff));
    }

    /** Without a reason nothing is sent and the page says why. */
    @Test
    public void aReportWithoutAReasonIsNotSent() throws Exception {
        logIn();
        DetailTipOffActivity.launch(RuntimeEnvironment.getApplication(), "c-31", "cm-1", "2");
        DetailTipOffActivity tipOff = open(DetailTipOffActivity.class);
        tap(tipOff.findViewById(R.id.btn_submit));

        assertEquals("\u7406\u7531\u4e0d\u80fd\u4e3a\u7a7a", ShadowToast.getTextOfLatestToast());
        assertTrue(!tipOff.isFinishing());
        assertTrue(!sent("/ffan/v1/feed/feed/report"));
    }

    @Test
    public void aCommentTypedUnderANoteIsPublishedAndShown() throws Exception {
        logIn();
        final RecommendDetailActivity detail = noteFromTheFeed();
        final View page = detail.findViewById(android.R.id.content);
        scrollToText(page, "Went there, loved it");

        // The bottom bar's comment entry brings up the input panel.
        tap(detail.findViewById(R.id.detail_bottom_input).findViewById(R.id.tv_comment));
        detail.getReplyEditText().setText("Going tonight");
        ViewGroup inputBar = (ViewGroup) detail.getReplyEditText().getParent();
        tap(inputBar.getChildAt(inputBar.getChildCount() - 1));

        Map<String, String> params = form(request("/ffan/v1/pangu/commentPublish"));
        assertEquals("c-31", params.get("blogId"));
        assertEquals("Going tonight", params.get("content"));
        assertEquals("pu-1001", params.get("puid"));
        scrollToText(page, "Going tonight");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.home2_release_success),
                ShadowToast.getTextOfLatestToast());
    }

    /** A topic picked into a comment that holds a typed tag goes out as the topic's link. */
    @Test
    public void aTopicPickedIntoACommentWithATypedTagIsSentAsItsLink() throws Exception {
        logIn();
        final RecommendDetailActivity detail = noteFromTheFeed();
        scrollToText(detail.findViewById(android.R.id.content), "Went there, loved it");

        tap(detail.findViewById(R.id.detail_bottom_input).findViewById(R.id.tv_comment));
        EditText input = detail.getReplyEditText();
        input.setText("Going #tonight# ");
        input.setSelection(input.length());
        // The topic page's pick goes in at the cursor when the note shows again.
        SearchTopicEventModel topic = new SearchTopicEventModel();
        topic.value = "#Hot pot#";
        topic.uri = "t-7";
        topic.url = "#Hot pot[t-7]#";
        detail.getReplyEditText().insertTopic(topic);
        ViewGroup inputBar = (ViewGroup) input.getParent();
        tap(inputBar.getChildAt(inputBar.getChildCount() - 1));

        assertEquals("Going #tonight# #Hot pot[t-7]# ",
                form(request("/ffan/v1/pangu/commentPublish")).get("content"));
    }

    @Test
    public void thePublishButtonOfTheNotesTabLeadsToTheDraftBoxWhichListsTheKeptDrafts() throws Exception {
        AppDatabase.getDraftRepository().saveDraft(draft("Lunch at the plaza"));
        DraftListActivity box = draftBox();

        assertEquals("(1/30)", ((TextView) box.findViewById(R.id.draft_num)).getText().toString());
        RecyclerView list = (RecyclerView) box.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, box.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void aPictureNoteIsPickedCutToThreeByFourFilteredAndPublished() throws Exception {
        logIn();
        // The device's picture store holds one tall picture.
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tall.jpg");
        // Grey, with a red band over its top 100 rows.
        BufferedImage tall = new BufferedImage(300, 600, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 300; x++) {
                tall.setRGB(x, y, y < 100 ? 0xff0000 : 0x808080);
            }
        }
        ImageIO.write(tall, "jpg", photo);
        PictureStore.picture = new Object[] {photo.getAbsolutePath(), "tall.jpg", 1L, 1L, 20480, 300, 600};
        Robolectric.setupContentProvider(PictureStore.class, MediaStore.AUTHORITY);
        tap(publishChooser().getView().findViewById(R.id.publish_pic));

        AlbumPickActivity album = open(AlbumPickActivity.class);
        final GridView grid = (GridView) album.findViewById(R.id.gv_list);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter().getCount() == 2;
            }
        });
        layout(grid);
        // The camera comes first, then the picture.
        tap(grid.getChildAt(1).findViewById(R.id.checkmark));
        tap(album.findViewById(R.id.button_complate));

        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent toEditor = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        ImageWithTagsModel picked = ((List<ImageWithTagsModel>) toEditor.getSerializableExtra("images_key")).get(0);
        assertEquals(300, picked.getCropImg().getWidth());
        assertEquals(400, picked.getCropImg().getHeight());
        // The cut keeps the middle: the red band falls outside.
        BufferedImage cut = ImageIO.read(new File(picked.getCropData()));
        assertTrue(((cut.getRGB(150, 2) >> 16) & 0xff) < 0xc0);

        // The editor shows it through the chosen filter, and its publish button goes on to the note.
        PhotoEditActivity editor = open(PhotoEditActivity.class);
        HorizontalListView filters = (HorizontalListView) editor.findViewById(R.id.photo_edit_filter_list);
        filters.performItemClick(null, 2, 2);
        FilterGroup shown = (FilterGroup) page(editor, GpuImageFragment.class).getGpuImage().getFilter();
        assertEquals(1, shown.getFilters().size());
        // The panel's adjust tab: sharpen opens its slider, and the slid value joins the filter.
        tap(editor.findViewById(R.id.photo_edit_adjust_tab));
        tap(editor.findViewById(R.id.photo_edit_adjust_sharpen));
        assertEquals(View.VISIBLE, editor.findViewById(R.id.photo_edit_adjust_panel).getVisibility());
        assertEquals("锐化", ((TextView) editor.findViewById(R.id.photo_edit_adjust_title)).getText().toString());
        SeekBar slider = (SeekBar) editor.findViewById(R.id.photo_edit_adjust_seekbar);
        slider.setProgress(80);
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 80, true);
        tap(editor.findViewById(R.id.photo_edit_adjust_ok));
        shown = (FilterGroup) page(editor, GpuImageFragment.class).getGpuImage().getFilter();
        assertTrue(shown.getFilters().get(1) instanceof SharpenFilter);
        tap(editor.findViewById(R.id.photo_edit_next));
        Intent toWriter = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(80, ((List<ImageWithTagsModel>) toWriter.getSerializableExtra("images_key")).get(0).getSharpenProgress());

        PublishNotesActivity writer = open(PublishNotesActivity.class);
        ((EditText) writer.findViewById(R.id.et_title)).setText("Tall noodles");
        ((EditText) writer.findViewById(R.id.et_comment)).setText("noodles as tall as the plaza");
        tap(((ViewGroup) writer.statusBar).getChildAt(2));

        request("/ffan/v1/uploadpicture");
        JSONObject note = new JSONObject(form(request("/ffan/v3/feed/feed/create")).get("FFAN_JSON_FORM"));
        assertEquals("Tall noodles", note.getString("title"));
        assertEquals("pic-1.jpg", note.getJSONArray("mediaList").getJSONObject(0).getJSONObject("uploadImage").getJSONObject("img").getString("name"));
    }

    /** The album's done button with no picture chosen says so and stays. */
    @Test
    public void theAlbumWithNothingChosenDoesNotGoOn() throws Exception {
        tap(publishChooser().getView().findViewById(R.id.publish_pic));
        AlbumPickActivity album = open(AlbumPickActivity.class);
        tap(album.findViewById(R.id.button_complate));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.home2_no_image_selected),
                ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    /** A note whose title is under two letters is not sent. */
    @Test
    public void aNoteWithATooShortTitleIsNotSent() throws Exception {
        logIn();
        ArrayList<ImageWithTagsModel> pictures = new ArrayList<>();
        pictures.add(picture());
        PublishNotesActivity.start(RuntimeEnvironment.getApplication(), pictures);
        PublishNotesActivity writer = open(PublishNotesActivity.class);
        ((EditText) writer.findViewById(R.id.et_title)).setText("N");
        ((EditText) writer.findViewById(R.id.et_comment)).setText("noodles as tall as the plaza");
        tap(((ViewGroup) writer.statusBar).getChildAt(2));

        assertEquals("\u6807\u9898\u592a\u77ed\uff0c\u52a0\u51e0\u4e2a\u5b57\u5427\uff01", ShadowToast.getTextOfLatestToast());
        assertTrue(!writer.isFinishing());
        assertTrue(!sent("/ffan/v1/uploadpicture"));
    }

    /** A picture note's editor turned with the phone and closed keeps its one picture as a draft. */
    @Test
    public void aPictureNoteTurnedWithThePhoneIsKeptWithItsOnePicture() throws Exception {
        ArrayList<ImageWithTagsModel> pictures = new ArrayList<>();
        pictures.add(picture());
        PublishNotesActivity.start(RuntimeEnvironment.getApplication(), pictures);
        ActivityController<PublishNotesActivity> writer = Robolectric.buildActivity(PublishNotesActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        RuntimeEnvironment.setQualifiers("+land");
        writer.configurationChange();
        writer.visible();
        idle();

        tap(((ViewGroup) writer.get().statusBar).getChildAt(0));
        assertEquals(1, AppDatabase.getDraftRepository().queryAll(Draft.class).get(0).getImageWithTagsModels().size());
    }

    /** The publish page's topic link opens the topic search, which looks up what is typed. */
    @Test
    public void theTopicSearchOfThePublishPageLooksUpWhatIsTyped() throws Exception {
        logIn();
        ArrayList<ImageWithTagsModel> pictures = new ArrayList<>();
        pictures.add(picture());
        PublishNotesActivity.start(RuntimeEnvironment.getApplication(), pictures);
        PublishNotesActivity writer = open(PublishNotesActivity.class);
        tap(writer.findViewById(R.id.im_link));
        Activity search = open(com.galvalio.o2o.business.home2.activity.SearchTopicActivity.class);
        // The page's own first look-up, with nothing typed, finds nothing.
        assertNull(query(request("/ffan/v3/pangu/section")).get("keyword"));
        final View list = search.findViewById(R.id.list_view);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getVisibility() == View.GONE;
            }
        });
        ((com.galvalio.o2o.business.home2.view.search.SearchTopicTitleBarView) search.findViewById(R.id.title_bar_layout))
                .getSearchText().setText("noodles");

        assertEquals("noodles", query(request("/ffan/v3/pangu/section")).get("keyword"));
    }

    @Test
    public void aTipFromAStoresPageLinkIsPublishedForThatStore() throws Exception {
        logIn();
        FragmentActivity h5 = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.webkit.WebView web = new android.webkit.WebView(h5);
        h5.setContentView(web);
        assertTrue(UrlRouter.getInstance().dispatch(web, null, Uri.parse("wandaapp://app/report?storeId=s-5&storeName=Noodle%20Bar")));
        Intent toTips = shadowOf(h5).getNextStartedActivity();
        assertEquals(UploadTipsActivity.class.getName(), toTips.getComponent().getClassName());
        UploadTipsActivity tips = Robolectric.buildActivity(UploadTipsActivity.class, toTips).setup().get();
        idle();
        View page = tips.findViewById(android.R.id.content);

        // The cover, picked in the album, is uploaded for the store.
        tap(page.findViewById(R.id.my_tips_no_bg_view));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_from_gallery));
        Intent toPicker = shadowOf(tips).getNextStartedActivity();
        ImageItem cover = new ImageItem();
        cover.path = picture().getData();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(cover);
        shadowOf(tips).receiveResult(toPicker, 1004, new Intent().putExtra("extra_result_items", picked));
        idle();
        assertEquals("s-5", multipart(request("/pservice/v1/image/upload"), "storeId"));
        final UploadTipFragment form = page(tips, UploadTipFragment.class);
        waitFor(new Callable<Boolean>() { // the upload's answer reaches the page
            @Override
            public Boolean call() {
                return ReflectionHelpers.getField(form, "uploadedPicUrl") != null;
            }
        });

        // A title, the days and the detail, then submit.
        ((EditText) page.findViewById(R.id.my_tips_title)).setText("Half price noodles all week");
        tap(shown(page.findViewById(R.id.my_tips_time_start_container)));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.action_done));
        tap(shown(page.findViewById(R.id.my_tips_time_end_container)));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.action_done));
        tap(shown(page.findViewById(R.id.my_tips_detail_container)));
        Intent toDetail = shadowOf(tips).getNextStartedActivity();
        assertEquals(UploadTipsDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        UploadTipsDetailActivity detail = Robolectric.buildActivity(UploadTipsDetailActivity.class, toDetail).setup().get();
        ((EditText) detail.findViewById(R.id.my_tips_detail_et)).setText("Every bowl half price until Sunday");
        tap(detail.findViewById(R.id.my_tips_detail_submit_btn));
        shadowOf(tips).receiveResult(toDetail, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        idle();
        tap(page.findViewById(R.id.my_tips_submit_btn));

        Map<String, String> params = form(request("/pservice/v1/activity/publish"));
        assertEquals("s-5", params.get("storeId"));
        assertEquals("tip-cover-1.jpg", params.get("headImg"));
        assertEquals("Half price noodles all week", params.get("title"));
        assertTrue(params.get("activityDetail").contains("Every bowl half price until Sunday"));
        waitFor(showing(tips, PublishActivitySucuessDialog.class));
    }

    @Test
    public void storePhotosFromAStoresPageLinkAreUploadedWithinTheStoresQuota() throws Exception {
        logIn();
        FragmentActivity h5 = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        android.webkit.WebView web = new android.webkit.WebView(h5);
        h5.setContentView(web);
        assertTrue(UrlRouter.getInstance().dispatch(web, null, Uri.parse("wandaapp://app/uploadPhoto?storeId=s-5&storeName=Noodle%20Bar")));
        UploadStoreImageActivity photos = Robolectric.buildActivity(UploadStoreImageActivity.class,
                shadowOf(h5).getNextStartedActivity()).setup().get();
        // The store's quota of pictures comes first.
        assertEquals("s-5", form(request("/pservice/v1/image/upload")).get("storeId"));
        final GridView grid = (GridView) photos.findViewById(R.id.choosen_image);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return grid.getAdapter() != null;
            }
        });
        layout(grid);
        tap(grid.getChildAt(0).findViewById(R.id.chosenPhoto));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.select_from_gallery));
        ImageItem photo = new ImageItem();
        photo.path = picture().getData();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo);
        shadowOf(photos).receiveResult(shadowOf(photos).getNextStartedActivity(), 1004,
                new Intent().putExtra("extra_result_items", picked));
        idle();
        assertEquals("my tips image num left 3",
                ((TextView) photos.findViewById(R.id.image_num_tv)).getText().toString());

        tap(photos.findViewById(R.id.upload_store_image_submit_text));
        request("/pservice/v1/image/upload");
        JSONObject sent = new JSONObject(form(request("/pservice/v1/image/muti")).get("data"));
        assertEquals("s-5", sent.getString("storeId"));
        assertEquals("tip-cover-1.jpg", sent.getJSONArray("picList").getString(0));
        waitFor(showing(photos, UploadStoreImageSucuessDialog.class));
    }

    @Test
    public void aDraftUploadedFromTheBoxIsPublishedAndLeavesTheBox() throws Exception {
        AppDatabase.getDraftRepository().saveDraft(draft("Lunch at the plaza"));
        DraftListActivity box = draftBox();
        RecyclerView list = (RecyclerView) box.findViewById(R.id.recycler_view);
        layout(list);

        tap(list.getChildAt(0).findViewById(R.id.draft_item_upload));

        request("/ffan/v1/uploadpicture");
        JSONObject note = new JSONObject(form(request("/ffan/v3/feed/feed/create")).get("FFAN_JSON_FORM"));
        assertEquals("Lunch at the plaza", note.getString("title"));
        assertEquals("noodles #food", note.getString("content"));
        assertEquals("pic-1.jpg", note.getJSONArray("mediaList").getJSONObject(0).getJSONObject("uploadImage").getJSONObject("img").getString("name"));
        final View empty = box.findViewById(R.id.rl_empty);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return empty.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("published", ShadowToast.getTextOfLatestToast());
        assertEquals(0, AppDatabase.getDraftRepository().queryAll(Draft.class).size());
    }

    /** A tap on a draft's row in the box reopens it in the editor, under its own id. */
    @Test
    public void aDraftTappedInTheBoxReopensInTheEditor() throws Exception {
        Draft kept = new Draft();
        kept.setType(2);
        kept.setTitle("Night run");
        kept.setContent("by the river");
        kept.setVideoPath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "run.mp4").getPath());
        kept.setCoverPath(picture().getData());
        kept.setModifyTime(System.currentTimeMillis());
        AppDatabase.getDraftRepository().saveDraft(kept);
        long id = AppDatabase.getDraftRepository().queryAll(Draft.class).get(0).getId();
        DraftListActivity box = draftBox();
        RecyclerView list = (RecyclerView) box.findViewById(R.id.recycler_view);
        layout(list);

        tap(list.getChildAt(0));
        PublishNotesActivity editor = open(PublishNotesActivity.class);
        Draft reopened = page(editor, PublishVideoFragment.class).getDraft();
        assertEquals("Night run", reopened.getTitle());
        assertEquals(kept.getVideoPath(), reopened.getVideoPath());
        assertEquals(kept.getCoverPath(), reopened.getCoverPath());
        assertEquals(id, reopened.getId().longValue());
    }

    /** A picture note's draft reopens in the picture editor with its pictures and text. */
    @Test
    public void aPictureDraftTappedInTheBoxReopensWithItsPictures() throws Exception {
        AppDatabase.getDraftRepository().saveDraft(draft("Lunch at the plaza"));
        long id = AppDatabase.getDraftRepository().queryAll(Draft.class).get(0).getId();
        DraftListActivity box = draftBox();
        RecyclerView list = (RecyclerView) box.findViewById(R.id.recycler_view);
        layout(list);

        tap(list.getChildAt(0));
        PublishNotesActivity editor = open(PublishNotesActivity.class);
        Draft reopened = page(editor, PublishNotesFragment.class).getDraft();
        assertEquals("Lunch at the plaza", reopened.getTitle());
        assertEquals("noodles #food", reopened.getContent());
        assertEquals(1, reopened.getImageWithTagsModels().size());
        assertEquals(id, reopened.getId().longValue());
    }

    /** A draft still being published shows so in the box, whatever its id. */
    @Test
    public void aDraftBeingPublishedShowsItsStateInTheBox() throws Exception {
        Draft draft = draft("Night market");
        draft.setId(300L);
        AppDatabase.getDraftRepository().saveDraft(draft);
        DraftManager.addDraftId(300L);
        DraftListActivity box = draftBox();
        RecyclerView list = (RecyclerView) box.findViewById(R.id.recycler_view);
        layout(list);

        View row = list.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.draft_item_status).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.draft_item_upload).getVisibility());
        DraftManager.removeDraftId(300L);
    }

    @Test
    public void aRecordedClipGoesToTheVideoEditorAndIsPublishedThroughTheVideoStore() throws Exception {
        final List<PublishNoteResult> answered = new ArrayList<>();
        EventBus.getInstance().observe("publish_success_tag", PublishNoteResult.class)
                .subscribe(new Consumer<PublishNoteResult>() {
                    @Override
                    public void accept(PublishNoteResult result) {
                        answered.add(result);
                    }
                });
        List<PublishVideoService.UploadResult> results = recordAndPublish("/videostore/upload");

        // The clip goes to the video store with the token that the server gives, then the cover,
        // then the note with the video under the store's key.
        request("/cms/v1/upload/qnconfig");
        assertTrue(request("/videostore/upload").getBody().readUtf8().contains("token-77"));
        request("/ffan/v1/uploadpicture");
        JSONObject note = new JSONObject(form(request("/ffan/v3/feed/feed/create")).get("FFAN_JSON_FORM"));
        assertEquals("video", note.getJSONArray("mediaList").getJSONObject(0).getString("type"));
        assertEquals("http://video.example/v-77.mp4",
                note.getJSONArray("mediaList").getJSONObject(0).getJSONObject("video").getString("url"));
        assertEquals(PublishVideoService.UploadResult.START, results.get(0).getStatus());
        String stored = null;
        for (PublishVideoService.UploadResult result : results) {
            if (result.getStatus() == PublishVideoService.UploadResult.COMPLETE) {
                stored = result.getKey();
            }
        }
        assertEquals("v-77.mp4", stored);
        // The service tells the notes tab how the note's request ended.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !answered.isEmpty();
            }
        });
    }

    /** A clip that the video store refuses is not published, and the user is told. */
    @Test
    public void aClipThatTheVideoStoreRefusesIsNotPublished() throws Exception {
        final List<PublishVideoService.UploadResult> results = recordAndPublish("/videostore/refused");

        request("/cms/v1/upload/qnconfig");
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return results.size() >= 2;
            }
        });
        assertEquals(PublishVideoService.UploadResult.START, results.get(0).getStatus());
        assertEquals(PublishVideoService.UploadResult.ERROR, results.get(1).getStatus());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.error_upload_video),
                ShadowToast.getTextOfLatestToast());
        assertTrue(!sent("/ffan/v1/uploadpicture"));
        // The notes tab keeps the note as a draft that failed.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return AppDatabase.getDraftRepository().queryAll(Draft.class).size() == 1;
            }
        });
        List<Draft> kept = AppDatabase.getDraftRepository().queryAll(Draft.class);
        assertEquals(2, kept.get(0).getType());
        assertEquals(1, kept.get(0).getFaildCause());
    }

    /** A second video note published while the first one's clip uploads: each upload tells of its own clip. */
    @Test
    public void aSecondVideoNotePublishedDuringTheFirstUploadKeepsEachUploadToItsClip() throws Exception {
        logIn();
        Intent[] uploads = new Intent[2];
        for (int i = 0; i < 2; i++) {
            PublishNotesActivity editor = editorOfARecordedClip();
            tap(((ViewGroup) editor.statusBar).getChildAt(2));
            uploads[i] = startedService(PublishVideoService.class);
            assertNotNull(uploads[i]);
        }
        final List<PublishVideoService.UploadResult> completed = new ArrayList<>();
        EventBus.getInstance().observe("UPLOAD_RESULT", PublishVideoService.UploadResult.class)
                .subscribe(new Consumer<PublishVideoService.UploadResult>() {
                    @Override
                    public void accept(PublishVideoService.UploadResult result) {
                        if (result.getStatus() == PublishVideoService.UploadResult.COMPLETE) {
                            completed.add(result);
                        }
                    }
                });
        System.setProperty("stub.shortvideo.upload_url", SERVER.url("/videostore/upload").toString());
        handOn(uploads);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return completed.size() == 2;
            }
        });
        assertEquals(uploads[0].getStringExtra("FILE_PATH"), completed.get(0).getFilePath());
        assertEquals(uploads[1].getStringExtra("FILE_PATH"), completed.get(1).getFilePath());
    }

    /** A video note left in the editor is kept in the draft box. */
    @Test
    public void aVideoNoteLeftInTheEditorIsKeptInTheDraftBox() throws Exception {
        PublishNotesActivity editor = editorOfARecordedClip();
        String clip = page(editor, PublishVideoFragment.class).getDraft().getVideoPath();
        ((EditText) editor.findViewById(R.id.et_title)).setText("Night run");
        tap(((ViewGroup) editor.statusBar).getChildAt(0));

        assertTrue(editor.isFinishing());
        List<Draft> kept = AppDatabase.getDraftRepository().queryAll(Draft.class);
        assertEquals(1, kept.size());
        assertEquals("Night run", kept.get(0).getTitle());
        assertEquals(clip, kept.get(0).getVideoPath());
        DraftListActivity box = draftBox();
        assertEquals("(1/30)", ((TextView) box.findViewById(R.id.draft_num)).getText().toString());
    }

    /** A recorded clip is cut to the part chosen on the trim screen before it reaches the editor. */
    @Test
    public void aRecordedClipIsTrimmedToTheChosenPartBeforeTheEditor() throws Exception {
        logIn();
        tap(publishChooser().getView().findViewById(R.id.publish_video));
        VideoRecordActivity recorder = open(VideoRecordActivity.class);
        // Nothing to trim before a clip is recorded.
        assertEquals(View.GONE, recorder.findViewById(R.id.video_record_trim).getVisibility());
        tap(recorder.findViewById(R.id.record_button));
        // The clip pauses and goes on.
        TextView pause = (TextView) recorder.findViewById(R.id.video_record_pause);
        tap(pause);
        assertEquals("resume", pause.getText().toString());
        tap(pause);
        assertEquals("pause", pause.getText().toString());
        tap(recorder.findViewById(R.id.record_button));
        assertEquals(View.GONE, pause.getVisibility());
        // The recorded clip goes to the trim screen by the recorder's trim button.
        tap(recorder.findViewById(R.id.video_record_trim));
        String clip = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("video_path");
        // The device's media reader and extractor: an eight second clip, a frame each second, and
        // its one track's samples.
        ShadowMediaMetadataRetriever.addMetadata(clip, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        for (int i = 0; i < 8; i++) {
            ShadowMediaMetadataRetriever.addFrame(clip, 1000000L * i, Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888));
        }
        byte[] samples = {0, 0, 0, 1, 'c', 'l', 'i', 'p'};
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(clip), MediaFormat.createVideoFormat("video/avc", 320, 240), samples);

        VideoTrimActivity trim = open(VideoTrimActivity.class);
        final ViewGroup strip = (ViewGroup) trim.findViewById(R.id.video_trim_strip);
        final ViewGroup frames = (ViewGroup) strip.getChildAt(0);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return frames.getChildCount() == 8;
            }
        });
        TextView range = (TextView) trim.findViewById(R.id.video_trim_range);
        assertEquals("00:00 - 00:08", range.getText().toString());
        // A touch a quarter along the strip moves the start there: two seconds in.
        strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, frames.getWidth() / 4f, 5, 0));
        assertEquals("00:02 - 00:08", range.getText().toString());
        tap(trim.findViewById(R.id.confirm));

        String cut = ((VideoNoteModel) shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()
                .getSerializableExtra("video_key")).getVideoPath();
        assertTrue(!clip.equals(cut));
        assertEquals(new String(samples, "ISO-8859-1"),
                new String(java.nio.file.Files.readAllBytes(new File(cut).toPath()), "ISO-8859-1"));
        // The device's media reader gives the cut clip's frame.
        ShadowMediaMetadataRetriever.addFrame(cut, 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        PublishNotesActivity editor = open(PublishNotesActivity.class);
        final PublishVideoFragment videoPage = page(editor, PublishVideoFragment.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return videoPage.getDraft().getCoverPath() != null;
            }
        });
        assertEquals(cut, videoPage.getDraft().getVideoPath());
        assertTrue(recorder.isFinishing());
    }

    /** The cover of a video note is chosen among the clip's frames. */
    @Test
    public void theCoverOfAVideoNoteIsChosenAmongTheClipsFrames() throws Exception {
        logIn();
        // The device's media reader: an eight second clip, a frame each second, each one wider.
        String clip = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4").getPath();
        ShadowMediaMetadataRetriever.addMetadata(clip, android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "8000");
        for (int i = 0; i < 8; i++) {
            ShadowMediaMetadataRetriever.addFrame(clip, 1000000L * i, Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888));
        }
        ShadowMediaMetadataRetriever.addFrame(clip, 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishNotesActivity.class);
        intent.putExtra("video_key", new VideoNoteModel(clip, null));
        PublishNotesActivity editor = Robolectric.buildActivity(PublishNotesActivity.class, intent).setup().get();
        final PublishVideoFragment videoPage = page(editor, PublishVideoFragment.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return videoPage.getDraft().getCoverPath() != null;
            }
        });
        tap(find(editor.findViewById(android.R.id.content), VideoCover.class));

        VideoFrameSelectActivity frames = open(VideoFrameSelectActivity.class);
        ViewGroup strip = (ViewGroup) ((ViewGroup) frames.findViewById(android.R.id.content)).getChildAt(0);
        strip = (ViewGroup) strip.getChildAt(0);
        assertEquals(8, strip.getChildCount());
        tap(strip.getChildAt(3));
        tap(frames.findViewById(R.id.confirm));

        assertEquals(11, ImageIO.read(new File(videoPage.getDraft().getCoverPath())).getWidth());
    }

    /** A clip that can't be read can't be published: the editor asks for a new one. */
    @Test
    public void aClipWithoutFramesIsNotPublished() throws Exception {
        logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PublishNotesActivity.class);
        intent.putExtra("video_key", new VideoNoteModel("/no/such/clip.mp4", null));
        PublishNotesActivity editor = Robolectric.buildActivity(PublishNotesActivity.class, intent).setup().get();
        final PublishVideoFragment videoPage = page(editor, PublishVideoFragment.class);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return videoPage.getDraft().getVideoPath() == null;
            }
        });

        tap(((ViewGroup) editor.statusBar).getChildAt(2));

        assertNull(startedService(PublishVideoService.class));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.home2_video_null),
                ShadowToast.getTextOfLatestToast());
    }

    /** The device's picture store: one picture, its path, name, date, id, size, width and height. */
    public static class PictureStore extends ContentProvider {
        static Object[] picture;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                    MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID, MediaStore.Images.Media.SIZE,
                    MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT});
            rows.addRow(picture);
            return rows;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /**
     * A clip recorded, its note published from the video editor, and the publish service's work
     * handed on with the video store at the given path; the service's upload results.
     */
    private List<PublishVideoService.UploadResult> recordAndPublish(String store) throws Exception {
        logIn();
        final PublishNotesActivity editor = editorOfARecordedClip();
        String clip = page(editor, PublishVideoFragment.class).getDraft().getVideoPath();

        tap(((ViewGroup) editor.statusBar).getChildAt(2));
        Intent upload = startedService(PublishVideoService.class);
        assertNotNull(upload);
        assertEquals(clip, upload.getStringExtra("FILE_PATH"));
        assertTrue(editor.isFinishing());

        final List<PublishVideoService.UploadResult> results = new ArrayList<>();
        EventBus.getInstance().observe("UPLOAD_RESULT", PublishVideoService.UploadResult.class)
                .subscribe(new Consumer<PublishVideoService.UploadResult>() {
                    @Override
                    public void accept(PublishVideoService.UploadResult result) {
                        results.add(result);
                    }
                });
        System.setProperty("stub.shortvideo.upload_url", SERVER.url(store).toString());
        handOn(upload);
        return results;
    }

    /**
     * The notes tab's publish button's video note: a clip recorded, kept whole on the trim screen,
     * and the video note editor that shows it, once it has the clip's cover.
     */
    private static PublishNotesActivity editorOfARecordedClip() throws Exception {
        tap(publishChooser().getView().findViewById(R.id.publish_video));
        VideoRecordActivity recorder = open(VideoRecordActivity.class);
        tap(recorder.findViewById(R.id.record_button));
        tap(recorder.findViewById(R.id.record_button));
        // The recorded clip goes to the trim screen by the recorder's trim button.
        tap(recorder.findViewById(R.id.video_record_trim));

        String clip = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getStringExtra("video_path");
        // The device's media reader gives the clip's frame (the one a call without a time reads).
        ShadowMediaMetadataRetriever.addFrame(clip, 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        // What the device's recorder wrote.
        FileOutputStream written = new FileOutputStream(clip);
        written.write(new byte[] {0, 0, 0, 24, 'f', 't', 'y', 'p'});
        written.close();
        VideoTrimActivity trim = open(VideoTrimActivity.class);
        tap(trim.findViewById(R.id.confirm));
        assertTrue(trim.isFinishing());
        PublishNotesActivity editor = open(PublishNotesActivity.class);
        assertTrue(recorder.isFinishing());
        final PublishVideoFragment videoPage = page(editor, PublishVideoFragment.class);
        assertEquals(clip, videoPage.getDraft().getVideoPath());
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return videoPage.getDraft().getCoverPath() != null;
            }
        });
        return editor;
    }

    /** The draft box, from the notes tab's publish button and the chooser it offers. */
    private static DraftListActivity draftBox() throws Exception {
        tap(publishChooser().getView().findViewById(R.id.rl_draft_entrance));
        return open(DraftListActivity.class);
    }

    /** The choice that the notes tab's publish button offers: a picture note, a video note or the draft box. */
    private static DialogFragment publishChooser() {
        Home2Activity home = Robolectric.buildActivity(Home2Activity.class,
                Home2Activity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        idle();
        tap(notesTab(home).getView().findViewById(R.id.img_publish));
        DialogFragment chooser = (DialogFragment) home.getFragmentManager().findFragmentByTag("publish_tag");
        assertNotNull(chooser);
        return chooser;
    }

    /** The notes page of the new main screen, opened by its tab in the tab bar. */
    private static BlogTabFragment notesTab(Home2Activity home) {
        tap(textView(home.getWindow().getDecorView(), home.getString(R.string.home2_tab_blog)));
        return page(home, BlogTabFragment.class);
    }

    /** The account a login keeps, in the account manager's store. */
    private static void logIn() {
        WandaAccountModel account = new WandaAccountModel();
        account.setUserId("u1001");
        account.setLoginToken("lt-1001");
        account.setPlatformUserId("pu-1001");
        account.setPlatformLoginToken("plt-1001");
        WandaAccountManager.getInstance().updateAccountLocally(account);
        assertTrue(WandaAccountManager.getInstance().isLogin());
    }

    /**
     * Runs the started service's work on its own thread, as the system's IntentService does: the
     * intents that reach it before it stops, in turn, on one service.
     */
    private static void handOn(final Intent... intents) throws Exception {
        final PublishVideoService service = Robolectric.buildService(PublishVideoService.class, intents[0]).create().get();
        final Method work = PublishVideoService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        work.setAccessible(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    for (Intent intent : intents) {
                        work.invoke(service, intent);
                    }
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }
        }).start();
    }

    /** The next start of the given service; the app's other services on the way are passed over. */
    private static Intent startedService(Class<?> service) {
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (service.getName().equals(started.getComponent().getClassName())) {
                return started;
            }
        }
        return null;
    }

    /** A layout pass of the view's window at its own size, as the next frame makes it. */
    private static void layout(View view) {
        View root = view.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
        root.layout(root.getLeft(), root.getTop(), root.getRight(), root.getBottom());
    }

    /**
     * Once a text view under the root shows the text, its scroll view is scrolled to it as a
     * user's swipe does; the text is then read on the screen.
     */
    private static void scrollToText(final View root, final String text) throws Exception {
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                layout(root);
                return textView(root, text) != null;
            }
        });
        shown(textView(root, text));
        layout(root);
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        assertTrue(text + " on screen", texts.contains(text));
    }

    /** The view, its scroll view scrolled to bring it on screen as a user's swipe does. */
    private static View shown(View view) {
        for (View child = view; child.getParent() instanceof ViewGroup; child = (View) child.getParent()) {
            ViewGroup parent = (ViewGroup) child.getParent();
            if (parent instanceof android.widget.ScrollView || parent instanceof android.support.v4.widget.NestedScrollView) {
                int top = 0;
                for (View inner = view; inner != parent; inner = (View) inner.getParent()) {
                    top += inner.getTop();
                }
                parent.scrollTo(0, top);
                break;
            }
        }
        idle();
        return view;
    }

    /** A picture note kept as a draft. */
    private static Draft draft(String title) throws IOException {
        Draft draft = new Draft();
        draft.setType(1);
        draft.setTitle(title);
        draft.setContent("noodles #food");
        draft.setModifyTime(System.currentTimeMillis());
        List<ImageWithTagsModel> pictures = new ArrayList<>();
        pictures.add(picture());
        draft.setImageWithTagsModels(pictures);
        return draft;
    }

    /** A picture in the app's files. */
    private static ImageWithTagsModel picture() throws IOException {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "lunch.jpg");
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        ImageWithTagsModel picture = new ImageWithTagsModel();
        picture.setData(photo.getAbsolutePath());
        Img size = new Img();
        size.setWidth(4);
        size.setHeight(4);
        picture.setImg(size);
        return picture;
    }

    private static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    private static <T extends Fragment> T childPage(Fragment parent, Class<T> type) {
        for (Fragment fragment : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** The texts of the views under the root that are shown on the screen. */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static <T extends Activity> T open(Class<T> screen) throws Exception {
        // A screen opened on a server's answer comes once the answer is back.
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("a screen was opened", intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Whether the screen shows a page or dialog of the type. */
    private static Callable<Boolean> showing(final FragmentActivity activity, final Class<?> type) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                    if (type.isInstance(fragment)) {
                        return true;
                    }
                }
                return false;
            }
        };
    }

    /** The first view of the type under the root. */
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static Callable<Boolean> finishing(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tap(View button) {
        button.performClick();
        idle();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        idle();
        assertTrue("in time", condition.call());
    }

    /** The next request to the path; the screens' other requests on the way are passed over. */
    private RecordedRequest request(String path) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            RecordedRequest request = SERVER.takeRequest(10, TimeUnit.MILLISECONDS);
            idle();
            if (request != null && path.equals(request.getRequestUrl().encodedPath())) {
                return request;
            }
        }
        throw new AssertionError("no request to " + path + "; the last toast: " + ShadowToast.getTextOfLatestToast());
    }

    /** The list's row that shows the text. */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collectTexts(list.getChildAt(i), texts);
            if (texts.contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /** Whether a request to the path was sent, once all that was sent is answered. */
    private boolean sent(String path) throws Exception {
        com.galvalio.o2o.app.AnswerServer.answered(KEPT);
        for (RecordedRequest request; (request = SERVER.takeRequest(0, TimeUnit.MILLISECONDS)) != null; ) {
            if (path.equals(request.getRequestUrl().encodedPath())) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> query(RecordedRequest request) {
        Map<String, String> params = new HashMap<String, String>();
        for (String name : request.getRequestUrl().queryParameterNames()) {
            params.put(name, request.getRequestUrl().queryParameter(name));
        }
        return params;
    }

    /** A field of a multipart form. */
    private static String multipart(RecordedRequest request, String name) {
        String body = request.getBody().readUtf8();
        int at = body.indexOf("name=\"" + name + "\"");
        if (at < 0) {
            return null;
        }
        int start = body.indexOf("\r\n\r\n", at) + 4;
        return body.substring(start, body.indexOf("\r\n", start));
    }

    private static Map<String, String> form(RecordedRequest request) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return params;
    }
}
