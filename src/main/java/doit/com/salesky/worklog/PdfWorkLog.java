/*
 * Renders one work log, loaded from Realm by primary key, into an A4 PDF on a background thread
 * and reports the file or a failure to a listener from onPostExecute. The constructor starts the
 * task itself, so callers only construct it. doInBackground first sets up colours and fonts, then
 * optionally downloads every attached image, then createPdf writes a four-column table of fields
 * and, when images were requested, image pages with eight slots each in a two-column grid. A
 * single failed download means no PDF is written and onFail is reported. Each downloaded image
 * file is deleted once it has been read into the PDF.
 */
package doit.com.salesky.worklog;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.SaleSkyFile;
import doit.com.salesky.api.Model.WorkLog;
import doit.com.salesky.utils.DateUtils;
import doit.com.salesky.utils.FileManagerHelper;
import doit.com.salesky.utils.ImageCompressUtils;

import io.realm.Realm;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Builds a PDF file of a work log in the background, optionally
 * followed by pages with its attached images.
 */
public class PdfWorkLog extends AsyncTask<Void, Void, File> {

    /**
     * Called from onPostExecute: onSuccess receives the finished PDF, and onFail is called when
     * doInBackground returned null.
     */
    public interface OnPdfRepair {
        void onSuccess(File file);
        void onFail();
    }

    public static final String TAG = "PdfWorkLog";
    /**
     * Appended to the external storage root by createFile to form the output directory.
     */
    public static final String PATH = "/SaleSky/WorkLog/Pdfs";

    private static final String FONT_PING_FANG_TC_MEDIUM = "assets/PingFang-TC-Medium.ttf";
    private static final String FONT_PING_FANG_TC_REGULAR = "assets/PingFang-TC-Regular.ttf";
    private static final String FONT_PING_FANG_TC_LIGHT = "assets/PingFang-TC-Light.ttf";

    private static final float FONT_SIZE_20 = 20;
    private static final float FONT_SIZE_16 = 16;
    private static final float FONT_SIZE_12 = 12;
    private static final float FONT_SIZE_10 = 10;
    private static final float FONT_SIZE_8 = 8;

    private static final BaseColor COLOR_RED = new BaseColor(208, 2, 27);
    private static final BaseColor COLOR_BLACK = new BaseColor(74, 74, 74);
    private static final BaseColor COLOR_DEEP_GRAY = new BaseColor(210, 210, 210);
    private static final BaseColor COLOR_SHALLOW_GRAY = new BaseColor(237, 237, 237);

    OnPdfRepair listener;
    /**
     * Realm primary key of the work log, looked up inside doInBackground on the worker thread.
     */
    long primaryKey;
    /**
     * When true, every image is downloaded and appended on extra pages; if any one download fails,
     * no PDF is produced.
     */
    boolean bAttachFile;

    /**
     * These colours and the fonts below are assigned by init at the start of doInBackground and
     * read by the cell builders, so they are only valid after init has run.
     */
    BaseColor colorFrenchBlue;
    BaseColor colorMunsell;
    BaseColor colorLavanderGray;
    BaseColor colorMediumJungleGreen;
    BaseColor colorTrolleyGray;

    Font fontMediumJG;
    Font fontTrollerGray;
    Font fontBlack;

    public PdfWorkLog(long tempPrimaryKey, boolean bAttachFile, OnPdfRepair listener) {

        this.listener = listener;
        this.primaryKey = tempPrimaryKey;
        this.bAttachFile = bAttachFile;

        // The task is executed from inside the constructor, so it begins as soon as the object
        // exists, and each instance can run only once because AsyncTask rejects a second execute.
        execute();
    }

