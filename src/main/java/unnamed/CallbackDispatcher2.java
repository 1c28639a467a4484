/*
 * Pairs an int kind with two captured objects, payload and extra, so one final class can serve as
 * many callback interfaces. These cover camera capture and GL rendering, billing, feature
 * installs, HTTP streaming, Tink primitives and Firebase tasks. Each interface method casts
 * payload and extra to the types its body expects. Methods with several bodies switch on kind, and
 * the default branch takes every kind not listed. The three fields are final and never reassigned,
 * so any state a body changes lives on the payload objects, not here. A mismatched kind, payload
 * and extra only shows up as a ClassCastException when the method runs.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.http.UrlResponseInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Range;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;
import androidx.preference.Preference;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.zenrolio.foundation.android.ApplicationBase;
import com.zenrolio.foundation.applicationmanagement.market.Product;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.splitinstall.SplitInstallException;
import com.google.common.io.BaseEncoding;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.crypto.tink.internal.KeysetHandleInterface;
import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.channels.Channel;
import java.nio.channels.ReadableByteChannel;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

// Holds the captured values of several small callbacks; kind selects which callback body runs.

public final class CallbackDispatcher2 implements OnFailureListener, SurfaceSettingsListener, HandlerReleaser, Continuation, IoTask, Constructor2, PreferenceAction, IoRunnable, SourceListener, PrimitiveWrapper.PrimitiveFactory, FutureResolver, AcknowledgePurchaseResponseListener, CompletionCallback, SynchronizationGuard.CriticalSection, OnCompleteListener {
   /**
    * Picks the body in methods that switch on it and is ignored by single-body methods. The values
    * tested are 3, 4 and 20 in apply, 13 in forwardResult, 22 in execute, 6 in then, 15, 19 and 21
    * in initialize, and 1 in run. Every other value falls to that method's default branch.
    */
   public final int kind;
   /**
    * First captured object. Its runtime type depends on the interface method called and on kind,
    * and each body casts it without checking.
    */
   public final Object payload;
   /**
    * Second captured object, cast the same way. In several bodies it is the listener, collection
    * or reference that the payload's result is handed to.
    */
   public final Object extra;

   /**
    * Stores the values as given. Nothing here checks that kind matches the types of payload and
    * extra.
    */
   public CallbackDispatcher2(int kind, Object payload, Object extra) {
      this.kind = kind;
      this.payload = payload;
      this.extra = extra;
   }
   
   /**
    * Chooses the renderer's input texture format from the render target and frame settings. It
    * rebuilds the GL program only when that format changes.
    */
   @Override
   public void updateOutputFormat(FrameSettings settings) {
      GlProcessor processor = (GlProcessor)this.payload;
      TextureFormat format;
      // YUV needs both a 10-bit dynamic range on the target and a YUV request in the settings. For
      // example, a 10-bit target with yuvRequested false still gets DEFAULT.
      if (((RenderTarget)this.extra).dynamicRange.is10Bit() && settings.yuvRequested) {
         format = TextureFormat.YUV;
      } else {
         format = TextureFormat.DEFAULT;
      }

      GlRenderer renderer = processor.renderer;
      // The initialization and GL-thread guards run before inputFormat is compared or written, so
      // whatever they enforce holds before the program is rebuilt.
      GlChecks.checkInitialized(renderer.initialized, true);
      GlChecks.checkGlThread(renderer.glThread);
      // Comparing first skips reconfiguring the program when repeated calls ask for the format
      // already in use.
      if (renderer.inputFormat != format) {
         renderer.inputFormat = format;
         renderer.configureProgram(renderer.textureId);
      }

   }
   
   /**
    * Async transform step that returns a future in every branch. Only kind 20 looks at the input.
    */
   @Override
   public ListenableFuture apply(Object input) {
      switch (this.kind) {
         // Cancels the controller, then calls a() on the stream surface, then returns the future
         // from closeAsync so the chain waits on the close.
         case 3:
            SessionController controller = (SessionController)this.payload;
            StreamSurface surface = (StreamSurface)this.extra;
            controller.cancel();
            surface.a();
            return controller.closeAsync();
         // Ignores the input and wraps a TimeoutResolver into a future. The resolver is built from
         // the tracker, the session's scheduler and 3000L.
         case 4:
            CameraSession session = (CameraSession)this.payload;
            RequestTracker tracker = (RequestTracker)this.extra;
            ScheduledExecutorService scheduler = session.scheduler;
            return FutureAdapter.getFuture(new TimeoutResolver(tracker, scheduler, 3000L, 1));
         // Checks the resolved surface list before a capture session is opened with it.
         case 20:
            SyncSession syncSession = (SyncSession)this.payload;
            ArrayList deferredSurfaces = (ArrayList)this.extra;
            List surfaces = (List)input;
            CameraLog.debug("SyncCaptureSessionBase", "[" + syncSession + "] getSurface done with results: " + surfaces);
            ListenableFuture result;
            // An empty list is reported as a failed, already-completed future rather than a thrown
            // exception.
            if (surfaces.isEmpty()) {
               result = new DoneFuture(new IllegalArgumentException("Unable to open capture session without surfaces"), 1);
               return result;
            } else if (surfaces.contains((Object)null)) {
               result = new DoneFuture(new DeferrableSurface.SurfaceClosedException("Surface closed", (DeferrableSurface)deferredSurfaces.get(surfaces.indexOf((Object)null))), 1);
               return result;
            } else {
               // When every surface is present, the same list is passed on as an immediate result.
               result = FutureUtils.immediate(surfaces);
               return result;
            }
         // Every other kind takes a snapshot through the pipeline's processor node. JPEG quality
         // and rotation are read from the first capture stage only, so stages must not be empty.
         default:
            SnapshotTask task = (SnapshotTask)this.payload;
            List stages = (List)this.extra;
            CallbackAdapter adapter = task.holder;
            ConfigOptions qualityOptions = ((CaptureStage)stages.get(0)).options;
            OptionKey qualityKey = CaptureStage.OPTION_JPEG_QUALITY;
            // The defaults 100 and 0 stay in place when retrieve throws IllegalArgumentException
            // for an unset option. With neither option set, awaitResult gets 100 and 0.
            Object quality = 100;
            try {
               quality = qualityOptions.retrieve(qualityKey);
            } catch (IllegalArgumentException missingQuality) {
               // option not set, the default stays
            }
            Integer qualityValue = (Integer)quality;
            // If retrieve returns null rather than throwing, requireNonNull throws
            // NullPointerException here instead of falling back to the default.
            Objects.requireNonNull(qualityValue);
            int jpegQuality = qualityValue;
            ConfigOptions rotationOptions = ((CaptureStage)stages.get(0)).options;
            OptionKey rotationKey = CaptureStage.OPTION_ROTATION;
            Object rotation = 0;
            try {
               rotation = rotationOptions.retrieve(rotationKey);
            } catch (IllegalArgumentException missingRotation) {
               // option not set, the default stays
            }
            Integer rotationValue = (Integer)rotation;
            Objects.requireNonNull(rotationValue);
            int rotationDegrees = rotationValue;
            ProcessorNode node = ((CameraPipeline)adapter.payload).processorNode;
            // When there is no processor node yet, the failure is returned as a completed future
            // and is not thrown.
            if (!(node != null)) {
               Exception notReady = new Exception("Failed to take picture: pipeline is not ready.");
               ListenableFuture failed = new DoneFuture(notReady, 1);
               return failed;
            } else {
               ListenableFuture snapshot = node.processor.awaitResult(jpegQuality, rotationDegrees);
               return snapshot;
            }
      }
   }
   
   /**
    * Moves completion onto the captured executor by wrapping the captured callback in a
    * DispatchRunnable4 of kind 4. The callback then runs through that executor rather than inline.
    */
   @Override
   public void onFinished() {
      Executor executor = (Executor)this.payload;
      CompletionCallback callback = (CompletionCallback)this.extra;
      executor.execute(new DispatchRunnable4(callback, 4));
   }
   
   /**
    * Consumes the purchase for the captured product when the preference is clicked.
    */
   @Override
   public void onPreferenceClick(androidx.fragment.app.FragmentActivity activity, Preference preference) {
      InAppBillingManager manager = (InAppBillingManager)this.payload;
      Product.Purchase product = (Product.Purchase)this.extra;
      boolean acknowledgementEnabled = InAppBillingManager.ACKNOWLEDGEMENT_ENABLED;
      // When the client is not ready, only a toast is shown. Posting through a main-looper Handler
      // lets the toast be shown from whatever thread the click arrives on.
      if (!manager.isReady()) {
         ApplicationBase app = ApplicationBase.getInstance();
         Looper mainLooper = Looper.getMainLooper();
         new Handler(mainLooper).post(new ToastRunnable(app, "The purchase client is not ready", 0));
      } else {
         // The lookup is keyed by the product object. A missing entry gives null and leads only to
         // an error toast, with no consume call.
         String token = (String)manager.skuDetailsById.get(product);
         if (token == null) {
            ApplicationBase app = ApplicationBase.getInstance();
            Looper mainLooper = Looper.getMainLooper();
            new Handler(mainLooper).post(new ErrorToastRunnable(app, "No purchase token for the product", 0));
         } else {
            // The consume call is asynchronous. Its result goes to the TinkPrimitiveAdapter of
            // kind 3, not back to this method.
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(token).build();
            TinkPrimitiveAdapter listener = new TinkPrimitiveAdapter(3);
            manager.getBillingClient().consumeAsync(params, listener);
         }
      }
   }
   
   /**
    * Ignores the incoming source and forwards the captured payload to the listener held in extra.
    * Kind 13 casts the payload as CameraDeviceWrapper, and every other kind casts it as
    * DataSource.
    */
   @Override
   public void forwardResult(ObservedSource source) {
      switch (this.kind) {
         case 13:
            CameraDeviceWrapper wrapper = (CameraDeviceWrapper)this.payload;
            ((SourceListener)this.extra).forwardResult(wrapper);
            return;
         default:
            DataSource dataSource = (DataSource)this.payload;
            ((SourceListener)this.extra).forwardResult(dataSource);
            return;
      }
   }
   
   /**
    * PrimitiveFactory hook that binds the captured registry and wrapper, so each keyset entry goes
    * through PrimitiveRegistry.a together with them.
    */
   public Object e(KeysetHandleInterface.Entry entry) {
      PrimitiveRegistry registry = (PrimitiveRegistry)this.payload;
      PrimitiveWrapper wrapper = (PrimitiveWrapper)this.extra;
      return PrimitiveRegistry.a(registry, wrapper, entry);
   }
   
   /**
    * Critical-section body run under the synchronization guard. Kind 22 passes extra as an
    * Iterable to Uploader.e, any other kind passes it as a HashMap to Uploader.h, and the result
    * is returned unchanged.
    */
   @Override
   public Object execute() {
      Uploader uploader = (Uploader)this.payload;
      switch (this.kind) {
         case 22:
            return Uploader.e(uploader, (Iterable)this.extra);
         default:
            return Uploader.h(uploader, (HashMap)this.extra);
      }
   }
   
   /**
    * Response code 0 (OK in the billing library) adds every product id of the purchase to the
    * manager's acknowledgedTokens. Any other code is logged and reported to analytics as a
    * RuntimeException, without throwing.
    */
   public void onAcknowledgePurchaseResponse(BillingResult response) {
      InAppBillingManager manager = (InAppBillingManager)this.payload;
      Purchase purchase = (Purchase)this.extra;
      boolean acknowledgementEnabled = InAppBillingManager.ACKNOWLEDGEMENT_ENABLED;
      int responseCode = response.getResponseCode();
      if (responseCode != 0) {
         InAppBillingManager.logMessage("Failed to acknowledge purchase, status code: " + responseCode);
         RuntimeException error = new RuntimeException("Failed to acknowledge purchase");
         AnalyticsEventLogger.instance.logError(error);
      } else {
         manager.acknowledgedTokens.addAll(purchase.getProducts());
      }
   }
   
   /**
    * Initializer for a future completer. Each kind connects the completer to some async work and
    * returns a label string naming the operation.
    */
   @Override
   public Object initialize(FutureCompleter completer) {
      // Used only by the debug-certificate scan in the default branch.
      int certIndex = 0;
      switch (this.kind) {
         case 15:
            CameraHolder holder = (CameraHolder)this.payload;
            CameraSettings settings = (CameraSettings)this.extra;
            // The chain is built and its listener attached while holding the holder's lock, so two
            // initializations on the same holder cannot interleave their setup.
            synchronized (holder.lock) {
               // Starts from an already-completed null future, runs the config step through a
               // CallbackAdapter on the main executor, and attaches a listener that carries the
               // completer and settings.
               ChainedFuture start = ChainedFuture.from(DoneFuture.nullResult);
               ConfigCallback configCallback = new ConfigCallback(settings, 4);
               ChainedFuture chain = FutureUtils.transformAsync(start, new CallbackAdapter(configCallback, 14), MainExecutor.instance());
               CameraDeviceWrapper listener = new CameraDeviceWrapper(17, completer, settings);
               HandlerExecutor executor = MainExecutor.instance();
               chain.addListener(new ListenerRunnable(0, chain, listener), executor);
            }

            return "ProcessCameraProvider-initializeCameraX";
         case 19:
            // Only stores the completer in the shared reference, so whoever holds that reference
            // can complete it later. The label includes the target's hash code to tell requests
            // apart.
            RenderTarget target = (RenderTarget)this.payload;
            AtomicReference reference = (AtomicReference)this.extra;
            Range defaultFrameRate = RenderTarget.defaultFrameRate;
            reference.set(completer);
            return "SurfaceRequest-surface-recreation(" + target.hashCode() + ")";
         case 21:
            // Offers the surface to the preview's pending request on the main executor. The
            // SurfaceResultCallback of kind 2 is given the completer.
            TexturePreview preview = (TexturePreview)this.payload;
            Surface surface = (Surface)this.extra;
            CameraLog.debug("TextureViewImpl", "Surface set on Preview.");
            preview.surfaceRequest.provideSurface(surface, MainExecutor.instance(), new SurfaceResultCallback(completer, 2));
            return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]";
         // Every other kind collects signing certificates for SignatureChecker. The completer is
         // set to an empty string on older platforms and on each of the three caught errors.
         default:
            Context context = (Context)this.payload;
            ads_mobile_sdk.j7 signatures = (ads_mobile_sdk.j7)this.extra;
            // Below API 31 no check runs, and the completer gets an empty string at once.
            if (Build.VERSION.SDK_INT < 31) {
               completer.set("");
            } else {
               try {
                  String packageName = context.getPackageName();
                  CertificateFactory factory = CertificateFactory.getInstance("X.509");
                  // The release candidates, in order, are the value from signatures.K() and then a
                  // hex constant.
                  String[] releaseCerts = new String[]{signatures.K(), "308204433082032ba003020102020900c2e08746644a308d300d06092a864886f70d01010405003074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964301e170d3038303832313233313333345a170d3336303130373233313333345a3074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f696430820120300d06092a864886f70d01010105000382010d00308201080282010100ab562e00d83ba208ae0a966f124e29da11f2ab56d08f58e2cca91303e9b754d372f640a71b1dcb130967624e4656a7776a92193db2e5bfb724a91e77188b0e6a47a43b33d9609b77183145ccdf7b2e586674c9e1565b1f4c6a5955bff251a63dabf9c55c27222252e875e4f8154a645f897168c0b1bfc612eabf785769bb34aa7984dc7e2ea2764cae8307d8c17154d7ee5f64a51a44a602c249054157dc02cd5f5c0e55fbef8519fbe327f0b1511692c5a06f19d18385f5c4dbc2d6b93f68cc2979c70e18ab93866b3bd5db8999552a0e3b4c99df58fb918bedc182ba35e003c1b4b10dd244a8ee24fffd333872ab5221985edab0fc0d0b145b6aa192858e79020103a381d93081d6301d0603551d0e04160414c77d8cc2211756259a7fd382df6be398e4d786a53081a60603551d2304819e30819b8014c77d8cc2211756259a7fd382df6be398e4d786a5a178a4763074310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e205669657731143012060355040a130b476f6f676c6520496e632e3110300e060355040b1307416e64726f69643110300e06035504031307416e64726f6964820900c2e08746644a308d300c0603551d13040530030101ff300d06092a864886f70d010104050003820101006dd252ceef85302c360aaace939bcff2cca904bb5d7a1661f8ae46b2994204d0ff4a68c7ed1a531ec4595a623ce60763b167297a7ae35712c407f208f0cb109429124d7b106219c084ca3eb3f9ad5fb871ef92269a8be28bf16d44c8d9a08e6cb2f005bb3fe2cb96447e868e731076ad45b33f6009ea19c161e62641aa99271dfd5228c5c587875ddb7f452758d661f6cc0cccb7352e424cc4365c523532f7325137593c4ae341f4db41edda0d0b1071a7c440f0fe9ea01cb627ca674369d084bd2fd911ff06cdbf2cfa10dc0f893ae35762919048c7efc64c7144178342f70581c9de573af55b390dd7fdb9418631895d5f759f30112687ff621410c069308a"};
                  int releaseCount = releaseCerts.length;
                  int releaseIndex = 0;

                  String releaseCert;
                  String candidate;
                  // Takes the first entry that TextUtils.isEmpty does not reject, null included,
                  // so the constant is used only when K() gives nothing.
                  while(true) {
                     if (releaseIndex >= releaseCount) {
                        releaseCert = "";
                        break;
                     }

                     candidate = releaseCerts[releaseIndex];
                     if (!TextUtils.isEmpty(candidate)) {
                        releaseCert = candidate;
                        break;
                     }

                     ++releaseIndex;
                  }

                  // Guava's lowercase base16 decoder expects lowercase hex digits in pairs. The
                  // bytes are then parsed as one X.509 certificate.
                  byte[] releaseBytes = BaseEncoding.base16().lowerCase().decode(releaseCert);
                  ArrayList certificates = new ArrayList();
                  certificates.add(factory.generateCertificate(new ByteArrayInputStream(releaseBytes)));
                  // On any build type other than user, a second certificate is added. It comes
                  // from the same first-non-empty scan over signatures.u() and a second constant.
                  if (!Build.TYPE.equals("user")) {
                     String[] debugCerts = new String[]{signatures.u(), "308204a830820390a003020102020900d585b86c7dd34ef5300d06092a864886f70d0101040500308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d301e170d3038303431353233333635365a170d3335303930313233333635365a308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d30820120300d06092a864886f70d01010105000382010d00308201080282010100d6ce2e080abfe2314dd18db3cfd3185cb43d33fa0c74e1bdb6d1db8913f62c5c39df56f846813d65bec0f3ca426b07c5a8ed5a3990c167e76bc999b927894b8f0b22001994a92915e572c56d2a301ba36fc5fc113ad6cb9e7435a16d23ab7dfaeee165e4df1f0a8dbda70a869d516c4e9d051196ca7c0c557f175bc375f948c56aae86089ba44f8aa6a4dd9a7dbf2c0a352282ad06b8cc185eb15579eef86d080b1d6189c0f9af98b1c2ebd107ea45abdb68a3c7838a5e5488c76c53d40b121de7bbd30e620c188ae1aa61dbbc87dd3c645f2f55f3d4c375ec4070a93f7151d83670c16a971abe5ef2d11890e1b8aef3298cf066bf9e6ce144ac9ae86d1c1b0f020103a381fc3081f9301d0603551d0e041604148d1cc5be954c433c61863a15b04cbc03f24fe0b23081c90603551d230481c13081be80148d1cc5be954c433c61863a15b04cbc03f24fe0b2a1819aa48197308194310b3009060355040613025553311330110603550408130a43616c69666f726e6961311630140603550407130d4d6f756e7461696e20566965773110300e060355040a1307416e64726f69643110300e060355040b1307416e64726f69643110300e06035504031307416e64726f69643122302006092a864886f70d0109011613616e64726f696440616e64726f69642e636f6d820900d585b86c7dd34ef5300c0603551d13040530030101ff300d06092a864886f70d0101040500038201010019d30cf105fb78923f4c0d7dd223233d40967acfce00081d5bd7c6e9d6ed206b0e11209506416ca244939913d26b4aa0e0f524cad2bb5c6e4ca1016a15916ea1ec5dc95a5e3a010036f49248d5109bbf2e1e618186673a3be56daf0b77b1c229e3c255e3e84c905d2387efba09cbf13b202b4e5a22c93263484a23d2fc29fa9f1939759733afd8aa160f4296c2d0163e8182859c6643e9c1962fa0c18333335bc090ff9a6b22ded1ad444229a539a94eefadabd065ced24b3e51e5dd7b66787bef12fe97fba484c423fb4ff8cc494c02f0f5051612ff6529393e8e46eac5bb21f277c151aa5f2aa627d1e89da70ab6033569de3b9897bfff7ca9da3e1243f60b"};
                     int debugCount = debugCerts.length;

                     while(true) {
                        if (certIndex >= debugCount) {
                           candidate = "";
                           break;
                        }

                        String debugCandidate = debugCerts[certIndex];
                        if (!TextUtils.isEmpty(debugCandidate)) {
                           candidate = debugCandidate;
                           break;
                        }

                        ++certIndex;
                     }

                     byte[] debugBytes = BaseEncoding.base16().lowerCase().decode(candidate);
                     certificates.add(factory.generateCertificate(new ByteArrayInputStream(debugBytes)));
                  }

                  // The verification result is delivered through VerifyCallback, which holds the
                  // completer. This branch therefore returns before the completer is set.
                  SignatureChecker.verify(context.getPackageManager(), packageName, certificates, new VerifyCallback(completer));
               } catch (PackageManager.NameNotFoundException notFound) {
                  completer.set("");
               } catch (CertificateException badCertificate) {
                  completer.set("");
               } catch (NoClassDefFoundError missingClass) {
                  completer.set("");
               }
            }

            return "";
      }
   }
   
   /**
    * Passing null to removeCallbacksAndMessages drops every pending callback and message on the
    * task's handler. Only after that is a SimpleTask of kind 5 queued on the executor.
    */
   public void clearHandlerCallbacks() {
      DelayedTask task = (DelayedTask)this.payload;
      Executor executor = (Executor)this.extra;
      task.handler.removeCallbacksAndMessages((Object)null);
      executor.execute(new SimpleTask(5));
   }
   
   /**
    * Runs when the task finishes, whether it succeeded or failed. The removal of source happens
    * inside a block synchronized on tracker.f.
    */
   @Override
   public void onComplete(Task task) {
      ads_mobile_sdk.k33 tracker = (ads_mobile_sdk.k33)this.payload;
      TaskCompletionSource source = (TaskCompletionSource)this.extra;
      synchronized(tracker.f) {
         tracker.e.remove(source);
      }
   }
   
   /**
    * Handles a failed dynamic-feature install. It logs the error code, detaches the listener and
    * resets the installer, then either loads the module or schedules a retry.
    */
   @Override
   public void onFailure(Exception exception) {
      DynamicFeatureInstaller installer = (DynamicFeatureInstaller)this.payload;
      ModuleInstallListener listener = (ModuleInstallListener)this.extra;
      DynamicFeatureInstaller.Companion companion = DynamicFeatureInstaller.companion;
      // Exceptions that are not SplitInstallException carry no error code, so they are logged with
      // status -999. For example, a SplitInstallException with code -6 logs -6.
      SplitInstallException installException = exception instanceof SplitInstallException ? (SplitInstallException)exception : null;
      int status = installException != null ? installException.getErrorCode() : -999;
      AnalyticsEventLogger logger = AnalyticsEventLogger.instance;
      AnalyticsParam[] params = new AnalyticsParam[1];
      params[0] = new AnalyticsParam("status", status, null);
      logger.logEvent(new AnalyticsEvent("DFFailedToInstall", params));
      // Unregistering before clearing pendingSession stops the listener from receiving updates
      // about the abandoned session.
      installer.splitInstallManager.unregisterListener(listener);
      installer.pendingSession = null;
      installer.state = InstallState.PENDING;
      // The module may be installed despite the failure. If so, it is loaded and the state moves
      // from PENDING to IDLE. Otherwise the state stays PENDING while the retry is scheduled.
      if (installer.splitInstallManager.getInstalledModules().contains(installer.moduleName)) {
         installer.loadModule();
         installer.state = InstallState.IDLE;
         installer.notifyStateChanged();
      } else {
         installer.scheduleRetry();
      }

   }

   /**
    * Reads one chunk from the response channel into the captured buffer. It then posts
    * onReadCompleted or, at end of stream, the disconnect and success steps.
    */
   @Override
   public void runChecked() throws IOException {
      StreamUrlRequest request = (StreamUrlRequest)this.payload;
      ByteBuffer buffer = (ByteBuffer)this.extra;
      ReadableByteChannel channel = request.responseChannel;
      int read;
      // A missing channel is treated as end of stream (read is -1) and does not increase
      // readCount.
      if (channel != null) {
         ++request.readCount;
         read = channel.read(buffer);
      } else {
         read = -1;
      }

      RequestCallbacks callbacks = request.callbacks;
      // Any count other than -1, 0 included, is reported as a completed read with the same buffer.
      if (read != -1) {
         ResponseDetails info = request.responseInfo;
         callbacks.post(new CallbackDispatcher(callbacks, info, buffer, 10), "onReadCompleted");
      } else {
         Channel openChannel = request.responseChannel;
         if (openChannel != null) {
            openChannel.close();
         }

         // compareAndSet(5, 7) lets only one caller, and only from state 5, fire the disconnect
         // and onSucceeded. Any other current state skips both steps.
         if (request.state.compareAndSet(5, 7)) {
            request.runStep("fireDisconnect", new DisconnectTask(request, 2));
            ResponseDetails finalInfo = request.responseInfo;
            callbacks.postFinal("onSucceeded", new SucceededTask(callbacks, finalInfo, 1));
         }
      }
   }
   
   /**
    * Task continuation. Kind 6 passes the fetch handler, the captured map and the finished task to
    * ConfigFetchHandler.d. Any other kind passes the client, the captured pending task and the
    * finished task to ConfigRealtimeHttpClient.a.
    */
   @Override
   public Object then(Task task) {
      switch (this.kind) {
         case 6:
            ConfigFetchHandler fetchHandler = (ConfigFetchHandler)this.payload;
            HashMap values = (HashMap)this.extra;
            return ConfigFetchHandler.d(fetchHandler, values, task);
         default:
            ConfigRealtimeHttpClient client = (ConfigRealtimeHttpClient)this.payload;
            Task pending = (Task)this.extra;
            return ConfigRealtimeHttpClient.a(client, pending, task);
      }
   }
   
   /**
    * Kind 1 opens a connection for the captured URL through the holder's engine. Any other kind
    * wraps the captured response info, reports onResponseStarted to the bridge's callback and
    * returns null.
    */
   @Override
   public Object run() throws IOException {
      try {
         switch (this.kind) {
            case 1:
               HttpEngineHolder holder = (HttpEngineHolder)this.payload;
               URL url = (URL)this.extra;
               return holder.engine.openConnection(url);
            default:
               UrlCallbackBridge bridge = (UrlCallbackBridge)this.payload;
               ResponseInfoAdapter info = ResponseInfoAdapter.wrap((UrlResponseInfo)this.extra);
               bridge.callback.onResponseStarted(bridge.request, info);
               return null;
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   // Rethrows any throwable, checked ones included, without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is unchecked and erased, so no cast failure occurs and the original object
      // is thrown. The RuntimeException return type only lets callers write throw at the call
      // site.
      throw (T) thrown;
   }
}
