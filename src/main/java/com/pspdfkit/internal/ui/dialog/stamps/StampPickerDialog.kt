/*
 * Shows a stamp picker inside a dialog fragment and keeps its state (items, custom stamp, touch
 * point, page index, whether the creator is open) in a view model scoped to the activity.
 * onCreateDialog fetches that view model and starts observing it, setupDialog builds the layout
 * and routes its callbacks to the view model and the outside listener, and onStart sizes the
 * window. The companion reuses any fragment already registered under the tag, so show and restore
 * attach the listener to that instance instead of adding another. Because viewmodel is lateinit
 * and set in onCreateDialog, the delegating properties only work after that call.
 */
package com.pspdfkit.internal.ui.dialog.stamps

import android.annotation.SuppressLint
import android.graphics.PointF
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.utilities.ViewUtils
import kotlinx.coroutines.launch

/**
 * Dialog for displaying the stamp picker.
 */
@Suppress("DEPRECATION")
internal class StampPickerDialog() : AppCompatDialogFragment() {

    interface StampPickerDialogListener {
        fun onStampPicked(stampType: StampPickerItem?, isDismissed: Boolean)
    }

    /**
     * Assigned in onCreateDialog; any property read or write before then throws.
     */
    private lateinit var viewmodel: StampPickerViewmodel
    private var listener: StampPickerDialogListener? = null
    var stampPickerLayout: StampPickerLayout? = null
        private set

    private var stampPickerItems: List<StampPickerItem> = listOf()

    /**
     * Reads prefer the layout's current stamp and fall back to the view model, while writes go
     * only to the view model and reach the layout through the collector in observeViewModel.
     */
    var customStamp: StampPickerItem?
        get() = stampPickerLayout?.customStampAnnotation ?: viewmodel.customStampAnnotation.value
        set(value) { viewmodel.updateCustomStampAnnotation(value) }

    var touchPoint: PointF?
        get() = viewmodel.stampData.value.touchedPoint
        set(value) { viewmodel.updateTouchedPoint(value) }

    var pageIndex: Int
        get() = viewmodel.stampData.value.pageIndex
        set(value) { viewmodel.updatePageIndex(value) }

    /** Items of the picker without the custom stamps. */
    val items: List<StampPickerItem>
        get() = (stampPickerLayout?.items ?: stampPickerItems).partition { it.isCustomStamp }.second

    override fun onCreateDialog(savedInstanceState: android.os.Bundle?): android.app.Dialog {
        // Scoped to the activity rather than the fragment, so the state outlives this dialog
        // instance and is shared with anything else using the same activity.
        viewmodel = ViewModelProvider(
            requireActivity(),
            StampPickerViewmodel.Factory
        )[StampPickerViewmodel::class.java]

        observeViewModel()

        setStyle(STYLE_NO_FRAME, R.style.PSPDFKit_Dialog_Light_Panel_Dim)
        return super.onCreateDialog(savedInstanceState).apply {
            setCancelable(true)
        }
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: android.app.Dialog, style: Int) {
        super.setupDialog(dialog, style)

        // The creator-open flag from the view model lets a rebuilt layout reopen the custom stamp
        // creator if it was open before.
        val layout = StampPickerLayout(
            requireContext(),
            viewmodel.stampData.value.isCustomCreatorOpen,
            object : StampPickerLayout.StampPickerLayoutListener {
                override fun onStampPicked(stampType: StampPickerItem, isDismissed: Boolean) {
                    // A pick that does not dismiss the dialog records the creator as open, so
                    // rebuilding the layout returns to it.
                    viewmodel.updateStampCreatorOpen(!isDismissed)
                    listener?.onStampPicked(stampType, isDismissed)
                }

                // Back first leaves the custom stamp creator, and only dismisses the dialog from
                // the plain picker; with no layout it does nothing.
                override fun onBack() {
                    stampPickerLayout?.let {
                        if (it.isCustomStampCreatorOpen) {
                            it.showStampPicker()
                        } else {
                            this@StampPickerDialog.dismiss()
                        }
                    }
                }
            },
        )
        stampPickerLayout = layout
        dialog.setContentView(layout)
    }

