/*
 * Lets this package refer to concurrent.FutureCompleter as Completer.
 */
package futures

typealias Completer = concurrent.FutureCompleter
