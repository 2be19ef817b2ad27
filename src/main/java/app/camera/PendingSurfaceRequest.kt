/*
 * Gives SurfaceRequest the second name PendingSurfaceRequest; both are one type.
 */
package app.camera

typealias PendingSurfaceRequest = SurfaceRequest
