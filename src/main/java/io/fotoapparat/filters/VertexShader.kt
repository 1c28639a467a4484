/*
 * Holds the one vertex shader, which passes aPosition through and writes the xy of uTextureMatrix
 * times aTextureCoordinate into vTextureCoord, the varying every FragmentShader string reads.
 */
package io.fotoapparat.filters

object VertexShader {

    val DEFAULT = """
        uniform mat4 uTextureMatrix;
        attribute vec4 aTextureCoordinate;
        attribute vec4 aPosition;
        varying vec2 vTextureCoord;

        void main()
        {
            vTextureCoord = (uTextureMatrix * aTextureCoordinate).xy;
            gl_Position = aPosition;
        }
    """.trimIndent()
}
