/*
 * Renders one contact's details into an A4 PDF table on a background thread and returns the file
 * through a listener. The constructor calls execute, so the task starts immediately.
 * doInBackground runs init to build the shared colors and fonts, then createPdf to write the
 * table. onPostExecute calls onSuccess with the file, or onFail when createPdf returned null. The
 * layout and the cell helpers match the company export, but the fields differ and the output goes
 * to a separate folder.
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
import doit.com.salesky.api.Model.Contact;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class PdfContact extends AsyncTask<Void, Void, File> {

    /**
     * Gets exactly one callback per task, on the main thread, from onPostExecute.
     */
    OnPdfRepair listener;
    Contact contact;
    /**
     * Separate from the company export folder, so a contact and a company with the same id do not
     * overwrite each other's PDF.
     */
    public final String PATH = "/SaleSky/Contact/Pdfs";
    BaseColor colorFrenchBlue;
    BaseColor colorMunsell;
    BaseColor colorLavanderGray;
    BaseColor colorMediumJungleGreen;
    BaseColor colorTrolleyGray;
    Font fontMediumJG;
    Font fontTrollerGray;
    Font fontBlack;

    /**
     * Calling execute here starts the task as soon as it is constructed, which AsyncTask requires
     * to happen on the main thread; an instance runs only once.
     */
    public PdfContact(Context context, Contact contact, OnPdfRepair listener) {
        this.listener = listener;
        // The contact is kept as given: a customer's contacts come from the company reply and are
        // not stored in Realm.
        this.contact = contact;
        execute();
    }

    @Override
    protected File doInBackground(Void... params) {
        // Opened and closed on the background thread, because Realm instances are thread-confined.
        Realm realm = Realm.getDefaultInstance();
        // Must come before createPdf, because the cell helpers read the colors and fonts that init
        // sets.
        init();
        File file = createPdf(contact);
        realm.close();
        return file;
    }

    @Override
    protected void onPostExecute(File file) {

        // A null file means createPdf failed and has already deleted any partial output.
        if (file != null) {
            listener.onSuccess(file);
        } else {
            listener.onFail();
        }

    }

    /**
     * Default fonts keep the cells usable if loading the embedded font fails; the colors are set
     * after the try block so they apply on either path.
     */
    private void init() {
        colorFrenchBlue = new BaseColor(5, 110, 185);
        colorMunsell = new BaseColor(240, 240, 240);
        colorLavanderGray = new BaseColor(200, 200, 200);
        colorMediumJungleGreen = new BaseColor(50, 50, 50);
        // The fourth argument is alpha, so the contact name above the table is drawn partly
        // transparent.
        colorTrolleyGray = new BaseColor(125, 125, 125, 125);
        fontMediumJG = new Font();
        fontTrollerGray = new Font();
        fontBlack = new Font();
        BaseFont bf;
        try {
            // IDENTITY_H with EMBEDDED embeds the font with Unicode encoding, so translated labels
            // in any script can be drawn.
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

    private File createFile(Contact contact) {
        // Named by contact id alone, so exporting the same contact again overwrites its earlier
        // PDF. For example, id 7 gives <external root>/SaleSky/Contact/Pdfs/7.pdf.
        String fileName = contact.getId() + ".pdf";
        File root = Environment.getExternalStorageDirectory();
        File dir = new File(root.getAbsolutePath() + PATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    private File createPdf(Contact contact) {
        Document document;
        File file = createFile(contact);
        FileOutputStream out = null;
        // Becomes true only after document.close, which limits the cleanup in finally to builds
        // that stopped partway.
        boolean written = false;
        try {
            document = new Document();
            out = new FileOutputStream(file);
            PdfWriter.getInstance(document, out);
            document.setPageSize(PageSize.A4);
            document.setMargins(0, 0, 30, 0);
            document.setMarginMirroringTopBottom(true);
            document.open();

            // Four columns hold two label/value pairs per row; the email and notes values span
            // three columns after their labels.
            PdfPTable pdfPTable = new PdfPTable(4);
            pdfPTable.setWidthPercentage(100);
            // The contact name is printed right-aligned and borderless above the blue bar.
            PdfPCell siteHeader = new PdfPCell(new Paragraph(contact.getName(), fontTrollerGray));
            siteHeader.setBorder(Rectangle.NO_BORDER);
            siteHeader.setColspan(4);
            siteHeader.setHorizontalAlignment(Element.ALIGN_RIGHT);
            pdfPTable.addCell(siteHeader);
            PdfPCell cell = new PdfPCell();
            cell.setColspan(4);
            cell.setBorder(PdfPCell.NO_BORDER);
            cell.setHorizontalAlignment(Element.ALIGN_BASELINE);
            cell.setBackgroundColor(colorFrenchBlue);
            cell.setMinimumHeight(40);
            pdfPTable.addCell(cell);
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Name_37)));
            pdfPTable.addCell(getValueCell(contact.getName() == null ? "  " : contact.getName()));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Job_Title_36)));
            pdfPTable.addCell(getValueCell(contact.getJob_title() == null ? "  " : contact.getJob_title()));
            // Rows alternate shading: name/job title plain, department/status shaded, phone/mobile
            // plain, email shaded, notes plain.
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Department_40), true));
            pdfPTable.addCell(getValueCell(contact.getDepartment() == null ? "  " : contact.getDepartment(), true));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Status_264), true));
            pdfPTable.addCell(getValueCell(contact.getStatus() == null ? "  " : contact.getStatus(), true));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Phone_41)));
            pdfPTable.addCell(getValueCell(contact.getWork_phone() == null ? "  " : contact.getWork_phone()));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Mobile_146)));
            pdfPTable.addCell(getValueCell(contact.getCell_phone() == null ? "  " : contact.getCell_phone()));
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Email_61), true));
            // The email spans the three remaining columns, giving long addresses the rest of the
            // row.
            PdfPCell addressBtn = new PdfPCell(new Paragraph(contact.getEmail() == null ? "  " : contact.getEmail(), fontMediumJG));
            addressBtn.setColspan(3);
            addressBtn.setHorizontalAlignment(Element.ALIGN_LEFT);
            addressBtn.setBackgroundColor(colorMunsell);
            addressBtn.setBorder(Rectangle.BOTTOM);
            addressBtn.setBorderColor(colorLavanderGray);
            addressBtn.setPaddingBottom(15);
            addressBtn.setPaddingTop(15);
            pdfPTable.addCell(addressBtn);
            pdfPTable.addCell(getNameCell(Translation.getTranslation(Key.Notes_68)));
            // Unlike the email cell, the notes value has no background, matching its unshaded
            // label.
            PdfPCell notesBtn = new PdfPCell(new Paragraph(contact.getNotes() == null ? "  " : contact.getNotes(), fontMediumJG));
            notesBtn.setColspan(3);
            notesBtn.setHorizontalAlignment(Element.ALIGN_LEFT);
            notesBtn.setBorder(Rectangle.BOTTOM);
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
            // Runs only when building failed after the stream opened. It closes the stream and
            // deletes the partial file, so createPdf returns null and leaves no broken PDF behind.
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
     * Label cell: right-aligned black text, 8 points of right padding, a light gray bottom rule,
     * and shading only when colorUsed is true.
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
     * Value cell: left-aligned dark gray text with the label cell's vertical padding and bottom
     * rule, shaded only when colorUsed is true.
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
