/*
 * Builds a landscape A3 PDF comparison table on a background thread and reports the written file,
 * or a failure, to a listener. The constructor stores the rows and starts the task at once.
 * doInBackground first prepares colors and fonts in init, then createPdf writes each PdfRowData as
 * one ten-column table row. Row 0 becomes blue title cells, row 2 is treated as image sources
 * fetched through Glide, and other rows or images that fail to load become text cells. On a caught
 * document or I/O failure the partial file is deleted and null reaches onPostExecute, which then
 * calls onFail.
 */
package doit.com.salesky.product_compare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.itextpdf.text.BadElementException;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutionException;

public class PdfCompare extends AsyncTask<Void,Void,File> {

    /**
     * Folder under the external storage root where each PDF is written; createFile creates it when
     * it is absent.
     */
    public final String PATH="/SaleSky/Compare/Pdfs";
    private ArrayList<PdfRowData> arrPdfRowData;
    private OnPdfCompare listener;

    private BaseColor colorFrenchBlue;
    private BaseColor colorMunsell;
    private BaseColor colorLavanderGray;
    private BaseColor colorMediumJungleGreen;
    private BaseColor colorTrolleyGray;
    private BaseColor colorWhite;
    private Font fontMediumJG;
    private Font fontTrollerGray;
    private Font fontBlack;
    private Font fontWhite;



    /**
     * Used only to start the Glide image loads for row 2 in createPdf.
     */
    private Context mContext;

    /**
     * The task starts itself through execute(), so callers must not execute it again, because an
     * AsyncTask instance can run only once.
     */
    public PdfCompare(Context context,ArrayList<PdfRowData> arrPdfRowData,OnPdfCompare listener)
    {
        this.listener = listener;
        this.arrPdfRowData = arrPdfRowData;
        this.mContext = context;
        execute();
    }

    /**
     * Runs off the main thread, which is what lets createPdf block on Glide's synchronous get()
     * call.
     */
    @Override
    protected File doInBackground(Void... params) {
        init();
        return createPdf();
    }

    /**
     * Runs on the main thread after doInBackground; a null file means createPdf hit an exception
     * and deleted its output.
     */
    @Override
    protected void onPostExecute(File file) {
        if(file != null)
            listener.onSuccess(file);
        else
            listener.onFail();
    }

    private void init() {

        colorFrenchBlue=new BaseColor(5,110, 185);
        colorMunsell=new BaseColor(240,240, 240);
        colorLavanderGray=new BaseColor(200,200, 200);
        colorMediumJungleGreen=new BaseColor(50,50, 50);
        colorTrolleyGray=new BaseColor (125, 125,125,125);
        colorWhite=new BaseColor (255,255,255,255);

        fontMediumJG=new Font();
        fontTrollerGray=new Font();
        fontBlack=new Font();
        fontWhite=new Font();
        
        // If the bundled font asset cannot be loaded, the exception is only logged and the default
        // Font objects created above stay in use. The font uses Identity-H encoding and is
        // embedded (the true argument), so text is not limited to a single-byte character set.
        try {
            BaseFont baseFont = BaseFont.createFont("assets/ARIALUNI.TTF", BaseFont.IDENTITY_H, true);
            fontTrollerGray=new Font(baseFont);
            fontMediumJG=new Font(baseFont);
            fontBlack=new Font(baseFont);
            fontWhite=new Font(baseFont);
        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Colors have to be set after the try block because that block replaces the Font objects;
        // fontBlack keeps the font's default color.
        fontMediumJG.setColor(colorMediumJungleGreen);
        fontTrollerGray.setColor(colorTrolleyGray);
        fontWhite.setColor(colorWhite);

    }

    private File createFile()
    {
        File file=null;
        // The name is the current time down to the second as 14 digits plus ".pdf", so two PDFs
        // created within the same second get the same file name.
        String name=new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())+".pdf";


        file=Environment.getExternalStorageDirectory();
        File folder=new File(file.getAbsolutePath()+PATH);
        if(!folder.exists()){
            // The mkdirs result is not checked; if the folder cannot be made, the FileOutputStream
            // in createPdf throws FileNotFoundException and null is returned.
            folder.mkdirs();
        }
        file=new File(folder,name);

        return file;
    }

