// Stand-in for Fabric Loader's @Environment marker (nothing is stripped here: one process is both sides).
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
