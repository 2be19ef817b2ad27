package deserialization

import metadata.MetadataVersion
import model.ClassProto
import naming.NameResolver
import sources.BinarySource

/** What it takes to read a class: its proto, the names it refers to, its metadata version and source. */
data class ClassData(
    val nameResolver: NameResolver,
    val classProto: ClassProto,
    val metadataVersion: MetadataVersion,
    val source: BinarySource,
)
