package com.bumptech.glide;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** The app's cursor helper (Room's generated DAO code calls it). */
public class e_2 {

    /** The index of column {@code name} in {@code cursor}; throws when the query did not return that column. */
    public static int q(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    /** EmojiCompat's metadata-load failure callback (app/dispatch/DispatchRunnable kind 0): logs the failure. */
    public void w(Throwable error) {
        android.util.Log.e("EmojiCompat", "Failed to load emoji metadata", error);
    }
}
