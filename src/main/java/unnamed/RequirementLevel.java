/*
 * Four requirement levels, declared from ALWAYS_OVERRIDE down to OPTIONAL.
 */
package unnamed;

public enum RequirementLevel {
    ALWAYS_OVERRIDE,
    HIGH_PRIORITY_REQUIRED,
    REQUIRED,
    OPTIONAL
}
