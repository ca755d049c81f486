/*
 * Shows paged search results for a query that arrives in the launching intent. onCreate reads the
 * query and sets it as the action-bar title, shows a banner and the background, then attaches an
 * empty adapter and the list listeners. It calls setUpRecyclerview to load the first page. The
 * offset field carries the paging position between the first-page load and onMoreAsked, and each
 * non-empty response adds its size. A refresh resets the offset and fills the list again, and an
 * empty later page stops paging.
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
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    TrendingAdapter adapter;
    /**
     * Read from the intent extra whose key is a string resource. It stays null when the intent has
     * no extras and is passed to getSearchVideos as it is.
     */
    String searchText;
    SuperRecyclerView recyclerView;
    ProgressBar progressBar;
    ArrayList<Video> videoArraylist;
    int offset = 0;
    private static final int MAX_AD_LOAD=3;
    private static final int DISTANCE_BETWEEN_TWO_ADS=6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // The title is the query when extras exist and a generic search title otherwise.
        // Exceptions here are printed and onCreate continues.
        try {
            if (getIntent().getExtras() != null) {
                searchText = getIntent().getStringExtra(getResources().getString(R.string.searchtext));
                getSupportActionBar().setTitle(searchText);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            } else {
                getSupportActionBar().setTitle(getResources().getString(R.string.searchResult));
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        ApplovinManager.getInstance().showBannerMax(SearchActivity.this);

        // If reading the extra throws, a not-found message is shown and the activity is finished.
        try {
            if (getIntent().getExtras() != null) {
                searchText = getIntent().getStringExtra(getResources().getString(R.string.searchtext));
            }
        }catch (Exception e){
            Toast.makeText(getApplicationContext(), getResources().getString(R.string.search_not_found), Toast.LENGTH_SHORT).show();
            finish();
        }

        ImageView background = findViewById(R.id.background);
        // Loads the bundled background drawable with Glide and caches it on disk.
        Glide.with(this).load(R.drawable.background).diskCacheStrategy(DiskCacheStrategy.ALL).into(background);




        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_circular);
        LinearLayoutManager linearLayoutManager;


        // An empty adapter is attached before any response, so both the first-page load and
        // load-more can add to it.
        adapter = new TrendingAdapter(SearchActivity.this, new ArrayList<Video>());
        recyclerView.setAdapter(adapter);

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.setRefreshListener(this);
        // The threshold of 1 fires load-more when the user scrolls to within one item of the end.
        recyclerView.setupMoreListener(this, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        setUpRecyclerview();
    }

    private void setUpRecyclerview() {
        try {
            // Resets paging to the start and re-attaches the listener, which onMoreAsked removes
            // after an empty page.
            offset=0;
            recyclerView.setupMoreListener(this, 1);
            ApiService api = ApiClient.getClient().create(ApiService.class);
            // Arguments are the user id, the query and the offset, in that order.
            Call<ArrayList<Video>> call = api.getSearchVideos(Util.getUserId(SearchActivity.this),searchText,offset);
            call.enqueue(new Callback<ArrayList<Video>>() {
                @Override
                public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {
                    progressBar.setVisibility(View.GONE);
                    videoArraylist = response.body();
                    // Items are copied into a new list, then the adapter is cleared and refilled,
                    // so a refresh replaces the results instead of appending.
                    if (videoArraylist != null && videoArraylist.size() > 0) {
                        offset += videoArraylist.size();
                        List<Video> list = new ArrayList<Video>();
                        for (Video video : videoArraylist) {
                            list.add(video);
                        }

                        adapter.clear();
                        adapter.add(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        // With no results, a new empty adapter replaces the current one, which
                        // clears any results from before.
                        adapter = new TrendingAdapter(SearchActivity.this, new ArrayList<Video>());
                        recyclerView.setAdapter(adapter);
                    }
                }

                @Override
                public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                    // Hides the initial spinner and the swipe spinner, then tells the user the
                    // request failed.
                    progressBar.setVisibility(View.GONE);
                    recyclerView.setRefreshing(false);
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes the screen. Other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        setUpRecyclerview();
    }


    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        ApiService api = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<Video>> call = api.getSearchVideos(Util.getUserId(SearchActivity.this),searchText,offset);
        call.enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        // The offset moves past the new items. For example, an offset of 20 and a
                        // page of 10 gives 30 for the next request.
                        offset += response.body().size();
                        adapter.add(response.body());
                    } else {
                        // An empty page ends paging: the listener is removed and the footer
                        // spinner hidden until a refresh re-attaches it.
                        recyclerView.removeMoreListener();
                        recyclerView.hideMoreProgress();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                // Resets the loading state so that scrolling can trigger another attempt.
                recyclerView.setLoadingMore(false);
                recyclerView.hideMoreProgress();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
  }
}
