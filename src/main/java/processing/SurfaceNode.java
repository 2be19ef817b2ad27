package processing;

/** The processing node a SurfaceRequest is made for. */
public class SurfaceNode {
}
