/*
 * Stand-in for the renamed JSON mapper of the artist images' Retrofit client: a Gson instance.
 */
package json;

import com.google.gson.Gson;

public final class JsonMapper {
    public final Gson gson = new Gson();
}
