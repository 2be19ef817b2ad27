package tasks

import effects.FrameProcessor
import effects.ProcessorOutput
import functions.ResultConsumer

/**
 * A deferred reaction to an event; [kind] 1 (the one built) takes an output (arg) that asked to
 * close off its FrameProcessor (target) and the renderer, on the GL thread.
 */
class DispatchTask(val kind: Int, val target: Any?, val arg: Any?) : ResultConsumer {
    override fun accept(value: Any?) {
        val processor = target as FrameProcessor
        val surface = processor.outputSurfaces.remove(arg as ProcessorOutput) ?: return
        val renderer = processor.renderer
        renderer.checkInitialized(true)
        renderer.checkGlThread()
        renderer.outputSurfaceMap.remove(surface)
    }
}