    private File createPdf()
    {
        File file=createFile();
        Document document=null;
        FileOutputStream fos=null;

        document=new Document();

        try {
            fos=new FileOutputStream(file);
            PdfWriter.getInstance(document,fos);
            // Landscape A3 with zero margins, so the table at 100 percent width spans the full
            // page.
            document.setPageSize(PageSize.A3.rotate());
            document.setMargins(0,0,0,0);
            document.setMarginMirroringTopBottom(true);
            document.open();

            // Ten columns match the colspans chosen below: title 3, unit 1, and each of the three
            // data values 2, so 3 + 1 + 2 + 2 + 2 = 10 and every PdfRowData fills exactly one
            // table row.
            PdfPTable table = new PdfPTable(10);
            table.setWidthPercentage(100);

            Log.i("SIZE ",""+arrPdfRowData.size());
            int size=arrPdfRowData.size();
            for (int i=0;i<size;i++)
            {
                PdfRowData rowData = arrPdfRowData.get(i);
                // This order fixes the left-to-right cell order of the table row.
                String objects[] = {rowData.title, rowData.unit,rowData.data1,rowData.data2,rowData.data3};
                boolean isHeader = rowData.bIsHeader;
                for (int u = 0; u < objects.length; u++)
                {
                    String object = objects[u];

                    int sizeCol =2;
                    if (u == 0)
                        sizeCol = 3;
                    else if (u == 1)
                        sizeCol = 1;

                    if(object!=null) {
                        // Row 0 is the title row: each non-null value gets white text on blue, and
                        // bIsHeader is ignored.
                        if(i==0)
                        {
                            PdfPCell cell = getNameCell(object,sizeCol,isHeader,true);
                            table.addCell(cell);
                            continue;
                        }
                        else if(i==2)
                        {
                            // In row 2 every non-null value, title and unit included, is treated
                            // as an image source. Glide's get() blocks this background thread
                            // until the bitmap loads at its original size. A load failing with
                            // ExecutionException leaves bitmap null, so the value falls through
                            // and is written as text below.
                            Bitmap bitmap=null;
                            byte[] imageBytes = null;
                            try {
                                bitmap= Glide.with(mContext).load(object).asBitmap().into(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL).get();
                            } catch (ExecutionException e) {
                                e.printStackTrace();
                            }
                            if(bitmap != null)
                            {
                                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                                // The bitmap is re-encoded as lossless PNG bytes because
                                // Image.getInstance takes encoded image data.
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                                 imageBytes = stream.toByteArray();
                                if (imageBytes != null)
                                {
                                    PdfPCell signatureCell=getSignatureCell(imageBytes,sizeCol);
                                    table.addCell(signatureCell);
                                    continue;
                                }
                            }

                        }
                    }
                    // Reached for null values, for every row other than 0 and 2, and for row 2
                    // values whose image could not be loaded; bIsHeader selects the dark text
                    // color.
                    PdfPCell cell = getNameCell(object,sizeCol,isHeader,false);
                    table.addCell(cell);
                }

            }

            document.add(table);
            document.close();
            // Returning inside the try still runs the finally block, which closes the stream.
            return file;

        } catch (DocumentException e) {
            e.printStackTrace();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if(fos!=null)
                try { fos.close(); } catch (IOException e) { e.printStackTrace(); }
        }

        // Only reached after one of the caught exceptions, so the half-written file is removed and
        // null tells onPostExecute to call onFail.
        file.delete();
        return null;
    }


    /**
     * Every image cell gets a fixed 150 point height and the same bottom border color as text
     * cells, and spans cellSpaning columns.
     */
    private PdfPCell getSignatureCell(byte[] imgBytes, int cellSpaning) throws IOException, BadElementException {
        Image signImage=Image.getInstance(imgBytes);
        PdfPCell signCell=new PdfPCell(signImage);
        signCell.setFixedHeight(150);
        signCell.setColspan(cellSpaning);
        signCell.setBorder(PdfPCell.BOTTOM);
        signCell.setBorderColor(colorLavanderGray);
        signCell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        signCell.setPaddingBottom(8);
        signCell.setPaddingTop(8);
        signCell.setPaddingRight(5);
        signCell.setPaddingLeft(5);

        return signCell;
    }

    /**
     * isTitle picks white text on French blue; otherwise the base font, or medium jungle green for
     * header rows, is used on light gray.
     */
    private PdfPCell getNameCell(String text,int cellSpaning,boolean isMediumJungleGreen,boolean isTitle ) {
        // isMediumJungleGreen receives PdfRowData.bIsHeader from createPdf. Every text cell is
        // left aligned, with 15 point vertical padding and a light gray bottom border.
        PdfPCell nameCell=null;
        if(isTitle)
        {
            nameCell=new PdfPCell(new Paragraph(text,fontWhite));
            nameCell.setBackgroundColor(colorFrenchBlue);
        }
        else
        {
            nameCell=new PdfPCell(new Paragraph(text,isMediumJungleGreen?fontMediumJG:fontBlack));
            nameCell.setBackgroundColor(colorMunsell);
        }

        nameCell.setColspan(cellSpaning);
        nameCell.setHorizontalAlignment(PdfPCell.ALIGN_LEFT);
        nameCell.setBorder(PdfPCell.BOTTOM);
        nameCell.setBorderColor(colorLavanderGray);
        nameCell.setPaddingBottom(15);
        nameCell.setPaddingTop(15);
        nameCell.setPaddingRight(8);
        return  nameCell;
    }

    /**
     * Shorthand for a plain body cell, meaning the base font on light gray.
     */
    private PdfPCell getNameCell(String text,int cellSpaning){
        return getNameCell(text,cellSpaning,false,false);
    }

    /**
     * One of these is called from onPostExecute on the main thread: onSuccess with the written
     * PDF, or onFail when createPdf returned null.
     */
    public interface OnPdfCompare
    {
        void onSuccess(File file);
        void onFail();
    }

    /**
     * One table row. title, unit and data1 to data3 fill the columns in that order. bIsHeader
     * switches body text to the dark gray font and has no effect in row 0.
     */
    public static class PdfRowData {

        public String title;
        public String unit;
        public String data1;
        public String data2;
        public String data3;
        public boolean bIsHeader;

        public PdfRowData( String title, String unit, String data1, String data2, String data3,boolean isHeader) {
            this.title = title;
            this.unit = unit;
            this.data1 = data1;
            this.data2 = data2;
            this.data3 = data3;
            this.bIsHeader=isHeader;
        }



    }
}
