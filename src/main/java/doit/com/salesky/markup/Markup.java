/*
 * A markup editor layered over a PaintBoard: a toolbar and three sub-menus (paint, text, eraser)
 * that forward tool choices to the board. The constructor inflates the layout, looks up every
 * button, resolves six colors from resources once and attaches the listeners. init must then be
 * called with a bitmap: it sets the board background, registers the save callback and pushes
 * default sizes and colors. Sub-menu clicks go through the update methods, which clear the
 * activated state of a whole button group, activate the chosen button and hand the value to the
 * board. Save and Share both call paintBoard.saveFile; Share also raises bNeedShare so that the
 * save-finished callback opens a send chooser for the saved file.
 */
package doit.com.salesky.markup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import doit.com.salesky.R;

import java.io.File;

public class Markup extends FrameLayout {
    private static final String TAG = "Markup";

    /**
     * Internal selectors used only as switch keys in updatePaintColor and updateTextColor, which
     * map them to the resolved resource colors; these numbers themselves never reach the board.
     */
    private static final int COLOR_BLACK = 1;
    private static final int COLOR_BLUE = 2;
    private static final int COLOR_RED = 3;
    private static final int COLOR_GREEN = 4;
    private static final int COLOR_YELLOW = 5;
    private static final int COLOR_WHITE = 6;

    /**
     * Each value is both a case label in the size switches and the exact size passed to the board,
     * so the first size button sends 14. The three values must stay distinct because duplicate
     * case labels do not compile.
     */
    private static final int PAINT_SIZE_10 = 14;
    private static final int PAINT_SIZE_20 = 30;
    private static final int PAINT_SIZE_30 = 40;

    /**
     * Selectors for showSubMenu; SUBMENU_NONE hides all three sub-menus and deactivates the three
     * tool buttons.
     */
    private static final int SUBMENU_NONE = 1;
    private static final int SUBMENU_PAINT = 2;
    private static final int SUBMENU_TEXT = 3;
    private static final int SUBMENU_ERASER = 4;

    private Context context;
    /**
     * Drawing surface that receives every tool, size, color, mode, undo and save request from this
     * view.
     */
    private PaintBoard paintBoard;

    /**
     * Toolbar buttons, all sharing toolBarOnClickListener, which dispatches on the clicked view's
     * id.
     */
    private ImageButton btBack;
    private ImageButton btShare;
    private ImageButton btSave;
    private ImageButton btPaint;
    private ImageButton btText;
    private ImageButton btEraser;
    private ImageButton btUndo;

    /**
     * Sub-menu buttons; their activated state marks the current choice within each group and is
     * managed only by the update methods.
     */
    private ImageButton btPaintSize1;
    private ImageButton btPaintSize2;
    private ImageButton btPaintSize3;

    private ImageButton btPaintColorBlack;
    private ImageButton btPaintColorBlue;
    private ImageButton btPaintColorRed;
    private ImageButton btPaintColorGreen;
    private ImageButton btPaintColorYellow;
    private ImageButton btPaintColorWhite;

    private ImageButton btTextSize1;
    private ImageButton btTextSize2;
    private ImageButton btTextSize3;

    private ImageButton btTextColorBlack;
    private ImageButton btTextColorBlue;
    private ImageButton btTextColorRed;
    private ImageButton btTextColorGreen;
    private ImageButton btTextColorYellow;
    private ImageButton btTextColorWhite;

    private ImageButton btEraserSize1;
    private ImageButton btEraserSize2;
    private ImageButton btEraserSize3;

    /**
     * Loading overlay shown while the board reports a save in progress; the three sub-menu layouts
     * are toggled only through showSubMenu.
     */
    private LinearLayout llLoadingLayout;
    private LinearLayout llSubMenuPaint;
    private LinearLayout llSubMenuText;
    private LinearLayout llSubMenuEraser;

    /**
     * Resolved ARGB colors, filled once in the constructor and shared by both the paint and text
     * color menus.
     */
    private int paintColorBlack;
    private int paintColorBlue;
    private int paintColorRed;
    private int paintColorGreen;
    private int paintColorYellow;
    private int paintColorWhite;

