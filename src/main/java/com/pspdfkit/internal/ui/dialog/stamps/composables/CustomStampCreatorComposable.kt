/*
 * Lets the user build a custom stamp: it shows a preview image, takes a title of up to 40
 * characters, a colour from a swatch grid and an optional current date and time, and returns the
 * result through onStampAccepted. The screen's choices are held in saveable state. The two toggles
 * recompute one date string, which feeds both the preview drawing and the final item. The picked
 * colour and typed title reach the item only when the accept button is pressed, and that button is
 * shown only while the title is non-empty. The scaffold's measured width is passed down to size
 * the colour grid.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.pspdfkit.R
import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.utils.debugTestTag

/**
 * Horizontal margin, in dp, on each side of the colour picker; its vertical margin is a fixed 8
 * dp.
 */
private const val COLOR_PICKER_MARGIN_DP = 16
/**
 * Upper bound on title length; an edit that would go past it is dropped whole, not cut short.
 */
private const val MAX_TITLE_LENGTH = 40

/**
 * Number of swatch columns in the colour picker grid, passed as its columnCount.
 */
internal const val NUM_COLUMNS = 5
internal const val PADDING_HORIZONTAL = 10

/**
 * Gap between swatches, passed to the colour picker as its itemPadding.
 */
internal val COLOR_PICKER_ITEM_SPACING = 4.dp

/**
 * The item parameter seeds the stored stamp item and the starting colour; styling supplies the app
 * bar, button and text colours.
 */
