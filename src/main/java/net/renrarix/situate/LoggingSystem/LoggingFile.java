/*
 * Appends timestamped lines to a per-day text file under a situate/Logs directory on external
 * storage, and keeps that directory down to the newest 14 log files. The file name is fixed once
 * when the class loads, from the date in dd-MM-yyyy form, so a process that runs past midnight
 * keeps writing to the earlier day's file. appendLog creates the file on first use through
 * createFile, which then prunes old files by parsing their names as dates.
 */
package net.renrarix.situate.LoggingSystem;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LoggingFile {

    public static final String DATE_STAMP_FORMAT = "dd-MM-yyyy";
    private static final String DATE_TIME_STAMP_HIRES_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final int LOGS_FILE_LIMIT_NUMBER = 14;

    public static final File dirBeaconLog = new File(Environment.getExternalStorageDirectory() + File.separator+"situate" + File.separator + "Logs");
    /**
     * Computed once at class initialisation as a day-month-year stamp plus ".txt"; the pruning
     * sort relies on this name form.
     */
    public static String fileNameLog = LoggingFile.calToDateHiresStr(Calendar.getInstance()) + ".txt";
    private static String fileDir = dirBeaconLog + File.separator + fileNameLog;

    private static String calToStr(Calendar cal, String format) {
        SimpleDateFormat f = new SimpleDateFormat(format);

        return f.format(cal.getTime());

    }

    private static String calToDateTimeHiresStr(Calendar cal) {
        return calToStr(cal, DATE_TIME_STAMP_HIRES_FORMAT);
    }
    private static String calToDateHiresStr(Calendar cal) {
        return calToStr(cal, DATE_STAMP_FORMAT);
    }

    private static String getTimeStampString(){
        return calToDateTimeHiresStr(Calendar.getInstance());
    }

    public static void appendLog(String newGPSDataLog) {
        File logsFile = new File(fileDir);
        if (!logsFile.exists()) {
            createFile();
        }
        // Checked again because createFile can fail, for example with storage unmounted or mkdirs
        // failing; the line is then dropped silently.
        if (logsFile.exists()) {
            try {
                //BufferedWriter for performance, true to set append to file flag
                BufferedWriter buf = new BufferedWriter(new FileWriter(logsFile, true));
                // Each line has the form "yyyy-MM-dd HH:mm:ss,message"; the writer is opened in
                // append mode and closed on every call.
                buf.append(getTimeStampString()+",");
                buf.append(newGPSDataLog);
                buf.newLine();
                buf.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static File createFile() {

        File file = null;
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            if (!dirBeaconLog.exists()) {
                dirBeaconLog.mkdirs();
            }

            if (dirBeaconLog.exists()) {
                file = new File(dirBeaconLog, fileNameLog);
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Pruning runs on every createFile call with storage mounted, even when creating the
            // new file failed.
            checkOldFileToDelete();
        }

        return file;
    }

    /***
     * Only keeps the newest LOGS_FILE_LIMIT_NUMBER log files
     */
    private static void checkOldFileToDelete(){
        List<String> listFiles = getListFilesName(dirBeaconLog);
        // Acts only above the limit: with 16 .txt files, 2 are deleted.
        if(listFiles != null && listFiles.size()> LOGS_FILE_LIMIT_NUMBER){
            listFiles = sortListFileByDate(listFiles);
            deleteOldLogFiles(listFiles);
        }
    }
    private static List<String> getListFilesName(File parentDirectory) {
        ArrayList<String> inFiles = new ArrayList<>();
        File[] files = parentDirectory.listFiles();
        if (files != null)
            for (File file : files) {
                if (!file.isDirectory()) {
                    if (file.getName().endsWith(".txt")) {
                        inFiles.add(file.getName());
                    }
                }
            }
        return inFiles;
    }

    private static List<String> sortListFileByDate(List<String> listFiles) {
        // Sort the listFiles list
        if (listFiles.size() > 0)
            Collections.sort(listFiles, new Comparator<String>() {
                //Simple date format to parse the date from file name
                DateFormat f = new SimpleDateFormat(DATE_STAMP_FORMAT);

                @Override
                public int compare(String f1, String f2) {
                    try {
                        // DateFormat.parse(String) reads from the start of the text and can ignore
                        // what follows, so the ".txt" suffix does not stop parsing. A name that
                        // fails to parse compares equal to all others, so such files end up in no
                        // defined order.
                        return f.parse(f1).compareTo(f.parse(f2));
                    } catch (ParseException e) {
                        return 0;
                    }
                }
            });
        return listFiles;
    }

    private static void deleteOldLogFiles(List<String> listFiles){
        // After the ascending sort the oldest names come first. With 16 names, indices 0 and 1 are
        // deleted and the newest 14 are kept.
        for(int i=0; i<listFiles.size()-LOGS_FILE_LIMIT_NUMBER; i++){
            //Delete older file
            deleteFile(dirBeaconLog + File.separator + listFiles.get(i).toString());
        }
    }
    public static boolean deleteFile(String filePath){
        File file = new File(filePath);
        // Gives true when there is nothing to delete (the path is not a regular file), and false
        // only when delete() fails.
        boolean result = true;
        if(file.isFile())
            result = file.delete();
        return result;
    }
}
