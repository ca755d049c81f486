/*
 * Shows the user's favourite videos from the server in a pull-to-refresh list. onCreate builds the
 * views, picks a two-column grid in landscape or a single column otherwise, and starts the first
 * load. onRefresh repeats that same load. getRecyclerviewData requests favourites by stored user
 * id and package name, then either replaces the adapter's contents or installs a fresh empty
 * adapter.
 */
package com.telvomex.garwalivideo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvomex.garwalivideo.adapter.TrendingAdapter;
import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.services.ApiClient;
import com.telvomex.garwalivideo.services.ApiService;
import com.telvomex.garwalivideo.util.ApplovinManager;
import com.telvomex.garwalivideo.util.Util;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavoriteActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private ArrayList<Video>videoArraylist;
    private ApiService apiService = null;
    ProgressBar progressBar;
    private int offset = 0;


    private static final int DISTANCE_BETWEEN_TWO_ADS = 4;
    private TrendingAdapter adapter;
    private static final int MAX_AD_LOAD = 3;

    private SuperRecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        ApplovinManager.getInstance().showBannerMax(this);

        ImageView backgroundImage = findViewById(R.id.background);

        // The application context means this Glide request is not tied to this activity's
        // lifecycle. DiskCacheStrategy.ALL keeps both source and resized images on disk.
        Glide.with(getApplicationContext()).load(R.drawable.background).diskCacheStrategy(DiskCacheStrategy.ALL).into(backgroundImage);

        recyclerView = findViewById(R.id.recyclerView);


        progressBar = findViewById(R.id.progress_circular);
        // Starts with an empty list so the view has an adapter before any data arrives. The
        // network callback fills it later.
        adapter = new TrendingAdapter(FavoriteActivity.this, new ArrayList<Video>());

        recyclerView.setAdapter(adapter);
        // Orientation is checked only at creation: landscape gets two videos per row, portrait
        // one.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
        {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);

        } else {
            LinearLayoutManager llm = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(llm);
        }

        recyclerView.setRefreshListener(FavoriteActivity.this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        getRecyclerviewData();

        // getSupportActionBar returns null when the theme has no action bar, and the catch keeps
        // that from ending onCreate.
        try {
            getSupportActionBar().setTitle("Favorite Videos");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        }catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        getRecyclerviewData();
    }

    /**
     * No offset or page is sent, so every call fetches the whole list and replaces what is shown
     * instead of appending to it.
     */
    private void getRecyclerviewData() {
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<Video>> call = apiService.getFavouriteVideos(Util.getUserId(getApplicationContext()), getApplicationContext().getPackageName());

        call.enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {

                // Retrofit gives a null body for a non-2xx status, which falls into the else
                // branch below.
                videoArraylist = response.body();




                if (videoArraylist != null && videoArraylist.size() > 0)
                {
                    // Reverses the server order in place, so the item listed last appears first:
                    // [A, B, C] displays as C, B, A.
                    Collections.reverse(videoArraylist);



                    List<Video> videoList = new ArrayList<>();
                    for (Video video: videoArraylist) {
                        videoList.add(video);
                    }



                    // Clearing before adding makes a refresh replace entries rather than duplicate
                    // them.
                    adapter.clear();
                    adapter.add(videoList);
                    adapter.notifyDataSetChanged();


                } else {
                    // A null or empty body swaps in a new empty adapter, dropping any favourites
                    // shown earlier.
                    adapter = new TrendingAdapter(FavoriteActivity.this, new ArrayList<>());
                    recyclerView.setAdapter(adapter);
                }

            }

            @Override
            public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                if (progressBar != null)
                {
                    progressBar.setVisibility(View.GONE);
                }

                // Stops the pull-to-refresh spinner so a later swipe can start another load.
                recyclerView.setRefreshing(false);
                Toast.makeText(getApplicationContext(), "No Favourite Videos Found. Save some videos in Favourite to see here", Toast.LENGTH_LONG).show();

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate arrives as android.R.id.home and closes this screen.
        if(id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
