package app.camera

/** A change of an observable's state, handed to its observers (L_2) on their executors. */
class StateChange
