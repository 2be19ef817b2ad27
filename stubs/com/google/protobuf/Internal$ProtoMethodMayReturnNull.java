// Stand-in for the generated-code annotation (in no published protobuf-javalite), under the binary
// name the generated files import: the method may return null (parseDelimitedFrom, forNumber).
package com.google.protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface Internal$ProtoMethodMayReturnNull {
}
