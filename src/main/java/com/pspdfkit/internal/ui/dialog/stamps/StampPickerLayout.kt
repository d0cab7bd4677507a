/*
 * Hosts the Compose stamp picker in a FrameLayout so view-based code can drive it. Setters write
 * Compose mutable states, and Content reads them, so each write recomposes the UI.
 * creatorOpenState chooses between the custom stamp creator and the stamp grid. Tapping the custom
 * stamp stores it in customStampState before opening the creator, so the creator gets it as its
 * item. Picks and back presses leave only through the listener, which decides what happens next.
 */
package com.pspdfkit.internal.ui.dialog.stamps

import android.content.Context
import android.content.res.TypedArray
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.ui.composables.createComposeView
import com.pspdfkit.internal.ui.dialog.stamps.composables.CustomStampCreatorComposable
import com.pspdfkit.internal.ui.dialog.stamps.composables.StampGridBackIcon
import com.pspdfkit.internal.ui.dialog.stamps.composables.StampGridItem
import com.pspdfkit.internal.ui.dialog.stamps.composables.StampPickerStyleHelper
import com.pspdfkit.internal.ui.dialog.stamps.composables.StampPickerStyling
import com.pspdfkit.internal.ui.dialog.stamps.composables.calculateBlockWidthDimension
import com.pspdfkit.utils.debugTestTag

/**
 * The stamp picker: a grid of the stamps offered, or the custom stamp creator. Tapping a stamp
 * picks it; tapping the custom stamp opens the creator with it.
 */
internal class StampPickerLayout(
    context: Context,
    isCreatorOpen: Boolean,
    private val listener: StampPickerLayoutListener,
) : FrameLayout(context) {

    /**
     * Every call in this class passes true for isDismissed. onBack is wired to the back button of
     * both the grid and the creator.
     */
    interface StampPickerLayoutListener {
        fun onStampPicked(stampType: StampPickerItem, isDismissed: Boolean)

        fun onBack()
    }

    /**
     * These are snapshot states, so writes from setters or from taps inside the UI recompose
     * Content. The public getters read the same states, so they reflect both.
     */
    private val itemsState = mutableStateOf<List<StampPickerItem>>(emptyList())
    private val customStampState = mutableStateOf<StampPickerItem?>(null)
    private val creatorOpenState = mutableStateOf(isCreatorOpen)
    private val fullscreenState = mutableStateOf(false)
    /**
     * Colours and icons are resolved from the context's theme once, at construction.
     */
    private val styling = StampPickerStyleHelper(context).run {
        StampPickerStyling(primaryColor, gridBackground, textColor, customStampAcceptIconColor, customStampAcceptIconBackgroundColor, customStampAcceptIcon)
    }

    val items: List<StampPickerItem>
        get() = itemsState.value

    val customStampAnnotation: StampPickerItem?
        get() = customStampState.value

    val isCustomStampCreatorOpen: Boolean
        get() = creatorOpenState.value

    /**
     * The compose view fills the layout. Its content is set here once and afterwards changes only
     * through the states.
     */
    init {
        addView(createComposeView(context) { Content() }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setItems(items: List<StampPickerItem>) {
        itemsState.value = items
    }

    /**
     * Sets the item the creator shows. It does not open the creator; showCustomStampCreator does
     * that.
     */
    fun setCustomStampAnnotation(item: StampPickerItem) {
        customStampState.value = item
    }

    /** A fullscreen picker has square corners. */
    fun setFullscreen(fullscreen: Boolean) {
        fullscreenState.value = fullscreen
    }

    fun showStampPicker() {
        creatorOpenState.value = false
    }

    fun showCustomStampCreator() {
        creatorOpenState.value = true
    }

    @Composable
    private fun Content() {
        // A windowed picker gets 8 dp rounded corners. Clip comes before background, so the grid
        // colour is drawn inside the rounded shape.
        val shape = if (fullscreenState.value) RectangleShape else RoundedCornerShape(8.dp)
        val modifier = Modifier.fillMaxSize().clip(shape).background(Color(styling.gridBackground))
        // Only one of the two screens is composed at a time. Switching discards the other screen's
        // composition.
        if (creatorOpenState.value) {
            CustomStampCreatorComposable(
                title = stringResource(R.string.pspdf__stamp_picker_custom_stamp_title),
                item = customStampState.value,
                onBackClick = listener::onBack,
                onStampAccepted = { listener.onStampPicked(it, true) },
                styling = styling,
                modifier = modifier,
            )
        } else {
            StampGrid(modifier)
        }
    }

    @Composable
    private fun StampGrid(modifier: Modifier) {
        Column(modifier = modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = listener::onBack, modifier = Modifier.debugTestTag("stamp_picker_back")) {
                    StampGridBackIcon()
                }
                Text(stringResource(R.string.pspdf__stamp_picker_title), color = Color(styling.textColor))
            }
            BoxWithConstraints {
                // The helper's result is taken as pixels and turned into dp with the current
                // density. The 1 dp floor keeps the adaptive minimum positive if the result is
                // zero or less.
                val blockWidth = with(LocalDensity.current) { calculateBlockWidthDimension(constraints.maxWidth).toDp() }
                // Adaptive fits as many columns as allow each at least blockWidth. For example,
                // 360 dp with a 100 dp minimum gives 3 columns of 120 dp.
                LazyVerticalGrid(columns = GridCells.Adaptive(blockWidth.coerceAtLeast(1.dp))) {
                    // The index only feeds the test tag. With an aspect ratio of 2, a 120 dp wide
                    // cell is 60 dp tall.
                    itemsIndexed(itemsState.value) { index, item ->
                        StampGridItem(
                            modifier = Modifier
                                .aspectRatio(STAMP_ASPECT_RATIO)
                                .padding(4.dp)
                                .clickable {
                                    // A custom stamp is not reported as picked. It is stored and
                                    // the creator opens with it, and the creator's accept callback
                                    // reports it later.
                                    if (item.isCustomStamp) {
                                        customStampState.value = item
                                        showCustomStampCreator()
                                    } else {
                                        // Any other stamp is reported at once as picked and
                                        // dismissed.
                                        listener.onStampPicked(item, true)
                                    }
                                }
                                .debugTestTag("stamp_$index"),
                            item = item,
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Width to height of each grid cell.
         */
        private const val STAMP_ASPECT_RATIO = 2f

        /** The stamp picker's attributes from the theme, or PSPDFKit_StampPicker; recycle it after reading. */
        fun getStampPickerStyle(context: Context): TypedArray =
            context.theme.obtainStyledAttributes(null, R.styleable.pspdf__StampPicker, R.attr.pspdf__stampPickerStyle, R.style.PSPDFKit_StampPicker)
    }
}
