package com.galvalio.o2o.h5.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** An H5 offline package is unpacked into the app's cache, and an entry may not leave its folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZipUtilsTest {

    private File zip(File dir, String... namesAndTexts) throws IOException {
        File file = new File(dir, "package.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < namesAndTexts.length; i += 2) {
                out.putNextEntry(new ZipEntry(namesAndTexts[i]));
                if (namesAndTexts[i + 1] != null) {
                    out.write(namesAndTexts[i + 1].getBytes(StandardCharsets.UTF_8));
                }
                out.closeEntry();
            }
        }
        return file;
    }

    @Test
    public void extractsFoldersAndFiles() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File dest = new File(context.getCacheDir(), "h5");
        File zip = zip(context.getCacheDir(), "img/", null, "img/a.txt", "icon", "index.html", "<html/>");

        ZipUtils.extract(zip, dest);

        assertEquals("<html/>", new String(Files.readAllBytes(new File(dest, "index.html").toPath()),
                StandardCharsets.UTF_8));
        assertEquals("icon", new String(Files.readAllBytes(new File(dest, "img/a.txt").toPath()),
                StandardCharsets.UTF_8));
    }

    @Test
    public void refusesAnEntryOutsideTheFolder() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        File dest = new File(context.getCacheDir(), "out");
        dest.mkdirs();
        File zip = zip(context.getCacheDir(), "../out2/evil.txt", "x");

        try {
            ZipUtils.extract(zip, dest);
            fail("an entry outside the folder was written");
        } catch (IOException expected) {
            assertFalse(new File(context.getCacheDir(), "out2/evil.txt").exists());
        }
    }
}
