/*
 * Stand-in for the Google Play services cast client, bound to a CastServiceStub.
 */
package castservice;

import clientbase.BaseServiceClient;

public class CastServiceClient extends BaseServiceClient {
    public CastServiceClient(CastServiceStub service) {
        super(service);
    }
}
