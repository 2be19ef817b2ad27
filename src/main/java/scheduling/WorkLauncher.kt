/*
 * Passes stop requests with their reason to the processor, ignoring null tokens.
 */
package scheduling

import core.RunToken
import core.WorkProcessor

/** Stops works on a processor. */
class WorkLauncher(private val processor: WorkProcessor) {
    fun stopWork(token: RunToken?, reason: Int) {
        if (token != null) processor.stopWork(token, reason)
    }
}
