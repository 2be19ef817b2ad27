package processing

import app.camera.RendererInput

import concurrent.FutureCompleter

/** Render work for [processor]; kind 1 sets its renderer up with [input] and settles [completer]. */
class RenderTask(
    val processor: RenderProcessor,
    val kind: Int,
    val input: RendererInput,
    val completer: FutureCompleter
) : Runnable {
    override fun run() {
        try {
            check(processor.input == null) { "Renderer is already initialized" }
            processor.input = input
            completer.set(null)
        } catch (e: RuntimeException) {
            completer.setException(e)
        }
    }
}
