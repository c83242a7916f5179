/*
 * Downloads a tutorial video in the background into a fixed file in the activity's cache
 * directory, then plays it on the activity's video view. doInBackground returns "OK" on success or
 * null after an IOException, and onPostExecute starts playback only for "OK". The saved file is
 * overwritten on each run, and playback loops with no media controls.
 */
package app.video;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.VideoView;

import cl.wom.transformacion.appwommobile.enrolamiento.activity.TutorialInduccionActivity;
import cl.wom.transformacion.helpers.WomUtil;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class VideoTutorialTask extends AsyncTask< Void, Void, String > {
	
	/**
	 * Held for the task's whole life and used on both the background thread and the UI thread.
	 */
	private TutorialInduccionActivity activity;


	/**
	 * Any IOException is logged and turned into a null result, so onPostExecute skips playback.
	 */
	protected String doInBackground(Void... params) {
		String vRetorno = null;

		try {
			descargarVideo();
			vRetorno = "OK";
		} catch (IOException ex) {
			Log.e("AppWomMobile", "[VideoTutorialTask] doInBackground, ERROR : ", ex);
		}//Fin catch (IOException ex)

		return vRetorno;
	}//Fin protected String doInBackground (Void... params)


	/**
	 * Streams the response into the cache file 1024 bytes at a time; both streams are closed even
	 * when a read or write fails.
	 */
	private void descargarVideo() throws IOException {
		URL urlAsset = new URL("https://media.example/vid/app_home.mp4");
		String dirPath = activity.getCacheDir().toString();

		File outputFile = new File(dirPath, "app_wom.mp4");

		try (InputStream input = FirebasePerfUrlConnection.openStream(urlAsset)) {

			try (OutputStream output = new FileOutputStream( outputFile )) {
				byte[] buffer = new byte[1024];
				int bufferLength = 0; //used to store a temporary size of the buffer

				// read returns -1 at end of stream, which ends the loop.
				while (( bufferLength = input.read( buffer ) ) > 0) {
					output.write( buffer, 0, bufferLength );
				}
			}

		}
	}//Fin descargarVideo


	/**
	 * Runs on the UI thread after the download and plays the video only when the result equals
	 * "OK", ignoring case.
	 */
	protected void onPostExecute(String result) {
		if (activity != null) {
			if (WomUtil.equalsIgnoreCaseNullSafe("OK", result)) {
				activity.getRootLayout().setBackgroundColor(Color.TRANSPARENT);

				VideoView video = activity.getVideoView();
				// The same path descargarVideo wrote to.
				String dirPath = activity.getCacheDir().toString() + "/app_wom.mp4";

				Uri vUri = Uri.parse( dirPath );
				video.setMediaController( null );
				// Looping is turned on once the player is prepared.
				video.setOnPreparedListener( VideoTutorialTask::enableLooping);
				video.setVideoURI( vUri );
				video.start();
			}//Fin if (WomUtil.equalsIgnoreCaseNullSafe("OK", result))
		}//Fin if (activity != null)
	}//Fin protected void onPostExecute (String result)


	private static void enableLooping(MediaPlayer mediaPlayer) {
		mediaPlayer.setLooping( true );
	}//Fin enableLooping

	public VideoTutorialTask(TutorialInduccionActivity activity) {
		this.activity = activity;
	}
}
