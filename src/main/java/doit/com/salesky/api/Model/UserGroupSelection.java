/*
 * Keeps the selected user group ids in a single Realm object wrapping a list of RealmLong values;
 * getUserGroupSelection finds or creates that object, and getSelectedGroups turns the ids back
 * into a UserGroup query.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

public class UserGroupSelection extends RealmObject {

    RealmList<RealmLong> selectedUserGroupsIds;

    public UserGroupSelection() {
    }

    private RealmList<RealmLong> getSelectedUserGroupsIds() {
        if(selectedUserGroupsIds==null) selectedUserGroupsIds=new RealmList<>();
        return selectedUserGroupsIds;
    }

    public boolean atLeastOneSelected(){
        return getSelectedUserGroupsIds().size() >0;
    }


    public boolean contains(UserGroup group){
        for(RealmLong rl: getSelectedUserGroupsIds()){
            if(rl.getVal()==group.getId()){
                return true;
            }
        }
        return false;
    }

    public void addUserGroup(UserGroup group) {
        // Skipping an id that is already present keeps each id in the list at most once, so
        // removeUserGroup only needs to remove the first match.
        if(contains(group)){
            return;
        }
        getSelectedUserGroupsIds().add(new RealmLong(group.getId()));
    }

    public void removeUserGroup(UserGroup group) {
        for (int i = 0; i<getSelectedUserGroupsIds().size(); i++){
            if(getSelectedUserGroupsIds().get(i).getVal()==(group.getId())){
                getSelectedUserGroupsIds().remove(i);
                break;
            }
        }
    }

    public RealmResults<UserGroup> getSelectedGroups(Realm realm) {

        // The -1 seed is replaced by the first selected id, so with nothing selected the query
        // matches no group unless one has id -1; ids 3 and 7 give id == 3 or id == 7.
        RealmQuery<UserGroup> query = realm.where(UserGroup.class).equalTo("id", -1);

        for (int i=0; i<getSelectedUserGroupsIds().size(); i++){
            if(i==0){
                query=realm.where(UserGroup.class).equalTo("id", getSelectedUserGroupsIds().get(i).getVal());
            }else{
                query.or().equalTo("id",getSelectedUserGroupsIds().get(i).getVal());
            }
        }

        return query.findAll();
    }

    /** don't forget to close the realm**/
    public static UserGroupSelection getUserGroupSelection(Realm realm){
        /**singleton held in realm**/
        realm.beginTransaction();
        // Runs inside its own write transaction so that creating the object is allowed, which
        // means calling it while a transaction is already open on the same Realm fails.
        UserGroupSelection selected = realm.where(UserGroupSelection.class).findFirst();
        if(selected == null){
            selected =  realm.createObject(UserGroupSelection.class);
        }
        realm.commitTransaction();
        return selected;
    }

}
