package app.camera

import android.os.Parcel
import app.camera.SharedHelpers as H
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.mlkit_common.zzbk
import com.google.crypto.tink.util.Bytes
import com.google.firebase.encoders.FieldDescriptor
import java.nio.ByteBuffer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** These need no Android classes, so they run on the plain JVM. */
class SharedHelpersTest {
    @Test fun tagSizes() {
        assertEquals(5, H.sizeOfUInt32Field(300, 1, 1, 1))
        assertEquals(5, H.sizeOfTaggedInt(300, 1, 1, 1))
        assertEquals(8, H.sizeOfTaggedPair(-1, 1, 2))
    }

    @Test fun fieldDescriptorsCarryTheTag() {
        fun b() = FieldDescriptor.builder("f")
        assertEquals(3, H.buildSizedFieldDescriptor(3, b()).getProperty(zzbk.Tag::class.java)!!.tag)
        assertEquals(4, H.buildFixedFieldDescriptor(4, b()).getProperty(zzbk.Tag::class.java)!!.tag)
        assertEquals(5, H.buildVarintFieldDescriptor(5, b()).getProperty(zzbk.Tag::class.java)!!.tag)
    }

    @Test fun intIsWrittenIntoTheWholeBuffer() {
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
        assertSame(wrapper, H.readBinderWrapper(parcel))
    }
}