    @Override protected File doInBackground(Void... voids) {

        // The Realm instance is opened on the worker thread and closed only after createPdf has
        // finished, because the work log fields are read while it is open.
        Realm realm = Realm.getDefaultInstance();
        // Must run before createPdf, since every cell reads the fonts and colours that init
        // assigns.
        init();
        WorkLog worklog = WorkLog.getWorkLogById(realm, primaryKey);

        ArrayList<String> attachmentPath = new ArrayList<>();
        File file = null;

        if (bAttachFile) {
            boolean bError = false;
            // Downloads run synchronously and in order, and the paths are stored in that same
            // order, which decides each image's slot on the image pages.
            for (SaleSkyFile image : worklog.getImages()) {

                String path = FileManagerHelper.downloadFileSync(image.getOriginalImage());
                if (path != null) {
                    attachmentPath.add(path);
                } else {
                    // A null path stops the loop, file stays null, and onPostExecute reports
                    // onFail.
                    bError = true;
                    break;
                }
            }
            if (!bError) {
                file = createPdf(worklog, attachmentPath);
            }
        } else {
            // A null list tells createPdf to skip the image pages entirely.
            file = createPdf(worklog, null);
        }

        realm.close();
        return file;
    }

    @Override protected void onPostExecute(File file) {
        if (file != null) {
            listener.onSuccess(file);
        } else {
            listener.onFail();
        }
    }

    /**
     * Builds the table colours and three fonts from ARIALUNI.TTF with Identity-H encoding. If that
     * font fails to load, the plain Font objects created just before the try remain in use. The
     * colours are applied after the try, so they take effect in either case.
     */
    private void init() {

        colorFrenchBlue = new BaseColor(5, 110, 185);
        colorMunsell = new BaseColor(240, 240, 240);
        colorLavanderGray = new BaseColor(200, 200, 200);
        colorMediumJungleGreen = new BaseColor(50, 50, 50);

        // The fourth argument is alpha, so the owner name text is drawn partly transparent.
        colorTrolleyGray = new BaseColor(125, 125, 125, 125);

        fontMediumJG = new Font();
        fontTrollerGray = new Font();
        fontBlack = new Font();

        try {
            BaseFont ArialBF = BaseFont.createFont("assets/ARIALUNI.TTF", "Identity-H", true);
            fontTrollerGray = new Font(ArialBF);
            fontMediumJG = new Font(ArialBF);
            fontBlack = new Font(ArialBF);

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // fontBlack is left with its default colour.
        fontMediumJG.setColor(colorMediumJungleGreen);
        fontTrollerGray.setColor(colorTrolleyGray);
    }

    /**
     * Opens the document on the file from createFile, adds the field table and optional image
     * pages, and returns the file only after document.close has completed.
     */
    private File createPdf(WorkLog worklog, ArrayList<String> attachmentPath) {

        File file = createFile(worklog);
        FileOutputStream out = null;
        boolean written = false;
        try {
            Document document = new Document();
            out = new FileOutputStream(file);
            // The writer has to be bound to the document before open(); content added earlier
            // would not be written.
            PdfWriter.getInstance(document, out);
            document.setPageSize(PageSize.A4);
            // Left and right margins are 0, top 30, bottom 0; mirroring swaps top and bottom on
            // even pages.
            document.setMargins(0, 0, 30, 0);
            document.setMarginMirroringTopBottom(true);
            document.open();

            createPdfTextArea(document, worklog);

            if (attachmentPath != null)
                createPdfImageArea(document, attachmentPath);

            document.close();
            written = true;
            return file;

        } catch (DocumentException | FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // written becomes true only after close, so this cleanup also runs when an unchecked
            // exception leaves the try block.
            if (!written && out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                file.delete();
            }
        }

        // Null on failure. A partly written file is closed and deleted.
        return null;
    }

    /**
     * The file name is the work id plus ".pdf", so a newer PDF for the same work log overwrites
     * the earlier file in the same directory.
     */
    private File createFile(WorkLog worklog) {

        String fileName = String.valueOf(worklog.getWork_id()) + ".pdf";

        File path = Environment.getExternalStorageDirectory();
        File dir = new File(path.getAbsolutePath() + PdfWorkLog.PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return new File(dir, fileName);
    }

    /**
     * Lays out a four-column table: the owner name and a blue bar each span all four columns.
     * After that, each row holds two label/value pairs, with every second row shaded through the
     * true flag. The last row has the content label and a value spanning the remaining three
     * columns.
     */
    private void createPdfTextArea(Document document, WorkLog worklog) {

        PdfPTable textAreaTable = new PdfPTable(4);
        textAreaTable.setWidthPercentage(100);

        PdfPCell ownerName = new PdfPCell(new Paragraph(worklog.getWork_owner_name(), fontTrollerGray));
        ownerName.setBorder(Rectangle.NO_BORDER);
        ownerName.setColspan(4);
        ownerName.setHorizontalAlignment(Element.ALIGN_RIGHT);
        textAreaTable.addCell(ownerName);

        PdfPCell spacing = new PdfPCell();
        spacing.setColspan(4);
        spacing.setBorder(Rectangle.NO_BORDER);
        spacing.setHorizontalAlignment(7);
        spacing.setBackgroundColor(colorFrenchBlue);
        spacing.setMinimumHeight(40);
        textAreaTable.addCell(spacing);

        // Visit Date -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Visit_Date_123)));
        // A missing date still adds a value cell, which keeps each row at exactly four cells.
        if (worklog.getVisit_start_date() == null)
            textAreaTable.addCell(getValueCell("  "));
        else {
            String start_date = DateUtils.formatMediumDateTime(worklog.getVisit_start_date());
            textAreaTable.addCell(getValueCell(start_date));
        }

        // End Date -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.End_Date_98)));
        if (worklog.getVisit_end_date() == null)
            textAreaTable.addCell(getValueCell("  "));
        else {
            String end_date = DateUtils.formatMediumDateTime(worklog.getVisit_end_date());
            textAreaTable.addCell(getValueCell(end_date));

        }

        // Company -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Company_21), true));
        textAreaTable.addCell(getValueCell(worklog.getCompany_name(), true));

        // Department -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Department_40), true));
        textAreaTable.addCell(getValueCell(worklog.getDepartment_name(), true));

        // Contact -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Contact_33)));
        textAreaTable.addCell(getValueCell(worklog.getContact_name()));

        // Email -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Email_61)));
        textAreaTable.addCell(getValueCell(worklog.getEmail()));

        // Phone Number -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Phone_41), true));
        textAreaTable.addCell(getValueCell(worklog.getWork_phone(), true));

        // Mobile Number -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Mobile_146), true));
        textAreaTable.addCell(getValueCell(worklog.getCellphone(), true));

        // Products -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Product_114)));
        // Only the first product name is printed, and an empty list gives an empty value cell.
        textAreaTable.addCell(getValueCell(worklog.getModelNameList().size() > 0 ? worklog.getModelNameList().get(0) : ""));

        // Work Status -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Work_Status_120)));
        textAreaTable.addCell(getValueCell(worklog.getWorkProgress_name()));

        // Nature -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Work_Nature_124), true));
        textAreaTable.addCell(getValueCell(worklog.getNature_name(), true));

        // Project Status -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Project_Status_173), true));
        textAreaTable.addCell(getValueCell(worklog.getProjectStatusName(), true));

        // Next Visit Date -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Next_Visit_261)));
        if (worklog.getNext_start_date() == null)
            textAreaTable.addCell(getValueCell("  "));
        else {
            String next_start_date = DateUtils.formatMediumDateTime(worklog.getNext_start_date());
            textAreaTable.addCell(getValueCell(next_start_date));
        }

        // Next Visit End Date -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.End_Date_98)));
        if (worklog.getNext_end_date() == null)
            textAreaTable.addCell(getValueCell("  "));
        else {
            String next_end_date = DateUtils.formatMediumDateTime(worklog.getNext_end_date());
            textAreaTable.addCell(getValueCell(next_end_date));
        }

        // Content -------------------
        textAreaTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Content_58), true));

