/*
 * Finds and loads downloaded resource files for the AR game, such as images, numbered animation
 * frames, music, sounds and a text properties file. Paths are built under
 * NetResUpdateManager.getInstance().getResourceDir() as root, then category code, then subfolders.
 * Directory listings go through listFilePaths or listFileNames, which sort files by the number at
 * the end of their names so that frame sequences come out in order. Single images are read fully
 * into memory and wrapped as BitmapDrawable by decodeDrawable. Missing files or folders produce
 * null or an empty list rather than an exception.
 */
package com.galvalio.o2o.business.arseekmonsters.manager;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.galvalio.o2o.business.arseekmonsters.enums.NetResCategory;
import com.galvalio.o2o.business.arseekmonsters.utils.ArPropertiesLoader;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.mirero.log.WdLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Network resource manager
 * such as: get drawabale or   animation paths from network resource folder
 */
@NBSInstrumented
public class NetResDrawableManager {

    /**
     * Tag for the WdLog messages written when decodeDrawable fails.
     */
    private String logTag = "NetResManager";

    public static String scanningCategory = "Scanning";

    public static String tracingCategory = "Tracing";

    public static String alertCategory = "Alert";

    /**
     * Name of the properties file that getFFARTextReader points at, inside the FFARText category
     * folder.
     */
    private String ffarTextFileName = "FFARText.properties";

    private String animationDir = "animation";

    private String guideDir = "guide";

    private String musicDir = "music";

    private String crashDir = "crash";

    /**怪物显示CG的文件夹*/
    private String rotationDir = "rotation";
    
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static NetResDrawableManager instance = null;

    private NetResDrawableManager() {
    }

    public static NetResDrawableManager getInstance() {
        if (instance == null) {
            instance = new NetResDrawableManager();
        }
        return instance;
    }
    
    public boolean isResPrefix(String resPrefix) {
        return NetResCategory.isResPrefix(resPrefix);
    }

    /**
     * 获取某个类中的图片
     * @param category
     * @param subID
     * @return
     */
    public Drawable getDrawableInCategory(NetResCategory category, String subID) {
        // Takes the lowest-numbered file from the animation folder as a still image; it returns
        // null when the folder is empty or missing.
        ArrayList<String> drawablePaths = getMonsterAnimationPaths(category, subID);

        if (drawablePaths != null && drawablePaths.size() > 0) {
            if (isFile(drawablePaths.get(0))) {
                return decodeDrawable(drawablePaths.get(0));
            }
        }
        return null;
    }

    /**
     * 获取类中指定的图片
     * @param category
     * @param drawableName
     * @return
     */
    public Drawable getDrawableAt(NetResCategory category, String drawableName){
        // The path is root/categoryCode/drawableName; null is returned unless it names an existing
        // regular file.
        String imagePath = NetResUpdateManager.getInstance().getResourceDir() + File.separator + category.getCode()
                + File.separator + drawableName;
        
        if (isFile(imagePath)){
            return decodeDrawable(imagePath);
        }
        return null;
    }

    /**
     * Same as getDrawableAt, with one extra folder level between the category and the file.
     */
    public Drawable getNestedDrawable(NetResCategory category, String dir, String drawableName){
        String imagePath = NetResUpdateManager.getInstance().getResourceDir() + File.separator + category.getCode()
                + File.separator + dir + File.separator + drawableName;

        if (isFile(imagePath)){
            return decodeDrawable(imagePath);
        }
        return null;
    }

    /**
     * 获取怪物类的第一首声音
     * @param subID
     * @return
     */
    public String getMonsterFirstPath(String subID) {
        // subID is appended straight onto the monster category code with no separator, so the
        // folder is the code followed by the id; an empty or null subID uses the bare code folder.
        String dirCode = (TextUtils.isEmpty(subID)) ? "" : subID;
        String dirPath =
                NetResUpdateManager.getInstance().getResourceDir() + File.separator
                        + NetResCategory.TYPE_RES_MONSTER.getCode()
                        + dirCode + File.separator + musicDir;

        // After the numeric sort the first path is the lowest-numbered file, or the only file in
        // the folder.
        ArrayList<String> pathNames = listFilePaths(dirPath, null);
        if (pathNames != null && pathNames.size() > 0) {
            return pathNames.get(0);
        }
        return null;
    }

    /**
     * 获取声音
     * @param soundId
     * @return
     */
    public String getSoundPath(String soundId) {
        // The sound id is used directly as a file name; the path is returned only if that file
        // exists.
        String requiredPath =
                NetResUpdateManager.getInstance().getResourceDir() + File.separator
                        + NetResCategory.TYPE_RES_SOUND.getCode()
                        + File.separator + soundId;
        if (isFile(requiredPath) == false) {
            return null;
        }
        return requiredPath;
    }

