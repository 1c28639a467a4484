/*
 * Runtime-retained annotation on types that names an ad unit provider and gives an optional
 * required display time, which defaults to 0.
 */
package com.zenrolio.foundation.advertising.configuration;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface AdUnitProvider {
    String name();
    int requiredDisplayTime() default 0;
}
