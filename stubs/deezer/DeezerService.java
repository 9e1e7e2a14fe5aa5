/*
 * Stand-in for the Deezer web API client of the artist images: the artist search of
 * https://api.deezer.com/ as a Retrofit interface.
 */
package deezer;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DeezerService {
    @GET("search/artist")
    Call<DeezerResponse> searchArtist(@Query("q") String artistName, @Query("limit") int limit);
}
