/*
 * Collects static helpers used across the app: the parent activity lookup from the manifest,
 * coroutine resume and cancellation plumbing, duration arithmetic, a service start with a
 * foreground fallback, JSON parsing of ad sizes and ad responses, sorted-array search,
 * precondition checks and a battery snapshot. Most helpers stand alone, and the links between them
 * are direct calls. getParentActivityIntent and getParentActivityIntentForComponent both resolve
 * names through getParentActivityName. runOnMainThread and checkMainThread rely on isMainThread
 * and checkCondition, and applyWeightTypeface validates through rangeCheck. The only shared
 * mutable state is batteryLevel, which getBatteryStatus reads and writes.
 */
package unnamed

import ads_mobile_sdk.d61
import ads_mobile_sdk.d9
import ads_mobile_sdk.dl1
import ads_mobile_sdk.g2
import ads_mobile_sdk.hv
import ads_mobile_sdk.mp
import ads_mobile_sdk.nl0
import ads_mobile_sdk.qi
import ads_mobile_sdk.yu
import ads_mobile_sdk.z8
import android.app.ForegroundServiceStartNotAllowedException
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputFilter
import android.text.method.TransformationMethod
import android.util.Log
import android.view.View
import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.Closeable
import java.io.File
import java.lang.reflect.InvocationTargetException
import java.util.Locale
import java.util.Objects
import java.util.ServiceConfigurationError
import java.util.concurrent.CancellationException
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Subclasses supply the text-field hooks and a byte-range parse/write pair, while the companion
 * object holds static helpers that need no instance.
 */
abstract class RuntimeUtils {

    /**
     * Has an empty default body, so subclasses override it only when they act on the flag.
     */
    open fun setAutoLinkEnabled(intentStripping: Boolean) {
    }

    abstract fun applyInputFilters(filters: Array<InputFilter?>): Array<InputFilter?>

    abstract fun setLines(arrayOfNulls: Int): Unit

    abstract fun isEnabledState(): Boolean

    abstract fun setFilterEnabled(enabled: Boolean): Unit

    abstract fun setSelectAllOnFocus(enabled: Boolean): Unit

    abstract fun setEllipsizeEnabled(enabled: Boolean): Unit

    abstract fun clearFocusState(): Unit

    abstract fun setImeOptions(options: Int): Unit

    abstract fun applyTransformation(method: TransformationMethod?): TransformationMethod?

    @Throws(InvalidProtocolBufferException::class)
    abstract fun parseMessage(bytes: ByteArray, index: Int, limit: Int): String

    /**
     * Takes the same bytes/index/limit range shape as parseMessage and returns an Int, leaving its
     * meaning to the implementation.
     */
    abstract fun writeToBuffer(point: String, bytes: ByteArray, index: Int, limit: Int): Int

