/*
 * Exercises MediaContent built from annotations: which annotations yield playable content, how a
 * media annotation's options and a link's query parameters become playback settings, and how cover
 * images and playable URIs resolve. It also checks when the temporary file behind an embedded
 * video is removed. Results of getPlayableUri and coverImage are read with blockingGet.
 */
package com.pspdfkit.internal.media

import android.graphics.RectF
import android.net.Uri
import com.pspdfkit.annotations.LinkAnnotation
import com.pspdfkit.annotations.MediaAnnotation
import com.pspdfkit.annotations.NoteAnnotation
import com.pspdfkit.annotations.actions.MediaOptions
import com.pspdfkit.annotations.actions.UriAction
import com.pspdfkit.document.DocumentPermissions
import com.pspdfkit.internal.model.InternalPdfDocument
import com.pspdfkit.utils.Size
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MediaContentTest {
    private val context = RuntimeEnvironment.getApplication()
    private val document = InternalPdfDocument(listOf(listOf(Size(612f, 792f))), EnumSet.allOf(DocumentPermissions::class.java), false)
    private val area = RectF(0f, 100f, 100f, 0f)

    /**
     * Returns null where fromAnnotation finds nothing playable, so callers add !! only in cases
     * expected to work.
     */
    private fun link(uri: String?) = MediaContent.fromAnnotation(LinkAnnotation(0, area, UriAction(uri)))

    /**
     * Three bytes of embedded data, with only AUTO_PLAY in the option set.
     */
    private fun embedded() = MediaContent.fromAnnotation(
        MediaAnnotation(0, area, "clip.mp4", byteArrayOf(1, 2, 3), EnumSet.of(MediaOptions.AUTO_PLAY)),
    )!!

    @Test
    fun onlyMediaAnnotationsAndLinksToLocalVideosArePlayable() {
        assertNull(MediaContent.fromAnnotation(NoteAnnotation(0, area, "Note")))
        assertNull(link(null))
        // A remote link and a localhost link to a PDF are both expected to give no content.
        assertNull(link("https://example.com/clip.mp4"))
        assertNull(link("localhost/readme.pdf"))

        val embedded = embedded()
        assertTrue(embedded.autoplayEnabled())
        // Only AUTO_PLAY was set, so controls are expected to be off and the cover mode to be
        // NONE.
        assertFalse(embedded.mediaControlsEnabled())
        assertEquals(MediaContent.CoverMode.NONE, embedded.coverMode())
        assertEquals("clip.mp4", embedded.title)

        // From the query, offset=12 becomes 12000 ms, coverMode=Image becomes IMAGE, and the title
        // is the last path segment. Controls are expected on even though the query does not name
        // them.
        val linked = link("localhost/videos/intro.mp4?autoplay=true&offset=12&coverMode=Image&coverImage=localhost/covers/intro.png")!!
        assertTrue(linked.autoplayEnabled())
        assertTrue(linked.mediaControlsEnabled())
        assertEquals(12000, linked.offsetInMillis)
        assertEquals(MediaContent.CoverMode.IMAGE, linked.coverMode())
        assertEquals("intro.mp4", linked.title)
        // The localhost path videos/intro.mp4 maps to a content URI whose authority is the package
        // name followed by .media.assets.
        assertEquals(Uri.parse("content://${context.packageName}.media.assets/videos/intro.mp4"), linked.getPlayableUri(context, document).blockingGet())
    }

    @Test
    fun coverImageResolvesFilesAssetsAndUris() {
        val file = File(context.cacheDir, "cover.png").apply { writeBytes(byteArrayOf(0)) }
        // Uri.encode escapes slashes and colons, so the whole image reference stays a single query
        // value.
        fun cover(image: String) = link("localhost/v.mp4?coverImage=" + Uri.encode(image))!!.coverImage(context).blockingGet()
        // A plain file path becomes a file URI, an android_asset URL becomes the same kind of
        // content URI as linked videos, and an https URL stays as given.
        assertEquals(Uri.fromFile(file), cover(file.path))
        assertEquals(Uri.parse("content://${context.packageName}.media.assets/cover.png"), cover("file:///android_asset/cover.png"))
        assertEquals(Uri.parse("https://example.com/cover.png"), cover("https://example.com/cover.png"))
        assertNull(link("localhost/v.mp4")!!.coverImage(context).blockingGet())
    }

    @Test
    fun temporaryFileOfEmbeddedVideoIsDeletedEvenWhenCleanupCameFirst() {
        // Work put on Schedulers.io() now runs on the calling thread, so file work finishes before
        // blockingGet returns. reset() in finally restores the default handlers for other tests.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            val early = embedded()
            // Cleanup runs before any file exists, yet the file produced afterwards is still
            // expected to be gone.
            early.cleanTemporaryFile()
            assertFalse(File(early.getPlayableUri(context, document).blockingGet().path!!).exists())

            val late = embedded()
            val file = File(late.getPlayableUri(context, document).blockingGet().path!!)
            assertTrue(file.exists())
            late.cleanTemporaryFile()
            assertFalse(file.exists())
        } finally {
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun linkedVideoFileIsNeverDeleted() {
        val video = File(context.cacheDir, "local.mp4").apply { writeBytes(byteArrayOf(0)) }
        val content = link(video.path)!!
        assertEquals(Uri.fromFile(video), content.getPlayableUri(context, document).blockingGet())
        content.cleanTemporaryFile()
        // A video that the link points to is not temporary, so cleanup leaves it in place.
        assertTrue(video.exists())
    }
}
