package processing;

/** The processing node a SurfaceRequest serves; it is told when the surface must be made again. */
public class SurfaceNode {
}
