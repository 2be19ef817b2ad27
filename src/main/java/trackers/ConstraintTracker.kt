package trackers

/** The last known value of a tracked system condition. */
class ConstraintTracker(@Volatile var currentState: Any?)
