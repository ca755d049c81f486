/*
 * Shows a paged list of videos for one category, fetched from the server, with pull-to-refresh and
 * load-more on scroll. onCreate reads the category id and name from the intent, titles the action
 * bar, picks a two-column grid in landscape or a single column otherwise, registers the activity
 * as refresh and load-more listener, and then calls setUpRecyclerview for the first page.
 * setUpRecyclerview and onMoreAsked both request getHomeVideosBySubCategoryId with the shared
 * offset and append what arrives to the TrendingAdapter. A refresh reruns setUpRecyclerview, which
 * sets offset back to 0.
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
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoByCategoryActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {


    private static final int DISTANCE_BETWEEN_TWO_ADS = 6;
    private static final int MAX_AD_LOAD = 3;
    SuperRecyclerView recyclerView;
    TrendingAdapter adapter;
    ApiService apiService = null;
    ArrayList<Video> videoArraylist, recommendedArraylist;
    String category;
    int categoryId;
    ProgressBar progressBar;
    /**
     * Count of videos received so far, sent as the paging offset. If the first page brings 10
     * videos, offset becomes 10 and the next load-more asks from 10.
     */
    int offset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_by_category);

        ApplovinManager.getInstance().showBannerMax(this);

        try {
            if (getIntent().getExtras() != null) {
                // The current field value, 0 at this point, is the fallback when the extra is
                // absent.
                categoryId = getIntent().getIntExtra(getString(R.string.video), categoryId);
                category = getIntent().getStringExtra(getString(R.string.category));
                recommendedArraylist = (ArrayList<Video>) getIntent().getSerializableExtra(getString(R.string.intent_recommended));
            }
        }catch (Exception e){
            finish();
        }

        // The action bar may be missing; the empty catch then leaves the title unset.
        try {
            if (category != null){
                getSupportActionBar().setTitle(category);
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            }

        }catch (Exception e){

        }

        ImageView imageView = findViewById(R.id.background);
        Glide.with(this)
                .load(R.drawable.background)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);


        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_circular);
        adapter = new TrendingAdapter(this, new ArrayList<Video>());
        recyclerView.setAdapter(adapter);
        // Landscape shows two cards per row; portrait shows a single vertical column.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(), 2);
            recyclerView.setLayoutManager(layoutManager);
        } else {

            LinearLayoutManager verticalLayoutManagaer = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(verticalLayoutManagaer);
        }
        recyclerView.setRefreshListener(this);
        // The 1 is the remaining-item threshold at which the list calls onMoreAsked near its end.
        recyclerView.setupMoreListener(this, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        setUpRecyclerview();
    }




    private void setUpRecyclerview() {
        try {

                // Paging restarts from the beginning on every initial load or refresh.
                offset = 0;
                recyclerView.setupMoreListener(this, 1);
                ApiService apiService = ApiClient.getClient().create(ApiService.class);
                Call<ArrayList<Video>> call = null;
                if (recommendedArraylist == null) {
                    call = apiService.getHomeVideosBySubCategoryId(offset, categoryId, category);
                } else {
                    // The recommended videos that came with the intent are shown as they are.
                    progressBar.setVisibility(View.GONE);
                    adapter.clear();
                    adapter.add(recommendedArraylist);
                    return;
                }

                call.enqueue(new Callback<ArrayList<Video>>() {
                    @Override
                    public void onResponse(Call<ArrayList<Video>> call,final Response<ArrayList<Video>> response) {
                        // The spinner is hidden on any response, even one with no body.
                        progressBar.setVisibility(View.GONE);
                        if (response.body() != null) {
                            videoArraylist = response.body();
                            try {
                                if (videoArraylist != null && videoArraylist.size() > 0) {
                                    offset += videoArraylist.size();
                                    // The adapter takes a List<Object>, so the videos are copied
                                    // into one before being appended.
                                    List<Object> finalList = new ArrayList<>();
                                    for (Video video : videoArraylist) {
                                        finalList.add(video);
                                    }
                                    adapter.clear();
                                    adapter.add(finalList);

                                    adapter.notifyDataSetChanged();
                                } else {
                                    recyclerView.hideProgress();
                                    recyclerView.setRefreshing(false);
                                    adapter = new TrendingAdapter(VideoByCategoryActivity.this, new ArrayList<Video>());
                                    recyclerView.setAdapter(adapter);
                                }

                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                        progressBar.setVisibility(View.GONE);
                        recyclerView.setRefreshing(false);
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
                    }
                });
        } catch (Exception e) {
        }
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        apiService = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<Video>> call = apiService.getHomeVideosBySubCategoryId(offset, categoryId, category);

        call.enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {
                if (response.body() != null) {

                    if (response.body().size() > 0) {
                        offset += response.body().size();
                        List<Object> finalList = new ArrayList<>();

                        for (Video video : response.body()) {
                            finalList.add(video);
                        }
                        adapter.add(finalList);

                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerView.removeMoreListener();
                        recyclerView.hideMoreProgress();
                    }

                }
            }

            @Override
            public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                // On failure the load-more listener stays registered, so scrolling again retries
                // from the same offset.
                recyclerView.setLoadingMore(false);
                recyclerView.hideMoreProgress();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up arrow closes this screen, the same as back.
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
    public void onBackPressed() {
        super.onBackPressed();
    }
}
