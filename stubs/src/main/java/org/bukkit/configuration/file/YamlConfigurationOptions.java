// Bukkit API stand-in (see README).
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

    /**
     * No no-argument getters, unlike Bukkit's copyDefaults() or header().
     */
    boolean copyDefaults;
    boolean copyHeader;
    String header;

    public YamlConfigurationOptions copyDefaults(boolean value) {
        copyDefaults = value;
        return this;
    }

    public YamlConfigurationOptions copyHeader(boolean value) {
        copyHeader = value;
        return this;
    }

    public YamlConfigurationOptions header(String value) {
        header = value;
        return this;
    }
}
