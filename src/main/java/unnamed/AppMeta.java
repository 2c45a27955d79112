/*
 * Read-only app metadata exposed as version, channel and name strings.
 */
package unnamed;

public interface AppMeta {

    String getVersion();

    String getChannel();

    String getName();
}
