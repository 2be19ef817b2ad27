/*
 * Tests several objects all built through CameraZoomController constructors, going by what each
 * test calls. The zoom tests set a ratio with a completer, read the crop region the controller
 * adds to a capture request, and feed capture results back until one matches. Other tests cover
 * annotation collection through BinaryAnnotationLoader, class and enum lookup over shared names
 * and storage, parent chains, a one-time data store start that can be retried, and a holder that
 * stores results and formats logs.
 */
package app.camera2

import android.graphics.Rect
import android.hardware.camera2.*
import android.hardware.camera2.impl.CameraMetadataNative
import annotated.AnnotationDescriptor
import annotationloader.BinaryAnnotationLoader
import binaryclass.MemberSignature
import common.*
import compat.CharacteristicsCompat
import concurrent.CompleterFuture
import constants.*
import datastore.DataStoreCore
import deserialization.ClassData
import deserialized.*
import descriptors.*
import futures.Completer
import java.io.File
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.*
import logging.Logger
import lookup.ClassSourceProvider
import metadata.MetadataVersion
import model.*
import names.*
import naming.NameResolver
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers
import sources.BinarySource
import storage.*
import valueparams.ValueParameterDescriptor

@RunWith(RobolectricTestRunner::class)
class CameraZoomControllerTest {
    /**
     * The sensor's active area is 4000 by 3000, and the maximum digital zoom is set only when
     * given.
     */
    private fun zoom(maxZoom: Float?) = CameraZoomController(CharacteristicsCompat(ShadowCameraCharacteristics.newCameraCharacteristics().also {
        val shadow = Shadow.extract<ShadowCameraCharacteristics>(it)
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, Rect(0, 0, 4000, 3000))
        if (maxZoom != null) shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, maxZoom)
    }))

    /**
     * Applies the controller's request options to an empty request and reads back the crop; null
     * means the controller added none.
     */
    private fun crop(zoom: CameraZoomController): Rect? {
        val builder = CaptureRequest.Builder(CameraMetadataNative(), false, -1, "0", null)
        zoom.addRequestOption(CaptureOptionsBuilder(builder))
        return builder.build().get(CaptureRequest.SCALER_CROP_REGION)
    }

    /**
     * The crop region is injected through the mRequest field, since the built result carries no
     * request of its own.
     */
    private fun resultFor(crop: Rect): TotalCaptureResult = TotalCaptureResultBuilder.newBuilder().build().also {
        val builder = CaptureRequest.Builder(CameraMetadataNative(), false, -1, "0", null)
        builder.set(CaptureRequest.SCALER_CROP_REGION, crop)
        ReflectionHelpers.setField(it, "mRequest", builder.build())
    }

    private fun future(): Pair<CompleterFuture, Completer> {
        var completer: Completer? = null
        // The lambda runs inside getFuture, so the completer is captured before the non-null
        // assertion.
        return FutureAdapter.getFuture { completer = it; null } to completer!!
    }

    /**
     * Returns the failure cause, or null when the future completed normally.
     */
    private fun failure(future: CompleterFuture): Throwable? = try {
        future.get(); null
    } catch (e: ExecutionException) { e.cause }

    @Test fun zoomCropsCentreAndCompletesOnMatchingResult() {
        val zoom = zoom(4f)
        assertEquals(1f, zoom.getMinZoom())
        assertEquals(4f, zoom.getMaxZoom())
        assertNull(crop(zoom))
        val (future, completer) = future()
        zoom.setZoomRatio(4f, completer)
        // At 4x, the crop is 4000 / 4 = 1000 wide and 3000 / 4 = 750 high, centred: left (4000 -
        // 1000) / 2 = 1500, top (3000 - 750) / 2 = 1125.
        assertEquals(Rect(1500, 1125, 2500, 1875), crop(zoom))
        zoom.onCaptureResult(resultFor(Rect(0, 0, 4000, 3000)))
        // A result whose crop does not match the requested one leaves the future pending.
        assertFalse(future.isDone)
        zoom.onCaptureResult(resultFor(Rect(1500, 1125, 2500, 1875)))
        assertNull(future.get())
    }

    @Test fun maxZoomIsNeverBelowOne() {
        assertEquals(1f, zoom(null).getMaxZoom())
        // A missing maximum and one below 1 both give 1.
        assertEquals(1f, zoom(0.5f).getMaxZoom())
    }

    @Test fun newerRatioAndResetFailTheWaitingCaller() {
        val zoom = zoom(4f)
        val (first, firstCompleter) = future()
        val (second, secondCompleter) = future()
        zoom.setZoomRatio(2f, firstCompleter)
        zoom.setZoomRatio(3f, secondCompleter)
        // A newer ratio fails the earlier caller with CameraOperationCanceledException.
        assertTrue(failure(first) is CameraOperationCanceledException)
        zoom.resetZoom()
        assertEquals("Camera is not active.", failure(second)!!.message)
        // Resetting fails the remaining caller and removes the crop again.
        assertNull(crop(zoom))
    }

    private val module = ModuleDescriptor(Name("m"))
    /**
     * The lookup shares the module and is used both by the loader and by requestClass below.
     */
    private val lookup = CameraZoomController(StorageManager(), module)
    private val loader = BinaryAnnotationLoader(module, lookup)
    private val ann = ClassId("p", "Ann")
    private val rep = ClassId("p", "Rep")

    init {
        // Only Ann declares a parameter, items, typed Array<Any>.
        module.classes[ann] = ClassDescriptor(ann, null, listOf(ValueParameterDescriptor(Name("items"), "Array<Any>")))
        module.classes[rep] = ClassDescriptor(rep, null)
    }

    @Test fun annotationArgumentsAndArraysAreCollected() {
        val result = ArrayList<Any?>()
        val collector = loader.annotationVisitor(ann, SourceElements.NONE, result)
        collector.visit(Name("x"), 1)
        val items = collector.visitArray(Name("items"))!!
        items.visit("a")
        // A non-constant value is dropped, so the next element takes index 1.
        items.visit(Any())
        items.visitEnum(ClassId("p", "E"), Name("ONE"))
        items.visitClassLiteral(ClassLiteral(rep, 0))
        items.visitAnnotation(rep)!!.apply { visit(Name("n"), 5); visitEnd() }
        items.visitEnd()
        // An array for an undeclared name adds no argument, which is why the count stays 2.
        collector.visitArray(Name("unknown"))!!.apply { visit("b"); visitEnd() }
        collector.visitEnd()
        val annotation = result.single() as AnnotationDescriptor
        assertEquals(ConstantValue(1), annotation.arguments[Name("x")])
        assertEquals(2, annotation.arguments.size)
        val array = annotation.arguments[Name("items")] as TypedArrayValue
        // The array's type comes from the declared parameter.
        assertEquals("Array<Any>", array.type)
        val values = array.value as List<*>
        // The enum, class literal and nested annotation are each wrapped in their own value type.
        assertEquals(listOf(ConstantValue("a"), EnumValue(ClassId("p", "E"), Name("ONE")), ClassLiteralValue(NormalClassValue(ClassLiteral(rep, 0)))), values.take(3))
        val nested = (values[3] as AnnotationValue).value as AnnotationDescriptor
        assertEquals(ConstantValue(5), nested.arguments[Name("n")])
    }

    @Test fun implicitContainerAddsEachRepeatedAnnotation() {
        val result = ArrayList<Any?>()
        // Naming Rep's container makes each annotation in its value array its own result entry,
        // while the string element is ignored.
        val collector = loader.annotationVisitor(ClassId("p", "Rep.Container"), SourceElements.NONE, result)
        collector.visitArray(Name("value"))!!.apply {
            visitAnnotation(rep)!!.visitEnd()
            visitAnnotation(rep)!!.visitEnd()
            visit("skipped")
            visitEnd()
        }
        collector.visitEnd()
        assertEquals(listOf(rep, rep), result.map { (it as AnnotationDescriptor).annotationClass.classId })
    }

    @Test fun memberAndParameterAnnotationsByKey() {
        val members = AnnotationMemberVisitor(loader)
        val method = CameraZoomController(members, MemberSignature("f(I)V"))
        // Parameter annotations are keyed by the method signature plus "@" and the index.
        repeat(2) { method.visitParameterAnnotation(0, rep, BinarySource("A.class")).visitEnd() }
        method.visitEnd()
        assertEquals(setOf(MemberSignature("f(I)V@0")), members.memberAnnotations.keys)
        assertEquals(2, members.memberAnnotations[MemberSignature("f(I)V@0")]!!.size)
        // Annotations loaded into method.second are stored under the plain signature when the
        // method ends again.
        loader.annotationVisitor(ann, SourceElements.NONE, method.second as ArrayList<Any?>).visitEnd()
        method.visitEnd()
        assertEquals(1, members.memberAnnotations[MemberSignature("f(I)V")]!!.size)
    }

    @Test fun classDataIsFoundByResolvedId() {
        val names = NameResolver(listOf("p/A", "p/B"))
        val a = ClassProto(0)
        // The package holds A and B at name indexes 0 and 1, and only A has a source.
        val finder = CameraZoomController(PackageProto(listOf(a, ClassProto(1))), names, MetadataVersion(2, 1, 0), ClassSourceProvider(mapOf(ClassId("p", "A") to BinarySource("A.class"))))
        assertEquals(ClassData(names, a, MetadataVersion(2, 1, 0), BinarySource("A.class")), finder.findClassData(ClassId("p", "A")))
        // An id missing from the package gives null.
        assertNull(finder.findClassData(ClassId("p", "C")))
    }

    @Test fun enumEntriesAreLookedUpByName() {
        // Index 0 names the class, and indexes 1 and 2 name the entries.
        val names = NameResolver(listOf("p/Color", "RED", "GREEN"))
        val proto = ClassProto(0, listOf(EnumEntryProto(1), EnumEntryProto(2)))
        val color = DeserializedClass(proto, DeserializationContext(DeserializationContext.Components(StorageManager()), names), null)
        val entries = CameraZoomController(color)
        // second looks up entries by name, and third lists them all.
        val red = (entries.second as MemoizedFunction).invoke(Name("RED")) as ClassDescriptor
        assertEquals(ClassId("p", "Color.RED"), red.classId)
        assertSame(color, red.container)
        // An unknown entry name gives null.
        assertNull((entries.second as MemoizedFunction).invoke(Name("BLUE")))
        val all = (entries.third as StoredValue).invoke() as List<*>
        assertEquals(listOf("RED", "GREEN"), all.map { (it as ClassDescriptor).name.asString() })
        // The list holds the same instance as the lookup, so entries are built once.
        assertSame(red, all[0])
    }

    @Test fun requestedClassesAreMadeOnceInOuterAndPackage() {
        val inner = lookup.requestClass(ClassId("a/b", "Outer.Inner"), listOf(0, 1))
        // The same id with the same list gives the same instance.
        assertSame(inner, lookup.requestClass(ClassId("a/b", "Outer.Inner"), listOf(0, 1)))
        val outer = inner.container as ClassDescriptor
        // Building the inner class also creates its outer class, which a later request returns.
        assertSame(outer, lookup.requestClass(ClassId("a/b", "Outer"), listOf(1)))
        assertEquals("a/b", outer.container!!.name.asString())
        assertSame(module, outer.container!!.container)
    }

    @Test fun containsWalksTheParentChain() {
        val root = Descriptor(Name("root"), null)
        val child = Descriptor(Name("child"), root)
        // Each link wraps a descriptor together with its parent link.
        val chain = CameraZoomController(CameraZoomController(null, root, null, null, 0), child, null, null, 0)
        assertTrue(chain.contains(root))
        assertTrue(chain.contains(child))
        // Only descriptors on the chain count.
        assertFalse(chain.contains(Descriptor(Name("other"), null)))
    }

    @Test fun dataStoreStartsOnceAndRetriesAfterFailure() = runBlocking {
        // The file is removed, so the store starts with no data.
        val file = File.createTempFile("store", "").apply { delete() }
        val store = DataStoreCore(file)
        val runs = AtomicInteger()
        // The first run fails; later runs turn missing data into "" + "migrated".
        val task = { data: String? -> if (runs.incrementAndGet() == 1) error("first run fails") else (data ?: "") + "migrated" }
        val start = CameraZoomController(store, listOf(task))
        // The first failure reaches the caller instead of being kept.
        assertEquals("first run fails", runCatching { start.runIfNeeded() }.exceptionOrNull()!!.message)
        List(8) { launch(Dispatchers.Default) { start.runIfNeeded() } }.joinAll()
        // Eight concurrent callers after the failure add exactly one more run.
        assertEquals(2, runs.get())
        assertEquals("migrated", file.readText())
        assertEquals("migrated", store.cache.current!!.data)
        file.writeText("kept")
        val plain = DataStoreCore(file)
        // With no tasks, the existing file content is loaded unchanged.
        CameraZoomController(plain, emptyList<Any>()).runIfNeeded()
        assertEquals("kept", plain.cache.current!!.data)
    }

    @Test fun resultsAndLogsGoToTheirSlots() {
        val holder = CameraZoomController(12)
        holder.success("done")
        // An error stores the code "sqlite_error" next to its message and details.
        holder.error("disk full", hashMapOf("code" to 13))
        assertEquals(listOf("done", "sqlite_error", "disk full", hashMapOf("code" to 13)), listOf(holder.first, holder.second, holder.third, holder.fourth))
        val context = RuntimeEnvironment.getApplication()
        // With 12, the library resolves to the platform name for "flutter" in the app's lib
        // directory.
        assertEquals(File(context.getDir("lib", 0), System.mapLibraryName("flutter")), holder.getLibraryFile(context))
        // A holder made with 0 cannot resolve the file and throws.
        assertThrows(NullPointerException::class.java) { CameraZoomController(0).getLibraryFile(context) }
        holder.fourth = null
        // With fourth null, nothing is logged.
        holder.log("%d frames", 3)
        holder.fourth = Logger()
        holder.log("%.1f ms", 2.5)
        // Only the second call logs, formatting 2.5 with "%.1f" as "2.5 ms" under the tag
        // "flutter".
        assertEquals(listOf("2.5 ms"), ShadowLog.getLogsForTag("flutter").map { it.msg })
    }
}
