/*
 * Shows a paged, pull-to-refresh list of videos from the getTodaysVideos2 endpoint, using the
 * fragment_history layout. getRecyclerviewData zeroes offset, re-arms the load-more listener and
 * replaces the adapter with the first page. onMoreAsked requests from offset and appends to that
 * adapter. Each request sends the user id, the current offset and the app's package name. An empty
 * later page ends paging until the next refresh.
 */
package com.telvomex.garwalivideo.fragment;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.telvomex.garwalivideo.util.Util;
import com.malinskiy.superrecyclerview.OnMoreListener;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, OnMoreListener {

    private SuperRecyclerView recyclerView;
    private ArrayList<Video> videoArraylist;
    /**
     * Count of items received since the last reset, sent as the start of the next page. A first
     * page of 10 and then a second of 10 take it from 0 to 10 to 20.
     */
    private int offset = 0;
    private ApiService apiService = null;
    private TrendingAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_history, container, false);
        ApplovinManager.getInstance().showBannerMaxFragment(requireActivity(), view);

        // View setup is not wrapped in a try block here, so an exception during it leaves
        // onCreateView.
        ImageView backgroundIV = view.findViewById(R.id.background);
        Glide.with(getContext()).load(R.drawable.background).diskCacheStrategy(DiskCacheStrategy.ALL).into(backgroundIV);

        recyclerView = view.findViewById(R.id.recyclerView);
        if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
            GridLayoutManager gLayoutManager = new GridLayoutManager(getContext(), 2);
            recyclerView.setLayoutManager(gLayoutManager);
        } else {
            LinearLayoutManager llayoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(llayoutManager);
        }
        recyclerView.setRefreshListener(this);
        // Registers the load-more callback so scrolling can trigger onMoreAsked.
        recyclerView.setupMoreListener(this, 1);
        recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                android.R.color.holo_green_light, android.R.color.holo_red_light);

        getRecyclerviewData();
        return view;
    }

    private void getRecyclerviewData() {
        // Offset is zeroed and the listener re-armed before each first-page request, since an
        // empty page in onMoreAsked removes the listener.
        offset = 0;
        recyclerView.setupMoreListener(this, 1);
        apiService = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<Video>> call = apiService.getTodaysVideos2(Util.getUserId(getContext()),
                offset, getContext().getPackageName());
        call.enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<Video>> call, @NonNull Response<ArrayList<Video>> response) {
                videoArraylist = response.body();

                // Unlike the later pages, a null body also lands in the else branch and clears the
                // list.
                if (videoArraylist != null && videoArraylist.size() > 0) {
                    offset += videoArraylist.size();
                    adapter = new TrendingAdapter(getActivity(), videoArraylist);
                    recyclerView.setAdapter(adapter);
                } else {
                    // The empty adapter replaces earlier rows, and then the progress view and the
                    // refresh spinner are turned off.
                    recyclerView.setAdapter(new TrendingAdapter(getActivity(), new ArrayList<>()));

                    recyclerView.hideProgress();
                    recyclerView.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<Video>> call, @NonNull Throwable t) {
                t.printStackTrace();
                // Only the refresh spinner is stopped, and the toast is skipped when getContext is
                // null after the fragment is detached.
                recyclerView.setRefreshing(false);
                if (getContext() != null)
                    Toast.makeText(getContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        getRecyclerviewData();
    }

    @Override
    public void onMoreAsked(int overallItemsCount, int itemsBeforeMore, int maxLastVisiblePosition) {

        apiService = ApiClient.getClient().create(ApiService.class);
        // Starts at offset, the number of items already shown, so a list of 20 asks from item 20.
        Call<ArrayList<Video>> call = apiService.getTodaysVideos2(Util.getUserId(getContext()),
                offset, getContext().getPackageName());
        call.enqueue(new Callback<ArrayList<Video>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<Video>> call, @NonNull Response<ArrayList<Video>> response) {
                if (response.body() != null) {
                    if (response.body().size() > 0) {
                        offset += response.body().size();
                        // Appends to the adapter from the first load and redraws the whole list.
                        adapter.add(response.body());
                        adapter.notifyDataSetChanged();

                    } else {
                        // The loading flag is cleared before the listener is removed, and the
                        // footer progress is hidden, which marks the end of the list.
                        recyclerView.setLoadingMore(false);
                        recyclerView.removeMoreListener();
                        recyclerView.hideMoreProgress();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<Video>> call, @NonNull Throwable t) {
                // No toast is shown here. The loading state is reset and the listener kept, so a
                // later scroll retries the same offset.
                recyclerView.setLoadingMore(false);
                recyclerView.hideMoreProgress();
            }
        });
    }
}
