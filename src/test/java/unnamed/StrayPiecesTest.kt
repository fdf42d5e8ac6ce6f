@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.app.Application
import android.content.Context
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.ui.geometry.Rect
import androidx.media3.common.ParserException
import androidx.media3.extractor.ExtractorInput
import com.alipay.apmobilesecuritysdk.f.a
import java.io.EOFException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The stray library pieces; each test's first lines are the README's example for it. Nothing here needs the app. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StrayPiecesTest {

    @Test
    fun encryptedFieldsRoundTripThroughRecordAndPreferences() {
        val context: Context = RuntimeEnvironment.getApplication()
        a.a("device", "token", "s3cret")                // into the JSON record "device"
        a.a(context, "device", "token", "s3cret")       // into the preferences file "device"
        val fromRecord = a.a("device", "token")         // "s3cret"
        val fromPrefs = a.a(context, "device", "token") // "s3cret"
        assertEquals(listOf("s3cret", "s3cret"), listOf(fromRecord, fromPrefs))

        // Only cipher text is kept, and a second field joins the record without dropping the first.
        val prefs = context.getSharedPreferences("device", Context.MODE_PRIVATE)
        assertFalse(prefs.getString("token", "")!!.contains("s3cret"))
        a.a("device", "user", "ann")
        assertFalse(System.getProperty("device")!!.contains("s3cret"))
        assertEquals(listOf("s3cret", "ann"), listOf(a.a("device", "token"), a.a("device", "user")))

        // Text sealed under another key, a missing field and a blank name read as null.
        prefs.edit().putString("token", StoreCipher.encrypt("another key", "s3cret")).commit()
        assertEquals(listOf(null, null, null), listOf(a.a(context, "device", "token"), a.a("device", "nope"), a.a(" ", "token")))
    }

    @Test
    fun queueResumesAndCancelsInItsOrder() {
        val queue = BringIntoViewRequests()
        val log = mutableListOf<String>()
        suspend fun bringIntoView(name: String, bounds: Rect?) {
            try {
                suspendCancellableCoroutine { queue.addRequest(ContentInViewNode.Request({ bounds }, it)) }
                log += "$name shown"
            } catch (e: CancellationException) {
                log += "$name: ${e.message}"
            }
        }
        runBlocking {
            launch(start = CoroutineStart.UNDISPATCHED) { bringIntoView("page", Rect(0f, 0f, 100f, 400f)) }
            launch(start = CoroutineStart.UNDISPATCHED) { bringIntoView("card", Rect(0f, 100f, 100f, 200f)) }
            launch(start = CoroutineStart.UNDISPATCHED) { bringIntoView("gone", null) } // no bounds: at once
            queue.resumeAll()
        }
        runBlocking {
            launch(start = CoroutineStart.UNDISPATCHED) { bringIntoView("left", Rect(0f, 0f, 50f, 50f)) }
            launch(start = CoroutineStart.UNDISPATCHED) { bringIntoView("right", Rect(60f, 0f, 100f, 50f)) }
            queue.cancelAll(CancellationException("scroll gone"))
        }
        // log: gone shown, page shown, card shown,
        //      left: bringIntoView call interrupted by a newer, non-overlapping call, right: scroll gone
        assertEquals(
            listOf(
                "gone shown", "page shown", "card shown",
                "left: bringIntoView call interrupted by a newer, non-overlapping call", "right: scroll gone",
            ),
            log,
        )
        assertEquals(0, BringIntoViewRequests.getRequests(queue).size)

        // A new request that clashes with a queued one interrupts it and every one queued after it.
        log.clear()
        runBlocking {
            launch(start = CoroutineStart.UNDISPATCHED) { bringIntoView("outer", Rect(0f, 0f, 100f, 100f)) }
            launch(start = CoroutineStart.UNDISPATCHED) { bringIntoView("inner", Rect(10f, 10f, 50f, 50f)) }
            launch(start = CoroutineStart.UNDISPATCHED) { bringIntoView("tall", Rect(0f, 0f, 60f, 200f)) }
            queue.resumeAll()
        }
        val interrupted = "bringIntoView call interrupted by a newer, non-overlapping call"
        assertEquals(listOf("outer: $interrupted", "inner: $interrupted", "tall shown"), log)
    }

    @Test
    fun extractorReadsQuietlyToTheEnd() {
        val input = BytesInput(byteArrayOf(1, 2, 3, 4, 5)) // any ExtractorInput; this one is the test's
        val buf = ByteArray(8)
        val peeked = ExtractorReadHelper.readUpTo(input, buf, 0, 8)    // 5: all there is, none consumed
        val read = ExtractorReadHelper.tryReadFully(input, buf, 0, 3)  // true
        val past = ExtractorReadHelper.tryReadFully(input, buf, 0, 3)  // false: only 2 bytes were left
        val skipped = ExtractorReadHelper.trySkipFully(input, 2)       // true: at the end now
        assertEquals(listOf(5, true, false, true), listOf(peeked, read, past, skipped))

        // Running out while peeking is quiet only when allowed; a failed check is a parse error.
        val again = BytesInput(byteArrayOf(1, 2))
        assertFalse(ExtractorReadHelper.tryReadFullyOrEof(again, buf, 0, 4, true))
        assertThrows(EOFException::class.java) { ExtractorReadHelper.tryReadFullyOrEof(again, buf, 0, 4, false) }
        val error = assertThrows(ParserException::class.java) { ExtractorReadHelper.checkCondition(false, "bad box") }
        assertTrue(error.contentIsMalformed && error.message!!.startsWith("bad box"))
    }

    /**
     * An ExtractorInput over bytes in memory that, like a stream, throws EOFException past its end;
     * the reads, skips and peeks that ExtractorReadHelper does not call are not offered.
     */
    class BytesInput(private val data: ByteArray) : ExtractorInput {
        private var position = 0
        private var peekPosition = 0

        private fun take(from: Int, target: ByteArray?, offset: Int, length: Int): Int {
            if (from + length > data.size) throw EOFException()
            target?.let { data.copyInto(it, offset, from, from + length) }
            return from + length
        }

        override fun peekFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean {
            if (allowEndOfInput && peekPosition == data.size) return false
            peekPosition = take(peekPosition, target, offset, length)
            return true
        }

        override fun peek(target: ByteArray, offset: Int, length: Int): Int {
            val count = minOf(length, data.size - peekPosition)
            if (count <= 0) return -1
            peekPosition = take(peekPosition, target, offset, count)
            return count
        }

        override fun readFully(target: ByteArray, offset: Int, length: Int) {
            position = take(position, target, offset, length)
            peekPosition = maxOf(peekPosition, position)
        }

        override fun skipFully(length: Int) {
            position = take(position, null, 0, length)
            peekPosition = maxOf(peekPosition, position)
        }

        override fun read(target: ByteArray, offset: Int, length: Int): Int = throw UnsupportedOperationException()
        override fun readFully(target: ByteArray, offset: Int, length: Int, allowEndOfInput: Boolean): Boolean = throw UnsupportedOperationException()
        override fun skip(length: Int): Int = throw UnsupportedOperationException()
        override fun skipFully(length: Int, allowEndOfInput: Boolean): Boolean = throw UnsupportedOperationException()
        override fun peekFully(target: ByteArray, offset: Int, length: Int) = throw UnsupportedOperationException()
        override fun advancePeekPosition(length: Int, allowEndOfInput: Boolean): Boolean = throw UnsupportedOperationException()
        override fun advancePeekPosition(length: Int) = throw UnsupportedOperationException()
        override fun resetPeekPosition() = throw UnsupportedOperationException()
        override fun getPeekPosition(): Long = peekPosition.toLong()
        override fun getPosition(): Long = position.toLong()
        override fun getLength(): Long = data.size.toLong()
        override fun <E : Throwable> setRetryPosition(position: Long, e: E): Unit = throw e
    }
}
