/*
 * Builds an A4 PDF summary of one repair on a background thread and hands the resulting file to a
 * callback. The constructor keeps only the repair id and starts the task at once. doInBackground
 * opens a Realm, prepares the colours and fonts, looks the repair up again by id and lays it out
 * as one four-column table of label/value pairs, then closes the Realm. onPostExecute passes the
 * file to onSuccess, or calls onFail when createPdf returned null. The cell helpers read the font
 * and colour fields, so they rely on init having run first.
 */
package doit.com.salesky.online_repair;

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
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import doit.com.salesky.Translation;
import doit.com.salesky.api.Model.Repair;
import doit.com.salesky.api.Model.RepairSkyStatus;
import doit.com.salesky.utils.DateUtils;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfOnlineRepair  extends AsyncTask <Void, Void, File> {


    /**
     * Appended to the external storage root by createFile, which creates the directories when
     * missing.
     */
    public final String PATH = "/SaleSky/OnlineRepair/Pdfs";
    BaseColor colorFrenchBlue, colorMunsell, colorLavanderGray, colorMediumJungleGreen, colorTrolleyGray;
    Font fontMediumJG, fontTrollerGray, fontBlack;

    OnPdfRepair listener;
    /**
     * Only the id is kept, so the repair is loaded again inside doInBackground from a Realm opened
     * on that worker thread.
     */
    long primaryKey;

    public PdfOnlineRepair(Context context, Repair repair,  OnPdfRepair listener) {
        this.listener = listener;
        this.primaryKey = repair.getId();
        // The task starts as soon as it is constructed; the listener is assigned before this call
        // so it is in place when onPostExecute runs, and callers must not call execute again.
        this.execute();
    }

    @Override
    protected File doInBackground(Void... params) {

        // Opened and closed within this method, on the background thread.
        Realm realm = Realm.getDefaultInstance();

        init();

        File file = createPdf(Repair.getRepairById(realm, primaryKey));

        realm.close();

        return file;
    }

    @Override
    protected void onPostExecute(File file) {

        // Runs on the UI thread; a null file means createPdf caught an exception.
        if(file != null)
            listener.onSuccess(file);
        else
            listener.onFail();

    }


    /**
     * Fonts start as plain Font objects so that, if the bundled font cannot be loaded, the plain
     * fonts remain and still receive their colours below.
     */
    private void init(){

        colorFrenchBlue = new BaseColor(5, 110, 185);
        colorMunsell = new BaseColor(240, 240, 240);
        colorLavanderGray = new BaseColor(200, 200, 200);
        colorMediumJungleGreen = new BaseColor(50, 50, 50);
        // The fourth argument is alpha, so this gray is semi-transparent.
        colorTrolleyGray = new BaseColor(125, 125, 125, 125);

        fontMediumJG = new Font();
        fontTrollerGray = new Font();
        fontBlack = new Font();

        try {
            // Unicode font embedded so non-Latin text renders
            BaseFont bf = BaseFont.createFont("assets/ARIALUNI.TTF", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            fontTrollerGray = new Font(bf);
            fontMediumJG = new Font(bf);
            fontBlack = new Font(bf);

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }



        // Applied after the try so the colours hold whether or not the font loaded; fontBlack gets
        // no colour and keeps the default.
        fontMediumJG.setColor(colorMediumJungleGreen);
        fontTrollerGray.setColor(colorTrolleyGray);


    }



    /**
     * The name comes from the repair id, e.g. id 42 gives 42.pdf in that directory, so exporting
     * the same repair again reuses the same path and the stream overwrites the earlier file.
     */
    private File createFile(Repair repair){

        File pdfFile;
        String FILE_NAME = String.valueOf(repair.getId()) + ".pdf";

        File sdCard = Environment.getExternalStorageDirectory();
        File dir = new File (sdCard.getAbsolutePath() + PATH);

        if(!dir.exists())
            dir.mkdirs();

        pdfFile = new File(dir, FILE_NAME);

        return pdfFile;
    }

    /**
     * Returns the written file, or null when a DocumentException (stream closed, partial file
     * deleted) or FileNotFoundException occurs.
     */
    private File createPdf(Repair repair){

        File pdfFile = createFile(repair);
        FileOutputStream out = null;

        try {

            // STEP 1
            Document document = new Document();

            // STEP 2
            out = new FileOutputStream(pdfFile);
            PdfWriter.getInstance(document, out);

            // STEP 3
            document.setPageSize(PageSize.A4);
            // Left, right, top and bottom margins; only a 30pt top margin is set, and mirroring
            // applies the top and bottom values swapped on alternate pages.
            document.setMargins(0, 0, 30, 0);
            document.setMarginMirroringTopBottom(true);

            // STEP 4
            document.open();

            // Every label/value pair takes two of the four columns, so two pairs fill a row;
            // adding a single extra cell would shift every later pair into the wrong column.
            PdfPTable statusTable = new PdfPTable(4);
            statusTable.setWidthPercentage(100);


            // STATUS Title *** CREATOR Name ***
            PdfPCell cCreator = new PdfPCell(new Paragraph(repair.getCreate_user() == null ? "NULL" : repair.getCreate_user(), fontTrollerGray));
            cCreator.setBorder(Rectangle.NO_BORDER);
            cCreator.setColspan(4);
            cCreator.setHorizontalAlignment(Element.ALIGN_RIGHT);
            statusTable.addCell(cCreator);

            // Empty cell used as a 40pt blue band across all four columns.
            PdfPCell cStatus = new PdfPCell();
            cStatus.setColspan(4);
            cStatus.setBorder(Rectangle.NO_BORDER);
            cStatus.setHorizontalAlignment(Element.ALIGN_BASELINE);
            cStatus.setBackgroundColor(colorFrenchBlue);
            cStatus.setMinimumHeight(40);
            statusTable.addCell(cStatus);

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Status_264)));  // STATUS
            // The stored status id is mapped to its name; an unknown id yields the two-space
            // placeholder used for every missing value.
            RepairSkyStatus status = RepairSkyStatus.getRepairSkyStatusById(repair.getStatus());
            statusTable.addCell(getValueCell(status == null ? "  " : status.getName()));

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Source_265))); // SOURCE
            statusTable.addCell(getValueCell(repair.getSource() == null ? "  " : repair.getSource()));

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Repair_Date_164), true)); // DATE REPAIR
            statusTable.addCell(getValueCell(repair.getRequest_date() == null ? "  " : DateUtils.formatMediumDateTime(repair.getRequest_date()), true));

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Problem_Type_267), true));  // PRODUCT TYPE
            statusTable.addCell(getValueCell(repair.getProduct_type() == null ? "  " : repair.getProduct_type(), true));


            // *********************************** CUSTOMER *************************************
            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Company_21))); // COMPANY
            statusTable.addCell(getValueCell(repair.getCompany_name() == null ? "  " : repair.getCompany_name()));

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Department_40)));  // DEPARTMENT
            statusTable.addCell(getValueCell(repair.getDepartment() == null ? "  " : repair.getDepartment()));

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Contact_33), true)); // CONTACT
            statusTable.addCell(getValueCell(repair.getContact_name() == null ? "  " : repair.getContact_name(), true));

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Email_61), true)); // MAIL
            statusTable.addCell(getValueCell(repair.getEmail() == null ? "  " : repair.getEmail() , true));

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Telephone_79))); // TELEPHONE
            statusTable.addCell(getValueCell(repair.getWork_phone() == null ? "  " : repair.getWork_phone()));

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Mobile_146))); // MOBILE
            statusTable.addCell(getValueCell(repair.getCell_phone() == null ? "  " : repair.getCell_phone()));

            // LINE#Big
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Address_1), true)); // ADDRESS
            // The address value spans the three remaining columns and carries the same shading as
            // its label so the row stays uniform.
            PdfPCell cAddress = new PdfPCell(new Paragraph(repair.getAddress() == null ? "  " : repair.getAddress(), fontMediumJG));
            cAddress.setColspan(3);
            cAddress.setHorizontalAlignment(Element.ALIGN_LEFT);
            cAddress.setBackgroundColor(colorMunsell);
            cAddress.setBorder(Rectangle.BOTTOM);
            cAddress.setBorderColor(colorLavanderGray);
            cAddress.setPaddingBottom(15);
            cAddress.setPaddingTop(15);
            statusTable.addCell(cAddress);


            // *********************************** PRODUCT *************************************
            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Product_114))); // PRODUCT
            statusTable.addCell(getValueCell(repair.getProduct_model() == null ? "  " : repair.getProduct_model()));

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Serial_Number_134))); // SERIAL NUMBER
            statusTable.addCell(getValueCell(repair.getSerial_number() == null ? "  " : repair.getSerial_number()));

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Shipping_Date_135), true));  // SHIPPING DATE
            statusTable.addCell(getValueCell(repair.getShipping_date() == null ? "  " : DateUtils.formatMediumDateTime(repair.getShipping_date()), true));

            // LINE#
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Warranty_Expires_138), true));  // WARRANTY EXPIRE
            statusTable.addCell(getValueCell(repair.getWarranty_expire_date() == null ? "  " : DateUtils.formatMediumDateTime(repair.getWarranty_expire_date()), true));



            // LINE#Big
            statusTable.addCell(getNameCell(Translation.getTranslation(Translation.Key.Content_58))); // CONTENT
            // Content also spans three columns but is unshaded, matching its plain label above.
            PdfPCell cContent = new PdfPCell(new Paragraph(repair.getContent() == null ? "  " : repair.getContent(), fontMediumJG));
            cContent.setColspan(3);
            cContent.setHorizontalAlignment(Element.ALIGN_LEFT);
            cContent.setBorder(Rectangle.BOTTOM);
            cContent.setBorderColor(colorLavanderGray);
            cContent.setPaddingBottom(15);
            cContent.setPaddingTop(15);
            statusTable.addCell(cContent);




            document.add(statusTable);
            // Closing the document completes the PDF written to the file.
            document.close();


            return pdfFile;

        } catch (DocumentException e) {
            e.printStackTrace();
            // The stream is closed before deleting so the partly written file can be removed.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
            // Leaves no incomplete PDF behind; null is returned below and the listener gets
            // onFail.
            pdfFile.delete();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }



        return null;
    }



    /**
     * Label cell: right aligned in the default-coloured font, with 8pt right padding to separate
     * it from its value; whiteSpace adds the light gray background.
     */
    private PdfPCell getNameCell(String text, boolean whiteSpace){

        PdfPCell cell = new PdfPCell(new Paragraph(text, fontBlack));
        cell.setHorizontalAlignment(Element.ALIGN_RIGHT);

        if(whiteSpace)
            cell.setBackgroundColor(colorMunsell);

        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderColor(colorLavanderGray);
        cell.setPaddingBottom(15);
        cell.setPaddingTop(15);
        cell.setPaddingRight(8);

        return cell;
    }

    private PdfPCell getNameCell(String text){
        return getNameCell(text, false);
    }


    /**
     * Value cell: same borders and padding as the label but left aligned in the dark gray font and
     * without extra right padding.
     */
    private PdfPCell getValueCell(String text, boolean whiteSpace){

        PdfPCell cell = new PdfPCell(new Paragraph(text, fontMediumJG));
        cell.setHorizontalAlignment(Element.ALIGN_LEFT);

        if(whiteSpace)
            cell.setBackgroundColor(colorMunsell);

        cell.setBorder(Rectangle.BOTTOM);
        cell.setBorderColor(colorLavanderGray);
        cell.setPaddingBottom(15);
        cell.setPaddingTop(15);

        return cell;
    }


    private PdfPCell getValueCell(String text){
        return getValueCell(text, false);
    }

    /**
     * Both methods are called from onPostExecute, so on the UI thread, exactly one per task.
     */
    public interface OnPdfRepair{

        void onSuccess(File file);

        void onFail();

    }

}
