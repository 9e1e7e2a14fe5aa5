/*
 * Stand-in for the Google Play services client base that holds the bound service interface.
 */
package clientbase;

public class BaseServiceClient {
    private final Object serviceInterface;

    public BaseServiceClient(Object serviceInterface) {
        this.serviceInterface = serviceInterface;
    }

    /** The bound service; declares no checked exception. */
    public Object getServiceInterface() {
        return serviceInterface;
    }
}
