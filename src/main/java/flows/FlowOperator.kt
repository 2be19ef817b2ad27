package flows

/** A flow operator, by its [kind]. */
class FlowOperator(val kind: Int)
