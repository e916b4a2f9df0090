/*
 * Lists stored notifications in a paged RecyclerView and returns the tapped row's link to the
 * caller. The view model comes from a factory built out of the activity component's d6_2 fields.
 * Its notifications LiveData feeds PagingData into NotificationAdapter. The adapter binds the rows
 * and reports a tap through onPick, and the activity then sets RESULT_OK and finishes.
 */
package com.ixvolia.android.view.notification

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.di.ActivityComponent
import app.hilt.builders.ViewModelBuilder
import app.hilt.components.ComponentManager
import app.hilt.lifecycle.ViewModelFactory
import app.hilt.lifecycle.ViewModelFactoryEntryPoint
import app.model.NotificationItem
import com.ixvolia.android.R
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.managers.ActivityComponentManager

/**
 * The push history: the stored notifications, newest first and paged, unread ones in bold.
 * Picking one returns its link to MainActivity as INTENT_NOTIFICATION_URL_KEY.
 */
class NotificationActivity : AppCompatActivity(), ComponentManager {
    private val componentManager by lazy { ActivityComponentManager(this) }
    /**
     * Created on first read. ViewModelProvider builds it through defaultViewModelProviderFactory
     * below and keeps the same instance across configuration changes.
     */
    val viewModel by lazy { ViewModelProvider(this)[NotificationViewModel::class.java] }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // The view-model factory of the app's Hilt activities (as in GeneratedComponentActivity).
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() {
            // The cast to app.di.ActivityComponent holds because ActivityComponentImpl implements
            // it. t and u are untyped Objects, cast back to the key set and builder that
            // getFactoryDependencies put in them.
            val dependencies = (EntryPoints.get(this, ViewModelFactoryEntryPoint::class.java) as ActivityComponent).factoryDependencies
            @Suppress("UNCHECKED_CAST")
            return ViewModelFactory(dependencies.t as Set<String>, super.defaultViewModelProviderFactory, dependencies.u as ViewModelBuilder)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        // The pick callback puts the item's link in the result Intent. finish then delivers that
        // Intent to the activity that started this one for a result.
        val adapter = NotificationAdapter { item ->
            setResult(RESULT_OK, Intent().putExtra("INTENT_NOTIFICATION_URL_KEY", item.link))
            finish()
        }
        val list = findViewById<View>(R.id.notificationList) as RecyclerView
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // PagingData arrives untyped from the view model, hence the cast. submitData with the
        // lifecycle keeps collecting pages until that lifecycle is destroyed.
        viewModel.notifications.observe(this) {
            @Suppress("UNCHECKED_CAST")
            adapter.submitData(lifecycle, it as PagingData<NotificationItem>)
        }
    }
}

/**
 * Adapts paged NotificationItem rows. Diff matches rows by id, and onPick receives the tapped
 * item.
 */
class NotificationAdapter(private val onPick: (NotificationItem) -> Unit) :
    PagingDataAdapter<NotificationItem, NotificationAdapter.Holder>(Diff) {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById<View>(R.id.notificationTitle) as TextView
        val body: TextView = view.findViewById<View>(R.id.notificationBody) as TextView
        val date: TextView = view.findViewById<View>(R.id.notificationDate) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_notification, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // getItem is null for a placeholder page slot not yet loaded, so binding stops there.
        val item = getItem(position) ?: return
        holder.title.text = item.title
        // The style is set in both branches, so a recycled holder never keeps the bold of an
        // earlier unread item.
        holder.title.setTypeface(null, if (item.isRead) Typeface.NORMAL else Typeface.BOLD)
        holder.body.text = item.body
        holder.date.text = item.receivedDate
        // setOnClickListener replaces any earlier listener, so a rebound holder reports only its
        // current item.
        holder.itemView.setOnClickListener { onPick(item) }
    }

    object Diff : DiffUtil.ItemCallback<NotificationItem>() {
        override fun areItemsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem.id == newItem.id
        /**
         * Contents count as equal when isRead matches, so only a change of read state rebinds a
         * row with the same id.
         */
        override fun areContentsTheSame(oldItem: NotificationItem, newItem: NotificationItem) = oldItem.isRead == newItem.isRead
    }
}