    companion object {
        // Last known battery fraction, reused when the battery intent lacks level or scale.
        @JvmField
        var batteryLevel = 1.0f

        /**
         * Zero-length, so callers can share one instance instead of allocating a new empty array
         * each time.
         */
        @JvmField
        val EMPTY_INTS: IntArray = IntArray(0)

        @JvmField
        val EMPTY_LONGS: LongArray = LongArray(0)

        @JvmField
        val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls(0)

        @JvmStatic
        fun getParentActivityIntent(view: ActivityContext): Intent? {
            // The activity's own answer wins, and the manifest is consulted only when it returns
            // null.
            val parentActivityIntent = view.getParentActivityIntent()
            if (parentActivityIntent != null) return parentActivityIntent
            try {
                // A NameNotFoundException for the calling activity's own component is wrapped in
                // IllegalArgumentException at the outer catch, because that component must exist.
                val parentActivityName = getParentActivityName(
                    view,
                    view.componentName
                )

                if (parentActivityName == null) return null

                // The parent is built in the calling activity's package, since
                // ComponentName(Context, String) takes the package from the context.
                val intent = ComponentName(view, parentActivityName)
                try {
                    // If the parent declares no parent of its own, it is treated as a root and
                    // given a main-launcher intent; otherwise a plain intent naming the component
                    // is used.
                    return if (getParentActivityName(
                            view,
                            intent
                        ) == null
                    ) Intent.makeMainActivity(intent) else Intent()
                        .setComponent(intent)
                } catch (e: PackageManager.NameNotFoundException) {
                    // A missing parent class means the manifest entry is bad, so this is logged
                    // and navigation falls back to null instead of crashing.
                    Log.e(
                        "NavUtils",
                        "getParentActivityIntent: bad parentActivityName '$parentActivityName' in manifest"
                    )
                    return null
                }
            } catch (e2: PackageManager.NameNotFoundException) {
                throw IllegalArgumentException(e2)
            }
        }

        @Throws(PackageManager.NameNotFoundException::class)
        @JvmStatic
        fun getParentActivityIntentForComponent(context: ActivityContext, component: ComponentName): Intent? {
            // Same resolution as getParentActivityIntent, except that NameNotFoundException is
            // thrown to the caller here and the parent is placed in the package of the given
            // component.
            val parentActivityName = getParentActivityName(context, component)
            if (parentActivityName == null) return null
            val intent = ComponentName(
                component.packageName,
                parentActivityName
            )
            return if (getParentActivityName(
                    context,
                    intent
                ) == null
            ) Intent.makeMainActivity(intent) else Intent()
                .setComponent(intent)
        }

        @Throws(PackageManager.NameNotFoundException::class)
        @JvmStatic
        fun getParentActivityName(context: Context, component: ComponentName): String? {
            // The flag value handed to getActivityInfo depends on the SDK level, with one value
            // from API 29 onward and another below it.
            val activityInfo = context.getPackageManager()
                .getActivityInfo(
                    component, if (Build.VERSION.SDK_INT >= 29) 269222528 else 787072
                )
            val parentActivityName = activityInfo.parentActivityName
            // The platform parentActivityName attribute is preferred, and the support-library
            // meta-data entry is only a fallback.
            if (parentActivityName != null) return parentActivityName
            val bundle = activityInfo.metaData
            if (bundle == null) return null
            val string = bundle.getString("android.support.PARENT_ACTIVITY")
            if (string == null) return null
            // A leading dot marks a name relative to the package; for example ".Main" in package
            // com.example.app resolves to "com.example.app.Main".
            return if (string[0] == '.') {
                context.packageName + string
            } else string
        }

        @JvmStatic
        fun asSegment(any: Any?): ReferenceCountedNode? {
            // Any value other than the NONE sentinel is cast to ReferenceCountedNode, and a
            // non-node value fails that cast with ClassCastException.
            if (any !== SegmentSymbols.NONE) return any as ReferenceCountedNode
            // The sentinel means no segment is held, so the failure is reported through
            // ThrowHelper; the null return after it only matters if that helper returns normally.
            ThrowHelper.throwIllegalStateWithText("Does not contain segment")
            return null
        }

        @JvmStatic
        fun saturatedDuration(value: Long): Long {
            // Maps a negative value to TimeSpans.infinite and anything else, zero included, to
            // TimeSpans.zero.
            if (value < 0) return TimeSpans.infinite
            return TimeSpans.zero
        }

        @JvmStatic
        fun attachCompletionHandler(job: JobLike, wrapper: CompletionListener): Cancelable {
            // JobBase takes its own attachHandler path, and any other JobLike goes through the
            // generic invokeOnCompletion with the listener wrapped in ErrorHandlerReference.
            if (job is JobBase) return job.attachHandler(true, wrapper)
            return job.invokeOnCompletion(wrapper.handler(), true, ErrorHandlerReference(wrapper))
        }

        @JvmStatic
        fun isSentinel(any: Any?): Boolean {
            return any === SegmentSymbols.NONE
        }

        @JvmStatic
        fun isMainThread(): Boolean {
            // Compares threads by identity with the main looper's thread, so it works without a
            // Handler.
            return Looper.getMainLooper().thread === Thread.currentThread()
        }

        @JvmStatic
        fun registerActivityResult(
            resultCaller: ActivityResultOwner,
            callback: ResultHandler
        ): ResultLauncher {
            return resultCaller.registerForActivityResult(
                ResultContractWrapper(VoidInputContract()),
                ResultCallback(callback)
            )
        }

        @JvmStatic
        fun resumeWithResult(task: DispatchedWork, continuation: Continuation4, undispatched: Boolean) {
            // The task's state is read once, and both the exception check and the value extraction
            // use that same snapshot.
            val state = task.state()
            val exception = task.exceptionOf(state)
            val result: Any?
            if (exception != null) result = Failure(exception)
            else result = task.resultOf(state)
            // In the dispatched case the result is handed straight to the continuation, with no
            // thread-context handling.
            if (!undispatched) {
                continuation.resumeWith(result)
                return
            }
            // In the undispatched case the continuation must be a QueuedContinuation, or this cast
            // throws ClassCastException.
            val dispatched = continuation as QueuedContinuation
            val inner = dispatched.continuation
            val countOrElement = dispatched.state
            val context = inner.context
            // Installs the inner continuation's thread-context elements on the current thread, and
            // the value returned here is what restoreThreadContext later needs.
            val updateThreadContext: Any? =
                ThreadState.updateThreadContext(context, countOrElement)
            // An UndispatchedJob is created only when context elements were actually installed, so
            // the finally block can ask it whether restoring is still its job.
            val undispatchedJob: UndispatchedJob? =
                if (updateThreadContext !== ThreadState.NO_THREAD_ELEMENTS) CoroutineHelpers.createUndispatched(
                    inner,
                    context,
                    updateThreadContext
                ) else null
            try {
                inner.resumeWith(result)
            } finally {
                // Restores the thread context even when resumeWith throws, unless an
                // UndispatchedJob reports that it cannot restore yet.
                if (undispatchedJob == null || undispatchedJob.canRestore()) {
                    ThreadState.restoreThreadContext(context, updateThreadContext)
                }
            }
        }

        @JvmStatic
        fun resumeIfActive(continuation: ResumableContinuation, any: Any?) {
            // Returns early when the continuation has already completed, and any exception from
            // resumeWith is swallowed so a late resume cannot fail the caller.
            if (continuation.isCompleted) return
            try {
                continuation.resumeWith(any)
            } catch (ignored: Exception) {
            }
        }

        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            // On the main thread the runnable runs at once and in-line, so the caller sees its
            // effects before this returns.
            if (isMainThread()) {
                runnable.run()
                return
            }
            // Handler.post returns false when the main looper cannot accept the message, and
            // checkCondition turns that into an illegal-state failure.
            checkCondition(
                Handler(Looper.getMainLooper()).post(
                    runnable
                ), "Unable to post to main thread"
            )
        }

