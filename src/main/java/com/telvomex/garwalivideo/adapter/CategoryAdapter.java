/*
 * Binds a list of Category objects to RecyclerView rows, one item_category layout per entry, each
 * showing the category's title.
 */
package com.telvomex.garwalivideo.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telvomex.garwalivideo.R;
import com.telvomex.garwalivideo.model.Category;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {

    Activity activity;
    /**
     * The caller's list is held by reference, so the caller's later changes show once the adapter
     * is told to refresh.
     */
    ArrayList<Category> categoryArrayList;

    public CategoryAdapter(Activity activity, ArrayList<Category> categoryArrayList) {
        this.activity = activity;
        this.categoryArrayList = categoryArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.nameTV.setText(categoryArrayList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and a null list throws here.
        return categoryArrayList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView nameTV;

        MyViewHolder(View itemView) {
            super(itemView);
            // The TextView is looked up once per holder, and every later bind reuses it.
            nameTV = itemView.findViewById(R.id.nameTV);
        }
    }
}
