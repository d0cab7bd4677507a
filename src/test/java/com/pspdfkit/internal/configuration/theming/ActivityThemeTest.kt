/*
 * Robolectric tests that build theme objects from a themed context and compare each resolved
 * colour with an app theme attribute or an SDK colour resource. The app theme comes from the
 * application's manifest entry, while a device default theme stands for a theme without app
 * colours.
 */
package com.pspdfkit.internal.configuration.theming

import android.content.Context
import android.util.TypedValue
import android.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.test.core.app.ApplicationProvider
import com.pspdfkit.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Toolbar and overlay colours come from the style, then the app theme, then the SDK's colours. */
@RunWith(RobolectricTestRunner::class)
class ActivityThemeTest {
    private val appContext = ApplicationProvider.getApplicationContext<Context>()
    private val appThemed = ContextThemeWrapper(appContext, appContext.applicationInfo.theme)

    private fun color(res: Int) = ContextCompat.getColor(appContext, res)

    @Test
    fun contextualToolbarTakesTheAppThemeColoursAndSdkFallbacks() {
        val theme = ActivityTheme(appThemed)
        val style = theme.contextualToolbarTheme
        // Repeated reads return the same style instance.
        assertSame(style, theme.contextualToolbarTheme)

        // Resolves the app theme's colorPrimaryDark resource so the expected background matches
        // what the style resolves; the border reuses the same colour.
        val primaryDark = TypedValue().also { appThemed.theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimaryDark, it, true) }
        assertEquals(ContextCompat.getColor(appContext, primaryDark.resourceId), style.backgroundColor)
        assertEquals(style.backgroundColor, style.borderColor)
        assertEquals(color(R.color.pspdf__color_white), style.iconsColor)
        assertEquals(color(R.color.pspdf__gray_10), style.alternateBackgroundColor)
        // The main toolbar style keeps the themed context it was given.
        assertSame(appThemed, theme.mainToolbarStyle.context)
    }

    @Test
    fun withoutAppThemeColoursTheSdkColoursApply() {
        val plain = ContextThemeWrapper(appContext, android.R.style.Theme_DeviceDefault)
        val style = ContextualToolbarStyle(plain)
        assertEquals(color(R.color.pspdf__color_dark), style.backgroundColor)
        assertEquals(color(R.color.pspdf__color), style.submenuBackgroundColor)
        assertEquals(color(R.color.pspdf__color_white), ActivityOverlayStyle(plain).activityTitleTextColor)
    }
}
