/*
 * Adapts one object to many callback and factory interfaces: the constructor used picks an integer
 * mode and a delegate, and each interface method casts the delegate to the type it needs and
 * forwards the call. An instance therefore serves only the methods whose expected type matches its
 * delegate; a method that casts to another type fails at the cast. The WebView boundary methods
 * pass results through BoundaryReflection.cast so callers see typed boundary interfaces. startUp
 * creates a second adapter around the PromoSprite, and that adapter's onSuccess later posts the
 * start-up result to the sprite's callback on the main thread.
 */
package webview.adapter

import adload.AdLoadedListener
import adload.LoadRequest
import adrequest.AdRequestWrapper
import adrequest.InterstitialHolder
import adsclient.AdsInitializer
import adsclient.OverlaySprite2
import adsclient.TriggerSprite3
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.JsonWriter
import android.view.View
import android.webkit.WebView
import androidx.emoji2.text.n_2
import banner.AdBannerHolder
import boundary.BoundaryReflection
import boundary.DelegatingInvocationHandler
import callbacks.ResultCallback
import callbacks.TimedStore
import clock.ClockSource
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.initialization.AdapterStatus
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.internal.ads.Kf
import com.google.android.gms.internal.ads.LA
import com.google.android.gms.internal.ads.Nu
import com.google.android.gms.internal.ads.Q3
import com.google.android.gms.internal.ads.R3_2
import com.google.android.gms.internal.ads.c8
import com.google.android.gms.internal.ads.de
import com.google.android.gms.internal.ads.ee
import com.google.android.gms.internal.ads.fe
import com.google.android.gms.internal.ads.rf
import com.google.android.gms.internal.ads.zd
import com.yandex.mobile.ads.impl.A2_2
import exit.ExitController
import holder.ActivityHolder
import java.io.File
import java.io.FileInputStream
import java.lang.reflect.InvocationHandler
import java.nio.channels.FileChannel
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import loaded.LoadedAd
import mediation.BannerAdFactory
import netlog.AdConfigFetcher
import netlog.Digests
import netlog.JsonParamsWriter
import pager.PagerView
import pending.PendingLoad
import promo.PromoSprite
import remote.AdHandle
import rewarded.AdPulseModifier
import rewarded.RewardedLoadedAd
import sprite.SpriteMove
import startup.StartUpConfig
import timing.TimingReporter
import webcompat.ProviderFactory
import webcompat.ReplyProxy
import webcompat.WebkitFeatures
import webmessage.MessageListener
import webmessage.WebMessage
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface

/**
 * Multi-purpose adapter: [mode] selects the behaviour and [delegate] holds the wrapped object.
 */
class WebViewCompatAdapter : AdLoadedListener, InterstitialHolder, Nu, InitializationStatus, org.chromium.net.b_2, Kf, Q3, JsonParamsWriter, SpriteMove, WebMessageListenerBoundaryInterface, ProviderFactory, WebViewStartUpCallbackBoundaryInterface, LA {

   /**
    * Chooses the branch in onAdLoaded (0 versus any other value); some constructors fix it at 6 or
    * 23, and startUp creates an adapter with 20.
    */
   @JvmField
   val mode: Int

   /**
    * The object that the interface methods cast and forward to; it stays null after the (mode,
    * flag) constructor, so such an instance supports only methods that never read it, such as
    * getSupportedFeatures.
    */
   @JvmField
   var delegate: Any? = null

   /**
    * Sets only the mode and leaves delegate null; flag is not stored.
    */
   constructor(mode: Int, flag: Boolean) {
      this.mode = mode
   }

   constructor(delegate: Any?, mode: Int) {
      this.mode = mode
      this.delegate = delegate
   }

   /**
    * Fixes mode 23 and keeps the WebView as the delegate; the view's context goes to c8.a before
    * the two flags are read.
    */
   constructor(webView: WebView) {
      this.mode = 23
      val staticValue: de = ee.a
      this.delegate = webView
      c8.a(webView.context)
      // Both flag values are read and must be present with these types.
      val num: Int = OverlaySprite2.instance.flags.get(c8.qa) as Int
      val enabled = OverlaySprite2.instance.flags.get(c8.ra) as Boolean
   }

