// Stand-in for the generated-code annotation (in no published protobuf-javalite): marks a message
// field; the runtime reads fields through the message-info string, not this.
package com.google.protobuf;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
public @interface ProtoField {
    boolean isRequired() default false;
}
