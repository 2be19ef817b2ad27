/*
 * One class plays several unrelated roles. The constructor that is called picks the role, records
 * it in kind, and fills the four untyped slots that later methods read back through unchecked
 * casts. As a zoom helper, it turns a ratio into a centred crop rectangle and adds that rectangle
 * to capture requests. When a capture result shows the same crop region, it completes the waiting
 * Completer. As annotation visitors, instances gather argument values into lists, and visitEnd
 * hands each list to a collector, a member-annotation map or a parent instance. Other constructors
 * make it a package class-data finder, a memoized class lookup, or a once-only data store
 * initializer. Most methods expect one role's slot layout and can throw ClassCastException on
 * another.
 */
package app.camera2

import android.content.Context
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.util.SparseArray
import annotated.AnnotationDescriptor
import annotationloader.BinaryAnnotationLoader
import binaryclass.AnnotationArgumentVisitor
import binaryclass.AnnotationArrayArgumentVisitor
import binaryclass.MemberSignature
import common.AnnotationMemberVisitor
import common.CameraOperationCanceledException
import common.CaptureOptionsBuilder
import common.JavaTypeResolver
import compat.CharacteristicsCompat
import constants.AnnotationValue
import constants.ClassLiteral
import constants.ClassLiteralValue
import constants.EnumValue
import constants.NormalClassValue
import constants.TypedArrayValue
import containers.LongSparseMap
import containers.SmallArrayMap
import datastore.DataStoreCore
import datastore.InitDataTask
import datastore.StoreState
import descriptors.ClassDescriptor
import descriptors.ClassRequest
import descriptors.Descriptor
import descriptors.ModuleDescriptor
import descriptors.ModuleLookup
import descriptors.SourceElements
import descriptorutil.AnnotationParameters
import deserialization.ClassData
import deserialization.ClassDataFinder
import deserialized.DeserializedClass
import enumentries.LazyComputation
import futures.Completer
import io.flutter.embedding.engine.FlutterJNI
import java.io.File
import java.io.Serializable
import java.util.Locale
import javaresolve.JavaResolverComponents
import javaresolve.TypeParameterResolver
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import lazyscopes.MemoizedLookup
import lookup.ClassSourceProvider
import metadata.MetadataVersion
import model.ClassProto
import model.LibrarySupport
import model.PackageProto
import names.ClassId
import names.Name
import naming.NameResolver
import protonames.NameResolverUtil
import results.OperationResult
import runtime.LazyHolder
import sources.BinarySource
import storage.MemoizedFunction
import storage.StorageManager
import storage.StoredValue
import util.CollectionUtil
import visitors.AnnotationArgumentsCollector

/**
 * Multi-purpose holder whose role is selected by [kind]; the four slots
 * [first], [second], [third] and [fourth] keep the state of that role.
 */
