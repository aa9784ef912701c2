package com.mirero.upgradesdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvalio.o2o.app.AnswerServer;
import com.mirero.base.config.AppContextHolder;
import com.mirero.downloadmanager.DownloadManagerHolder;
import com.mirero.downloadmanager.download.DownloadTaskManager;
import com.mirero.downloadmanager.model.DownloadRecord;
import com.mirero.upgradesdk.model.UpgradeModel;
import com.mirero.upgradesdk.net.UpgradeNetUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The app asks the server whether there is a new version, tells a forced upgrade from an optional
 * one and from none, and downloads the new package.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class UpgradeTest {

    private static final File ANSWERS = new File("src/test/resources/answers/upgrade");

    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        AppContextHolder.setContext(RuntimeEnvironment.getApplication());
        server = new MockWebServer();
        server.setDispatcher(new AnswerServer(ANSWERS));
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private int check(String path) {
        return UpgradeManager.getUpgradeType(UpgradeNetUtil.fetchUpgradeModel(server.url(path).toString()));
    }

    @Test
    public void checkTellsForcedOptionalAndNone() {
        assertEquals(2, check("/check/force"));
        assertEquals(1, check("/check/optional"));
        assertEquals(0, check("/check/newest"));
    }

    @Test
    public void failedCheckGivesNoModel() {
        UpgradeModel model = UpgradeNetUtil.fetchUpgradeModel(server.url("/check/unknown").toString());

        assertNull(model);
        assertEquals(0, UpgradeManager.getUpgradeType(model));
    }

    @Test
    public void changeLogSentWithoutCharsetIsReadAsUtf8() {
        UpgradeModel model = UpgradeNetUtil.fetchUpgradeModel(server.url("/check/changelog").toString());

        assertEquals("修复已知问题", model.getData().getChangeLog());
    }

    @Test
    public void newPackageIsDownloaded() throws Exception {
        DownloadManagerHolder holder = DownloadManagerHolder.getInstance();
        holder.init(RuntimeEnvironment.getApplication());
        String url = server.url("/apk/app").toString();

        DownloadRecord record = holder.addDownload(url);
        assertNotNull(record);

        long end = System.currentTimeMillis() + 30000;
        while (!holder.isDownloaded(url) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        List<DownloadTaskManager.DownloadInfo> downloads = holder.queryDownloads(url);
        assertTrue(DownloadManagerHolder.isDownloadComplete(downloads.get(0)));
        File file = new File(downloads.get(0).getLocalPath());
        assertEquals(new String(Files.readAllBytes(new File(ANSWERS, "apk/app.json").toPath()), StandardCharsets.UTF_8),
                new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}
