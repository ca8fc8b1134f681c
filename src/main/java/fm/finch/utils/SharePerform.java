package fm.finch.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LabeledIntent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.renleria.thtclub.R;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class SharePerform {

	private String mExtraText;
	private Activity mActivity;
	/**
	 * Request code passed to startActivityForResult, so the result reaches the activity's
	 * onActivityResult.
	 */
	public static int REQUEST_SHARE = 12131;

	public SharePerform(Activity act, String extraText){
		// With a null activity no fields are set, and perform later does nothing.
		if(act != null){
			mActivity = act;
			try {
				mExtraText = URLDecoder.decode(extraText, "utf-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				// Falls back to the undecoded text if the charset is rejected.
				mExtraText = extraText;
			}
			if(mExtraText.contains("?")){
				mExtraText = mExtraText.split(Pattern.quote("?"))[0];
			}
			if(mExtraText.contains("app.")){
				mExtraText = mExtraText.replace("app.", "");
			}
		}
	}
	public void perform(){

		if(mActivity != null && mExtraText != null){

			// This base intent carries the shared text, as do the targets added below.
			final Intent emailIntent = new Intent();
			emailIntent.setAction(Intent.ACTION_SEND);
			emailIntent.putExtra(Intent.EXTRA_TEXT, mExtraText);
			emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
			emailIntent.setType("message/rfc822");

			PackageManager pm = mActivity.getPackageManager();
			Intent sendIntent = new Intent(Intent.ACTION_SEND);     
			sendIntent.setType("text/plain");

			// The chooser wraps the email-typed intent, titled with the send_to string.
			Intent openInChooser = Intent.createChooser(emailIntent, mActivity.getResources().getString(R.string.send_to));       

			// Candidate targets come from a text/plain query, not from the email type of the base
			// intent.
			List<ResolveInfo> resInfo = pm.queryIntentActivities(sendIntent, 0);
			List<LabeledIntent> intentList = new ArrayList<LabeledIntent>();        
			for (int i = 0; i < resInfo.size(); i++) {
				// Wrap each supported share target in a LabeledIntent carrying its label and icon
				ResolveInfo ri = resInfo.get(i);
				String packageName = ri.activityInfo.packageName;
				// Checked before the other substrings, so a matching package restricts the base
				// intent to that package and gets no labeled entry.
				if(packageName.contains("android.email")) {
					emailIntent.setPackage(packageName);
				} else if( packageName.contains("twitter") || packageName.contains("facebook") || packageName.contains("sms") || packageName.contains("android.gm") || packageName.contains("vkontakte")) {
					Intent intent = new Intent();
					intent.setComponent(new ComponentName(packageName, ri.activityInfo.name));
					intent.setAction(Intent.ACTION_SEND);
					intent.setType("text/plain");
					if(packageName.contains("twitter")) {
						intent.putExtra(Intent.EXTRA_TEXT, mExtraText);
					} else if(packageName.contains("facebook")) {
						intent.putExtra(Intent.EXTRA_TEXT, mExtraText);

					}  else if (packageName.contains("vkontakte")){
						intent.putExtra(Intent.EXTRA_TEXT, mExtraText);
					} else if(packageName.contains("sms")) {
						intent.putExtra(Intent.EXTRA_TEXT, mExtraText);
					} else if(packageName.contains("android.gm")) {
						intent.putExtra(Intent.EXTRA_TEXT, mExtraText);
						intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
						intent.setType("message/rfc822");
					}

					intentList.add(new LabeledIntent(intent, packageName, ri.loadLabel(pm), ri.icon));
				}
			}
			LabeledIntent[] extraIntents = new LabeledIntent[intentList.size()];
			extraIntents = intentList.toArray(extraIntents);
			// These labeled intents are offered in addition to the base intent's own targets.
			openInChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents);
			mActivity.startActivityForResult(openInChooser, REQUEST_SHARE);
		}
	}
}
