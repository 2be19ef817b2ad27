package camera2

/** A camera's use cases: the repeating one that keeps frames flowing, and which are attached. */
class CameraSession {
    @Volatile
    var repeatingUseCase: Any? = null
    val attachState = AttachState()

    /** The ids of the use cases attached to the camera. */
    class AttachState {
        val attached: MutableSet<String> = HashSet()

        fun isAttached(id: String): Boolean = id in attached
    }

    companion object {
        @JvmStatic
        fun useCaseId(useCase: Any): String = useCase.javaClass.name + useCase.hashCode()
    }
}
