/*
 * Maps a picked image's URI to a filesystem path: a file: URI yields its path as is, a content:
 * URI is queried for the MediaStore DATA column, and any other scheme gives null.
 */
package com.evlazo.networkcapture.adsremove;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriPathResolver {

    /**
     * The file path of a picked image: a file: URI's path, a content: URI's _data column; null
     * where there is none.
     */
    public static String resolve(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            String[] projection = {MediaStore.MediaColumns.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null) {
                try {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // Only the first row is read; an index of -1 means the provider has no such
                    // column, and no rows means no path.
                    if (index >= 0 && cursor.moveToFirst()) {
                        return cursor.getString(index);
                    }
                } finally {
                    // In finally, so the cursor is closed on the early return as well.
                    cursor.close();
                }
            }
        }
        return null;
    }
}
