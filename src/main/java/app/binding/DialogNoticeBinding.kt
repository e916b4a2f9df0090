/*
 * Binds a notice dialog's views to two variables: a dialog fragment, which supplies the click
 * listeners, and a view model, whose DialogSetup LiveData supplies the texts and the push flag.
 * setVariable and LiveData changes reported through onFieldChange OR bits into dirtyFlags.
 * executeBindings then takes and clears those bits under the lock and refreshes only the view
 * groups whose mask they hit. The DialogSetup decides each text, which views are hidden, whether
 * the push icon shows and which top margins apply. Construction maps the views into slots, clears
 * their tags and ends with invalidateAll, so the first pass binds everything.
 */
package app.binding

import android.text.TextUtils
import android.util.SparseIntArray
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.ixvolia.android.R
import app.dialog.ComDialogFragment
import app.dialog.ComDialogViewModel
import app.dialog.DialogSetup

/**
 * Slots 1 to 6 of the mapped views go to the base class in the order it expects, and slot 0 is the
 * root ConstraintLayout.
 */
class DialogNoticeBinding private constructor(root: View, bindings: Array<Any?>) :
    DialogBaseBinding(
        root,
        bindings[1] as ImageView?,
        bindings[3] as TextView?,
        bindings[2] as TextView?,
        bindings[4] as TextView?,
        bindings[6] as TextView?,
        bindings[5] as View?
    ) {
    /**
     * Pending-change bits: 0x1 is a DialogSetup LiveData change, 0x2 a new fragment, 0x4 a new
     * view model and 0x8 a full invalidation. The field starts at -1, but invalidateAll in init
     * replaces that with 0x8 before any pass runs.
     */
    @JvmField
    var dirtyFlags: Long = -1

    /**
     * Clearing the tags removes the layout's binding markers from the views, and tagging the root
     * with this binding lets it be found from the view. invalidateAll must run last so that the
     * first pass sees every view field set.
     */
    init {
        val vHeightDivider = bindings[7] as View?
        pushIcon.tag = null
        (bindings[0] as ConstraintLayout).tag = null
        titleView.tag = null
        descriptionView.tag = null
        confirmButton.tag = null
        cancelButton.tag = null
        heightDivider.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    /**
     * Maps eight slots from the inflated root; only slot 7 is found by view id, through
     * SPARSE_VIEWS.
     */
    constructor(root: View) : this(root, mapBindings(root, 8, null, SPARSE_VIEWS)) {}

    /**
     * Stores the variable, marks its bit and schedules a pass; any other id returns false so the
     * caller knows this binding does not own it.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 2: dialog fragment, 3: view model
        if (2 == variableId) {
            mComDialogFragment = variable as ComDialogFragment?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            notifyPropertyChanged(2)
            requestRebind()
        } else {
            if (3 != variableId) {
                return false
            }
            mViewModel = variable as ComDialogViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x4L
            }
            notifyPropertyChanged(3)
            requestRebind()
        }
        return true
    }

    /**
     * Mask 0xa (fragment or full invalidation) drives the listeners, and mask 0xd (setup data,
     * view model or full invalidation) drives texts, visibility and margins. For example, setting
     * only the view model (0x4) rebinds the texts but leaves the listeners untouched.
     */
    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }
        val comDialogFragment = mComDialogFragment
        val viewModel = mViewModel
        var comDialogFragmentOnConfirmClickListener: View.OnClickListener? = null
        var comDialogFragmentOnCancelClickListener: View.OnClickListener? = null
        // With no fragment the listeners stay null, and the 0xa step at the end then clears any
        // listeners that were already set.
        if ((dirtyFlags and 0xaL) != 0L && comDialogFragment != null) {
            comDialogFragmentOnCancelClickListener = comDialogFragment.onCancelClickListener
            comDialogFragmentOnConfirmClickListener = comDialogFragment.onConfirmClickListener
        }
        var confirmStr: String? = null
        var cancelStr: String? = null
        var titleStr: String? = null
        var descriptionStr: String? = null

        var titleTextDimen = 0.toFloat()
        var descTextDimen = 0.toFloat()

        var pushIconVisibility = 0
        var titleVisibility = 0
        var descriptionVisibility = 0
        var confirmVisibility = 0

        if (dirtyFlags and 0xdL != 0L) {
            val viewModelDialogSetupData = viewModel?.dialogSetupData
            // Registering the current LiveData under local id 0 makes its later value changes
            // arrive in onFieldChange; a null view model passes null and drops the registration.
            updateLiveDataRegistration(0, viewModelDialogSetupData)
            val viewModelDialogSetupDataGetValue: DialogSetup? = viewModelDialogSetupData?.value
            var isPush = false

            // A missing DialogSetup leaves every string null and isPush false, so title,
            // description and confirm are hidden and the notice margins apply.
            if (viewModelDialogSetupDataGetValue != null) {
                cancelStr = viewModelDialogSetupDataGetValue.cancelText
                titleStr = viewModelDialogSetupDataGetValue.title
                confirmStr = viewModelDialogSetupDataGetValue.confirmText
                descriptionStr = viewModelDialogSetupDataGetValue.description
                isPush = viewModelDialogSetupDataGetValue.isPush
            }

            if (dirtyFlags and 0xdL != 0L) {
                dirtyFlags =
                    if (isPush) dirtyFlags or 0x20L or 0x80L or 0x2000L else dirtyFlags or 0x10L or 0x40L or 0x1000L
            }
            val titleEmpty = TextUtils.isEmpty(titleStr)
            val confirmEmpty = TextUtils.isEmpty(confirmStr)
            val descriptionEmpty = TextUtils.isEmpty(descriptionStr)
            pushIconVisibility = if (isPush) View.VISIBLE else View.GONE

            // getDimension returns pixels as a float. In this binding, push and notice dialogs
            // differ only in these two margins and the icon's visibility.
            titleTextDimen = descriptionView.resources.getDimension(
                if (isPush) R.dimen.dialog_push_title_margin_top else R.dimen.dialog_notice_title_margin_top
            )
            descTextDimen = titleView.resources.getDimension(
                if (isPush) R.dimen.dialog_push_desc_margin_top else R.dimen.dialog_notice_desc_margin_top
            )

            if (dirtyFlags and 0xdL != 0L) {
                dirtyFlags = dirtyFlags or (if (titleEmpty) 0x800L else 0x400L)
            }
            if (dirtyFlags and 0xdL != 0L) {
                dirtyFlags = dirtyFlags or (if (confirmEmpty) 0x200L else 0x100L)
            }
            if (dirtyFlags and 0xdL != 0L) {
                dirtyFlags = dirtyFlags or (if (descriptionEmpty) 0x8000L else 0x4000L)
            }
            // TextUtils.isEmpty treats null and "" alike, so a title of "" is hidden rather than
            // shown as empty.
            titleVisibility = if (titleEmpty) View.GONE else View.VISIBLE
            descriptionVisibility = if (descriptionEmpty) View.GONE else View.VISIBLE
            confirmVisibility = if (confirmEmpty) View.GONE else View.VISIBLE
        }

        if (dirtyFlags and 0xdL != 0L) {
            pushIcon.visibility = pushIconVisibility

            // The cast needs the parent to supply margin layout params. Assigning the params back
            // applies the new top margin, truncated from the float dimension.
            val titleLayoutParams = titleView.layoutParams as ViewGroup.MarginLayoutParams
            titleLayoutParams.topMargin = titleTextDimen.toInt()
            titleView.layoutParams = titleLayoutParams
            TextViewBindingAdapter.setText(titleView, titleStr)
            titleView.visibility = titleVisibility

            val descriptionLayoutParams = descriptionView.layoutParams as ViewGroup.MarginLayoutParams
            descriptionLayoutParams.topMargin = descTextDimen.toInt()
            descriptionView.layoutParams = descriptionLayoutParams
            TextViewBindingAdapter.setText(descriptionView, descriptionStr)
            descriptionView.visibility = descriptionVisibility

            TextViewBindingAdapter.setText(confirmButton, confirmStr)
            confirmButton.visibility = confirmVisibility
            // The cancel button gets its text but is never hidden here, unlike the confirm button.
            TextViewBindingAdapter.setText(cancelButton, cancelStr)
            // The divider is only shown together with the confirm button
            heightDivider.visibility = confirmVisibility
        }

        if (dirtyFlags and 0xaL != 0L) {
            confirmButton.setOnClickListener(comDialogFragmentOnConfirmClickListener)
            cancelButton.setOnClickListener(comDialogFragmentOnCancelClickListener)
        }
    }

    /**
     * Checks only this binding's own bits; any nonzero value means a pass is due.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else false
        }
    }

    /**
     * Assigns 0x8 rather than ORing it. That bit lies in both masks, 0xa and 0xd, so the next pass
     * rebinds the listeners and every setup-driven view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * Only local id 0, the DialogSetup LiveData, is observed. Returning true makes the library
     * schedule a rebind.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelDialogSetupData(
                    `object` as LiveData<DialogSetup?>?,
                    fieldId
                )
            }
        }
        return false
    }

    /**
     * Field id 0 is the whole-value change that LiveData reports. It sets 0x1, which falls inside
     * mask 0xd, so the next pass rereads the setup.
     */
    private fun onChangeViewModelDialogSetupData(
        viewModelDialogSetupData: LiveData<DialogSetup?>?,
        fieldId: Int
    ): Boolean {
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
     * Maps the divider's view id to slot 7 for mapBindings; it is filled once, when the class
     * loads.
     */
    companion object {
        @JvmField
        val SPARSE_VIEWS = SparseIntArray()

        init {
            SPARSE_VIEWS.put(R.id.vHeightDivider, 7)
        }
    }
}
