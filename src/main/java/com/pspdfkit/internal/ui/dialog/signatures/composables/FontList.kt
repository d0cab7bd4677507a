package com.pspdfkit.internal.ui.dialog.signatures.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.pspdfkit.R
import com.pspdfkit.ui.fonts.Font

/**
 * Implements a view that represents a list of fonts and keeps track of the selected font.
 *
 * @param fonts List of fonts from which the user select a font for the signature.
 * @param fontColor Text color in integer that represents a color.
 * @param typedSignature Text with which the user sign.
 * @param modifier A modifier that is passed when this composable is used inside another composable.
 * And modifiers is used to change look or behaviour of this composable.
 * @param onFontSelected Callback that returns selected [Font].
 */
@Composable
fun FontList(
    fonts: List<Font>,
    onFontSelected: (Font) -> Unit,
    modifier: Modifier = Modifier,
    fontColor: Int,
    typedSignature: String?,
) {
    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    // Resolved as an ARGB int because blendARGB takes ints. It is the same resource the list
    // background uses, so faded text matches what is behind it.
    val backgroundColor = ContextCompat.getColor(
        context,
        R.color.pspdf__electronic_signature_font_select_bg_color
    )
    // The currently selected font and its state.
    val selectedFont = remember {
        // Throws if fonts is empty. The first font starts selected without calling onFontSelected,
        // and with no key the selection survives changes to fonts.
        mutableStateOf(fonts.first())
    }

    // The text should be what the user type or a default text.
    val textToDisplay by remember(typedSignature) {
        mutableStateOf(
            if (typedSignature.isNullOrEmpty() || typedSignature.trim().length <= 0) {
                context.getString(R.string.pspdf__signature)
            } else {
                typedSignature
            }
        )
    }
    LazyColumn(
        state = lazyListState,
        modifier = modifier
            .background(colorResource(id = R.color.pspdf__electronic_signature_font_select_bg_color))
            .padding(
                bottom = dimensionResource(id = R.dimen.pspdf__signatures_font_list_bottom_padding)
            )
    ) {
        items(fonts) { font: Font ->
            val isSelected = (selectedFont.value == font)

            FontItem(
                text = textToDisplay,
                isSelected = isSelected,
                onClick = {
                    selectedFont.value = font
                    onFontSelected.invoke(font)
                },
                textStyle = TextStyle(
                    color = Color(
                        if (isSelected) {
                            fontColor
                        } else {
                            // This blends toward the background rather than adding alpha, so the
                            // text stays opaque. For example, black text on a white background
                            // gives about 178 per channel, a light gray.
                            ColorUtils.blendARGB(backgroundColor, fontColor, UNSELECTED_FONT_ALPHA)
                        }
                    ),
                    fontFamily = font.defaultTypeface?.let { FontFamily(it) }
                ),
                selectedTextSize = 30.sp,
                unselectedTextSize = 12.sp
            )
            Divider()
        }
    }
}

/**
 * Weight of fontColor in the blend; the background gets the remaining 0.7.
 */
private const val UNSELECTED_FONT_ALPHA = 0.3f
