package results

import java.io.Serializable

/** Receives the outcome of an operation: a result, or an error with its details. */
interface OperationResult {
    fun success(result: Serializable?)

    fun error(message: String?, details: HashMap<*, *>?)
}
