/*
 * Lists the videos the user has watched, loaded from the server by stored user id, offset and
 * package name, in a single-column pull-to-refresh list. onCreate sets up the toolbar, reads an
 * optional search-text extra, attaches an empty adapter and calls setUpRecyclerview. onRefresh
 * calls that same method. Its callback hides the progress bar, then either replaces the adapter's
 * contents or installs a new empty adapter.
 */
package com.telvomex.garwalivideo;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HistoryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    ArrayList<Video> videoArraylist;
    ProgressBar progressBar;

    int offset = 0;
    String searchText;

    private static final int DISTANCE_BETWEEN_TWO_ADS = 6;
    private TrendingAdapter adapter;
    private static final int MAX_AD_LOAD = 3;


    SuperRecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The search screen layout is reused here. It has to provide the background, recyclerView
        // and progress_circular ids looked up below.
        setContentView(R.layout.activity_search);

        try {
            getSupportActionBar().setTitle(getResources().getString(R.string.history));
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        ApplovinManager.getInstance().showBannerMax(this);

        try
        {
            // Extras are optional, and without them searchText stays null. If reading them throws,
            // a not-found toast is shown and finish() is called; finish only schedules the close,
            // so the rest of onCreate still runs.
            if (getIntent().getExtras() != null)
            {
                searchText = getIntent().getStringExtra(getResources().getString(R.string.searchtext));


            }



        }catch (Exception e)
        {
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.search_not_found),Toast.LENGTH_SHORT).show();
            finish();
        }

        ImageView backgroundImage = findViewById(R.id.background);

        // Glide is bound to this activity, so the load is dropped when the activity is destroyed.
        Glide.with(HistoryActivity.this).load(R.drawable.background).diskCacheStrategy(DiskCacheStrategy.ALL).into(backgroundImage);


        recyclerView =  findViewById(R.id.recyclerView);


        progressBar = findViewById(R.id.progress_circular);
        adapter = new TrendingAdapter(HistoryActivity.this, new ArrayList<Video>());

        recyclerView.setAdapter(adapter);
        LinearLayoutManager llm = new LinearLayoutManager(HistoryActivity.this);
        recyclerView.setLayoutManager(llm);

        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);


        setUpRecyclerview();
    }


    private void setUpRecyclerview() {
        try {
            // Reset on every call, so both the first load and each refresh ask for the first page
            // and replace the list.
            offset = 0;

            // Client and call creation sit inside the try, so an exception here is only printed
            // and does not leave onCreate or onRefresh.
            ApiService apiService = ApiClient.getClient().create(ApiService.class);

            Call<ArrayList<Video>> call = apiService.getHistoryVideos(Util.getUserId(HistoryActivity.this), offset, getPackageName());

            call.enqueue(new Callback<ArrayList<Video>>() {
                @Override
                public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {

                    // Hidden before the body is checked, so it goes away for successful, empty and
                    // error-status responses alike.
                    progressBar.setVisibility(View.GONE);

                    // A non-2xx status yields a null body, which leads to the empty-adapter
                    // branch.
                    videoArraylist = response.body();

                    if (videoArraylist != null && videoArraylist.size() > 0)
                    {
                        List<Video> videoList = new ArrayList<>();
                        for (Video video : videoArraylist) {
                            videoList.add(video);
                        }


                        // Clearing first stops a refresh from stacking duplicate entries.
                        adapter.clear();
                        adapter.add(videoList);
                        adapter.notifyDataSetChanged();


                    } else {
                        //no video found
                        adapter = new TrendingAdapter(HistoryActivity.this, new ArrayList<>());
                        recyclerView.setAdapter(adapter);
                    }

                }

                @Override
                public void onFailure(Call<ArrayList<Video>> call, Throwable t) {

                    // Also clears the refresh spinner before telling the user that watched videos
                    // will show here.
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setRefreshing(false);
                    Toast.makeText(getApplicationContext(), "Your watched videos will appear here", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar up arrow, enabled in onCreate, closes this screen.
        if(id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        setUpRecyclerview();
    }
}
