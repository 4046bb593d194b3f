package app.photoedit.util;

import android.os.AsyncTask;
import android.util.Log;

import app.photoedit.loader.AssetLoader;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class FileDownloadTask extends AsyncTask<String, String, String>
{
    public DownloadCallback callback;
    public interface  DownloadCallback
    {

    }
    public String fileName;
    public Boolean succeeded;
    public FileDownloadTask(DownloadCallback callback,String fileName)
    {
        this.callback = callback;
        this.fileName = fileName;
    }
    @Override
    public void onPreExecute() {
        super.onPreExecute();
        Log.i("ss","begin");
    }
    @Override
    public String doInBackground(String... urls) {
        int count;
        try {
            URL url = new URL(urls[0]);
            Log.i("url",url+"");
            URLConnection connection = url.openConnection();
            connection.connect();
            // this will be useful so that you can show a tipical 0-100%
            // progress bar
            int lengthOfFile = connection.getContentLength();

            // download the file
            InputStream input = new BufferedInputStream(url.openStream(),
                    8192);
            Log.i("PATH", FileCatalog.fontsDir() +"/" + fileName);
            OutputStream output = new FileOutputStream(FileCatalog.fontsDir() + "/" +  fileName);

            byte data[] = new byte[1024];

            long total = 0;

            while ((count = input.read(data)) != -1) {
                total += count;
                // publishing the progress....
                // After this onProgressUpdate will be called
                publishProgress("" + (int) ((total * 100) / lengthOfFile));

                // writing data to file
                output.write(data, 0, count);
            }

            // flushing output
            output.flush();
            // closing streams
            output.close();
            input.close();
            succeeded = true;
        } catch (Exception e) {
            succeeded = false;
            Log.e("Error: ", e.getMessage());
        }
        return null;
    }
    @Override
    public void onPostExecute(String result)
    {
        DownloadQueue queue = (DownloadQueue)callback;
        // a font that failed (succeeded false) is passed over too, so the rest still come down
        // and the listener is still called at the end
        if(succeeded != null)
        {
            DownloadQueue.currentIndex++;
            if(DownloadQueue.currentIndex <= queue.pending.size()-1)
            {
                queue.downloadItem(queue.pending.get(DownloadQueue.currentIndex));
            }
            else {
                ((AssetLoader) queue.listener).callback.onFontsLoaded(((AssetLoader) queue.listener).fonts);
            }
        }
        Log.i("ss","end");
    }

}
