/*
 * Builds and publishes a new post whose media is a photo or a video. onCreate takes the file path,
 * rotation, post endpoint and texts from the fragment arguments, and pasteContent shows a preview;
 * for a video it writes one frame to the cache directory as a JPEG thumbnail. Publishing runs a
 * chain of asynchronous requests: getUrlForLoading asks for signed upload URLs, sendPicture
 * uploads the photo or thumbnail, sendVideo then uploads the video file, and sendPost sends the
 * text with the returned media ids. The URLs, signatures and ids live in fields shared by these
 * callbacks, and failures show a retry dialog and notify the onDeleteNewPost listener.
 */
package fm.finch.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renleria.thtclub.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import org.apache.http.Header;

import fm.finch.dialogs.CustomDialog;
import fm.finch.model.Screen;
import fm.finch.thtclub.NewPostCameraActivity;
import fm.finch.utils.PictureUtils;
import fm.finch.utils.ServerUtulities;
import fm.finch.utils.Utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPostFragment extends Fragment implements OnClickListener {

	/**
	 * Request code for the system content chooser opened from the source button; its result comes
	 * back to this fragment's onActivityResult.
	 */
	public static final int CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE = 10320;
	public static final int REQUEST_FOR_AUTHORIZE = 10620;
	public static final String CONTROLLER_URL = "controller_url";
	public static final String SUCCESS_ALERT_MESSAGE = "success_alert_message";
	public static final String TITLE = "title";
	public static final String IS_TEXT = "isText";

	/**
	 * Argument key for the photo rotation in degrees; a missing value reads as -1, which
	 * pasteContent treats as no rotation.
	 */
	public static final String PHOTO_DEGREES = "degrees_of_photo_if_exist";

	/**
	 * Request code for retaking media through NewPostCameraActivity, started on the hosting
	 * activity rather than on this fragment.
	 */
	public static int REQUEST_NEW_POST_CAMERA = 21331;

	private static final String LOG = "NewPostFragment";

	private EditText			mInputPost;

	private TextView			btnExit;
	private ImageView			btnSource;
	private ImageView			mImageContent;
	private ImageView			btnPlay;
	private ImageView			btnRetake;
	private Button				mPublish;
	private LinearLayout		mSettingLayout;
	private TextView			_titleView;
	private RelativeLayout		mRemainAnonym;
	private FrameLayout			mStepLoading;
	private LinearLayout		mPopup;
	private ProgressBar			mProgress;

	private String				mControllerPostURL;
	private String				mSuccessAlertMessage;
	private String				mTitle;
	/**
	 * onCreate overwrites this with getBoolean(IS_TEXT), which yields false when the key is
	 * absent, so the initial true does not survive creation.
	 */
	private Boolean 			mIsText = true;

	/**
	 * Full upload URL for the image, including the "?sig=" query built from mSig, used by
	 * sendPicture.
	 */
	private String				mUrl;
	private String				mSig;
	private String				mPictureId;

	/**
	 * Raw video upload URL; unlike mUrl it carries no signature, which sendVideo appends from
	 * mSigForVideo.
	 */
	private String				mUrlForVideo;
	private String				mSigForVideo;
	private String				mVideoId;
	/**
	 * Path of the photo or video to publish; set from arguments and replaced by onActivityResult
	 * after picking or retaking.
	 */
	private String				mFilename;
	/**
	 * Path of the JPEG frame that pasteContent writes for a video; it is uploaded as the post
	 * image instead of the video itself.
	 */
	private String				mFilenameThumb;

	private Screen				source;

	/**
	 * -1 means the bitmap is shown without rotation.
	 */
	private int 				mPhotoDegrees = -1;

	public onDeleteNewPost		changeTabListener;
	/**
	 * Set once an upload starts so that a recreated view shows the loading overlay again.
	 */
	private boolean isFileUploading = false;

	/**
	 * Decides photo or video handling in every step: preview, chooser MIME type, which URLs are
	 * requested and which handler follows an upload.
	 */
	private boolean isPhoto;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// All state comes from the arguments bundle, so the fragment must be created with
		// arguments set; getArguments() returning null would fail here.
		isPhoto = getArguments().getBoolean("NewPostCameraFragment.isPhoto");
		mFilename = getArguments().getString("NewPostCameraFragment.filename");
		mPhotoDegrees = getArguments().getInt(PHOTO_DEGREES, -1);
		mControllerPostURL = getArguments().getString(CONTROLLER_URL);
		mSuccessAlertMessage = getArguments().getString(SUCCESS_ALERT_MESSAGE);
		mTitle = getArguments().getString(TITLE);
		mIsText = getArguments().getBoolean(IS_TEXT);

		source = Screen.getInstance(getActivity());

		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.fragment_new_post, container, false);

		// The exception is swallowed so that a missing activity or title does not stop the view
		// from being built.
		try {
			getActivity().setTitle(this.getString(R.string.new_post));
		} catch (NullPointerException e) {

		}

		Utils.log(LOG, "OnCreateView");


		mPublish = (Button) v.findViewById(R.id.publish);
		mPublish.setOnClickListener(this);
		mStepLoading = (FrameLayout)v.findViewById(R.id.stepLoading);
		// Restores the overlay when the view is recreated while an upload is in progress.
		if (isFileUploading) {
			mStepLoading.setVisibility(View.VISIBLE);
		}
		mProgress = (ProgressBar)v.findViewById(R.id.progressBar1);

		btnRetake = (ImageView) v.findViewById(R.id.retake);
		btnRetake.setOnClickListener(this);
		btnPlay = (ImageView) v.findViewById(R.id.playButton);
		btnPlay.setOnClickListener(this);

		mPopup = (LinearLayout) v.findViewById(R.id.popup);

		btnExit = (TextView) v.findViewById(R.id.popup_exit);
		btnExit.setOnClickListener(this);
		_titleView = (TextView) v.findViewById(R.id.popup_title);
		_titleView.setText(mTitle);

		btnSource = (ImageView) v.findViewById(R.id.source_red);
		btnSource.setOnClickListener(this);

		mImageContent = (ImageView) v.findViewById(R.id.videoContainer);
		// When the post carries no text, the whole input area is hidden; sendPost still sends the
		// empty text.
		if(!mIsText) v.findViewById(R.id.input_view).setVisibility(View.GONE);
		mInputPost = (EditText) v.findViewById(R.id.input_post);
		mInputPost.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Shows the pencil hint icon only while the field is empty and removes it as soon
				// as text is entered.
				if(!mInputPost.getText().toString().equals("")) {
					mInputPost.setCompoundDrawables(null, null, null, null);
				} else {
					mInputPost.setCompoundDrawables(getResources().getDrawable(R.drawable.pencil), null, null, null);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// Fills the preview from mFilename once the views above exist, since pasteContent writes
		// to mImageContent and btnPlay.
		pasteContent();

		return v;
	}

	/**
	 * Joins the screen's domain with a relative path; it is used for the post endpoint and for the
	 * URLs returned by the upload service.
	 */
	private String getAbsoluteUrl(String relativeUrl) {
		return source.getDomain() + relativeUrl;
	}

	/**
	 * Same joining, but with the upload host, used only for requesting upload URLs.
	 */
	private String getUploadUrl(String relativeUrl) {
		return source.getUploadUrl() + relativeUrl;
	}


	// Вынесено, чтобы можно было заменить контент через onActivityResult
	private void pasteContent() {
		// A photo is shown directly from its file, while a video needs an extracted frame that is
		// also saved for upload.
		if (isPhoto) {
			// get image
			Bitmap b = PictureUtils.getScaledDrawable(getActivity(), mFilename);

			// Rotation is applied only when a value came from arguments or from the picked image's
			// orientation.
			if (mPhotoDegrees != -1) {
				b = PictureUtils.rotateBitmap(b, mPhotoDegrees);
			}

			mImageContent.setImageBitmap(b);
		} else {
			Log.d(LOG, "\u0420\u00a0\u0420\u00b0\u0420\u00b1\u0420\u0455\u0421\u201a\u0420\u00b0\u0420\u00b5\u0420\u0458 \u0421\u0403 \u0421\u0403\u0421\u0403\u0421\u2039\u0420\u00bb\u0420\u0454\u0420\u0455\u0420\u2116 \u0420\u0405\u0420\u00b0 \u0420\u0406\u0420\u0451\u0420\u0491\u0420\u00b5\u0420\u0455: " + mFilename);
			// get frame
			MediaMetadataRetriever ret = new MediaMetadataRetriever();
			ret.setDataSource(mFilename);
			// getFrameAtTime takes microseconds, so this asks for the sync frame nearest to 100
			// µs, in practice the first keyframe.
			Bitmap bitmap = ret.getFrameAtTime(100, MediaMetadataRetriever.OPTION_CLOSEST_SYNC); 
			Log.d(LOG, "\u0420\u00a0\u0420\u00b0\u0420\u00b7\u0420\u0458\u0420\u00b5\u0421\u0402 \u0420\u0457\u0421\u0402\u0420\u00b5\u0420\u0406\u0421\u040a\u0421\u040b\u0421\u20ac\u0420\u0405\u0420\u0455\u0420\u0456\u0420\u0455 \u0421\u201e\u0420\u00b0\u0420\u2116\u0420\u00bb\u0420\u00b0 \u0420\u0406 \u0420\u00b1\u0420\u00b0\u0420\u2116\u0421\u201a\u0420\u00b0\u0421\u2026: " + bitmap.toString());
			ByteArrayOutputStream bos = new ByteArrayOutputStream();

		    File outputDir = getActivity().getCacheDir();
		    Log.d(LOG, "\u0420\u201d\u0420\u0451\u0421\u0402\u0420\u00b5\u0420\u0454\u0421\u201a\u0420\u0455\u0421\u0402\u0420\u0451\u0421\u040f \u0420\u0406 \u0420\u0454\u0420\u0455\u0421\u201a\u0420\u0455\u0421\u0402\u0421\u0453\u0421\u040b \u0421\u0403\u0420\u0455\u0421\u2026\u0421\u0402\u0420\u00b0\u0420\u0405\u0420\u0451\u0420\u0458 \u0421\u201e\u0420\u00b0\u0420\u2116\u0420\u00bb: " + outputDir.getAbsolutePath());

		    File outputFile = null;
			try {
				// createTempFile gives each call a fresh name in the cache directory, so a retaken
				// video never overwrites an earlier thumbnail.
				outputFile = File.createTempFile("thumbImage_", ".jpg", outputDir);
			} catch (IOException e) {
				e.printStackTrace();
				Log.d(LOG, "\u0420\u045b\u0421\u20ac\u0420\u0451\u0420\u00b1\u0420\u0454\u0420\u00b0 \u0421\u0403\u0420\u0455\u0420\u00b7\u0420\u0491\u0420\u00b0\u0420\u0405\u0420\u0451\u0421\u040f \u0421\u201e\u0420\u00b0\u0420\u2116\u0420\u00bb\u0420\u00b0: " + e.toString());
			}
			Log.d(LOG, "\u0420\u040e\u0420\u00b0\u0420\u0458 \u0421\u201e\u0420\u00b0\u0420\u2116\u0420\u00bb: " + outputFile.getAbsolutePath());
			// Compressed at JPEG quality 100 into memory first, then written to the file in one
			// write below.
			boolean resultCompress = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
			Log.d(LOG, "\u0420\u00a0\u0420\u00b5\u0420\u00b7\u0421\u0453\u0420\u00bb\u0421\u040a\u0421\u201a\u0420\u00b0\u0421\u201a \u0420\u0454\u0420\u0455\u0420\u0458\u0420\u0457\u0421\u0402\u0420\u00b5\u0421\u0403\u0421\u0403\u0420\u0451\u0420\u0451: " + resultCompress);
			Log.d(LOG, "\u0420\u045f\u0420\u0455\u0420\u00bb\u0421\u0453\u0421\u2021\u0420\u0451\u0420\u00bb\u0420\u0451 \u0420\u0457\u0420\u0455\u0421\u201a\u0420\u0455\u0420\u0454 \u0421\u0402\u0420\u00b0\u0420\u00b7\u0420\u0458\u0420\u00b5\u0421\u0402\u0420\u0455\u0420\u0458: " + bos.size());
			byte[] bitmapdata = bos.toByteArray();
			Log.d(LOG, "\u0420\u045f\u0420\u0455\u0420\u00bb\u0421\u0453\u0421\u2021\u0420\u0451\u0420\u00bb\u0420\u0451 \u0420\u0458\u0420\u00b0\u0421\u0403\u0421\u0403\u0420\u0451\u0420\u0406 \u0421\u0402\u0420\u00b0\u0420\u00b7\u0420\u0458\u0420\u00b5\u0421\u0402\u0420\u0455\u0420\u0458: " + bitmapdata.length);

			try{
		         FileOutputStream fos = new FileOutputStream(outputFile);
		         fos.write(bitmapdata);
		         fos.close();
			} catch (FileNotFoundException fileNotFound) {
				Log.d(LOG, "File not found: " + fileNotFound.getMessage());
			} catch (IOException ioException) {
				Log.d(LOG, "Error accessing file: " + ioException.getMessage()); 
			}

			// Stored for getUrlForLoading, which uploads this thumbnail as the post's image once
			// the video URL arrives.
			mFilenameThumb = outputFile.getAbsolutePath();
			Log.d(LOG, "mFilenamThumb = " + mFilenameThumb);

			Bitmap b = PictureUtils.getScaledDrawable(getActivity(), outputFile.getAbsolutePath());
			mImageContent.setImageBitmap(b);
			// The play icon is shown only for videos; a later photo preview does not hide it
			// again.
			btnPlay.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Слушатель на изменение вкладок
	 * */
	public onDeleteNewPost getChangeTabListener() {
		return changeTabListener;
	}

	public void setChangeTabListener(onDeleteNewPost changeTabListener) {
		this.changeTabListener = changeTabListener;
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Cancels the whole screen, leaving RESULT_CANCELED for the caller.
		case R.id.popup_exit:
			getActivity().setResult(Activity.RESULT_CANCELED);
			getActivity().finish();
			break;
		case R.id.retake:
			Intent intent = new Intent(getActivity(), NewPostCameraActivity.class);
			intent.putExtra(TITLE, this.mTitle);

			// Started on the activity, so the result is delivered to the activity's
			// onActivityResult; it reaches this fragment's handler under REQUEST_NEW_POST_CAMERA
			// only if the activity passes it on.
			getActivity().startActivityForResult(intent, REQUEST_NEW_POST_CAMERA);
			break;
		case R.id.source_red:
			Intent intentSource = new Intent(Intent.ACTION_GET_CONTENT);
			intentSource.setType(isPhoto?"image/*":"video/*");
			// Started on the fragment so that the result is routed to this fragment's
			// onActivityResult with CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE.
			startActivityForResult(
					Intent.createChooser(intentSource, 
							isPhoto? getString(R.string.choose_photo) :getString(R.string.choose_video)),
							CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE);
			break;
		case R.id.publish:
			// Tells the listener that an upload started before the first network request is sent.
			if (changeTabListener != null) changeTabListener.startUploading();

			getUrlForLoading(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Requests a signed upload URL of the given type and starts the upload. Photos make one
	 * "image" request. Videos make an "image" request whose success triggers a "video" request,
	 * giving two URL pairs.
	 */
	private void getUrlForLoading(final boolean isImage) {
		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("d-session", ServerUtulities.RegDid);
		client.addHeader("Content-Type","application/x-www-form-urlencoded; charset=utf-8"); 

		// The form field "type" is "image" or "video" and decides which slot of fields the
		// response fills.
		RequestParams params = new RequestParams("type", isImage?"image":"video");

		String url = getUploadUrl("/mediahosting/get/upload");
		client.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) { String content = body == null ? null : new String(body);
				// For a video post this response comes from the "image" request and immediately
				// starts a second request of type "video". The image response sets mUrl and mSig,
				// the video response sets mUrlForVideo and mSigForVideo, and only the second one
				// (isImage false) uploads the thumbnail, to the image URL.
				if(!isPhoto && isImage) {
					// Started before the response below is parsed, but its response is delivered
					// on this same thread after this callback returns, so mUrl is already set when
					// the thumbnail upload reads it.
					getUrlForLoading(false);
				}

				try {
					JSONObject response = new JSONObject(content);
					if (isImage) {
						mSig = response.getString("sig");
						// The image URL stores its signature inline, so sendPicture can use mUrl
						// as it is.
						mUrl = response.getString("url") + "?sig=" + mSig;
					} else {
						mSigForVideo = response.getString("sig");
						mUrlForVideo = response.getString("url");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					mUrl = content;
				}
				// A photo uploads after its single response. A video uploads the thumbnail only
				// after the second, "video", response, so both URL pairs are set by then.
				if(isPhoto) 
					sendPicture(mFilename);
				else if(!isImage)
					sendPicture(mFilenameThumb);

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable e) { String content = body == null ? null : new String(body);
				Log.d(LOG, String.valueOf(content));
				// 400 always selects the generic upload error text in sendFailure.
				sendFailure(400);
				if (changeTabListener != null) {
					changeTabListener.deleteNewPost();
					changeTabListener.successUploaded();
				}
			}
		});
	}


	/**
	 * Shared handler for the image upload; its success leads to sendPost for a photo or to
	 * sendVideo for a video, keeping the chain going.
	 */
	private AsyncHttpResponseHandler createHTTPResponseHandler() {
		AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
			@Override
			public void onProgress(long bytesWritten, long totalSize) { int progress = (int) bytesWritten, max = (int) totalSize;
				super.onProgress(progress, max);
				// Progress is shown only for photos; for a video the bar follows the later video
				// upload in sendVideo.
				if (isPhoto) {
					mProgress.setProgress(progress);
					mProgress.setMax(max);
				}
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) { String content = body == null ? null : new String(body);

				Utils.log(LOG, content);
				// Accepts either {"ids":["x",...]} or [{"id":"x"},...]; getJSONArray throws when
				// "ids" is missing, which falls through to the array form. In both cases only the
				// first id is used.
				try {
					JSONObject jsn = new JSONObject(content);
					if (jsn.getJSONArray("ids") != null) {
						mPictureId = (String) jsn.getJSONArray("ids").get(0);
					}
				} catch (JSONException e) {
					try {
						JSONObject jsn = (JSONObject) new JSONArray(content).get(0);
						mPictureId = jsn.getString("id");
					} catch (JSONException e1) {
						e1.printStackTrace();
					}
				}

				// mPictureId stays null if neither form parsed, and sendPost then returns without
				// posting.
				if(isPhoto)
					sendPost();
				else {
					sendVideo();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable e) { String content = body == null ? null : new String(body);
				// Hides the bar, shows the retry dialog and lets the listener drop the pending
				// post.
				mProgress.setVisibility(View.GONE);
				sendFailure(400);
				if (changeTabListener != null) {
					changeTabListener.deleteNewPost();
					changeTabListener.successUploaded();
				}
				Utils.log(LOG, "\u0420\u045b\u0421\u20ac\u0420\u0451\u0420\u00b1\u0420\u0454\u0420\u00b0 \u0420\u0457\u0421\u0402\u0420\u0451 \u0420\u00b7\u0420\u00b0\u0420\u0456\u0421\u0402\u0421\u0453\u0420\u00b7\u0420\u0454\u0420\u00b5 \u0421\u201e\u0420\u00b0\u0420\u2116\u0420\u00bb\u0420\u00b0:\n" + content + " \u0420\u045b\u0421\u20ac\u0420\u0451\u0420\u00b1\u0420\u0454\u0420\u00b0: " + e.getMessage());
			}

			@Override
			public void onFinish() {
				super.onFinish();

				Utils.log(LOG, "Finish uploading picture");
			}
		};

		return handler;
	}

	// отправляем сообщение
	private void sendPost() {
		// Nothing is sent without an uploaded image id, and no dialog or listener call follows in
		// that case.
		if (mPictureId == null) {
			return;
		}
		String text = mInputPost.getText().toString();

		String url = getAbsoluteUrl(mControllerPostURL);

		AsyncHttpClient client = new AsyncHttpClient();
		client.addHeader("d-session", ServerUtulities.RegDid);
		client.addHeader("Content-Type","application/x-www-form-urlencoded; charset=utf-8"); 

		RequestParams params = new RequestParams();
		params.put("text", text);
		params.put("image", mPictureId);
		// Only a video post has an attachment; its id comes from sendVideo.
		if(mVideoId != null) params.put("attachment", mVideoId);

		client.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] body) { String content = body == null ? null : new String(body);
				Utils.log(LOG, "Post topic success: " + content);
				if (changeTabListener != null) {
					changeTabListener.deleteNewPost();
					changeTabListener.successUploaded();
				}
				mProgress.setVisibility(View.GONE);

				// Only a body of exactly "ok" counts as published; any other successful HTTP reply
				// shows the error dialog.
				if(content.equals("ok")) {
					final CustomDialog alert = new CustomDialog(getActivity(), false, null)
					.setMessage(mSuccessAlertMessage)
					.setTitle(getResources().getString(R.string.loading));
					alert.setNegativeButton(getResources().getString(R.string.ok), 
							new OnClickListener() {
						@Override
						public void onClick(View v) {
							// The caller receives RESULT_OK only after the user confirms the
							// success dialog.
							getActivity().setResult(Activity.RESULT_OK);
							getActivity().finish();
							alert.cancel();
						}
					});

					alert.show();
				} else {
					sendFailure(400);
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable e) { String content = body == null ? null : new String(body);
				Utils.log(LOG, "Post topic failure: " + content);
				mProgress.setVisibility(View.GONE);
				sendFailure(400);
				if (changeTabListener != null) {
					changeTabListener.deleteNewPost();
					changeTabListener.successUploaded();
				}

			}

			@Override
			public void onFinish() {
				// Runs after either outcome, so deleteNewPost is called a second time after the
				// calls in onSuccess or onFailure.
				if (changeTabListener != null) changeTabListener.deleteNewPost();
				super.onFinish();
			}


		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (requestCode == CAPTURE_IMAGE_ACTIVITY_REQUEST_CODE) {
			if (resultCode == Activity.RESULT_OK) {
				if (isPhoto) {
					try {
						Log.d(LOG, "\u0420\u2019\u0420\u00b5\u0421\u0402\u0420\u0405\u0421\u0453\u0420\u00bb\u0420\u0451\u0421\u0403\u0421\u040a, \u0420\u0457\u0420\u0455\u0420\u00bb\u0421\u0453\u0421\u2021\u0420\u0451\u0420\u00bb\u0420\u0451 \u0421\u201e\u0420\u0455\u0421\u201a\u0420\u0454\u0421\u0453: " + mFilename);
						// Both path and orientation come from the content URI; if PictureUtils
						// reports the media unavailable, the previous file and rotation are kept.
						mFilename =	PictureUtils.getImagePath(getActivity(), data.getData());
						mPhotoDegrees =	PictureUtils.getOrientation(getActivity(), data.getData());
						Log.d(LOG, "\u0420\u045b\u0421\u0402\u0420\u0451\u0420\u00b5\u0420\u0405\u0421\u201a\u0420\u00b0\u0421\u2020\u0420\u0451\u0421\u040f \u0421\u0453 \u0421\u201e\u0420\u0455\u0421\u201a\u0420\u0455\u0421\u2021\u0420\u0454\u0420\u0451: " + mPhotoDegrees);
					} catch (PictureUtils.MediaUnavailableException e) {
					}
				} else {
					mFilename = PictureUtils.getFilePathFromContentUri(data.getData(), getActivity());
				}
			}
		}
		if (requestCode == REQUEST_NEW_POST_CAMERA) {
			if (resultCode == Activity.RESULT_OK) {

				isPhoto = data.getBooleanExtra("NewPostCameraFragment.isPhoto", false);
				mFilename = data.getStringExtra("NewPostCameraFragment.filename");
				// The rotation is read again from the fragment arguments, not from the result, so
				// a retaken photo uses the original value.
				mPhotoDegrees = getArguments().getInt(PHOTO_DEGREES, -1);
			}
		}
		// Runs for every result, including cancelled picks and other request codes, so the preview
		// is redrawn from whatever mFilename now holds.
		pasteContent();
	}

	private void sendVideo() {
		Utils.log(LOG, "Send video");

		// The signature is appended here, while mUrl already had it added in getUrlForLoading.
		String url = getAbsoluteUrl(mUrlForVideo) + "?sig=" + mSigForVideo;

		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		String imageFilePath = mFilename;
		// A missing video file only logs, so the chain stops without a dialog or listener call.
		try {
			InputStream stream = new FileInputStream(imageFilePath);
			params.put("file", stream, "video.mp4");
			client.addHeader("d-session", ServerUtulities.RegDid);
			// Five minutes for the video, against one minute for image uploads in sendPicture.
			client.setTimeout(300000);

			client.post(url, params, new AsyncHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers, byte[] body) { String content = body == null ? null : new String(body);
					Utils.log(LOG, content);
					try {
						JSONObject jsn = new JSONObject(content);
						// If the reply has no "ids" array, mVideoId keeps its old value and
						// sendPost still runs.
						mVideoId = (String) jsn.getJSONArray("ids").get(0);
					} catch (JSONException e) {
						e.printStackTrace();
					}

					sendPost();
				}

				@Override
				public void onProgress(long bytesWritten, long totalSize) { int progress = (int) bytesWritten, max = (int) totalSize;
					mProgress.setProgress(progress);
					mProgress.setMax(max);
					super.onProgress(progress, max);
				}

				@Override
				public void onFinish() {
					Utils.log(LOG, "\u0420\u2014\u0420\u00b0\u0420\u0456\u0421\u0402\u0421\u0453\u0420\u00b7\u0420\u0454\u0420\u00b0 \u0420\u0406\u0420\u0451\u0420\u0491\u0420\u00b5\u0420\u0455 \u0421\u201e\u0420\u0451\u0420\u0405\u0420\u0451\u0421\u20ac");
					super.onFinish();
				}
				
				@Override
				public void onFailure(int statusCode, Header[] headers, byte[] body, Throwable e) { String content = body == null ? null : new String(body);
					Utils.log(LOG, content);
					if (changeTabListener != null) {
						changeTabListener.deleteNewPost();
						changeTabListener.successUploaded();
					}
					mProgress.setVisibility(View.GONE);
					sendFailure(400);
				}
			});
		} catch (FileNotFoundException e) {
			Utils.log(LOG, "Exeption in send video");
			e.printStackTrace();
		}
	}

	/**
	 * Opens the file and passes the stream on; a missing file only prints a stack trace and ends
	 * the chain silently.
	 */
	private void sendPicture(String imageFilePath) {
		try {
			InputStream stream = new FileInputStream(imageFilePath);
			sendPicture(stream);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
	}

	private void sendPicture(InputStream stream) {
		// Marks the upload as running only once the view exists, since onCreateView reads this
		// flag to restore the overlay.
		if(mImageContent != null) {
			isFileUploading = true;
		}
		String url = getAbsoluteUrl(mUrl);
		Utils.log(LOG, "\u0420\u045b\u0421\u201a\u0420\u0457\u0421\u0402\u0420\u00b0\u0420\u0406\u0420\u00bb\u0421\u040f\u0420\u00b5\u0420\u0458 \u0420\u0454\u0420\u00b0\u0421\u0402\u0421\u201a\u0420\u0451\u0420\u0405\u0420\u0454\u0421\u0453 \u0420\u0457\u0420\u0455 \u0421\u201a\u0420\u00b0\u0420\u0454\u0420\u0455\u0420\u0458\u0421\u0453 \u0421\u0453\u0421\u0402\u0420\u00bb: " + url);
		try {
			// available() is an estimate of the remaining bytes and serves only for logging.
			Utils.log(LOG, "\u0420\u045f\u0420\u0455\u0421\u201a\u0420\u0455\u0420\u0454 \u0420\u0491\u0420\u00bb\u0420\u0451\u0420\u0405\u0420\u0405\u0420\u0455\u0420\u2116: " + stream.available());
		} catch (IOException e) {
			e.printStackTrace();
		}
		AsyncHttpResponseHandler httpResponseHandler = createHTTPResponseHandler();
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		// The part is always named media.jpg with type image/jpeg, both for a photo and for a
		// video thumbnail.
		params.put("file", stream, "media.jpg", "image/jpeg");
		client.addHeader("d-session", ServerUtulities.RegDid);
		client.setTimeout(60000);
		client.post(url, params, httpResponseHandler);
	}

	// Если не получилось загрузить
	private void sendFailure(int statusCode) {
		// Error dialog with two choices: retry, or close the dialog and leave the screen as it is.
		final CustomDialog alert = new CustomDialog(getActivity(), false, null)
		.setTitle(this.getResources().getString(R.string.error));

		// 408 selects the timeout message; every other code, including the 400 passed by all
		// callers here, selects the generic upload error.
		switch (statusCode) {
		case 408:
			alert.setMessage(getResources().getString(R.string.timeout_error));
			break;
		default:
			alert.setMessage(getResources().getString(R.string.error_upload));
			break;

		}

		alert.setPositoveButton(getResources().getString(R.string.repeat), new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry restarts the whole chain from the URL request, so every file is uploaded
				// again with new URLs.
				getUrlForLoading(true);
				alert.cancel();
			}
		});
		alert.setNegativeButton(getResources().getString(R.string.input_cancel), new OnClickListener() {
			@Override
			public void onClick(View v) {
				alert.cancel();
			}
		});
		alert.show();
	}

	/**
	 * Callbacks to the host about the upload: startUploading before the first request, and
	 * deleteNewPost with successUploaded after a failure or a successful post.
	 */
	public interface onDeleteNewPost{

		public void deleteNewPost();

		public void successUploaded();

		public void goToFeed();

		public void startUploading();

		public void buyBalls(String idColor, String text);
	}

}
