/*
 * Formats timestamps, builds a readable multi-line description of a location fix, and turns a file
 * or content Uri into a local File. formatDate keeps one static SimpleDateFormat and reapplies the
 * requested pattern on each later call; describeLocation uses it for the callback time.
 * getFileFromUri returns the path of a file Uri directly, but copies a content Uri's bytes into
 * the app cache directory under the Uri's display name.
 */
package app.base.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.FileUtils;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.Poi;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 输出信息工具类
 * 
 */
public class LocationUtils {
     /**
      * Created by the first formatDate call and reconfigured by each later call, so it holds
      * whichever pattern was applied last.
      */
     static public SimpleDateFormat dateFormat;
     static public String formatDate(long date,String pattern)
     {
       // A null or empty pattern falls back to "yyyy-MM-dd HH:mm:ss", so formatDate(t, "") gives
       // the same text as formatDate(t, null).
       String s=  TextUtils.isEmpty(pattern)?"yyyy-MM-dd HH:mm:ss":pattern;
       if(dateFormat==null){
           try {
               // If construction throws, the field stays null and the method returns "NULL"; the
               // next call tries construction again.
               dateFormat=new SimpleDateFormat(s,Locale.CHINA);
           } catch (Throwable e) {
           }
       }else {
           // An IllegalArgumentException from an invalid pattern is not caught on this branch and
           // reaches the caller.
           dateFormat.applyPattern(s);
       }
       // format(Object) receives the long as a boxed Long and reads it as epoch milliseconds.
       return dateFormat==null?"NULL":dateFormat.format(date);
     }

    /**
     * Returns null for a null location; otherwise returns one labelled line per field, each
     * starting with a newline. A null locationClient leaves the SDK version label with no value.
     */
    public static String describeLocation(BDLocation location,LocationClient locationClient){
        if(location==null)
            return null;
        StringBuffer sb = new StringBuffer(256);
        sb.append("\n定位时间 : ");
        sb.append(location.getTime());
        // This time comes from the device clock when the text is built, unlike getTime above,
        // which comes from the fix.
        sb.append("\n回调时间: " + formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        sb.append("\n定位类型 : ");
        sb.append(location.getLocType());
        sb.append("\n经度 : ");
        sb.append(location.getLongitude());
        sb.append("\n纬度 : ");
        sb.append(location.getLatitude());
        sb.append("\n精度 : ");
        sb.append(location.getRadius());
           // Network fixes add altitude here only when the fix reports one; GPS fixes add it in
           // the block further down without that check.
           if (location.getLocType() == BDLocation.TypeNetWorkLocation){
               if(location.hasAltitude()) {// *****如果有海拔高度*****
                   sb.append("海拔高度 : ");
                   sb.append(location.getAltitude());
               }
          }
        sb.append("\n方向: ");
        sb.append(location.getDirection());
        sb.append("\n国家编码 : ");
        sb.append(location.getCountryCode());
           sb.append("\n国家 : ");
           sb.append(location.getCountry());
           sb.append("\n省份 : ");
           sb.append(location.getProvince());
        sb.append("\n城市编码 : ");
        sb.append(location.getCityCode());
        sb.append("\n城市 : ");
        sb.append(location.getCity());
        sb.append("\n区县 : ");
        sb.append(location.getDistrict());
        sb.append("\n乡镇街道 : ");
        sb.append(location.getTown());
        sb.append("\n地址 : ");
        sb.append(location.getAddrStr());
           sb.append("\n附近街道 : ");
           sb.append(location.getStreet());
        sb.append("\n室内外结果 : ");
        sb.append(location.getUserIndoorState());
           sb.append("\n位置语义化 : ");
           sb.append(location.getLocationDescribe());
        sb.append("\nPOI兴趣点 : ");
        // Each POI adds its name, tags and id. With a null or empty list the label is left with
        // nothing after it.
        if (location.getPoiList() != null && !location.getPoiList().isEmpty())
        {
            for (int i = 0; i < location.getPoiList().size(); i++)
            {
                Poi poi = location.getPoiList().get(i);
                sb.append("\n POI名称 : ");sb.append(poi.getName()+", ");
                sb.append("POI类型 : ");sb.append(poi.getTags());
                sb.append("POI ID");sb.append(poi.getId());
            }
        }

           if (location.getLocType() == BDLocation.TypeGpsLocation){
               sb.append("\n速度 : ");
               sb.append(location.getSpeed());
               sb.append("\n卫星数 : ");
               sb.append(location.getSatelliteNumber());
               sb.append("\n海拔高度 : ");
               sb.append(location.getAltitude());

           }
         sb.append("\nSDK版本 : ");
           // With no client, the version label ends the text.
           if(locationClient!=null)
            sb.append(locationClient.getVersion());

          return sb.toString();
    }

    /**
     * Returns null for a null uri, for any scheme other than file or content, when the query
     * returns no cursor, or when the copy throws an IOException.
     */
    public static File getFileFromUri(Uri uri, Context context){
        if(uri==null)
            return null;

        // A file Uri is mapped straight to its path; nothing is copied and the file is not checked
        // for existence.
        if(uri.getScheme().equals("file")){
            return new File(uri.getPath());

        }else if(uri.getScheme().equals("content")){
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(uri,null,null,null,null);
            if(cursor==null)
                return null;
            String displayName = "";
            if(cursor.moveToFirst()){
                // The display name is read only from the first row.
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                displayName =cursor.getString(index);
            }
            try {
                InputStream is = contentResolver.openInputStream(uri);
                // 只取文件名部分，防止路径跳出缓存目录
                File cache = new File(context.getCacheDir().getAbsolutePath(), new File(displayName).getName());
                // A cache file with the same name is overwritten, so two Uris with the same
                // display name share one cache file.
                FileOutputStream fos = new FileOutputStream(cache);
                // FileUtils.copy exists only from API 29, which is why older versions take the
                // manual loop.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Android Q使用IO流来读写内容
                    FileUtils.copy(is, fos);
                } else { // Android Q以下版本，按块手动复制
                    byte[] buffer = new byte[1024];
                    int byteCount = 0;
                    // read returns -1 at end of stream. Only byteCount bytes are written because
                    // the last chunk is usually shorter than 1024.
                    while ((byteCount = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, byteCount);
                    }
                }
                // A close failure is only logged, and the copied file is still returned.
                try {
                    fos.close();
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return cache;
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
