/*
 * Lets FutureCompleter, which settles its CompleterFuture, also be named Completer.
 */
package concurrent

typealias Completer = FutureCompleter
