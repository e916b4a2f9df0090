/*
 * Starts loading paged notifications from the local repository when the view model is created, and
 * republishes each paging snapshot through LiveData for observers.
 */
package com.ixvolia.android.view.notification

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import repository.ComLocalRepository

class NotificationViewModel(private val comLocalRepository: ComLocalRepository) : ViewModel() {
    private val tag = "NotificationViewModel"

    /**
     * Starts at Int.MIN_VALUE, a value no count of items can take.
     */
    val notificationCount = MutableLiveData<Int>(Int.MIN_VALUE)

    val notifications = MutableLiveData<PagingData<*>>()

    init {
        // This coroutine stays suspended in collection until viewModelScope is cancelled when the
        // view model is cleared.
        viewModelScope.launch {
            loadNotifications()
        }
    }

    // Caches the paged notifications in the view model scope and publishes the latest paging data.
    private suspend fun loadNotifications() {
        Log.d(tag, "getNotifications() called.")

        comLocalRepository.getNotifications()
            .cachedIn(viewModelScope)
            .collectLatest {
                notifications.postValue(it)
            }
    }

}
