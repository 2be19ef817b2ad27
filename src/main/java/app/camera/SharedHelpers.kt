/*
 * Provides small stateless helpers in a single object. They join strings and numbers through
 * StringBuilder, add up encoded-size parts, and build FieldDescriptor instances carrying a field
 * number. They also do integer scaling, read a binder from a Parcel, turn an Int into Bytes, and
 * pass class, name and descriptor data to reflection calls. No helper keeps state between calls.
 */
package app.camera

import android.os.Parcel

import androidx.fragment.app.J_2

import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.internal.mlkit_common.zzbk
import com.google.android.gms.internal.mlkit_vision_barcode.zzfc
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdj
import com.google.android.gms.internal.mlkit_vision_common.zzae
import com.google.crypto.tink.shaded.protobuf.CodedOutputStream
import com.google.crypto.tink.util.Bytes
import com.google.firebase.encoders.FieldDescriptor

import common.FunctionRef
import common.PropertyRef
import flows.FlowOperator
import model.Record

import java.nio.ByteBuffer

import kotlin.jvm.internal.l_2
import kotlin.jvm.internal.p_2
import kotlin.jvm.internal.w_2

object SharedHelpers {
    fun concatStringTriple(first: String, second: String, third: String): String =
        StringBuilder(first).append(second).append(third).toString()

    /**
     * Adds zzdj.zzy(tag) to the other three values. The caller supplies every term except the
     * tag's part.
     */
    fun sizeOfTaggedInt(tag: Int, fieldValue: Int, contribution: Int, tagSize: Int): Int =
        zzdj.zzy(tag) + fieldValue + contribution + tagSize

    /**
     * Creates a fresh zzae builder, sets protoNumber on it, and attaches what zzb() builds as a
     * property of the descriptor. The two other descriptor helpers follow the same steps with
     * different builder classes.
     */
    fun buildSizedFieldDescriptor(protoNumber: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val tagBuilder = zzae()
        tagBuilder.zza(protoNumber)
        return builder.withProperty(tagBuilder.zzb()).build()
    }

    /**
     * computeUInt32SizeNoTag gives the varint byte length of its argument, so 1 counts as 1 byte
     * and 300 as 2. For example, sizeOfUInt32Field(1, 2, 3, 4) returns 1+2+3+4 = 10.
     */
    fun sizeOfUInt32Field(protoNumber: Int, fieldValue: Int, contribution: Int, size: Int): Int =
        CodedOutputStream.computeUInt32SizeNoTag(protoNumber) + fieldValue + contribution + size

    fun sizeOfTaggedPair(tag: Int, fieldValue: Int, contribution: Int): Int =
        zzdj.zzy(tag) + fieldValue + contribution

    /**
     * Integer division truncates before the multiply. For example, (10 / 3) * 4 + 1 = 3 * 4 + 1 =
     * 13. A divisor of 0 throws ArithmeticException.
     */
    fun scaledCount(value: Int, divisor: Int, multiplier: Int, addend: Int): Int =
        (value / divisor) * multiplier + addend

    fun listSizeTimes(list: List<*>, multiplier: Int, addend: Int): Int =
        list.size * multiplier + addend

    /**
     * noImpl() is typed as never returning, so the return after it cannot be reached and this
     * function never yields a FlowOperator.
     */
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNREACHABLE_CODE")
    fun noImplFlow(): FlowOperator {
        kotlinx.coroutines.flow.noImpl()
        return FlowOperator(0)
    }

    /**
     * The parcel is recycled here, so the caller must not use it afterwards.
     */
    fun readBinderWrapper(parcel: Parcel): IObjectWrapper? {
        val result = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder())
        parcel.recycle()
        return result
    }

    /**
     * Throws NullPointerException for a null value. putInt writes 4 big-endian bytes at the
     * buffer's current position. array() returns the whole backing array, so a buffer larger than
     * 4 bytes contributes all of its bytes. The buffer must be array-backed and have 4 bytes
     * remaining.
     */
    fun intToBytes(value: Int?, buffer: ByteBuffer): Bytes =
        Bytes.copyFrom(buffer.putInt(value!!).array())

    fun buildFixedFieldDescriptor(protoNumber: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val tagBuilder = zzbk()
        tagBuilder.zza(protoNumber)
        return builder.withProperty(tagBuilder.zzb()).build()
    }

    /**
     * Builds an l_2 from the class, name, descriptor and flags and hands it to reflection.d.
     * reflectProperty does the same with p_2 and reflection.f.
     */
    fun reflectFunction(jClass: Class<*>, name: String, desc: String, flags: Int, reflection: w_2): FunctionRef =
        reflection.d(l_2(jClass, name, desc, flags))

    fun reflectProperty(jClass: Class<*>, name: String, desc: String, flags: Int, reflection: w_2): PropertyRef =
        reflection.f(p_2(jClass, name, desc, flags))

    fun appendIntToString(value: Int, prefix: String): String =
        StringBuilder(prefix).append(value).toString()

    /**
     * The first argument comes first in the output despite its name. For example, ("x=", 1, 2,
     * "..") gives "x=1..2".
     */
    fun joinIntPairWithString(middle: String, first: Int, second: Int, suffix: String): String =
        StringBuilder(middle).append(first).append(suffix).append(second).toString()

    fun concatAroundObject(prefix: String, record: Record, suffix: String): String =
        StringBuilder(prefix).append(record).append(suffix).toString()

    fun concatAroundFragment(prefix: String, fragment: J_2, suffix: String): String =
        StringBuilder(prefix).append(fragment).append(suffix).toString()

    fun concatTwo(first: String, second: String): String = first + second

    fun joinThreeStrings(first: String, second: String, third: String): String =
        first + second + third

    /**
     * The builder is changed in place, and the returned string includes whatever it already held.
     */
    fun appendPairToBuilder(a: String, b: String, builder: StringBuilder): String =
        builder.append(a).append(b).toString()

    fun appendLongAndString(builder: StringBuilder, value: Long, suffix: String): String =
        builder.append(value).append(suffix).toString()

    fun appendObjectAndString(builder: StringBuilder, value: Any?, suffix: String): String =
        builder.append(value).append(suffix).toString()

    fun appendStringAndChar(builder: StringBuilder, value: String, suffix: Char): String =
        builder.append(value).append(suffix).toString()

    fun newBuilderWithInt(initial: Int, prefix: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(initial).append(suffix)

    fun newBuilderFrom(initial: String): StringBuilder =
        StringBuilder().append(initial)

    fun newBuilderMixed(initial: String, int1: Int, middle: String, int2: Int, suffix: String): StringBuilder =
        StringBuilder(initial).append(int1).append(middle).append(int2).append(suffix)

    fun newBuilderConcatThree(first: String, second: String, third: String): StringBuilder =
        StringBuilder(first).append(second).append(third)

    /**
     * Any non-null value makes this throw ClassCastException. A null value returns normally.
     */
    fun requireNull(value: Any?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    /**
     * The product is computed in Int before dividing, so large inputs wrap first. For example, (7
     * * 3) / 2 + 1 = 10 + 1 = 11.
     */
    fun scaledByRatio(value: Int, numerator: Int, denominator: Int, addend: Int): Int =
        (value * numerator) / denominator + addend

    fun buildVarintFieldDescriptor(protoNumber: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
        val tagBuilder = zzfc()
        tagBuilder.zza(protoNumber)
        return builder.withProperty(tagBuilder.zzb()).build()
    }
}
