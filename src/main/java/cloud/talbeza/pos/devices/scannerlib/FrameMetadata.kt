package cloud.talbeza.pos.devices.scannerlib

/**
 * Size and rotation (degrees) of a camera frame given as raw bytes.
 */
class FrameMetadata(val width: Int, val height: Int, val rotation: Int)
