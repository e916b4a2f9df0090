package s2

import androidx.datastore.preferences.preferencesDataStore

/** preferencesDataStore(name): the Context property delegate of the named preferences store. */
fun k(name: String) = preferencesDataStore(name)
