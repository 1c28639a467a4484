/*
 * A Runnable over a qm1 client that does one of two jobs, chosen by mode. For any nonzero mode, it
 * builds a single s7 record of device and app details, at most once per client, and passes it to
 * client.q.a while holding client.n. For mode 0, it copies client.q under that same lock and
 * drains client.r under client.o. It then turns each pending pm1 event into an em1 entry and sends
 * s7 batches of at most client.g entries through client.a. Both modes take client.n, so the copy
 * is never made in the middle of the device-info write.
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.cu0;
import ads_mobile_sdk.d01;
import ads_mobile_sdk.em1;
import ads_mobile_sdk.i7;
import ads_mobile_sdk.ic3;
import ads_mobile_sdk.in2;
import ads_mobile_sdk.li0;
import ads_mobile_sdk.pm1;
import ads_mobile_sdk.qm1;
import ads_mobile_sdk.s7;
import ads_mobile_sdk.w92;

import android.app.UiModeManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.common.collect.ImmutableList;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Locale;

public final class ReportingTask implements Runnable {
    /**
     * 0 sends pending events. Any other value records device details.
     */
    public final int mode;
    public final qm1 client;

    public ReportingTask(qm1 client, int mode) {
        this.mode = mode;
        this.client = client;
    }

    @Override
    public final void run() {
        final qm1 client = this.client;
        if (this.mode != 0) {
            // Fills in the device and app details once.
            if (client.e && !client.m.getAndSet(true)) {
                Context context = client.a;
                String clientId = client.j;
                i7 hostType = client.k;
                double samplingRate = client.i;
                long clientTimestamp = client.l;
                Locale locale = Locale.getDefault();
                // A host type number that d01.a does not recognise becomes UNKNOWN_HOST_TYPE.
                d01 resolvedHostType = d01.a(hostType.getNumber());
                if (resolvedHostType == null) {
                    resolvedHostType = d01.UNKNOWN_HOST_TYPE;
                }
                au0 builder = s7.o();
                long sdkVersion = Build.VERSION.SDK_INT;
                builder.b();
                s7 report = (s7) builder.b;
                // Each field ORs its own bit into the word read by s7.b: 1 for the SDK level, 2048
                // for the host type, 4096 for the platform, 1024 for the timestamp, 512 for the
                // interval, 64 for the version and 16 for the device type.
                s7.o(report, s7.b(report) | 1);
                s7.d(report, sdkVersion);
                String model = Build.MODEL;
                builder.b();
                ((s7) builder.b).g(model);
                String language = locale.getLanguage();
                builder.b();
                ((s7) builder.b).f(language);
                String country = locale.getCountry();
                builder.b();
                ((s7) builder.b).d(country);
                builder.b();
                ((s7) builder.b).e(clientId);
                builder.b();
                report = (s7) builder.b;
                s7.r(report, resolvedHostType.getNumber());
                s7.o(report, s7.b(report) | 2048);
                w92 platform = w92.ANDROID;
                builder.b();
                report = (s7) builder.b;
                s7.t(report, platform.getNumber());
                s7.o(report, s7.b(report) | 4096);
                String packageName = context.getPackageName();
                builder.b();
                ((s7) builder.b).c(packageName);
                builder.b();
                report = (s7) builder.b;
                s7.o(report, s7.b(report) | 1024);
                s7.u(report, clientTimestamp);
                // The rate is stored as a rounded interval. For example, 0.25 gives 4 and 0.3
                // gives round(3.33), which is 3. A rate of zero or below leaves the field unset.
                if (samplingRate > 0.0d) {
                    long sampleInterval = Math.round(1.0d / samplingRate);
                    builder.b();
                    report = (s7) builder.b;
                    s7.o(report, s7.b(report) | 512);
                    s7.v(report, sampleInterval);
                }
                PackageManager packageManager = context.getPackageManager();
                try {
                    // The int versionCode is widened to long. Any exception from the lookup skips
                    // only this field.
                    long versionCode = packageManager.getPackageInfo(context.getPackageName(), 0).versionCode;
                    builder.b();
                    report = (s7) builder.b;
                    s7.o(report, s7.b(report) | 64);
                    s7.m(report, versionCode);
                } catch (Exception e) {
                    // The version code is left unset.
                }
                try {
                    li0 deviceType = li0.DEVICE_TYPE_PHONE;
                    // The first matching feature wins: automotive, then watch, then pc. Only when
                    // none match does a UI mode type of 4 select TV. Otherwise the value stays
                    // PHONE.
                    if (packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                        deviceType = li0.DEVICE_TYPE_AUTO;
                    } else if (packageManager.hasSystemFeature("android.hardware.type.watch")) {
                        deviceType = li0.DEVICE_TYPE_WATCH;
                    } else if (packageManager.hasSystemFeature("android.hardware.type.pc")) {
                        deviceType = li0.DEVICE_TYPE_PC;
                    } else {
                        UiModeManager uiModeManager = (UiModeManager) context.getSystemService("uimode");
                        if (uiModeManager != null && uiModeManager.getCurrentModeType() == 4) {
                            deviceType = li0.DEVICE_TYPE_TV;
                        }
                    }
                    builder.b();
                    report = (s7) builder.b;
                    s7.p(report, deviceType.a);
                    s7.o(report, s7.b(report) | 16);
                } catch (RuntimeException e) {
                    // The device type is left unset.
                }
                s7 deviceInfo = (s7) builder.a();
                // The same lock is taken while mode 0 copies client.q, so that copy sees either
                // none of this record or all of it.
                synchronized (client.n) {
                    client.q.a(deviceInfo);
                }
            }
        } else {
            // Sends the pending events in batches of at most client.g entries.
            au0 batchBuilder;
            // Copies client.q under client.n. When current.b.j() is true, current.b.k() is called
            // before the copy takes current.b.
            synchronized (client.n) {
                au0 current = client.q;
                au0 copy = (au0) current.a.a(5, null);
                boolean mutable = current.b.j();
                cu0 message = current.b;
                if (mutable) {
                    message.k();
                    message = current.b;
                }
                copy.b = message;
                batchBuilder = copy;
            }
            ImmutableList pendingEvents;
            // The snapshot and the clear happen under one lock, so any event added later waits for
            // the next run and is neither lost nor sent twice. client.s is reset in the same step.
            synchronized (client.o) {
                pendingEvents = ImmutableList.copyOf(client.r);
                client.r.clear();
                client.s = false;
            }
            int batchSize = 0;
            Iterator iterator = pendingEvents.iterator();
            while (iterator.hasNext()) {
                pm1 event = (pm1) iterator.next();
                // The batch is cut before the next event is added. For example, with client.g at 2
                // and five events, batches of 2 and 2 are sent here and the last event goes out
                // after the loop. After each send, s7.s(batch, in2.e) is applied and the count
                // restarts.
                if (batchSize >= client.g) {
                    client.a((s7) batchBuilder.a());
                    batchBuilder.b();
                    s7 batch = (s7) batchBuilder.b;
                    s7.s(batch, in2.e);
                    batchSize = 0;
                }
                au0 entryBuilder = em1.o();
                long eventId = event.a;
                entryBuilder.b();
                em1 entry = (em1) entryBuilder.b;
                // The entry bits are 1 for the id, 2 for the time, 32 for the duration and 4 for
                // the status. The label is written only when it is not null.
                em1.c(entry, em1.b(entry) | 1);
                em1.m(entry, eventId);
                long eventTime = event.b;
                entryBuilder.b();
                entry = (em1) entryBuilder.b;
                em1.c(entry, em1.b(entry) | 2);
                em1.o(entry, eventTime);
                long eventDuration = event.e;
                entryBuilder.b();
                entry = (em1) entryBuilder.b;
                em1.c(entry, em1.b(entry) | 32);
                em1.d(entry, eventDuration);
                String label = event.d;
                if (label != null) {
                    entryBuilder.b();
                    ((em1) entryBuilder.b).b(label);
                }
                Throwable error = event.c;
                // An event with no throwable is a success, and any throwable makes it a failure.
                ic3 status = error == null ? ic3.STATUS_SUCCESS : ic3.STATUS_FAIL;
                entryBuilder.b();
                entry = (em1) entryBuilder.b;
                em1.p(entry, status.a);
                em1.c(entry, em1.b(entry) | 4);
                if (error != null) {
                    // Failed events also carry the error's class name and the full printed stack
                    // trace. If closing the writers throws IOException, the trace becomes an empty
                    // string.
                    String errorClass = error.getClass().getName();
                    entryBuilder.b();
                    ((em1) entryBuilder.b).c(errorClass);
                    String stackTrace;
                    try (StringWriter stringWriter = new StringWriter();
                            PrintWriter printWriter = new PrintWriter(stringWriter)) {
                        error.printStackTrace(printWriter);
                        stackTrace = stringWriter.toString();
                    } catch (IOException e) {
                        stackTrace = "";
                    }
                    entryBuilder.b();
                    ((em1) entryBuilder.b).d(stackTrace);
                }
                em1 builtEntry = (em1) entryBuilder.a();
                batchBuilder.b();
                ((s7) batchBuilder.b).a(builtEntry);
                batchSize++;
            }
            // Sends the last partial batch. An empty event list sends nothing.
            if (batchSize > 0) {
                client.a((s7) batchBuilder.a());
                batchBuilder.b();
                s7 batch = (s7) batchBuilder.b;
                s7.s(batch, in2.e);
            }
        }
    }
}
