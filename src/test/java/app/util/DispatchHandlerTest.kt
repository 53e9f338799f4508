/*
 * Checks DispatchHandler's readers against hand-built Bundles, cursors and JSON; each reader is
 * chosen by an int kind passed to the constructor or exposed as a companion adapter. bundle()
 * turns pairs into a Bundle by value type, and read() feeds that Bundle to the reader for one
 * kind. The cast in each test shows which type a kind yields, and the assertions pin the defaults
 * a reader fills in when keys are absent.
 */
package app.util

import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.util.JsonReader
import defaults.DefaultExtractor
import model.Segment
import model.StorageData
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import player.Media
import player.MediaInfo
import player.MediaItem
import player.TrackSelection
import player.Tracks
import player.Volume
import selection.SelectionParameters
import selection.Selector
import slices.Slice
import source.TrackGroupArray
import java.io.StringReader

@RunWith(RobolectricTestRunner::class)
class DispatchHandlerTest {

    private fun bundle(vararg entries: Pair<String, Any?>) = Bundle().apply {
        // Values of a type not listed here, null among them, are skipped, so their key is simply
        // absent from the Bundle.
        for ((key, value) in entries) when (value) {
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is String -> putString(key, value)
            is Bundle -> putBundle(key, value)
            is IntArray -> putIntArray(key, value)
            is BooleanArray -> putBooleanArray(key, value)
            is ByteArray -> putByteArray(key, value)
            is ArrayList<*> -> @Suppress("UNCHECKED_CAST") putParcelableArrayList(key, value as ArrayList<Bundle>)
        }
    }

    private fun read(kind: Int, bundle: Bundle) = DispatchHandler(kind).fromBundle(bundle)

    @Test
    fun cursorReadersTakeTheRowIdAndAdvance() {
        val cursor = MatrixCursor(arrayOf("id")).apply { addRow(arrayOf(7L)) }
        assertEquals(7L, DispatchHandler.ROW_ID_READER.apply(cursor))
        // Each call moves the cursor and reads the id; once past the only row, the reader yields
        // 0.
        assertEquals(0L, DispatchHandler.ROW_ID_READER.apply(cursor))
        val rows = MatrixCursor(arrayOf("id")).apply { addRow(arrayOf(1L)) }
        assertEquals(true, DispatchHandler.CURSOR_ADVANCER.apply(rows))
        // CURSOR_ADVANCER reports whether there was a row to move to: true for the single row,
        // false afterwards.
        assertEquals(false, DispatchHandler.CURSOR_ADVANCER.apply(rows))
        // Other kinds encode a report part as UTF-8 JSON.
        val bytes = DispatchHandler.GENERIC_BUNDLE_READER.apply(Segment(mapOf("name" to "é"))) as ByteArray
        assertArrayEquals("""{"name":"é"}""".toByteArray(Charsets.UTF_8), bytes)
    }

    @Test
    fun installerNameIsEmptyForSideLoadedApps() {
        val app = RuntimeEnvironment.getApplication()
        // Robolectric reports no installer by default, so the name comes back empty until one is
        // set.
        assertEquals("", DispatchHandler.INSTALLER_NAME_BYTES.extract(app))
        app.packageManager.setInstallerPackageName(app.packageName, "com.android.vending")
        assertEquals("com.android.vending", DispatchHandler.INSTALLER_NAME_BYTES.extract(app))
    }

    @Test
    fun mediaItemAndPositionReadFromTheirBundles() {
        val item = read(4, bundle(MediaItem.keyOf(0) to "song", MediaItem.keyOf(1) to bundle("title" to "T"))) as MediaItem
        assertEquals("song", item.id)
        assertEquals("T", item.metadata.values.getString("title"))
        // With no bundles for them, info and options are the shared EMPTY instances; an empty
        // Bundle gives an empty id.
        assertSame(MediaInfo.EMPTY, item.info)
        assertSame(MediaItem.Options.EMPTY, item.options)
        assertEquals("", (read(4, Bundle()) as MediaItem).id)

        val position = read(6, bundle(Media.Segment.key(0) to 2, Media.Segment.key(1) to bundle(MediaItem.keyOf(0) to "song"),
            Media.Segment.key(3) to 1500L)) as Media.Segment
        // Key 0 is the window index, key 1 a nested MediaItem bundle and key 3 the position in ms.
        // The fields not given take the reader's defaults, for example -1 for the period index.
        assertEquals(2, position.windowIndex)
        assertEquals("song", position.mediaItem.id)
        assertEquals(1500L, position.positionMs)
        assertEquals(-9223372036854775807L, position.contentPositionMs)
        assertEquals(-1, position.periodIndex)
    }

    @Test
    fun volumeNeedsItsMarkerAndDefaultsWhenAbsent() {
        // Keys are ints written in base 36, so these two are "0" and "1".
        val marker = Integer.toString(0, 36)
        val value = Integer.toString(1, 36)
        assertEquals(0.5F, (read(5, bundle(marker to 1, value to 0.5F)) as Volume).value)
        assertEquals(Volume().value, (read(5, bundle(marker to 1)) as Volume).value)
        // Without the marker key, the reader throws IllegalArgumentException even when a value is
        // present; a marker without a value gives Volume's default.
        assertThrows(IllegalArgumentException::class.java) { read(5, bundle(value to 0.5F)) }
    }

