/*
 * Supplies a pager with one Fragmen3DImage page per machine in the Realm list it is given, reading
 * the count and the items straight from that list.
 */
package doit.com.salesky.three_d.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import doit.com.salesky.api.Model.Product3DMachines;
import doit.com.salesky.three_d.Fragmen3DImage;

import io.realm.RealmList;

public class PagerAdapter extends FragmentStatePagerAdapter {

    RealmList<Product3DMachines> arrObj;

    public PagerAdapter(FragmentManager fm, RealmList<Product3DMachines> arObj) {
        super(fm);
        this.arrObj = arObj;
    }

    public int getIndexOf(Product3DMachines machine){
        return arrObj.indexOf(machine);
    }

    @Override
    public Fragment getItem(int position) {
        return Fragmen3DImage.newInstance(arrObj.get(position));
    }

    @Override
    public int getCount() {
        return arrObj.size();
    }

    /**
     * Returning POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged,
     * so a changed list never shows stale fragments.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
