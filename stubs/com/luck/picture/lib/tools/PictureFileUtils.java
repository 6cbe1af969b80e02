// Stand-in for PictureSelector's PictureFileUtils (com.luck.picture.lib.tools): its cache of picked files.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    public static void deleteCacheDirFile(Context context) {
        File[] files = new File(context.getCacheDir(), "picture").listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