        /** Difference of two nanosecond readings, split into millis and nanos when it overflows. */
        @JvmStatic
        fun diffDuration(value: Long, other: Long): Long {
            val nanos = TimeUnit2.NANOSECONDS
            // The subtraction may wrap around, so the next line tests for signed overflow before
            // trusting diff.
            val diff = value - other
            // Overflow happened exactly when value and other have different signs and diff's sign
            // differs from value's. For example, value = Long.MAX_VALUE and other = -1 give diff =
            // Long.MIN_VALUE, and the test is negative.
            if (((diff xor value) and (diff xor other).inv()) < 0L) {
                val millis = TimeUnit2.MILLISECONDS
                if (nanos.compareTo(millis) < 0) {
                    // Splitting both readings into whole milliseconds and leftover nanoseconds
                    // keeps each part in range. In the example above this gives millisDiff =
                    // 9223372036854 and nanosDiff = 775807 - (-1) = 775808, which are summed as
                    // durations.
                    val millisDiff = value / 1000000L - other / 1000000L
                    val nanosDiff = value % 1000000L - other % 1000000L
                    return TimeSpans.plusDurations(
                        ConfigReader.longToDuration(millisDiff, millis),
                        ConfigReader.longToDuration(nanosDiff, nanos)
                    )
                }
                return TimeSpans.negate(saturatedDuration(diff))
            }
            // Without overflow the raw nanosecond difference converts directly to a duration.
            return ConfigReader.longToDuration(
                diff,
                nanos
            )
        }

        @JvmStatic
        fun startServiceSafely(
            context: Context,
            intent: Intent
        ) {
            try {
                // Only IllegalStateException triggers the fallback, and any other exception from
                // startService propagates to the caller.
                context.startService(intent)
            } catch (e: IllegalStateException) {
                // The foreground attempt is captured as either a unit value or a Failure, so its
                // error can be inspected without rethrowing.
                val result: Any = try {
                    ContextHelper.startForegroundService(
                        context,
                        intent
                    )
                    UnitHolder.INSTANCE
                } catch (e1: Throwable) {
                    Failure(e1)
                }
                val exceptionOrNull: Throwable? = ResultBox.exceptionOrNull(result)
                if (exceptionOrNull != null) {
                    // On API 31+ a ForegroundServiceStartNotAllowedException is dropped without
                    // logging, while every other failure, and any failure below API 31, is logged
                    // through AnalyticsEventLogger.
                    if (Build.VERSION.SDK_INT < 31 || !(exceptionOrNull is ForegroundServiceStartNotAllowedException)) {
                        AnalyticsEventLogger.instance.logError("FP-497", exceptionOrNull)
                    }
                }
            }
        }

