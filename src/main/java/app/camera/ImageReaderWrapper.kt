package app.camera

/** A reader handed to an observer in place of the image event it raised. */
class ImageReaderWrapper
