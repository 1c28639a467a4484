/*
 * Lists the selectable filter effects; every entry except UNSPECIFIED shares its name with a
 * shader string in FragmentShader.
 */
package io.fotoapparat.filters

enum class Effect{
    NORMAL,
    NEGATIVE,
    UNSPECIFIED,
    BRIGHT,
    MONOCHROME,
    CONTRAST,
    BLACK_WHITE,
    BINARIZATION,
    LIGHT,
    SATURATION,
    VIBRANCE,
    SEPIA,
    PROTANOPIA,
    PROTANOMALY,
    DEUTERANOPIA,DEUTERANOMALY,TRITANOPIA,TRIANOMALY,ACHROMATOPSIA,ACHROMATOMALY
}
