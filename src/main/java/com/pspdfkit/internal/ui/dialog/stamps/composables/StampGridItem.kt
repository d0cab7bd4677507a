/*
 * Shows the preview image of one stamp picker item inside a grid cell. The image is kept in
 * remembered state that a DisposableEffect keyed on the item fills in. An item with a bitmap and
 * no appearance stream generator has that bitmap scaled to its default PDF size. Any other item is
 * first drawn through a StampDrawable built from a stamp annotation. If it has a generator, that
 * drawing is then replaced by a bitmap rendered asynchronously and delivered on the main thread.
 * The cell stays empty until a bitmap exists.
 */
package com.pspdfkit.internal.ui.dialog.stamps.composables

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.graphics.drawable.toBitmap
import com.pspdfkit.annotations.stamps.PredefinedStampType
import com.pspdfkit.annotations.stamps.StampPickerItem
import com.pspdfkit.internal.annotations.drawing.StampDrawable
import com.pspdfkit.internal.utilities.ViewUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable

@Composable
internal fun StampGridItem(modifier: Modifier, item: StampPickerItem) {
    val context = LocalContext.current
    // The state is not keyed on the item, so after the item changes the previous bitmap stays on
    // screen until the effect assigns a new one.
    var stampBitmap by remember { mutableStateOf<Bitmap?>(null) }
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The bitmap is made once per item, after composition. An appearance render still running
        // when the item changes or leaves the grid is disposed.
        DisposableEffect(item) {
            var appearanceRender: Disposable? = null
            // Scaling uses the default PDF size truncated to whole pixels without filtering, for
            // example 200.7 by 60.2 becomes 200 by 60.
            if (item.appearanceStreamGenerator == null && item.bitmap != null) {
                val bitmap = item.bitmap?.let { bitmap ->
                    Bitmap.createScaledBitmap(bitmap, item.defaultPdfWidth.toInt(), item.defaultPdfHeight.toInt(), false)
                }
                bitmap?.let {
                    stampBitmap = it
                }
            } else {

                val stampAnnotation = item.createStampAnnotation(0)
                val stampDrawable = StampDrawable(context, stampAnnotation)
                val bbox = stampAnnotation.boundingBox
                // PDF rectangles can have top above bottom, and sorting swaps the edges so that
                // width and height come out positive.
                bbox.sort()
                // The bounding box values are treated as dp and converted to pixels for the
                // drawable's intrinsic size.
                val widthPx = ViewUtils.dpToPx(context, bbox.width()).toInt()
                val heightPx = ViewUtils.dpToPx(context, bbox.height()).toInt()
                stampDrawable.setIntrinsicSize(widthPx, heightPx)
                // This synchronous bitmap is shown at once and stays as the final image unless an
                // appearance render replaces it.
                stampBitmap = stampDrawable.toBitmap()
                // Not all stamps are predefined and have bitmap assigned, so we check in the stamp
                // appearance stream as a last resort option for preview.
                if (item.appearanceStreamGenerator != null) {
                    // The subscription is kept so that onDispose can cancel it. Observing on the
                    // main thread means the state write happens there.
                    appearanceRender = item.renderAppearanceStreamToBitmapAsync(context).observeOn(AndroidSchedulers.mainThread()).subscribe { bitmap ->
                        stampBitmap = bitmap
                    }
                }
            }
            onDispose { appearanceRender?.dispose() }
        }
        stampBitmap?.let {
            // Fit keeps the bitmap's aspect ratio inside the cell.
            Image(
                bitmap = it.asImageBitmap(),
                contentDescription = item.title,
                contentScale = ContentScale.Fit
            )
        }
    }
}

@Preview
@Composable
internal fun StampGridItemPreview() {
    val stamp = StampPickerItem.fromPredefinedType(LocalContext.current, PredefinedStampType.APPROVED).build()
    StampGridItem(modifier = Modifier.fillMaxSize(), item = stamp)
}
