/*
 * Keeps static state shared by the app's backend calls: the context, an AQuery client, the
 * server-issued device id (RegDid), the push token and the Screen that supplies the server domain.
 * getInstance must run first, because the constructor is what sets aq and source, loads the stored
 * id and starts push registration. Registration runs through async_post_entity, which builds a
 * form body with prepareParam and getJsonForRegistration; parseRegistrationResult then saves the
 * returned id, and initiateCookie writes it into WebView cookies. getDID posts a device-info
 * update carrying the current cookies and id, and replaces the id when the server reports status
 * 0.
 */
package fm.finch.utils;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Patterns;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.renleria.thtclub.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import fm.finch.gcm.RegistrationIntentService;
import fm.finch.model.Screen;
import fm.finch.thtclub.App;
import fm.finch.thtclub.MainActivity;
import fm.finch.widgets.SecondScreenWidget;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class ServerUtulities {

	private final static String TAG = "serverutil";
	/**
	 * Created lazily by getInstance, so the constructor and its side effects run once per process.
	 */
	static ServerUtulities instance = null;

	public final static String SENDER_ID = "YOUR_GCM_SENDER_ID";

	/**
	 * Reassigned on every getInstance call, while aq and source keep the context given on the
	 * first call.
	 */
	static Context ctx;
	static AQuery aq;
	/**
	 * Never written in this class; it is sent as the "token" field with whatever value it holds
	 * when a payload is built.
	 */
	public static String mIdPush = "";

	/**
	 * Loaded from preferences in the constructor and replaced by getDID, parseRegistrationResult
	 * and setDid; it is sent as the d-session header and the d_session cookie.
	 */
	public static String RegDid;
	private static Screen source;
	private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
	
	
	public static final String XNATIVE_HEADER = "d-session";

	public static final String PURCHASE_PREFERENCE = "fm.finch.thtclub.billing";

	private ServerUtulities() {

		// Reads the static ctx, which is why getInstance assigns ctx before calling this
		// constructor.
		aq = new AQuery(ctx);
		RegDid = PrefUtils.getRegestrtionDid(ctx);
		Utils.log(TAG, "RegDid: " + RegDid);
		source = Screen.getInstance(ctx);
		pushInit();

	}

	public static void getDID(){

		CookieManager cookieManager = CookieManager.getInstance();
		String cookie = CookieManager.getInstance().getCookie(source.getDomain());
		// getCookie returns null when the domain has no cookies, and addHeader below needs a
		// string.
		if(cookie == null) cookie = "";
		Utils.log(TAG, cookie);
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();

		// Unlike getJsonForRegistration, this payload sends osversion as a string and adds
		// localizedModel, which repeats Build.MODEL.
		JSONObject  jsObject = new JSONObject();
		try {
			jsObject.put(PARAM_REQUEST_SYSTEMNAME, "Android");
			jsObject.put(PARAM_REQUEST_OS, "ANDROID");
			jsObject.put(PARAM_REQUEST_UID, Build.SERIAL);
			jsObject.put(PARAM_REQUEST_MODEL, Build.MODEL);
			jsObject.put(PARAM_REQUEST_LOCALIZED_MODEL,Build.MODEL);
			jsObject.put(PARAM_REQUEST_TOKEN, mIdPush);
			jsObject.put(PARAM_REQUEST_OSVERSION, String.valueOf(Build.VERSION.SDK_INT));
			jsObject.put(PARAM_REQUEST_NAME, getName());
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String avoid;
		try {
			avoid = URLEncoder.encode(jsObject.toString(), "UTF8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}

		// The raw JSON text goes into a single form field named "data"; RequestParams applies the
		// form encoding itself.
		params.put("data",jsObject.toString());

		client.addHeader("Cookie", cookie);
		// With no id loaded, the request is sent without the session header.
		if(RegDid != null){
			client.addHeader(XNATIVE_HEADER, RegDid);
		}
		client.addHeader("Content-Type", "application/x-www-form-urlencoded");
		client.post(source.getDomain()+"/deviceController/update",
				params, new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						try {
							// Only status 0 replaces the id and refreshes the tabs and widget. A
							// missing key throws and is caught here, and a null response skips the
							// block; in both cases the old id is kept.
							if(response != null && response.getInt("status")== 0){
								RegDid = response.getString("did");
								Screen.getInstance(MainActivity.mActivity).reloadTabs();
								SecondScreenWidget.instance(ctx).getSchedule();
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}
						// Runs for every successful response, so the stored id is the new one only
						// after status 0 and is otherwise the unchanged current one.
						PrefUtils.storeRegistrationDid(ctx, RegDid);
						Utils.log(TAG, "Receive DID: " + RegDid);
						super.onSuccess(statusCode, headers, response);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							String responseString, Throwable throwable) {
						Utils.log(TAG, "Error:"+ responseString);
						super.onFailure(statusCode, headers, responseString, throwable);
					}

				});

	}
	public static void getComedyStationStreams(JsonHttpResponseHandler httpResponseHandler){
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("station_id", source.getComedyStationID());
		// Sends a fixed quality of 2; the caller's handler receives the parsed reply.
		params.put("quality", "2");
		client.get(source.getComedyRadioUrl()+"/api/getstationstream.php", params, httpResponseHandler);

	}
	public static void getTrackInfo(JsonHttpResponseHandler httpResponseHandler){
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("station_id", source.getComedyStationID());
		client.get(source.getComedyRadioUrl()+"/api/getplayingtrackinfo.php", params, httpResponseHandler);

	}
	/**
	 * The form entity is posted through AQuery under its "%entity" key, and the d-session value is
	 * added to the same map.
	 */
	public static void async_post_share() throws UnsupportedEncodingException {
		String url = source.getDomain().concat("/socialActionController/create");
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("did", RegDid));
		HttpEntity entity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("%entity", entity);
		if(RegDid != null) 
			params.put(XNATIVE_HEADER, RegDid);
		aq.ajax(url, params, String.class, new AjaxCallback<String>() {
			@Override
			public void callback(String url, String json, AjaxStatus status) {
				Utils.log(TAG, json +" Status:"+status);
			}
		});
	}

	/**
	 * Returns true only on SUCCESS. Every other code returns false, and only codes that are not
	 * user-recoverable are logged.
	 */
	private static boolean checkPlayServices() {
		int resultCode = GooglePlayServicesUtil
				.isGooglePlayServicesAvailable(ctx);
		if (resultCode != ConnectionResult.SUCCESS) {
			if (!GooglePlayServicesUtil.isUserRecoverableError(resultCode)) {
				Utils.log(TAG, "This device is not supported.");
			}
			return false;
		}
		return true;
	}

	/**
	 * Without Play services no registration service starts, so no push token is obtained here.
	 */
	public static void pushInit(){

		if(checkPlayServices()){
			Intent intent = new Intent(ctx, RegistrationIntentService.class);
			ctx.startService(intent);
		}
	}


	/**
	 * Example: a first call with A constructs the instance with A; a later call with B only
	 * switches ctx to B.
	 */
	public static ServerUtulities getInstance(Context context) {
		ctx = context;
		if(instance == null){
			instance = new ServerUtulities();
		}
		return instance;

	}

	/**
	 * Register this account/device pair within the server.
	 *
	 */

	public static void registerOnServer(){
		registerDevice();
	}


	/**
	 * Register this account/device pair within the server.
	 *
	 */
	private static boolean registerDevice() {
		try {
			// The encoding exception is swallowed, so this always reports true even when nothing
			// was sent.
			async_post_entity();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return true;
	}

	private static String getUid(){
		return RegDid;
	}

	/**
	 * Nothing in this class assigns it, so it stays empty and getJsonForRegistration builds a
	 * fresh payload on every call.
	 */
	private static String jsonRegistration = "";

	public static final String PARAM_REQUEST_DID = "did";

	public static final String PARAM_REQUEST_UID = "uid";

	public static final String PARAM_REQUEST_DATA = "data";

	public static final String PARAM_REQUEST_NAME = "name";

	public static final String PARAM_REQUEST_OS = "os";

	public static final String PARAM_REQUEST_OSVERSION = "osversion";

	public static final String PARAM_REQUEST_MODEL = "model";

	public static final String PARAM_BUILD_VERSION = "build-version";

	public static final String PARAM_REQUEST_TYPE = "type";

	public static final String PARAM_REQUEST_SIM = "sim";

	public static final String PARAM_REQUEST_TOKEN = "token";

	public static final String PARAM_REQUEST_LOCALIZED_MODEL = "localizedModel";

	public static final String PARAM_REQUEST_SYSTEMNAME = "systemName";

	public static final String PARAM_REQUEST_QUALITY = "quality";

	public static final String PARAM_REQUEST_STATION = "station_id";

	/**
	 * Returns the JSON text, or "" if a put fails. Here osversion is a number, type is "tablet" or
	 * "phone", sim is the string "true" or "false", and build-version comes from the package
	 * versionName.
	 */
	public static String getJsonForRegistration(){
		if(!jsonRegistration.isEmpty()){
			return jsonRegistration;
		} else{
			JSONObject  jsObject = new JSONObject();
			try {
				jsObject.put(PARAM_REQUEST_NAME, getName());
				jsObject.put(PARAM_REQUEST_UID, Build.SERIAL);
				jsObject.put(PARAM_REQUEST_OS, "ANDROID");
				jsObject.put(PARAM_REQUEST_OSVERSION, Build.VERSION.SDK_INT);
				jsObject.put(PARAM_REQUEST_MODEL, Build.MODEL);
				jsObject.put(PARAM_REQUEST_TYPE, getDeviceType());
				jsObject.put(PARAM_REQUEST_SIM, getSimInfo());
				jsObject.put(PARAM_REQUEST_TOKEN, mIdPush);
				jsObject.put(PARAM_BUILD_VERSION, getBuildVersion());
			} catch (JSONException e) {
				e.printStackTrace();
				return "";
			}
			return jsObject.toString();
		}

	}

	/**
	 * Returns "" when the package lookup fails.
	 */
	private static String getBuildVersion() {
		String versionName="";
		try {
			PackageInfo pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
			versionName = pInfo.versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionName;
	}

	/**
	 * Requires RegDid to be non-null, since isEmpty is called on it.
	 */
	public static Map<String, Object> prepareParam(){
		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		// An empty id is sent as a "did" pair with a null value.
		nameValuePairs.add(new BasicNameValuePair(PARAM_REQUEST_DID, RegDid.isEmpty()?null:RegDid));
		nameValuePairs.add(new BasicNameValuePair(PARAM_REQUEST_DATA,
				getJsonForRegistration().toString()));

		// If encoding fails, the entity stays null and the map carries null under "%entity".
		HttpEntity entity = null;
		try {
			entity = new UrlEncodedFormEntity(nameValuePairs, "UTF-8");
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}


		// Builds the payload a second time just for the log.
		Utils.log(TAG,getJsonForRegistration());
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("%entity", entity);
		return params;
	}

	/**
	 * Returns true only when json is non-null and has a "did". Example: RegDid "" and
	 * {"did":"abc"} store "abc", set isRegisterSuccess and return true; a reply without "did"
	 * returns false and leaves the id unchanged.
	 */
	public static boolean parseRegistrationResult(JSONObject json){
		boolean result = false;
		if(json!=null){
			Utils.log(TAG, "\n\n" + json.toString() +"\n\n");
			// The "empty" placeholder keeps the comparison below working when the lookup fails.
			String did = "empty";
			try {
				did = json.getString("did");
			} catch (JSONException e) {
				e.printStackTrace();
			} catch(NullPointerException e){

			}
			if(RegDid.isEmpty() || !RegDid.equals(did))
				try {
					RegDid =  json.getString("did");
					PrefUtils.storeRegistrationDid(ctx, RegDid);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			try {
				// getString throws when the key is absent, so the flags are set only when the
				// reply carries a did.
				if(json.getString("did") != null){
					isRegisterSuccess = true;
					result = true;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return result;
	}




	/**
	 * Once true, async_post_entity sends nothing more; nothing in this class resets it.
	 */
	public static boolean isRegisterSuccess = false;
	public static void async_post_entity() throws UnsupportedEncodingException {
		// Silently does nothing until source reports ready, and after a successful registration.
		if(source.isReady() && !isRegisterSuccess){
			String url = source.getDomain() + "/deviceController/register";
			Map<String, Object> params = prepareParam();
			aq.ajax(url, params, JSONObject.class, new AjaxCallback<JSONObject>() {
				@Override
				public void callback(String url, JSONObject json, AjaxStatus status) {
					// Cookies are rewritten only after the reply parses with a did.
					if(parseRegistrationResult(json))
						initiateCookie(ctx);
				}
			});
		}
	}

	/**
	 * Absent or unknown SIM gives "false"; every other state, including locked or not ready, gives
	 * "true".
	 */
	private static String getSimInfo(){
		TelephonyManager telManager = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
		int simState = telManager.getSimState();
		switch (simState) {
		case TelephonyManager.SIM_STATE_ABSENT:
			return "false";
		case TelephonyManager.SIM_STATE_UNKNOWN:
			return "false";	
		default:
			return "true";
		}
	}

	private static String getDeviceType(){
		// Reads the isTablet resource, a different resource from the is_tablet flag that
		// initiateCookie reads.
		boolean tabletSize = ctx.getResources().getBoolean(R.bool.isTablet);
		return tabletSize? "tablet" : "phone";
	}
	//getting the part of the first account name before "@"
	private static String getName(){
		String family_name = "null";
		try{
			Pattern emailPattern = Patterns.EMAIL_ADDRESS; 
			String partsName[];
			Account[] accounts = AccountManager.get(ctx).getAccounts();
			partsName = accounts[0].name.split("@");
			family_name=partsName[0];
		} catch(ArrayIndexOutOfBoundsException e){

		}
		return family_name;
	}

	//getting user email
	private static String getEmail(){
		// Returns the whole first account name, or the literal "null" when there are no accounts.
		String sEmail = "null";
		try{
			Pattern emailPattern = Patterns.EMAIL_ADDRESS; 
			Account[] accounts = AccountManager.get(ctx).getAccounts();
			sEmail = accounts[0].name;
		} catch(ArrayIndexOutOfBoundsException e){

		}
		return sEmail;
	}

	/**
	 * A null id is ignored entirely. Otherwise the id is stored and the cookies are rebuilt, with
	 * clearInit passed on as urlCheck.
	 */
	public static void setDid(String did, boolean clearInit){
		if(did != null){
			RegDid = did;
			PrefUtils.setDid(ctx, did);
			initiateCookie(ctx, clearInit);
		}

	}
	public static void setDid(String did){
		setDid(did, false);
	}
	/**
	 * Clears all cookies, then sets d_session, the version string under two names and
	 * advertiser_id, and syncs. Any exception is swallowed, so a failure partway through leaves
	 * only the cookies set before it.
	 */
	public static void initiateCookie(Context context, boolean urlCheck){
		try{
			CookieSyncManager cookieSyncManager=CookieSyncManager.createInstance(context);
			CookieManager cookieManager=CookieManager.getInstance();
			cookieManager.setAcceptCookie(true);
			if(urlCheck)
				cookieManager.removeSessionCookie();
			cookieManager.removeAllCookie(); 
			String urlForCoockie;
			urlForCoockie = source.getDomain();
			// A null domain becomes "", so setCookie is still called.
			if(urlForCoockie == null) urlForCoockie = "";
			cookieManager.setCookie(urlForCoockie, "d_session=" + RegDid); 
			PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			String ua_os;
			if(context.getResources().getBoolean(R.bool.is_tablet)){
				ua_os = "/Tablet";
			} else{
				ua_os = "";
			}
		
			// Example: SDK 23, versionCode 5, tablet and international gives
			// "version=Android:23/NativeShell:5/Tablet/International".
			ua_os = "version=Android:"
					+ Build.VERSION.SDK_INT
					+ "/NativeShell:"
					+ pInfo.versionCode
					+ ua_os
					+(Screen.getInstance(context).international?"/International":"");
			// The same value is stored twice: once with a leading underscore, giving the cookie
			// "_version", and once as "version".
			cookieManager.setCookie(urlForCoockie, "_"+ua_os);
			cookieManager.setCookie(urlForCoockie, ua_os);
			cookieManager.setCookie(urlForCoockie, "advertiser_id=" + App.AdvertID);
			cookieSyncManager.sync();	
		} catch(Exception e){

		}

	}
	public static void initiateCookie(Context context){
		initiateCookie(context, false);
	}

}
