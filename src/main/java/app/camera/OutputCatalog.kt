package app.camera

import processing.OutputMap

/** Holds a node's outputs; null until the node has made them. */
class OutputCatalog(var outputs: OutputMap? = null)
