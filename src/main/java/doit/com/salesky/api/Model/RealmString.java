/*
 * Wraps one String in a RealmObject so it can be stored in a Realm list.
 */
package doit.com.salesky.api.Model;

import io.realm.RealmObject;

public class RealmString extends RealmObject{
    String val;

    public RealmString(){
    }

    public RealmString(String val){
        setVal(val);
    }

    public String getVal() {
        return val;
    }

    /**
     * Returns the value it just stored.
     */
    public String setVal(String val) {
        this.val = val;
        return this.val;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = false;
        if(o != null && o instanceof RealmString){
            String otherVal = ((RealmString)o).getVal();
            // Compares values null-safely: two null values are equal, and a null never equals a
            // non-null value.
            result = getVal() == null ? otherVal == null : getVal().equals(otherVal);
        }
        return result;
    }
}
