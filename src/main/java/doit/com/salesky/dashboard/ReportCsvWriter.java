package doit.com.salesky.dashboard;

import android.os.Environment;
import android.util.Log;

import doit.com.salesky.dashboard.model.DashboardLoginInfoItem;
import doit.com.salesky.dashboard.model.DashboardProductInfoItem;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Writes dashboard lists as UTF-8 CSV files in the shared download folder. Each type uses a fixed
 * file name, so every export replaces the previous file of that type.
 */
public class ReportCsvWriter {
    private static final String CSV_SEPARATOR = ",";
    private static final String TAG = "ReportCsvWriter";
	private static final String CSV_CHARSET = "UTF-8";
	private static final String CSV_FILE__NAME_EXTENSION = ".csv";
	/**
	 * UTF-8 byte order mark, which lets readers that look for one detect the encoding of the
	 * Chinese headers.
	 */
	private static final byte[] CSV_FILE_BOM = new byte[] {
        (byte)0xEF, (byte)0xBB, (byte)0xBF // UTF-8
    };
    /**
     * Computed once when the class loads.
     */
    private static final String CSV_FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
    public static final int TYPE_DASHBOARD_LOGIN = 1;
    public static final int TYPE_DASHBOARD_PRODUCT = 2;
    public static final int TYPE_DASHBOARD_3D = 3;

	/**
	 * Creates and saves a CSV report file for the given dashboard type.
	 *
	 * @param type one of the TYPE_DASHBOARD_* values
	 * @return the written file, or null if it could not be written
	 */
	public static File toRepairFormCsvFile(int type, ArrayList<DashboardProductInfoItem> productInfoItemList,
                                           ArrayList<DashboardLoginInfoItem> loginInfoItemList) {
        // Create file BOM
		try {
		    File csvFile = createFile(type);
            Log.i(TAG, csvFile.getAbsolutePath());
			FileOutputStream outputStream = new FileOutputStream(csvFile);
            // The BOM goes out as raw bytes before the character writer wraps the stream, so it is
            // written byte for byte ahead of any text.
            outputStream.write(CSV_FILE_BOM);
            OutputStreamWriter outputWriter = new OutputStreamWriter(outputStream, CSV_CHARSET);
            BufferedWriter bufferedWriter = new BufferedWriter(outputWriter);
            writeRepairFormCsvTitleLine(type, bufferedWriter);
            writeRepairFormCsvContentLine(type, bufferedWriter, productInfoItemList, loginInfoItemList);
            bufferedWriter.flush();
            // Closing the buffered writer also closes the writer and file stream beneath it.
            bufferedWriter.close();

            return csvFile;
        } catch (IOException e1) {
		    // Any I/O failure gives null, which the caller treats as no file.
		    return null;
        }
	}

	/**
     * Writes CSV file's column header to currently opened CSV file.
     *
     * @param bufferedWriter {BufferedWriter} of the opened CSV file
     */
    private static void writeRepairFormCsvTitleLine(int type, BufferedWriter bufferedWriter) throws IOException {
        ArrayList<String> dataList = new ArrayList<>();
        if (type == TYPE_DASHBOARD_LOGIN) {
            dataList.add("使用者名稱");
            dataList.add("代理商");
            dataList.add("使用者群組");
            dataList.add("登入次數");
        } else if (type == TYPE_DASHBOARD_PRODUCT) {
            dataList.add("產品id");
            dataList.add("產品名稱");
            dataList.add("點擊次數");
        } else if (type == TYPE_DASHBOARD_3D) {
            dataList.add("機台id");
            dataList.add("機台名稱");
            dataList.add("點擊次數");
        }
        writeOneLine(bufferedWriter, dataList);
    }

    /**
     * Writes one CSV line per dashboard item of the given type.
     *
     * @param bufferedWriter {BufferedWriter} of the opened CSV file
     */
    private static void writeRepairFormCsvContentLine(int type, BufferedWriter bufferedWriter,
                                                      ArrayList<DashboardProductInfoItem> productInfoItemList,
                                                      ArrayList<DashboardLoginInfoItem> loginInfoItemList) throws IOException {
        ArrayList<String> dataList = new ArrayList<>();
        // The type selects which list is read, and that list must not be null. Login reads only
        // loginInfoItemList, while product and 3D read only productInfoItemList.
        if (type == TYPE_DASHBOARD_LOGIN) {
            for (int i = 0; i < loginInfoItemList.size(); i++) {
                DashboardLoginInfoItem loginInfoItem = loginInfoItemList.get(i);
                dataList.clear();
                dataList.add(loginInfoItem.getCreate_user());
                // Any nonzero agent_id is written as true.
                dataList.add(loginInfoItem.getAgent_id() == 0 ? "false" : "true");
                dataList.add(loginInfoItem.getGroup_name());
                dataList.add(String.valueOf(loginInfoItem.getLogin_count()));
                writeOneLine(bufferedWriter, dataList);
            }
        } else if (type == TYPE_DASHBOARD_PRODUCT || type == TYPE_DASHBOARD_3D) {
            for (int i = 0; i < productInfoItemList.size(); i++) {
                DashboardProductInfoItem productItem = productInfoItemList.get(i);
                dataList.clear();
                dataList.add(String.valueOf(productItem.getView_item()));
                dataList.add(productItem.getView_item_name());
                dataList.add(String.valueOf(productItem.getView_count()));
                writeOneLine(bufferedWriter, dataList);
            }
        }
    }

    /**
     * Creates the report file for the given type in the download directory if it does not exist yet.
     *
     * @param type one of the TYPE_DASHBOARD_* values
     * @throws IOException if target file cannot be created
     */
    private static File createFile(int type) throws IOException {
        File targetFile;
        if (type == TYPE_DASHBOARD_PRODUCT) {
            targetFile = new File(CSV_FILE_PATH + "Report_Product.csv");
        } else if (type == TYPE_DASHBOARD_3D) {
            targetFile = new File(CSV_FILE_PATH + "Report_3D.csv");
        } else {
            targetFile = new File(CSV_FILE_PATH + "Report_Login.csv");
        }

        // An existing file is kept here, and the FileOutputStream opened on it then truncates it,
        // so old content is overwritten.
        if (!targetFile.exists()) {
            targetFile.getParentFile().mkdirs();
            targetFile.createNewFile();
        }

        return targetFile;
    }

	/**
     * Wrapper function to writes one line to CSV file.
     *
     * @param dataList {ArrayList} values of the line, each quoted
     * @throws {IOException} line could not be written.
     */
    private static void writeOneLine(BufferedWriter bufferedWriter, ArrayList<String> dataList) throws IOException {
        if (bufferedWriter == null || dataList == null) {
            return;
        }
        StringBuffer sb = new StringBuffer();
        for (String data : dataList) {
            // Every value is quoted with embedded quotes doubled, so a"b becomes "a""b", and a
            // null value becomes "". Each value is preceded by the separator.
            sb.append(CSV_SEPARATOR + "\"" + ((data != null) ? data.replaceAll("\"", "\"\"") : "") + "\"");
        }
    	// Drops the leading separator. For ["x","y"] the buffer ,"x","y" becomes "x","y", and an
    	// empty list gives an empty line.
    	bufferedWriter.write(sb.toString().replaceFirst(CSV_SEPARATOR, ""));
    	bufferedWriter.newLine();
    }
}
