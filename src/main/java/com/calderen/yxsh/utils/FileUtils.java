/*
 * Builds paths under the app's external storage root for logs, crash logs, cache and database
 * files, and keeps a PNG copy of the logo drawable on disk. getRootFile chooses the root, and the
 * path methods concatenate a suffix onto it; getLogoPicFile writes the logo file when it does not
 * exist yet.
 */
package com.calderen.yxsh.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Environment;

import com.calderen.yxsh.MyApplication;
import com.calderen.yxsh.R;

import java.io.File;
import java.io.FileOutputStream;

//判断文件是存放到sdcard还是phone
public class FileUtils {

    private static final String TAG = FileUtils.class.getSimpleName();

    /**
     * 判断sdk储存是否可用，可用的话制作根目录文件。如果不可用则返回null
     */
    public static File getRootFile(Context context) {
        File rootFile = null;
        if (context == null) {
            return null;
        }
        // Returns null unless external storage is mounted; on API 23 and above it uses the
        // app-specific external files directory, below that a folder named after the package under
        // /sdcard.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rootFile = context.getExternalFilesDir("");
            } else if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                rootFile = new File("/sdcard/" + context.getPackageName());
            }
        }
        return rootFile;
    }



    /**
     * 获取日志文件目录
     */
    public static String getLogFilePath(Context context) {
        // String concatenation turns a null root into the text "null", so callers get "null/Logs"
        // rather than null when storage is unavailable.
        return getRootFile(context) + "/Logs";
    }

    /**
     * 获取崩溃日志文件目录
     */

    public static String getCrashLogFile(Context context) {
        return getRootFile(context) + "/Crash";
    }

    public static String getCachedLogFile(Context context) {
        return getRootFile(context) + "/Cached";
    }

    public static String getDatabaseDirectory(Context context) {
        return getRootFile(context) + "/Database";
    }

    public static String getLogDirectory(Context context) {
        return getRootFile(context) + "/Logs";
    }

    public static String getLogoPicFile(Context context){
        // "Logo" is appended with no separator, so a root ending in /files gives a path ending in
        // /filesLogo, beside the root directory rather than inside it.
        String result = FileUtils.getRootFile(MyApplication.getInstance()) + "Logo";

        File logoPic = new File(result);
        if(logoPic.exists()){
            result = logoPic.getAbsolutePath();
        }else{
            Bitmap logoBmp = ((BitmapDrawable)context.getResources().getDrawable(R.drawable.logo)).getBitmap();
            // Any failure while writing is swallowed and the built path is still returned, so the
            // file may not exist afterwards.
            try {
                FileOutputStream out = new FileOutputStream(result);
                logoBmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (Exception e) {

            }
        }
        return result;

    }

}
