package zenbero.com.zenbero.Common.utility;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The file behind a camera or gallery Uri: a file:// Uri is that file; a content:// Uri is its
     * data path when the provider has one, else a copy of its content in the cache dir.
     */
    public static File getFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // A null or blank path falls through to copying the content.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && !Utils.isEmptyOrNull(cursor.getString(0))) {
                    return new File(cursor.getString(0));
                }
            } finally {
                cursor.close();
            }
        }
        // Uris with the same last segment share one cache file, and a later copy replaces it.
        // ".jpg" is added whatever the content is.
        File file = new File(context.getCacheDir(), uri.getLastPathSegment() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
