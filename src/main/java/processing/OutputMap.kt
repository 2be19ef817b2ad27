package processing

/** The outputs of a processing node, by their configuration. */
class OutputMap : LinkedHashMap<OutputConfig, OutputSurface>()
