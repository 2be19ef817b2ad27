package logging

/** Turns on a holder's log lines; they go to the Flutter engine's log. */
class Logger
