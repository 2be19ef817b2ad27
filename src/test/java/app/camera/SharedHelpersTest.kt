/*
 * Pins down SharedHelpers through fixed input and output pairs, covering text joining, builder
 * appends, small integer formulas, reflection references, tag sizes, field descriptor tags and
 * int-to-bytes conversion. Only the binder round trip needs Parcel, so that check runs separately
 * under Robolectric.
 */
package app.camera

import android.os.Parcel
import app.camera.SharedHelpers as H
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.mlkit_common.zzbk
import com.google.crypto.tink.util.Bytes
import com.google.firebase.encoders.FieldDescriptor
import java.nio.ByteBuffer
import kotlin.jvm.internal.w_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Kotlin-internal stand-ins load outside Robolectric's sandbox, so these run on the plain JVM. */
class SharedHelpersTest {
    @Test fun textIsJoinedInOrder() {
        // The object is joined through its toString, here the data class form Record(name=r).
        assertEquals("<Record(name=r)>", H.concatAroundObject("<", model.Record("r"), ">"))
        // Only the prefix is checked, because the rest of the fragment's text varies per instance.
        assertTrue(H.concatAroundFragment("<", androidx.fragment.app.J_2(), ">").startsWith("<J_2{"))
        // Argument order differs per helper: appendIntToString(1, "a") gives "a1", and
        // newBuilderWithInt(7, "x", "y") puts the number between the strings, giving "x7y".
        assertEquals(listOf("abc", "ab", "abc", "a1", "m1s2", "x7y", "ab", "abc"), listOf(H.concatStringTriple("a", "b", "c"),
            H.concatTwo("a", "b"), H.joinThreeStrings("a", "b", "c"), H.appendIntToString(1, "a"),
            H.joinIntPairWithString("m", 1, 2, "s"), H.newBuilderWithInt(7, "x", "y").toString(),
            H.newBuilderFrom("ab").toString(), H.newBuilderConcatThree("a", "b", "c").toString()))
        assertEquals("i1m2s", H.newBuilderMixed("i", 1, "m", 2, "s").toString())
        val builder = StringBuilder(">")
        // Each append returns the same builder, so the last list element already shows the whole
        // text, with the null object written as "null".
        assertEquals(">ab3snullsx.", listOf(H.appendPairToBuilder("a", "b", builder), H.appendLongAndString(builder, 3, "s"),
            H.appendObjectAndString(builder, null, "s"), H.appendStringAndChar(builder, "x", '.')).last())
        assertEquals(">ab3snullsx.", builder.toString())
    }

    @Test fun countsFollowTheirOrderOfOperations() {
        // The expected 9 fits division first: 7 / 3 truncates to 2, then 2 * 4 + 1 = 9, whereas
        // multiplying first gives 28 / 3 + 1 = 10.
        assertEquals(9, H.scaledCount(7, 3, 4, 1))
        // A zero second argument is used as a divisor, so integer division throws.
        assertThrows(ArithmeticException::class.java) { H.scaledCount(1, 0, 1, 1) }
        // Here the multiplication comes first: 7 * 4 = 28, 28 / 3 = 9, plus 1 gives 10.
        assertEquals(10, H.scaledByRatio(7, 4, 3, 1))
        // The list size 2 times 3, plus 1, gives 7.
        assertEquals(7, H.listSizeTimes(listOf(1, 2), 3, 1))
        H.requireNull(null)
        // Any non-null argument fails with ClassCastException.
        assertThrows(ClassCastException::class.java) { H.requireNull(1) }
    }

    @Test fun referencesAreReflectedAsThemselves() {
        // The reference reports back the signature and name it was given.
        assertEquals("length()I", H.reflectFunction(String::class.java, "length", "length()I", 0, w_2()).signature)
        assertEquals("empty", H.reflectProperty(String::class.java, "empty", "isEmpty()Z", 1, w_2()).name)
    }

    @Test fun tagSizes() {
        assertEquals(5, H.sizeOfUInt32Field(300, 1, 1, 1))
        assertEquals(5, H.sizeOfTaggedInt(300, 1, 1, 1))
        assertEquals(8, H.sizeOfTaggedPair(-1, 1, 2))
    }

    @Test fun fieldDescriptorsCarryTheTag() {
        fun b() = FieldDescriptor.builder("f")
        // The tag is read back from the descriptor property keyed by zzbk.Tag.
        assertEquals(3, H.buildSizedFieldDescriptor(3, b()).getProperty(zzbk.Tag::class.java)!!.tag)
        assertEquals(4, H.buildFixedFieldDescriptor(4, b()).getProperty(zzbk.Tag::class.java)!!.tag)
        assertEquals(5, H.buildVarintFieldDescriptor(5, b()).getProperty(zzbk.Tag::class.java)!!.tag)
    }

    @Test fun intIsWrittenIntoTheWholeBuffer() {
        // ByteBuffer is big-endian by default, so 0x01020304 becomes 1, 2, 3, 4; the untouched
        // fifth byte is still in the result, so the whole buffer is returned, not only the written
        // part.
        assertEquals(Bytes.copyFrom(byteArrayOf(1, 2, 3, 4, 0)), H.intToBytes(0x01020304, ByteBuffer.allocate(5)))
        assertThrows(NullPointerException::class.java) { H.intToBytes(null, ByteBuffer.allocate(4)) }
    }

    @Test fun noImplThrows() {
        assertThrows(UnsupportedOperationException::class.java) { H.noImplFlow() }
    }
}

@RunWith(RobolectricTestRunner::class)
class SharedHelpersBinderTest {
    @Test fun binderWrapperIsReadBack() {
        val wrapper = object : IObjectWrapper.Stub() {}
        val parcel = Parcel.obtain()
        parcel.writeStrongBinder(wrapper)
        parcel.setDataPosition(0)
        // Read back in the same process, the binder yields the very same stub object.
        assertSame(wrapper, H.readBinderWrapper(parcel))
    }
}
