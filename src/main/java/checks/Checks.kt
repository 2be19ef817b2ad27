/*
 * Makes core.Checks, with its checkState helper, reachable as checks.Checks too.
 */
package checks

typealias Checks = core.Checks
