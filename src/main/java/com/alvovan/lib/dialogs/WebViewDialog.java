/*
 * Shows the URL from the fragment arguments in a full-screen web view dialog, sending extra
 * request headers, showing a progress bar while loading and revealing a close button when a page
 * finishes. onCreateDialog inflates the views and onCreateView configures the web view and starts
 * the load. onStart locks portrait orientation and sizes the window by device type and URL, and
 * onStop restores the saved orientation. The inner client sends links through overrideUrl and
 * passes page start and finish events to the registered client listeners. Closing the dialog
 * notifies the host activity's close listener and restores full-screen mode.
 */
package com.alvovan.lib.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.MailTo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.alvovan.lib.R;
import com.alvovan.lib.common.Params;
import com.alvovan.lib.enums.DeepLinkSource;
import com.alvovan.lib.managers.DeepLinksManager;
import com.alvovan.lib.managers.RequestsManager;
import com.alvovan.lib.server.ServerApiManager;
import com.alvovan.lib.server.common.AcceptLanguageHeaderInterceptor;
import com.alvovan.lib.utils.AppUtils;
import com.alvovan.lib.utils.DisplayUtils;
import com.alvovan.lib.utils.LogUtils;
import com.alvovan.lib.utils.UiHelper;
import com.alvovan.lib.views.CustomProgressBar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WebViewDialog extends ShowSafeDialogFragment {
	public static final String WEBVIEW_DIALOG_TAG = "webviewDialog";
	/**
	 * Argument keys. The boolean ones read as false when absent, except HIDE_WHEN_PAGE_NOT_READY,
	 * which is read with a default of true.
	 */
	public static final String DISABLE_CLOSE_BUTTON = "disable_close_button";
	public static final String URL_ADDRESS = "urlAddress";
	public static final String PREVENT_CLOSE_ON_CLICK = "prevent_close_on_click";
	public static final String HIDE_WHEN_PAGE_NOT_READY = "HIDE_WHEN_PAGE_NOT_READY";
	private static final String TAG = WebViewDialog.class.getSimpleName();

  	/**
  	 * Set in onCreateDialog. Subclasses read their own views from it after calling
  	 * super.onCreateDialog.
  	 */
  	protected View mRootView;
	/**
	 * The inner client calls these on every page start and finish. removeAllClientListeners sets
	 * the field to null during onDestroy.
	 */
	protected List<WebviewClientListener> mClientListeners = new ArrayList<>();
	private ImageView mCloseButton;
	protected WebView mWebView;
	private Context mContext;
	private CustomProgressBar mProgressBar;
	/**
	 * Hold the display size in pixels taken in onStart. The scale methods then overwrite them with
	 * the chosen window size, and handleContentLoaded reuses width for offer pages.
	 */
	private int width;
	private int height;
	/**
	 * The argument URL after ServerApiManager.getFullURL. The sizing rules look for fixed
	 * substrings in it.
	 */
	private String mFullUrl;
	private Object mJavascriptInterface;
	/**
	 * Taken from the host activity in onAttach when the activity implements the interface, and
	 * null otherwise.
	 */
	private WebviewCloseListener webviewCloseListener;
	private boolean hideWhenPageIsNotReady;
	/**
	 * The activity's requested orientation, saved in onStart and put back in onStop.
	 */
	private int orientation = 0;

	public void setDetachListener(IOnDetachListener mDetachListener) {
		this.mDetachListener = mDetachListener;
	}

	private IOnDetachListener mDetachListener;

	/**
	 * Empties the list and then drops the reference, so a second call stops at the null check.
	 */
	public void removeAllClientListeners() {
		if (mClientListeners == null) {
			return;
		}
		for (Iterator<WebviewClientListener> iterator = mClientListeners.iterator(); iterator.hasNext(); ) {
			iterator.next();
			iterator.remove();
		}
		mClientListeners = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (DisplayUtils.isTablet()) {
			setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		} else {
			setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogMobileFullscreen);
		}
		setRetainInstance(true); // prevent dialog destroy upon rotation change
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// If the host does not implement the interface, the cast throws before mContext is
			// assigned. Both fields then stay null, and close notifications and the connection
			// toast are skipped.
			webviewCloseListener = (WebviewCloseListener) context;
			this.mContext = context;
		}
		catch (ClassCastException e) {
			Log.e(TAG, "onAttach: Not implemented WebviewCloseListener", e);
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // inflate with a non-null parent attaches the layout and returns that parent, so mRootView
        // is this FrameLayout.
        FrameLayout frameLayout = new FrameLayout(getActivity());
		builder.setView(frameLayout);

        mRootView = getActivity().getLayoutInflater().inflate(R.layout.dialog_webview, frameLayout);
        mCloseButton = mRootView.findViewById(R.id.close_webview_dialog);
        mWebView = mRootView.findViewById(R.id.webview);
        mProgressBar = mRootView.findViewById(R.id.dialogWebviewProgressBar);
        mCloseButton.setOnClickListener(v -> handleCloseButtonClick());

        return builder.create();
    }

	private void handleCloseButtonClick() {
		// With PREVENT_CLOSE_ON_CLICK set, the button only notifies the host and leaves dismissal
		// to it. Otherwise the dialog dismisses, and onDismiss notifies the host as well.
		boolean shouldPreventCloseOnClick = getArguments().getBoolean(PREVENT_CLOSE_ON_CLICK);
		if (shouldPreventCloseOnClick) {
			notifyCloseListener();
		} else {
			cleanDismiss();
		}
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		setFullscreen();
		super.onCancel(dialog);
	}

	private void hideProgressBar() {
		if (mProgressBar != null)
			mProgressBar.hide();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The fragment builds the dialog before onCreateView, so mWebView is already found here.
		// The visible content is the layout set on the dialog, not the value this method returns.
		initWebView(mWebView);
		// putAll adds the Accept-Language headers and replaces any extra header of the same name.
		Map<String, String> headers = RequestsManager.getInstance().getExtraHeaders();
		headers.putAll(AcceptLanguageHeaderInterceptor.getHeaders());
		mWebView.loadUrl(getArguments().getString(URL_ADDRESS), headers);
		if (mJavascriptInterface != null){
			mWebView.addJavascriptInterface(mJavascriptInterface, "Android");
		}

		// Must be assigned before setWebViewScale, which returns early while mFullUrl is null.
		mFullUrl = getArguments().getString(URL_ADDRESS);
		// Should the WebView be hidden until the page loads completely
		hideWhenPageIsNotReady = getArguments().getBoolean(HIDE_WHEN_PAGE_NOT_READY, true);
		mFullUrl = ServerApiManager.getFullURL(mFullUrl, null);

		setWebViewScale();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

	@Override
	public void onStart() {
		super.onStart();
		if(getActivity() != null) {
			orientation = getActivity().getRequestedOrientation(); // store current screen orientation
			// Portrait is locked while the dialog is started, and onStop puts the previous value
			// back.
			getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}

		ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no network, the fragment is removed through a state-loss-tolerant commit after a
		// long toast.
		if (!AppUtils.isNetworkAvailable(cm)) {
			Toast.makeText(getActivity(), getActivity().getString(R.string.network_is_not_available_message), Toast.LENGTH_LONG).show();
			getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
		}

		if (!getResources().getBoolean(R.bool.isTablet)) {
			// set the same system ui visibility as activity
			getDialog().getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());
			// clear not-focusable flag so the keyboard can show
			getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}

		// Hardware layers from KitKat on, software layers below it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			mWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		}
		else {
			mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}

		// The sizing below needs the dialog window, so without a dialog the method stops here.
		if (getDialog() == null) {
			LogUtils.loge("NO dialog at all");
			return;
		}

		Point size = DisplayUtils.getDisplaySize(getActivity());
		width = size.x;
		height = size.y;
		Log.d(TAG, "WebViewDialog Device display is " + width + ":" + height);

			if (!getResources().getBoolean(R.bool.isTablet)) {
				setMobileScale();
			}
			else {
				setTabletScale();
			}
	}

	@Override
	public void onStop() {
		if (getActivity() != null) {
			getActivity().setRequestedOrientation(orientation); // restore the stored screen orientation
		}
		super.onStop();
	}

	/**
	 * Picks the tablet window size by URL. The register page is scaled from a 637 by 583 base
	 * against the display with factor 1.2. Other pages start from the display size or the
	 * dimension resources, and offer pages get a width of 1.25 times the height.
	 */
	private void setTabletScale() {
		LogUtils.log("in " + mFullUrl);
		//set dialog width / height according to the url

		Dialog dialog = getDialog();
		Point displaySize = DisplayUtils.getDisplaySize(getActivity());

		if (mFullUrl.contains("community/register")) {
			LogUtils.log("in 001");
			UiHelper.hideKeyboard(getActivity());
			Point p = DisplayUtils.scaleToFit(637, 583, displaySize, 1.2f);
			dialog.getWindow().setLayout(p.x, p.y);
		}
		else if (!isScreenLarge()) {
			LogUtils.log("in 1");
			if (isOffer()) {
				LogUtils.log("in 2");
				// width / height hold the device display size
				if (width < height) {
					// Portrait offer example: a 1440 by 2560 display is capped to 1280 by 2272,
					// while a display at most 1280 wide keeps its size.
					if (width > 1280) {
						// cap the width and height
						this.width = 1280;
						this.height = 2272;
					}
				} else {
					// Landscape offer example: a 1920 by 1080 display gives a width of 1350, and
					// the height stays 1080.
					this.width = (int)(height * 1.25); //new width
				}

				Log.d(TAG, "Webview changed to " + this.width + ":" + this.height);
			}

			//update size
			dialog.getWindow().setLayout(this.width, this.height);

		}
		else { // the screen is large
			LogUtils.log("in 5");
			if (isOffer()) {
				LogUtils.log("in 6");
				// The same 1.25 factor as on smaller tablets, and the height stays at the display
				// height.
				this.width = (int)(height * 1.25); //new width
			} else {
				Point size = calculateLargeScreenDimensions();
				this.width = size.x;
				this.height = size.y;
			}

			getDialog().getWindow().setLayout(this.width, this.height);
		}
	}

	/**
	 * Converts the dp integer resources to pixels with rounding, for example 600 dp at density 2.0
	 * gives (int) 1200.5 = 1200. It is protected so subclasses can supply other sizes.
	 */
	protected Point calculateLargeScreenDimensions() {
		int dialogWidth = getResources().getInteger(R.integer.webview_dialog_width);
		int dialogHeight = getResources().getInteger(R.integer.webview_dialog_height);

		float scale = getResources().getDisplayMetrics().density;
		int width = (int)(dialogWidth * scale + 0.5f);
		int height = (int)(dialogHeight * scale + 0.5f);

		Point size = new Point();
		size.set(width, height);
		return size;
	}

	/**
	 * Uses the shorter display side as the width and the longer side plus 50 as the height, so a
	 * 2340 by 1080 display gives 1080 by 2390. These are written into the window attributes, after
	 * which setLayout sets both to MATCH_PARENT.
	 */
	private void setMobileScale() {
		LogUtils.log("in " + mFullUrl);
		//set dialog width / height according to the url
		Dialog dialog = getDialog();

		Point displaySize = DisplayUtils.getDisplaySize(getActivity());
		int addOn = 50;
		// see if the screen is in landscape or portrait mode.
		if(displaySize.x>displaySize.y)
		{
			this.width = displaySize.y;
			this.height = displaySize.x+addOn;
		}
		else
		{
			this.width = displaySize.x;
			this.height = displaySize.y+addOn;
		}

		dialog.getWindow().setBackgroundDrawable(null);
		dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		dialog.getWindow().getAttributes().width = this.width;
		dialog.getWindow().getAttributes().height = this.height;
		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Plain dismiss. onDismiss then notifies the close listener and restores full screen.
	 */
	public void cleanDismiss(){
		dismiss(); 
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// The host is told before the base class finishes dismissing the fragment.
		notifyCloseListener();
		setFullscreen();
		super.onDismiss(dialog);
	}

	private void notifyCloseListener() {
		if (webviewCloseListener != null) {
			webviewCloseListener.onClose();
		}
	}

	/**
	 * Sends navigation to overrideUrl, toggles web view visibility, the progress bar and the close
	 * button around each load, and passes page events to mClientListeners.
	 */
	private class CustomViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url){
			return overrideUrl(view, url);
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			// mWebView is null after onDestroyView, so late callbacks only update the remaining
			// UI.
			if (mWebView != null) {
				mWebView.setVisibility(View.VISIBLE);
			}
			hideProgressBar();
			showCloseButton();

			for (WebviewClientListener listener : mClientListeners) {
				listener.onPageFinished();
			}
		}

		@Override
		public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
			// A main page failure replaces the whole page with this message, since the newer
			// callback below forwards only main frame errors here.
			if (mWebView == null) return;
			mWebView.loadData("<html><body>Could not connect to the server.</body></html>", "text/html", null);
			Log.e(TAG, "failingUrl: " + failingUrl);
			// mContext is null when the host lacked WebviewCloseListener, and then no toast is
			// shown.
			if (mContext != null) {
				Toast.makeText(mContext, mContext.getString(R.string.connection_problem), Toast.LENGTH_SHORT).show();
			}
		}

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Failures of sub-resources such as images are ignored. Main-frame failures reuse the
            // older handler with placeholder arguments.
            if (request.isForMainFrame()) {
                onReceivedError(view, 0, "", "");
            }
        }

		@Override
		public void onPageStarted (WebView view, String url, Bitmap favicon) {
			if (mWebView == null) return;
			// With the default of true, the page stays invisible until onPageFinished makes it
			// visible.
			if (hideWhenPageIsNotReady) {
				mWebView.setVisibility(View.INVISIBLE);
			}

			try {
				showProgressBar();
			} catch (Exception e){
				Log.e(TAG, e.getMessage());
			}

			for (WebviewClientListener listener : mClientListeners) {
				listener.onPageStarted();
			}
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
		{
			Log.d(TAG, "onReceivedSslError " + error.toString());
			// Any certificate error cancels the load, with no prompt and no way to proceed.
			handler.cancel();
		}

	}

	/**
	 * True only for the large and extra-large screen layout size buckets, and false for small and
	 * normal ones.
	 */
	public boolean isScreenLarge() {
		final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE || screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

	@Override
	public void onDestroy() {
		// Full screen is restored and the listeners are dropped before the base class destroys the
		// fragment.
		setFullscreen();
		removeAllClientListeners();
		super.onDestroy();
	}

	private void setFullscreen() {
		UiHelper.hideNavigationBarAndEnableFullscreen(getActivity());
	}

	/**
	 * Enables JavaScript, DOM storage and the overview and wide viewport modes, installs
	 * CustomViewClient, and keeps an 8 MB application cache in the activity's cache directory. It
	 * is protected so subclasses can change this setup.
	 */
	protected void initWebView(WebView webView){
		webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new CustomViewClient());

        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        String cachePath = getActivity().getCacheDir().getAbsolutePath();

        webView.getSettings().setAppCachePath(cachePath);
        webView.getSettings().setAppCacheMaxSize(8 * 1024 * 1024); // 8MB
        webView.getSettings().setAppCacheEnabled(true);

        webView.getSettings().setAllowFileAccess(true);
		webView.addJavascriptInterface(null, "Android");
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public boolean onConsoleMessage(ConsoleMessage cm) {
				// Console output is logged, and returning true marks each message as handled.
				Log.d("Market WebView ", cm.message() + " -- From line "
						+ cm.lineNumber() + " of "
						+ cm.sourceId() );
				return true;
			}

			@Override
			public void onReachedMaxAppCacheSize(long aRequiredStorageBytes, long aQuotaBytes, WebStorage.QuotaUpdater aQuotaUpdater) {
				// Grants twice the requested size, for example 10 MB requested gives a 20 MB
				// quota.
				aQuotaUpdater.updateQuota(aRequiredStorageBytes * 2);
			}
		});
	}

	private void showCloseButton() {
		// The close button stays hidden until the first page finishes, and never appears when
		// DISABLE_CLOSE_BUTTON is true.
		boolean isCloseButtonDisabled = getArguments().getBoolean(DISABLE_CLOSE_BUTTON);
		if (!isCloseButtonDisabled) {
			mCloseButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Returns true when the URL was handled here and the web view must not load it. Mail links
	 * open a send intent, share-scheme links load normally, and links that DeepLinksManager
	 * accepts are consumed and may close the dialog.
	 */
	protected boolean overrideUrl(WebView view, String url){
		LogUtils.log("override in " + url);
		if (url.startsWith("mailto:")) {
			MailTo mt = MailTo.parse(url);
			Intent i = newEmailIntent(mt);
			try {
				startActivity(i);
			} catch (ActivityNotFoundException e) {
				Log.e(TAG, "No app to send mail", e);
			}
			// After a mail link, the current page is reloaded in place.
			view.reload();
			return true;
		}
		else if (url.startsWith(Params.DEEP_LINK_SCHEMA + "://share")) {
			// load share links in the web view without handling them
			return false;
		}

		// handle deep links
		DeepLinksManager deepLinksManager = DeepLinksManager.getInstance();
		if (deepLinksManager.handleLink(getActivity(), url, DeepLinkSource.INTERNAL)) {
			// A subclass returning true keeps the dialog open after DeepLinksManager has handled
			// the link.
			if (handleDeepLink(url)) {
				return true;
			}
			// dismiss the dialog unless the link points to a non-deep-link page
			if (!deepLinksManager.isNonDeepLink(url)) {
				cleanDismiss();
			}
			return true;
		}
		return false;
	}

	private void showProgressBar() {
		mProgressBar.show();
	}

	/**
	 * Only offer, assign, register and account-recover URLs are resized. The listener waits for a
	 * pre-draw pass with a nonzero measured height, resizes once and unregisters itself. Returning
	 * false cancels each draw it sees, so the first frame is drawn only after the resize.
	 */
	private void setWebViewScale(){
		if (mFullUrl == null || mWebView == null) return;
		if (isOffer() || mFullUrl.contains("assign/")|| mFullUrl.contains("community/register/") || mFullUrl.contains("account/recover")){
			mWebView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener()
			{
				@Override
				public boolean onPreDraw()
				{
					if (mWebView.getMeasuredHeight() != 0)
					{
						handleContentLoaded();
						mWebView.getViewTreeObserver().removeOnPreDrawListener(this);
					}
					return false;
				}
			});
		}
	}

	/**
	 * Offer pages keep the stored width, with MATCH_PARENT height on phones and WRAP_CONTENT on
	 * tablets. Every other page wraps its content in both directions.
	 */
	private void handleContentLoaded() {
		if (getDialog() == null) {
			return;
		}

		if (isOffer()) {
			int height = ViewGroup.LayoutParams.MATCH_PARENT;
			if (getResources().getBoolean(R.bool.isTablet)) {
				height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			getDialog().getWindow().setLayout(this.width, height);
		}
		else {
			setNewWebviewLayout();
		}

		// Asks for a new layout pass so the web view fits the resized window.
		mWebView.requestLayout();
	}

	/**
	 * Protected so subclasses can choose their own size for URLs other than offers.
	 */
	protected void setNewWebviewLayout() {
		if (getDialog() != null && getDialog().getWindow() != null) {
			getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
	}

	/**
	 * Builds an ACTION_SEND intent with the message/rfc822 type. The recipient goes in as a
	 * one-element array and CC as a plain string. When the link has no subject, the support
	 * subject string is used.
	 */
	private Intent newEmailIntent(MailTo mailTo) {
		String subject;
		if (!TextUtils.isEmpty(mailTo.getSubject())) {
			subject = mailTo.getSubject();
		} else {
			subject = getString(R.string.support_mail_subject);
		}
		Intent i = new Intent(android.content.Intent.ACTION_SEND);
		i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { mailTo.getTo()
		});
		i.putExtra(android.content.Intent.EXTRA_TEXT, mailTo.getBody());
		i.putExtra(android.content.Intent.EXTRA_SUBJECT, subject);
		i.putExtra(android.content.Intent.EXTRA_CC, mailTo.getCc());
		i.setType("message/rfc822");
		return i;
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Called once per attach, and the reference is cleared after the callback.
		if(mDetachListener != null){
			mDetachListener.onDetached();
			mDetachListener = null;
		}

	}

	public interface WebviewCloseListener {
		void onClose();
	}

	public interface WebviewClientListener {
		void onPageStarted();
		void onPageFinished();
	}

	@Override
	public void onDestroyView() {
		// Clears the cache and destroys the web view, then nulls the field, which the client
		// callbacks check.
		if (mWebView != null) {
			mWebView.clearCache(true);
			mWebView.destroy();
			mWebView = null;
		}
		// keep the retained dialog from sending its dismiss message
		if ((getDialog() != null) && getRetainInstance())
			getDialog().setDismissMessage(null);
		super.onDestroyView();
	}

	public boolean isOffer() {
		return isOffer(mFullUrl);
	}

	/**
	 * A plain substring test, so a match anywhere in the URL, including the query, counts.
	 */
	public boolean isOffer(String url) {
		return url.contains("store/offer");
	}

	/**
	 * Hook for subclasses. The default of false lets overrideUrl decide whether to dismiss.
	 */
	protected boolean handleDeepLink(String deepLink) {
		return false;
	}
}
