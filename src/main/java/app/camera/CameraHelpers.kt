/*
 * Gives CoreUtils a second name; both refer to one object.
 */
package app.camera

typealias CameraHelpers = CoreUtils
