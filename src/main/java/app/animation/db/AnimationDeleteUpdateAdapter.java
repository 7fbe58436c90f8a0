/*
 * Gives Room the SQL and parameter bindings for deleting a row of the animations table or updating
 * every column of it, the operation being fixed by the type passed at construction. bind() casts
 * each entity to CreationItem, and bindItem() fills the placeholders in the order that
 * createQuery() declares them.
 */
package app.animation.db;

import com.evnelia.animation.sketchpro.app.database.AnimationDatabase;

import entity.CreationItem;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityDeletionOrUpdateAdapter;

public final class AnimationDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // 0 deletes an animation, anything else updates it
    public final int type;

    public AnimationDeleteUpdateAdapter(AnimationDatabase animationDatabase, int i) {
        super(animationDatabase);
        this.type = i;
    }

    @Override
    public final String createQuery() {
        switch (this.type) {
            case 0:
                return "DELETE FROM `animations` WHERE `id` = ?";
            default:
                // UPDATE OR ABORT makes a constraint violation, such as changing id to one already
                // in use, abort the statement instead of replacing rows.
                return "UPDATE OR ABORT `animations` SET `id` = ?,`name` = ?,`link` = ?,`isGuide` = ?,`createdAt` = ? WHERE `id` = ?";
        }
    }

    /**
     * Delete binds only the id. Update binds all five columns, then the id again for the WHERE
     * clause, so placeholder 6 matches the row that placeholder 1 rewrites.
     */
    public final void bindItem(SupportSQLiteStatement statement, CreationItem creationItem) {
        switch (this.type) {
            case 0:
                statement.bindLong(1, creationItem.id);
                return;
            default:
                long id = creationItem.id;
                statement.bindLong(1, id);
                String name = creationItem.name;
                statement.bindString(2, name);
                String link = creationItem.link;
                statement.bindString(3, link);
                // SQLite has no boolean type, so isGuide is stored as 1 for true and 0 for false,
                // which is how AnimationListQuery reads it back.
                int i = 0;
                if (creationItem.isGuide) {
                    i = 1;
                }
                statement.bindLong(4, (long) i);
                long createdAt = creationItem.createdAt;
                statement.bindLong(5, createdAt);
                statement.bindLong(6, creationItem.id);
                return;
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Both branches delegate, because bindItem switches on type itself.
        switch (this.type) {
            case 0:
                bindItem(statement, (CreationItem) obj);
                return;
            default:
                bindItem(statement, (CreationItem) obj);
                return;
        }
    }
}
