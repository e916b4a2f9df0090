package app.repository

import android.content.Context
import androidx.room.Room
import app.database.AppDatabase

/**
 * The local stores: the notification database and the preferences (also read as
 * installationIdStore). One per application.
 */
class LocalDataSource(context: Context) {
    val database: AppDatabase = Room.databaseBuilder(context, AppDatabase::class.java, "wcus.db").build()
    val preferences = AppPreferences(context)
    val installationIdStore get() = preferences
}
