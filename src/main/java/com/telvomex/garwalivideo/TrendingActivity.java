/*
 * Shows a paged list of trending videos that reloads on swipe and loads further pages as the user
 * scrolls. onCreate sets up a banner and the background, then attaches an empty adapter, the
 * layout for the orientation and the listeners. It calls getRecyclerviewData for the first page
 * and sets the action-bar title. The private offset is shared by getRecyclerviewData and
 * onMoreAsked: the first load resets it to 0 and each non-empty page adds its size. Both requests
 * send an empty filter keyword.
 */
package com.telvomex.garwalivideo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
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

public class TrendingActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    private TrendingAdapter adapter;
    private SuperRecyclerView recyclerView;
    private ArrayList<Video> videoArraylist;
    private ApiService apiService = null;
    /**
     * Number of trending videos loaded so far, used as the start of the next page request.
     */
    private int offset = 0;

    ProgressBar progressBar;
    /**
     * Used only for the load-more failure log. Other log calls use a separate literal tag.
     */
    private static final String TAG = "TrendingActivity TAGG";
    private static final int MAX_AD_LOAD=3;
    private static final int DISTANCE_BETWEEN_TWO_ADS=4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trending);

        ApplovinManager.getInstance().showBannerMax(TrendingActivity.this);
        ImageView background = findViewById(R.id.background);
        Glide.with(getApplicationContext()).load(R.drawable.background).diskCacheStrategy(DiskCacheStrategy.ALL).into(background);

        recyclerView = findViewById(R.id.recyclerView);
        progressBar = findViewById(R.id.progress_circular);

        LinearLayoutManager linearLayoutManager;

            // An empty adapter is attached up front so later responses can clear it and add to it
            // instead of creating a new one.
            adapter = new TrendingAdapter(this, new ArrayList<Video>());
            recyclerView.setAdapter(adapter);


        // Two grid columns in landscape and a single-column list in portrait.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
            recyclerView.setLayoutManager(gridLayoutManager);
        } else {
            linearLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(linearLayoutManager);
        }
        recyclerView.setRefreshListener(this);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);
        // The threshold of 1 fires onMoreAsked when the user scrolls to within one item of the
        // end.
        recyclerView.setupMoreListener(this, 1);
        getRecyclerviewData();

        if (getSupportActionBar() != null) {
            try {
                // The title is a fixed literal rather than a string resource.
                getSupportActionBar().setTitle("Trending Videos");
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    @Override
    public void onRefresh() {
        getRecyclerviewData();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        Log.d("TAGG", "onMoreAsked: " + offset);
        Log.d("TAGG", "onMoreAsked: "+"Offset before onMoreasked: "+offset);
        // Requests the page that starts at the current offset, which is logged before the call.
        apiService = ApiClient.getClient().create(ApiService.class);
        String filterKeyword = "";
        Call<ArrayList<Video>> call = apiService.getTrendingVideos(offset,filterKeyword );
        call.enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        // For example, an offset of 10 and a page of 10 videos gives 20 for the
                        // next request.
                        offset=offset+response.body().size();
                        List <Video> list = new ArrayList<>();
                        for(Video video : response.body()){
                            list.add(video);
                        }
                        // The copy is appended, and the whole adapter is told to redraw.
                        adapter.add(list);
                        adapter.notifyDataSetChanged();
                    } else {
                        // An empty page means the end: the loading flag is cleared, the listener
                        // removed and the footer spinner hidden. Paging stays off until
                        // getRecyclerviewData re-attaches the listener.
                        recyclerView.setLoadingMore(false);
                        recyclerView.removeMoreListener();
                        recyclerView.hideMoreProgress();
                    }
                }
            }
            @Override
            public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                // A load-more failure is only logged, with no message to the user. Clearing the
                // flag lets a later scroll retry.
                Log.d(TAG, "onFailure: Error in loading videos: "+t.getMessage());
                recyclerView.setLoadingMore(false);
                recyclerView.hideMoreProgress();
            }
        });
    }
    private  void  getRecyclerviewData(){
        // A refresh starts paging from 0 again and re-attaches the listener, which onMoreAsked may
        // have removed.
        offset = 0;
        recyclerView.setupMoreListener(this, 1);
        Log.d("TAGG", "getRecyclerviewData: Offset: "+offset);
        apiService = ApiClient.getClient().create(ApiService.class);
        String filterKeyword = "";
        Call<ArrayList<Video>> call = apiService.getTrendingVideos(offset,filterKeyword );
        call.enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {
                progressBar.setVisibility(View.GONE);
                videoArraylist = response.body();
                // When items arrive, the offset moves past them and the adapter's contents are
                // replaced, so a refresh does not duplicate videos.
                if (videoArraylist != null && videoArraylist.size() > 0) {
                    offset=offset+videoArraylist.size();
                    Log.d("TAGG", "onResponse: Updated Offset after first loading:"+offset);
                    List <Video> list = new ArrayList<>();
                    for(Video video : videoArraylist){
                        list.add(video);
                    }


                    adapter.clear();
                    adapter.add(list);
                    adapter.notifyDataSetChanged();

                }
                else {
                    // With no items, a new empty adapter replaces the current one. The list's
                    // progress view and the swipe spinner are stopped.
                    adapter = new TrendingAdapter(TrendingActivity.this, new ArrayList<Video>());
                    recyclerView.setAdapter(adapter);
                    recyclerView.hideProgress();
                    recyclerView.setRefreshing(false);
                }
            }
            @Override
            public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                // Hides both spinners and shows a connection error message.
                progressBar.setVisibility(View.GONE);
                recyclerView.setRefreshing(false);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        });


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
    public void onBackPressed() {
        super.onBackPressed();
    }
}
