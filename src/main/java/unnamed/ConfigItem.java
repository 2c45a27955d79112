/*
 * Mutable holder pairing a required name with an optional hint, label and PluginHandler; the
 * fields are public and are also exposed through plain getters and setters.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A config item holds {@code name} and {@link PluginHandler} instance.
 */
public final class ConfigItem {
    @NonNull
    public String name;
    public String hint;
    public String label;

    /**
     * Stays null until setHandler is called, and setHandler also accepts null to clear it again.
     */
    @Nullable
    public PluginHandler handler;

    /**
     * Constructor to create a class instance
     *
     * @param name name of the item
     */
    public ConfigItem(@NonNull String name) {
        this.name = name;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setHandler(@Nullable PluginHandler handler) {
        this.handler = handler;
    }

    public String getHint() {
        return hint;
    }

    public String getLabel() {
        return label;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public PluginHandler getHandler() {
        return handler;
    }

}
