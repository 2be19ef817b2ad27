// Stand-in for the generated-code annotation (in no published protobuf-javalite), under the binary
// name the generated files import: the type's values and parameters are non-null by default.
package com.google.protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface Internal$ProtoNonnullApi {
}
