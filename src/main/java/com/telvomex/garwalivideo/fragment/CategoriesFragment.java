/*
 * Loads the category list from the API into a pull-to-refresh list and opens
 * VideoByCategoryActivity for a tapped row. onCreateView builds the list, with a two-column grid
 * in landscape and a single column otherwise, then calls getRecyclerviewData. That method enqueues
 * the request and installs a new CategoryAdapter when a body arrives. The arrayList field is
 * shared: the response writes it and the click listener reads it by row position. Swipe-to-refresh
 * reruns the same load.
 */
package com.telvomex.garwalivideo.fragment;

import static android.content.res.Configuration.ORIENTATION_LANDSCAPE;

import android.content.Intent;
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
import com.telvomex.garwalivideo.VideoByCategoryActivity;
import com.telvomex.garwalivideo.adapter.CategoryAdapter;
import com.telvomex.garwalivideo.adapter.ClickListener;
import com.telvomex.garwalivideo.adapter.GridSpacingItemDecoration;
import com.telvomex.garwalivideo.adapter.SupreRecyclerTouchListener;
import com.telvomex.garwalivideo.model.Category;
import com.telvomex.garwalivideo.services.ApiClient;
import com.telvomex.garwalivideo.services.ApiService;
import com.telvomex.garwalivideo.util.ApplovinManager;
import com.malinskiy.superrecyclerview.SuperRecyclerView;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CategoriesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    private SuperRecyclerView recyclerView;
    /**
     * Set from each response body, so it can be null, and row positions from the touch listener
     * index into it.
     */
    private ArrayList<Category> arrayList;
    private ApiService apiService = null;
    private CategoryAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_categories, container, false);
        ApplovinManager.getInstance().showBannerMaxFragment(requireActivity(), view);

        // Setup failures are caught and printed, and the load below still runs.
        try {
            ImageView backgroundIV = view.findViewById(R.id.background);
            Glide.with(getContext()).load(R.drawable.background).diskCacheStrategy(DiskCacheStrategy.ALL).into(backgroundIV);

            recyclerView = view.findViewById(R.id.recyclerView);
            // Orientation is read when the view is created, so landscape gets a two-column grid
            // and portrait a single list.
            if (getResources().getConfiguration().orientation == ORIENTATION_LANDSCAPE) {
                GridLayoutManager gLayoutManager = new GridLayoutManager(getContext(), 2);
                recyclerView.setLayoutManager(gLayoutManager);
            } else {
                LinearLayoutManager llayoutManager = new LinearLayoutManager(getContext());
                recyclerView.setLayoutManager(llayoutManager);
            }
            recyclerView.setRefreshListener(this);
            recyclerView.setRefreshingColorResources(android.R.color.holo_orange_light, android.R.color.holo_blue_light,
                    android.R.color.holo_green_light, android.R.color.holo_red_light);

            recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 24, true));
            recyclerView.addOnItemTouchListener(new SupreRecyclerTouchListener(getContext(), recyclerView, new ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // The position from the touch listener is used directly as an index, so a tap
                    // on row 3 opens the fourth received category.
                    Category category = arrayList.get(position);
                    Intent intent = new Intent(getContext(), VideoByCategoryActivity.class);
                    // The category id goes under the key held in the video string resource, and
                    // the title goes under the category key.
                    intent.putExtra(getString(R.string.video), category.getId());
                    intent.putExtra(getString(R.string.category), category.getTitle());
                    startActivity(intent);
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

        } catch (Exception e) {
            e.printStackTrace();
        }

        getRecyclerviewData();

        return view;
    }

    private void getRecyclerviewData() {

        // A fresh ApiService is built for every load. Retrofit's enqueue runs the request off the
        // main thread and posts the callbacks back to it, so the views can be touched there.
        apiService = ApiClient.getClient().create(ApiService.class);
        Call<ArrayList<Category>> call = apiService.getCategories3();
        call.enqueue(new Callback<ArrayList<Category>>() {
            @Override
            public void onResponse(@NonNull Call<ArrayList<Category>> call, @NonNull Response<ArrayList<Category>> response) {
                arrayList = response.body();

                // A null body, as Retrofit gives for an error status, leaves the previous adapter
                // in place.
                if (arrayList != null) {
                    adapter = new CategoryAdapter(getActivity(), arrayList);
                    recyclerView.setAdapter(adapter);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ArrayList<Category>> call, @NonNull Throwable t) {
                // Stops the refresh spinner so a failed pull can be tried again.
                recyclerView.setRefreshing(false);
                // getContext is null once the fragment is detached, which can happen before a slow
                // request fails, and the toast is skipped then.
                if (getContext() != null)
                    Toast.makeText(getContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onRefresh() {
        getRecyclerviewData();
    }
}
