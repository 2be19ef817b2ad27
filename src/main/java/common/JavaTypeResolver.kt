package common

import app.camera2.CameraZoomController
import javaresolve.TypeParameterResolver

/** Resolves Java types in the context of a kind 1 CameraZoomController, type parameters through [typeParameterResolver]. */
class JavaTypeResolver(context: CameraZoomController, typeParameterResolver: TypeParameterResolver)