        @JvmStatic
        fun createEmptyState(): StateHolder {
            // Returns a fresh holder each call, starting with a null value.
            return StateHolder(null)
        }

        @JvmStatic
        fun createTargeting(
            taskClient: TargetingSource,
            serviceClient: TargetingSource,
            serviceClient2: Boolean
        ): d61 {
            // The d61 is built from serviceClient and the serviceClient2 flag, and taskClient does
            // not enter the result.
            return d61(serviceClient, serviceClient2)
        }

        @JvmStatic
        fun parseAdSize(jsonObject: JsonObject): g2? {
            try {
                // Width and height are required: a missing key yields null from get, and the
                // resulting exception lands in the catch below.
                val width = jsonObject.get("width").getAsInt()
                val height = jsonObject.get("height").getAsInt()
                val jsonElement = jsonObject.get("is_fluid_height")
                // is_fluid_height is optional and counts as false when absent.
                val asBoolean =
                    jsonElement?.getAsBoolean() ?: false
                return g2(width, height, asBoolean)
            } catch (e: Exception) {
                // The failure's message, or its class name when the message is null, is recorded
                // with ErrorCollector, and the caller receives null instead of an exception.
                val messages = ErrorCollector.forError(e, e).messages
                val message = e.message
                messages.add(message ?: e.javaClass.name)
                return null
            }
        }

