/*
 * Draws an external OES texture onto a full-screen quad through a GLES 2.0 program whose fragment
 * shader is picked by an Effect. init stores the texture id and builds the vertex buffer, and
 * until then drawTexture does nothing. On each draw, applyEffect rebuilds the program only when
 * the requested effect differs, then refreshes the attribute and uniform locations that the draw
 * uses. createOESTextureObject makes a texture id suitable for init. All GLES20 calls here need a
 * current GL context on the calling thread.
 */
package io.fotoapparat.filters.camerapreview

import android.opengl.GLES11Ext
import android.opengl.GLES20

import io.fotoapparat.filters.Effect
import io.fotoapparat.filters.FragmentShader
import io.fotoapparat.filters.VertexShader

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer

class TextureDrawer {
    /**
     * Attribute and uniform locations for the current program, -1 until the first program is
     * built; attachAttributes looks all of them up again after every rebuild because each linked
     * program assigns its own.
     */
    private var aPositionLocation = -1
    private var aTextureCoordLocation = -1
    private var uTextureMatrixLocation = -1
    private var uTextureSamplerLocation = -1
    /**
     * Location of the thresh uniform, loaded from the shared threash value on every draw.
     */
    private var threas = -1
    /**
     * Texture id given to init, bound to the external OES target on texture unit 0 at each draw.
     */
    private var OESTextureId = -1
    /**
     * Interleaved vertex data; null until init, and drawTexture does nothing while it is null.
     */
    private var buffer: FloatBuffer? = null
    /**
     * Starts as UNSPECIFIED; a program is built on the first draw and whenever drawTexture asks for
     * a different effect.
     */
    var effect = Effect.UNSPECIFIED
        private set
    /**
     * Handle of the linked program, -1 while none has been built; linkProgram returns 0 after a
     * link failure, which applyEffect treats as built, so the same effect is not relinked.
     */
    var shaderProgram = -1

    /**
     * Compiles the default vertex shader and the given fragment source before deleting the
     * previous program, so if loadShader throws on a compile error the old program is left in
     * place.
     */
    private fun initProgram(fragmentSource: String) {
        val vertexShader = loadShader(
            GLES20.GL_VERTEX_SHADER,
            VertexShader.DEFAULT
        )

        val fragmentShader = loadShader(
            GLES20.GL_FRAGMENT_SHADER,
            fragmentSource
        )

        GLES20.glDeleteProgram(shaderProgram)
        shaderProgram = linkProgram(vertexShader, fragmentShader)
        // Deleting shaders that are still attached only flags them; GL frees them when the program
        // is deleted, so the linked program keeps working.
        GLES20.glDeleteShader(vertexShader)
        GLES20.glDeleteShader(fragmentShader)
        attachAttributes()
    }

    /**
     * A name the program does not use yields -1, and GL ignores glUniform calls at location -1, so
     * a fragment shader without thresh still draws.
     */
    private fun attachAttributes() {
        aPositionLocation = GLES20.glGetAttribLocation(shaderProgram, POSITION_ATTRIBUTE)
        aTextureCoordLocation = GLES20.glGetAttribLocation(shaderProgram, TEXTURE_COORD_ATTRIBUTE)
        uTextureMatrixLocation = GLES20.glGetUniformLocation(shaderProgram, TEXTURE_MATRIX_UNIFORM)
        uTextureSamplerLocation = GLES20.glGetUniformLocation(shaderProgram, TEXTURE_SAMPLER_UNIFORM)
        threas = GLES20.glGetUniformLocation(shaderProgram, THR_UNIFORM)
    }

