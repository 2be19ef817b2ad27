/*
 * Makes adapter.FutureAdapter reachable from the common package under the same name.
 */
package common

typealias FutureAdapter = adapter.FutureAdapter