        // The content value spans three columns so that, together with its label, it fills one
        // whole row.
        PdfPCell value = new PdfPCell(new Paragraph(worklog.getContent(), fontMediumJG));
        value.setColspan(3);
        value.setHorizontalAlignment(Element.ALIGN_LEFT);
        value.setBackgroundColor(colorMunsell);
        // 2 is Rectangle.BOTTOM, the same bottom-only rule the name and value cells use.
        value.setBorder(2);
        value.setBorderColor(colorLavanderGray);
        value.setPaddingBottom(15);
        value.setPaddingTop(15);
        textAreaTable.addCell(value);

        try {
            // A failure here is only logged, and createPdf still closes the document and returns
            // the file.
            document.add(textAreaTable);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    private void createPdfImageArea(Document document, ArrayList<String> attachmentPath) {

        int sizeOfPhotos = attachmentPath.size();
        // The division is done in float so that it rounds up. For example, 10 images give
        // ceil(1.25) = 2 pages covering indices 0-7 and 8-15, and the second page gets 2 images.
        int numberOfPages = (int) Math.ceil(sizeOfPhotos / 8f);

        if (sizeOfPhotos > 0) {

            // Changed margins take effect from the next page, and the loop starts one with newPage
            // before each group.
            document.setMargins(13, 12, 0, 0);
            int startIndex = 0;
            int endIndex = 0;

            // eight images per page
            for (int i = 1; i <= numberOfPages; i++) {
                startIndex = (i - 1) * 8;
                endIndex = i * 8 - 1;

                // Each group of eight starts on a fresh page, after the text table.
                document.newPage();
                try {
                    ArrayList<String> imagePaths = getSubList(attachmentPath, startIndex, endIndex);
                    document.add(createImageTable(imagePaths));

                } catch (DocumentException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Copies indices startIndex through endIndex inclusive, stopping at the list end; with 10
     * paths and the range 8-15 it returns indices 8 and 9.
     */
    private ArrayList<String> getSubList(ArrayList<String> imagePath, int startIndex, int endIndex) {
        ArrayList<String> subList = new ArrayList<>();

        int i = startIndex;
        while (i < imagePath.size() && i <= endIndex) {
            subList.add(imagePath.get(i));
            i += 1;
        }

        return subList;
    }

    /**
     * Builds one image page: a header cell 20 high above a cell 730 high that holds a two-column
     * grid of eight fixed-height slots. Slots with no matching path, or whose image fails to load,
     * become empty grey cells of the same size.
     */
    private static PdfPTable createImageTable(ArrayList<String> imagePath)
    {
        PdfPCell cell;
        PdfPTable IMAGE_TABLE = new PdfPTable(new float[] { 570 });
        IMAGE_TABLE.setWidthPercentage(100f);

        // header
        cell = new PdfPCell(new Phrase("123", getB10RFont()));
        cell.setBackgroundColor(new BaseColor(216, 216, 216));
        cell.setHorizontalAlignment(Element.ALIGN_CENTER);
        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        cell.setBorderWidth(0.5f);
        cell.setBorderColor(new BaseColor(151, 151, 151));
        cell.setFixedHeight(20);
        IMAGE_TABLE.addCell(cell);

        // content
        PdfPTable imageTable = new PdfPTable(new float[] { 1, 1 });
        imageTable.setWidthPercentage(100f);

        // Eight slots are always built, filling four rows of two. An index past the end of the
        // list throws, and the catch below turns that slot into an empty cell.
        for (int i = 0; i < 8; i++)
        {
            PdfPTable column = new PdfPTable(new float[] { 280 });
            column.setWidthPercentage(100f);

            //add image, or an empty cell if there is none
            PdfPCell imageCell;
            try {
                Image image = Image.getInstance(getImageByteArray(imagePath.get(i)));
                // Every image is stretched to 280 by 175 whatever its aspect ratio, matching the
                // fixed slot height.
                image.scaleAbsolute(280, 175);

                imageCell = new PdfPCell(image);

            }
            catch (Exception e) {
                imageCell = new PdfPCell(new Phrase(""));
            }

            imageCell.setBackgroundColor(new BaseColor(240, 240, 240));
            imageCell.setBorderWidth(1f);
            imageCell.setBorderColor(new BaseColor(151, 151, 151));
            imageCell.setFixedHeight(175);
            column.addCell(imageCell);

            // Wrapping each slot in a borderless cell with 1 point of padding leaves a small gap
            // between neighbouring images.
            PdfPCell columnImage = new PdfPCell(column);
            columnImage.setBorder(Rectangle.NO_BORDER);
            columnImage.setPaddingLeft(1);
            columnImage.setPaddingRight(1);
            columnImage.setPaddingTop(1);
            columnImage.setPaddingBottom(1);
            imageTable.addCell(columnImage);
        }

        PdfPCell tableCell = new PdfPCell(imageTable);
        tableCell.setHorizontalAlignment(Element.ALIGN_CENTER);
        tableCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        tableCell.setPaddingLeft(3);
        tableCell.setPaddingRight(3);
        tableCell.setPaddingTop(7);
        tableCell.setPaddingBottom(7);
        tableCell.setBorderWidth(0.5f);
        tableCell.setBorderColor(new BaseColor(151, 151, 151));
        tableCell.setFixedHeight(730);
        IMAGE_TABLE.addCell(tableCell);


        return IMAGE_TABLE;
    }

    /**
     * Decodes the file through ImageCompressUtils.compressBySize with 400, 400, then re-encodes it
     * as PNG; Android ignores the quality value for PNG. The source file is deleted right after it
     * is read, so each downloaded file can be embedded only once. Returns null when the file does
     * not exist.
     */
    private static byte[] getImageByteArray(String path) {

        File file = new File(path);

        if (file.exists()) {

            Bitmap bitmap = ImageCompressUtils.compressBySize(path, 400, 400);
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            file.delete();

            return stream.toByteArray();
        }
        return null;
    }

    /**
     * Label cell: right-aligned text in fontBlack, a bottom rule, 15 points of vertical padding
     * and 8 points of right padding, with the light grey background when isShallowGray is true.
     */
    private PdfPCell getNameCell(String name, boolean isShallowGray) {
        PdfPCell cell = new PdfPCell(new Paragraph(name, fontBlack));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

        if (isShallowGray)
            cell.setBackgroundColor(colorMunsell);

        cell.setBorder(2);
        cell.setBorderColor(colorLavanderGray);
        cell.setPaddingBottom(15);
        cell.setPaddingTop(15);
        cell.setPaddingRight(8);

        return cell;
    }

    private PdfPCell getNameCell(String name) {
        return getNameCell(name, false);
    }

    /**
     * Value cell: laid out like the label cell but left-aligned, in fontMediumJG, and without
     * right padding.
     */
    private PdfPCell getValueCell(String value, boolean isShallowGray) {
        PdfPCell cell = new PdfPCell(new Paragraph(value, fontMediumJG));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);

        if (isShallowGray)
            cell.setBackgroundColor(colorMunsell);

        cell.setBorder(2);
        cell.setBorderColor(colorLavanderGray);
        cell.setPaddingBottom(15);
        cell.setPaddingTop(15);

        return cell;
    }

    private PdfPCell getValueCell(String value)
    {
        return getValueCell(value, false);
    }

    private static Font getB20MFont() {
        return getFont(COLOR_BLACK, FONT_SIZE_20, FONT_PING_FANG_TC_MEDIUM);
    }

    private static Font getB16MFont() {
        return getFont(COLOR_BLACK, FONT_SIZE_16, FONT_PING_FANG_TC_MEDIUM);
    }

    private static Font getB12MFont() {
        return getFont(COLOR_BLACK, FONT_SIZE_12, FONT_PING_FANG_TC_MEDIUM);
    }

    private static Font getB10LFont() {
        return getFont(COLOR_BLACK, FONT_SIZE_10, FONT_PING_FANG_TC_LIGHT);
    }

    private static Font getB10RFont() {
        return getFont(COLOR_BLACK, FONT_SIZE_10, FONT_PING_FANG_TC_REGULAR);
    }

    private static Font getB10MFont() {
        return getFont(COLOR_BLACK, FONT_SIZE_10, FONT_PING_FANG_TC_MEDIUM);
    }

    private static Font getB8RFont() {
        return getFont(COLOR_BLACK, FONT_SIZE_8, FONT_PING_FANG_TC_REGULAR);
    }

    private static Font getR10LFont() {
        return getFont(COLOR_RED, FONT_SIZE_10, FONT_PING_FANG_TC_LIGHT);
    }

    /**
     * Loads the font at fontPath with Identity-H encoding and embedding. If loading fails, it
     * falls back to the undefined family with the same size and colour, so it never returns null.
     */
    private static Font getFont(final BaseColor color, final float fontSize, final String fontPath) {
        Font font = null;
        try {
            final BaseFont bf = BaseFont.createFont(fontPath, BaseFont.IDENTITY_H, true);
            font = new Font(bf, fontSize, Font.UNDEFINED, color);
        } catch (DocumentException | IOException e) {
            // ignore, fall back to the undefined font family below
        }
        if (font == null) {
            font = new Font(Font.FontFamily.UNDEFINED, fontSize, Font.UNDEFINED, color);
        }
        return font;
    }
}
