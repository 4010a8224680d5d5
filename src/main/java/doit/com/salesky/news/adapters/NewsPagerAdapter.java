/*
 * Supplies a pager with one image page fragment per SaleSkyFile in a Realm list, and hands the
 * same listener to every page.
 */
package doit.com.salesky.news.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.news.FragmentNewsInfoPagerImage;

import io.realm.RealmList;

public class NewsPagerAdapter extends FragmentStatePagerAdapter {
    private RealmList<SaleSkyFile> arrObj;
    private FragmentNewsInfoPagerImage.FragmentNewsInfoPagerImageListener listener;

    public NewsPagerAdapter(FragmentManager fm, RealmList<SaleSkyFile> arrObj, FragmentNewsInfoPagerImage.FragmentNewsInfoPagerImageListener listener) {
        super(fm);
        this.arrObj = arrObj;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentNewsInfoPagerImage.newInstance(arrObj.get(position), listener);
    }

    @Override
    public int getCount() {
        return arrObj.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the pager rebuild all pages after
        // notifyDataSetChanged, so list changes show up instead of old fragments being kept.
        return POSITION_NONE;
    }
}
