package com.wellevex.babyact.utils;

import android.content.Context;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Keeps Serializable objects in app-private files, one file per name.
 */
public class ObjectUtils {

	public static void wirteObject(Context context, Object object, String name) {
		ObjectOutputStream out = null;
		try {
			out = new ObjectOutputStream(context.openFileOutput(name, Context.MODE_PRIVATE));
			out.writeObject(object);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) out.close();
			} catch (Exception ignored) {
			}
		}
	}

	/**
	 * @return the object stored under name, or null when there is none or it cannot be read
	 */
	public static Object readObject(Context context, String name) {
		ObjectInputStream in = null;
		try {
			in = new ObjectInputStream(context.openFileInput(name));
			return in.readObject();
		} catch (Exception e) {
			return null;
		} finally {
			try {
				if (in != null) in.close();
			} catch (Exception ignored) {
			}
		}
	}

	public static void deleteFilesDir(Context context, String name) {
		context.deleteFile(name);
	}
}
