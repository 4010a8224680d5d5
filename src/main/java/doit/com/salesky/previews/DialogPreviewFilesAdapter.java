/*
 * Supplies one DialogPreviewFilesPagerData page for each object in the list given to the
 * constructor. getItemPosition returns POSITION_NONE, so after notifyDataSetChanged every page is
 * rebuilt, letting the pager follow items removed from or added to the shared list.
 */
package doit.com.salesky.previews;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class DialogPreviewFilesAdapter extends FragmentStatePagerAdapter {

    ArrayList<Object> arrObj;

    public DialogPreviewFilesAdapter(FragmentManager fm , ArrayList<Object> arrObj_) {
        super(fm);
        this.arrObj = arrObj_;
    }

    @Override
    public Fragment getItem(int position) {
        return DialogPreviewFilesPagerData.newInstance(arrObj.get(position));
    }

    @Override
    public int getCount() {
        return arrObj.size();
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
