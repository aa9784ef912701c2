/*
 * Posts one local file as a multipart form part named bin2 and returns the trimmed response body
 * as the server path. An empty string comes back on a non-200 status, a blank or ERROR body, or an
 * IOException, so callers test for emptiness rather than null.
 */
package com.dalvonor.kuaiqian.framework.support;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.util.EntityUtils;

import com.dalvonor.kuaiqian.framework.network.HttpClientFactory;

// 文件上传工具
@NBSInstrumented
public class FileUploader {
    private static final String TAG = FileUploader.class.getSimpleName();
    private static boolean enabled = true;

    /**
     * 上传单个文件
     *
     * @param path 本地文件路径
     * @param uploadUrl 上传地址
     * @return 服务器返回的虚拟路径，失败时为空字符串
     */
    public static String uploadFile(String path, String uploadUrl) {
        org.apache.http.client.HttpClient httpClient = HttpClientFactory.create();
        HttpPost httpPost = new HttpPost(uploadUrl);
        File file = new File(path);
        FileBody fileBody = new FileBody(file);
        MultipartEntity entity = new MultipartEntity();
        entity.addPart("bin2", fileBody);
        httpPost.setEntity(entity);
        String fileVpath = "";
        try {
            HttpResponse response = null;
            // 通过 NBS 监控执行请求
            if(httpClient instanceof  org.apache.http.client.HttpClient){
                response = NBSInstrumentation.execute(httpClient,httpPost);
            }else{
                response = httpClient.execute(httpPost);
            }

            if (response != null) {
                StatusLine statusLine = response.getStatusLine();
                int statusCode = statusLine.getStatusCode();
                Logger.info("upload file http connection statusCode:" + statusCode);
                if (statusCode == HttpStatus.SC_OK) {
                    // The body is read as UTF-8 and trimmed so surrounding whitespace or newlines
                    // do not defeat the ERROR comparison.
                    fileVpath = EntityUtils.toString(response.getEntity(), "UTF-8");
                    fileVpath = fileVpath.trim();
                    if (!TextUtils.isEmpty(fileVpath) && !"ERROR".equals(fileVpath)) {//空值及 ERROR 验证
                        Logger.info("upload file success! Virtual path is:" + fileVpath);
                    } else {
                        // Blank or ERROR replies count as failure and reset to the empty result.
                        fileVpath = "";
                    }
                }
            }
        } catch (IOException e) {
            // The exception is logged and swallowed, and the method then returns the empty string.
            Logger.error("upload file failed. Error is: " + e);
            e.printStackTrace();
        }
        return fileVpath;
    }
}
