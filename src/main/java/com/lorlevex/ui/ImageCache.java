/*
 * Supplies button images as drawables, reading PNGs from the app's files directory. When a file is
 * missing, it downloads a zip of icons and caches each entry in memory and on disk. A single
 * instance is shared, and its first creation preloads every file already present. loadIconAsync
 * starts an IconLoaderThread, which calls the synchronized loadButtonDrawable; a ViewIconHandler
 * then applies the result to the view.
 */
package com.lorlevex.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;

import com.lorlevex.Endpoints;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class ImageCache {
	private final String pngExtension = ".png";
	/**
	 * Keyed by bare PNG file name, as returned by ButtonType.getFileName. It is a synchronized map
	 * because worker threads write to it.
	 */
	private Map drawables = Collections.synchronizedMap(new HashMap(30));
	// set once the icon host could not be resolved; later downloads are skipped
	private boolean offline;
	private static ImageCache instance = null;
	private static Context appContext;

	public static ImageCache getInstance(Context context) {
		// The context is replaced on every call, but only the first call builds and preloads the
		// instance.
		appContext = context;
		if (instance == null) {
			instance = new ImageCache();
			if (new File(appContext.getFilesDir().getAbsolutePath()).exists()) {
				for (ButtonType button : ButtonType.values()) {
					if (ButtonType.BTN_ROTATING.equals(button))
						continue;
					Bitmap bitmap = BitmapFactory.decodeFile((new File(
							appContext.getFilesDir().getAbsolutePath(), button
									.getFileName())).getPath());
					if (bitmap == null)
						continue;
					instance.drawables.put(button.getFileName(), new BitmapDrawable(appContext
							.getResources(), bitmap));
				}

			}
		}
		return instance;
	}

	public final void loadIconAsync(ButtonType button, View view) {
		// The handler binds to the calling thread's looper, so this must run on a thread that has
		// one, such as the main thread.
		ViewIconHandler newIconHandler = new ViewIconHandler(this, view);
		new IconLoaderThread(this, button, view, newIconHandler).start();
	}

	/**
	 * Synchronized so only one archive download runs at a time. A thread that waited will usually
	 * find the file already written to disk by the first one.
	 */
	synchronized Drawable loadButtonDrawable(Context context, ButtonType button) {
		Drawable drawable = null;
		if ((new File(context.getFilesDir().getAbsolutePath())).exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(new File(context
					.getFilesDir().getAbsolutePath(), button.getFileName())
					.getPath());
			if (bitmap != null) {
				Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888,
						true);
				drawable = new BitmapDrawable(context.getResources(), mutableBitmap);
			}
		}
		if (drawable == null)
			drawable = downloadIcons(context, button.getFileName());
		return drawable;
	}

	private Drawable downloadIcons(Context context, String btnFile) {
		Drawable d;

		String url = Endpoints.ICONS_URL;
		d = null;
		// After an unknown-host failure, every later call returns null at once for the life of
		// this instance.
		if (offline) {
			return d;
		}

		HttpURLConnection connection = null;
		try {
			connection = (HttpURLConnection) (new URL(url).openConnection());
			connection.setRequestMethod("GET");
			connection.connect();

			File dir = new File(context.getFilesDir().getAbsolutePath());

			ZipInputStream zin = new ZipInputStream(new BufferedInputStream(
					connection.getInputStream()));

			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			byte buffer[] = new byte[2048];

			ZipEntry ze;
			while ((ze = zin.getNextEntry()) != null) {
				int c;
				// The bytes of the current entry collect in bos until that entry ends. The finally
				// block below resets it, so the next entry starts empty even after a failed decode
				// or write.
				while ((c = zin.read(buffer)) != -1) {
					bos.write(buffer, 0, c);
				}

				try {
					String name = ze.getName();
					if (name.indexOf(pngExtension) > 0) {
						Bitmap b = BitmapFactory.decodeByteArray(bos.toByteArray(), 0, bos.size());

						BitmapDrawable bd = new BitmapDrawable(context.getResources(), b);
						// Folder names are stripped so the key matches a file name:
						// icons/btn_back.png becomes btn_back.png.
						int i = name.lastIndexOf("/");
						if (i >= 0) {
							name = name.substring(i + 1);
						}
						drawables.put(name, bd);

						if (dir.canWrite()) {
							if (!dir.exists()) {
								dir.mkdirs();
							}

							try (FileOutputStream fos = new FileOutputStream(context.getFilesDir()
									.getAbsolutePath() + "/" + name)) {
								fos.write(bos.toByteArray());
							}
						}
					}
				} catch (Exception exc) {
					Log.w("com.lorlevex", "WRITE_EXTERNAL_STORAGE permission is required");
				} finally {
					bos.reset();
				}
			}

			// Returns the requested image if the archive, or an earlier preload, put it in the
			// map; otherwise returns null.
			if (drawables.containsKey(btnFile)) {
				d = (Drawable) drawables.get(btnFile);
			}
		}

		catch (UnknownHostException exc) {
			offline = true;
			Log.w("com.lorlevex", "Not connected to the internet");
		}

		catch (Exception exc) {
			Log.e("com.lorlevex", exc.toString());
		}

		finally {
			try {
				if (connection != null) {
					connection.disconnect();
				}
			} catch (Exception exc) {
				Log.w("com.lorlevex", exc.toString());
			}
		}
		return d;
	}

}
