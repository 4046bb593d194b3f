/*
 * Holds the fonts still to download and starts one FileDownloadTask at a time. When a task
 * finishes, it advances currentIndex and starts the next item.
 */
package app.photoedit.util;

import app.photoedit.model.FontItem;

import java.util.ArrayList;
import java.util.List;

public class DownloadQueue implements FileDownloadTask.DownloadCallback
{
    public interface QueueListener
    {
    }
    public List<FontItem> pending = new ArrayList<FontItem>();
    public QueueListener listener;
    public DownloadQueue(QueueListener listener)
    {
        this.listener = listener;
        currentIndex = 0;
    }
    /**
     * Static, so every queue shares it, and each new queue resets it to 0.
     */
    public static int currentIndex;
    public  static String currentFileName;
    public void downloadItem(FontItem item)
    {
        // The file name comes from pending at currentIndex, not from item, so callers pass
        // pending.get(currentIndex).
        String[] parts = pending.get(currentIndex).address.split("/");
        String fileName = parts[parts.length-1];
        new FileDownloadTask(this,fileName).execute(item.address);
    }
}
