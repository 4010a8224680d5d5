/*
 * Builds a one-page A4 PDF summary of a single delivery order off the UI thread and reports the
 * resulting file to a callback. The constructor keeps only the order's delivery number and starts
 * the task at once. doInBackground opens its own Realm and reloads the order by that number. It
 * then runs init to prepare colors and fonts and hands the order to createPdf, which picks the
 * output path with createFile and lays out a four-column table through getNameCell and
 * getValueCell. onPostExecute then calls onSuccess with the file, or onFail when createPdf
 * returned null. init has to run before any cell is built, because the helpers read the font and
 * color fields it sets.
 */
package doit.com.salesky.customer_info;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.DeliveryOrderRealm;
import doit.com.salesky.utils.DateUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfShippingRecord extends AsyncTask<Void, Void, File> {
    /**
     * Delivery number of the order. Only this key, not the Realm object, is carried into the
     * background thread.
     */
    String primaryKey;
    OnPdfRepair listener;
    /**
     * Directory below the external storage root where the PDFs are written.
     */
    public final String PATH = "/SaleSky/ShippingRecord/Pdfs";

    // 浅蓝色
    BaseColor colorFrenchBlue;
    // 淺灰色
    BaseColor colorMunsell;
    BaseColor colorLavanderGray;
    BaseColor colorMediumJungleGreen;
    // 鐵灰色
    BaseColor colorTrolleyGray;

    /**
     * Calls execute() itself, so creating the object starts the task. As with any AsyncTask, this
     * has to happen on the UI thread, and an instance can run only once.
     */
    public PdfShippingRecord(Context  activity, DeliveryOrderRealm deliveryOrderRealm, OnPdfRepair listener) {
        this.listener = listener;
        this.primaryKey = deliveryOrderRealm.getDeliveryNumber();
        execute();
    }

    @Override
    protected File doInBackground(Void... voids) {
        // A Realm instance belongs to the thread that opened it, so the order is fetched again
        // here by its delivery number rather than reusing the object given to the constructor. The
        // instance is closed only after createPdf has finished reading from it.
        Realm realm = Realm.getDefaultInstance();
        init();

        File file = createPdf(DeliveryOrderRealm.getDeliveryOrderById(realm, primaryKey));

        realm.close();

        return file;
    }

    @Override
    protected void onPostExecute(File file) {
        // Runs on the UI thread. A null file means createPdf hit an exception and removed any
        // partial output.
        if (file != null) {
            listener.onSuccess(file);
        } else {
            listener.onFail();
        }
    }

    /**
     * fontBlack keeps the default color; the other two are tinted at the end of init.
     */
    Font fontMediumJG, fontTrollerGray, fontBlack;
    private void init() {

        colorFrenchBlue = new BaseColor(5, 110, 185);
        colorMunsell = new BaseColor(240, 240, 240);
        colorLavanderGray = new BaseColor(200, 200, 200);
        colorMediumJungleGreen = new BaseColor(50, 50, 50);
        // The fourth argument is alpha, so this gray is drawn half transparent.
        colorTrolleyGray = new BaseColor(125, 125, 125 ,125);

        // Default fonts are created first, so the fields are never null if loading the font file
        // below fails; in that case the PDF uses iText's default font.
        fontMediumJG = new Font();
        fontTrollerGray = new Font();
        fontBlack = new Font();

        // IDENTITY_H with embedding turned on writes the glyphs into the PDF, so translated labels
        // and company names in non-Latin scripts can display on a reader that lacks this font.
        try {
            /*
                檔案路徑為固定格式
                "assets/"+檔案名稱
             */
            BaseFont bfArial = BaseFont.createFont("assets/ARIALUNI.TTF", BaseFont.IDENTITY_H, true);
            fontTrollerGray = new Font(bfArial);
            fontMediumJG = new Font(bfArial);
            fontBlack = new Font(bfArial);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Colors are applied after the try, so they are set whether the loaded fonts or the
        // default ones are in use.
        fontMediumJG.setColor(colorMediumJungleGreen);
        fontTrollerGray.setColor(colorTrolleyGray);
    }

    private File createFile(DeliveryOrderRealm deliveryOrderRealm) {
        // The name depends only on the delivery number (for example D100 gives D100.pdf), so
        // generating the same order again overwrites the earlier file.
        String filename =  deliveryOrderRealm.getDeliveryNumber()+".pdf";

        File sdcard = Environment.getExternalStorageDirectory();
        File dir = new File(sdcard.getAbsolutePath() + PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return new File(dir, filename);
    }

    private File createPdf(DeliveryOrderRealm deliveryOrderRealm) {
        File file = createFile(deliveryOrderRealm);
        FileOutputStream out = null;
        // Set only after the document is closed. The finally block uses it to tell a finished PDF
        // from a partial one.
        boolean written = false;
        try {
            Document document = new Document();

            out = new FileOutputStream(file);
            // The writer must be attached before document.open(), since it is what receives the
            // page content.
            PdfWriter.getInstance(document, out);

            document.setPageSize(PageSize.A4);
            // Left, right and bottom margins are zero and the top margin is 30 points. Mirroring
            // swaps top and bottom on even pages, which matters only if the table runs past one
            // page.
            document.setMargins(0, 0, 30, 0);
            document.setMarginMirroringTopBottom(true);

            document.open();

            // Cells fill this table left to right, four columns per row. The label plus
            // three-column value of row 3 fill a row by themselves. Rows 4 and 5 each add two
            // single-column cells, so serial number and product share one printed row, and rows 6
            // and 7 likewise share one.
            PdfPTable table = new PdfPTable(4);
            table.setWidthPercentage(100);

            PdfPCell pd_cell;

            /** Header */
            // row - 1
            pd_cell = new PdfPCell(new Paragraph(deliveryOrderRealm.getCompany_name(), fontTrollerGray));
            pd_cell.setBorder(PdfPCell.NO_BORDER);
            pd_cell.setColspan(4);
            pd_cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
            table.addCell(pd_cell);
            // row - 2
            pd_cell = new PdfPCell();
            pd_cell.setColspan(4);
            pd_cell.setBorder(0);
            pd_cell.setHorizontalAlignment(Element.ALIGN_BASELINE);
            pd_cell.setBackgroundColor(colorFrenchBlue);
            // This textless cell gets its height only from the 40-point minimum, which produces
            // the solid blue band under the company name.
            pd_cell.setMinimumHeight(40f);
            table.addCell(pd_cell);
            /** =========================== */
            // row - 3
            table.addCell( getNameCell( Translation.getTranslation( Translation.Key.PO_Number_291 )));

            // A missing value is replaced by two spaces, so the cell still receives text.
            pd_cell = new PdfPCell(new Paragraph((deliveryOrderRealm.getDeliveryNumber() == null) ? "  " : deliveryOrderRealm.getDeliveryNumber(), fontMediumJG));
            pd_cell.setColspan(3);
            pd_cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            pd_cell.setBorder(PdfPCell.BOTTOM);
            pd_cell.setBorderColor(colorLavanderGray);
            pd_cell.setPaddingBottom(15f);
            pd_cell.setPaddingTop(15f);
            table.addCell(pd_cell);
            // row - 4
            table.addCell( getNameCell( Translation.getTranslation( Translation.Key.Serial_Number_134 ), true));
            table.addCell( getValueCell( (deliveryOrderRealm.getSerialNumber() == null) ? "  " : deliveryOrderRealm.getSerialNumber(), true));
            // row - 5
            table.addCell( getNameCell(Translation.getTranslation(Translation.Key.Product_114), true));
            table.addCell( getValueCell( (deliveryOrderRealm.getModelName() == null) ? "  " : deliveryOrderRealm.getModelName(), true));
            // row - 6
            table.addCell( getNameCell( Translation.getTranslation( Translation.Key.Shipping_Date_135 )));
            // Dates are stored as yyyy-MM-dd HH:mm:ss and printed as yyyy/MM/dd, which drops the
            // time of day.
            table.addCell( getValueCell( (deliveryOrderRealm.getDeliveryDate() == null) ? "  " :
                    DateUtils.formatDateString(deliveryOrderRealm.getDeliveryDate(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")));
            // row - 7
            table.addCell( getNameCell( Translation.getTranslation( Translation.Key.Warranty_Expires_138 )));
            table.addCell( getValueCell( (deliveryOrderRealm.getWarrantyDate() == null) ? "  " :
                    DateUtils.formatDateString(deliveryOrderRealm.getWarrantyDate(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd")));
            // row - 8
            table.addCell( getNameCell( Translation.getTranslation( Translation.Key.Guarantee_131 ), true));

            // This cell carries no text; it supplies the shaded three-column block beside the
            // guarantee label, completing the last row of four columns.
            pd_cell = new PdfPCell(new Paragraph(null, fontMediumJG));
            pd_cell.setColspan(3);
            pd_cell.setHorizontalAlignment(Element.ALIGN_LEFT);
            pd_cell.setBackgroundColor(colorMunsell);
            pd_cell.setBorder(PdfPCell.BOTTOM);
            pd_cell.setBorderColor(colorLavanderGray);
            pd_cell.setPaddingBottom(15f);
            pd_cell.setPaddingTop(15f);
            table.addCell(pd_cell);



            document.add(table);
            document.close();
            written = true;



            return file;

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // On failure the stream is closed and the half-written file deleted, so callers never
            // receive a truncated PDF. The null returned below then leads to onFail.
            if (!written && out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                file.delete();
            }
        }

        return null;
    }

    /**
     * Label cell, right-aligned in black with 8 points of right padding to separate it from its
     * value. colored adds the light-gray shading used on the serial number, product and guarantee
     * lines.
     */
    private PdfPCell getNameCell(String name, boolean colored) {
        PdfPCell pd_cell = new PdfPCell(new Paragraph(name, fontBlack));
        pd_cell.setHorizontalAlignment(Element.ALIGN_RIGHT);
        if (colored) pd_cell.setBackgroundColor(colorMunsell);
        pd_cell.setBorder(PdfPCell.BOTTOM);
        pd_cell.setBorderColor(colorLavanderGray);
        pd_cell.setPaddingBottom(15f);
        pd_cell.setPaddingTop(15f);
        pd_cell.setPaddingRight(8f);

        return pd_cell;
    }

    private PdfPCell getNameCell(String name) {
        return getNameCell(name, false);
    }

    /**
     * Value cell, left-aligned in dark gray with the same bottom rule and vertical padding as
     * getNameCell, so labels and values line up in height.
     */
    private PdfPCell getValueCell(String value, boolean colored) {
        PdfPCell pd_cell = new PdfPCell(new Paragraph(value, fontMediumJG));
        pd_cell.setHorizontalAlignment(Element.ALIGN_LEFT);
        if (colored) pd_cell.setBackgroundColor(colorMunsell);
        pd_cell.setBorder(PdfPCell.BOTTOM);
        pd_cell.setBorderColor(colorLavanderGray);
        pd_cell.setPaddingBottom(15f);
        pd_cell.setPaddingTop(15f);

        return pd_cell;
    }

    private PdfPCell getValueCell(String value) {
        return getValueCell(value, false);
    }

    /**
     * Results of the task, delivered on the UI thread by onPostExecute.
     */
    public interface OnPdfRepair {
        void onSuccess(File file);
        void onFail();
    }
}
