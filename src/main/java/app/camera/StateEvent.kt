package app.camera

/** A state event of an observable, handed to its observers (L_2) on their executors. */
class StateEvent
