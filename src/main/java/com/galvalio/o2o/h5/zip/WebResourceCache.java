/*
 * Serves web resources from a locally unpacked package instead of the network and keeps that
 * package current. preload(), at most once every ten minutes, starts a thread that loads the
 * url-to-entry index from all_res and asks the server for a different package version. When one
 * exists, the thread downloads and extracts the zip, applies the changes listed in res.desc to the
 * index and saves it. interceptRequest() looks a url up in the index and returns its bytes from
 * memory or from the unpacked file, or null so the page loads it normally. While the static
 * updating flag is set, no request is intercepted.
 */
package com.galvalio.o2o.h5.zip;

import android.content.Context;
import android.webkit.WebResourceResponse;

import com.galvalio.basecore.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.log.WdLog;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
public class WebResourceCache {

    private static final String TAG = WebResourceCache.class.getSimpleName();
    /**
     * Set at the start of preload and cleared when the worker ends by any route; a route that
     * failed to clear it would switch interception off for good.
     */
    private static boolean updating = false;
    /**
     * Set when a check starts, not when it succeeds, so a failed check still blocks the next one
     * for ten minutes.
     */
    private static long lastUpdateTime = 0;

    private static String PACKAGE_URL_TEMPLATE = "https://api.mall.example/mall/v1/rcms/package?s=%s&v=%s";

    private static File cacheDir;

    private static File unzipDir;

    private static File allResFile;

    /**
     * Maps a url to its entry. It stays null until the first preload runs initDirs, and
     * interceptRequest returns null until then.
     */
    private static Map<String, ResourceEntry> resourceMap;

    /**
     * Set just before unpacking so unpackPackage can store its version once the changes are
     * applied.
     */
    private static PackageResponse packageResponse;

