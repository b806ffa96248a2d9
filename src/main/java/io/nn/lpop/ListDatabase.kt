/*
 * Declares the three DAOs and implements them directly on Room's SQLiteConnection API. Four small
 * helpers bind parameters, read nullable text, collect rows and run single writes. The getAll
 * reads of favorites and playlistFav use createFlow on their named tables, so their flows emit
 * again when those tables change. All other calls run once through performSuspending, with a
 * read-only flag and a transaction flag. ox1 builds the DAO chosen by caseId, and px1 creates the
 * schema and records its identity hash for Room.
 */
package io.nn.lpop

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import com.lansanex.pro.db.MyDB_Impl
import kotlinx.coroutines.flow.Flow

/** favoritesDao: the favourite channels. */
interface FavoritesDao {
    fun getAll(): Flow<List<ChannelItem>>
}

/** playlistDao: the channels of the open playlist. */
interface PlaylistDao {
    suspend fun insert(entry: PlaylistEntry): Long
    suspend fun deleteAll()
    suspend fun getAll(): List<PlaylistEntry>
}

/** playlistFavDao: the saved playlists. */
interface PlaylistFavDao {
    fun getAll(): Flow<List<PlaylistFav>>
    suspend fun insert(playlist: PlaylistFav)
    suspend fun update(playlist: PlaylistFav)
    suspend fun delete(playlist: PlaylistFav)
}

/**
 * A NULL column comes back as Kotlin null instead of being read as text.
 */
private fun SQLiteStatement.text(index: Int): String? = if (isNull(index)) null else getText(index)

private fun SQLiteStatement.bind(vararg values: Any?): SQLiteStatement {
    // SQLite parameters are numbered from 1, hence i + 1. Only Long binds as an integer; anything
    // else, an Int included, binds as its toString text. For example, bind("a", null, 5L) binds
    // text "a" at 1, NULL at 2 and integer 5 at 3.
    values.forEachIndexed { i, value ->
        when (value) {
            null -> bindNull(i + 1)
            is Long -> bindLong(i + 1, value)
            else -> bindText(i + 1, value.toString())
        }
    }
    return this
}

/**
 * Steps through every result row. use closes the statement even when the row mapper throws.
 */
private fun <T> SQLiteConnection.rows(sql: String, row: (SQLiteStatement) -> T): List<T> =
    prepare(sql).use { statement -> buildList { while (statement.step()) add(row(statement)) } }

private fun SQLiteConnection.write(sql: String, vararg values: Any?) {
    // A single step runs the statement; nothing is read back.
    prepare(sql).use { it.bind(*values).step() }
}

class FavoritesDao_Impl(private val db: RoomDatabase) : FavoritesDao {
    /**
     * The flow is registered on the favorites table, so each write to it makes the query run
     * again.
     */
    override fun getAll() = createFlow(db, false, arrayOf("favorites")) { connection ->
        connection.rows("SELECT title, image, url FROM favorites") { ChannelItem(it.text(0), it.text(1), it.text(2)) }
    }
}

class PlaylistDao_Impl(private val db: RoomDatabase) : PlaylistDao {
    /**
     * Runs as a write inside a transaction. The insert and the last_insert_rowid query share one
     * connection, so the id returned is the row just added.
     */
    override suspend fun insert(entry: PlaylistEntry): Long = performSuspending(db, false, true) { connection ->
        connection.write(
            "INSERT INTO playlists (title, `group`, logo, url, userAgent, referrer, origin, cookie, licenseKey, licenseType) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
            entry.title, entry.group, entry.logo, entry.url, entry.userAgent, entry.referrer, entry.origin,
            entry.cookie, entry.licenseKey, entry.licenseType
        )
        // last_insert_rowid always yields exactly one row, so first() has a value.
        connection.rows("SELECT last_insert_rowid()") { it.getLong(0) }.first()
    }

