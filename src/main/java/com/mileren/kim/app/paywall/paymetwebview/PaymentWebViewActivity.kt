package com.mileren.kim.app.paywall.paymetwebview

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent

import com.mileren.kim.R
import com.mileren.kim.app.apptracking.TrackerEvents
import com.mileren.kim.app.kimstatic.KimStaticConfig
import com.mileren.kim.app.parental_menu.account.LoginPopupActivity
import com.mileren.kim.app.preferences.Settings
import com.mileren.newton.NewtonError
import com.docomodigital.sdk.Dcb
import com.docomodigital.sdk.dcb.LibrarySettings
import com.docomodigital.sdk.dcb.interfaces.DcbCallback
import com.docomodigital.sdk.dcb.model.DocomoUser

import java.net.URI
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PaymentWebViewActivity : AppCompatActivity() {
    var webview_load_request: WebView? = null
    var loaderLayout: View? = null
    var waitingLayout: View? = null
    /**
     * Raw address from the intent extra; it is what gets loaded, while domain is only used for
     * matching and building links.
     */
    private var url = ""

    /**
     * Markers looked for anywhere in a visited address by doUpdateVisitedHistory, with a plain
     * substring test.
     */
    val TAG_NATIVE_LOGIN = "#NATIVE_LOGIN"
    val TAG_NATIVE_TERMS = "#NATIVE_TERMS"
    val TAG_NATIVE_PRIVACY = "#NATIVE_PRIVACY"
    val TAG_NATIVE_MAIN_DOMAIN = "#NATIVE_MAIN_DOMAIN"
    /**
     * Empty until onCreate stores the sanatizeDomain result, which always ends in "/".
     */
    var domain=""
    /**
     * Volatile because the bridge methods read it on a different thread from the one the
     * WebViewClient callbacks write it on.
     */
    @Volatile private var currentPageUrl: String? = null

    private fun isMainDomainPage(pageUrl: String?): Boolean {
        if (pageUrl == null) return false
        return try {
            val page = URI(pageUrl)
            val main = URI(domain)
            page.host != null && page.scheme.equals(main.scheme, true) && page.host.equals(main.host, true)
        } catch (e: Exception) {
            false
        }
    }

    /**
     * A new empty map each time, so loadUrl sends no extra headers.
     */
    private fun getHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()
        return headers
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.payment_webview)


        loaderLayout = findViewById(R.id.loaderLayout)
        waitingLayout = findViewById(R.id.waitingLayout)
        // Hidden at start; its visibility later serves as the "keep waiting" flag read by
        // onPageFinished.
        waitingLayout?.visibility=GONE


        // Dispatchers.Main posts this block to the main thread, so the views are set up after
        // onCreate has returned.
        GlobalScope.launch(Dispatchers.Main) {

            findViewById<View>(R.id.closeButton).setOnClickListener {
                onBackPressed()
            }
            loaderLayout?.visibility= VISIBLE

            webview_load_request = findViewById(R.id.webview_load_request)

            try {
                // Without a "url" extra the screen closes at once and a connection toast is shown
                // instead.
                if (intent.extras != null && intent.extras!!.getString("url") != null) {
                    url = intent.extras!!.getString("url")!!
                    domain = sanatizeDomain(url)
                    // Runs on the default dispatcher; initwebView then switches back to Main
                    // itself before touching the WebView.
                    GlobalScope.async {
                        loadPaymentPage(this@PaymentWebViewActivity)
                    }
                }else{
                    finish()
                    try {

                        Toast.makeText(baseContext, getString(R.string.no_connection_alert), Toast.LENGTH_SHORT).show()
                    } catch (e: Exception) {
                        e.printStackTrace()

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                finish()
                try {
                    Toast.makeText(baseContext, getString(R.string.no_connection_alert), Toast.LENGTH_SHORT).show()
                } catch (e: Exception) {
                    e.printStackTrace()

                }

            }
            return@launch
        }



    }


    /** Loads the page of "url" into the web view, through initwebView. */
    private fun loadPaymentPage(activity: PaymentWebViewActivity) {
        activity.initwebView()
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    internal fun initwebView() {

        // Needed because the caller runs on a background coroutine and WebView calls must happen
        // on the main thread.
        GlobalScope.launch(Dispatchers.Main) {
        // History, cache and all cookies are wiped, so every load starts without a previous web
        // session. The cookie removal on Lollipop and later is asynchronous and its result is
        // ignored.
        webview_load_request!!.clearHistory()
        webview_load_request!!.clearCache(true)

        // CLEAR COOKIES
        val cookieManager = CookieManager.getInstance()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies { income -> }
        } else {
            cookieManager.removeAllCookie()
        }

        webview_load_request!!.settings.builtInZoomControls = true
        webview_load_request!!.settings.displayZoomControls = false
        webview_load_request!!.settings.javaScriptEnabled = true
        webview_load_request!!.settings.domStorageEnabled = true
        webview_load_request!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Uses the JVM "http.agent" property instead of the WebView's own default user agent.
        webview_load_request!!.settings.userAgentString = (System.getProperty("http.agent"))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(false)
        }




         // Because domain from sanatizeDomain already ends in "/", slash is normally empty; it
         // only becomes "/" for a domain without a trailing slash.
         var slash=""

        if(!domain.endsWith("/")){
            slash="/"
        }

        webview_load_request!!.webViewClient = object : WebViewClient() {

            // This callback also runs for in-page hash changes, which is how the #NATIVE_ tags in
            // the address reach native code. The checks are exclusive and login takes precedence.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {


                super.doUpdateVisitedHistory(view, url, isReload)
                currentPageUrl = url
                Log.d("PaymentWebViewActivity", "doUpdateVisitedHistory url: $url"+"mainDomain: $domain")

                var termsUrl = "$domain${slash}terms/terms"
                var privacyUrl = "$domain${slash}terms/privacy"

                if (url != null) {
                    val customTabsIntent = CustomTabsIntent.Builder()
                    customTabsIntent.addDefaultShareMenuItem()
                    val customTabsIntentBuild = customTabsIntent.build()
                    if (url.contains(TAG_NATIVE_LOGIN)) {
                        goToLoginActivity()
                    } else if (url.contains(TAG_NATIVE_TERMS)) {
                        customTabsIntentBuild.launchUrl(webview_load_request!!.context, Uri.parse(termsUrl))
                    } else if (url.contains(TAG_NATIVE_PRIVACY)) {
                        customTabsIntentBuild.launchUrl(webview_load_request!!.context, Uri.parse(privacyUrl))
                    } else if (url.contains(TAG_NATIVE_MAIN_DOMAIN)) {
                        customTabsIntentBuild.launchUrl(webview_load_request!!.context, Uri.parse(domain))
                    }
                }
            }

            // Always returns false, so the WebView keeps loading every address; the checks only
            // add side effects.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {


                Log.d("PaymentWebViewActivity", "shouldOverrideUrlLoading url: $url")

                //wait for open app
                val success_uri = "$domain${slash}gotostore"
                val success_uri_no_slash = "$domain${slash}/gotostore"
                val success_uri_kim_html5_localhost = "$domain${slash}html5gameplay"
                val error_uri = "$domain${slash}error"
                val login_uri = "${slash}login"

                if (url.contains(success_uri) || url.contains(success_uri_kim_html5_localhost) || url.contains(success_uri_no_slash)) {
                    Log.d("PaymentWebViewActivity", "going to $url waitingLayout is visible")
                    // Both overlays stay up; onPageFinished will not hide the loader while
                    // waitingLayout is visible.
                    waitingLayout?.visibility= VISIBLE
                    loaderLayout?.visibility= VISIBLE
                } else if (url.contains(error_uri)) {
                    Log.d("PaymentWebViewActivity", "going to $url error is visible")
                    // The failure dialog appears, but the error page itself still loads.
                    onRestorePurchaseResultDialog(false)
                } else if (url.contains(login_uri)) {
                    val uri = URI(url)
                    val fragment = uri.fragment
                    if(fragment != null && fragment.contains(login_uri)){
                        goToLoginActivity()
                    }

                }


                return false // let the WebView load the url itself


            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                currentPageUrl = url
                loaderLayout?.visibility= VISIBLE
            }

            override fun onPageFinished(view: WebView, url: String) {

            // if waiting layout is visible, let's wait
                if (waitingLayout != null && waitingLayout!!.visibility != VISIBLE) {
                    loaderLayout?.visibility= GONE
                }
            }

            override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
                Log.d("PaymentWebViewActivity", "shouldInterceptRequest url: $url")
                return super.shouldInterceptRequest(view, url)
            }

        }
        webview_load_request!!.settings.javaScriptCanOpenWindowsAutomatically = true



        // Exposes window.NewtonNative to page scripts; only the @JavascriptInterface methods below
        // can be called from them.
        webview_load_request!!.addJavascriptInterface(WebAppInterface(webview_load_request!!.context, webview_load_request!!), "NewtonNative")






        // Loads the full original address, not the reduced domain.
        webview_load_request!!.loadUrl(url, getHeaders()) }
    }

    // opens the login screen and closes this one
    internal fun goToLoginActivity() {
        val c = webview_load_request!!.context
        startActivity(Intent(c, LoginPopupActivity::class.java))
        finish()
    }

    /**
     * Hides the loader, shows the success dialog and records a login-success event.
     */
    internal fun startNext() {
        loaderLayout?.visibility = GONE
        onRestorePurchaseResultDialog(true)
        TrackerEvents.on_login_success(baseContext)
    }




    /**
     * Success gives a non-cancelable dialog whose OK finishes this screen. Failure gives a dialog
     * whose OK dismisses it and goes back, ignoring any exception that going back throws.
     */
    fun onRestorePurchaseResultDialog(success: Boolean) {
        var dialog = AlertDialog.Builder(this)
                .setIcon(R.drawable.corona)
                .setTitle(getString(R.string.login))
        if (success) {
            dialog.  setMessage(getString(R.string.loginMessageSuccess))
            dialog.  setCancelable(false)
            dialog.   setPositiveButton(getString(R.string.ok)) { _, _ ->
                val mStartActivity = baseContext.packageManager.getLaunchIntentForPackage(baseContext.packageName)!!
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                finish()
            }
            .show()
        } else {
            dialog.  setMessage(getString(R.string.temporary_error_try_later))
            dialog.    setNeutralButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                try {
                    onBackPressed()
                } catch (e: Exception) {
                }
            }
            .show()
        }

    }

  private fun sanatizeDomain(domain:String):String{
      if(URI.create(domain).scheme==null){

          return URI.create(Uri.decode(domain)).scheme+"://"+URI.create( Uri.decode(domain)).host+"/"

      }else{

      return URI.create(domain).scheme+"://"+URI.create(domain).host+"/"
      }
  }

    /**
     * Inner, so it reads the activity's domain and currentPageUrl and can call runOnUiThread and
     * startNext.
     */
    inner class WebAppInterface internal constructor(internal var context: Context, internal var webview_load_request: WebView) {
        @JavascriptInterface
        fun loginSuccess(userDatas: String) {

            Log.d("PaymentWebViewActivity", "JavascriptInterface loginSuccess return")
            // Login data is accepted only while the page last recorded by the WebViewClient shares
            // the main domain's scheme and host.
            if (!isMainDomainPage(currentPageUrl)) {
                Log.d("PaymentWebViewActivity", "JavascriptInterface loginSuccess ignored for page outside main domain")
                return
            }
            // The sanitized domain is given to the Dcb library settings before the login data is
            // handed over.
            LibrarySettings.setWebappBaseUrl(context,domain)
            Dcb.getInstance().webAppLoginWithUO30Data(userDatas, object : DcbCallback {
                override fun onSuccess(paramDocomoUser: DocomoUser?) {

                    // Settings and views are changed only inside runOnUiThread, whatever thread
                    // the callback arrives on.
                    runOnUiThread {
                        Settings.setUserExpire(paramDocomoUser!!.utcExpirationUnixTime)
                        Settings.setNewPremiumUser(false)
                        KimStaticConfig.notifyUserChanged()

                        // The same runnable is passed for both outcomes, so startNext and the
                        // success dialog follow whether the catalog setup succeeds or fails.
                        val nextTryIfErrorOnMulticatalog = Runnable {
                            startNext()
                        }
                        KimStaticConfig.initApiAndSetMulticatalog(
                            applicationContext,
                            nextTryIfErrorOnMulticatalog,
                            nextTryIfErrorOnMulticatalog
                        )
                    }

                }

                // A rejected login hides the loader and shows the failure dialog.
                override fun onFailure(newtonError: NewtonError) {
                    Log.d("PaymentWebViewActivity", newtonError.info)
                    try {
                        runOnUiThread {
                            loaderLayout?.visibility  = GONE
                            onRestorePurchaseResultDialog(false)
                        }
                    }catch(e:Exception){}
                }
            })
        }

        /**
         * Same end result as a Dcb failure; the error text is only logged.
         */
        @JavascriptInterface
        fun loginFailed(error: String) {


            Log.d("PaymentWebViewActivity", "JavascriptInterface loginFailed return: $error")
            try {
                runOnUiThread {
                    loaderLayout?.visibility= GONE
                    onRestorePurchaseResultDialog(false)
                }
            }catch(e:Exception){}

        }

        /**
         * The error text is ignored; the page only triggers the failure dialog.
         */
        @JavascriptInterface
        fun onWebError(error: String) {

              Log.d("PaymentWebViewActivity","web error called ")


            try {
                runOnUiThread {
                    loaderLayout?.visibility= GONE
                    onRestorePurchaseResultDialog(false)
                }
            }catch(e:Exception){}

        }

    }
}
