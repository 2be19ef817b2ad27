// Stand-in for the generated-code annotation (in no published protobuf-javalite): ties a field to
// its bit (mask) in the presence-bits field with the given id.
package com.google.protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface ProtoPresenceCheckedField {
    int mask();

    int presenceBitsId();
}
