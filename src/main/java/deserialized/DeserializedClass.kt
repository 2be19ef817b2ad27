package deserialized

import descriptors.ClassDescriptor
import descriptors.Descriptor
import model.ClassProto
import protonames.NameResolverUtil

/** A class read from its proto; its id is the proto's resolved fqName. */
class DeserializedClass(val classProto: ClassProto, val context: DeserializationContext, container: Descriptor?) :
    ClassDescriptor(NameResolverUtil.classIdOf(context.nameResolver, classProto.fqName), container)
