/*
 * Supplies the main pager's fragments by tab index: 1 trending, 2 categories, 3 notifications, 4
 * favourites, and home for 0 and any other index. The page count is fixed at construction.
 */
package com.telvomex.garwalivideo.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telvomex.garwalivideo.fragment.CategoriesFragment;
import com.telvomex.garwalivideo.fragment.FavouriteFragment;
import com.telvomex.garwalivideo.fragment.HomeFragment;
import com.telvomex.garwalivideo.fragment.NotificationFragment;
import com.telvomex.garwalivideo.fragment.TrendingFragment;

public class ViewPagerAdapter extends FragmentStatePagerAdapter {

    private final int tabCount;

    public ViewPagerAdapter(FragmentManager fm, int tabCount) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page. Off-screen pages
        // stay at STARTED.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.tabCount = tabCount;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, and FragmentStatePagerAdapter saves and restores its
        // state when pages are destroyed. The default case also covers any index above 4.
        switch (position) {
            case 1:
                return new TrendingFragment();
            case 2:
                return new CategoriesFragment();
            case 3:
                return new NotificationFragment();
            case 4:
                return new FavouriteFragment();
            default:
                return new HomeFragment();
        }
    }

    @Override
    public int getCount() {
        // If tabCount is over 5, positions 5 and up also get HomeFragment pages.
        return tabCount;
    }
}
