package alvovan.kids.learning.games.data.source.local

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.GET

/**
 * This is an interface used for retrofit services
 */
interface RetroInterface {

    /**
     * This fetches the root of the base URL and returns the raw body unparsed.
     */
    @GET("/")
    fun getHtml(): Call<ResponseBody>


}
