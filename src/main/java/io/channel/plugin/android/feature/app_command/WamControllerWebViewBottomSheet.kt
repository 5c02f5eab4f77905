/*
 * Shows a fixed-height, non-draggable bottom sheet with a WebView that loads the WAM controller
 * page, passing the serialized request body as the wam_data query value. The page posts messages
 * through the channelMobileWamController JavaScript object, and each parsed WamEvent is forwarded
 * to onWamEventReceive together with this sheet's appId. File picking is delegated to the host.
 * The chrome client builds a chooser intent through the attachment module and hands it to
 * onFileChooserShow. The host must then route the activity result back through
 * handleFileUploadIntent so the same module can handle it. Links to other network pages and intent
 * URLs are opened outside the sheet.
 */
package io.channel.plugin.android.feature.app_command

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.dordavel.channel.plugin.android.databinding.ChDialogBottomsheetWamControllerWebViewBinding
import com.dordavel.channel.plugin.android.util.IntentUtils
import com.dordavel.channel.plugin.android.util.ParseUtils
import com.dordavel.channel.plugin.android.util.draw.Display
import com.dordavel.channel.plugin.android.view.dialog.bottom_sheet.BaseBottomSheetDialog

import io.channel.plugin.android.feature.chat.model.WamDataRequestBody
import io.channel.plugin.android.feature.web_view.WebViewAttachmentModule
import io.channel.plugin.android.feature.web_view.WebViewDownloadListener
import io.channel.plugin.android.model.web_view.WamEvent
import io.channel.plugin.android.util.UrlUtils

import java.net.URI

import pribedor.carrot.production.R

class WamControllerWebViewBottomSheet(
  context: Context,
  private val appId: String,
  private val wamDataRequestBody: WamDataRequestBody,
  private val onFileChooserShow: (Intent) -> Unit,
  private val onWamEventReceive: (WamEvent, appId: String) -> Unit,
) : BaseBottomSheetDialog(context) {
  /**
   * This is assigned in onCreate, so reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var binding: ChDialogBottomsheetWamControllerWebViewBinding
  /**
   * One instance serves both chooser creation and result handling, which ties a result back to its
   * request.
   */
  private val webViewAttachmentModule = WebViewAttachmentModule()

  private fun setWamControllerBottomSheetBehavior() {
    behavior.isDraggable = false
    findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let { bottomSheet ->
      BottomSheetBehavior.from(bottomSheet).also { sheetBehavior ->
        bottomSheet.layoutParams.height = (Display.getHeight(context) * 0.9).toInt()
        bottomSheet.requestLayout()
      }
    }
  }

  /**
   * Pass the result of the intent that was given to onFileChooserShow.
   */
  fun handleFileUploadIntent(resultCode: Int, intent: Intent?) {
    webViewAttachmentModule.handleResult(resultCode, intent)
  }

  @SuppressLint("SetJavaScriptEnabled")
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ChDialogBottomsheetWamControllerWebViewBinding.inflate(LayoutInflater.from(context))

    setWamControllerBottomSheetBehavior()

    val wamControllerUrl: String =
      context.getString(com.dordavel.channel.plugin.android.R.string.app_store_api_endpoint) + "/public/wam-controller/v1/?wam_data=" + ParseUtils.getCustomGson().toJson(wamDataRequestBody)

    with(binding.chWebViewWamControllerWebView) {
      with(settings) {
        initializeWebViewSetting(this)
      }
      setDownloadListener(WebViewDownloadListener(context))
      // A JavaScript interface becomes visible to pages loaded after it is added, so it is
      // registered before loadUrl.
      addJavascriptInterface(
        ChannelMobileWamControllerBridge { data ->
          onWamEventReceive(data, appId)
        },
        "channelMobileWamController"
      )
      webViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
          binding.chProgressWamControllerWebView.visibility = View.GONE
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
          binding.chProgressWamControllerWebView.visibility = View.VISIBLE
        }

        override fun shouldOverrideUrlLoading(
          webView: WebView,
          request: WebResourceRequest,
        ): Boolean {
          // Returning true cancels the navigation in the WebView. Returning false lets the WebView
          // load it.
          val isNotInitialLoading = request.url.toString() != "about:blank"
          if (isNotInitialLoading) {
            if (URLUtil.isNetworkUrl(request.url.toString())) {
              // The parsed current URL is compared with the parsed requested URL. An equal URL
              // returns false and stays in the WebView. Any other network URL starts an external
              // activity and returns true.
              val shouldOverrideUrlLoading = !URI(this@with.url)
                .equals(URI(request.url.toString()))
              if (shouldOverrideUrlLoading) {
                IntentUtils.setUrl(this@with.context, request.url.toString()).startActivity()
              }
              return shouldOverrideUrlLoading
            } else {
              // Non-network URLs other than intent URLs fall through and are blocked, as
              // about:blank is.
              if (UrlUtils.isIntentUrl(request.url.toString())) {
                val intent = Intent.parseUri(request.url.toString(), 0)
                this@with.context.startActivity(intent)
                return true
              }
            }
          }
          return true
        }
      }
      webChromeClient = object : WebChromeClient() {
        override fun onShowFileChooser(
          webView: WebView,
          filePathCallback: ValueCallback<Array<Uri>>,
          fileChooserParams: FileChooserParams,
        ): Boolean {
          onFileChooserShow.invoke(
            webViewAttachmentModule.getIntentChooser(
              filePathCallback,
              fileChooserParams.acceptTypes
            )
          )
          // Returning true tells the WebView that filePathCallback will be answered later, through
          // handleFileUploadIntent.
          return true
        }
      }
      // The page is loaded only after the settings, clients and bridge are in place, so the first
      // page load already uses them.
      loadUrl(wamControllerUrl)
    }

    addContentView(binding.root)
  }
}