        @JvmStatic
        fun parseAdResponse(jsonObject: JsonObject?): hv {
            val noFillUrls = ArrayList<Uri>()
            // Defaults that hold when the key is absent: refresh load delay of one second, empty
            // JSON objects for the three holder fields, one parallel renderer, zero refresh
            // interval and latency, and empty strings for the text fields.
            var refreshLoadDelay: Long = TimeSpans.addDuration(
                0L,
                ConfigReader.intToDuration(1, TimeUnit2.SECONDS)
            )
            val biddingData = MutableHolder()
            biddingData.value = JsonObject()
            var responseInfoExtras = JsonObject()
            val inspectorExtras = MutableHolder()
            inspectorExtras.value = JsonObject()
            val responseHeaders = MutableHolder()
            responseHeaders.value = JsonObject()
            var gwsQueryId = ""
            var refreshInterval: Long = 0
            var publicError: mp? = null
            var throttleConfiguration: JsonObject? = null
            var latency: Long = 0
            var replacementKey = ""
            var idless = false
            var crossProcessAdEnabled = false
            var requestUrl = ""
            var responseBody = ""
            var maxParallelRenderers = 1
            var analyticsEventId = ""
            var requestPostBody = ""
            var responseCode = 0
            var persistentAdEnabled = false
            // A null object yields an hv made entirely of these defaults.
            if (jsonObject != null) {
                // Keys are handled in entry order, and unknown keys are ignored. A scalar field
                // whose JSON value has the wrong shape throws out of this method, because those
                // getAs calls are not guarded.
                for (entry in jsonObject.entrySet()) {
                    val key = entry.key
                    val value = entry.value
                    if (key != null) {
                        when (key) {
                            "is_persistent_ad_enabled" -> persistentAdEnabled = value.getAsBoolean()

                            "adRequestUrl" -> requestUrl = value.getAsString()

                            "inspector_ad_transaction_extras" -> {
                                // When dl1.a gives null for the value, the value is treated as a
                                // string holding JSON text and parsed with Gson.
                                var parsed: JsonObject? = dl1.a(value)
                                if (parsed == null) {
                                    parsed = try {
                                        Gson().fromJson(
                                            value.getAsString(),
                                            JsonObject::class.java
                                        )
                                    } catch (e: Exception) {
                                        val messages = ErrorCollector.forError(e, e).messages
                                        messages.add(e.message ?: e.javaClass.name)
                                        null
                                    }
                                    // If neither form parses, the previous holder value is kept,
                                    // which is the empty default unless the key appeared earlier.
                                    if (parsed == null) {
                                        parsed = inspectorExtras.value as JsonObject
                                    }
                                }
                                inspectorExtras.value = parsed
                            }

                            "nofill_urls" -> {
                                // Each array element is read as a string and parsed as a Uri, and
                                // only non-null results are kept.
                                for (element in value.asJsonArray) {
                                    val uri = Uri.parse(element.getAsString())
                                    if (uri != null) {
                                        noFillUrls.add(uri)
                                    }
                                }
                            }

                            "adapter_response_replacement_key" -> replacementKey = value.getAsString()

                            "adResponseHeaders" -> {
                                // Same object-or-JSON-string handling as the inspector extras,
                                // with the previous headers kept when both forms fail.
                                var parsed: JsonObject? = dl1.a(value)
                                if (parsed == null) {
                                    parsed = try {
                                        Gson().fromJson(
                                            value.getAsString(),
                                            JsonObject::class.java
                                        )
                                    } catch (e: Exception) {
                                        val messages = ErrorCollector.forError(e, e).messages
                                        messages.add(e.message ?: e.javaClass.name)
                                        null
                                    }
                                    if (parsed == null) {
                                        parsed = responseHeaders.value as JsonObject
                                    }
                                }
                                responseHeaders.value = parsed
                            }

                            "gws_query_id" -> gwsQueryId = value.getAsString()

                            "is_idless" -> idless = value.getAsBoolean()

                            "max_parallel_renderers" -> maxParallelRenderers = value.getAsInt()

                            "throttle_configuration" -> throttleConfiguration = dl1.a(value)

                            "latency" -> latency = value.getAsLong()

                            "adResponseBody" -> responseBody = value.getAsString()

                            "public_error" -> {
                                // Reset first, so an explicit JSON null or an unparseable error
                                // object leaves publicError null even if an earlier entry had set
                                // it.
                                publicError = null
                                if (!value.isJsonNull) {
                                    try {
                                        // Both code and description must be present; a missing one
                                        // throws, and the catch records it and leaves publicError
                                        // null.
                                        val code = value.getAsJsonObject().get("code").getAsInt()
                                        val description = value.getAsJsonObject().get("description").getAsString()
                                        publicError = mp(Objects.requireNonNull(description), code)
                                    } catch (e: Exception) {
                                        val messages = ErrorCollector.forError(e, e).messages
                                        messages.add(e.message ?: e.javaClass.name)
                                    }
                                }
                            }

                            "response_info_extras" -> responseInfoExtras = value.getAsJsonObject()

                            "adRequestPostBody" -> requestPostBody = value.getAsString()

                            "analytics_query_ad_event_id" -> analyticsEventId = value.getAsString()

                            "refresh_load_delay_time_interval" -> refreshLoadDelay = ConfigReader.intToDuration(
                                value.getAsInt(),
                                TimeUnit2.SECONDS
                            )

                            "is_cross_process_ad_enabled" -> crossProcessAdEnabled = value.getAsBoolean()

                            "response_code" -> responseCode = value.getAsInt()

                            "bidding_data" -> {
                                // Same object-or-JSON-string handling as the two blocks above,
                                // with the previous bidding data kept when both forms fail.
                                var parsed: JsonObject? = dl1.a(value)
                                if (parsed == null) {
                                    parsed = try {
                                        Gson().fromJson(
                                            value.getAsString(),
                                            JsonObject::class.java
                                        )
                                    } catch (e: Exception) {
                                        val messages = ErrorCollector.forError(e, e).messages
                                        messages.add(e.message ?: e.javaClass.name)
                                        null
                                    }
                                    if (parsed == null) {
                                        parsed = biddingData.value as JsonObject
                                    }
                                }
                                biddingData.value = parsed
                            }

                            "refresh_interval" -> refreshInterval = ConfigReader.intToDuration(
                                value.getAsInt(),
                                TimeUnit2.SECONDS
                            )

                            else -> {}
                        }
                    }
                }
            }
            // The holders were all initialised with JsonObject instances and only ever given
            // non-null objects, so these casts hold.
            return hv(
                replacementKey,
                requestPostBody,
                requestUrl,
                responseBody,
                responseHeaders.value as JsonObject,
                biddingData.value as JsonObject,
                publicError,
                gwsQueryId,
                inspectorExtras.value as JsonObject,
                idless,
                latency,
                maxParallelRenderers,
                noFillUrls,
                refreshInterval,
                refreshLoadDelay,
                responseCode,
                responseInfoExtras,
                analyticsEventId,
                persistentAdEnabled,
                throttleConfiguration,
                crossProcessAdEnabled
            )
        }