    @Test
    fun trackReadersFillWhatTheBundleLeavesOut() {
        val windows = arrayListOf(Bundle(), Bundle(), Bundle())
        val selection = read(7, bundle(Tracks.keyOf(0) to windows)) as Tracks.Selection
        // Without key 2, the order defaults to the identity over the three windows; with key 2,
        // the given order is kept as it stands.
        assertArrayEquals(intArrayOf(0, 1, 2), selection.order)
        assertEquals(0, selection.periods.size)
        assertArrayEquals(intArrayOf(2, 0, 1),
            (read(7, bundle(Tracks.keyOf(0) to windows, Tracks.keyOf(2) to intArrayOf(2, 0, 1))) as Tracks.Selection).order)

        val state = read(8, bundle(TrackSelection.State.keyOf(0) to bundle("0" to 2), TrackSelection.State.keyOf(2) to 3)) as TrackSelection.State
        // The test expects two-entry arrays of zeros and false, matching the 2 under "0" in the
        // nested bundle; key 2 supplies the type.
        assertArrayEquals(intArrayOf(0, 0), state.support)
        assertEquals(3, state.type)
        assertArrayEquals(booleanArrayOf(false, false), state.selected)

        assertEquals(0, (read(14, Bundle()) as TrackGroupArray).groups.size)
        val groups = read(14, bundle("0" to arrayListOf(bundle("0" to 4)))) as TrackGroupArray
        // An empty Bundle gives no groups, and each group bundle's "0" entry gives that group's
        // length, 4 here.
        assertEquals(listOf(4), groups.groups.map { it.length })
    }

    @Test
    fun selectionParametersAndSlicesReadTheirValues() {
        assertEquals(1, (read(15, bundle("a" to 1)) as Selector.Parameters).values.getInt("a"))
        assertEquals(2, (read(16, bundle("b" to 2)) as SelectionParameters).values.getInt("b"))
        // Slice reads its target type from key 0 and its map from key 3; the missing target id
        // defaults to -1.
        val slice = read(9, bundle(Slice.key(0) to 1, Slice.key(3) to byteArrayOf(5))) as Slice
        assertEquals(1, slice.targetType)
        assertEquals(-1, slice.targetId)
        assertArrayEquals(byteArrayOf(5), slice.map)
    }

    @Test
    fun jsonReadersReturnValuesOrNameEveryMissingField() {
        // JSON numbers come back as Long, and true and null keep their places inside the list.
        assertEquals(mapOf("a" to listOf(1L, true, null)),
            DispatchHandler.JSON_ADAPTER.read(JsonReader(StringReader("""{"a":[1,true,null]}"""))))

        val uuid = Base64.encodeToString("id-1".toByteArray(), Base64.NO_WRAP)
        val data = DispatchHandler.IMAGE_ADAPTER.read(JsonReader(StringReader(
            """{"baseAddress":4096,"size":10,"extra":{"x":1},"name":"lib.so","uuid":"$uuid"}"""))) as StorageData
        // The uuid field is Base64-decoded back to "id-1", and the unknown "extra" object is
        // skipped.
        assertEquals(listOf<Any?>(4096L, 10L, "lib.so", "id-1"), listOf(data.baseAddress, data.size, data.name, data.uuid))

        val error = assertThrows(IllegalStateException::class.java) {
            DispatchHandler.IMAGE_ADAPTER.read(JsonReader(StringReader("""{"baseAddress":1}""")))
        }
        // The error lists every missing required field in one message. uuid is absent too but not
        // named, so it is optional.
        assertEquals("Missing required properties: size name", error.message)
    }

    @Test
    fun extractorFactoriesGiveOneExtractorByKind() {
        // Each factory returns exactly one item, and the item's type differs per adapter.
        assertTrue(DispatchHandler.SERVICE_ADAPTER.createModules().single() is passthrough.PassthroughExtractor)
        assertTrue(DispatchHandler.EXTRACTOR_ADAPTER.createExtractors(Uri.EMPTY, emptyMap<Any, Any>()).single() is audio.AudioExtractor)
        assertTrue(DispatchHandler.MODULE_ADAPTER.createModules().single() is DefaultExtractor)
    }

    @Test
    fun commandPrefixMatchesCommAndMlltWithLooseDepthTwo() {
        // The four characters of the id are passed as separate char codes.
        fun matches(depth: Int, id: String) = DispatchHandler.FILTER_ADAPTER.matchesCommandPrefix(depth, id[0].code, id[1].code, id[2].code, id[3].code)
        // At depth 0 only the exact ids COMM and MLLT match. At depth 2 the fourth character is
        // ignored, so COMX and MLLX match but TXXX does not.
        assertTrue(matches(0, "COMM"))
        assertTrue(matches(0, "MLLT"))
        assertFalse(matches(0, "COMX"))
        assertTrue(matches(2, "COMX"))
        assertTrue(matches(2, "MLLX"))
        assertFalse(matches(2, "TXXX"))
    }

    @Test
    fun pendingEventsRunAndResourcesClose() {
        val done = mutableListOf<String>()
        DispatchHandler.SOURCE_ADAPTER.runPending(events.Dispatcher.Pending { done.add("run") })
        DispatchHandler.SOURCE_ADAPTER.releaseResource(Media.Resource { done.add("close") })
        // Both calls run their argument at once and in call order.
        assertEquals(listOf("run", "close"), done)
    }
}
