/*
 * Shows a paged list of trending videos with pull-to-refresh and load-more. onCreateView sets up
 * the list and starts the first fetch. getRecyclerviewData resets offset to 0 and shows the first
 * page in a new TrendingAdapter. onMoreAsked requests the page that starts at offset and adds it
 * to that same adapter. offset is the state both callbacks share: it counts the videos already
 * shown and is sent to getTrendingVideos as the paging cursor. A refresh registers the load-more
 * listener again, so paging resumes after an empty page had turned it off.
 */
package com.telvomex.garwalivideo.fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvomex.garwalivideo.R;
import com.telvomex.garwalivideo.adapter.TrendingAdapter;
import com.telvomex.garwalivideo.model.Video;
import com.telvomex.garwalivideo.services.ApiClient;
import com.telvomex.garwalivideo.services.ApiService;
import com.telvomex.garwalivideo.util.ApplovinManager;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrendingFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {
    private SuperRecyclerView recyclerView;
    private TrendingAdapter adapter;
    private ApiService apiService = null;
    /**
     * Holds the list returned by the most recent first-page request; the adapter is built on it.
     */
    private ArrayList<Video> videoArraylist;
    /**
     * Number of videos loaded so far, sent as the offset of the next request; it goes back to 0 on
     * each refresh.
     */
    private int offset = 0;

    public TrendingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View v = inflater.inflate(R.layout.fragment_trending, container, false);

        // requireActivity() throws if the fragment is not attached to an activity.
        ApplovinManager.getInstance().showBannerMaxFragment(requireActivity(), v);


        // Any exception in this setup is swallowed, so the fetch below still runs.
        try {
            //Setting background image using Glide
            ImageView background = v.findViewById(R.id.background);

            // DiskCacheStrategy.ALL keeps both the source data and the decoded result in Glide's
            // disk cache.
            Glide.with(getContext()).load(R.drawable.background).diskCacheStrategy(DiskCacheStrategy.ALL).into(background);


            //Setting up recyclerview
            recyclerView = v.findViewById(R.id.recyclerView);
            // Landscape shows two videos per row in a grid; portrait shows a single column.
            if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
                recyclerView.setLayoutManager(gridLayoutManager);
            } else {
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(linearLayoutManager);
            }
            // A pull gesture calls onRefresh, which reloads from the first page.
            recyclerView.setRefreshListener(this);
            recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                    android.R.color.holo_green_light, android.R.color.holo_red_light);
        } catch (Exception e) {
            //DO nothing
        }

        getRecyclerviewData();

        return v;
    }

    private void getRecyclerviewData() {
        //Calling the api, to load trending videos list on homeadapter
        offset = 0;
        // Registers load-more on every load, with 1 as the item threshold that makes
        // SuperRecyclerView call onMoreAsked. This also restores paging after onMoreAsked removed
        // the listener at the end of the list.
        recyclerView.setupMoreListener(this, 1);
        apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getTrendingVideos(offset, "").enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {
                videoArraylist = response.body();
                // Example: a first page of 20 videos sets offset to 20, so the next onMoreAsked
                // asks for offset 20. A null or empty body gets an empty adapter, and both
                // spinners are stopped by hand.
                if (videoArraylist != null && videoArraylist.size() > 0) {
                    offset += videoArraylist.size();
                    adapter = new TrendingAdapter(getActivity(), videoArraylist);
                    recyclerView.setAdapter(adapter);
                } else {
                    recyclerView.setAdapter(new TrendingAdapter(getActivity(), new ArrayList<>()));
                    recyclerView.hideProgress();
                    recyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                recyclerView.setRefreshing(false);
                // getContext() is null once the fragment is detached, so the toast is skipped
                // then.
                if (getContext() != null)
                    Toast.makeText(getContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        //Pull to Refresh logic
        getRecyclerviewData();
    }

    /**
     * Requests the page that starts at offset and appends it to the adapter built by
     * getRecyclerviewData.
     */
    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {
        // Load more call for trendingvideo when scrolled recyclerview
        apiService = ApiClient.getClient().create(ApiService.class);
        apiService.getTrendingVideos(offset, "").enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(Call<ArrayList<Video>> call, Response<ArrayList<Video>> response) {
                if (response.body() != null) {
                    // An empty page marks the end: loading stops and the listener is removed, so
                    // no more requests are made until a refresh registers it again. A null body
                    // changes nothing.
                    if (response.body().size() > 0) {
                        offset += response.body().size();
                        adapter.add(response.body());
                        adapter.notifyDataSetChanged();
                    } else {
                        recyclerView.setLoadingMore(false);
                        recyclerView.removeMoreListener();
                        recyclerView.hideMoreProgress();
                    }
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Video>> call, Throwable t) {
                // On failure only the progress stops; the listener stays, so further scrolling can
                // ask for the same offset again.
                recyclerView.setLoadingMore(false);
                recyclerView.hideMoreProgress();
            }
        });
    }
}
