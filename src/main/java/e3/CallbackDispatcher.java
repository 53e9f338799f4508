/*
 * Packs many small callbacks into one class: each constructor stores a target object with a
 * numeric type code, and each interface method casts that target back to the class it expects and
 * runs one piece of work on it. The methods a, apply and h switch on the type code, while the
 * other callbacks assume a single target class. The largest branch sends a gzip-compressed JSON
 * request over HTTP and turns the status, redirect location or parsed reply into a result object,
 * and another groups database cursor rows into a map of sets. Other callbacks size a view to the
 * navigation-bar inset, derive frame timing from the display refresh rate, forward non-null
 * observed values to a function, and delete stored crash-report files once a report is enqueued.
 * Both fields are final, so an instance's behaviour is fixed when it is built.
 */
package e3;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;

import com.selsarex.app.wallpaper.views.EmptyNavigationView;

import e.j_2;

import f3.o_2;
import f3.s_2;

import f4.r_2;

import f5.h_2;
import f5.p_2;

import g5.l_2;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k3.i_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import l3.n_2;

import o4.u_2;

import p3.c1_2;
import p3.k0_2;
import p3.q0_2;

import preview.BasePreviewActivity;

import v7.j0_2;
import v7.m0_2;
import v7.y_2;

public final class CallbackDispatcher 
implements 
            m3.b_2.a_2, 
            n_2.d_2, n_2.b_2, 
            p_2.a_2, p_2.b_2, 
            h_2, 
            u3.a_2.d_2, 
            r_2.g_2, 
            u_2.a_2, 
            s3.h_2.a_2, 
            l_2.b_2.a_2, 
            n8.a_2.a_3,
            f6.a_2,
            ActivityResultCallback,
            Observer,
            OnApplyWindowInsetsListener
{
    /**
     * Each constructor pairs its argument with one fixed type code. Only a, apply and h read that
     * code; every other callback casts target straight to its own class, so calling it on an
     * instance built for another type fails at the cast with ClassCastException.
     */
    public CallbackDispatcher(SQLiteDatabase database)
    {
        type = 4;
        target = database;
    }

    public CallbackDispatcher(EmptyNavigationView view)
    {
        type = 19;
        target = view;
    }

    public CallbackDispatcher(BasePreviewActivity activity)
    {
        type = 17;
        target = activity;
    }

    public CallbackDispatcher(e_2 backend)
    {
        type = 0;
        target = backend;
    }

    public CallbackDispatcher(l_2 helper)
    {
        type = 13;
        target = helper;
    }

    public CallbackDispatcher(Exception exception)
    {
        type = 8;
        target = exception;
    }

    public CallbackDispatcher(Map map)
    {
        type = 5;
        target = map;
    }

    public CallbackDispatcher(CountDownLatch latch)
    {
        type = 16;
        target = latch;
    }

    public CallbackDispatcher(i_2 initializer)
    {
        type = 2;
        target = initializer;
    }

    public CallbackDispatcher(l3.c_2 source)
    {
        type = 1;
        target = source;
    }

    public CallbackDispatcher(l3.s_2 source)
    {
        type = 3;
        target = source;
    }

    public CallbackDispatcher(Function1<Object, ?> observer)
    {
        type = 18;
        target = observer;
    }

    public CallbackDispatcher(c1_2 source)
    {
        type = 7;
        target = source;
    }

    public CallbackDispatcher(k0_2 value)
    {
        type = 10;
        target = value;
    }

    public CallbackDispatcher(q0_2 value)
    {
        type = 6;
        target = value;
    }

    public CallbackDispatcher(s7.c_2 holder)
    {
        type = 14;
        target = holder;
    }

    public CallbackDispatcher(t4.d_2 source)
    {
        type = 12;
        target = source;
    }

    public CallbackDispatcher(u3.n_2 source)
    {
        type = 11;
        target = source;
    }

    public CallbackDispatcher(u3.r_2 source)
    {
        type = 9;
        target = source;
    }

    public CallbackDispatcher(j0_2 coordinator)
    {
        type = 15;
        target = coordinator;
    }

    @Override
    public Object a()
    {
        // Type 1 returns the source's j() result. Every other code, including 0, treats target as
        // the initializer and passes each entry from b.I() to c.a with the flag 1, then returns
        // null.
        switch (type)
        {
            case 0: default:
                i_2 initializer = (i_2)target;
                Iterator iterator = initializer.b.I().iterator();
                while (iterator.hasNext())
                {
                    g3.i_2 entry = (g3.i_2)iterator.next();
                    initializer.c.a(entry, 1);
                }
                return null;

            case 1:
                return ((l3.c_2)target).j();
        }
    }

    @Override
    public Object apply(Object obj)
    {
        try
        {
            // Type 0 performs the network request. Every other code treats target as a Map and obj
            // as a Cursor.
            switch (type)
            {
                case 0:
                    e_2 backend = (e_2)target;
                    e_2.a_2 request = (e_2.a_2)obj;

                    Objects.requireNonNull(backend);
                    j_2.d("CctTransportBackend",
                            "Making request to: %s", request.a);
                    HttpURLConnection httpURLConnection =
                            (HttpURLConnection)request.a.openConnection();
                    // The connect timeout is fixed at 30000 ms, while the read timeout comes from
                    // the backend's g field.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.g);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed automatically, so a 301, 302 or 307 reaches the
                    // code below, which hands the Location back to the caller.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent",
                            String.format("datatransport/%s android/",
                                    "3.0.0"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type",
                            "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String str = request.c;
                    // The API key header is sent only when the request carries a key; with a null
                    // key the request goes out without it.
                    if (str != null)
                    {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", str);
                    }
                    // Closing the gzip stream writes its trailer, which happens before
                    // getResponseCode() sends the body and waits for the reply.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gZIPOutputStream = new GZIPOutputStream(outputStream))
                    {
                        h8.a_2 encoder = backend.a;
                        o_2 body = request.b;
                        BufferedWriter bufferedWriter =
                                new BufferedWriter(new OutputStreamWriter(
                                        gZIPOutputStream));
                        ((j8.d_2)encoder).a(body, bufferedWriter);
                    }
                    catch (ConnectException | UnknownHostException e)
                    {
                        j_2.f("CctTransportBackend",
                                "Couldn't open connection, returning with 500", e);
                        return new e_2.b_2(500, null, 0L);
                    }
                    catch (h8.c_2 | IOException e)
                    {
                        j_2.f("CctTransportBackend",
                                "Couldn't encode request, returning with 400", e);
                        return new e_2.b_2(400, null, 0L);
                    }

                    int responseCode = httpURLConnection.getResponseCode();
                    j_2.i("CctTransportBackend",
                            "Status Code: " + responseCode);
                    j_2.i("CctTransportBackend", "Content-Type: " +
                            httpURLConnection.getHeaderField("Content-Type"));
                    j_2.i("CctTransportBackend", "Content-Encoding: " +
                            httpURLConnection.getHeaderField("Content-Encoding"));
                    // A redirect skips this block. For example, a 302 with a Location header
                    // yields (302, that URL, 0).
                    if (responseCode != 302 && responseCode != 301 &&
                            responseCode != 307)
                    {
                        // Any other non-200 code, such as 404, is returned with no URL and zero
                        // wait, and the body is not read.
                        if (responseCode != 200)
                        {
                            return new e_2.b_2(responseCode, null, 0L);
                        }
                        // The reply body is decompressed only when its Content-Encoding header is
                        // exactly "gzip"; otherwise the raw stream is read.
                        try (InputStream inputStream = httpURLConnection
                                    .getInputStream();
                             InputStream bodyStream = "gzip".equals(
                                        httpURLConnection.getHeaderField(
                                                "Content-Encoding"))
                                     ? new GZIPInputStream(inputStream)
                                     : inputStream)
                        {
                            // The parsed reply's a field becomes the wait value in the result.
                            long waitMillis = ((f3.m_2)s_2.a(
                                    new BufferedReader(
                                            new InputStreamReader(
                                                    bodyStream))))
                                    .a;
                            return new e_2.b_2(responseCode, null, waitMillis);
                        }
                    }

                    String headerField = httpURLConnection.getHeaderField("Location");
                    return new e_2.b_2(responseCode, new URL(headerField), 0L);

                default:
                    Map map = (Map)target;
                    Cursor cursor = (Cursor)obj;
                    d3.b_2 defaultValue = n_2.s;
                    // Rows are read as (key, string, string). For example, rows (5,"x","y") and
                    // (5,"p","q") leave map key 5 holding a set of two entries. The loop ends and
                    // returns null when moveToNext() reports no more rows.
                    do
                    {
                        if (!cursor.moveToNext())
                        {
                            return null;
                        }
                        long j = cursor.getLong(0);
                        Set set = (Set)map.get(j);
                        // A set is created on the first row for a key, so later rows with the same
                        // key add to it. Because entries go into a HashSet, duplicates collapse
                        // only if n_2.c_2 defines equality.
                        if (set == null)
                        {
                            set = new HashSet();
                            map.put(j, set);
                        }
                        set.add(new n_2.c_2(cursor.getString(1),
                                cursor.getString(2), null));
                    }
                    while (true);
            }
        }
        catch (Throwable thrown)
        {
            // Checked exceptions, such as an IOException from getResponseCode(), leave apply
            // unwrapped even though apply declares none.
            throw rethrow(thrown);
        }
    }



    @Override
    public void b(Object obj)
    {
        // Hands the stored exception to the argument's e method.
        Exception exception = (Exception)target;
        ((t3.h_2.a_2)obj).e(exception);
    }

    @Override
    public long e(long j)
    {
        return ((u3.r_2)target).g(j);
    }

    @Override
    public void onActivityResult(Object obj)
    {
        BasePreviewActivity basePreviewActivity = (BasePreviewActivity)target;
        boolean isGranted = (Boolean)obj;
        Intrinsics.checkNotNullParameter(basePreviewActivity, "this$0");
        // The action button is clicked only when the result Boolean is true. A false result does
        // nothing, and a null result would fail when unboxed.
        if (isGranted)
        {
            basePreviewActivity.getBinding().actionButton.performClick();
        }
    }

    @Override
    public void d(Object obj)
    {
        // Passes the stored value to the listener's P method.
        q0_2 value = (q0_2)target;
        c1_2.c_2 listener = (c1_2.c_2)obj;
        listener.P(value);
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets)
    {
        EmptyNavigationView emptyNavigationView = (EmptyNavigationView)target;
        Intrinsics.checkNotNullParameter(emptyNavigationView, "this$0");
        Insets navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        Intrinsics.checkNotNullExpressionValue(navigationBars,
                "insets.getInsets(WindowI\u2026at.Type.navigationBars())");
        int height = emptyNavigationView.getLayoutParams().height;
        int bottom = navigationBars.bottom;
        // The height changes only when the bottom inset differs from it and is positive. For
        // example, height 0 with inset 48 sets 48 and requests layout, while an inset of 0 leaves
        // the current height in place.
        if (height != bottom && bottom > 0)
        {
            emptyNavigationView.getLayoutParams().height = navigationBars.bottom;
            emptyNavigationView.requestLayout();
        }
        // The insets are returned unchanged, so this listener consumes none of them.
        return insets;
    }

    @Override
    public void j(Object obj, final f5.l_2 events)
    {
        c1_2 source = (c1_2)target;
        c1_2.c_2 listener = (c1_2.c_2)obj;
        // The events are wrapped in a c1_2.d_2 before they reach the listener's b0 together with
        // the stored source.
        listener.b0(source, new c1_2.d_2(events));
    }

    public void l(Display display)
    {
        l_2 helper = (l_2)target;
        Objects.requireNonNull(helper);
        if (display != null)
        {
            long refreshRate = (long)(1.0E9d / ((double)display.getRefreshRate()));
            helper.k = refreshRate;
            helper.l = (refreshRate * 80) / 100;
            return;
        }
        Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
        // With no display, both timing fields get the same sentinel value instead of a computed
        // period.
        helper.k = -9223372036854775807L;
        helper.l = -9223372036854775807L;
    }

    @Override
    public int i(Object obj)
    {
        k0_2 value = (k0_2)target;
        f4.m_2 candidate = (f4.m_2)obj;
        Pattern pattern = r_2.a;
        try
        {
            // Returns 1 if the candidate accepts the stored value and 0 if it does not. An r_2.c_2
            // thrown during the check yields -1, so callers can tell a failure apart from a plain
            // rejection.
            return candidate.e(value) ? 1 : 0;
        }
        catch (r_2.c_2 unused)
        {
            return -1;
        }
    }

    @Override
    public void onChanged(Object obj)
    {
        @SuppressWarnings("unchecked")
        Function1<Object, ?> observer = (Function1<Object, ?>)target;
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // Null values are skipped, so the function only ever receives non-null arguments.
        if (obj != null)
        {
            observer.invoke(obj);
        }
    }

    @Override
    public void g(n8.b_2 provider)
    {
        s7.c_2 holder = (s7.c_2)target;
        Objects.requireNonNull(holder);
        // The message is written only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
        {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.",
                    null);
        }
        // The component from the provider replaces whatever holder.b held before.
        holder.b.set((s7.a_2)provider.get());
    }

    @Override
    public Object h(f6.h_2 task)
    {
        switch (this.type)
        {
            case 15:
                j0_2 coordinator = (j0_2)target;
                Objects.requireNonNull(coordinator);
                // On success, every file in the store's c, e and d collections that matches the
                // report id is deleted, and TRUE is returned. On failure, the task's exception is
                // logged as a warning and FALSE is returned, so nothing is deleted.
                if (task.l())
                {
                    y_2 result = (y_2)task.h();
                    String message = new StringBuilder(
                            "Crashlytics report successfully enqueued to DataTransport: ")
                            .append(result.b()).toString();
                    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG))
                    {
                        Log.d("FirebaseCrashlytics", message, null);
                    }
                    a8.e_2 store = coordinator.b;
                    String reportId = result.b();
                    a8.b_2 filter = new a8.b_2(reportId);
                    // a8.e_2.e filters each of the three collections by the report id, and
                    // a8.e_2.a joins the results into one iterable.
                    Iterator iterator = a8.e_2.a(a8.e_2
                            .e(store.c, filter),
                            a8.e_2.e(store.e, filter),
                            a8.e_2.e(store.d, filter)).iterator();
                    while (iterator.hasNext())
                    {
                        File file = (File)iterator.next();
                        file.delete();
                    }
                    return Boolean.TRUE;
                }

                Log.w("FirebaseCrashlytics",
                        "Crashlytics report could not be enqueued to DataTransport",
                        task.g());
                return Boolean.FALSE;

            default:
                // Any type code other than 15 counts the latch down once and returns null, which
                // releases one waiter's count.
                CountDownLatch countDownLatch = (CountDownLatch)target;
                ExecutorService executorService = m0_2.a;
                countDownLatch.countDown();

                return null;
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        // The unchecked cast lets the generic throws clause pass a checked throwable through
        // without wrapping it.
        throw (T)thrown;
    }

    // Selects which wrapped callback this instance performs.
    public final int type;
    public final Object target;
}
