/*
 * Subclasses decide for each RequestData whether it passes by returning true.
 */
package unnamed;

public abstract class RequestFilter {

    public abstract boolean accept(RequestData requestData);

}
