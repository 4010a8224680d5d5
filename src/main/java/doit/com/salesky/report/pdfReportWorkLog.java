/*
 * Builds a landscape PDF work-log report on a background thread and reports the written file, or a
 * failure, to an OnPdfRepair callback. The constructor stores the filter texts, column headers and
 * row values, then starts the task at once. In the background, init prepares colours and fonts
 * before createPdf asks createFile for a path and fills two tables: a three-column filter table
 * and an eight-column work-log table. onPostExecute then calls onSuccess with the file, or onFail
 * when createPdf returned null.
 */
package doit.com.salesky.report;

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

import doit.com.salesky.api.Model.Login;

import io.realm.Realm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.joda.time.DateTime;

public class pdfReportWorkLog extends AsyncTask<Void, Void, File>
{
    /**
     * Called from onPostExecute, so both callbacks arrive on the main thread.
     */
    OnPdfRepair listener;

    /**
     * Appended to the external storage root to give the folder that holds every report.
     */
    public final String PATH = "/SaleSky/ReportWorkLog/Pdfs";

    /**
     * Filter texts laid out three to a row in the filter table.
     */
    ArrayList<String> listFilter;
    /**
     * Column headings for the work-log table, each shown in a blue heading cell.
     */
    ArrayList<String> listStick;
    /**
     * One inner list per log row, holding the cell texts in column order.
     */
    ArrayList<ArrayList<String>> listWorkLog;

    BaseColor colorFrenchBlue;
    BaseColor colorMunsell;
    BaseColor colorLavanderGray;
    BaseColor colorMediumJungleGreen;
    BaseColor colorTrolleyGray;
    BaseColor colorWhite;

    Font fontMediumJG;
    Font fontTrollerGray;
    Font fontBlack;
    Font fontWhite;


    /**
     * The constructor calls execute() itself, so a new instance starts work at once, and, as with
     * any AsyncTask, an instance cannot be run a second time.
     */
    public pdfReportWorkLog(
            ArrayList<String> listFilter,
            ArrayList<String> listStick,
            ArrayList<ArrayList<String>> listWorkLog,
            OnPdfRepair listener)
    {
        this.listener = listener;

        this.listFilter = listFilter;
        this.listStick = listStick;
        this.listWorkLog = listWorkLog;

        execute();
    }


    @Override
    protected File doInBackground(Void... voids)
    {
        Realm mRealm = Realm.getDefaultInstance();
        File fileResult;
        init();
        fileResult = createPdf();
        mRealm.close();

        return fileResult;
    }


    /**
     * A null file means createPdf failed, so exactly one of the two callbacks is called per run.
     */
    @Override
    protected void onPostExecute(File file)
    {
        if (file == null)
            listener.onFail();
        else
            listener.onSuccess(file);
    }