   /**
    * Mode 4 gets a TimedStore on the default clock, and every other mode gets an empty
    * ConcurrentHashMap with initial capacity 16.
    */
   constructor(mode: Int) {
      this.mode = mode
      when(mode) {
         4 -> {
            this.delegate = TimedStore(ClockSource.DEFAULT)
         }
         else -> this.delegate = ConcurrentHashMap<Any, Any>(16)
      }
   }

   /**
    * Mode 6 holds a thread pool that starts with no threads and hands each task straight to a
    * thread, because the SynchronousQueue stores nothing; it creates a new thread when none is
    * idle, allows up to Int.MAX_VALUE threads and ends threads that have been idle for 60 seconds.
    */
   constructor(threadFactory: A2_2) {
      this.mode = 6
      this.delegate =
         ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
   }

   /**
    * Starts the WebView provider with two handlers: the config wrapped in an ActivityHolder, and a
    * new mode-20 adapter around promo whose onSuccess later reads promo's callback.
    */
   override fun startUp(context: StartUpConfig?, promo: PromoSprite?) {
      (this.delegate as WebViewProviderFactoryBoundaryInterface).startUpWebView(
         DelegatingInvocationHandler(ActivityHolder(context, 16)),
         DelegatingInvocationHandler(WebViewCompatAdapter(promo, 20))
      )
   }

   /**
    * Forwards the earned reward to the listener held by the AdPulseModifier delegate.
    */
   override fun notifyRewardEarned() {
      val listener = (this.delegate as AdPulseModifier).listener
      listener.onUserEarnedReward()
   }

