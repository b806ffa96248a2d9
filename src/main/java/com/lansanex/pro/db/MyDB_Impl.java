/*
 * Implements the database declared by MyDB for Room. It supplies the open delegate, an
 * invalidation tracker over the favorites, playlistFav and playlists tables, and empty
 * auto-migration settings. Each DAO accessor returns the value of a holder built in the
 * constructor from ox1 with its own index. clearAllTables empties the same three tables that the
 * tracker watches.
 */
package com.lansanex.pro.db;

import io.nn.lpop.PlaylistFavDao;
import io.nn.lpop.FavoritesDao;
import io.nn.lpop.lh2;
import androidx.room.InvalidationTracker;
import io.nn.lpop.PlaylistDao;
import io.nn.lpop.ox1;
import io.nn.lpop.px1;
import io.nn.lpop.t12;
import androidx.room.RoomOpenDelegate;
import androidx.sqlite.SQLiteConnection;
import io.nn.lpop.uj0;
import io.nn.lpop.x33;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MyDB_Impl extends MyDB {
    public final x33 favoritesDaoHolder;
    public final x33 playlistFavDaoHolder;
    public final x33 playlistDaoHolder;

    /**
     * Each holder's value must match the cast in its accessor below: index 0 for FavoritesDao, 1
     * for PlaylistFavDao and 2 for PlaylistDao. A mismatch makes that accessor throw
     * ClassCastException.
     */
    public MyDB_Impl() {
        this.favoritesDaoHolder = t12.x(new ox1(this, 0));
        this.playlistFavDaoHolder = t12.x(new ox1(this, 1));
        this.playlistDaoHolder = t12.x(new ox1(this, 2));
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new px1(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or views and only the three named
        // tables are tracked.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        return new InvalidationTracker(this, linkedHashMap, linkedHashMap2, "favorites", "playlistFav", "playlists");
    }

    @Override
    public final List createAutoMigrations(Map linkedHashMap) {
        // The list is empty, so Room applies no auto-migrations to this database.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecClasses() {
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getRequiredTypeConverterClasses() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(lh2.a(FavoritesDao.class), uj0.q);
        linkedHashMap.put(lh2.a(PlaylistFavDao.class), uj0.q);
        linkedHashMap.put(lh2.a(PlaylistDao.class), uj0.q);
        return linkedHashMap;
    }

    @Override
    public final FavoritesDao favoritesDao() {
        return (FavoritesDao) this.favoritesDaoHolder.getValue();
    }

    @Override
    public final PlaylistFavDao playlistFavDao() {
        return (PlaylistFavDao) this.playlistFavDaoHolder.getValue();
    }

    @Override
    public final PlaylistDao playlistDao() {
        return (PlaylistDao) this.playlistDaoHolder.getValue();
    }

    @Override
    public final void clearAllTables() {
        performClear(false, "favorites", "playlistFav", "playlists");
    }

    /** For px1's onOpen: starts the invalidation tracker on the opened connection. */
    public final void initInvalidationTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
