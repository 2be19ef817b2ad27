// Stand-in for MediaPipe's PacketListCallback (AAR-only): told the output packets of one graph run.
package com.google.mediapipe.framework;

import java.util.List;

public interface PacketListCallback {
    void process(List<?> packets);
}
