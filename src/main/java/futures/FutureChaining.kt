/*
 * Another name for FutureUtils; both refer to the same object.
 */
package futures

typealias FutureChaining = FutureUtils
