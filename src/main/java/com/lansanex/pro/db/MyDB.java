package com.lansanex.pro.db;

import androidx.room.RoomDatabase;
import io.nn.lpop.ia2;
import io.nn.lpop.ip0;
import io.nn.lpop.mp0;

/**
 * Database with one accessor for each of its three DAOs.
 */
public abstract class MyDB extends RoomDatabase {
    public abstract ip0 favoritesDao();

    public abstract mp0 playlistDao();

    public abstract ia2 playlistFavDao();
}
