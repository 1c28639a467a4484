/*
 * Holds the GLSL ES fragment shader sources, one string per visual effect. Each samples the
 * external texture bound to uTextureSampler at vTextureCoord and writes a recolored pixel to
 * gl_FragColor. Every source declares the same uniform and varying, so any of them can be linked
 * with VertexShader.DEFAULT, which writes vTextureCoord. The varying's name and type must stay
 * matched in both places or the program fails to link. All run at mediump float precision and need
 * the GL_OES_EGL_image_external extension for samplerExternalOES, and each effect reads only the
 * one texel at its own coordinate.
 */
package io.fotoapparat.filters

/**
 * Each val is a String built once, when the object is first used, and shared by every later read.
 */
object FragmentShader {

    /**
     * Passes the sampled texel through unchanged, alpha included; the other shaders add a color
     * transform between the sample and the write.
     */
    val NORMAL = """
        #extension GL_OES_EGL_image_external : require
        precision mediump float;
        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;
        void main()
        {
            gl_FragColor = texture2D(uTextureSampler, vTextureCoord);
        }
    """.trimIndent()

    /**
     * Subtracts the whole vec4 from 1.0, so alpha is inverted along with color: an opaque texel
     * (0.2, 0.6, 1.0, 1.0) comes out as (0.8, 0.4, 0.0, 0.0).
     */
    val NEGATIVE = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            gl_FragColor =  1.0 - texture2D(uTextureSampler, vTextureCoord);
        }
    """.trimIndent()

    /**
     * SCurve maps v below 0.5 to 0.5*(2v)^amount and the rest to 1 - 0.5*(2(1-v))^amount, so both
     * halves meet at 0.5 and the slope steepens around the middle. The result is then raised to
     * correction, which lifts values when correction is below 1. Red uses amount 4 and correction
     * 1, so 0.25 becomes 0.03125 and 0.75 becomes 0.96875. Green and blue use smaller amounts with
     * corrections 0.7 and 0.6, and alpha is forced to 1.0.
     */
    val BRIGHT = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        float SCurve (float value, float amount, float correction) {
        	float curve = 1.0; 
            if (value < 0.5)
            {
                curve = pow(value, amount) * pow(2.0, amount) * 0.5; 
            }
            else
            { 	
            	curve = 1.0 - pow(1.0 - value, amount) * pow(2.0, amount) * 0.5; 
            }
            return pow(curve, correction);
        }

        void main()
        {
            vec4 C = texture2D(uTextureSampler, vTextureCoord);
            C = vec4(SCurve(C.r, 4.0, 1.0), SCurve(C.g, 3.7, 0.7), SCurve(C.b, 2.6, 0.6), 1.0); 
            gl_FragColor = C;
        }
    """.trimIndent()

    /**
     * Replaces red, green and blue with their plain mean and sets alpha to 1.0, so (0.3, 0.6, 0.9)
     * becomes (0.6, 0.6, 0.6, 1.0).
     */
    val MONOCHROME = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        float remap(float value, float inputMin, float inputMax, float outputMin, float outputMax)
        {
            return (value - inputMin) * ((outputMax - outputMin) / (inputMax - inputMin)) + outputMin;
        }

        void main()
        {
            vec4 texAtPoint = texture2D(uTextureSampler, vTextureCoord);
            float medianValue = (texAtPoint.x + texAtPoint.y + texAtPoint.z) / 3.0;
            texAtPoint = vec4(medianValue, medianValue, medianValue, 1.0);
            gl_FragColor =  texAtPoint;
        }
    """.trimIndent()

    /**
     * remap is called with the constant 0.5, giving 0.5 * (4.0 - 0.2) + 0.2 = 2.1, so contrast is
     * always 2.1. Each channel becomes (c - 0.5) * 2.1 + 0.5: 0.6 becomes 0.71, 0.3 becomes 0.08,
     * and inputs below about 0.262 come out negative. Alpha is set to 1.0, and changing the
     * strength means changing that first remap argument or its bounds.
     */
    val CONTRAST = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        float remap(float value, float inputMin, float inputMax, float outputMin, float outputMax)
        {
            return (value - inputMin) * ((outputMax - outputMin) / (inputMax - inputMin)) + outputMin;
        }

        void main()
        {
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            float contrast = remap(0.5, 0.0, 1.0, 0.2 /*min*/, 4.0 /*max*/);
            vec4 dstColor = vec4((t.rgb - vec3(0.5)) * contrast + vec3(0.5), 1.0);
            gl_FragColor =  dstColor;
        }
    """.trimIndent()

    /**
     * Each output channel is a weighted sum of the input red, green and blue. The alpha weights
     * are all 0.0, so input alpha is ignored and the output is opaque. The red and green rows sum
     * to 1.258 and 1.154, so white input yields values above 1 in those channels, while the blue
     * row sums to 0.937. Variable names give output row then input channel, so rb weights blue
     * into red.
     */
    val SEPIA = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 texColor = texture2D(uTextureSampler, vTextureCoord);
            float rr = 0.3;
            float rg = 0.769;
            float rb = 0.189;
            float ra = 0.0;
    
            float gr = 0.3;
            float gg = 0.686;
            float gb = 0.168;
            float ga = 0.0;
            
            float br = 0.272;
            float bg = 0.534;
            float bb = 0.131;
            float ba = 0.0;
            
            float red = (rr * texColor.r) + (rb * texColor.b) + (rg * texColor.g) + (ra * texColor.a);
            float green = (gr * texColor.r) + (gb * texColor.b) + (gg * texColor.g) + (ga * texColor.a);
            float blue = (br * texColor.r) + (bb * texColor.b) + (bg * texColor.g) + (ba * texColor.a);
            
            texColor = vec4(red,green,blue,1.0);
            gl_FragColor =  texColor;
        }
    """.trimIndent()

    /**
     * Thresholds on the red channel alone. A texel with red at or below 0.5 becomes (0, 0, 0, 0)
     * and any other becomes (1, 1, 1, 1), so (0.5, 1.0, 1.0) turns black and alpha follows the
     * same result.
     */
    val BINARIZATION = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 texColor = texture2D(uTextureSampler, vTextureCoord);
            if (texColor.r <= 0.5)
            {
                texColor = vec4(0.0);
            }
            else
            {
                texColor = vec4(1.0);
            }
            gl_FragColor = texColor;
        }
    """.trimIndent()

    /**
     * Takes the square root of the weighted sum of squared channels, with alpha weighted 0, so
     * pure red gives sqrt(0.299) ≈ 0.547 and white gives 1.0. mix with factor 0.0 returns its
     * first argument, so the gray fully replaces the color while input alpha is kept. Raising that
     * factor toward 1.0 blends the original color back in.
     */
    val BLACK_WHITE = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 texColor = texture2D(uTextureSampler, vTextureCoord);
            float realGray = sqrt(dot(texColor*texColor , vec4(0.299, 0.587, 0.114, 0)));
            gl_FragColor = vec4(mix(vec3(realGray), texColor.xyz, 0.0), texColor.a);
        }
    """.trimIndent()

    /**
     * Each output channel is the dot product of the texel with one row, as in the matrix shaders
     * that follow, and the alpha row (0, 0, 0, 1) passes alpha through. Every color row sums to 1,
     * so grays stay gray. Pure red (1, 0, 0) becomes (0.567, 0.558, 0.0), and pure green becomes
     * (0.433, 0.442, 0.242).
     */
    val PROTANOPIA = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 red_correction = vec4(0.567, 0.433, 0.0, 0.0);
            vec4 green_correction = vec4(0.558, 0.442, 0.0, 0.0);
            vec4 blue_correction = vec4(0.0, 0.242, 0.758, 0.0);
            vec4 alpha_correction = vec4(0.0, 0.0, 0.0, 1.0);
            
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            
            float newR = dot(t, red_correction);
            float newG = dot(t, green_correction);
            float newB = dot(t, blue_correction);
            float newA = dot(t, alpha_correction);
            gl_FragColor = vec4(newR, newG, newB, newA);
        }
    """.trimIndent()

    /**
     * Same structure with rows closer to identity, so red keeps 0.817 of itself and pure red
     * becomes (0.817, 0.333, 0.0). Each color row sums to 1, so grays are preserved.
     */
    val PROTANOMALY = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 red_correction = vec4(0.817, 0.183, 0.0, 0.0);
            vec4 green_correction = vec4(0.333, 0.667, 0.0, 0.0);
            vec4 blue_correction = vec4(0.0, 0.125, 0.875, 0.0);
            vec4 alpha_correction = vec4(0.0, 0.0, 0.0, 1.0);
            
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            
            float newR = dot(t, red_correction);
            float newG = dot(t, green_correction);
            float newB = dot(t, blue_correction);
            float newA = dot(t, alpha_correction);
            gl_FragColor = vec4(newR, newG, newB, newA);
        }
    """.trimIndent()

    /**
     * Red and green outputs mix only red and green input, while blue keeps 0.7 of itself plus 0.3
     * of green. Pure red becomes (0.625, 0.7, 0.0), and rows summing to 1 keep grays gray.
     */
    val DEUTERANOPIA = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 red_correction = vec4(0.625,0.375, 0.0, 0.0);
            vec4 green_correction = vec4(0.7,0.3, 0.0, 0.0);
            vec4 blue_correction = vec4(0.0, 0.3, 0.7, 0.0);
            vec4 alpha_correction = vec4(0.0, 0.0, 0.0, 1.0);
            
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            
            float newR = dot(t, red_correction);
            float newG = dot(t, green_correction);
            float newB = dot(t, blue_correction);
            float newA = dot(t, alpha_correction);
            gl_FragColor = vec4(newR, newG, newB, newA);
        }
    """.trimIndent()

    /**
     * Milder red-green mixing, so pure green becomes (0.2, 0.742, 0.142); each row sums to 1,
     * leaving grays unchanged.
     */
    val DEUTERANOMALY = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 red_correction = vec4(0.8, 0.2, 0.0, 0.0);
            vec4 green_correction = vec4(0.258,0.742, 0.0, 0.0);
            vec4 blue_correction = vec4(0.0, 0.142,0.858, 0.0);
            vec4 alpha_correction = vec4(0.0, 0.0, 0.0, 1.0);
            
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            
            float newR = dot(t, red_correction);
            float newG = dot(t, green_correction);
            float newB = dot(t, blue_correction);
            float newA = dot(t, alpha_correction);
            gl_FragColor = vec4(newR, newG, newB, newA);
        }
    """.trimIndent()

    /**
     * Green and blue outputs mix green and blue input, and red takes only 0.05 of green. Pure blue
     * becomes (0.0, 0.567, 0.525), and every row sums to 1.
     */
    val TRITANOPIA = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 red_correction = vec4(0.95,0.05, 0.0, 0.0);
            vec4 green_correction = vec4(0.0, 0.433,0.567, 0.0);
            vec4 blue_correction = vec4(0.0, 0.475, 0.525, 0.0);
            vec4 alpha_correction = vec4(0.0, 0.0, 0.0, 1.0);
            
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            
            float newR = dot(t, red_correction);
            float newG = dot(t, green_correction);
            float newB = dot(t, blue_correction);
            float newA = dot(t, alpha_correction);
            gl_FragColor = vec4(newR, newG, newB, newA);
        }
    """.trimIndent()

    /**
     * Uses the same green-blue mixing as TRITANOPIA with weights closer to identity. Pure blue
     * becomes (0.0, 0.267, 0.817), and rows summing to 1 keep grays gray.
     */
    val TRIANOMALY = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 red_correction = vec4(0.967, 0.033, 0.0, 0.0);
            vec4 green_correction = vec4(0.0, 0.733,0.267, 0.0);
            vec4 blue_correction = vec4(0.0, 0.183,0.817, 0.0);
            vec4 alpha_correction = vec4(0.0, 0.0, 0.0, 1.0);
            
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            
            float newR = dot(t, red_correction);
            float newG = dot(t, green_correction);
            float newB = dot(t, blue_correction);
            float newA = dot(t, alpha_correction);
            gl_FragColor = vec4(newR, newG, newB, newA);
        }
    """.trimIndent()

    /**
     * All three color rows are identical, so red, green and blue receive the same weighted sum and
     * the image turns gray while alpha passes through. Pure green becomes (0.587, 0.587, 0.587).
     * Unlike BLACK_WHITE, this sums the channels themselves rather than their squares.
     */
    val ACHROMATOPSIA = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 red_correction = vec4(0.299, 0.587, 0.114, 0.0);
            vec4 green_correction = vec4(0.299, 0.587, 0.114, 0.0);
            vec4 blue_correction = vec4(0.299, 0.587, 0.114, 0.0);
            vec4 alpha_correction = vec4(0.0, 0.0, 0.0, 1.0);
            
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            
            float newR = dot(t, red_correction);
            float newG = dot(t, green_correction);
            float newB = dot(t, blue_correction);
            float newA = dot(t, alpha_correction);
            gl_FragColor = vec4(newR, newG, newB, newA);
        }
    """.trimIndent()

    /**
     * Each row keeps most of its weight on its own channel and spreads the rest over the others.
     * The red and green rows sum to 1.0 and the blue row to 0.999, so white becomes (1.0, 1.0,
     * 0.999).
     */
    val ACHROMATOMALY = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 red_correction = vec4(0.618,0.320,0.062, 0.0);
            vec4 green_correction = vec4(0.163,0.775,0.062, 0.0);
            vec4 blue_correction = vec4( 0.163,0.320,0.516, 0.0);
            vec4 alpha_correction = vec4(0.0, 0.0, 0.0, 1.0);
            
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            
            float newR = dot(t, red_correction);
            float newG = dot(t, green_correction);
            float newB = dot(t, blue_correction);
            float newA = dot(t, alpha_correction);
            gl_FragColor = vec4(newR, newG, newB, newA);
        }
    """.trimIndent()

    /**
     * Scales all four channels by 2^0.7 ≈ 1.625 and then raises them to 1/2.2, which brightens
     * further: 0.25 becomes 0.406 and then about 0.66. Alpha goes through the same steps, so an
     * alpha of 1.0 ends near 1.25.
     */
    val LIGHT = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            vec4 color = t * pow(2., 0.7);
            gl_FragColor = pow(color, vec4(1./2.2));
        }
    """.trimIndent()

    /**
     * luminance_ is the weighted sum of red, green and blue, with weights summing to 1.0. mix with
     * factor 5 gives luminance + (t - luminance) * 5, pushing every channel, alpha included, five
     * times further from that gray. For (0.6, 0.5, 0.4), luminance ≈ 0.514, so red becomes ≈ 0.944
     * and blue ≈ -0.056. max with 0.0 comes before pow because GLSL pow is undefined for negative
     * bases. After the 1/2.2 power, blue ends at 0 and red near 0.97.
     */
    val SATURATION = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            vec3 weights_ = vec3(0.2125, 0.7154, 0.0721);
            float luminance_ = dot(t.rgb, weights_);
            vec4 color = mix(vec4(luminance_), t, vec4(1.0) * 5.);
            gl_FragColor = pow(max(color, vec4(0.0)), vec4(1./2.2));
        }
    """.trimIndent()

    /**
     * amount is 15 times the gap between the largest channel and the mean, so grays (gap 0) are
     * changed only by the final gamma. Each channel then moves further below the maximum by amount
     * times its distance from it, leaving the largest channel as is. For example, (0.6, 0.5, 0.4)
     * has mean 0.5 and amount 1.5, giving (0.6, 0.35, 0.1). As in SATURATION, negatives are
     * clamped to 0 before the 1/2.2 power.
     */
    val VIBRANCE = """
       #extension GL_OES_EGL_image_external : require
        precision mediump float;

        uniform samplerExternalOES uTextureSampler;
        varying vec2 vTextureCoord;

        void main()
        {
            vec4 t = texture2D(uTextureSampler, vTextureCoord);
            float average = (t.r + t.g + t.b) / 3.;
            float mx = max(t.r, max(t.g, t.b));
            float amount = (mx - average) * 1.0 * 3. * 5.;
            vec4 color = t - (mx - t) * amount;
            gl_FragColor = pow(max(color, vec4(0.0)), vec4(1./2.2));
        }
    """.trimIndent()
}
