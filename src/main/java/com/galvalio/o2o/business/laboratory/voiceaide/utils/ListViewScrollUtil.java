/*
 * Static helpers for the voice aide screens. They cover requesting the runtime permissions voice
 * input needs, scrolling a list to its end, padding the first and last cards of a row, adding an
 * image file to the gallery, and sizing a ListView to its items. Distance text is built in two
 * steps: coordinates are parsed and measured in kilometres against the cached device location,
 * then rendered as metres or kilometres. Every method is stateless, and several need the view or
 * activity already set up.
 */
package com.galvalio.o2o.business.laboratory.voiceaide.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.galvalio.location.map.manager.LocationManager2;
import com.galvalio.location.map.locate.CoordinateUtils;
import com.galvalio.location.map.model.GalvalioLocation;
import com.galvalio.o2o.business.laboratory.voiceaide.mvc.model.base.ChildModel;
import com.mirero.base.utils.ScreenUtils;
import com.mirero.base.utils.ToastUtils2;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ListViewScrollUtil {

    //语音权限
    public static void requestRequiredPermissions(Activity activity) {
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.INTERNET,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };

        List<String> mPermissionList = new ArrayList<>();
        // Only permissions not yet granted are collected, so granted ones are never asked for
        // again.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permission);
            }
        }

        String[] requestPermission = new String[mPermissionList.size()];
        // When every permission is already granted, no request is made. Otherwise results arrive
        // in the activity's onRequestPermissionsResult with request code 123.
        if (!mPermissionList.isEmpty()) {
            ActivityCompat.requestPermissions(activity, mPermissionList .toArray(requestPermission), 123);
        }
    }

    /**
     * 回复/搜索更新的时候 滚动到底
     *
     * @param listView
     */
    public static void scrollToBottom(final ListView listView) {
        // Runs after a 100 ms delay, giving the list time to take in items that were just added
        // before the selection moves.
        ToastUtils2.postDelayed(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(listView.getBottom());
            }
        }, 100);
    }

    /**
     * 对一排卡片的头尾两个view处理左右padding
     *
     * @param currentView 要有padding的view
     * @param event       卡片
     * @param margin      padding大小
     */
    public static void applyEdgePadding(View currentView, ChildModel event, float margin) {
        // A null event leaves the view's padding untouched.
        if (event != null) {
            int padding = ScreenUtils.dpToPx(currentView.getContext(), margin);
            //如果是第一个
            int paddingLeft = (event.isFirst()) ? padding : 0;
            //如果是最后一个
            int paddingRight = (event.isLast()) ? padding : 0;

            // Top and bottom padding are reset to 0, overwriting any existing vertical padding. A
            // card that is both first and last gets padding on both sides.
            currentView.setPadding(paddingLeft, 0, paddingRight, 0);
        }
    }

    /**
     * 把图片插入到相册
     *
     * @param fileName 图片文件路径
     */
    public static void insertImageToGallery(Context context, String fileName) {
        File file = new File(fileName);
        try {
            // The file's path doubles as the title. A FileNotFoundException is only logged, and
            // the scan broadcast below is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));
    }

    public static String formatDistance(String latitude, String longitude) {
        double distance = 0.0;
        // A null or non-numeric coordinate throws here, leaving distance at 0, which formats as
        // "--".
        try {
            distance = computeDistance(Double.valueOf(latitude), Double.valueOf(longitude));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatDistanceText(distance);
    }

    /**
     * Returns 0 when there is no cached location, or when either coordinate pair has equal
     * latitude and longitude, such as 0,0.
     */
    private static double computeDistance(double lat, double lng) {
        double distance = 0.0;
        GalvalioLocation myLocation = LocationManager2.getInstance().readCachedLocation();
        boolean isValidFirstLocation = myLocation != null
                && lat != lng
                && myLocation.getLatitude() != myLocation.getLongitude();
        if (isValidFirstLocation) {
            // The result is in kilometres, which formatDistanceText relies on when choosing units.
            distance = CoordinateUtils.distanceKm(lat, lng, myLocation.getLatitude(), myLocation.getLongitude());
        }
        return distance;
    }

    private static String formatDistanceText(Double distance) {
        String distanceText = "--";
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        // Examples: 0.25 becomes 250.0 metres ("米"), 3.456 becomes 3.5 kilometres ("公里"), and 0 or
        // a negative value stays "--".
        if (distance > 0 && distance < 1) {
            //单位米
            distance *= 1000;
            distanceText = decimalFormat.format(distance) + "米";
        } else if (distance >= 1) {
            distanceText = decimalFormat.format(distance) + "公里";
        }

        return distanceText;
    }

    /**
     * Sets the list's height to the sum of its items plus the dividers between them, so a list
     * nested in a scrolling parent shows every row. Each item is built fresh and measured
     * unconstrained.
     */
    public static void fitListViewToContent(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int adapterCount = listAdapter.getCount();
        int maxWidth = 0;
        int totalHeight = 0;
        //listAdapter.getCount()返回数据项的数目
        for (int i = 0; i < adapterCount; i++) {
            //计算子项View 的宽高
            View listItem = listAdapter.getView(i, null, listView);
            //统计所有子项的总高度
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
            if (listItem.getMeasuredWidth() > maxWidth) {
                maxWidth = listItem.getMeasuredWidth();
            }

        }
        //listView.getDividerHeight()获取子项间分隔符占用的高度
        //params.height最后得到整个ListView完整显示需要的高度
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Example: three items of 50px with 2px dividers give 150 + 2 * 2 = 154.
        params.height = totalHeight + listView.getDividerHeight() * (listAdapter.getCount() - 1);
        // The width changes only when it is WRAP_CONTENT and some item reported a positive width;
        // a fixed or match-parent width is kept.
        if (maxWidth > 0 && listView.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            params.width = maxWidth;
        }
        listView.setLayoutParams(params);

    }

}
