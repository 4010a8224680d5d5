/*
 * Wraps one Long in a RealmObject so lists of numbers can be stored, as ProductRelation does.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

public class RealmLong extends RealmObject {
    Long val;

    public RealmLong(){
    }

    public RealmLong(long val){
        setVal(val);
    }

    public long getVal() {
        // Unboxes val, so calling this before any value is set throws NullPointerException.
        return val;
    }

    public void setVal(Long val) {
        this.val = val;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if(o != null && o instanceof RealmLong){
            // Compares unboxed primitives, so equal values match.
            result = getVal() == (((RealmLong)o).getVal());
        }
        return result;
    }
}
