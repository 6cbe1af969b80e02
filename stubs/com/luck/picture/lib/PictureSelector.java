// Stand-in for PictureSelector's entry point (com.luck.picture.lib): the system's picker and viewer.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PictureSelector {
    private static Context appContext;
    // picked file path -> the Uri it was copied from, which a viewer app may read
    private static final Map<String, Uri> SOURCES = new HashMap<>();
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public PictureSelector themeStyle(int themeStyle) {
        return this;
    }

    /**
     * Only the item at position is opened, in whatever app handles ACTION_VIEW, not in the
     * library's in-app preview over the whole list.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        LocalMedia media = medias.get(position);
        view(media.getPath(), media.getPictureType() != null ? media.getPictureType() : "image/*");
    }

    public void externalPictureVideo(String path) {
        view(path, "video/*");
    }

    private void view(String path, String type) {
        Uri uri = SOURCES.get(path);
        if (uri == null) {
            uri = path.contains(":") ? Uri.parse(path) : Uri.fromFile(new File(path));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (uri.getScheme().startsWith("http")) {
            intent.setData(uri);
        } else {
            intent.setDataAndType(uri, type);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * The system picker's ClipData or data Uri is read here, not the library's own result list;
     * each Uri that is not a file is copied into the cache's picture folder, and a failed copy
     * leaves that item out.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                add(result, clip.getItemAt(i).getUri(), i);
            }
        } else if (data.getData() != null) {
            add(result, data.getData(), 0);
        }
        return result;
    }

    private static void add(List<LocalMedia> result, Uri uri, int index) {
        String type = appContext.getContentResolver().getType(uri);
        if (type == null && uri.getLastPathSegment() != null) {
            type = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
        }
        String path = uri.getPath();
        if (!"file".equals(uri.getScheme())) {
            File dir = new File(appContext.getCacheDir(), "picture");
            dir.mkdirs();
            File file = new File(dir, System.currentTimeMillis() + "_" + index);
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException e) {
                return;
            }
            path = file.getPath();
            SOURCES.put(path, uri);
        }
        result.add(new LocalMedia(path, type));
    }
}
