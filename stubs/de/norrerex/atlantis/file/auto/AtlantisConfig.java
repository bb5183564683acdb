// Replaces the maker's library.
package de.norrerex.atlantis.file.auto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AtlantisConfig {

    String modID();

    String path();

    LoadOrder loadOrder();
}
