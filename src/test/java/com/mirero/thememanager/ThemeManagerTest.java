package com.mirero.thememanager;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.galvalio.o2o.R;
import com.mirero.base.config.AppContextHolder;
import com.mirero.thememanager.view.ThemedViews;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Job: a downloaded skin (theme APK) is read and its colours and drawables are handed to views,
 * as the skin download task loads it and the screens then ask the ThemeManager. The skin
 * skins/red-skin.apk was built with aapt2 from skins/red-skin/: it has skin_common_title_color and
 * bg_blue, nothing else.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ThemeManagerTest {

    private static final int SKIN_RED = 0xFFCC0000;
    private static final int SKIN_GREEN = 0xFF00CC00;

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppContextHolder.setContext(app);
    }

    @After
    public void noTheme() {
        // the manager is one per process: leave it without a theme for the next test
        ReflectionHelpers.setField(ThemeManager.getInstance(), "themeDelegate", null);
    }

    private String downloadedSkin() throws Exception {
        File file = new File(app.getFilesDir(), "skin/red.skin");
        file.getParentFile().mkdirs();
        try (InputStream in = getClass().getResourceAsStream("/skins/red-skin.apk")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file.getPath();
    }

    @Test
    public void loadedSkinGivesItsColoursAndDrawablesToViews() throws Exception {
        ThemeManager themes = ThemeManager.getInstance();
        assertEquals(app.getResources().getColor(R.color.skin_common_title_color),
                themes.getColor(R.color.skin_common_title_color));

        themes.loadTheme(downloadedSkin());

        assertEquals(SKIN_RED, themes.getColor(R.color.skin_common_title_color));
        View view = new View(app);
        ThemedViews.setThemedBackground(view, R.drawable.bg_blue);
        assertEquals(SKIN_GREEN, ((ColorDrawable) view.getBackground()).getColor());
    }

    @Test
    public void resourceTheSkinLacksComesFromTheApp() throws Exception {
        ThemeManager.getInstance().loadTheme(downloadedSkin());

        assertEquals(app.getResources().getColor(R.color.skin_common_title_color_white),
                ThemeManager.getInstance().getColor(R.color.skin_common_title_color_white));
    }

    @Test
    public void missingSkinFileKeepsTheAppsOwnResources() {
        ThemeManager.getInstance().loadTheme(new File(app.getFilesDir(), "skin/none.skin").getPath());

        assertEquals(app.getResources().getColor(R.color.skin_common_title_color),
                ThemeManager.getInstance().getColor(R.color.skin_common_title_color));
    }
}