    /**
     * 从怪兽的动画播放列表中取出第一个进行显示
     */
    public Drawable getFirstDrawable(List<String> drawablePaths) {
        if (drawablePaths != null && drawablePaths.size() > 0) {
            return loadDrawable(drawablePaths.get(0));
        }
        return null;
    }

    /**
     * 根据给定的路径加载图片
     */
    public Drawable loadDrawable(String drawablePath) {
        // An empty or null path returns null without touching the file system.
        return (TextUtils.isEmpty(drawablePath) ?
                null : decodeDrawable(drawablePath));
    }

    /**
     * 获取某个类的所有动画列表
     */
    public ArrayList<String> getAnimationPaths(NetResCategory category) {
        // Returns an empty list, never null, when the animation folder does not exist.
        return listFilePaths(
                NetResUpdateManager.getInstance().getResourceDir() + File.separator + category.getCode()
                        + File.separator + animationDir, null);
    }

    /**
     * 获取音乐
     */
    public String getMusicPath(NetResCategory category) {
        ArrayList<String> pathNames = listFilePaths(NetResUpdateManager.getInstance().getResourceDir() +
                File.separator + category.getCode() + File.separator + musicDir, null);
        if (pathNames != null && pathNames.size() > 0) {
            return pathNames.get(0);

        }
        return null;
    }

    /**
     * 获取crash目录下的动画
     * @return
     */
    public ArrayList<String> getCrashAnimationPaths(NetResCategory category){
        // The path is root/code/crash/animation; the frames are numerically sorted as in
        // listFilePaths.
        return listFilePaths(
                NetResUpdateManager.getInstance().getResourceDir() + File.separator + category.getCode()
                        + File.separator + crashDir + File.separator + animationDir, null);
    }

    /**
     * 获取crash目录下的音乐
     * @return
     */
    public String getCrashMusicPath(NetResCategory category){
        ArrayList<String> pathNames = listFilePaths(NetResUpdateManager.getInstance().getResourceDir() +
                File.separator + category.getCode() + File.separator + crashDir + File.separator + musicDir, null);
        if (pathNames != null && pathNames.size() > 0) {
            return pathNames.get(0);
        }
        return null;
    }

    /**
     * 获取转圈圈动画
     * @param category
     * @return
     */
    public ArrayList<String> getRotationPaths(NetResCategory category){
        // The path is root/code/rotation/animation.
        return  listFilePaths( NetResUpdateManager.getInstance().getResourceDir() + File.separator + category.getCode()
                + File.separator + rotationDir + File.separator + animationDir, null);
    }

    /**
     * 获取引导列表
     */
    public ArrayList<Drawable> getGuideDrawables() {
        // Returns null, not a partial list, if any guide image fails to decode.
        return loadDrawables(
                NetResUpdateManager.getInstance().getResourceDir() + File.separator
                        + NetResCategory.TYPE_RES_GUIDE.getCode() + File.separator + guideDir,
                null);
    }

    /**
     * 获取怪物下类的动画列表
     */
    public ArrayList<String> getMonsterAnimationPaths(NetResCategory category, String subID) {
        // As in getMonsterFirstPath, subID is concatenated directly after the category code.
        String dirCode = (TextUtils.isEmpty(subID)) ? "" : subID;
        
        return listFilePaths(NetResUpdateManager.getInstance().getResourceDir() + File.separator + category.getCode()
                + dirCode + File.separator + animationDir, null);
    }

    /**
     * <p>获取FFARText属性文件的绝对路径</p>
     * 
     * @return
     */
    private String getFFARTextPath() {
        return NetResUpdateManager.getInstance().getResourceDir() + File.separator + NetResCategory.TYPE_RES_FFARText.getCode()
                + File.separator + ffarTextFileName;
    }
    
    /**
     * <p>获取AR读取FFARText资源类</p>
     * 
     * @return
     */
    public ArPropertiesLoader getFFARTextReader() {
        // The path is built and handed to the loader whether or not the properties file exists.
        String filePath = NetResDrawableManager.getInstance().getFFARTextPath();
        return new ArPropertiesLoader(filePath);
    }

    /**
     * 列出某个文件夹下所有文件的任意开头
     */
    private ArrayList<String> listFilePaths(String dirPath, String filename_prefix) {
        // Collects absolute paths of regular files only, skipping subfolders; a case-insensitive
        // prefix filters names, and a null or empty prefix accepts every file.
        File file = new File(dirPath);

        ArrayList<String> pathList = new ArrayList<String>();
        if (file.exists() && file.isDirectory()) {

            File[] files = file.listFiles();
            // listFiles returns null on an I/O error, so an empty list is returned instead.
            if (files == null)
                return pathList;

            for (File subFile : files) {
                if (subFile.isFile()) {
                    String fileName = subFile.getName().toLowerCase();

                    if (TextUtils.isEmpty(filename_prefix)) {
                        pathList.add(subFile.getAbsolutePath());
                    }
                    else if (fileName.startsWith(filename_prefix.toLowerCase())) {
                        pathList.add(subFile.getAbsolutePath());
                    }
                }
            }
        }
        //按照图片序列排序
        Collections.sort(pathList,fileNameComparator);
        // The list is in ascending order of the trailing number, for example frame2 before
        // frame10, which plain string order would reverse.
        return pathList;
    }


