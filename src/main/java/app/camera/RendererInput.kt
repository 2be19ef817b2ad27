package app.camera

/** What a renderer is set up with; one renderer takes one. */
class RendererInput
