/*
 * Dropdown entry pairing a position with a label; toString returns the label, which is the text an
 * ArrayAdapter shows for each entry.
 */
package doit.com.salesky.custom_views;

public class RealmFilterWrapper {

    //position number in dropdown list.
    int position;
    String textToDisplay;

    public RealmFilterWrapper(int position, String textToDisplay) {
        this.position = position;
        this.textToDisplay = textToDisplay;
    }

    public int getPosition() {
        return position;
    }

    public String getTextToDisplay() {
        return textToDisplay;
    }

    @Override
    public String toString() {
        return getTextToDisplay();
    }

}
