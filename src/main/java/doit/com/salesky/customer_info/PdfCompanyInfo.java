/*
 * Builds an A4 PDF table from a company record on a background thread and hands the file to a
 * listener. The constructor stores the record and the listener, then calls execute, so creating
 * the object starts the work. doInBackground runs init to prepare the shared colors and fonts,
 * then createPdf to lay out a four-column table of translated labels and values. onPostExecute
 * then calls onSuccess with the file, or onFail when createPdf returned null. The cell helpers
 * read the fields that init sets, so init must run before any cell is built.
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
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import doit.com.salesky.Translation;
import doit.com.salesky.Translation.Key;
import doit.com.salesky.api.Model.CompanyInfo;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfCompanyInfo extends AsyncTask<Void, Void, File> {

    /**
     * Gets exactly one callback per task, on the main thread, from onPostExecute.
     */
    OnPdfRepair listener;
    long primaryKey;
    CompanyInfo mCompanyInfo;
    /**
     * Folder path that createFile appends to the external storage root; the file inside it is
     * named after the company id.
     */
    public final String PATH = "/SaleSky/Customer_Info/Pdfs";
    /**
     * Colors and fonts stay null until init runs inside doInBackground; createPdf and the cell
     * helpers read them afterwards.
     */
    BaseColor colorFrenchBlue;
    BaseColor colorMunsell;
    BaseColor colorLavanderGray;
    BaseColor colorMediumJungleGreen;
    BaseColor colorTrolleyGray;
    Font fontMediumJG;
    Font fontTrollerGray;
    Font fontBlack;

    /**
     * Calling execute in the constructor starts the task at once. AsyncTask requires this to
     * happen on the main thread, and each instance can run only once.
     */
    public PdfCompanyInfo(Context context, CompanyInfo companyInfo, OnPdfRepair listener) {
        this.listener = listener;
        this.mCompanyInfo = companyInfo;
        execute();
    }

    @Override
    protected File doInBackground(Void... params) {
        Realm realm = Realm.getDefaultInstance();
        init();
        File file = createPdf(mCompanyInfo);
        realm.close();
        return file;
    }

    @Override
    protected void onPostExecute(File file) {

        // A null file means createPdf failed and has already removed any partly written output.
        if (file != null) {
            listener.onSuccess(file);
        } else {
            listener.onFail();
        }

    }

    /**
     * The fonts start as default Font objects so they are still usable if the embedded font fails
     * to load. The colors are applied after the try block so they take effect on either path.
     */
    private void init() {
        colorFrenchBlue = new BaseColor(5, 110, 185);
        colorMunsell = new BaseColor(240, 240, 240);
        colorLavanderGray = new BaseColor(200, 200, 200);
        colorMediumJungleGreen = new BaseColor(50, 50, 50);
        // The fourth argument is alpha, making the company name above the table partly
        // transparent.
        colorTrolleyGray = new BaseColor(125, 125, 125, 125);
        fontMediumJG = new Font();
        fontTrollerGray = new Font();
        fontBlack = new Font();
        BaseFont bf;
        try {
            // IDENTITY_H with EMBEDDED writes the font into the PDF with Unicode encoding, so
            // translated labels in non-Latin scripts can be drawn.
            bf = BaseFont.createFont("assets/ARIALUNI.TTF", BaseFont.IDENTITY_H, BaseFont.EMBEDDED);
            fontTrollerGray = new Font(bf);
            fontMediumJG = new Font(bf);
            fontBlack = new Font(bf);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        fontMediumJG.setColor(colorMediumJungleGreen);
        fontTrollerGray.setColor(colorTrolleyGray);
    }

    private File createFile(CompanyInfo companyInfo) {
        // The company id alone names the file, so exporting the same company again overwrites the
        // earlier PDF. For example, id 42 gives <external root>/SaleSky/Customer_Info/Pdfs/42.pdf.
        String fileName = companyInfo.getId() + ".pdf";
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.getAbsolutePath() + PATH);
        // If the folder cannot be created, opening the stream below throws FileNotFoundException,
        // and the task ends in onFail.
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    private File createPdf(CompanyInfo companyInfo) {
        Document document;
        File file = createFile(companyInfo);
        FileOutputStream out = null;
        // Set to true only after document.close succeeds, so the finally block cleans up only when
        // building stopped partway.
        boolean written = false;
        try {
            document = new Document();
            out = new FileOutputStream(file);
            PdfWriter.getInstance(document, out);
            document.setPageSize(PageSize.A4);
            // Zero side margins plus a table width of 100 percent let the table span the full page
            // width, below a 30 point top margin.
            document.setMargins(0, 0, 30, 0);
            document.setMarginMirroringTopBottom(true);
            document.open();

            // Four columns hold two label/value pairs per row. The address and notes values each
            // span three columns, so each fills a row alone after its label.
            PdfPTable pdfPTable = new PdfPTable(4);
            pdfPTable.setWidthPercentage(100);
            PdfPCell siteHeader = new PdfPCell(new Paragraph(companyInfo.getName(), fontTrollerGray));
            siteHeader.setBorder(Rectangle.NO_BORDER);
            siteHeader.setColspan(4);
            siteHeader.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdfPTable.addCell(siteHeader);
            // An empty blue bar, at least 40 points high and spanning all four columns, separates
            // the name header from the fields.
            PdfPCell cell = new PdfPCell();
            cell.setColspan(4);
            cell.setBorder(PdfPCell.NO_BORDER);
            cell.setHorizontalAlignment(Element.ALIGN_BASELINE);
            cell.setBackgroundColor(colorFrenchBlue);
            cell.setMinimumHeight(40);
            pdfPTable.addCell(cell);
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Company_Name_22)));
            // Null fields become two spaces before they reach a Paragraph; every value cell below
            // uses the same fallback.
            pdfPTable.addCell(getValueCell(companyInfo.getName() == null ? "  " : companyInfo.getName()));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Tax_Number_28)));
            pdfPTable.addCell(getValueCell(companyInfo.getTax_number() == null ? "  " : companyInfo.getTax_number()));
            // Passing true shades both cells of a row, so the rows alternate: company/tax plain,
            // president/capital shaded, industry/trade plain, address shaded, phones plain,
            // email/website shaded, faxes plain, notes shaded.
            pdfPTable.addCell(getNameCell("President", true));
            pdfPTable.addCell(getValueCell(companyInfo.getPresident() == null ? "  " : companyInfo.getPresident(), true));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Capital_19), true));
            pdfPTable.addCell(getValueCell(companyInfo.getCapital() == null ? "  " : companyInfo.getCapital(), true));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Industry_29)));
            pdfPTable.addCell(getValueCell(companyInfo.getIndustry_name() == null ? "  " : companyInfo.getIndustry_name()));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Trade_344)));
            pdfPTable.addCell(getValueCell(companyInfo.getTrade_name() == null ? "  " : companyInfo.getTrade_name()));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Address_1), true));
            // Requires getAddress() to return an object; only its street is printed, with the same
            // two-space fallback.
            PdfPCell addressBtn = new PdfPCell(new Paragraph(companyInfo.getAddress().getStreet() == null ? "  " : companyInfo.getAddress().getStreet(), fontMediumJG));
            addressBtn.setColspan(3);
            addressBtn.setHorizontalAlignment(Element.ALIGN_LEFT);
            addressBtn.setBackgroundColor(colorMunsell);
            addressBtn.setBorder(Rectangle.BOTTOM);
            addressBtn.setBorderColor(colorLavanderGray);
            addressBtn.setPaddingBottom(15);
            addressBtn.setPaddingTop(15);
            pdfPTable.addCell(addressBtn);
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Phone1_346)));
            pdfPTable.addCell(getValueCell(companyInfo.getTelephone() == null ? "  " : companyInfo.getTelephone()));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Phone2_347)));
            pdfPTable.addCell(getValueCell(companyInfo.getTelephone2() == null ? "  " : companyInfo.getTelephone2()));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Email_61), true));
            pdfPTable.addCell(getValueCell(companyInfo.getService_email() == null ? "  " : companyInfo.getService_email(), true));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Website_30), true));
            pdfPTable.addCell(getValueCell(companyInfo.getWebsite() == null ? "  " : companyInfo.getWebsite(), true));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Fax_63)));
            pdfPTable.addCell(getValueCell(companyInfo.getFax() == null ? "  " : companyInfo.getFax()));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Fax2_349)));
            pdfPTable.addCell(getValueCell(companyInfo.getFax2() == null ? "  " : companyInfo.getFax2()));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Notes_68), true));
            PdfPCell notesBtn = new PdfPCell(new Paragraph(companyInfo.getNotes() == null ? "  " : companyInfo.getNotes(), fontMediumJG));
            notesBtn.setColspan(3);
            notesBtn.setHorizontalAlignment(Element.ALIGN_LEFT);
            notesBtn.setBorder(Rectangle.BOTTOM);
            notesBtn.setBackgroundColor(colorMunsell);
            notesBtn.setBorderColor(colorLavanderGray);
            notesBtn.setPaddingBottom(15);
            notesBtn.setPaddingTop(15);
            pdfPTable.addCell(notesBtn);
            document.add(pdfPTable);
            document.close();
            written = true;

            return file;
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            // Runs only when building failed after the stream was opened. The stream is closed and
            // the partial file deleted, so no broken PDF is left behind and createPdf returns
            // null.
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
     * Label cell: right-aligned black text with 8 points of right padding to keep it apart from
     * the value beside it. It has a light gray bottom rule and is shaded only when colorUsed is
     * true.
     */
    private PdfPCell getNameCell(String text, boolean colorUsed) {
        PdfPCell addressBtn = new PdfPCell(new Paragraph(text, fontBlack));
        addressBtn.setHorizontalAlignment(Element.ALIGN_RIGHT);
        if (colorUsed) {
            addressBtn.setBackgroundColor(colorMunsell);
        }
        addressBtn.setBorder(Rectangle.BOTTOM);
        addressBtn.setBorderColor(colorLavanderGray);
        addressBtn.setPaddingBottom(15);
        addressBtn.setPaddingTop(15);
        addressBtn.setPaddingRight(8);
        return addressBtn;
    }

    private PdfPCell getNameCell(String text) {
        return getNameCell(text, false);
    }

    /**
     * Value cell: left-aligned dark gray text with the same vertical padding and bottom rule as
     * the label cell, shaded only when colorUsed is true.
     */
    private PdfPCell getValueCell(String text, boolean colorUsed) {
        PdfPCell addressBtn = new PdfPCell(new Paragraph(text, fontMediumJG));
        addressBtn.setHorizontalAlignment(Element.ALIGN_LEFT);
        if (colorUsed) {
            addressBtn.setBackgroundColor(colorMunsell);
        }
        addressBtn.setBorder(Rectangle.BOTTOM);
        addressBtn.setBorderColor(colorLavanderGray);
        addressBtn.setPaddingBottom(15);
        addressBtn.setPaddingTop(15);
        return addressBtn;
    }

    private PdfPCell getValueCell(String text) {
        return getValueCell(text, false);
    }

    /**
     * Called from onPostExecute; exactly one of the two methods fires per task.
     */
    public interface OnPdfRepair {void onSuccess(File file); void onFail();}
}
