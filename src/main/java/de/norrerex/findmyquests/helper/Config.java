/*
 * Static shortcut to the Settings section of the proxy's loaded configuration.
 */
package de.norrerex.findmyquests.helper;

import de.norrerex.findmyquests.AtlantisProxy;
import de.norrerex.findmyquests.file.Settings;

public class Config {

    public static Settings settings() {
        // Looked up on every call; nothing is cached here.
        return AtlantisProxy.getConfig().get(Settings.class);
    }
}