@Suppress("UNCHECKED_CAST")
class CameraZoomController :
    ZoomImpl,
    AnnotationArgumentVisitor,
    AnnotationArrayArgumentVisitor,
    ClassDataFinder,
    OperationResult {
    /**
     * Set by every constructor, either fixed or taken from the caller. Only visitEnd reads it: 2
     * and 3 take their own branches, and every other value is handled as an array-argument
     * collector.
     */
    @JvmField
    var kind: Int = 0

    /**
     * For zoom, this slot holds the camera characteristics. For array collection it holds the
     * element list, for initialization the Mutex, and after success it holds the result.
     */
    @JvmField
    var first: Any? = null

    /**
     * For zoom, this is the crop rectangle sent with each request, or null when zoom is reset. In
     * the data-store role it is the CompletableDeferred, and after error it is the fixed error
     * code.
     */
    @JvmField
    var second: Any? = null

    /**
     * For zoom, this is the Completer still waiting for its crop region to take effect. It is null
     * when nothing is pending.
     */
    @JvmField
    var third: Any? = null

    /**
     * For zoom, this is the rectangle a capture result must report before the Completer in third
     * is completed.
     */
    @JvmField
    var fourth: Any? = null

    /**
     * Stores the five values as given, with no check that they match the slot layout of the chosen
     * kind.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * The value is converted through the loader in second, with the argument name in third. The
     * result is appended to the list in first, which visitEnd later turns into the array argument.
     */
    override fun visit(value: Any?) {
        (first as ArrayList<Any?>).add(
            BinaryAnnotationLoader.createConstant(second as BinaryAnnotationLoader, third as Name?, value),
        )
    }

    /**
     * Only a result whose request used exactly the rectangle recorded by setZoomRatio completes
     * the zoom. Results from requests sent before the change leave the Completer waiting.
     */
    override fun onCaptureResult(result: TotalCaptureResult) {
        if (third != null) {
            val request = result.request
            val cropRegion = request?.get(CaptureRequest.SCALER_CROP_REGION)
            val pendingRegion = fourth as Rect?
            if (pendingRegion != null && pendingRegion == cropRegion) {
                (third as Completer).set(null)
                // Both slots are cleared, so later results carrying the same region do not
                // complete the Completer again.
                third = null
                fourth = null
            }
        }
    }

    /**
     * Runs for each request being built. Before any zoom and after resetZoom, second is null and
     * no crop option is added.
     */
    override fun addRequestOption(builder: CaptureOptionsBuilder) {
        val cropRegion = second as Rect?
        if (cropRegion != null) {
            builder.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, cropRegion)
        }
    }

    override fun visitClassLiteral(value: ClassLiteral) {
        (first as ArrayList<Any?>).add(ClassLiteralValue(NormalClassValue(value)))
    }

    /**
     * Only first is written, so success leaves whatever error stored in second to fourth.
     */
    override fun success(result: Serializable?) {
        first = result
    }

    /**
     * Handles an annotation nested in an array. The loader fills a fresh list, and the kind-3
     * wrapper returned here later appends that annotation to this instance's element list.
     */
    override fun visitAnnotation(classId: ClassId): AnnotationArgumentVisitor? {
        val values = ArrayList<Any?>()
        val source = SourceElements.NONE
        val visitor = (second as BinaryAnnotationLoader).annotationVisitor(classId, source, values)
        return CameraZoomController(visitor, this, values)
    }

    /**
     * The value is clamped below at 1: a missing value or 0.5 gives 1.0, while 4.0 stays 4.0.
     */
    override fun getMaxZoom(): Float {
        val maxZoom = (first as CharacteristicsCompat).get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM) as Float?
        if (maxZoom == null) {
            return 1.0f
        }
        if (maxZoom < 1.0f) {
            return 1.0f
        }
        return maxZoom
    }

    /**
     * The crop in setZoomRatio can only shrink the frame, so 1 means no crop.
     */
    override fun getMinZoom(): Float {
        return 1.0f
    }

    /**
     * Builds a crop of size 1/ratio centred in the active array. For example, a 4000x3000 array at
     * ratio 2 gives a 2000x1500 crop with left 1000 and top 750, so Rect(1000, 750, 3000, 2250).
     */
    override fun setZoomRatio(zoomRatio: Float, completer: Completer?) {
        val sensorRect = (first as CharacteristicsCompat).get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE) as Rect?
        val rect = sensorRect!!
        // A ratio below 1 gives a crop larger than the array and a negative left and top. Callers
        // keep the ratio between getMinZoom and getMaxZoom.
        val cropWidth = rect.width() / zoomRatio
        val cropHeight = rect.height() / zoomRatio
        val left = (rect.width() - cropWidth) / 2.0f
        val top = (rect.height() - cropHeight) / 2.0f
        // Converting float to int truncates toward zero, so edges can move by up to one pixel.
        second = Rect(left.toInt(), top.toInt(), (left + cropWidth).toInt(), (top + cropHeight).toInt())
        // A zoom still waiting is failed with a cancellation before the new Completer replaces it,
        // so no caller is left hanging.
        val pending = third as Completer?
        pending?.setException(CameraOperationCanceledException("There is a new zoomRatio being set"))
        // Records the region the next matching capture result must report.
        fourth = second
        third = completer
    }

    /**
     * Every error is stored under the same code. The message and details go into the next two
     * slots.
     */
    override fun error(message: String?, details: HashMap<*, *>?) {
        second = "sqlite_error"
        third = message
        fourth = details
    }

    /**
     * Clears both the crop and the awaited region, so the next requests carry no crop option.
     */
    override fun resetZoom() {
        fourth = null
        second = null
        val pending = third as Completer?
        if (pending != null) {
            pending.setException(CameraOperationCanceledException("Camera is not active."))
            third = null
        }
    }

    /**
     * If initialization tasks remain, the state comes from an InitDataTask run under the store
     * coordinator's lock. Otherwise the state is read directly. Either way the result is offered
     * to the cache with tryUpdate.
     */
    suspend fun runInitialization() {
        val store = fourth as DataStoreCore
        // This is the mutable copy made by the data-store constructor. It may be null or empty.
        val initTasks = third as List<*>?
        val state: StoreState = if (initTasks != null && !initTasks.isEmpty()) {
            store.coordinator().runLocked(InitDataTask(store, this, null)) as StoreState
        } else {
            DataStoreCore.readState(store, false) as StoreState
        }
        store.cache.tryUpdate(state)
    }

    override fun visitEnd() {
        when (this.kind) {
            // Member annotations are stored only when the list is non-empty, so members without
            // annotations get no map entry.
            2 -> {
                val annotations = this.second as ArrayList<Any?>
                if (!annotations.isEmpty()) {
                    (this.third as AnnotationMemberVisitor).memberAnnotations
                        .put(this.first as MemberSignature, annotations)
                }
            }
            // The nested collector is finished first, so it fills the values list. single() then
            // throws unless exactly one annotation came out, and that annotation is appended to
            // the parent instance's element list.
            3 -> {
                (this.second as AnnotationArgumentsCollector).visitEnd()
                ((this.third as CameraZoomController).first as ArrayList<Any?>)
                    .add(AnnotationValue((fourth as ArrayList<*>).single() as AnnotationDescriptor))
            }
            else -> {
                // The array-argument case. Nothing is recorded when the argument has no name.
                val elements = this.first as ArrayList<Any?>
                val collector = fourth as AnnotationArgumentsCollector
                val name = this.third as Name?
                if (name != null) {
                    // The name is matched against the annotation class's parameters. When a match
                    // exists, the compacted elements are stored under that name as an array typed
                    // by the parameter.
                    val parameter = AnnotationParameters.findValueParameter(name, collector.annotationClass)
                    if (parameter != null) {
                        val arguments = collector.arguments
                        val values = CollectionUtil.compact(elements)
                        val type = parameter.type
                        arguments.put(name, TypedArrayValue(values, type))
                    } else if (collector.loader.isImplicitRepeatableContainer(collector.annotationClassId) &&
                        name.asString() == "value"
                    ) {
                        // With no matching parameter, an implicit repeatable container's "value"
                        // array is unpacked instead. Each contained annotation joins the
                        // collector's results directly, and elements that are not annotation
                        // values are dropped.
                        val annotationValues = elements.filterIsInstance<AnnotationValue>()
                        val result = collector.result
                        for (annotationValue in annotationValues) {
                            result.add(annotationValue.value as AnnotationDescriptor)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for classes not in this package. The data carries the source that the class
     * source gives for the class.
     */
    override fun findClassData(classId: ClassId): ClassData? {
        // Classes are looked up in the map the package constructor keyed by ClassId.
        val classProto = (fourth as LinkedHashMap<*, *>)[classId] as ClassProto? ?: return null
        // The source provider is asked only for ids already found in the map.
        val source = (third as ClassSourceProvider).invoke(classId)
        val nameResolver = this.first as NameResolver
        val metadataVersion = this.second as MetadataVersion
        return ClassData(nameResolver, classProto, metadataVersion, source)
    }

    /**
     * In the nested-annotation role, first is the same collector as second, so named arguments
     * pass straight to it.
     */
    override fun visitAnnotation(classId: ClassId, name: Name?): AnnotationArgumentVisitor? {
        return (first as AnnotationArgumentsCollector).visitAnnotation(classId, name)
    }

    override fun visitClassLiteral(name: Name?, value: ClassLiteral) {
        (first as AnnotationArgumentsCollector).visitClassLiteral(name, value)
    }

    override fun visitEnum(name: Name?, enumClassId: ClassId, enumEntryName: Name) {
        (first as AnnotationArgumentsCollector).visitEnum(name, enumClassId, enumEntryName)
    }

    /**
     * An unnamed enum element of an array is appended as-is to the element list.
     */
    override fun visitEnum(enumClassId: ClassId, enumEntryName: Name) {
        (first as ArrayList<Any?>).add(EnumValue(enumClassId, enumEntryName))
    }

    override fun visitArray(name: Name?): AnnotationArrayArgumentVisitor? {
        return (first as AnnotationArgumentsCollector).visitArray(name)
    }

    override fun visit(name: Name?, value: Any?) {
        (first as AnnotationArgumentsCollector).visit(name, value)
    }

    /**
     * The memoized function in fourth is the one the module constructor built from
     * ModuleLookup(this, 1). It receives the class id and parameters packed into one request.
     */
    fun requestClass(classId: ClassId, parameters: List<*>): ClassDescriptor {
        val request = ClassRequest(classId, parameters)
        return (fourth as MemoizedFunction).invoke(request) as ClassDescriptor
    }

    fun getLibraryFile(context: Context): File {
        // the library loader has to be set before the file name is mapped
        second!!
        // On Android this maps "flutter" to a file name such as libflutter.so.
        val libraryName = System.mapLibraryName("flutter")
        // getDir creates the private "lib" directory if it is missing. The returned file itself
        // may not exist.
        return File(context.getDir("lib", Context.MODE_PRIVATE), libraryName)
    }

    /**
     * Walks up the parent chain held in first. The result is true if this instance's or any
     * ancestor's second equals the descriptor, so the recursion is as deep as the chain.
     */
    fun contains(descriptor: Descriptor): Boolean {
        if (second != descriptor) {
            val parent = this.first as CameraZoomController?
            if (parent == null || !parent.contains(descriptor)) {
                return false
            }
        }
        return true
    }

    fun log(format: String, vararg args: Any?) {
        // Locale.US keeps number formatting independent of the device locale. The message is
        // formatted even when fourth is null and it is then discarded.
        val message = String.format(Locale.US, format, *args)
        if (fourth != null) {
            FlutterJNI.a(message)
        }
    }

    /**
     * Uses a double check. The lock-free test skips the mutex once the deferred is complete, and
     * the second test under the lock lets only one concurrent caller run initialization.
     */
    suspend fun runIfNeeded() {
        val completed = this.second as CompletableDeferred<Unit>
        if (completed.isCompleted) {
            return
        }
        val mutex = this.first as Mutex
        mutex.withLock {
            if (completed.isCompleted) {
                // This returns from runIfNeeded, and withLock still releases the mutex.
                return
            }
            runInitialization()
            // The deferred is completed only after runInitialization returns. If initialization
            // throws, the deferred stays open and the next call tries again.
            completed.complete(Unit)
        }
    }

    fun visitParameterAnnotation(index: Int, classId: ClassId, source: BinarySource): AnnotationArgumentsCollector {
        val signature = this.first as MemberSignature
        // Parameter annotations are keyed by the member signature plus "@" and the index, so
        // signature "m" with index 2 gives "m@2".
        val parameterSignature = MemberSignature(signature.signature + "@" + index)
        val memberVisitor = fourth as AnnotationMemberVisitor
        var annotations = memberVisitor.memberAnnotations[parameterSignature]
        // An existing list is reused, so annotations from repeated visits of the same parameter
        // accumulate.
        if (annotations == null) {
            annotations = ArrayList()
            memberVisitor.memberAnnotations.put(parameterSignature, annotations)
        }
        return memberVisitor.loader.parameterAnnotationVisitor(classId, source, annotations)
    }

    constructor(storageManager: StorageManager, module: ModuleDescriptor) {
        kind = 10
        this.first = storageManager
        this.second = module
        // Both lookups receive this before the constructor finishes. They must not run until
        // fourth is assigned.
        third = storageManager.createMemoizedFunction(ModuleLookup(this, 0))
        fourth = storageManager.createMemoizedFunction(ModuleLookup(this, 1))
    }

    constructor(
        packageProto: PackageProto,
        nameResolver: NameResolver,
        metadataVersion: MetadataVersion,
        classSource: ClassSourceProvider,
    ) {
        kind = 6
        this.first = nameResolver
        this.second = metadataVersion
        this.third = classSource
        val classProtos = packageProto.classList
        // first is assigned just above and is read inside the lambda, so that order is required.
        // If two classes map to the same ClassId, associateBy keeps the last one.
        fourth = classProtos.associateBy { NameResolverUtil.classIdOf(this.first as NameResolver, it.fqName) }
    }

    constructor(kind: Int) {
        this.kind = kind
        // Only kinds 5 and 12 fill slots here. Any other kind leaves all four slots null.
        when (kind) {
            5 -> {
                first = SmallArrayMap(0)
                second = SparseArray<Any?>()
                third = LongSparseMap()
                fourth = SmallArrayMap(0)
            }
            12 -> {
                val loader = LibrarySupport(20)
                val installer = LibrarySupport(19)
                first = HashSet<Any?>()
                second = loader
                third = installer
            }
        }
    }

    constructor(characteristics: CharacteristicsCompat) {
        kind = 11
        // The zoom role starts with no crop and no pending Completer.
        second = null
        fourth = null
        this.first = characteristics
    }

    constructor(memberVisitor: AnnotationMemberVisitor, signature: MemberSignature) {
        kind = 2
        // The same visitor sits in both slots: visitEnd reads third, while
        // visitParameterAnnotation reads fourth.
        fourth = memberVisitor
        third = memberVisitor
        this.first = signature
        second = ArrayList<Any?>()
    }

    constructor(
        components: JavaResolverComponents,
        typeParameterResolver: TypeParameterResolver,
        qualifierDefaults: LazyHolder,
    ) {
        kind = 1
        this.first = components
        this.second = typeParameterResolver
        this.third = qualifierDefaults
        // The type resolver is given this instance, so it can refer back to the components and the
        // other resolvers.
        fourth = JavaTypeResolver(this, typeParameterResolver)
    }

    constructor(loader: BinaryAnnotationLoader, name: Name?, collector: AnnotationArgumentsCollector) {
        kind = 4
        this.second = loader
        this.third = name
        fourth = collector
        first = ArrayList<Any?>()
    }

    /**
     * first and second share the collector. Named visits are forwarded through first, and visitEnd
     * finishes it through second.
     */
    constructor(visitor: AnnotationArgumentsCollector, parent: CameraZoomController, values: ArrayList<Any?>) {
        kind = 3
        this.second = visitor
        this.third = parent
        fourth = values
        first = visitor
    }

    constructor(classDescriptor: DeserializedClass) {
        this.kind = 8
        fourth = classDescriptor
        val enumEntries = classDescriptor.classProto.enumEntryList
        // Enum entries are indexed by their resolved name. If two entries share a name, the last
        // one wins.
        first = enumEntries.associateBy { NameResolverUtil.nameOf(classDescriptor.context.nameResolver, it.name) }
        second = classDescriptor.context.components.storageManager.createNullableMemoizedFunction(MemoizedLookup(7, this, classDescriptor))
        val storageManager = classDescriptor.context.components.storageManager
        val computation = LazyComputation(this, 10)
        third = StoredValue(storageManager, computation, 0)
    }

    constructor(store: DataStoreCore, initTasks: List<*>) {
        kind = 7
        fourth = store
        first = Mutex()
        second = CompletableDeferred<Unit>()
        // The tasks are copied, so later changes to the caller's list do not affect
        // runInitialization.
        third = initTasks.toMutableList()
    }
}
