/*
 * Wraps a Realm object as one node of a display tree, holding its depth, a visibility flag and a
 * list of child nodes. Only depth-0 nodes start visible, and setChildrenVisible shows or hides the
 * nodes below a given parent.
 */
package doit.com.salesky.product_category.model;

import doit.com.salesky.api.Model.Product;

import io.realm.RealmObject;

import java.util.ArrayList;

public class TreeModelWrapper {
    RealmObject object;
    boolean isVisible;

    ArrayList<TreeModelWrapper> arrChildren = new ArrayList<>();

    int level;

    public TreeModelWrapper(RealmObject object, int level) {
        this.object = object;
        this.level = level;

        if(level == 0)
            this.isVisible = true;
        else
            this.isVisible = false;
    }

    public boolean isProduct(){
        if(object instanceof Product)
            return true;
        return false;
    }

    public RealmObject getObject() {
        return object;
    }

    public int getLevel() {
        return level;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public ArrayList<TreeModelWrapper> getArrChildren() {
        return arrChildren;
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when they sit at the same level and their wrapped objects are
        // equal; children and visibility are not compared.
        if(obj == null || !(obj instanceof TreeModelWrapper))
            return false;
        TreeModelWrapper model = (TreeModelWrapper)obj;

        if(getLevel() == model.getLevel())
            return getObject().equals(model.getObject());
        else
            return false;
    }

    /**
     * Works on the passed parent rather than on this node. Showing reveals only the direct
     * children, while hiding recurses so every descendant is hidden too.
     */
    public void setChildrenVisible(TreeModelWrapper parent, boolean visible) {
        for (TreeModelWrapper child : parent.getArrChildren()) {
            child.setVisible(visible);
            if(!visible)
                child.setChildrenVisible(child, visible);
        }
    }

    /**
     * Takes over children, object and level from newData but keeps this node's own visibility.
     */
    public void updateObject(TreeModelWrapper newData) {
        arrChildren = newData.getArrChildren();
        object = newData.getObject();
        level = newData.getLevel();
    }
}
