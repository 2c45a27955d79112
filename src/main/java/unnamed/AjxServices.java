/*
 * Names of the script engine's services.
 */
package unnamed;

public class AjxServices {
    public static final String MAIN_SERVICE = "main";
}
