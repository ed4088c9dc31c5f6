package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.support.annotation.NonNull;

import java.util.List;

/**
 * A SQLite database of the app made of the tables of its DAOs: each creates its table, and
 * upgrades it when the database's version rises.
 */
public abstract class BaseDatabase extends SQLiteOpenHelper {
    private final List<BaseDao> tables;

    protected BaseDatabase(@NonNull Context context, @NonNull String name, int version) {
        super(context, name, null, version);
        this.tables = getTables();
    }

    protected abstract List<BaseDao> getTables();

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (BaseDao table : this.tables) {
            table.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (BaseDao table : this.tables) {
            table.onUpgrade(db, oldVersion, newVersion);
        }
    }

    /** Empties every table. */
    public final void clearAll() {
        SQLiteDatabase db = getWritableDatabase();
        for (BaseDao table : this.tables) {
            table.clear(db);
        }
    }
}
