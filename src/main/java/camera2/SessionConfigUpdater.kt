/*
 * Gives ControlSession, which numbers session config updates, a second name.
 */
package camera2

typealias SessionConfigUpdater = ControlSession
