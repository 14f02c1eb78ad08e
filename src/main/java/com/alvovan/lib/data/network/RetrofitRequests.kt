package com.alvovan.lib.data.network

import com.alvovan.lib.data.entity.CurriculumResponse
import com.alvovan.lib.data.entity.CurriculumsResponse
import com.alvovan.lib.data.entity.ModelBaseResponse
import com.alvovan.lib.data.entity.OfferPage
import com.alvovan.lib.data.entity.TtkRowResponse
import com.alvovan.lib.feature.player.entity.AlbumStructureResponse
import com.alvovan.lib.server.ConfigurationsResponse
import com.alvovan.lib.server.responses.AlbumDetailsResponse
import com.alvovan.lib.server.responses.AlbumDownloadPathResponse
import com.alvovan.lib.server.responses.IgnoredBaseResponse
import com.alvovan.lib.server.responses.IntegerResponse
import com.alvovan.lib.server.responses.SocialsResponse
import com.alvovan.lib.server.responses.StandardResponse
import com.alvovan.lib.server.responses.ValidateReceiptResponse
import io.reactivex.Observable
import io.reactivex.Single
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RetrofitRequests {


    /**
     * Get a curriculum data.
     *
     * @param curriculumPk The PK of the curriculum we want to get it data
     *
     * @return [CurriculumResponse]
     */
    @GET("/store/api/curriculum/{curriculum}/")
    fun getCurriculum(@Path("curriculum") curriculumPk: Long): Single<CurriculumResponse>


    /**
     * Get a list of all available curriculums.
     *
     * @param selectedLanguageId The selected language id
     * @param selectedAgeGroupId The selected age group id
     *
     * @return [CurriculumsResponse]
     */
    @GET("/store/api/curriculums/")
    fun getCurriculums(@Query("language") selectedLanguageId: Int,
                       @Query("ageGroup")selectedAgeGroupId: Int) : Single<CurriculumsResponse>

    /**
     * reset a curriculum data.
     *
     * @param curriculumPk The PK of the curriculum we want to reset it data
     *
     * @return [IgnoredBaseResponse]
     */
    @GET("/reports/api/curriculum/{curriculum}/reset_scores/")
    fun resetCurriculum(@Path("curriculum") curriculumPk: Long): Single<IgnoredBaseResponse>


    /**
     * Report the end of a game.
     *
     * @param unitPk The PK of the unit that this report is related too.
     * @param UniqueId The unique id of the album.
     * @param userId The userID.
     * @param deviceId The device id.
     * @param learningReportVersion The report version.
     * @param learningReport The raw report json.
     * @param courseId The ID of the course related to this report.
     * @param curriculumId The ID of the curriculum related to this report.
     * @param skipReason Reason for skipping and not playing the unit.
     *
     * @return [IgnoredBaseResponse]
     */
    @FormUrlEncoded
    @POST("/reports/api/album/{pk}/{version}/report/")
    fun reportGameEnded(@Path("pk") unitPk: Long,
                        @Field("unique_id") UniqueId: String ,
                        @Field("user_id")userId: Int,
                        @Field("dev_id")deviceId: String,
                        @Path("version")learningReportVersion: Int,
                        @Field("report")learningReport: String?,
                        @Query("course_id")courseId: String?,
                        @Query("curriculum_id")curriculumId: String?,
                        @Query("skip_reason") skipReason: Int?): Single<IgnoredBaseResponse>


    /**
     * Report that an album was played.
     *
     * @param albumPk The store PK of the album.
     *
     * @return [IgnoredBaseResponse]
     */
    @GET("/reports/api/albumPlayed/")
    fun reportAlbumPlayed(@Query("album_store_id") albumPk: String,
                        @Query("course_id")courseId: String? = null,
                        @Query("curriculumId")curriculumId: String? = null): Single<IgnoredBaseResponse>

    /**
     * Report a streaming error.
     *
     * @param uniqueID The uniqueID of the album that we've tried to load.
     * @param reason The reason of a streaming error.
     *
     * @return [IgnoredBaseResponse]
     */
    @FormUrlEncoded
    @POST("/reports/api/album/streaming_error_report/")
    fun reportStreamingError(@Query("unique_id") uniqueID: String,
                             @Field("reason")reason: String): Single<IgnoredBaseResponse>

    /**
     * Request a password reset for a user who forgot his password.
     *
     * @param folloeAuth The authentication of the user.
     *
     * @return [IntegerResponse]
     */
    @FormUrlEncoded
    @POST("/community/api/forget-password/")
    fun resetPassword(@Field("auth") folloeAuth: String): Single<IntegerResponse>


    /**
     * Get configurations from the server.
     *
     * @return [ConfigurationsResponse]
     */
    @GET("/community/api/configurations/")
    fun getConfigurations(@Query("reg_id") gcmRegistrationId: String? = null,
                          @Query("appsflyer_id") appsflyerId: String? = null,
                          @Query("fresh_install") freshInstallValue: String?= null,
                          @Query("user_type_id") userTypeId: Int? = null,
                          @Query("age_group_id") userAgeGroupId: Int? = null,
                          @Query("language_id") userLanguageId: Int? = null,
                          @Query("session_num") sessionNumberValue: Int? = null): Single<ConfigurationsResponse>


    /**
     * Get the offer page for the given stage.
     *
     * @return [OfferPage]
     */
    @GET("/store/api/offer_page/")
    fun getOfferPage(@Query("stage") offerStage: Int,
                     @Query("dev_language") deviceLanguage: String,
                     @Query("country_code") countryCode: String,
                     @Query("age_group") selectedAgeGroupId: Int?,
                     @Query("language") selectedLanguageId: Int?,
                     @Query("offer_page_id") offerPageId: String?): Observable<OfferPage>


    /**
     * Register the device with its registration id.
     *
     * @return [StandardResponse]
     */
    @FormUrlEncoded
    @POST("/community/api/device/register/")
    fun registerDevice(@Query("appsflyer_id") appsflyerId: String,
                       @Field("reg_id") gcmRegistrationId : String,
                       @Field("advertiser_id") advertiserId: String? = null): Single<StandardResponse>


    /**
     * Get the structure of an album/unit from the server.
     *
     * @param albumPk the pk of the album we want to load. Annotated to be inserted into the
     * GET request path.
     * @return [AlbumStructureResponse]
     */
    @GET("/store/api/album/{albumId}/structure/")
    fun getAlbumStructure(@Path("albumId") albumPk: Long): Single<AlbumStructureResponse>



    /**
     * Get the socials of an album.
     *
     * @param storePk The album pk.
     *
     * @return [SocialsResponse] album socials status.
     */
    @GET("/community/api/album/{storePk}/liked/")
    fun getAlbumSocials(@Path("storePk") storePk: Long) : Single<SocialsResponse>

    /**
     * Set the followed state of a user profile.
     *
     * @param userPk The user pk.
     * @param unfollow The unfollow flag.
     *
     * @return [IgnoredBaseResponse]
     */
    @GET("/community/api/profile/{userPk}/follow/")
    fun setFollowedState(@Path("userPk") userPk: Long, @Query("unfollow") unfollow: Int? = null) : Single<IgnoredBaseResponse>


    /**
     * Get album download metadata data associated with the input product id.
     *
     * @param sid The product id of the element whose download metadata we want to retrieve.
     *
     * @return [AlbumDownloadPathResponse]
     */
    @GET("/store/album_download_path/?transaction_id=NONE&uniuqe_id=NONE&smartplay=1&retina_version=true")
    fun getAlbumDownloadPath(@Query("product_id") sid: String): Single<AlbumDownloadPathResponse>

    /**
     * Get album store data associated with the input PK.
     *
     * @param albumStorePk The store PK of the store element whose store data we want to retrieve.
     *
     * @return [AlbumDetailsResponse]
     */
    @GET("/community/api/album/?light=1")
    fun getAlbumStore(@Query("album_store_id") albumStorePk: Long): Single<AlbumDetailsResponse>

    /**
     * Get album store data associated with the input hash.
     *
     * @param albumHash The calculated album hash.
     *
     * @return [AlbumDetailsResponse]
     */
    @GET("community/api/album/?light=1")
    fun getAlbumStoreByHash(@Query("album_hash") albumHash: String): Single<AlbumDetailsResponse>

    /**
     * Validate amazon receipt.
     *
     * @param userId The current userID.
     * @param purchaseToken The received purchase token ID.
     *
     * @return [ValidateReceiptResponse]
     */
    @FormUrlEncoded
    @POST("/store/api/amazon/validate_receipt/")
    fun validateAmazonReceipt(@Field("user_id") userId: String , @Field("receipt_id") purchaseToken: String, @Field("sandbox") sandbox: Boolean, @Field("sku")debugSku: String? = null): Single<ValidateReceiptResponse>


    /**
     * set the use marketing options to opt in
     */
    @GET("/account/api/profile/marketing_opt_in_out/?opt_in")
    fun setMarketingConsentOptIn(): Single<IgnoredBaseResponse>

    /**
     * set the use marketing options to opt out
     */
    @GET("/account/api/profile/marketing_opt_in_out/?opt_out")
    fun setMarketingConsentOptOut(): Single<IgnoredBaseResponse>



    /**
     * Get the TTK home page data.
     *
     * @param params Additional form fields.
     * @param sku The market sku.
     * @param selectedLanguageId The selected language id.
     * @param selectedAgeGroupId The selected age group id.
     * @param sessionNumber The session number.
     * @param history The history field.
     *
     * @return [TtkRowResponse]
     */
    @FormUrlEncoded
    @POST("/store/api/market/")
    fun getTtk(@FieldMap params: Map<String, String>,
               @Query("market_sku") sku: String?,
               @Query("language") selectedLanguageId: Int,
               @Query("ageGroup") selectedAgeGroupId: Int,
               @Query("session_num") sessionNumber: Int,
               @Field("history") history: String): Single<TtkRowResponse>

    /**
     * Get category data from the server by the category id.
     *
     * @param id The category id. Annotated to be inserted into the end of
     * the GET request path.
     * @param selectedLanguageId The selected language id.
     * @param selectedAgeGroupId The selected age group id.
     * @param page The page number to query.
     * @param itemsByPAge The maximum items that should be queried back fro the server.
     * @return [ModelBaseResponse]
     */
    @GET("/store/api/content/category/{categoryId}")
    fun getCategory(@Path("categoryId") id: Int,   @Query("language") selectedLanguageId: Int,
                    @Query("ageGroup")selectedAgeGroupId: Int, @Query("page_num") page: Int,
                    @Query("per_page") itemsByPAge: Int): Single<ModelBaseResponse>

    /**
     * Get search data from the server by the user input.
     *
     * @param query The user query input. Annotated to be inserted into the query of the GET request
     *  .
     * @param sort The featured flag.
     * @param page The page number to query.
     * @param itemsByPAge The maximum items that should be queried back fro the server.
     * @param selectedLanguageId The selected language id.
     * @param selectedAgeGroupId The selected age group id.
     * @return [ModelBaseResponse]
     */
    @GET("/store/api/search/")
    fun search(@Query("searchTerm") query: String,
               @Query("featured") sort: String,
               @Query("page_num") page: Int,
               @Query("per_page") itemsByPAge: Int,
               @Query("language") selectedLanguageId: Int,
               @Query("ageGroup") selectedAgeGroupId: Int): Single<ModelBaseResponse>


}
