/*
 * Declares the server's HTTP endpoints as a Retrofit interface. Callers get an implementation from
 * ApiClient.getClient().create(ApiService.class), then enqueue the returned Call for an
 * asynchronous callback. Every method is a GET whose arguments become @Query parameters, added
 * after the query string already in the path; the relative path is resolved against the client's
 * base URL. Most paths carry dbname set to the name constant. Paged list methods take an offset
 * that the caller advances by the number of items it has already received.
 */
package com.telvomex.garwalivideo.services;

import com.telvomex.garwalivideo.model.Ad;
import com.telvomex.garwalivideo.model.Category;
import com.telvomex.garwalivideo.model.CategoryVideo;
import com.telvomex.garwalivideo.model.Favourite;
import com.telvomex.garwalivideo.model.HomeFragmentModel;
import com.telvomex.garwalivideo.model.Setting;
import com.telvomex.garwalivideo.model.Stats;
import com.telvomex.garwalivideo.model.Video;

import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ApiService {

    /**
     * Fields in an interface are implicitly public static final. Because this is a compile-time
     * constant, it can be joined into the annotation values below, which Java requires to be
     * constants.
     */
    String name = "spt_garhwali_video";

    /**
     * Example: addComment("5", "hi", "9") requests
     * addComment.php?dbname=spt_garhwali_video&userid=5&comment=hi&videoid=9, with each value
     * URL-encoded by Retrofit.
     */
    @GET("addComment.php?dbname=" + name)
    Call<String> addComment(@Query("userid") String userid, @Query("comment") String comment, @Query("videoid") String videoid);

    @GET("getCategories.php?dbname=" + name)
    Call<ArrayList<Category>> getCategories();

    @GET("getCategories2.php?dbname=" + name)
    Call<ArrayList<Category>> getCategories2();

    @GET("getCategories3.php?dbname=" + name)
    Call<ArrayList<Category>> getCategories3();

    @GET("getFavouriteVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getFavouriteVideos(@Query("userid") String userid, @Query("package") String pkgname);

    @GET("getHDVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHDVideos(@Query("offset") int offset);

    @GET("getHomeFragment.php?dbname=" + name)
    Call<HomeFragmentModel> getHomeFragment(@Query("userid") String userid, @Query("offset") int offset);

    /**
     * Overloaded with the offset/filter getLatestVideos below; Java picks by argument types, and
     * each overload has its own path and return type.
     */
    @GET("getLatestVideosByCategory.php?dbname=" + name)
    Call<CategoryVideo> getLatestVideos(@Query("userid") String userid);

    @GET("getHomeFragment3.php?dbname=" + name)
    Call<CategoryVideo> getCategoryVideos(@Query("userid") String userid);

    @GET("getLatestVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getLatestVideos(@Query("offset") int offset, @Query("filter") String filter);

    @GET("getHistoryVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getHistoryVideos(@Query("userid") String userid, @Query("offset") int offset, @Query("package") String pkgname);

    @GET("getNotificationVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getNotificationVideos(@Query("userid") String userid, @Query("offset") int offset, @Query("filter") String filter);

    @GET("getNotificationVideo1.php?dbname=" + name)
    Call<Video> getNotificationVideo(@Query("userid") String userid, @Query("package") String pkgname);

    @GET("getSettings.php?dbname=" + name)
    Call<Setting> getSettings(@Query("userid") String userid, @Query("count") int count);

    @GET("getStats.php?dbname=" + name)
    Call<Stats> getStats();

    @GET("getSuggestedVideos2.php?dbname=" + name)
    Call<Favourite> getSuggestedVideos(@Query("userid") String userid, @Query("videoid") String videoid, @Query("categoryid") int catid, @Query("package") String pkgname);

    @GET("getTodaysVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getTodaysVideos(@Query("userid") String userid, @Query("offset") int offset, @Query("package") String pkgname);

    @GET("getTodaysVideos2.php?dbname=" + name)
    Call<ArrayList<Video>> getTodaysVideos2(@Query("userid") String userid, @Query("offset") int offset, @Query("package") String pkgname);

    @GET("getHomeVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideos(@Query("userid") String userid, @Query("offset") int offset, @Query("filter") String filter);

    @GET("getSearchVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getSearchVideos(@Query("userid") String userid, @Query("keyword") String keyword, @Query("offset") int offset);

    @GET("getUserId.php?dbname=" + name)
    Call<String> getUserId(@Query("deviceid") String deviceid);

    /**
     * TrendingFragment calls this with offset 0 for the first page, then with the count of videos
     * it already shows.
     */
    @GET("getTrendingVideos.php?dbname=" + name)
    Call<ArrayList<Video>> getTrendingVideos(@Query("offset") int offset, @Query("filter") String filter);

    @GET("getHomeVideosByCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosByCategoryId(@Query("offset") int offset, @Query("categoryid") int categoryid, @Query("filter") String filter);

    @GET("getHomeVideosBySubCategoryId.php?dbname=" + name)
    Call<ArrayList<Video>> getHomeVideosBySubCategoryId(@Query("offset") int offset, @Query("subcategoryid") int subcategoryid, @Query("filter") String filter);

    /**
     * ResponseBody returns the raw body without conversion; the body has to be closed or read
     * fully to free the connection.
     */
    @GET("removeFavouriteVideo.php?dbname=" + name)
    Call<ResponseBody> removeFavouriteVideo(@Query("userid") String userid, @Query("package") String pkgname, @Query("videoid") String vidoid);

    @GET("addFavouriteVideo.php?dbname=" + name)
    Call<ResponseBody> addFavouriteVideo(@Query("userid") String userid, @Query("package") String pkgname, @Query("videoid") String vidoid);

    @GET("updateUserName.php?dbname=" + name)
    Call<ResponseBody> updateUserName(@Query("userid") String userid, @Query("name") String userName);

    @GET("setFavouriteVideo.php?dbname=" + name)
    Call<Favourite> setFavouriteVideo(@Query("userid") String userid, @Query("videoid") String vidoid);

    @GET("aboutus.php?dbname=" + name)
    Call<String> aboutUs();

    @GET("saveReview.php?dbname=" + name)
    Call<String> saveReview(@Query("userid") String userid, @Query("review") String review);

    @GET("removeHistoryVideo.php?dbname=" + name)
    Call<ResponseBody> removeHistory(@Query("userid") String userid, @Query("package") String pkgname, @Query("videoid") String videoid);

    @GET("removeAllHistoryVideos.php?dbname=" + name)
    Call<ResponseBody> removeAllHistory(@Query("userid") String userid, @Query("package") String pkgname);

    @GET("removeAllFavouriteVideos.php?dbname=" + name)
    Call<ResponseBody> removeAllFavouriteVideos(@Query("userid") String userid, @Query("package") String pkgname);

    @GET("suggestion.php?dbname=")
    Call<ResponseBody> feedback(@Query("name") String name, @Query("mobile") String mobile, @Query("type") String type, @Query("message") String message);

    /**
     * This path adds no dbname parameter, unlike the endpoints built with name.
     */
    @GET("updateRatingFeedback.php")
    Call<ResponseBody> updateRatingFeedback(@Query("uid") String id, @Query("package") String pkgName, @Query("feedback") String feedback);

    @GET("insertUserVideo.php?dbname=" + name)
    Call<String> insertUserVideo(@Query("userid") String userid, @Query("videoid") String videoid, @Query("catid") String catid);

    @GET("updateVideoError.php?dbname=" + name)
    Call<String> updateVideoError(@Query("reason") String reason, @Query("videoid") String videoid, @Query("userid") String userid);

    @GET("updateOnServerThatUserMadeAdFree.php?dbname=" + name)
    Call<String> updateOnServerThatUserMadeAdFree(@Query("userid") String userid);

    /**
     * Names its user parameter uid instead of userid, as updateRatingFeedback does.
     */
    @GET("getAdsForVideoApp2.php?dbname=" + name)
    Call<Ad> getAds(@Query("uid") String uid, @Query("package") String pkgName);
}
