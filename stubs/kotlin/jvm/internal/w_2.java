// Stand-in for Kotlin's shrunk reflection factory (w_2): without full reflection a reference is its own
// reflected function (d) or property (f).
package kotlin.jvm.internal;

import common.FunctionRef;
import common.PropertyRef;

public class w_2 {
    public FunctionRef d(l_2 function) {
        return function;
    }

    public PropertyRef f(p_2 property) {
        return property;
    }
}
