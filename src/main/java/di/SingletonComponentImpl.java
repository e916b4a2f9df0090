/*
 * Holds the Application and builds the local repository, the remote repository and a q_2 lazily.
 * Each is built on its first request, and every later caller gets that same instance.
 */
package di;

import android.app.Application;

import androidx.emoji2.text.q_2;

import app.repository.LocalDataSource;
import app.repository.SettingsRepository;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import yb.ComRemoteRepository;
import yb.RemoteSource;

/**
 * The application's Hilt component, written by hand in place of the generated one: it holds the
 * app-wide objects (the local and remote repositories, the resource helper) and builds the
 * activity-retained components.
 */
public final class SingletonComponentImpl implements SingletonComponent, GeneratedComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, nc.a_2 {
    public final Application application;
    private SettingsRepository localRepository;
    private ComRemoteRepository remoteRepository;
    private q_2 resourceProvider;

    public SingletonComponentImpl(Application application) {
        this.application = application;
    }

    /**
     * Synchronized, so two threads that ask at once cannot both see null and build two objects.
     * All three getters lock this same component.
     */
    public synchronized SettingsRepository localRepository() {
        if (this.localRepository == null) {
            // Built from the Application rather than an activity, so it can outlive every screen.
            this.localRepository = new SettingsRepository(new LocalDataSource(this.application));
        }
        return this.localRepository;
    }

    public synchronized ComRemoteRepository remoteRepository() {
        if (this.remoteRepository == null) {
            this.remoteRepository = new ComRemoteRepository(new RemoteSource(this.application));
        }
        return this.remoteRepository;
    }

    public synchronized q_2 resourceProvider() {
        if (this.resourceProvider == null) {
            this.resourceProvider = new q_2(this.application);
        }
        return this.resourceProvider;
    }

    @Override
    public ActivityRetainedComponentImpl.Builder retainedComponentBuilder() {
        // Returns a new builder on each call. Every retained component it builds shares this
        // component and its cached objects.
        return new ActivityRetainedComponentImpl.Builder(this);
    }
}