    /**
     * Get sub file names in directory
     */
    private ArrayList<String> listFileNames(String dirPath, String filename_prefix) {
        // Same filtering as listFilePaths, but it returns bare names, so callers such as
        // loadDrawables must join each one with dirPath.
        File file = new File(dirPath);

        ArrayList<String> pathList = new ArrayList<String>();
        if (file.exists() && file.isDirectory()) {

            File[] files = file.listFiles();
            for (File subFile : files) {
                if (subFile.isFile()) {
                    String fileName = subFile.getName().toLowerCase();

                    if (TextUtils.isEmpty(filename_prefix)) {
                        pathList.add(subFile.getName());
                    }
                    else if (fileName.startsWith(filename_prefix.toLowerCase())) {
                        pathList.add(subFile.getName());
                    }
                }
            }
        }
        // Sorted with the same trailing-number rule as listFilePaths.
        Collections.sort(pathList,fileNameComparator);
        return pathList;
    }

    /**
     * ascending sort by the trailing number in the file name
     */
    private Comparator<String> fileNameComparator = new Comparator<String>() {
        // Names with equal numbers, including names with no digits (both 0), compare as equal;
        // because Collections.sort is stable, they keep the order that listFiles gave them.
        public int compare(String a, String b) {
            int first = parseFileIndex(a);
            int second = parseFileIndex(b);

            if (first == second){
                return 0;
            }else {
                return (first > second) ? 1 : -1;
            }
        }
    };

    /**
     * 解析文件的数字名
     * @param filePathName
     * @return
     */
    private int parseFileIndex(String filePathName){
        // The extension after the last dot is stripped first, so "/x/run_012.png" becomes
        // "/x/run_012", its trailing digits "012" give 12, and a name with no dot gives 0.
        int range = filePathName.lastIndexOf(".");
        String fileName = "";

        if (range > 0) {
            fileName = filePathName.substring(0, range);
        }

        int idx = fileName.length();
        // Steps back over the run of digits at the end of the name; idx stops at the first
        // non-digit.
        while (idx > 0 && Character.isDigit(fileName.charAt(idx - 1))){
            idx--;
        }

        String indexName = "";
        if (idx < fileName.length()) {
            indexName = fileName.substring(idx);
        }

        // A digit run too long for an int makes Integer.valueOf throw.
        return (TextUtils.isEmpty(indexName))? 0 : Integer.valueOf(indexName).intValue();
    }
    
    /**
     * 加载Drawables
     */
    private ArrayList<Drawable> loadDrawables(String dirPath, String filename_prefix) {
        // Any image that fails to decode makes the whole method return null; an empty or missing
        // folder returns an empty list.
        ArrayList<String> pathNames = listFileNames(dirPath, filename_prefix);
        ArrayList<Drawable> drawables = new ArrayList<Drawable>();

        if (pathNames != null) {
            for (int idx = 0;idx < pathNames.size();idx ++) {
                BitmapDrawable drawable = decodeDrawable(dirPath + File.separator + pathNames.get(idx));
                if (drawable != null) {
                    drawables.add(drawable);
                }else {
                    return null;
                }
            }
            return drawables;
            
        }
        return drawables;
    }
    
    /**
     * 是否是文件
     */
    private boolean isFile(String filePath) {
        // Requires the path to exist and to be a regular file, so a folder with that name does not
        // count.
        File file = new File(filePath);
        return (file.exists() && file.isFile());
    }

    /**
     * IO 获取BitmapDrawable对象
     */
    private BitmapDrawable decodeDrawable(String imagePath) {
        // Returns null when the file does not exist; read or decode exceptions are logged and also
        // give null.
        BitmapDrawable bmp = null;
        File file = new File(imagePath);

        if (file.exists()) {
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            byte[] byte_buffer = new byte[1024];
            int len = 0;

            InputStream inputStream = null;
            try {
                inputStream = new FileInputStream(file);
                // Copies the file into memory in 1 KB chunks until read returns -1 at end of
                // stream.
                while ((len = inputStream.read(byte_buffer)) != -1) {
                    outputStream.write(byte_buffer, 0, len);
                }

                // The whole file's bytes are decoded in a single call.
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeByteArray(outputStream.toByteArray(), 0, outputStream.toByteArray().length);
                bmp = new BitmapDrawable(bitmap);

            } catch (Exception e) {
                WdLog.log(logTag, "exception:" + e.getMessage());
            } finally {
                // Both streams are closed in finally, and exceptions from closing are ignored.
                try {
                    outputStream.close();
                    inputStream.close();
                } catch (Exception e) {
                }
            }
        }
        return bmp;
    }
    
}