    /**
     * Set by the Share button and read in onFileSave when the board reports it is no longer busy;
     * it is reset there, so a plain Save that follows opens no chooser.
     */
    private boolean bNeedShare = false;

    public Markup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Passing this as the root attaches the inflated layout as children of this FrameLayout,
        // so the lookups below search inside it; any id missing from the layout leaves a null
        // field and fails at the listener calls.
        View view = inflate(getContext(), R.layout.custom_markup, this);

        paintBoard = view.findViewById(R.id.paintBoard);
        llLoadingLayout = view.findViewById(R.id.llLoadingLayout);

        btBack = view.findViewById(R.id.btBack);
        btShare = view.findViewById(R.id.btShare);
        btSave = view.findViewById(R.id.btSave);
        btPaint = view.findViewById(R.id.btPaint);
        btText = view.findViewById(R.id.btText);
        btEraser = view.findViewById(R.id.btEraser);
        btUndo = view.findViewById(R.id.btUndo);

        btPaintSize1 = view.findViewById(R.id.btPaintSize1);
        btPaintSize2 = view.findViewById(R.id.btPaintSize2);
        btPaintSize3 = view.findViewById(R.id.btPaintSize3);

        btPaintColorBlack = view.findViewById(R.id.btPaintColorBlack);
        btPaintColorBlue = view.findViewById(R.id.btPaintColorBlue);
        btPaintColorRed = view.findViewById(R.id.btPaintColorRed);
        btPaintColorGreen = view.findViewById(R.id.btPaintColorGreen);
        btPaintColorYellow = view.findViewById(R.id.btPaintColorYellow);
        btPaintColorWhite = view.findViewById(R.id.btPaintColorWhite);

        btTextSize1 = view.findViewById(R.id.btTextSize1);
        btTextSize2 = view.findViewById(R.id.btTextSize2);
        btTextSize3 = view.findViewById(R.id.btTextSize3);

        btTextColorBlack = view.findViewById(R.id.btTextColorBlack);
        btTextColorBlue = view.findViewById(R.id.btTextColorBlue);
        btTextColorRed = view.findViewById(R.id.btTextColorRed);
        btTextColorGreen = view.findViewById(R.id.btTextColorGreen);
        btTextColorYellow = view.findViewById(R.id.btTextColorYellow);
        btTextColorWhite = view.findViewById(R.id.btTextColorWhite);

        btEraserSize1 = view.findViewById(R.id.btEraserSize1);
        btEraserSize2 = view.findViewById(R.id.btEraserSize2);
        btEraserSize3 = view.findViewById(R.id.btEraserSize3);

        llSubMenuPaint = view.findViewById(R.id.llSubMenuPaint);
        llSubMenuText = view.findViewById(R.id.llSubMenuText);
        llSubMenuEraser = view.findViewById(R.id.llSubMenuEraser);

        // Resolved here, not per click, so the update methods only pick among ready values.
        paintColorBlack = ContextCompat.getColor(context, R.color.paint_black);
        paintColorBlue = ContextCompat.getColor(context, R.color.paint_blue);
        paintColorRed = ContextCompat.getColor(context, R.color.paint_red);
        paintColorGreen = ContextCompat.getColor(context, R.color.paint_green);
        paintColorYellow = ContextCompat.getColor(context, R.color.paint_yellow);
        paintColorWhite = ContextCompat.getColor(context, R.color.paint_white);

        // The listener fields are initialized before this point because field initializers run
        // right after the super constructor call, ahead of the rest of the constructor body.
        btBack.setOnClickListener(toolBarOnClickListener);
        btShare.setOnClickListener(toolBarOnClickListener);
        btSave.setOnClickListener(toolBarOnClickListener);
        btPaint.setOnClickListener(toolBarOnClickListener);
        btText.setOnClickListener(toolBarOnClickListener);
        btEraser.setOnClickListener(toolBarOnClickListener);
        btUndo.setOnClickListener(toolBarOnClickListener);

