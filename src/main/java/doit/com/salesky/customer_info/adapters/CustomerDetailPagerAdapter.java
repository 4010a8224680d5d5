/*
 * Serves a fixed list of fragments as tabbed pages and takes each page's title from the array at
 * the same index, so the two collections must line up by position.
 */
package doit.com.salesky.customer_info.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * The customer detail tabs: page i is tabContents[i], titled tabNames[i].
 */
public class CustomerDetailPagerAdapter extends FragmentPagerAdapter {
    private String[] tabNames;
    private ArrayList<Fragment> tabContents;

    public CustomerDetailPagerAdapter(FragmentManager fm, String[] tabNames, ArrayList<Fragment> tabContents) {
        super(fm);
        this.tabNames = tabNames;
        this.tabContents = tabContents;
    }

    @Override
    public Fragment getItem(int position) {
        return tabContents.get(position);
    }

    @Override
    public int getCount() {
        // The count follows tabContents, so tabNames needs at least as many entries or
        // getPageTitle throws for the last pages.
        return tabContents.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabNames[position];
    }
}