    /**
     * Copies the 24 floats of vertexData into a 96-byte direct buffer in native byte order, the
     * form glVertexAttribPointer reads; position(0) rewinds it so reads start at the first vertex.
     */
    private fun createBuffer(): FloatBuffer {
        val buffer =
            ByteBuffer.allocateDirect(vertexData.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        buffer.put(vertexData, 0, vertexData.size).position(0)

        return buffer
    }

    /**
     * Rebuilds only when the effect changes or no program exists yet; effects are enum values, so
     * the identity check matches equality.
     */
    private fun applyEffect(effect: Effect) {
        if (effect === this.effect && shaderProgram != -1) {
            return
        }

        when (effect) {
            Effect.NORMAL -> initProgram(FragmentShader.NORMAL)
            Effect.CONTRAST -> initProgram(FragmentShader.CONTRAST)
            Effect.SATURATION -> initProgram(FragmentShader.SATURATION)
            Effect.VIBRANCE -> initProgram(FragmentShader.VIBRANCE)
            Effect.BRIGHT -> initProgram(FragmentShader.BRIGHT)
            Effect.LIGHT -> initProgram(FragmentShader.LIGHT)
            Effect.SEPIA -> initProgram(FragmentShader.SEPIA)
            Effect.BINARIZATION -> initProgram(FragmentShader.BINARIZATION)
            Effect.BLACK_WHITE -> initProgram(FragmentShader.BLACK_WHITE)
            Effect.MONOCHROME -> initProgram(FragmentShader.MONOCHROME)
            // UNSPECIFIED uses the NORMAL shader but is recorded as UNSPECIFIED, so a later NORMAL
            // request links the same shader again.
            Effect.UNSPECIFIED -> initProgram(FragmentShader.NORMAL)
            Effect.NEGATIVE -> initProgram(FragmentShader.NEGATIVE)
            Effect.PROTANOMALY -> initProgram(FragmentShader.PROTANOMALY)
            Effect.DEUTERANOPIA -> initProgram(FragmentShader.DEUTERANOPIA)
            Effect.DEUTERANOMALY -> initProgram(FragmentShader.DEUTERANOMALY)
            Effect.TRITANOPIA -> initProgram(FragmentShader.TRITANOPIA)
            Effect.TRIANOMALY -> initProgram(FragmentShader.TRIANOMALY)
            Effect.ACHROMATOPSIA -> initProgram(FragmentShader.ACHROMATOPSIA)
            Effect.ACHROMATOMALY -> initProgram(FragmentShader.ACHROMATOMALY)
            Effect.PROTANOPIA -> initProgram(FragmentShader.PROTANOPIA)

        }

        // Set only after initProgram returns, so a compile exception leaves the old effect
        // recorded and the next draw tries again.
        this.effect = effect
    }

    /**
     * Links the two shaders into a new program and makes it current; drawTexture never calls
     * glUseProgram itself, so it relies on this program staying current between draws. Throws if
     * no program object can be created and returns 0 after a failed link.
     */
    private fun linkProgram(verShader: Int, fragShader: Int): Int {
        // Create a program object and store the handle to it.
        val program = GLES20.glCreateProgram()
        if (program != 0) {
            // Bind the vertex shader to the program.
            GLES20.glAttachShader(program, verShader)
            // Bind the fragment shader to the program.
            GLES20.glAttachShader(program, fragShader)
            // Create OpenGL program executables.
            GLES20.glLinkProgram(program)

            val linkStatus = IntArray(1)
            GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0)

            // If the link failed, delete the program.
            if (linkStatus[0] != GLES20.GL_TRUE) {
                GLES20.glDeleteProgram(program)
                // The link error message is built but not reported.
                GLES20.glGetProgramInfoLog(program) + "Could not link program: "
                return 0
            }
            // Set OpenGLES to use this program.
            GLES20.glUseProgram(program)

        } else {
            // If the shader creation failed, throw an exception.
            throw RuntimeException("Create Program Failed!" + GLES20.glGetError())
        }

        return program
    }

    /**
     * Creates and compiles one shader of the given type; a compile failure deletes the shader and
     * throws with the info log and the full source, so callers only ever receive a compiled
     * handle.
     */
    private fun loadShader(type: Int, shaderSource: String): Int {
        // Create a vertex shader type (GLES20.GL_VERTEX_SHADER)
        // or a fragment shader type (GLES20.GL_FRAGMENT_SHADER)
        val shader = GLES20.glCreateShader(type)

        // If the shader was created...
        if (shader != 0) {
            // Pass in the shader source.
            GLES20.glShaderSource(shader, shaderSource)

            // Compile the shader.
            GLES20.glCompileShader(shader)

            // Get the compilation status.
            val compiled = IntArray(1)
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0)

            // If the compilation failed, delete the shader.
            if (compiled[0] == GLES20.GL_FALSE) {
                val log = GLES20.glGetShaderInfoLog(shader)
                GLES20.glDeleteShader(shader)
                throw RuntimeException("Could not compile program: " + log + " | " + shaderSource)
            }
        } else {
            // If the shader creation failed, throw an exception.
            throw RuntimeException("Create Shader Failed!" + GLES20.glGetError())
        }

