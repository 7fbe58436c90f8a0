/*
 * Writes one CreationItem through the repository's Room adapters inside a transaction: type 0
 * inserts it, type 1 deletes it and other types update it. Each write acquires a statement from an
 * adapter, binds the item, executes it and releases it before the transaction is marked
 * successful. A failure at any of these steps therefore rolls the change back.
 */
package app.animation.db;

import entity.CreationItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.RoomDatabase;

public final class AnimationSaveTask implements Callable {
    // 0 inserts the item, 1 and anything else write it through the delete or update adapter
    public final int type;
    public final CreationRepository repository;
    public final CreationItem item;

    public AnimationSaveTask(CreationRepository animationDao, CreationItem animationEntity, int i) {
        this.type = i;
        this.repository = animationDao;
        this.item = animationEntity;
    }

    /**
     * Returns the new row's id as reported by executeInsert, boxed as a Long.
     */
    private final Long insertItem() {
        Long rowId;
        ((RoomDatabase) this.repository.database).beginTransaction();
        try {
            AnimationInsertAdapter adapter = this.repository.animationInsertAdapter;
            SupportSQLiteStatement statement = adapter.acquire();
            long insertedId;
            try {
                adapter.bind(statement, this.item);
                insertedId = statement.executeInsert();
            } finally {
                // Releasing in finally hands the statement back to the adapter even if binding or
                // executing throws.
                adapter.release(statement);
            }
            rowId = insertedId;
            ((RoomDatabase) this.repository.database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) this.repository.database).endTransaction();
        }
        return rowId;
    }

    public final Unit writeItem() {
        Unit kotlinUnit;
        ((RoomDatabase) this.repository.database).beginTransaction();
        try {
            AnimationDeleteUpdateAdapter adapter;
            // Type 1 selects the delete adapter and every other type selects the update adapter;
            // through call(), only nonzero types reach this method.
            switch (this.type) {
                case 1:
                    adapter = this.repository.animationDeleteAdapter;
                    break;
                default:
                    adapter = this.repository.animationUpdateAdapter;
                    break;
            }
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                adapter.bind(statement, this.item);
                // The count of affected rows is ignored, so deleting or updating an id that does
                // not exist still counts as success.
                statement.executeUpdateDelete();
            } finally {
                adapter.release(statement);
            }
            ((RoomDatabase) this.repository.database).setTransactionSuccessful();
            kotlinUnit = Unit.INSTANCE;
        } finally {
            ((RoomDatabase) this.repository.database).endTransaction();
        }
        return kotlinUnit;
    }

    /**
     * An insert returns the new row id, while a delete or update returns Unit.
     */
    @Override
    public final Object call() {
        Unit kotlinUnit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                return insertItem();
            case 1:
                writeItem();
                return kotlinUnit;
            default:
                writeItem();
                return kotlinUnit;
        }
    }
}
