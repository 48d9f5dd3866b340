package com.solmetia.redquantairctc.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Image helpers for the picked or taken pictures of the profile screens (profile photo, id proof,
 * car RC, dynamic profile pictures): decoding a file at a reduced size, reading the rotation the
 * camera stored in it, and turning the bitmap into the text the forms post.
 */
public class RQImageUtils {

    /**
     * Pictures are decoded at the smallest power-of-two reduction that still keeps both sides at
     * least this large, so a camera photo does not have to be held at full resolution.
     */
    private static final int REQ_WIDTH = 800;
    private static final int REQ_HEIGHT = 800;

    /**
     * Decodes the image file at path, sampled down towards REQ_WIDTH x REQ_HEIGHT. Returns null
     * when the file is missing or is not an image.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path) {
        if (path == null) {
            return null;
        }
        // First pass reads only the dimensions.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        options.inSampleSize = calculateInSampleSize(options, REQ_WIDTH, REQ_HEIGHT);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Degrees the image at path has to be turned clockwise to stand upright, from its EXIF
     * orientation tag: 0, 90, 180 or 270. A file without the tag, or one that cannot be read,
     * gives 0.
     */
    public static int getImageOrientation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The bitmap as PNG bytes in one Base64 string with no line breaks; the forms send it with the
     * extension "png".
     */
    public static String form_image_string(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * The picked image's file path: its MediaStore DATA column, the first of columns. A file: Uri,
     * as a file manager answers, has no MediaStore row and gives its own path. The cursor is
     * closed also when the path can't be read; that failure goes to the caller.
     */
    public static String query_image_path(Context context, Uri uri, String[] columns) {
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Cursor cursor = context.getContentResolver().query(uri, columns, null, null, null);
        try {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndex(columns[0]));
        } finally {
            cursor.close();
        }
    }
}
