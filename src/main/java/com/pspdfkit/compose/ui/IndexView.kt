package com.pspdfkit.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Render the given index string on a rounded, semi-transparent background at the bottom center of the box.
 *
 * @receiver The scope in which this element will be rendered.
 * @param index The index string to be displayed.
 * @param paddingValues The padding to apply around the element.
 */
@Composable
public fun BoxScope.IndexView(
    index: String,
    paddingValues: PaddingValues,
) {
    // Order matters: the first padding keeps space outside the background, and the second padding
    // sits inside it. Swapping them would change whether the margin shows the translucent fill.
    Text(
        modifier = Modifier
            .padding(paddingValues)
            .background(color = Color(0x80000000), shape = RoundedCornerShape(10.dp))
            .padding(
                horizontal = 12.dp,
                vertical = 6.dp,
            )
            .align(Alignment.BottomCenter),
        text = index,
        color = Color.White,
        fontSize = 12.sp,
    )
}