        @JvmStatic
        fun loadService(): nl0? {
            // The class loader of RuntimeUtils is used to look up the named registry loader class.
            val loader: ClassLoader? = RuntimeUtils::class.java.classLoader
            if (nl0::class.java == nl0::class.java) {
                val loaderClass: Class<*>? = try {
                    Class.forName(
                        "com.google.protobuf.BlazeGeneratedExtensionRegistryLiteLoader",
                        true,
                        loader
                    )
                } catch (e: ClassNotFoundException) {
                    null
                }
                if (loaderClass != null) {
                    try {
                        if (loaderClass.getConstructor().newInstance() != null) {
                            throw ClassCastException()
                        }
                    } catch (e2: ReflectiveOperationException) {
                        throw IllegalStateException(e2)
                    }
                    throw NullPointerException()
                }
            }
            // Falls back to the ServiceProviders iterator, and a provider whose loading raises
            // ServiceConfigurationError is logged at SEVERE and skipped.
            val providers: Iterator<*> = ServiceProviders.providers()
            val arrayList = ArrayList<nl0>()
            while (providers.hasNext()) {
                try {
                    if (providers.next() != null) {
                        throw ClassCastException()
                    }
                } catch (e: ServiceConfigurationError) {
                    Logger.getLogger(yu::class.java.name)
                        .log(Level.SEVERE, "Unable to load nl0", e)
                    continue
                }
                throw NullPointerException()
            }
            // The number of collected entries decides the result: one is returned as is, none
            // gives null, and more are merged through a static combine(Collection) found by
            // reflection.
            if (arrayList.size == 1) {
                return arrayList[0]
            }
            if (arrayList.size == 0) {
                return null
            }
            try {
                return nl0::class.java.getMethod("combine", Collection::class.java)
                    .invoke(null, arrayList) as nl0?
            } catch (e: ReflectiveOperationException) {
                // A reflective failure from combine is rethrown through FailureHelper, and the
                // null return is reached only if that helper returns.
                FailureHelper.rethrowUnchecked(e)
                return null
            }
        }

        @JvmStatic
        fun findHeaderValue(
            implicitProvider: qi?,
            defaultValue: String?,
            selectedOption: String?
        ): String? {
            // Both implicitProvider and selectedOption must be non-null, or the !! operators
            // throw; the lookup key is selectedOption lowercased with Locale.ROOT.
            val map = implicitProvider!!.r()
            val entry = map[
                selectedOption!!.lowercase(Locale.ROOT)
            ] as d9?
            if (entry != null) {
                // Headers are tried in iteration order, and the first one whose name matches and
                // no exclusion matches decides the answer.
                headers@ for (header in entry.o() as Iterable<z8>) {
                    val names = header.`q$1`()
                    // A header with an empty name collection can never match, so it is skipped
                    // without looking at its exclusions.
                    if (names is Collection<*> && names.isEmpty()) {
                        continue
                    }
                    for (name in names as Iterable<String>) {
                        val matcher = PatternMatcher(name)
                        // defaultValue must be non-null once any name is tested, and it is
                        // lowercased with Locale.ROOT before matching.
                        if (matcher.matches(defaultValue!!.lowercase(Locale.ROOT))) {
                            val exclusions = header.`p$1`()
                            if (exclusions !is Collection<*> || !exclusions.isEmpty()) {
                                for (exclusion in exclusions as Iterable<String>) {
                                    val exclusionMatcher = PatternMatcher(exclusion)
                                    if (exclusionMatcher.matches(defaultValue.lowercase(Locale.ROOT))) {
                                        // Any matching exclusion rejects the whole header, and the
                                        // search continues with the next header, not the next
                                        // name.
                                        continue@headers
                                    }
                                }
                            }
                            // Returns the matched header's own value lowercased with Locale.ROOT.
                            return header.o().lowercase(Locale.ROOT)
                        }
                    }
                }
            }
            // Falls through to an empty string when the key is absent or no header matches.
            return ""
        }

        @JvmStatic
        fun binarySearchInts(
            size: Int,
            value: Int,
            iArr: IntArray
        ): Int {
            // Only the first size entries are searched, and they must be sorted ascending.
            var high = size - 1
            var low = 0
            while (low <= high) {
                // The unsigned shift halves the sum without the overflow that (low + high) / 2
                // could hit for large indexes.
                val mid = (low + high) ushr 1
                val midValue = iArr[mid]
                if (midValue < value) {
                    low = mid + 1
                    continue
                }
                if (midValue <= value) {
                    return mid
                }
                high = mid - 1
            }
            // A miss returns the bitwise inverse of the insertion point. For example, searching
            // [1, 3, 5] for 4 ends with low = 2 and returns -3.
            return low.inv()
        }

