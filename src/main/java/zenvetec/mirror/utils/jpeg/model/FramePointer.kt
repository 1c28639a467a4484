/*
 * A frame entry that records only its size.
 */
package zenvetec.mirror.utils.jpeg.model

data class FramePointer(val size: Int)
