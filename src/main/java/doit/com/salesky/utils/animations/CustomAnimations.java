package doit.com.salesky.utils.animations;

/**
 * Enter / exit animation resources for a fragment transaction; popping back uses the same pair.
 */
public class CustomAnimations {

    private int enter;
    private int exit;

    public CustomAnimations(int enter, int exit) {
        this.enter = enter;
        this.exit = exit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return enter;
    }

    public int getPopExit() {
        return exit;
    }
}