    private fun observeViewModel() {
        lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start, so both flows re-deliver
            // their current values to the layout.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewmodel.stampData.collect { stampData ->
                        stampPickerItems = stampData.items
                        // The cached copy keeps `items` answering when the layout does not exist
                        // yet.
                        stampPickerLayout?.setItems(stampData.items)
                    }
                }
                launch {
                    // Null stamps are skipped, so setting customStamp to null never clears what
                    // the layout already shows.
                    viewmodel.customStampAnnotation
                        .collect { stamp ->
                            stamp?.let { stampPickerLayout?.setCustomStampAnnotation(it) }
                        }
                }
            }
        }
    }

    @SuppressLint("PrivateResource")
    override fun onStart() {
        super.onStart()
        dialog?.takeIf { it.window != null }?.let { dialog ->
            val context = requireContext()
            val styleAttributes =
                StampPickerLayout.getStampPickerStyle(context)

            val maxHeight = styleAttributes.getDimensionPixelSize(
                R.styleable.pspdf__StampPicker_pspdf__maxHeight,
                ViewUtils.dpToPx(context, DEFAULT_MAX_HEIGHT_DP),
            )
            val maxWidth = styleAttributes.getDimensionPixelSize(
                R.styleable.pspdf__StampPicker_pspdf__maxWidth,
                ViewUtils.dpToPx(context, DEFAULT_MAX_WIDTH_DP),
            )
            styleAttributes.recycle()
            // For example, with a 1080 px wide screen and the default 480 dp at density 3 (1440
            // px), the width is too small, so the window fills the screen in both directions.
            val isFullscreenWidth = resources.displayMetrics.widthPixels < maxWidth
            val isFullscreenHeight = (resources.displayMetrics.heightPixels < maxHeight)
            // A narrow screen forces full height too; a short screen alone only makes the height
            // fill the screen.
            dialog.window?.setLayout(
                if (isFullscreenWidth) ViewGroup.LayoutParams.MATCH_PARENT else maxWidth,
                if (isFullscreenWidth || isFullscreenHeight) ViewGroup.LayoutParams.MATCH_PARENT else maxHeight,
            )
            dialog.window?.setGravity(Gravity.CENTER)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            // Only the width check reaches the layout as its fullscreen mode.
            stampPickerLayout?.setFullscreen(isFullscreenWidth)
        }
    }

    fun showCustomStampCreator() = stampPickerLayout?.showCustomStampCreator()

    companion object {
        const val FRAGMENT_TAG = "com.pspdfkit.ui.dialog.stamps.StampPickerDialog.FRAGMENT_TAG"
        private const val DEFAULT_MAX_HEIGHT_DP = 560
        private const val DEFAULT_MAX_WIDTH_DP = 480

        @JvmStatic
        fun show(
            manager: FragmentManager,
            listener: StampPickerDialogListener,
        ): StampPickerDialog {
            return getInstance(manager).also { dialog ->
                dialog.listener = listener
                // Prevents adding the same fragment a second time when it is already shown.
                if (!dialog.isAdded) {
                    dialog.show(manager, FRAGMENT_TAG)
                }
            }
        }

        @JvmStatic
        fun restore(
            manager: FragmentManager,
            listener: StampPickerDialogListener,
        ): StampPickerDialog? {
            // Unlike show, this never creates or shows a dialog and returns null when none is
            // registered.
            return findFragment(manager)?.also { dialog ->
                dialog.listener = listener
            }
        }

        @JvmStatic
        fun findFragment(manager: FragmentManager): StampPickerDialog? {
            return manager.findFragmentByTag(FRAGMENT_TAG) as StampPickerDialog?
        }

        private fun getInstance(manager: FragmentManager): StampPickerDialog {
            return (findFragment(manager))
                ?: StampPickerDialog().apply { arguments = android.os.Bundle() }
        }
    }
}
