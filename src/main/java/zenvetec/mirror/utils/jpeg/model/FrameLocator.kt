/*
 * Holds an id and a list of frame pointers; toString and getFrameLocator turn it into JSON and
 * back with Gson.
 */
package zenvetec.mirror.utils.jpeg.model

import com.google.gson.Gson

data class FrameLocator(val id: Long, val framePointers: List<FramePointer> = emptyList()) {

    override fun toString(): String {
        return Gson().toJson(this)
    }

    companion object {
        fun getFrameLocator(text: String): FrameLocator {
            return Gson().fromJson(text, FrameLocator::class.java)
        }
    }
}