        return shader
    }

    /**
     * Draws the two triangles with the bound texture, the given 4x4 texture transform and the
     * program for the effect; texture unit 0 is activated and the sampler set to 0 so the two
     * match.
     */
    fun drawTexture(transformMatrix: FloatArray, effect: Effect) {
        buffer?.let {
            applyEffect(effect)

            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, OESTextureId)
            GLES20.glUniform1i(uTextureSamplerLocation, 0)

            GLES20.glUniform1f (threas,threash)
            GLES20.glUniformMatrix4fv(uTextureMatrixLocation, 1, false, transformMatrix, 0)

            // glVertexAttribPointer starts reading at the buffer's current position, so rewinding
            // to 0 points aPosition at the X of the first vertex.
            it.position(0)

            GLES20.glEnableVertexAttribArray(aPositionLocation)
            GLES20.glVertexAttribPointer(
                aPositionLocation, POSITION_COMPONENT_COUNT, GLES20.GL_FLOAT,
                false, STRIDE, it
            )

            // Float offset 2 skips X and Y so the texture coordinate starts at S; the 16-byte
            // stride then steps both attributes one vertex at a time.
            it.position(POSITION_COMPONENT_COUNT)

            GLES20.glEnableVertexAttribArray(aTextureCoordLocation)
            GLES20.glVertexAttribPointer(
                aTextureCoordLocation, TEXTURE_COMPONENT_COUNT, GLES20.GL_FLOAT,
                false, STRIDE, it
            )

            // Six vertices are the two triangles of vertexData, 24 floats at 4 per vertex.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, 6)
        }
    }

    /**
     * Must run before drawTexture has any effect; calling it again replaces the texture id and
     * rebuilds the same buffer.
     */
    fun init(textureId: Int) {
        OESTextureId = textureId
        buffer = createBuffer()
    }

    companion object {
        private const val POSITION_ATTRIBUTE = "aPosition"
        private const val TEXTURE_COORD_ATTRIBUTE = "aTextureCoordinate"
        private const val TEXTURE_MATRIX_UNIFORM = "uTextureMatrix"
        private const val TEXTURE_SAMPLER_UNIFORM = "uTextureSampler"
        private const val THR_UNIFORM = "thresh"
        /**
         * Shared by all instances, so a change reaches every drawer's next draw through the thresh
         * uniform.
         */
        var threash:Float = 0.5f

        /**
         * Generates one texture name, binds it to the external OES target to set nearest
         * minification, linear magnification and edge clamping on both axes, then unbinds it and
         * returns the id. External OES textures accept only clamp-to-edge wrapping and nearest or
         * linear minification.
         */
        fun createOESTextureObject(): Int {
            val textures = IntArray(1)
            GLES20.glGenTextures(1, textures, 0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textures[0])
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MIN_FILTER,
                GLES20.GL_NEAREST.toFloat()
            )
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_MAG_FILTER,
                GLES20.GL_LINEAR.toFloat()
            )
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_S,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLES20.glTexParameterf(
                GLES11Ext.GL_TEXTURE_EXTERNAL_OES,
                GLES20.GL_TEXTURE_WRAP_T,
                GLES20.GL_CLAMP_TO_EDGE.toFloat()
            )
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, 0)

            return textures[0]
        }


        /**
         * Six vertices of X, Y, S, T forming two triangles, (1,1),(-1,1),(-1,-1) and
         * (1,1),(-1,-1),(1,-1), that cover clip space from -1 to 1 while S and T run from 0 to 1.
         */
        private val vertexData = floatArrayOf(
            /* X     Y     S    T   */
            1.0f,
            1.0f,
            1.0f,
            1.0f,
            -1.0f,
            1.0f,
            0.0f,
            1.0f,
            -1.0f,
            -1.0f,
            0.0f,
            0.0f,
            1.0f,
            1.0f,
            1.0f,
            1.0f,
            -1.0f,
            -1.0f,
            0.0f,
            0.0f,

            1.0f,
            -1.0f,
            1.0f,
            0.0f
        )

        private const val POSITION_COMPONENT_COUNT = 2
        private const val TEXTURE_COMPONENT_COUNT = 2
        /**
         * Bytes per vertex: (2 + 2) floats times 4 bytes = 16.
         */
        private const val STRIDE = (POSITION_COMPONENT_COUNT + TEXTURE_COMPONENT_COUNT) * 4
    }
}