    public static void preload(final Context context) {
        // A second call while an update is running returns at once.
        if (!updating) {
            updating = true;
        } else {
            return;
        }
        // 每10分钟做一次更新
        if (System.currentTimeMillis() - lastUpdateTime < 1000 * 60 * 10) {
            updating = false;
            return;
        }
        lastUpdateTime = System.currentTimeMillis();
        // The whole update runs on this thread because HttpUtil blocks. The flag is cleared by the
        // callbacks or by unpackPackage, and here only when an exception escapes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    initDirs(context);
                    // With no stored version, "0" is sent as the last known version.
                    fetchPackage("3", PreferenceHelper.getString("WEB_PRE_LOAD_KEY", "0"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    updating = false;
                }
            }
        }).start();
    }

    /**
     * 拦截资源请求
     */
    public static WebResourceResponse interceptRequest(String url) {
        // During an update the index and files may be changing, so every request falls through to
        // the network.
        if (updating) {
            return null;
        }
        try {
            if (resourceMap == null) {
                return null;
            }
            ResourceEntry resourceEntry = resourceMap.get(url);

            if (resourceEntry != null) {
                // An entry past its expire time, compared in epoch milliseconds, is not served
                // even if its file is still on disk.
                if (resourceEntry.getExpireTime() > System.currentTimeMillis()) {
                    // 加载内存缓存
                    CachedResource cachedResource = PageCacheManager.getInstance().get(url);
                    WebResourceResponse response = null;
                    if (cachedResource != null) {
                        response = new WebResourceResponse("", "", new ByteArrayInputStream(cachedResource.getData()));
                    } else {
                        // A memory miss reads from disk, which also fills the memory cache for the
                        // next request.
                        response = loadFromDisk(resourceEntry);
                    }
                    return response;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static WebResourceResponse loadFromDisk(ResourceEntry resourceEntry) {
        try {
            File resource = resolveInUnzipDir(resourceEntry.getPath());
            if (resource != null && resource.exists()) {
                // 更新到内存缓存
                saveResource(resourceEntry.getUrl(), resource);
                return new WebResourceResponse("", "", new FileInputStream(resource));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Canonical paths resolve ".." and links, so an entry path such as "../../x" lands outside
     * unzipDir and yields null, and so does a path equal to unzipDir itself. The separator suffix
     * keeps a sibling directory such as "unzip2" from matching the "unzip" prefix.
     */
    private static File resolveInUnzipDir(String path) throws IOException {
        File file = new File(unzipDir, path);
        String base = unzipDir.getCanonicalPath();
        String target = file.getCanonicalPath();
        if (!target.startsWith(base + File.separator)) {
            return null;
        }
        return file;
    }

    private static void saveResource(String url, File file) {
        CachedResource resource = new CachedResource();
        resource.setKey(url);
        byte[] data = FileUtil.readBytes(file);
        resource.setData(data);
        PageCacheManager.getInstance().put(url, resource);
    }

    private static void initDirs(Context context) {
        cacheDir = new File(context.getCacheDir(), "web");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        unzipDir = new File(cacheDir, "unzip");
        if (!unzipDir.exists()) {
            unzipDir.mkdirs();
        }
        allResFile = new File(cacheDir, "all_res");
        try {
            if (!allResFile.exists()) {
                allResFile.createNewFile();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Gson gson = new Gson();
        String json = new String(FileUtil.readBytes(allResFile));
        Type type = new TypeToken<Map<String, ResourceEntry>>() {
        }.getType();

        resourceMap = gson.fromJson(json, type);

        // A null parse result becomes an empty map, so unpackPackage can add entries to it.
        if (resourceMap == null) {
            resourceMap = new HashMap<String, ResourceEntry>();
        }
    }

    private static void fetchPackage(String source, String lastVersion) {
        // The source and last known version go into the query string, and the reply is handled on
        // this same worker thread.
        HttpUtil.request(String.format(PACKAGE_URL_TEMPLATE, source, lastVersion), new HttpCallback() {
            @Override
            public void onSuccess(Map<String, String> headers, byte[] bytes) {
                PackageResponse packageResponse = null;
                try {
                    Gson gson = new Gson();
                    String json = new String(bytes);
                    packageResponse = gson.fromJson(json, PackageResponse.class);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                if (packageResponse != null && packageResponse.getCode() == 200) {
                    // Compared without regard to case against the stored version; any difference,
                    // newer or older, triggers a download.
                    String currentVersion = PreferenceHelper.getString("WEB_PRE_LOAD_KEY", "1");
                    if (!packageResponse.getData().getVersion().equalsIgnoreCase(currentVersion)) {
                        // Kept in the static field because unpackPackage reads the version from it
                        // after a successful apply.
                        WebResourceCache.packageResponse = packageResponse;
                        unpackPackage(packageResponse.getData().getDownloadUrl());
                    } else {
                        updating = false;
                        WdLog.info(TAG, "没有资源更新");
                    }

                } else {
                    updating = false;
                    WdLog.info(TAG, "数据不正常：" + new String(bytes));
                }
            }

            @Override
            public void onError(Exception e) {
                updating = false;
            }
        });
    }

    private static void unpackPackage(String url) {
        try {
            // Named after the current time in milliseconds, so each download gets its own file in
            // cacheDir.
            File tempZip = new File(cacheDir, System.currentTimeMillis() + "");
            HttpUtil.download(url, tempZip);
            ZipUtils.extract(tempZip, unzipDir);
            // res.desc is read from the top of the unzip directory after extraction, so the
            // package must carry it there.
            File resDesc = new File(unzipDir, "res.desc");
            String json = new String(FileUtil.readBytes(resDesc));
            Gson gson = new Gson();
            Type type = new TypeToken<List<Map<String, ResourceEntry>>>() {
            }.getType();
            // res.desc is a JSON list of maps; only the map values are used, and each value is
            // keyed again by its own url.
            List<Map<String, ResourceEntry>> resourceDesc = gson.fromJson(json, type);

            for (int i = 0; i < resourceDesc.size(); i++) {
                Map<String, ResourceEntry> resourceEntryMap = resourceDesc.get(i);

                for (ResourceEntry resourceEntry : resourceEntryMap.values()) {
                    // Every listed url is dropped from memory first, so the next request reads the
                    // new file from disk.
                    PageCacheManager.getInstance().remove(resourceEntry.getUrl());
                    // "D" marks a resource to be removed
                    if ("D".equalsIgnoreCase(resourceEntry.getStatus())) {
                        resourceMap.remove(resourceEntry.getUrl());
                        FileUtil.deleteFile(resolveInUnzipDir(resourceEntry.getPath()));
                    } else {
                        resourceMap.put(resourceEntry.getUrl(), resourceEntry);
                    }
                }
            }
            // The index is saved only after every change is applied. An exception above skips both
            // this and the version update, so the same package is fetched again at a later check.
            FileUtil.writeBytes(gson.toJson(resourceMap).getBytes(), allResFile);

            PreferenceHelper.putString("WEB_PRE_LOAD_KEY", packageResponse.getData().getVersion());
            FileUtil.deleteFile(tempZip);
            FileUtil.deleteFile(resDesc);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached after success or after a caught exception, so interception resumes either way.
        updating = false;
    }
}
