// Stand-in for the generated-code annotation (in no published protobuf-javalite): marks the int
// field that holds presence bits, with its id.
package com.google.protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface ProtoPresenceBits {
    int id();
}
