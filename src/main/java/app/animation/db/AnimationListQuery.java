/*
 * Runs a prepared Room query and maps each result row into a list of AdSelection or CreationItem
 * objects, picked by the type code. call() and load() give the same result. load() does not
 * release the query; it is released only when this callable is finalized.
 */
package app.animation.db;

import android.database.Cursor;

import entity.AdSelection;
import entity.CreationItem;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class AnimationListQuery implements Callable {
    // 0 reads the shown-ad rows, anything else reads the animation rows
    public final int type;
    /**
     * Supplies the RoomDatabase that the query runs against.
     */
    public final CreationRepository repository;
    /**
     * Prepared query whose arguments the caller binds; it is released only in finalize.
     */
    public final RoomSQLiteQuery query;

    public AnimationListQuery(CreationRepository creationRepository, RoomSQLiteQuery databaseQuery, int i) {
        this.type = i;
        this.repository = creationRepository;
        this.query = databaseQuery;
    }

    @Override
    public final void finalize() {
        switch (this.type) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }

    @Override
    public final Object call() {
        switch (this.type) {
            case 0:
                return load();
            default:
                return load();
        }
    }

    /**
     * Column indices are looked up by name once, and then each row is read by index.
     * getColumnIndexOrThrow fails if the query does not select a required column. The list is
     * presized to the cursor's row count, so an empty result gives an empty list, not null.
     */
    public final ArrayList load() {
        RoomDatabase database;
        int i;
        switch (this.type) {
            case 0:
                database = (RoomDatabase) this.repository.database;
                Cursor cursor = DBUtil.query(database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int keyListAnimIndex = CursorUtil.getColumnIndexOrThrow(cursor, "keyListAnim");
                    int position = CursorUtil.getColumnIndexOrThrow(cursor, "keyPosition");
                    // The keyPosition index is held in the shared local i, which the other branch
                    // reuses for the isGuide flag.
                    i = position;
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        int keyListAnim = cursor.getInt(keyListAnimIndex);
                        int keyPosition = cursor.getInt(i);
                        // AdSelection takes keyListAnim and keyPosition first and the id last,
                        // unlike the column order.
                        AdSelection adSelection = new AdSelection(keyListAnim, keyPosition, id);
                        arrayList.add(adSelection);
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed even if mapping throws, but the query itself stays
                    // unreleased.
                    cursor.close();
                }
            default:
                database = (RoomDatabase) this.repository.database;
                Cursor listCursor = DBUtil.query(database, this.query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(listCursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(listCursor, "name");
                    int linkIndex = CursorUtil.getColumnIndexOrThrow(listCursor, "link");
                    int isGuideIndex = CursorUtil.getColumnIndexOrThrow(listCursor, "isGuide");
                    int createdAtIndex = CursorUtil.getColumnIndexOrThrow(listCursor, "createdAt");
                    ArrayList arrayList = new ArrayList(listCursor.getCount());
                    while (listCursor.moveToNext()) {
                        long id = listCursor.getLong(idIndex);
                        String name = listCursor.getString(nameIndex);
                        String link = listCursor.getString(linkIndex);
                        // isGuide is stored as an integer: 0 maps to false and any other value,
                        // such as 1 or 2, maps to true.
                        boolean isGuide = true;
                        if (listCursor.getInt(isGuideIndex) == 0) {
                            i = 0;
                        } else {
                            i = 1;
                        }
                        if (i == 0) {
                            isGuide = false;
                        }
                        long createdAt = listCursor.getLong(createdAtIndex);
                        // CreationItem takes id and createdAt before name and link, so its
                        // argument order differs from the column order.
                        CreationItem creationItem = new CreationItem(id, createdAt, name, link, isGuide);
                        arrayList.add(creationItem);
                    }
                    return arrayList;
                } finally {
                    listCursor.close();
                }
        }
    }
}
