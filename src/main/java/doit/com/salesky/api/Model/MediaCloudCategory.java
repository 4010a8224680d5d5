/*
 * Realm-stored folder node that holds a name, a root marker and two id lists pointing at child
 * folders and child files, keyed by a primary-key id. getFolders and getFiles turn those id lists
 * into sorted query results by chaining one equality condition per id with OR. The recursive
 * static helpers call them to walk the tree depth-first and gather every descendant folder or
 * file, then collapse repeats through a HashSet. getRoot finds the node whose is_root is "Yes",
 * and the comparators and equals work only on id or name.
 */
package doit.com.salesky.api.Model;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

public class MediaCloudCategory extends RealmObject{
    String name;
    String is_root;
    RealmList<RealmLong> folder_ids;
    RealmList<RealmLong> file_ids;
    @PrimaryKey
    Long id;
    String deleteToken;

    public void setDeleteToken(String deleteToken) {
        this.deleteToken = deleteToken;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIs_root() {
        return is_root;
    }

    public RealmList<RealmLong> getFolder_ids() {
        return folder_ids;
    }

    public RealmList<RealmLong> getFile_ids() {
        return file_ids;
    }

    @Override
    public String toString() {
        return getName();
    }

    public ArrayList<MediaCloudCategory> getFolders() {
        Realm realm = Realm.getDefaultInstance();
        // The list capacity is presized to the number of child ids, the most the query can return.
        ArrayList<MediaCloudCategory> mediaCloudCategories = new ArrayList<>(folder_ids.size());
        // The query is skipped when there are no ids, because a query with no conditions would
        // match every category; the result then stays empty.
        if (folder_ids.size()> 0){
            RealmQuery<MediaCloudCategory> query = realm.where(MediaCloudCategory.class);
            for (int i = 0; i < folder_ids.size(); i++) {
                // or() goes only between conditions, so ids [3, 7] build id == 3 OR id == 7.
                if (i != 0) {query = query.or();}
                query = query.equalTo("id", folder_ids.get(i).getVal());
            }
            // Results are sorted by name and copied into the plain list before the Realm instance
            // is closed.
            mediaCloudCategories.addAll(query.sort("name").findAll());
        }
        realm.close();
        return mediaCloudCategories;
    }

    public ArrayList<MediaCloudFile> getFiles() {
        Realm realm = Realm.getDefaultInstance();
        ArrayList<MediaCloudFile> mediaCloudFiles = new ArrayList<>(file_ids.size());

        // Same empty-list guard as in getFolders: without it a bare query would return every file.
        if (file_ids.size() > 0 ) {
            RealmQuery<MediaCloudFile> query = realm.where(MediaCloudFile.class);
            for (int i = 0; i < file_ids.size(); i++) {
                if (i != 0) {query = query.or();}
                query = query.equalTo("id", file_ids.get(i).getVal());
            }
            // Files are sorted by file_name rather than by name.
            mediaCloudFiles.addAll(query.sort("file_name").findAll());
        }
        realm.close();
        return mediaCloudFiles;
    }

    /**
     * Depth-first: files of all subfolders are added first, then this category's own files, so the
     * root's direct files come last before duplicates are removed.
     */
    public static ArrayList<MediaCloudFile> getFilesInsideCategorty(MediaCloudCategory category){
        ArrayList<MediaCloudFile> all_files = new ArrayList<>();
        ArrayList<MediaCloudCategory> all_folders = category.getFolders();
        ArrayList<MediaCloudFile> files = category.getFiles();

        for (MediaCloudCategory f: all_folders) {
            all_files.addAll(getFilesInsideCategorty(f));
        }
        all_files.addAll(files);
        return removeDuplicated(all_files);
    }

    /**
     * Descendants of each child are gathered before the direct children themselves, then repeats
     * are dropped.
     */
    public static ArrayList<MediaCloudCategory> getFoldersInsideCategorty(MediaCloudCategory category){
        ArrayList<MediaCloudCategory> all_folders = new ArrayList<>();
        ArrayList<MediaCloudCategory> folders = category.getFolders();

        for (MediaCloudCategory c: folders) {
            all_folders.addAll(getFoldersInsideCategorty(c));
        }
        all_folders.addAll(folders);
        return removeDuplicated(all_folders);
    }

    /**
     * The list passed in is emptied and refilled in place, and that same list is returned. After
     * the round trip through the HashSet the order follows the set's iteration, so any name sort
     * from the queries is lost.
     */
    private static ArrayList removeDuplicated(ArrayList list){
        Set<Object> set = new HashSet<> ();
        set.addAll(list);
        list.clear();
        list.addAll(set);
       return list;
    }

    /**
     * findFirst yields null when no category has is_root set to "Yes".
     */
    public static MediaCloudCategory getRoot() {
        Realm realm = Realm.getDefaultInstance();
        MediaCloudCategory  root = realm.where(MediaCloudCategory.class).equalTo("is_root", "Yes").findFirst();
       realm.close();
        return root;
    }
    /**
     * Returns null when no category has this id.
     */
    public static MediaCloudCategory getCategoryById(long id) {
        Realm realm = Realm.getDefaultInstance();
        MediaCloudCategory temCate = realm.where(MediaCloudCategory.class).equalTo("id", id).findFirst();
        realm.close();
        return temCate;
    }

    /**
     * Orders categories by ascending id, boxing each id to use Long.compareTo.
     */
    public static Comparator<MediaCloudCategory> comparator = new Comparator<MediaCloudCategory>() {
        @Override
        public int compare(MediaCloudCategory lhs, MediaCloudCategory rhs) {
            Long lval = lhs.getId();Long rval = rhs.getId();
            return lval.compareTo(rval);
        }
    };

    /**
     * Orders by name ignoring case, so "alpha" sorts before "Beta".
     */
    public static class Name implements Comparator<MediaCloudCategory>{
        @Override
        public int compare(MediaCloudCategory lhs, MediaCloudCategory rhs) {
            return lhs.getName().compareToIgnoreCase(rhs.getName());
        }
    }

    /**
     * Two categories are equal when their ids match, whatever their names or child lists.
     */
    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof MediaCloudCategory)) return false;
        boolean equal = this.getId() == ((MediaCloudCategory) that).getId();
        return equal;
    }
}
