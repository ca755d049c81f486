/*
 * Declares the app's HTTP endpoints as a Retrofit interface, where each method is a GET on a PHP
 * script and its annotated parameters become URL query arguments. Retrofit generates the
 * implementation, and each method returns a Call that sends nothing until it is executed or
 * enqueued. Most paths carry a fixed dbname argument built from the shared constant; the last
 * three ad endpoints do not.
 */
package com.telvomex.garwalivideo.service;

import com.telvomex.garwalivideo.model.Ad;
import com.telvomex.garwalivideo.model.Category;
import com.telvomex.garwalivideo.model.Comment;
import com.telvomex.garwalivideo.model.Favourite;
import com.telvomex.garwalivideo.model.Setting;
import com.telvomex.garwalivideo.model.SubCategory;
import com.telvomex.garwalivideo.model.Video;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {
    /**
     * Interface fields are implicitly static and final, so this is a compile-time constant, which
     * is what lets it be concatenated into the annotation paths below. Changing it retargets every
     * endpoint that appends dbname.
     */
    String name  = "spt_garhwali_video";

    @GET("getHomeVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideos(@Query("userid") String userid, @Query("offset") int offset, @Query("filter") String filter);

    @GET("getLatestVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getLatestVideos(@Query("offset") int offset, @Query("filter") String flg);

    @GET("getTrendingVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getTrendingVideos(@Query("offset") int offset, @Query("filter") String filter);

    @GET("getSearchVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getSearchVideos(@Query("userid") String userid, @Query("keyword") String keyword, @Query("offset") int offset);

    @GET("getSettings.php?dbname=" + name)
    Call<Setting> getSettings(@Query("userid") String userId, @Query("count") int count);

    @GET("getCategories.php?dbname=" + name)
    Call<ArrayList<Category>> getCategories();

    @GET("getSubcategories.php?dbname=" + name)
    Call<ArrayList<SubCategory>> getSubcategories();

    @GET("getHomeVideosByCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosByCategoryId(@Query("offset") int offset, @Query("categoryid") int categoryId, @Query("filter") String filter);

    @GET("getHomeVideosBySubCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosBySubCategoryId(@Query("offset") int offset, @Query("subcategoryid") int subcategoryid, @Query("filter") String filter);

    @GET("getUserId.php?dbname=" + name)
    Call<String> getUserId(@Query("deviceid") String deviceid);

    /**
     * The reply is parsed into a Favourite model by the converter on the Retrofit instance, not
     * returned as text.
     */
    @GET("setFavouriteVideo2.php?dbname=" + name)
    Call<Favourite> setFavouriteVideo(@Query("userid") String userId, @Query("videoid") String videoid,@Query("package") String packageName);

    @GET("getFavouriteVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getFavouriteVideos(@Query("userid") String userid,@Query("package") String packageName);

    @GET("getHDVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHDVideos(@Query("offset") int offset);

    @GET("getSuggestedVideos2.php?dbname=" + name)
    Call<Favourite> getSuggestedVideos(@Query("userid") String userid, @Query("videoid") String videoid, @Query("categoryid") int categoryid,@Query("package") String packageName);

    /**
     * The parameter named type is sent as catid.
     */
    @GET("insertUserVideo.php?dbname=" + name)
    Call<String> insertUserVideo(@Query("userid") String userid, @Query("videoid") String videoid, @Query("catid") String type);

    @GET("updateVideoError.php?dbname=" + name)
    Call<String> updateVideoError(@Query("reason") String reason, @Query("videoid") String videoid, @Query("userid") String userid);

    /**
     * The float is sent as text, so 4.5f becomes rating=4.5.
     */
    @GET("saveReview.php?dbname=" + name)
    Call<String> saveReview(@Query("userid") String uid, @Query("rating") float rating,@Query("review") String review);

    @GET("getComments.php?dbname=" + name )
    Call<ArrayList<Comment>> getComments(@Query("userid") String userId, @Query("videoid") String videoid);

    @GET("addComment.php?dbname=" + name)
    Call<String> addComment(@Query("userid") String userId,@Query("comment") String comment,@Query("videoid") String videoid);

    @GET("updateOnServerThatUserMadeAdFree.php?dbname=" + name)
    Call<String> updateOnServerThatUserMadeAdFree(@Query("userid") String userId);

    @GET("getNotificationVideo.php?dbname=" + name)
    Call<Video> getNotificationVideo(@Query("userid") String userid);

    @GET("getHistoryVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getHistoryVideos(@Query("userid") String userid,@Query("offset") int offset, @Query("package") String packageName);

    /**
     * From here on the paths omit dbname, so these ad calls are not tied to the database named
     * above.
     */
    @GET("getAdsForVideoApp.php")
    Call<Ad> getAds(@Query("uid") String uid,@Query("package") String packageName);

    /**
     * ResponseBody skips conversion and hands back the raw reply, which OkHttp requires to be
     * closed.
     */
    @GET("updateAdsSeen.php")
    Call<ResponseBody> updateAdsSeen(@Query("uid") String uid,@Query("package") String packageName,@Query("adid") String adid);

    @GET("updateBackAdsSeen.php")
    Call<ResponseBody> updateBackAdsSeen(@Query("uid") String uid,@Query("package") String packageName,@Query("adid") String adid);

}