@Composable
internal fun CustomStampCreatorComposable(
    title: String,
    item: StampPickerItem?,
    onBackClick: () -> Unit,
    onStampAccepted: (item: StampPickerItem) -> Unit,
    styling: StampPickerStyling,
    modifier: Modifier,
) {
    val context = LocalContext.current
    // Paddings for the preview, title field, divider and button come from this object, which is
    // rebuilt on each recomposition from the current context and density.
    val stampPickerValues = StampPickerValues(context, LocalDensity.current)

    // rememberSaveable keeps these values across configuration changes, so a rotated screen keeps
    // the typed title, the toggles, the date string and the colour. The stamp item is only read
    // below, never reassigned.
    val stampItem = rememberSaveable { mutableStateOf(item) }
    val customTitle = rememberSaveable { mutableStateOf("") }
    val isDateChecked = rememberSaveable { mutableStateOf(false) }
    val isTimeChecked = rememberSaveable { mutableStateOf(false) }
    // Both toggles start unchecked, so the first date string is whatever getDate returns when
    // neither date nor time is wanted.
    val date = rememberSaveable { mutableStateOf(getDate(context, isDateChecked.value, isTimeChecked.value)) }
    // Starts as the colour the picker shows selected, until a swatch is picked.
    val color = rememberSaveable { mutableIntStateOf((if (item is CustomStampItem) item.drawableColor else Color.Black.toArgb().toLong()).toInt()) }
    // Pixel width of the scaffold, 0 until the first layout pass reports a size; it uses plain
    // remember, so it is measured again after recreation.
    var parentWidth by remember { mutableIntStateOf(0) }

    // remember wraps the size callback so the same lambda instance is passed on every
    // recomposition.
    Scaffold(
        modifier = modifier.onGloballyPositioned(
            remember {
                { layoutCoordinates: LayoutCoordinates ->
                    parentWidth = layoutCoordinates.size.width
                }
            },
        ),
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = { onBackClick() }) {
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = null,
                        )
                    }
                },
                backgroundColor = Color(styling.primaryColor),
            )
        },
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The preview is drawn from the stored item and the current date string, so
                // toggling date or time redraws it on the next recomposition.
                val stampDrawable = createStampDrawable(context, date.value, stampItem.value)
                val bitmap = stampDrawable?.toBitmap()
                // stampDrawable?.toBitmap() is null only when no drawable was made; then the
                // preview, title field and divider are all left out, and only the picker list
                // remains.
                if (bitmap != null) {
                    Image(
                        bitmap = bitmap.asImageBitmap(),
                        contentDescription = item?.title,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(stampPickerValues.verticalPadding),
                    )
                    // A change is kept only if the whole new text fits MAX_TITLE_LENGTH. With 39
                    // characters typed, pasting 2 more gives 41, so the field keeps its old 39
                    // characters.
                    BasicTextField(
                        value = customTitle.value,
                        onValueChange = {
                            if (it.length <= MAX_TITLE_LENGTH) {
                                customTitle.value = it
                            }
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(
                                start = stampPickerValues.horizontalPadding,
                                top = stampPickerValues.verticalPadding,
                                end = stampPickerValues.horizontalPadding,
                            ),
                        textStyle = TextStyle(color = Color(styling.textColor)),
                        keyboardOptions = KeyboardOptions(
                            imeAction = ImeAction.Done,
                        ),
                        singleLine = true,
                        decorationBox = { innerTextField ->
                            Box {
                                // Hint shown while no title has been entered.
                                if (customTitle.value.isEmpty()) {
                                    Text(stringResource(R.string.pspdf__stamp_picker_stamp_title_hint), color = Color(styling.textColor))
                                }
                                // Composed after the hint, so the text field is drawn on top of it
                                // inside the Box.
                                innerTextField()
                            }
                        },
                    )

                    Divider(
                        modifier = Modifier.padding(
                            start = stampPickerValues.horizontalPadding,
                            top = stampPickerValues.verticalPadding,
                            end = stampPickerValues.horizontalPadding,
                        ),
                    )
                }
                // Lazy list under the preview holding the colour grid and the two toggle rows.
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    item {
                        // Picking a swatch writes its colour into color. defaultColor follows the
                        // same rule as color's starting value, so the highlighted swatch matches
                        // the colour that would be saved. parentWidth is 0 on the first
                        // composition and updates once the scaffold has been laid out.
                        ColorPickerComposable(
                            modifier = Modifier.padding(
                                horizontal = COLOR_PICKER_MARGIN_DP.dp,
                                vertical = 8.dp,
                            ),
                            colors = ColorPickerHelper.getInstance(context).getColors(),
                            onColorSelected = { color.intValue = it },
                            columnCount = NUM_COLUMNS,
                            itemPadding = COLOR_PICKER_ITEM_SPACING,
                            parentWidth = parentWidth,
                            defaultColor = if (item is CustomStampItem) item.drawableColor else Color.Black.toArgb().toLong(),
                        )
                    }
                    item {
                        // The label shows the current date text. The callback stores the new check
                        // state first and only then recomputes the date string, so getDate
                        // receives both current flags.
                        AnnotationDateComposable(label = getCurrentDate(context), isChecked = isDateChecked.value) { isChecked ->
                            isDateChecked.value = isChecked
                            date.value = getDate(context, isDateChecked.value, isTimeChecked.value)
                        }
                    }
                    item {
                        // Works like the date row but for the time flag. Both rows write one
                        // shared date string, so with both checked getDate is called with true and
                        // true.
                        AnnotationDateComposable(label = getCurrentTime(context), isChecked = isTimeChecked.value) { isChecked ->
                            isTimeChecked.value = isChecked
                            date.value = getDate(context, isDateChecked.value, isTimeChecked.value)
                        }
                    }
                }
            }
            // The button appears only once the title has at least one character, so a stamp
            // without a title cannot be accepted.
            AnimatedVisibility(
                visible = customTitle.value.isNotEmpty(),
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = stampPickerValues.fabPadding, bottom = stampPickerValues.fabPadding)
                    .debugTestTag("fab_accept_custom_stamp"),
            ) {
                // If updatePickerItem returns null, onStampAccepted is not called and the click
                // does nothing further.
                FloatingActionButton(
                    onClick = {
                        // The accepted stamp carries the typed title, the colour and the date shown.
                        updatePickerItem(context, color.intValue, customTitle.value, date.value, stampItem.value)?.let { onStampAccepted(it) }
                    },
                    contentColor = Color.White,
                    backgroundColor = Color(styling.primaryColor),
                ) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = stringResource(id = R.string.pspdf__add),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun CustomStampCreatorComposablePreview() {
    // Preview with fixed styling values and a predefined approved stamp as the starting item.
    val styling = StampPickerStyling(98, 0, 5049, 7199, 6425, null)
    val item = StampPickerItem.fromPredefinedType(LocalContext.current, PredefinedStampType.APPROVED).build()
    CustomStampCreatorComposable(
        title = "Create Stamp",
        item = item,
        onBackClick = {},
        onStampAccepted = {},
        styling = styling,
        modifier = Modifier.fillMaxSize(),
    )
}