        btPaintSize1.setOnClickListener(subMenuPaintOnClickListener);
        btPaintSize2.setOnClickListener(subMenuPaintOnClickListener);
        btPaintSize3.setOnClickListener(subMenuPaintOnClickListener);

        btPaintColorBlack.setOnClickListener(subMenuPaintOnClickListener);
        btPaintColorBlue.setOnClickListener(subMenuPaintOnClickListener);
        btPaintColorRed.setOnClickListener(subMenuPaintOnClickListener);
        btPaintColorGreen.setOnClickListener(subMenuPaintOnClickListener);
        btPaintColorYellow.setOnClickListener(subMenuPaintOnClickListener);
        btPaintColorWhite.setOnClickListener(subMenuPaintOnClickListener);

        btTextSize1.setOnClickListener(subMenuTextOnClickListener);
        btTextSize2.setOnClickListener(subMenuTextOnClickListener);
        btTextSize3.setOnClickListener(subMenuTextOnClickListener);

        btTextColorBlack.setOnClickListener(subMenuTextOnClickListener);
        btTextColorBlue.setOnClickListener(subMenuTextOnClickListener);
        btTextColorRed.setOnClickListener(subMenuTextOnClickListener);
        btTextColorGreen.setOnClickListener(subMenuTextOnClickListener);
        btTextColorYellow.setOnClickListener(subMenuTextOnClickListener);
        btTextColorWhite.setOnClickListener(subMenuTextOnClickListener);

        btEraserSize1.setOnClickListener(subMenuEraserOnClickListener);
        btEraserSize2.setOnClickListener(subMenuEraserOnClickListener);
        btEraserSize3.setOnClickListener(subMenuEraserOnClickListener);