        @JvmStatic
        fun binarySearchLongs(
            jArr: LongArray,
            size: Int,
            value: Long
        ): Int {
            // Same algorithm as binarySearchInts on a LongArray: only the first size entries,
            // sorted ascending, are searched, and a miss returns the inverted insertion point.
            var high = size - 1
            var low = 0
            while (low <= high) {
                val mid = (low + high) ushr 1
                val midValue = jArr[mid]
                if (midValue < value) {
                    low = mid + 1
                    continue
                }
                if (midValue <= value) {
                    return mid
                }
                high = mid - 1
            }
            return low.inv()
        }

        @JvmStatic
        fun ensureTrue(condition: Boolean) {
            if (condition) return
            FailureHelper.throwEnsureFailed()
        }

        @JvmStatic
        fun checkArgument(condition: Boolean, message: String) {
            if (condition) return
            ThrowHelper.throwIllegalArgumentMessage(message)
        }

        @JvmStatic
        fun rangeCheck(objectToCheck: String, value: Int, min: Int, max: Int) {
            // Both bounds are inclusive, and the message says whether the value was too low or too
            // high.
            if (value < min) {
                throw IllegalArgumentException(objectToCheck + " is out of range of [" + min + ", " + max + "] (too low)")
            } else if (value > max) {
                throw IllegalArgumentException(objectToCheck + " is out of range of [" + min + ", " + max + "] (too high)")
            }
        }

        @JvmStatic
        fun checkMainThread() {
            checkCondition(isMainThread(), "Not in application's main thread")
        }

        @JvmStatic
        fun checkNotNull(any: Any?, message: String) {
            if (any != null) return
            FailureHelper.throwNullWithMessage(message)
        }

        @JvmStatic
        fun checkParallelism(i: Int) {
            // Zero and negative levels are rejected, so the smallest accepted parallelism is 1.
            val checkParallelism = i >= 1
            if (checkParallelism) return
            ThrowHelper.throwIllegalArgumentValue(StringConcat.withValue(i, "Expected positive parallelism level, but got "))
        }

        @JvmStatic
        fun checkCondition(condition: Boolean, message: String) {
            if (condition) return
            ThrowHelper.throwIllegalStateWithText(message)
        }

        @JvmStatic
        fun closeFinally(closeable: Closeable?, cause: Throwable?) {
            if (closeable != null) {
                // Without a pending cause, an exception from close propagates as the primary
                // failure.
                if (cause == null) {
                    closeable.close()
                    return
                }
                try {
                    // With a pending cause, a close failure is attached to it as suppressed, so
                    // the original exception stays the one the caller sees.
                    closeable.close()
                } catch (closeException: Throwable) {
                    ThrowableUtils.addSuppressed(cause, closeException)
                }
            }
        }

