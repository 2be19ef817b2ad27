package inference

import model.PartialResult

import kotlinx.coroutines.flow.MutableSharedFlow

/** The partial results of one generation as the model gives them; late collectors get all of them. */
class ResponseStream {
    val partialResults = MutableSharedFlow<PartialResult>(replay = Int.MAX_VALUE)
}