    /**
     * Has to run before createPdf because every cell helper reads these colours and fonts.
     */
    private void init()
    {
        colorFrenchBlue = new BaseColor(5, 110, 185);
        colorMunsell = new BaseColor(240, 240, 240);
        colorLavanderGray = new BaseColor(200, 200, 200);
        colorMediumJungleGreen = new BaseColor(50, 50, 50);
        colorTrolleyGray = new BaseColor(125, 125, 125, 125);
        colorWhite = new BaseColor(255, 255, 255);

        fontMediumJG = new Font();
        fontTrollerGray = new Font();
        fontBlack = new Font();
        fontWhite = new Font();

        try
        {
            // The font is loaded with Identity-H encoding and embedded so non-Latin text can be
            // shown; if loading fails, the plain Font objects made above stay in use and still get
            // the colours set below.
            BaseFont basefontGB = BaseFont.createFont("assets/ARIALUNI.TTF", BaseFont.IDENTITY_H, true);

            fontTrollerGray = new Font(basefontGB);
            fontMediumJG = new Font(basefontGB);
            fontBlack = new Font(basefontGB);
            fontWhite = new Font(basefontGB);
        }
        catch (DocumentException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        // fontBlack gets no colour here, so it keeps the Font default.
        fontWhite.setColor(colorWhite);
        fontMediumJG.setColor(colorMediumJungleGreen);
        fontTrollerGray.setColor(colorTrolleyGray);
    }


    /**
     * The name is built from the login name and the current time in yyyyMMdd_HHmm form, so two
     * reports by the same user in the same minute share a name and the later write replaces the
     * earlier file.
     */
    private File createFile()
    {
        final String TYPE = ".pdf";
        String filename = "Report_Worklog_By_"
                + Login.getLogin().getName()
                + "_" + DateTime.now().toString("yyyyMMdd_HHmm");
        String fileName = filename + TYPE;

        File myFile = null;
        File dir = Environment.getExternalStorageDirectory();

        // create directory for the report file
        File folder = new File(dir.getAbsolutePath() + PATH);
        // mkdirs also creates any missing parent folders, and its result is not checked; if the
        // folder cannot be made, the FileOutputStream in createPdf fails.
        if (!folder.exists())
        {
            folder.mkdirs();
        }

        myFile = new File(folder, fileName);

        return myFile;
    }


    private File createPdf()
    {
        File file = createFile();
        Document document;
        FileOutputStream out = null;
        try
        {
            document = new Document();
            out = new FileOutputStream(file);
            PdfWriter.getInstance(document, out);
            // A3 rotated to landscape gives room for the wide eight-column table.
            document.setPageSize(PageSize.A3.rotate());
            document.setMargins(0, 0, 30, 0);
            // Mirrors the top and bottom margins between facing pages, so the 30-point top margin
            // is not kept in the same place on every page.
            document.setMarginMirroringTopBottom(true);
            document.open();


            PdfPTable tableFilter = new PdfPTable(3);
            tableFilter.setWidthPercentage(90);

            /**
             * name of account
             */
            PdfPCell cellNameAccount = new PdfPCell(new Paragraph(Login.getLogin().getName(), fontTrollerGray));
            cellNameAccount.setBorder(0);
            // Spanning all three columns gives the name a full row to itself, and the blue header
            // below does the same; the filters after them then fill three cells per row.
            cellNameAccount.setColspan(3);
            cellNameAccount.setHorizontalAlignment(Element.ALIGN_RIGHT);
            tableFilter.addCell(cellNameAccount);

            /**
             * header of table filters
             */
            PdfPCell cellFilterBlue = new PdfPCell();
            cellFilterBlue.setColspan(3);
            cellFilterBlue.setBorder(0);
            cellFilterBlue.setHorizontalAlignment(Element.ALIGN_BASELINE);
            cellFilterBlue.setBackgroundColor(colorFrenchBlue);
            cellFilterBlue.setMinimumHeight(40);
            tableFilter.addCell(cellFilterBlue);

            /**
             * add filters
             */
            for (String filter : listFilter)
            {
                // Every filter cell is shaded.
                tableFilter.addCell(getValueCell(filter, true));
            }
            document.add(tableFilter);


            // Eight relative widths, 1400 in total, split the 90 percent table width; the 330
            // column gets 330/1400, about 24 percent of it. Cells fill left to right and wrap
            // after eight, so each header list and each row needs eight values to keep its columns
            // lined up.
            PdfPTable tableWorkLog = new PdfPTable(new float[]{
                    120, 250, 150, 110, 330, 110, 160, 170
            });
            tableWorkLog.setWidthPercentage(90);

            /**
             * add header table work log
             */
            for (String stick : listStick)
            {
                tableWorkLog.addCell(getStickCell(stick));
            }

            /**
             * add information work log
             */

            boolean switchBackground = false;
            for (ArrayList<String> rowWorkLog : listWorkLog)
            {
                for (String value : rowWorkLog)
                {
                    // A null value becomes a blank cell instead of no cell, so the values after it
                    // stay in their own columns.
                    if (value == null)
                        value = "  ";
                    tableWorkLog.addCell(getValueCell(value, switchBackground));
                }
                // Shading flips once per log row, not per cell, so the first row is plain, the
                // second shaded, and so on.
                switchBackground = !switchBackground;
            }
            document.add(tableWorkLog);


            // Closing writes the PDF out. After an exception the stream is closed, the partial
            // file deleted and null is returned.
            document.close();

        }
        catch (DocumentException e)
        {
            e.printStackTrace();
            if (out != null)
            {
                try
                {
                    out.close();
                }
                catch (IOException ignored)
                {
                }
            }
            file.delete();
            return null;
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }

        return file;
    }


    /**
     * Same layout as getValueCell but right-aligned, in fontBlack, with only right padding.
     */
    private PdfPCell getNameCell(String value, boolean hasBackground)
    {
        PdfPCell pdfPCell = new PdfPCell(new Paragraph(value, fontBlack));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_RIGHT);

        if (hasBackground)
        {
            pdfPCell.setBackgroundColor(colorMunsell);
        }

        pdfPCell.setBorder(Rectangle.BOTTOM);
        pdfPCell.setBorderColor(colorLavanderGray);
        pdfPCell.setPaddingBottom(15);
        pdfPCell.setPaddingTop(15);

        pdfPCell.setPaddingRight(8);

        return pdfPCell;
    }

    private PdfPCell getNameCell(String value)
    {
        return getNameCell(value, false);
    }


    /**
     * Left-aligned cell with a grey bottom border, 15 points of padding above and below and 5 at
     * each side; the optional background is the light shade used to stripe rows.
     */
    private PdfPCell getValueCell(String value, boolean hasBackground)
    {
        PdfPCell pdfPCell = new PdfPCell(new Paragraph(value, fontMediumJG));
        pdfPCell.setHorizontalAlignment(Element.ALIGN_LEFT);

        if (hasBackground)
        {
            pdfPCell.setBackgroundColor(colorMunsell);
        }

        pdfPCell.setBorder(Rectangle.BOTTOM);
        pdfPCell.setBorderColor(colorLavanderGray);
        pdfPCell.setPaddingBottom(15);
        pdfPCell.setPaddingTop(15);

        pdfPCell.setPaddingLeft(5);
        pdfPCell.setPaddingRight(5);

        return pdfPCell;
    }

    private PdfPCell getValueCell(String value)
    {
        return getValueCell(value, false);
    }


    /**
     * Builds on the shaded value cell but swaps in the blue background and removes the border, so
     * headings keep the same padding and font as data cells.
     */
    private PdfPCell getStickCell(String value)
    {
        PdfPCell cell = getValueCell(value, true);
        cell.setBackgroundColor(colorFrenchBlue);
        cell.setBorder(0);

        return cell;
    }


    /**
     * Callback for the outcome of the task; onSuccess receives the finished PDF file.
     */
    public interface OnPdfRepair
    {
        void onSuccess(File file);

        void onFail();
    }
}
