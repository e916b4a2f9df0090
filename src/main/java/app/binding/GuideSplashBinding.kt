/*
 * Binds a screen that holds a web view and two included layouts to a MainViewModel and a
 * MainActivity. Each LiveData a pass reads is registered under its own local id. A value change
 * arrives in onFieldChange, which ORs that source's bit into dirtyFlags, and executeBindings then
 * refreshes only the targets whose mask covers the set bits. View model data sets the included
 * layouts' visibility, feeds the header and footer bindings, loads URLs into the web view and can
 * extend its user agent, while the activity's permission state goes to the header. Every pass ends
 * by running the included bindings' pending work.
 */
package app.binding

import android.os.Build
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import com.ixvolia.android.R
import com.ixvolia.android.custom.webview.ComWebView
import com.ixvolia.android.view.main.MainActivity
import com.ixvolia.android.view.main.MainViewModel

/**
 * Slot 3, the included header binding, and slot 2, the web view, are handed to the base class;
 * slot 4 holds the footer binding.
 */
class GuideSplashBinding private constructor(root: View, bindings: Array<Any?>) :
    ActivityMainBinding(root, bindings[3] as HeaderBinding, bindings[2] as ComWebView) {
    /**
     * Binding of the layout included at slot 4; the base class receives only the header.
     */
    @JvmField
    val includedFooter: BooleanBindingBase
    /**
     * Bits: 0x1 header, 0x2 loading, 0x4 permission state, 0x8 base URL, 0x10 navigation, 0x20
     * text, 0x40 event, 0x80 enabled, 0x100 error, 0x200 new view model, 0x400 new activity and
     * 0x800 full invalidation.
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Both included bindings are made contained, so their rebind requests go through this binding.
     * invalidateAll comes last, once every field is set.
     */
    init {
        setContainedBinding(includedHeader)
        (bindings[0] as ConstraintLayout).tag = null
        (bindings[1] as ConstraintLayout).tag = null
        includedFooter = bindings[4] as BooleanBindingBase
        setContainedBinding(includedFooter)
        webView.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Five slots. INCLUDES tells mapBindings to create bindings for the two included layouts in
     * slots 3 and 4.
     */
    constructor(root: View) : this(root, mapBindings(root, 5, INCLUDES, null)) {}

    /**
     * Passes the owner down so that the included bindings observe their own LiveData with the same
     * lifecycle as this binding.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super@GuideSplashBinding.setLifecycleOwner(owner)
        includedHeader!!.setLifecycleOwner(owner)
        includedFooter.setLifecycleOwner(owner)
    }

    /**
     * Stores the variable, marks 0x200 or 0x400, notifies and schedules a pass; unknown ids return
     * false.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 6: view model, 5: activity
        if (6 == variableId) {
            mViewModel = variable as MainViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x200L
            }
            notifyPropertyChanged(6)
            requestRebind()
        } else {
            if (5 != variableId) {
                return false
            }
            mActivity = variable as MainActivity?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x400L
            }
            notifyPropertyChanged(5)
            requestRebind()
        }
        return true
    }

    /**
     * A pass is due if this binding or either included binding has pending work. The lock is held
     * only while this binding's own bits are read.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (includedHeader!!.hasPendingBindings()) {
            return true
        }
        if (includedFooter.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Every mask includes 0x800, so invalidateAll refreshes everything. All masks except the
     * activity's 0xc04 also include 0x200, so a new view model makes the pass reread each of its
     * LiveData and register the observers on the new instances.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val viewModel: MainViewModel? = mViewModel
        val activity: MainActivity? = mActivity
        var activityNotificationPermissionStateValue: Boolean? = null
        var viewModelLoadingLiveDataValueInt = 0
        var viewModelTextLiveDataValue: String? = null
        var viewModelEventLiveDataValue: String? = null
        var viewModelEnabledLiveDataValue: Boolean? = null
        var viewModelErrorLiveDataGetValue = false
        var viewModelBaseUrlValue: String? = null
        var jniCurrentContextActivity = 0
        // 0xbfa is the union of the view model masks below, so the whole group is skipped when
        // only the activity or the header changed.
        if ((dirtyFlags and 0xbfaL) != 0L) {
            if ((dirtyFlags and 0xa02L) != 0L) {
                val viewModelLoadingLiveData = viewModel?.loadingLiveData
                updateLiveDataRegistration(LOADINGLIVEDATA, viewModelLoadingLiveData)
                // safeUnbox turns a null value, or a missing LiveData, into false.
                val viewModelLoadingLiveDataGetValue =
                    ViewDataBinding.safeUnbox(viewModelLoadingLiveData?.value)
                if ((dirtyFlags and 0xa02L) != 0L) {
                    dirtyFlags =
                        if (viewModelLoadingLiveDataGetValue) dirtyFlags or 0x8000L else dirtyFlags or 0x4000L
                }
                // Loading true hides the footer, and false or null shows it. For example, a value
                // of true gives GONE on the footer root at the 0xa02 step below.
                viewModelLoadingLiveDataValueInt =
                    if (viewModelLoadingLiveDataGetValue) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0xa08L) != 0L) {
                val viewModelBaseUrl = viewModel?.baseUrl
                updateLiveDataRegistration(BASEURL, viewModelBaseUrl)
                viewModelBaseUrlValue = viewModelBaseUrl?.value
            }
            if ((dirtyFlags and 0xa10L) != 0L) {
                val viewModelNavigationLiveData = viewModel?.navigationLiveData
                updateLiveDataRegistration(NAVIGATIONLIVEDATA, viewModelNavigationLiveData)
                val viewModelNavigationLiveDataGetValue =
                    ViewDataBinding.safeUnbox(viewModelNavigationLiveData?.value)
                if ((dirtyFlags and 0xa10L) != 0L) {
                    dirtyFlags =
                        if (viewModelNavigationLiveDataGetValue) dirtyFlags or 0x2000L else dirtyFlags or 0x1000L
                }
                // This is the inverse of the loading rule: navigation true shows the header root,
                // and false or null hides it.
                jniCurrentContextActivity =
                    if (!viewModelNavigationLiveDataGetValue) View.GONE else View.VISIBLE
            }
            if ((dirtyFlags and 0xa20L) != 0L) {
                val viewModelTextLiveData = viewModel?.textLiveData
                updateLiveDataRegistration(TEXTLIVEDATA, viewModelTextLiveData)
                viewModelTextLiveDataValue = viewModelTextLiveData?.value
            }
            if ((dirtyFlags and 0xa40L) != 0L) {
                val viewModelEventLiveData = viewModel?.eventLiveData
                updateLiveDataRegistration(EVENTLIVEDATA, viewModelEventLiveData)
                viewModelEventLiveDataValue = viewModelEventLiveData?.value
            }
            if ((dirtyFlags and 0xa80L) != 0L) {
                val viewModelEnabledLiveData = viewModel?.enabledLiveData
                updateLiveDataRegistration(ENABLEDLIVEDATA, viewModelEnabledLiveData)
                viewModelEnabledLiveDataValue = viewModelEnabledLiveData?.value
            }
            if ((dirtyFlags and 0xb00L) != 0L) {
                val viewModelErrorLiveData = viewModel?.errorLiveData
                updateLiveDataRegistration(ERRORLIVEDATA, viewModelErrorLiveData)
                viewModelErrorLiveDataGetValue =
                    ViewDataBinding.safeUnbox(viewModelErrorLiveData?.value)
            }
        }
        // Mask 0xc04 covers a new activity, a permission change or a full invalidation. With no
        // activity or a null LiveData, the value stays null.
        if ((dirtyFlags and 0xc04L) != 0L) {
            val activityNotificationPermissionState = activity?.notificationPermissionState
            updateLiveDataRegistration(NOTIFICATIONPERMISSIONSTATE, activityNotificationPermissionState)
            if (activityNotificationPermissionState != null) {
                activityNotificationPermissionStateValue = activityNotificationPermissionState.value
            }
        }
        if ((dirtyFlags and 0xa10L) != 0L) {
            includedHeader.root.visibility = jniCurrentContextActivity
        }
        // Pushes the view model into the header by setting its field, ORing a bit into its flags
        // and requesting a rebind. The header's own pass then picks it up at the
        // executePendingBindings call at the end.
        if ((dirtyFlags and 0xa00L) != 0L) {
            // Pass the view model on to the included header
            val header = includedHeader as IntroPageBinding
            header.viewModel = viewModel
            synchronized(header) {
                header.dirtyFlags = header.dirtyFlags or 0x1L
            }
            header.notifyPropertyChanged(6)
            header.requestRebind()
        }
        // The header receives the permission state as a nullable Boolean, null included, without
        // unboxing.
        if ((dirtyFlags and 0xc04L) != 0L) {
            val header = includedHeader as IntroPageBinding
            header.buttonVisible = activityNotificationPermissionStateValue
            synchronized(header) {
                header.dirtyFlags = header.dirtyFlags or 0x2L
            }
            header.notifyPropertyChanged(7)
            header.requestRebind()
        }
        if ((dirtyFlags and 0xa02L) != 0L) {
            includedFooter.root.visibility = viewModelLoadingLiveDataValueInt
        }
        // The footer receives the enabled value the same way, and that value can also be null.
        if ((dirtyFlags and 0xa80L) != 0L) {
            val footer = includedFooter as ImageBinding
            footer.visible = viewModelEnabledLiveDataValue
            synchronized(footer) {
                footer.dirtyFlags = footer.dirtyFlags or 0x1L
            }
            footer.notifyPropertyChanged(1)
            footer.requestRebind()
        }
        // On older devices the text value is dropped. The cast requires the installed client to be
        // a ComWebViewClient.
        if ((dirtyFlags and 0xa20L) != 0L) {
            // The web view client can only be read back from API 26 on
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val webViewClient = webView.webViewClient
                (webViewClient as ComWebView.ComWebViewClient).url = viewModelTextLiveDataValue
            }
        }
        // Any pass carrying 0x8, 0x200 or 0x800 loads the base URL. A new view model or
        // invalidateAll therefore reloads the page even when the URL is unchanged, and a null URL
        // loads nothing.
        if ((dirtyFlags and 0xa08L) != 0L) {
            viewModelBaseUrlValue?.let { webView.loadUrl(it) }
        }
        // The event string is handed to loadUrl as it is. A later pass for 0x200 or 0x800 sends
        // the same string again.
        if ((dirtyFlags and 0xa40L) != 0L) {
            if (viewModelEventLiveDataValue != null) {
                Log.d("ComWebView", "sendToJavaScript() called. APP -> WEB : " + viewModelEventLiveDataValue)
                webView.loadUrl(viewModelEventLiveDataValue)
            }
        }
        // A false or null error value leaves the user agent as it is.
        if ((dirtyFlags and 0xb00L) != 0L) {
            // The suffix is appended to the current user agent string once; a later pass with the
            // flag true finds it there already.
            if (viewModelErrorLiveDataGetValue && !webView.settings.userAgentString.endsWith(" isFirstRun")) {
                val settings = webView.settings
                settings.userAgentString = settings.userAgentString + " isFirstRun"
                Log.d("ComWebView", "userAgent : " + settings.userAgentString)
            }
        }
        // These calls run on every pass, whatever the bits, so values pushed into the included
        // bindings above take effect in this same pass.
        includedHeader.executePendingBindings()
        includedFooter.executePendingBindings()
    }

    /**
     * Routes each registered local id to its handler. Returning true makes the library schedule a
     * pass, and false ignores the change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            HEADER -> {
                return onChangeIncludedHeader(`object` as HeaderBinding?, fieldId)
            }
            LOADINGLIVEDATA -> {
                return onChangeViewModelLoadingLiveData(`object` as LiveData<Boolean?>?, fieldId)
            }
            NOTIFICATIONPERMISSIONSTATE -> {
                return onChangeActivityNotificationPermissionState(
                    `object` as LiveData<Boolean?>?, fieldId
                )
            }
            BASEURL -> {
                return onChangeViewModelBaseUrl(`object` as LiveData<String?>?, fieldId)
            }
            NAVIGATIONLIVEDATA -> {
                return onChangeViewModelNavigationLiveData(`object` as LiveData<Boolean?>?, fieldId)
            }
            TEXTLIVEDATA -> {
                return onChangeViewModelTextLiveData(`object` as LiveData<String?>?, fieldId)
            }
            EVENTLIVEDATA -> {
                return onChangeViewModelEventLiveData(`object` as LiveData<String?>?, fieldId)
            }
            ENABLEDLIVEDATA -> {
                return onChangeViewModelEnabledLiveData(`object` as LiveData<Boolean?>?, fieldId)
            }
            ERRORLIVEDATA -> {
                return onChangeViewModelErrorLiveData(`object` as LiveData<Boolean?>?, fieldId)
            }
        }
        return false
    }

    /**
     * Field id 0 is a whole-object change. It sets 0x1 and returns true, which triggers a pass for
     * this binding.
     */
    private fun onChangeIncludedHeader(includedHeader: HeaderBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    /**
     * Each handler from here down works the same way: field id 0 ORs in its source's bit and
     * returns true, and any other field id is ignored.
     */
    private fun onChangeViewModelLoadingLiveData(
        viewModelLoadingLiveData: LiveData<Boolean?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeActivityNotificationPermissionState(
        activityNotificationPermissionState: LiveData<Boolean?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelBaseUrl(viewModelBaseUrl: LiveData<String?>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelNavigationLiveData(
        viewModelNavigationLiveData: LiveData<Boolean?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelTextLiveData(
        viewModelTextLiveData: LiveData<String?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelEventLiveData(
        viewModelEventLiveData: LiveData<String?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelEnabledLiveData(
        viewModelEnabledLiveData: LiveData<Boolean?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x80L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeViewModelErrorLiveData(
        viewModelErrorLiveData: LiveData<Boolean?>?, fieldId: Int
    ): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x100L
                }
                return true
            }
        }
        return false
    }

    /**
     * Assigns 0x800, which every mask includes, and then invalidates both included bindings so
     * they also rebind fully.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x800L
        }
        includedHeader!!.invalidateAll()
        includedFooter.invalidateAll()
        requestRebind()
    }

    /**
     * Each local id must match in both places: the updateLiveDataRegistration call and the
     * onFieldChange branch.
     */
    companion object {
        @JvmField
        val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts()
        private const val HEADER = 0
        private const val LOADINGLIVEDATA = 1
        private const val NOTIFICATIONPERMISSIONSTATE = 2
        private const val BASEURL = 3
        private const val NAVIGATIONLIVEDATA = 4
        private const val TEXTLIVEDATA = 5
        private const val EVENTLIVEDATA = 6
        private const val ENABLEDLIVEDATA = 7
        private const val ERRORLIVEDATA = 8

        /**
         * Declares that the view in slot 1 contains layout_guide and layout_splash, bound into
         * slots 3 and 4. The constructor casts those slots to the header and footer types.
         */
        init {
            (INCLUDES.layouts as Array<Array<String>?>)[1] = arrayOf("layout_guide", "layout_splash")
            (INCLUDES.indexes as Array<IntArray?>)[1] = intArrayOf(3, 4)
            (INCLUDES.layoutIds as Array<IntArray?>)[1] =
                intArrayOf(R.layout.layout_guide, R.layout.layout_splash)
        }
    }
}
