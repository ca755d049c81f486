/*
 * Shows the current user's notification videos in a list that reloads on swipe and loads more
 * pages as the user scrolls. onCreate sets up the toolbar, a banner, the list layout and its
 * listeners, then calls getRecyclerviewData for the first page. The offset field is shared by both
 * requests: the first-page load resets it to 0, and each non-empty response adds its item count,
 * so the next page starts where the last one ended. A swipe-to-refresh reruns the first-page load.
 * An empty later page detaches the load-more listener, which stops paging until the next refresh.
 */
package com.telvomex.garwalivideo;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.telvomex.garwalivideo.adapter.TrendingAdapter;
import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.services.ApiClient;
import com.telvomex.garwalivideo.services.ApiService;
import com.telvomex.garwalivideo.util.ApplovinManager;
import com.telvomex.garwalivideo.util.Util;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationsActivity extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    /**
     * Created in the first-page response; onMoreAsked appends each later page to it.
     */
    TrendingAdapter adapter;
    SuperRecyclerView recyclerView;
    ApiService apiService = null;
    ArrayList<Video> videoArraylist;
    /**
     * Count of videos loaded so far, sent as the paging offset. For example, if the first page
     * returns 10 videos, offset becomes 10 and the next request starts at 10.
     */
    int offset=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // Any exception from the toolbar setup is ignored, so onCreate still goes on to set up the
        // banner and the list.
        try {

            final Toolbar toolbar = findViewById(R.id.toolbar);

            setSupportActionBar(toolbar);
        } catch (Exception e) {

        }
        ApplovinManager.getInstance().showBannerMax(NotificationsActivity.this);
        try {
            recyclerView = findViewById(R.id.recyclerView);
            LinearLayoutManager linearLayoutManager;
            // Landscape shows two columns in a grid, and portrait shows a single-column list.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                recyclerView.setLayoutManager(gridLayoutManager);
            } else {
                linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                recyclerView.setLayoutManager(linearLayoutManager);
            }
            recyclerView.setRefreshListener(this);
            // The threshold of 1 asks for more items when the user scrolls to within one item of
            // the end of the list.
            recyclerView.setupMoreListener(this, 1);
            recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                    android.R.color.holo_green_light, android.R.color.holo_red_light);
            recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

            findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
        } catch (Exception e) {
        }
        // Starts the first-page request once the list and its listeners are in place.
        getRecyclerviewData();
    }

    private void getRecyclerviewData() {
        // The offset is reset so a refresh pages from the start again. The listener is re-attached
        // because an empty page in onMoreAsked may have removed it.
        offset = 0;
        recyclerView.setupMoreListener(this, 1);
        apiService = ApiClient.getClient().create(ApiService.class);
        String filterKeyword = getString(R.string.filter_keyword);
        String userId = Util.getUserId(NotificationsActivity.this);
        Call<ArrayList<Video>> call = apiService.getNotificationVideos(userId, offset, filterKeyword);
        call.enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {
                // Stops the swipe spinner whether or not a body came back.
                recyclerView.setRefreshing(false);
                videoArraylist = response.body();
                if (videoArraylist != null) {
                    // A null or empty body leaves the adapter and list as they were.
                    if (videoArraylist.size() > 0) {
                        offset+=videoArraylist.size();
                        // A new adapter replaces the old one, so a refresh replaces the shown
                        // videos instead of adding to them.
                        adapter = new TrendingAdapter(NotificationsActivity.this,videoArraylist);
                        recyclerView.setAdapter(adapter);

                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                recyclerView.setRefreshing(false);
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_error) , Toast.LENGTH_SHORT).show();
            }
        });


    }

    @Override
    public void onRefresh() {
        getRecyclerviewData();
    }

    @Override
    public void onMoreAsked(int numberOfItems, int numberBeforeMore, int currentItemPos) {
        apiService = ApiClient.getClient().create(ApiService.class);
        String userId = Util.getUserId(this);
        String filterKeyword = getString(R.string.filter_keyword);
        Call<ArrayList<Video>> call = apiService.getNotificationVideos(userId, offset, filterKeyword);
        call.enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        offset+=response.body().size();
                        adapter.add(response.body());
                    } else {
                        recyclerView.removeMoreListener();
                        recyclerView.hideMoreProgress();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                // Clears the loading flag and hides the footer spinner, so a later scroll can ask
                // again.
                recyclerView.setLoadingMore(false);
                recyclerView.hideMoreProgress();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
