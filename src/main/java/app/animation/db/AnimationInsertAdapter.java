/*
 * Gives Room the insert SQL and bindings for either the animations table or the
 * animation_showed_ads table, picked by the type code. bind() casts its argument to CreationItem
 * or AdSelection to match, so passing the other entity fails with a ClassCastException.
 */
package app.animation.db;

import com.evnelia.animation.sketchpro.app.database.AnimationDatabase;

import entity.AdSelection;
import entity.CreationItem;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;

public final class AnimationInsertAdapter extends EntityInsertionAdapter<Object> {
    // 0 inserts animations, anything else inserts shown-ad rows
    public final int type;

    public AnimationInsertAdapter(AnimationDatabase animationDatabase, int i) {
        super(animationDatabase);
        this.type = i;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                // nullif(?, 0) turns an id of 0 into NULL, so an unsaved item with id 0 gets its
                // id from the database, while an item with id 7 is inserted as 7. OR ABORT makes a
                // duplicate id fail instead of replacing the row.
                return "INSERT OR ABORT INTO `animations` (`id`,`name`,`link`,`isGuide`,`createdAt`) VALUES (nullif(?, 0),?,?,?,?)";
            default:
                return "INSERT OR ABORT INTO `animation_showed_ads` (`id`,`keyListAnim`,`keyPosition`) VALUES (nullif(?, 0),?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        switch (this.type) {
            case 0:
                CreationItem creationItem = (CreationItem) obj;
                long id = creationItem.id;
                statement.bindLong(1, id);
                String name = creationItem.name;
                statement.bindString(2, name);
                String link = creationItem.link;
                statement.bindString(3, link);
                // isGuide is written as 1 or 0 because SQLite stores booleans as integers.
                int isGuideInt = 0;
                if (creationItem.isGuide) {
                    isGuideInt = 1;
                }
                statement.bindLong(4, (long) isGuideInt);
                long createdAt = creationItem.createdAt;
                statement.bindLong(5, createdAt);
                return;
            default:
                AdSelection adSelection = (AdSelection) obj;
                // The ad id is widened to long for bindLong; an id of 0 becomes NULL through
                // nullif in the query.
                long adId = (long) adSelection.id;
                statement.bindLong(1, adId);
                int keyListAnim = adSelection.keyListAnim;
                statement.bindLong(2, (long) keyListAnim);
                int keyPosition = adSelection.keyPosition;
                statement.bindLong(3, (long) keyPosition);
                return;
        }
    }
}