    override suspend fun deleteAll() = performSuspending(db, false, true) { connection ->
        connection.write("DELETE FROM playlists")
    }

    /**
     * A read-only call with no transaction. ORDER BY id returns entries in insertion order, and id
     * is read last at column 10.
     */
    override suspend fun getAll() = performSuspending(db, true, false) { connection ->
        connection.rows(
            "SELECT title, `group`, logo, url, userAgent, referrer, origin, cookie, licenseKey, licenseType, id FROM playlists ORDER BY id"
        ) {
            PlaylistEntry(
                it.text(0), it.text(1), it.text(2), it.text(3), it.text(4), it.text(5), it.text(6), it.text(7),
                it.text(8), it.text(9), it.getLong(10)
            )
        }
    }
}

class PlaylistFavDao_Impl(private val db: RoomDatabase) : PlaylistFavDao {
    /**
     * getText is used without a null check because title and path are declared NOT NULL in this
     * table.
     */
    override fun getAll() = createFlow(db, false, arrayOf("playlistFav")) { connection ->
        connection.rows("SELECT id, title, path FROM playlistFav ORDER BY id") { PlaylistFav(it.getLong(0), it.getText(1), it.getText(2)) }
    }

    override suspend fun insert(playlist: PlaylistFav) = performSuspending(db, false, true) { connection ->
        connection.write("INSERT INTO playlistFav (title, path) VALUES (?, ?)", playlist.title, playlist.path)
    }

    /**
     * Rows are matched by id. A null id binds NULL, and id = NULL matches no row in SQL, so
     * nothing is changed.
     */
    override suspend fun update(playlist: PlaylistFav) = performSuspending(db, false, true) { connection ->
        connection.write("UPDATE playlistFav SET title = ?, path = ? WHERE id = ?", playlist.title, playlist.path, playlist.id)
    }

    override suspend fun delete(playlist: PlaylistFav) = performSuspending(db, false, true) { connection ->
        connection.write("DELETE FROM playlistFav WHERE id = ?", playlist.id)
    }
}

/** MyDB_Impl's DAO holders: 0 favorites, 1 playlistFav, 2 playlists. */
class ox1(private val db: RoomDatabase, private val caseId: Int) : () -> Any {
    /**
     * Every call builds a new DAO object.
     */
    override fun invoke(): Any = when (caseId) {
        0 -> FavoritesDao_Impl(db)
        1 -> PlaylistFavDao_Impl(db)
        else -> PlaylistDao_Impl(db)
    }
}

/** MyDB's open delegate (Room 2.7): creates the favorites, playlistFav and playlists tables. */
class px1(private val db: MyDB_Impl) : RoomOpenDelegate(1, IDENTITY, IDENTITY) {
    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorites` (`url` TEXT NOT NULL, `title` TEXT, `image` TEXT, PRIMARY KEY(`url`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `playlistFav` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT NOT NULL, `path` TEXT NOT NULL)")
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `title` TEXT, `group` TEXT, `logo` TEXT, `url` TEXT, " +
                "`userAgent` TEXT, `referrer` TEXT, `origin` TEXT, `cookie` TEXT, `licenseKey` TEXT, `licenseType` TEXT)"
        )
        // Room keeps the schema's identity hash in room_master_table, always in row 42, and
        // compares it when the database opens.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.write("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)", IDENTITY)
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the three data tables are dropped; room_master_table is left in place.
        for (table in arrayOf("favorites", "playlistFav", "playlists")) connection.execSQL("DROP TABLE IF EXISTS `$table`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    /**
     * Starts Room's invalidation tracker on this connection, which the createFlow queries above
     * rely on to hear about table changes.
     */
    override fun onOpen(connection: SQLiteConnection) = db.initInvalidationTracker(connection)

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)

    private companion object {
        const val IDENTITY = "5d1b0e6c8f3a4e7b9c2d1f0a6b8e4c3d"
    }
}
