/*
 * Builds the main pager's four pages on demand, one fragment class for each position. Only the
 * page on screen is resumed; pages beside it stay started but not resumed.
 */
package com.dormetor.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dormetor.development.DevelopmentFragment;
import com.dormetor.folder.FolderFragment;
import com.dormetor.gallery.GalleryFragment;
import com.dormetor.textManage.TextManageFragment;

/**
 * Pages 0 folders, 1 texts, 2 editor, 3 gallery; each page registers itself on MainActivity when
 * its view is created.
 */
public class PagerAdapter extends FragmentPagerAdapter {
    public PagerAdapter(FragmentManager fm) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages below RESUMED, so page code
        // running in onResume runs only for the visible page.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return new FolderFragment();
            case 1:
                return new TextManageFragment();
            case 2:
                return new DevelopmentFragment();
            // Position 3 and any other position not matched above give the gallery page.
            default:
                return new GalleryFragment();
        }
    }

    @Override
    public int getCount() {
        // Must match the switch above: positions 0 to 3 each map to one page.
        return 4;
    }
}
