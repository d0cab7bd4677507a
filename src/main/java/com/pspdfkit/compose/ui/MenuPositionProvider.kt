package com.pspdfkit.compose.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupPositionProvider

/**
 * Provider of position for the popup
 *
 * @property offset offset from the anchor's top-left corner at which the popup's bottom center is placed
 * @property setDropDownAnchor receives the position the drop down is anchored to
 */
internal class MenuPositionProvider(
  private val offset: IntOffset,
  private val setDropDownAnchor: (IntOffset) -> Unit,
) : PopupPositionProvider {

  override fun calculatePosition(
    anchorBounds: IntRect,
    windowSize: IntSize,
    layoutDirection: LayoutDirection,
    popupContentSize: IntSize,
  ): IntOffset {

    val anchorTopLeft = anchorBounds.topLeft

    val anchorArrowTopLeft = anchorTopLeft + offset
    val arrowTopLeftAnchor = IntOffset(popupContentSize.width / 2, popupContentSize.height)

    // The popup's bottom center lands on the offset point. For example, anchor top-left (0,0),
    // offset (10,20) and popup 100x40 give (-40,-20).
    val rawPopupOffset = anchorArrowTopLeft - arrowTopLeftAnchor

    // The range is empty when the popup is wider or taller than the anchor, so coerceIn throws and
    // the offset is left unclamped.
    val coercedOffset = try {
      IntOffset(
        rawPopupOffset.x.coerceIn(anchorBounds.left, anchorBounds.right - popupContentSize.width),
        rawPopupOffset.y.coerceIn(anchorBounds.top, anchorBounds.bottom - popupContentSize.height),
      )
    } catch (_: Exception) {
      // if coerceIn throws due to the wrong range, we return the raw popup offset instead
      rawPopupOffset
    }

    when (layoutDirection) {
      LayoutDirection.Ltr -> setDropDownAnchor(coercedOffset + IntOffset(popupContentSize.width, 0))
      LayoutDirection.Rtl -> setDropDownAnchor(coercedOffset)
    }

    return coercedOffset
  }
}