        // Swallow touches while the loading overlay is shown
        llLoadingLayout.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // This applies only while the overlay is visible, because an INVISIBLE view
                // receives no touch events.
                return true;
            }
        });
    }

    /**
     * Must be called before the editor is used, since the board listener and initial tool state
     * are set only here. Calling it again replaces the listener and resets every group to the
     * first size and black.
     */
    public void init(Bitmap bitmap) {
        paintBoard.setBackground(bitmap);
        paintBoard.setListener(new PaintBoard.PaintBoardListener() {
            @Override
            public void onFileSave(boolean busy, final String filePath) {
                Log.e("ActivityPreviewImages", "onBusy " + busy + " filePath " + filePath);
                // The busy branch shows the overlay at once; the other branch posts the hide to
                // this view's message queue, so it runs on the UI thread after the callback
                // returns.
                if (busy) {
                    llLoadingLayout.setVisibility(VISIBLE);
                } else {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            llLoadingLayout.setVisibility(INVISIBLE);
                        }
                    });
                    // The flag is cleared before the intent is built, so the next completed save
                    // without a Share tap does not open a chooser again.
                    if (bNeedShare) {
                        bNeedShare = false;
                        Intent share = new Intent(Intent.ACTION_SEND);
                        share.setType("image/*");
                        Uri uri;
                        if (Build.VERSION.SDK_INT >= 24) {
                            uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileProvider", new File(filePath));
                        } else {
                            uri = Uri.fromFile(new File(filePath));
                        }
                        share.putExtra(Intent.EXTRA_STREAM, uri);
                        // A chooser lets the user pick the receiving app for the single image
                        // attached as EXTRA_STREAM.
                        getContext().startActivity(Intent.createChooser(share, "Share image using"));
                    }
                }
            }
        });

        // Defaults applied to the board and to the button highlights: the first size (14) for
        // paint, text and eraser, and black for paint and text.
        updatePaintSize(PAINT_SIZE_10);
        updatePaintColor(COLOR_BLACK);
        updateTextSize(PAINT_SIZE_10);
        updateTextColor(COLOR_BLACK);
        updateEraserSize(PAINT_SIZE_10);
    }

    /**
     * Back resets the board and hides this whole view. Paint, Text and Eraser each toggle their
     * own sub-menu and set the board mode whether the menu opens or closes, so tapping a tool a
     * second time closes its menu but keeps that mode.
     */
    private OnClickListener toolBarOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btBack:
                    // The board is reset before hiding, so the next time this view is shown it
                    // starts from a reset board.
                    paintBoard.reinit();
                    Markup.this.setVisibility(INVISIBLE);
                    break;
                case R.id.btShare:
                    Log.e(TAG, "btShare onClick");
                    // Share starts the same save as Save; sharing happens later in onFileSave,
                    // once the board reports the save finished and finds the flag set.
                    paintBoard.saveFile();
                    bNeedShare = true;
                    break;
                case R.id.btSave:
                    Log.e(TAG, "btSave onClick");
                    paintBoard.saveFile();
                    break;
                case R.id.btPaint:
                    // Only this tool's own menu is checked. If it is open, everything closes;
                    // otherwise showSubMenu opens it and closes any other. For example, tapping
                    // Paint while the text menu is open switches to the paint menu.
                    if (llSubMenuPaint.getVisibility() == VISIBLE) {
                        showSubMenu(SUBMENU_NONE);
                    } else {
                        showSubMenu(SUBMENU_PAINT);
                    }
                    // The paint button sets board mode 1; Text sets 3 and Eraser sets 2.
                    paintBoard.setMode(1);
                    break;
                case R.id.btText:
                    if (llSubMenuText.getVisibility() == VISIBLE) {
                        showSubMenu(SUBMENU_NONE);
                    } else {
                        showSubMenu(SUBMENU_TEXT);
                    }
                    paintBoard.setMode(3);
                    break;
                case R.id.btEraser:
                    if (llSubMenuEraser.getVisibility() == VISIBLE) {
                        showSubMenu(SUBMENU_NONE);
                    } else {
                        showSubMenu(SUBMENU_ERASER);
                    }
                    paintBoard.setMode(2);
                    break;
                case R.id.btUndo:
                    // Undo closes any open sub-menu before asking the board to undo, but it leaves
                    // the current board mode unchanged.
                    showSubMenu(SUBMENU_NONE);
                    paintBoard.undo();
                    break;
                default:
                    Log.e(TAG, "toolBarOnClickListener default");
                    break;
            }
        }
    };

    /**
     * Routes each paint sub-menu button to a size or a color selector; the menu stays open after a
     * choice.
     */
    private OnClickListener subMenuPaintOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btPaintSize1:
                    updatePaintSize(PAINT_SIZE_10);
                    break;
                case R.id.btPaintSize2:
                    updatePaintSize(PAINT_SIZE_20);
                    break;
                case R.id.btPaintSize3:
                    updatePaintSize(PAINT_SIZE_30);
                    break;
                case R.id.btPaintColorBlack:
                    updatePaintColor(COLOR_BLACK);
                    break;
                case R.id.btPaintColorBlue:
                    updatePaintColor(COLOR_BLUE);
                    break;
                case R.id.btPaintColorRed:
                    updatePaintColor(COLOR_RED);
                    break;
                case R.id.btPaintColorGreen:
                    updatePaintColor(COLOR_GREEN);
                    break;
                case R.id.btPaintColorYellow:
                    updatePaintColor(COLOR_YELLOW);
                    break;
                case R.id.btPaintColorWhite:
                    updatePaintColor(COLOR_WHITE);
                    break;
                default:
                    Log.e(TAG, "subMenuPaintOnClickListener default");
                    break;
            }
        }
    };

    /**
     * Same routing as the paint menu, but sizes and colors go to the board's text settings, which
     * are kept apart from the paint settings.
     */
    private OnClickListener subMenuTextOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btTextSize1:
                    updateTextSize(PAINT_SIZE_10);
                    break;
                case R.id.btTextSize2:
                    updateTextSize(PAINT_SIZE_20);
                    break;
                case R.id.btTextSize3:
                    updateTextSize(PAINT_SIZE_30);
                    break;
                case R.id.btTextColorBlack:
                    updateTextColor(COLOR_BLACK);
                    break;
                case R.id.btTextColorBlue:
                    updateTextColor(COLOR_BLUE);
                    break;
                case R.id.btTextColorRed:
                    updateTextColor(COLOR_RED);
                    break;
                case R.id.btTextColorGreen:
                    updateTextColor(COLOR_GREEN);
                    break;
                case R.id.btTextColorYellow:
                    updateTextColor(COLOR_YELLOW);
                    break;
                case R.id.btTextColorWhite:
                    updateTextColor(COLOR_WHITE);
                    break;
                default:
                    Log.e(TAG, "subMenuTextOnClickListener default");
                    break;
            }
        }
    };

    /**
     * The eraser menu has only size buttons, so no color is ever sent for the eraser.
     */
    private OnClickListener subMenuEraserOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btEraserSize1:
                    updateEraserSize(PAINT_SIZE_10);
                    break;
                case R.id.btEraserSize2:
                    updateEraserSize(PAINT_SIZE_20);
                    break;
                case R.id.btEraserSize3:
                    updateEraserSize(PAINT_SIZE_30);
                    break;
                default:
                    Log.e(TAG, "subMenuEraserOnClickListener default");
                    break;
            }
        }
    };

    /**
     * Hides all three menus and deactivates all three tool buttons before turning on the selected
     * pair, so at most one menu is visible and one tool is highlighted. An unknown selector is
     * logged and leaves everything hidden.
     */
    private void showSubMenu(int subMenu) {
        llSubMenuPaint.setVisibility(INVISIBLE);
        llSubMenuText.setVisibility(INVISIBLE);
        llSubMenuEraser.setVisibility(INVISIBLE);

        btPaint.setActivated(false);
        btText.setActivated(false);
        btEraser.setActivated(false);

        switch (subMenu) {
            case SUBMENU_NONE:
                break;
            case SUBMENU_PAINT:
                llSubMenuPaint.setVisibility(VISIBLE);
                btPaint.setActivated(true);
                break;
            case SUBMENU_TEXT:
                llSubMenuText.setVisibility(VISIBLE);
                btText.setActivated(true);
                break;
            case SUBMENU_ERASER:
                llSubMenuEraser.setVisibility(VISIBLE);
                btEraser.setActivated(true);
                break;
            default:
                Log.e(TAG, "showSubMenu default");
                break;
        }
    }

    /**
     * Clears all three highlights and then activates the button that matches the size. For
     * example, PAINT_SIZE_20 sends 30 to setPaintSize and highlights the second button. An unknown
     * size only logs, leaving no button highlighted and the board unchanged.
     */
    private void updatePaintSize(int size) {
        btPaintSize1.setActivated(false);
        btPaintSize2.setActivated(false);
        btPaintSize3.setActivated(false);

        switch (size) {
            case PAINT_SIZE_10:
                paintBoard.setPaintSize(PAINT_SIZE_10);
                btPaintSize1.setActivated(true);
                break;
            case PAINT_SIZE_20:
                paintBoard.setPaintSize(PAINT_SIZE_20);
                btPaintSize2.setActivated(true);
                break;
            case PAINT_SIZE_30:
                paintBoard.setPaintSize(PAINT_SIZE_30);
                btPaintSize3.setActivated(true);
                break;
            default:
                Log.e(TAG, "updatePaintSize default");
                break;
        }
    }

    /**
     * Maps the selector to a color resolved in the constructor. For example, COLOR_RED (3) sends
     * paintColorRed to the board and highlights the red button. Any other code only logs and
     * leaves the whole group unhighlighted.
     */
    private void updatePaintColor(int color) {
        btPaintColorBlack.setActivated(false);
        btPaintColorBlue.setActivated(false);
        btPaintColorRed.setActivated(false);
        btPaintColorGreen.setActivated(false);
        btPaintColorYellow.setActivated(false);
        btPaintColorWhite.setActivated(false);

        switch (color) {
            case COLOR_BLACK:
                paintBoard.setPaintColor(paintColorBlack);
                btPaintColorBlack.setActivated(true);
                break;
            case COLOR_BLUE:
                paintBoard.setPaintColor(paintColorBlue);
                btPaintColorBlue.setActivated(true);
                break;
            case COLOR_RED:
                paintBoard.setPaintColor(paintColorRed);
                btPaintColorRed.setActivated(true);
                break;
            case COLOR_GREEN:
                paintBoard.setPaintColor(paintColorGreen);
                btPaintColorGreen.setActivated(true);
                break;
            case COLOR_YELLOW:
                paintBoard.setPaintColor(paintColorYellow);
                btPaintColorYellow.setActivated(true);
                break;
            case COLOR_WHITE:
                paintBoard.setPaintColor(paintColorWhite);
                btPaintColorWhite.setActivated(true);
                break;
            default:
                Log.e(TAG, "updatePaintColor default");
                break;
        }
    }

    /**
     * Same clear-then-activate pattern as updatePaintSize, but it drives the board's text size and
     * the three text size buttons.
     */
    private void updateTextSize(int size) {
        btTextSize1.setActivated(false);
        btTextSize2.setActivated(false);
        btTextSize3.setActivated(false);

        switch (size) {
            case PAINT_SIZE_10:
                paintBoard.setTextSize(PAINT_SIZE_10);
                btTextSize1.setActivated(true);
                break;
            case PAINT_SIZE_20:
                paintBoard.setTextSize(PAINT_SIZE_20);
                btTextSize2.setActivated(true);
                break;
            case PAINT_SIZE_30:
                paintBoard.setTextSize(PAINT_SIZE_30);
                btTextSize3.setActivated(true);
                break;
            default:
                Log.e(TAG, "updateTextSize default");
                break;
        }
    }

    /**
     * Uses the same resolved palette as updatePaintColor, so paint and text offer identical colors
     * while each keeps its own highlighted choice.
     */
    private void updateTextColor(int color) {
        btTextColorBlack.setActivated(false);
        btTextColorBlue.setActivated(false);
        btTextColorRed.setActivated(false);
        btTextColorGreen.setActivated(false);
        btTextColorYellow.setActivated(false);
        btTextColorWhite.setActivated(false);

        switch (color) {
            case COLOR_BLACK:
                paintBoard.setTextColor(paintColorBlack);
                btTextColorBlack.setActivated(true);
                break;
            case COLOR_BLUE:
                paintBoard.setTextColor(paintColorBlue);
                btTextColorBlue.setActivated(true);
                break;
            case COLOR_RED:
                paintBoard.setTextColor(paintColorRed);
                btTextColorRed.setActivated(true);
                break;
            case COLOR_GREEN:
                paintBoard.setTextColor(paintColorGreen);
                btTextColorGreen.setActivated(true);
                break;
            case COLOR_YELLOW:
                paintBoard.setTextColor(paintColorYellow);
                btTextColorYellow.setActivated(true);
                break;
            case COLOR_WHITE:
                paintBoard.setTextColor(paintColorWhite);
                btTextColorWhite.setActivated(true);
                break;
            default:
                Log.e(TAG, "updateTextColor default");
                break;
        }
    }

    /**
     * Clear-then-activate over the eraser size buttons; PAINT_SIZE_30, for example, sends 40 to
     * setEraserSize and highlights the third button.
     */
    private void updateEraserSize(int size) {
        btEraserSize1.setActivated(false);
        btEraserSize2.setActivated(false);
        btEraserSize3.setActivated(false);

        switch (size) {
            case PAINT_SIZE_10:
                paintBoard.setEraserSize(PAINT_SIZE_10);
                btEraserSize1.setActivated(true);
                break;
            case PAINT_SIZE_20:
                paintBoard.setEraserSize(PAINT_SIZE_20);
                btEraserSize2.setActivated(true);
                break;
            case PAINT_SIZE_30:
                paintBoard.setEraserSize(PAINT_SIZE_30);
                btEraserSize3.setActivated(true);
                break;
            default:
                Log.e(TAG, "updateTextSize default");
                break;
        }
    }
}
