package constraints

import kotlinx.coroutines.channels.ProducerScope

import states.ConstraintState

/** Sends the state of [controller]'s constraint into the flow that [scope] produces. */
class ConstraintListener(val controller: ConstraintController, val scope: ProducerScope<ConstraintState>)