   /**
    * Returns whatever the wrapped provider factory reports, unlike getSupportedFeatures, which
    * returns a fixed list.
    */
   override fun fetchSupportedFeatures(): Array<String> {
      return (this.delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
   }

   /**
    * Creates the provider for view through the wrapped factory and recasts the result to
    * WebViewProviderBoundaryInterface; getProfileStore, getStatics and getWebkitToCompatConverter
    * follow the same pattern.
    */
   override fun createWebView(view: WebView?): WebViewProviderBoundaryInterface? {
      val type: WebViewProviderBoundaryInterface? = BoundaryReflection.cast(
         WebViewProviderBoundaryInterface::class.java,
         (this.delegate as WebViewProviderFactoryBoundaryInterface).createWebView(view)
      ) as WebViewProviderBoundaryInterface?
      return type
   }

   /**
    * Opens a new read channel on the File delegate on each call; the caller owns the channel and
    * must close it, and opening throws FileNotFoundException if the file cannot be read.
    */
   override fun openChannel(): FileChannel {
      val channel: FileChannel = FileInputStream(this.delegate as File).channel
      return channel
   }

   override fun e(trigger: R3_2?) {
      val s: fe = this.delegate as fe
      s.d(trigger)
   }

   /**
    * An empty adString gives the plain request from buildRequest; any other value is also set as
    * the ad string before the builder is wrapped.
    */
   fun createAdRequest(adString: String): AdRequestWrapper {
      val builder: AdRequest.Builder
      if (adString.isEmpty()) {
         builder = this.buildRequest()
         return AdRequestWrapper(builder)
      } else {
         val withAdString: AdRequest.Builder = this.buildRequest().setAdString(adString)
         return AdRequestWrapper(withAdString)
      }
   }

   /**
    * Reads the scrolled PagerView's position and, when the pager held in the delegate's f field is
    * enabled, moves that pager one item back with smooth scrolling; for example, position 3
    * selects item 2.
    */
   override fun onViewScrolled(view: View) {
      val index: Int = (view as PagerView).position
      val s: zd = this.delegate as zd
      val pager: PagerView = s.f as PagerView
      if (pager.enabled) {
         pager.setCurrentItem(index - 1, true)
      }
   }

   /**
    * Returns a one-entry map keyed by the MobileAds class name with a fresh TriggerSprite3 as its
    * status; the delegate must still be an AdsInitializer or the cast fails.
    */
   override fun getAdapterStatusMap(): Map<String, AdapterStatus> {
      val linkedHashMap: HashMap<String, AdapterStatus> = HashMap()
      val s: AdsInitializer = this.delegate as AdsInitializer
      linkedHashMap.put("com.google.android.gms.ads.MobileAds", TriggerSprite3())
      return linkedHashMap
   }

   override fun getProfileStore(): ProfileStoreBoundaryInterface? {
      val type: ProfileStoreBoundaryInterface? = BoundaryReflection.cast(
         ProfileStoreBoundaryInterface::class.java,
         (this.delegate as WebViewProviderFactoryBoundaryInterface).profileStore
      ) as ProfileStoreBoundaryInterface?
      return type
   }

   override fun getStatics(): StaticsBoundaryInterface? {
      val type: StaticsBoundaryInterface? = BoundaryReflection.cast(
         StaticsBoundaryInterface::class.java,
         (this.delegate as WebViewProviderFactoryBoundaryInterface).statics
      ) as StaticsBoundaryInterface?
      return type
   }

   /**
    * This fixed list covers the listener callback and the array-buffer payload that onPostMessage
    * can decode.
    */
   override fun getSupportedFeatures(): Array<String> {
      return arrayOf("WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER")
   }

   override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
      val type: WebkitToCompatConverterBoundaryInterface? = BoundaryReflection.cast(
         WebkitToCompatConverterBoundaryInterface::class.java,
         (this.delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
      ) as WebkitToCompatConverterBoundaryInterface?
      return type
   }

   /**
    * Writes a params object holding either body or bodydigest, followed by bodylength, which is
    * the raw byte count rather than the length of the Base64 text.
    */
   override fun writeParams(writer: JsonWriter) {
      val fetcher = AdConfigFetcher.shared
      writer.name("params").beginObject()
      val encoded: ByteArray = this.delegate as ByteArray
      val size: Int = encoded.size
      // Flag 0 is Base64.DEFAULT, so the encoded text contains line breaks.
      val encodeString: String = Base64.encodeToString(encoded, 0)
      // Small bodies are written as is, larger ones only as a digest.
      if (size < 10000) {
         writer.name("body").value(encodeString)
      } else {
         // The MD5 is taken over the Base64 text, not the raw bytes. For example, 12000 bytes give
         // only bodydigest and bodylength 12000, while 9999 bytes give body; if hash returns null,
         // neither body nor a digest is written.
         val hash: String? = Digests.hash(encodeString, "MD5")
         if (hash != null) {
            writer.name("bodydigest").value(hash)
         }
      }

      writer.name("bodylength").value(size.toLong())
      writer.endObject()
   }

   /**
    * Starts a builder with argument 1, sets the request agent from the delegate's b field and
    * attaches an AdMob extras bundle carrying query_info_type; createAdRequest builds on this
    * result.
    */
   fun buildRequest(): AdRequest.Builder {
      val builder: AdRequest.Builder = AdRequest.Builder(1).setRequestAgent((this.delegate as n_2).b)
      val bundle: Bundle = Bundle()
      bundle.putString("query_info_type", "requester_type_5")
      return builder.addNetworkExtrasBundle(AdMobAdapter::class.java, bundle)
   }

   /**
    * Reports the milliseconds elapsed since start together with the code and extra; for example, a
    * start value taken 1500 ms earlier with System.currentTimeMillis gives 1500.
    */
   override fun logEvent(code: Int, start: Long, extra: String?) {
      val before: Long = System.currentTimeMillis() - start
      val schedule = (this.delegate as TimingReporter).log
      schedule.reportEvent(code, before, null, null, extra)
   }

   /**
    * Stores the pending load's ad in the sprite's loadedAds under the request key; mode 0 requires
    * a LoadedAd and any other mode a RewardedLoadedAd, or the cast fails.
    */
   override fun onAdLoaded() {
      when(this.mode) {
         0 -> {
            val s: PendingLoad = this.delegate as PendingLoad
            val sprite: AdBannerSprite = s.store as AdBannerSprite
            val banners = sprite.loadedAds
            val key = (s.request as LoadRequest).key
            val ad: LoadedAd = s.ad as LoadedAd
            banners.put(key, ad)
         }
         else -> {
            val s: PendingLoad = this.delegate as PendingLoad
            val sprite: AdBannerSprite = s.store as AdBannerSprite
            val banners = sprite.loadedAds
            val key = (s.request as LoadRequest).key
            val ad: RewardedLoadedAd = s.ad as RewardedLoadedAd
            banners.put(key, ad)
         }
      }

   }

   /**
    * Turns the boundary message into a WebMessage with its ports wrapped, then hands it to the
    * MessageListener delegate together with a ReplyProxy peer.
    */
   override fun onPostMessage(
      view: WebView?,
      jsObjectRepr: InvocationHandler?,
      origin: Uri?,
      isMainFrame: Boolean,
      replyProxy: InvocationHandler?
   ) {
      val msg: WebMessageBoundaryInterface = BoundaryReflection.cast(
         WebMessageBoundaryInterface::class.java, jsObjectRepr
      ) as WebMessageBoundaryInterface
      val ports = msg.ports
      val portHolders = arrayOfNulls<ActivityHolder>(ports.size)

      // Each port handler is recast and wrapped in its own ActivityHolder, so the holders keep the
      // order of msg.ports.
      for (index in ports.indices) {
         val portHandler = ports[index]
         val h: ActivityHolder = ActivityHolder(14, false)
         h.value = BoundaryReflection.cast(
               WebMessagePortBoundaryInterface::class.java, portHandler
            ) as WebMessagePortBoundaryInterface?
         portHolders[index] = h
      }

      val message: WebMessage?
      if (WebkitFeatures.messagePayload.isSupported()) {
         val payload: WebMessagePayloadBoundaryInterface = BoundaryReflection.cast(
            WebMessagePayloadBoundaryInterface::class.java, msg.messagePayload
         ) as WebMessagePayloadBoundaryInterface
         val type: Int = payload.type
         val parsed: WebMessage?
         // Type 0 carries a string, type 1 an array buffer; other types are ignored.
         if (type != 0) {
            if (type != 1) {
               parsed = null
            } else {
               val msgData = payload.asArrayBuffer
               parsed = WebMessage(msgData, portHolders)
            }
         } else {
            val text = payload.asString
            parsed = WebMessage(text, portHolders)
         }

         message = parsed
      } else {
         val data = msg.data
         message = WebMessage(data, portHolders)
      }

      // A null message, which comes from an unrecognised payload type, is dropped without calling
      // the listener.
      if (message != null) {
         val iobi: IsomorphicObjectBoundaryInterface = BoundaryReflection.cast(
               JsReplyProxyBoundaryInterface::class.java, replyProxy
            ) as JsReplyProxyBoundaryInterface
         // getOrCreatePeer returns the peer already bound to this proxy or builds one from the
         // given holder, so messages sent over the same proxy share one ReplyProxy.
         val peer: ReplyProxy = iobi.getOrCreatePeer(AdBannerHolder(iobi, 4)) as ReplyProxy
         val s: MessageListener = this.delegate as MessageListener
         s.onPostMessage(view, message, origin, isMainFrame, peer)
      }

   }

   /**
    * Wraps the start-up result and posts it for the PromoSprite's callback; requireNonNull throws
    * if the cast produced null.
    */
   override fun onSuccess(webViewStartUpResult: InvocationHandler?) {
      val res: WebViewStartUpResultBoundaryInterface = BoundaryReflection.cast(
         WebViewStartUpResultBoundaryInterface::class.java, webViewStartUpResult
      ) as WebViewStartUpResultBoundaryInterface
      Objects.requireNonNull(res)
      val h: ActivityHolder = ActivityHolder(res)
      val callback: ResultCallback = (this.delegate as PromoSprite).callback as ResultCallback
      // The callback is delivered on the main thread.
      Handler(Looper.getMainLooper()).post(androidx.activity.q_2(16, callback, h))
   }

   /**
    * Ignores the error code, message, detail and fatal flag, and calls b0 on the ExitController's
    * callback only when that callback is set.
    */
   override fun onFailure(errorCode: Int, message: String?, detail: String?, fatal: Boolean) {
      val controller: ExitController = this.delegate as ExitController
      val listener: rf? = controller.callback
      listener?.b0()
   }

   /**
    * Computes the same elapsed time as logEvent, but reports it through reportTiming with no extra
    * text.
    */
   override fun logTiming(code: Int, start: Long) {
      val before: Long = System.currentTimeMillis() - start
      val schedule = (this.delegate as TimingReporter).log
      schedule.reportTiming(code, before)
   }

   /**
    * Asks the factory for a BANNER ad with its context and an empty Bundle, then blocks on the
    * returned future; get throws if creation failed or if the waiting thread is interrupted.
    */
   override fun zza_4(): AdHandle {
      val s: BannerAdFactory = this.delegate as BannerAdFactory
      val created = s.createAd(s.context, null, "BANNER", null, null, 0, null, Bundle(), null)
      return created.future.get() as AdHandle
   }
}
