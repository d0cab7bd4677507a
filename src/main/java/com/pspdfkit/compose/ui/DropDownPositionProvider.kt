package com.pspdfkit.compose.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Definition of position of the dropdown menu.
 *
 * @property anchor The position of the anchor, expressed in pixels.
 */
internal class DropDownPositionProvider(
    private val anchor: IntOffset,
) : PopupPositionProvider {
    /**
     * Callback used to calculate the position of the menu.
     *
     * @param anchorBounds Layout bounds of the anchor.
     * @param windowSize Size of the window hosting the popup.
     * @param layoutDirection Layout direction of the popup.
     * @param popupContentSize Size of the popup's content.
     *
     * @return Calculated offset in pixels.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize,
    ): IntOffset {
        // The result depends only on anchor and the popup's width; anchorBounds and windowSize are
        // not used.
        return IntOffset(
            when (layoutDirection) {
                // In RTL the menu's left edge sits at anchor.x.
                LayoutDirection.Rtl -> anchor.x
                // In LTR the menu's right edge sits at anchor.x: with anchor.x 300 and width 120
                // it starts at x 180.
                LayoutDirection.Ltr -> anchor.x - popupContentSize.width
            },
            anchor.y
        )
    }
}