        /**
         * Creates an asynchronous [Handler] for the given looper.
         */
        @JvmStatic
        fun createHandlerCompat(looper: Looper): Handler? {
            // From API 28 the platform offers asynchronous handlers directly, and the reflection
            // below applies only to older releases.
            if (Build.VERSION.SDK_INT >= 28) return HandlerFactory.create(looper)
            try {
                // Reaches the Handler(Looper, Callback, boolean) constructor by reflection, with
                // true requesting asynchronous messages.
                return Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(
                    looper, null, true
                )
            } catch (e: IllegalAccessException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e
                )
                // When reflection cannot reach the constructor, a normal synchronous Handler is
                // returned, so the caller still gets a working handler.
                return Handler(looper)
            } catch (e2: InstantiationException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e2
                )
                return Handler(looper)
            } catch (e3: NoSuchMethodException) {
                Log.w(
                    "HandlerCompat",
                    "Unable to invoke Handler(Looper, Callback, boolean) constructor",
                    e3
                )
                return Handler(looper)
            } catch (e4: InvocationTargetException) {
                // A failure thrown inside the constructor is unwrapped: runtime exceptions and
                // errors are rethrown as they are, and anything else goes through FailureHelper.
                val cause = e4.cause
                if (cause is RuntimeException) throw cause
                if (cause is Error) throw cause
                FailureHelper.throwWrapped(cause)
                return null
            }
        }

        @JvmStatic
        fun applyWeightTypeface(context: Context, typeface: Typeface?, weightSpec: FontWeightSpec): Typeface {
            val weight = weightSpec.weight
            // The weight must lie in 1..1000 inclusive, or rangeCheck throws
            // IllegalArgumentException before any typeface work.
            rangeCheck("weight", weight, 1, 1000)
            var typeface2 = typeface
            // A null typeface is replaced by Typeface.DEFAULT, so the weight is always applied to
            // some base face.
            if (typeface == null) {
                typeface2 = Typeface.DEFAULT
            }
            return TypefaceImpls.impl.createWeightTypeface(
                context,
                typeface2,
                weight
            )
        }

        /**
         * Returns the file with the given name inside the app's "datastore" folder.
         */
        @JvmStatic
        fun getDataStoreFile(context: Context, fileName: String): File {
            // Using the application context ties the path to the app's files directory, whatever
            // kind of context is passed in.
            return File(context.applicationContext.filesDir, "datastore/$fileName")
        }

        @JvmStatic
        suspend fun collectFromChannel(
            collector: ValueCollector, channel: ChannelSource,
            consume: Boolean
        ) {
            // A collector that already recorded a close failure rethrows that cause before any
            // element is read.
            if (collector is CloseFailure) throw collector.cause
            try {
                val iterator = channel.iterator()
                while (iterator.hasNext()) {
                    collector.emit(iterator.next())
                }
            } catch (failure: Throwable) {
                // When consume is set, a failure cancels the channel, passing a
                // CancellationException as it is and wrapping any other failure. The original
                // failure is then rethrown.
                if (consume) channel.cancel(
                    (failure as? CancellationException) ?: CancellationFactory.createCancellation(
                        "Channel was consumed, consumer had failed",
                        failure
                    )
                )
                throw failure
            }
            // After normal completion a consuming caller cancels the channel with no cause, so the
            // producer stops.
            if (consume) channel.cancel(null)
        }

        /**
         * Throws the job's cancellation exception if the context holds a job that is no longer active.
         */
        @JvmStatic
        fun ensureActive(context: ExecutionContext) {
            // A context with no job is treated as active, so this check only fails for contexts
            // that carry a job.
            val job = context.get(ScreenKey.jobKey) as JobLike?
            if (job == null) {
                return
            }
            if (job.isActive) {
                return
            }
            throw job.cancellationException
        }

        @JvmStatic
        fun findFirstAncestor(view: View): ViewOwner? {
            val parentLookup = ViewTraversal.parentLookup
            // Builds a lazy chain from ViewChainSource over the view, stepping through
            // parentLookup and then childLookup.
            val factory = ViewSequence(
                ViewChainSource(view, 3),
                parentLookup
            )

            val childLookup = ViewTraversal.childLookup
            val mapped = MappedSequence(
                factory,
                childLookup
            )

            val lookupWithFunction = SwitchFunction(13)

            // The false flag together with SwitchFunction(13) selects which elements survive the
            // filter, and only the first survivor is used.
            val filtered = FilteredSequence(mapped, false, lookupWithFunction)
            val iterator = FilteredIterator(filtered)
            if (!iterator.hasNext()) {
                return null
            }
            return iterator.next() as ViewOwner?
        }

        @JvmStatic
        fun getBatteryStatus(context: Context): NetworkSpeedState {
            // Registering a null receiver returns the current sticky battery broadcast without
            // subscribing to future ones.
            val intentRegisterReceiver = context.applicationContext.registerReceiver(
                null,
                IntentFilter("android.intent.action.BATTERY_CHANGED")
            )
            if (intentRegisterReceiver != null) {
                val intExtra = intentRegisterReceiver.getIntExtra("level", -1)
                val intExtra2 = intentRegisterReceiver.getIntExtra("scale", -1)
                val fraction: Float
                if (intExtra != -1 && intExtra2 != -1) {
                    // The level is scaled by the reported scale. For example, level 45 and scale
                    // 100 give 0.45, which is also cached in batteryLevel.
                    fraction = intExtra.toFloat() / intExtra2
                    batteryLevel = fraction
                } else {
                    // When either extra is missing, the last cached fraction is reused, which is
                    // 1.0 until some reading succeeds.
                    fraction = batteryLevel
                }

                val intExtra3 = intentRegisterReceiver.getIntExtra("status", -1)
                // Status values 2 and 5 both count as charging, and every other status, -1
                // included, does not.
                val charging = intExtra3 == 2 || intExtra3 == 5
                val intExtra4 = intentRegisterReceiver.getIntExtra("plugged", -1)
                // The fraction is scaled to 0..100 before toPercent, so 0.45 becomes 45.0, and the
                // last argument marks the reading as available.
                return NetworkSpeedState(
                    DeviceMetricsProvider.toPercent(
                        fraction * 100.0f
                    ), intExtra4, charging, true
                )
            }
            // No battery broadcast is reported as zeros with both flags false.
            return NetworkSpeedState(0, 0, false, false)
        }
    }
}
