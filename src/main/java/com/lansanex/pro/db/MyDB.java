/*
 * Declares the Room database as three abstract DAO accessors, which MyDB_Impl implements along
 * with the database setup.
 */
package com.lansanex.pro.db;

import androidx.room.RoomDatabase;
import io.nn.lpop.PlaylistFavDao;
import io.nn.lpop.FavoritesDao;
import io.nn.lpop.PlaylistDao;

public abstract class MyDB extends RoomDatabase {
    public abstract FavoritesDao favoritesDao();

    public abstract PlaylistDao playlistDao();

    public abstract PlaylistFavDao playlistFavDao();
}
