/*
 * Static Android helpers: toasts, alert dialogs, soft-keyboard control, MD5 hex hashing, device
 * naming, and warning-level logging with a simple stopwatch. The stopwatch shares one static
 * timestamp, which startNanos resets and each logNanos call reads and then advances.
 */
package ru.renritec.rutubeapi.network.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Functions {

	/**
	 * Set when the class initializes, so a logNanos call with no earlier startNanos measures from
	 * class load.
	 */
	private static long LastNanos = System.nanoTime();

	public static void NotImplemented(Context context) {
		showShortToast(context, "Not implemented");
	}

	public static void Assert(boolean b) {
		if (!b)
			throw new RuntimeException("Assert");
	}

	public static String md5(final String s) {
		final String MD5 = "MD5";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance(MD5);
			// getBytes uses the platform default charset, so the hash of non-ASCII text depends on
			// that charset.
			digest.update(s.getBytes());
			byte messageDigest[] = digest.digest();
			
			// Create Hex String
			StringBuilder hexString = new StringBuilder();
			// Each byte yields exactly two lowercase hex digits, high nibble first, so leading
			// zeros survive: byte 0x0A gives "0a", and a 16-byte digest gives 32 characters. The
			// masks also drop the sign extension of negative bytes.
			for (byte aMessageDigest : messageDigest) {
				hexString.append(Integer.toHexString((0xf0 & aMessageDigest) >> 4));
				hexString.append(Integer.toHexString((0x0f & aMessageDigest) >> 0));
			}
			return hexString.toString();
			
		} catch (NoSuchAlgorithmException e) {
		}
		// Reached only when the MD5 algorithm is unavailable.
		return "";
	}

	public static void CloseKeyboard(Activity act) {
		if (act == null) return;
		InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The window token comes from the focused view, so nothing is hidden when no view has
		// focus.
		if ((act.getCurrentFocus() != null) && (imm != null)) {			
		    imm.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
		}
	}
	
	public static void OpenKeyboard(View v) {
		if (v == null) return;
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm  != null) {
			// Focus is requested first because showSoftInput acts on the focused view.
			v.requestFocus();
			imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public static void showAlert(Context context, String textMsg) {
		showAlert(context, null, textMsg, "Ok");
	}
	
	public static void showAlert(Context ctx, int title, int msg, int button) {
		// Each ID must name a string resource, or getString throws.
		showAlert(ctx, ctx.getString(title), ctx.getString(msg), ctx.getString(button));		
	}
	
	public static String getDeviceName() {
	  final String manufacturer = Build.MANUFACTURER;
	  final String model = Build.MODEL;
	  // Avoids repeating the maker: manufacturer "Maker" with model "Maker Z1" gives "Maker Z1",
	  // and with model "Z1" it also gives "Maker Z1".
	  if (model.startsWith(manufacturer)) {
	    return model;
	  } else {
	    return manufacturer + " " + model;
	  }
	}
	
	public static void showAlert(Context context, String title, String textMsg, String ok) {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(title).setMessage(textMsg)
			   .setNegativeButton(ok, new DialogInterface.OnClickListener() {			
			   public void onClick(DialogInterface dialog, int which) { dialog.cancel(); }
		});

		AlertDialog alert = builder.create();
		alert.show();
	}

	public static boolean isDebug() {
		// Returns a constant true, so both logging methods always output.
		return true;
	}

	public static void log(String tag, String text) {
		if (isDebug())
			Log.w(tag, text);
	}

	public static void startNanos() {
		LastNanos = System.nanoTime();
	}

	public static void logNanos(String text) {
		long newNanos = System.nanoTime();
		long diff = newNanos - LastNanos;
		// The nanosecond difference becomes whole microseconds before it is split: 2,345,678 ns
		// gives 2345, printed as "2 millis 345 micros".
		diff /= 1000;
		String s = "";
		if (diff > 1000) s = (diff / 1000) + " millis ";
		s += (diff % 1000) + " micros";
		log(text + "; nanos = " + s);
		// Advancing the timestamp makes each call report the time since the previous call.
		LastNanos = newNanos; 
	}
	
	public static void log(String text) {
		log("Renritec::", text);
	}

	public static void log(Exception e) {
		if (isDebug())
			e.printStackTrace();
	}

	public static void showLongToast(final Context ctx, final String text) {
		// Posting to the main looper lets the string variants be called from any thread, and the
		// toast appears after this method returns.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ctx, text, Toast.LENGTH_LONG).show();
			}
		});
	}

	public static void showShortToast(final Context ctx, final String text) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void showLongToast(Context ctx, int resourceId) {
		// The resource-ID variants build the toast on the caller's thread, so they need a thread
		// with a looper, normally the UI thread.
		Toast.makeText(ctx, ctx.getString(resourceId), Toast.LENGTH_LONG).show();
	}

	public static void showShortToast(Context ctx, int resourceId) {
		Toast.makeText(ctx, ctx.getString(resourceId), Toast.LENGTH_SHORT).show();
	}

}
