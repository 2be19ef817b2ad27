package app.camera

import effects.ProcessorOutput

/** Tells the close listener of [output] that the output was asked to close. */
class OutputCloseEvent(val output: ProcessorOutput)
