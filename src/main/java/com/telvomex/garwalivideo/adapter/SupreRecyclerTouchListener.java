/*
 * Turns raw touches on a list into item taps and long presses. A GestureDetector reads the events
 * the list passes through onInterceptTouchEvent. A completed tap fires onClick for the row under
 * the finger. A long press fires onLongClick for the row found under the press in the
 * SuperRecyclerView's inner RecyclerView. The listener never claims the touch stream, so scrolling
 * and the rows' own handling go on as usual.
 */
package com.telvomex.garwalivideo.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.malinskiy.superrecyclerview.SuperRecyclerView;

public class SupreRecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    private final GestureDetector gestureDetector;
    private final ClickListener clickListener;

    public SupreRecyclerTouchListener(Context context, final SuperRecyclerView recyclerView, final ClickListener clickListener) {
        this.clickListener = clickListener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true here makes the detector report a tap's up event as handled.
                // onInterceptTouchEvent takes that as the signal for a click.
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // The callback only receives coordinates, so the row is looked up under them in
                // the wrapped RecyclerView.
                View child = recyclerView.getRecyclerView().findChildViewUnder(e.getX(), e.getY());
                if (child != null && clickListener != null) {
                    clickListener.onLongClick(child, recyclerView.getRecyclerView().getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // For most events the detector returns false, so onClick fires only on the up event that
        // ends a tap.
        if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
            clickListener.onClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false leaves the events with the list and its children, so scrolling isn't
        // blocked.
        return false;
    }

    @Override
    public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
